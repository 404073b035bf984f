package unnamed

import org.zalsarel.mobile.core.InternalNoteLinkKind

/** A link from one note to another: the target note's name (without the file suffix), its folder, a heading and the wiki alias. */
data class NoteLink(
    val kind: InternalNoteLinkKind,
    val name: String,
    val folder: String?,
    val heading: String?,
    val alias: String?,
)
