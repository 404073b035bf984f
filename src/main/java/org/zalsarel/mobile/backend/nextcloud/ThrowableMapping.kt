package org.zalsarel.mobile.backend.nextcloud

import org.zalsarel.mobile.core.BackendException

/** This failure as the BackendException the sync engine and the screens handle (see NextcloudNoteHelpers). */
internal fun Throwable.toBackendException(): BackendException = NextcloudNoteHelpers.unwrapToBackendException(this)
