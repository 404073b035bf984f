/*
 * Suspending block that deletes a capture's file and its uploaded marker.
 */
package org.zalsarel.mobile.data

private class RemoveBlock(
  private val store: PendingCaptureStore,
  private val localId: String,
) : suspend () -> Boolean {
  override suspend fun invoke(): Boolean {
    val file = store.findFileOrDefault(localId)
    val markerFile = store.uploadedMarkerFile(localId)
    // Returns whether the marker was deleted; a capture file that is already missing is not an
    // error.
    return file.exists().let {
      check(!it || file.delete()) { "Could not remove the uploaded image" }
      markerFile.delete()
    }
  }
}
