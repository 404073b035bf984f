/*
 * Flips a note's favorite flag by sending the negated current value along with its path.
 */
package org.zalsarel.mobile

import unnamed.NoteItem

suspend fun setFavoriteAction(component: ApplicationComponent, note: NoteItem) {
  component.setFavorite(note.path, !note.isFavorite)
}
