package org.zalsarel.mobile.core

/** Longest side, in pixels, of a photo taken with reduced resolution. */
enum class PhotoSize(val maxDimension: Int) {
    SMALL(1536),
    MEDIUM(2048),
    LARGE(3072),
    ;

    companion object {
        @JvmField
        val DEFAULT = MEDIUM
    }
}
