/*
 * Writes an incoming value into a MutableState and then notifies a following callback. Mode 0
 * takes a String and passes null onward, while every other mode takes a TextFieldValue, stores it
 * whole and passes its plain text onward.
 */
package unnamed;

public final class StateUpdater implements Callback {
   public final byte mode;
   public final Callback next;
   public final MutableState state;

   public StateUpdater(Callback next, MutableState state, byte mode) {
      this.mode = mode;
      this.next = next;
      this.state = state;
   }

   @Override
   public Object invoke(Object value) {
      byte mode = this.mode;
      Unit unit = Unit.INSTANCE;
      MutableState state = this.state;
      Callback next = this.next;
      TextFieldValue fieldValue;
      switch(mode) {
      case 0:
         String text = (String)value;
         // getClass throws on null before the state is written, so a null value leaves state
         // untouched and next uncalled.
         text.getClass();
         state.setValue(text);
         next.invoke(null);
         return unit;
      case 1:
         fieldValue = (TextFieldValue)value;
         fieldValue.getClass();
         state.setValue(fieldValue);
         next.invoke(fieldValue.annotatedString.text);
         return unit;
      case 2:
         fieldValue = (TextFieldValue)value;
         fieldValue.getClass();
         state.setValue(fieldValue);
         next.invoke(fieldValue.annotatedString.text);
         return unit;
      default:
         fieldValue = (TextFieldValue)value;
         fieldValue.getClass();
         state.setValue(fieldValue);
         next.invoke(fieldValue.annotatedString.text);
         return unit;
      }
   }
}
