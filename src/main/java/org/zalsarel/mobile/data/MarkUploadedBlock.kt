/*
 * Suspending block that marks a capture uploaded by creating its marker file.
 */
package org.zalsarel.mobile.data

private class MarkUploadedBlock(
  private val store: PendingCaptureStore,
  private val localId: String,
) : suspend () -> Unit {
  override suspend fun invoke() {
    // A marker that already existed also passes the check.
    check(store.uploadedMarkerFile(localId).createNewFile() || store.uploadedMarkerFile(localId)
      .exists())
  }
}
