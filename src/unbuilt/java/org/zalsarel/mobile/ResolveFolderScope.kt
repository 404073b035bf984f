package org.zalsarel.mobile

/**
 * Clears the scope name when no folder matches it, ignoring ASCII case. Nothing changes while
 * notes are null, subfolders are off or the name is empty.
 */
internal fun resolveFolderScope(
  folderTree: NoteFolderTree,
  folderScope: FolderScope,
  selectFolderScope: (FolderScope) -> Unit,
  allNotes: ErrorState<List<NoteData>?>,
  useSubfolders: ErrorState<Boolean>,
) {
  if (allNotes.value == null) {
    return
  }
  if (!useSubfolders.unwrapBooleanValue()) {
    return
  }
  if (folderScope.name.isEmpty()) {
    return
  }
  val match = folderTree.flatten { true }.any { folder -> folder.name.asciiLowercase() == folderScope.name.asciiLowercase() }
  if (!match) {
    selectFolderScope(folderScope.copy(name = ""))
  }
}

// Lowercases only the ASCII letters A-Z, leaving every other character as it is.
private fun String.asciiLowercase(): String {
  val builder = StringBuilder(length)
  for (c in this) {
    // 'A' (65) plus 32 gives 'a' (97).
    builder.append(if (c in 'A'..'Z') c + 32 else c)
  }
  return builder.toString()
}
