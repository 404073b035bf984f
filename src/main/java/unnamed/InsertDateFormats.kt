package unnamed

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.zalsarel.mobile.core.InsertDateKind

/** The chosen pattern of each insert-date kind (settings `insertDateFormat`, `insertDateTimeFormat`). */
data class InsertDateFormats(
    val date: String,
    val dateTime: String,
) {
    fun formatFor(kind: InsertDateKind): String = when (kind) {
        InsertDateKind.DATE -> date
        InsertDateKind.DATE_TIME -> dateTime
    }

    fun withFormat(kind: InsertDateKind, pattern: String): InsertDateFormats = when (kind) {
        InsertDateKind.DATE -> copy(date = pattern)
        InsertDateKind.DATE_TIME -> copy(dateTime = pattern)
    }

    /** [time] in the kind's pattern; a pattern that no longer parses falls back to the kind's default. */
    fun format(kind: InsertDateKind, time: ZonedDateTime, locale: Locale): String =
        runCatching { DateTimeFormatter.ofPattern(formatFor(kind), locale).format(time) }
            .getOrElse { DateTimeFormatter.ofPattern(kind.defaultFormat(), locale).format(time) }
}
