/*
 * Saves changed photo-resolution settings to shared preferences and mirrors them into
 * photoSizeState; equal settings write nothing.
 */
package org.zalsarel.mobile

import unnamed.PreferenceStore
import unnamed.PhotoResolution

fun PreferenceStore.onPhotoSizeChanged(settings: PhotoResolution) {
    if (settings != photoSizeState.value) {
        // photoSize is stored as its name string, not as the value itself.
        sharedPreferences.edit()
            .putBoolean("reducePhotoResolution", settings.reducePhotoResolution)
            .putString("photoSize", settings.photoSize.name)
            .apply()
        photoSizeState.value = settings
    }
}
