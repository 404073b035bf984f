/*
 * Suspending block that returns a capture's m4a audio bytes, or null when that file is absent.
 */
package org.zalsarel.mobile.data

import java.io.File

private class ReadAudioBlock(
  private val store: PendingCaptureStore,
  private val localId: String,
) : suspend () -> ByteArray? {
  override suspend fun invoke(): ByteArray? = store.fileFor(localId, "m4a").let { file ->
    file.takeIf(File::exists)
  }?.readBytes()
}
