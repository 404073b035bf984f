/*
 * Lets a single keyed element act as a context by itself: plus, get and minusKey delegate to
 * ListBuilders, and fold applies the operation once to this element.
 */
package unnamed;

public abstract class ContextElement implements Element {
   public final Key key;

   public ContextElement(Key key) {
      this.key = key;
   }

   @Override
   public final Key getKey() {
      return this.key;
   }

   @Override
   public final Context plus(Context context) {
      return ListBuilders.plus(this, context);
   }

   @Override
   public Element get(Key key) {
      return ListBuilders.get(this, key);
   }

   @Override
   public Context minusKey(Key key) {
      return ListBuilders.minusKey(this, key);
   }

   @Override
   public final Object fold(Object initial, ComposeFunction2 operation) {
      return operation.apply(initial, this);
   }
}
