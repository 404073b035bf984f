package org.zalsarel.mobile

/**
 * What the change-category dialog picks a folder for (written from its callers): FolderChoiceTitle
 * reads the ordinal (move, copy note, select), FolderChoiceTitle2 names NEW_NOTE.
 */
enum class FolderChoice { MOVE, COPY_NOTE, NEW_NOTE }
