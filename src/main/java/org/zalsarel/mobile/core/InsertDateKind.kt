package org.zalsarel.mobile.core

/** What the insert-date action inserts, with its preset patterns; the first is the default. */
enum class InsertDateKind(val presetFormats: List<String>) {
    DATE(listOf("yyyy-MM-dd", "dd.MM.yyyy", "MM/dd/yyyy", "d MMMM yyyy", "EEEE, d MMMM yyyy")),
    DATE_TIME(listOf("yyyy-MM-dd HH:mm", "dd.MM.yyyy HH:mm", "MM/dd/yyyy h:mm a", "d MMMM yyyy HH:mm")),
    ;

    fun defaultFormat(): String = presetFormats.first()
}
