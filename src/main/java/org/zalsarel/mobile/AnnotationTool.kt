package org.zalsarel.mobile

/** The annotation editor's tools; PointerGestureHandler relies on this order. */
enum class AnnotationTool {
    PEN, HIGHLIGHTER, ARROW, RECTANGLE, TEXT, ERASER;

    companion object {
        /** All tools in order (the tool panel's buttons). */
        @JvmField val ALL: List<AnnotationTool> = entries
    }
}
