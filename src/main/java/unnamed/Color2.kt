package unnamed

/** An optional colour handed down the note list: [value] is the packed Compose colour. */
data class Color2(@JvmField val value: Long) {
    companion object {
        /** The packed value of an unset colour (Compose's Color.Unspecified). */
        @JvmField
        val fallback: Long = 16L

        /** The packed [color] with its alpha set to [alpha]. */
        @JvmStatic
        fun withAlpha(alpha: Float, color: Long): Long =
            androidx.compose.ui.graphics.Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}
