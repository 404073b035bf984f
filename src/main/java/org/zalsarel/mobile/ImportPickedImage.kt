/*
 * Passes a picked image Uri to importImage for the given localId.
 */
package org.zalsarel.mobile

import android.net.Uri

suspend fun importPickedImage(component: ApplicationComponent, localId: String, uri: Uri) =
    component.importImage(localId, uri)
