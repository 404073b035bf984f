/*
 * A no-argument action that works on one tag id in one of two modes. When adding, it replaces
 * tagList with one of two list transforms of the current list and the id, chosen by shouldAdd.
 * Otherwise it passes the id and the typed name to renameHandler.
 */
package unnamed;

import java.util.List;

public final class TagToggleAction implements BeforeChangeListener {
   public final boolean isAdding;
   public final boolean shouldAdd;
   public final NoteData tag;
   public final ComposableFunction2 renameHandler;
   public final MutableStateHolder tagList;
   public final MutableStateHolder inputText;

   public TagToggleAction(boolean isAdding, boolean shouldAdd, NoteData tag, ComposableFunction2 renameHandler, MutableStateHolder tagList, MutableStateHolder inputText) {
      this.isAdding = isAdding;
      this.shouldAdd = shouldAdd;
      this.tag = tag;
      this.renameHandler = renameHandler;
      this.tagList = tagList;
      this.inputText = inputText;
   }

   @Override
   public final Object invoke() {
      String id = this.tag.id;
      if (this.isAdding) {
         if (this.shouldAdd) {
            // The list is never changed in place; a new list is computed from the current value
            // and written back through setValue.
            this.tagList.setValue(kotlin.collections.a.s0((List)this.tagList.getValue(), id));
         } else {
            this.tagList.setValue(kotlin.collections.a.t0((List)this.tagList.getValue(), id));
         }
      } else {
         // The input goes through StringUtil.trim, and an empty result is passed to renameHandler
         // as null rather than as an empty string.
         String name = StringUtil.trim((String)this.inputText.getValue()).toString();
         if (name.length() <= 0) {
            name = null;
         }

         this.renameHandler.invoke(id, name);
      }

      return Unit.INSTANCE;
   }
}
