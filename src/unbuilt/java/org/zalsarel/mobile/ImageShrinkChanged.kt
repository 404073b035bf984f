package org.zalsarel.mobile

import unnamed.AppState
import unnamed.ImageShrinkSettings

fun AppState.onImageShrinkChanged(settings: ImageShrinkSettings) {
    // A data-class-style comparison, so any single flag change triggers a save.
    if (settings != imageShrinkState.value) {
        // All four flags go through one editor, so apply() saves them together.
        preferences.edit()
            .putBoolean("saveImagesAsWebp", settings.saveImagesAsWebp)
            .putBoolean("shrinkCameraPhotos", settings.shrinkCameraPhotos)
            .putBoolean("shrinkChosenImages", settings.shrinkChosenImages)
            .putBoolean("shrinkAnnotatedImages", settings.shrinkAnnotatedImages)
            .apply()
        imageShrinkState.value = settings
    }
}
