package unnamed

import java.io.File

/** A shrunk copy of a note's image, as the viewer's shrink panel previews and saves it: its temporary [file] and what it is. */
class ShrunkImage(@JvmField val file: File, @JvmField val info: ImageInfo)
