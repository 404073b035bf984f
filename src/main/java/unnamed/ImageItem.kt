package unnamed

import android.graphics.Bitmap

/**
 * An image of the rendered note, as the image viewer shows it: its bitmap, its link ([name], as
 * written in the note) and the index of its image syntax in the note's content ([sourceIndex]; null
 * for an image the viewer made itself). [group] holds all images of the note, in order.
 */
class ImageItem(@JvmField val bitmap: Bitmap, @JvmField val name: String, @JvmField val sourceIndex: Int?) {
    @JvmField
    var group: List<ImageItem> = emptyList()
}
