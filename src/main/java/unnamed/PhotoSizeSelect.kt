package unnamed

import org.zalsarel.mobile.core.PhotoSize

/** ActionDispatcher action 9 (moved out with its lines): the settings' photo size choice. */
class PhotoSizeSelect(val first: Any?, val second: Any?, val third: Any?) : () -> Unit {
    override fun invoke() {
                @Suppress("UNCHECKED_CAST")
                (first as (PhotoResolution) -> Unit).invoke((second as PhotoResolution).copy(photoSize = third as PhotoSize))
    }
}
