/*
 * Contract whose implementors receive a PreferenceWriter through attach. By default they are
 * enabled, single-select and not draggable unless overridden.
 */
package unnamed;

public interface ItemActionListener extends ModifierNodeBase {

   void attach(PreferenceWriter bridge);

   default boolean isEnabled() {
      return true;
   }

   default boolean isMultiSelect() {
      return false;
   }

   default boolean isDraggable() {
      return false;
   }
}
