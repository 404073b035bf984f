/*
 * Forwards each received note item to the app state's selection.
 */
package org.zalsarel.mobile

private class NoteItemCallback(
    private val receiver: AppState,
) : (NoteItem) -> Unit {
    override fun invoke(item: NoteItem) {
        receiver.selectNoteItem(item)
    }
}
