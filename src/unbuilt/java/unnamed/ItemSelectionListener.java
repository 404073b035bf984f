/*
 * Listener interface whose single callback receives a NoteEditor.
 */
package unnamed;

public interface ItemSelectionListener extends ListenerBase {
   void onEvent(NoteEditor editor);
}
