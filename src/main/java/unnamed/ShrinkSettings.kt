package unnamed

/** How an image is shrunk: longest side at most [maxDimension] (null: any size), and whether it becomes WebP. */
data class ShrinkSettings(@JvmField val maxDimension: Int?, @JvmField val convertToWebp: Boolean)
