package org.zalsarel.mobile

import androidx.compose.runtime.MutableState

internal suspend fun updateShrinkablePath(
    canSaveAnnotation: Boolean,
    sourceIndex: Int?,
    component: ApplicationComponent,
    localId: String,
    renderedContent: String,
    state: MutableState<String?>,
) {
    // No path when the image cannot be annotated or has no source position
    val index = sourceIndex.takeIf { canSaveAnnotation }
    // Assigns null when disallowed, replacing any earlier path instead of keeping it.
    state.value = index?.let { component.findShrinkableImagePath(localId, renderedContent, it) }
}
