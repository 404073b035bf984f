package unnamed

import java.time.Clock
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * The title of a new note. A base label with a [DateTimeFormatter] gives "Note 2024-05-01 14h05m09s"
 * at the [clock]'s time; a base that is another NotesApi with a rule gives that title passed through
 * the rule.
 */
class NotesApi {
    var base: Any = ""
    var clock: Clock = Clock.systemDefaultZone()
    var format: Any = DateTimeFormatter.ISO_LOCAL_DATE_TIME

    @Suppress("UNCHECKED_CAST")
    fun title(): String = when (val inner = base) {
        is NotesApi -> (format as (String) -> String)(inner.title())
        else -> "$inner " + (format as DateTimeFormatter).format(ZonedDateTime.now(clock))
    }
}
