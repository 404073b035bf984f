/*
 * Resets the folder scope to the root when its path matches no folder in the tree, ignoring ASCII
 * case. Nothing happens while notes are unloaded, when subfolders are off, or when the path is
 * already empty.
 */
package org.zalsarel.mobile

import androidx.compose.runtime.State
import org.zalsarel.mobile.data.FolderScope
import unnamed.FolderNode
import unnamed.NoteFolderTree
import unnamed.NoteSummary

internal fun resolveFolderScope(
  folderTree: NoteFolderTree,
  folderScope: FolderScope,
  selectFolderScope: (FolderScope) -> Unit,
  allNotes: State<List<NoteSummary>?>,
  useSubfolders: State<Boolean>,
) {
  if (allNotes.value == null) {
    return
  }
  if (!useSubfolders.value) {
    return
  }
  if (folderScope.path.isEmpty()) {
    return
  }
  // The always-true filter checks every node, and each node is cast to FolderNode to read its
  // path.
  val match = folderTree.flatten { true }.any { folder -> (folder as FolderNode).path.asciiLowercase() == folderScope.path.asciiLowercase() }
  if (!match) {
    // Copies the scope, keeping its other fields.
    selectFolderScope(folderScope.copy(path = "", includeRoot = true))
  }
}

// Lowercases only the ASCII letters A-Z, leaving every other character as it is.
private fun String.asciiLowercase(): String {
  val builder = StringBuilder(length)
  for (c in this) {
    // Adding 32 turns 'A' (65) into 'a' (97).
    builder.append(if (c in 'A'..'Z') c + 32 else c)
  }
  return builder.toString()
}
