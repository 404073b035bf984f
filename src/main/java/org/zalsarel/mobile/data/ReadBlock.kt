package org.zalsarel.mobile.data

/**
 * Yields null rather than throwing when the capture file is missing.
 */
private class ReadBlock(
  private val store: PendingCaptureStore,
  private val localId: String,
) : suspend () -> ByteArray? {
  // Captures already marked as uploaded are not read again.
  override suspend fun invoke(): ByteArray? = store.findFileOrDefault(localId).let { file ->
    file.takeIf { file.exists() && !store.uploadedMarkerFile(localId).exists() }
  }?.readBytes()
}
