/*
 * Adapts FolderPathUtils.folderPath into a (String) -> String? function through delegation.
 */
package org.zalsarel.mobile.core

private class FolderPathFunction(
  receiver: FolderPathUtils,
) : (String) -> String? by receiver::folderPath
