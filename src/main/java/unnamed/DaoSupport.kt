package unnamed

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/** Binds [args] to the statement's parameters 1, 2, ...; Boolean binds as 0 or 1, null as NULL. */
internal fun SQLiteStatement.bindArgs(args: Array<out Any?>) {
    args.forEachIndexed { i, value ->
        when (value) {
            null -> bindNull(i + 1)
            is String -> bindText(i + 1, value)
            is Long -> bindLong(i + 1, value)
            is Int -> bindLong(i + 1, value.toLong())
            is Boolean -> bindLong(i + 1, if (value) 1L else 0L)
            else -> throw IllegalArgumentException("Cannot bind ${value::class.java.name}")
        }
    }
}

/** Runs a writing statement and returns how many rows it changed. */
internal fun SQLiteConnection.update(sql: String, vararg args: Any?): Int {
    prepare(sql).use { statement ->
        statement.bindArgs(args)
        statement.step()
    }
    return getTotalChangedRows(this)
}

/** Runs a query and maps each row with [row]. */
internal fun <T> SQLiteConnection.query(sql: String, vararg args: Any?, row: (SQLiteStatement) -> T): List<T> =
    prepare(sql).use { statement ->
        statement.bindArgs(args)
        val rows = ArrayList<T>()
        while (statement.step()) rows.add(row(statement))
        rows
    }

/** "?, ?, ?" for [count] parameters. */
internal fun placeholders(count: Int): String = List(count) { "?" }.joinToString(", ")

internal fun SQLiteStatement.textOrNull(index: Int): String? = if (isNull(index)) null else getText(index)
