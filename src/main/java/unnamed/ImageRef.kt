package unnamed

/** An image imported into a note: the name shown as alt text and the link written into the note. */
data class ImageRef(val name: String, val link: String)
