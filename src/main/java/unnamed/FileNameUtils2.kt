package unnamed

/** Note names: a note's name is its file name on the server (see [NoteTitles]). */
object FileNameUtils2 {
    /** The characters a note name may not hold: path separators and the reserved file-name characters. */
    @JvmField
    val FILE_NAME_REGEX = Regex("[/\\\\<>:\"|?*\\p{Cntrl}]")

    @JvmStatic
    fun sanitize(name: String): String = NoteTitles.sanitize(name)

    /** A name is valid when it is not blank and holds none of the forbidden characters. */
    @JvmStatic
    fun isValid(name: String): Boolean = name.isNotBlank() && !FILE_NAME_REGEX.containsMatchIn(name)

    @JvmStatic
    fun isValidName(name: String): Boolean = isValid(name)
}
