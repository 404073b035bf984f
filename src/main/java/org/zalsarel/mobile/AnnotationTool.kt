package org.zalsarel.mobile

import unnamed.EnumEntryList

/** The annotation editor's tools; PointerGestureHandler relies on this order. */
enum class AnnotationTool {
    PEN, HIGHLIGHTER, ARROW, RECTANGLE, TEXT, ERASER;

    companion object {
        /** All tools in order (the tool panel's buttons). */
        @JvmField val ALL: EnumEntryList<AnnotationTool> = EnumEntryList(entries)
    }
}
