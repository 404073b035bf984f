package unnamed

/** Which notes of the account a note list widget shows. */
sealed interface CategoryScope {
    /** Every note. */
    object AllNotes : CategoryScope

    /** The notes outside any folder. */
    object WithoutCategory : CategoryScope

    /** The notes of one folder. */
    data class ChosenCategory(val categoryPath: String) : CategoryScope
}
