package org.zalsarel.mobile.core

/** Date pattern letters that look right but give surprising results. */
enum class DatePatternPitfall { WEEK_BASED_YEAR, DAY_OF_YEAR }
