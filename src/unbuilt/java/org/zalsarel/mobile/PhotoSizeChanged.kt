package org.zalsarel.mobile

import unnamed.AppState
import unnamed.PhotoSizeSettings

fun AppState.onPhotoSizeChanged(settings: PhotoSizeSettings) {
    if (settings != photoSizeState.value) {
        preferences.edit()
            .putBoolean("reducePhotoResolution", settings.reducePhotoResolution)
            .putString("photoSize", settings.photoSize.name)
            .apply()
        photoSizeState.value = settings
    }
}
