package org.zalsarel.mobile.core

import unnamed.NoteCategory

/**
 * Reads a note's category; usable anywhere a (NoteCategory) -> String is expected.
 */
private object CategoryProperty :
    (NoteCategory) -> String {
  override operator fun invoke(noteCategory: NoteCategory) = noteCategory.category
}
