package org.zalsarel.mobile.core

import unnamed.Note

/**
 * Reads a note's category; usable anywhere a (Note) -> String is expected.
 */
private object CategoryProperty :
    (Note) -> String {
  override operator fun invoke(noteCategory: Note) = noteCategory.category
}
