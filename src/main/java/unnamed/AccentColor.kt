package unnamed

import androidx.core.graphics.ColorUtils

/** The accent colour chosen for the note list; a null [argb] means the theme's colours. */
data class AccentColor(val argb: Int?) {
    companion object {
        /** The container colour for an accent: the accent itself. */
        @JvmStatic
        fun containerColorFor(argb: Int): Int = argb

        /** Black or white, whichever reads better on the accent. */
        @JvmStatic
        fun contentColorFor(argb: Int): Int =
            if (ColorUtils.calculateLuminance(argb or 0xFF000000.toInt()) > 0.5) 0xFF000000.toInt() else 0xFFFFFFFF.toInt()
    }
}
