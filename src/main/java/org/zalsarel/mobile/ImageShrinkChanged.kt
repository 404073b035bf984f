/*
 * Saves changed image-shrink settings to shared preferences and mirrors them into
 * imageShrinkState, so settings equal to the current state cause no write at all.
 */
package org.zalsarel.mobile

import unnamed.PreferenceStore
import unnamed.ImageShrinkSettings

fun PreferenceStore.onImageShrinkChanged(settings: ImageShrinkSettings) {
    if (settings != imageShrinkState.value) {
        // All four flags are written in one editor and committed together by apply(), which queues
        // the write in the background.
        sharedPreferences.edit()
            .putBoolean("saveImagesAsWebp", settings.saveImagesAsWebp)
            .putBoolean("shrinkCameraPhotos", settings.shrinkCameraPhotos)
            .putBoolean("shrinkChosenImages", settings.shrinkChosenImages)
            .putBoolean("shrinkAnnotatedImages", settings.shrinkAnnotatedImages)
            .apply()
        imageShrinkState.value = settings
    }
}
