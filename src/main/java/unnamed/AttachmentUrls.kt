package unnamed

/**
 * Links from a note to a file stored beside the notes: the backend puts images into the
 * notes folder's "media" folder and everything else into "attachments" (see NoteStorage), so a
 * note in folder "A/B" links "media/x.jpg" as "../../media/x.jpg".
 */
object AttachmentUrls {
    /** Image MIME types that may be imported, with the extension their upload name gets. */
    @JvmField
    val imageExtensions: Map<String, String> = linkedMapOf(
        "image/jpeg" to "jpg",
        "image/png" to "png",
        "image/webp" to "webp",
    )

    /** The folder (beside the notes) that a file of this MIME type is stored in. */
    @JvmStatic
    fun folderFor(mime: String): String = if (mime.startsWith("image/", ignoreCase = true)) "media" else "attachments"

    /** The link a note in [folder] (its category) writes for [fileName] of type [mime]. */
    @JvmStatic
    fun link(folder: String?, fileName: String, mime: String): String {
        require(fileName.isNotBlank() && '/' !in fileName && '\\' !in fileName)
        val depth = folder.orEmpty().split('/').count { it.isNotBlank() }
        return "../".repeat(depth) + folderFor(mime) + "/" + fileName
    }

    /** The reference a note's pending capture is found under: the link its note holds. */
    @JvmStatic
    fun build(folder: String?, fileName: String, mime: String): String = link(folder, fileName, mime)

    /** The link to an uploaded file, as written into the note (the file's WebDAV path relative to the note). */
    @JvmStatic
    fun rawWebDavUrl(folder: String?, fileName: String, mime: String): String = link(folder, fileName, mime)
}
