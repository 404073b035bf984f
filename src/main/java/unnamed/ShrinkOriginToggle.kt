package unnamed

import org.zalsarel.mobile.core.ImageOrigin

/** DispatchFunction kind 15 (moved out with its lines): the settings' shrink toggle of one image origin. */
class ShrinkOriginToggle(val second: Any?, val first: Any?, val third: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
                val callback = second as (ImageShrinkSettings) -> Unit
                val webViewState = first as ImageShrinkSettings
                val imageOrigin = third as ImageOrigin
                val enabled = p1 as Boolean
                // Each ordinal sets exactly one of the four flags to enabled; the other three
                // keep their values.
                val updated = when (imageOrigin.ordinal) {
                    0 -> webViewState.copy(shrinkCameraPhotos = enabled)
                    1 -> webViewState.copy(shrinkChosenImages = enabled)
                    2 -> webViewState.copy(shrinkAnnotatedImages = enabled)
                    else -> {
                        ErrorReporter.unreachable()
                        return null
                    }
                }
                callback.invoke(updated)
                return unit
    }
}
