package org.zalsarel.mobile.backend.localfolder

import android.content.SharedPreferences

/**
 * The favourite notes of one local folder account, by file path (a folder has no place for the
 * flag), kept in [preferences] under the account id.
 */
class LocalFavorites(private val preferences: SharedPreferences, private val accountId: String) {
    fun names(): Set<String> = preferences.getStringSet(accountId, null)?.toSet() ?: emptySet()

    /** Marks [path] a favourite or not. */
    fun record(path: String, favorite: Boolean) = update { if (favorite) it + path else it - path }

    /** The note at [from] now lives at [to]. */
    fun move(from: String, to: String, favorite: Boolean) = update { (it - from).let { rest -> if (favorite) rest + to else rest - to } }

    @Synchronized
    fun update(transform: (Set<String>) -> Set<String>) {
        val current = names()
        val next = transform(current)
        if (next != current) preferences.edit().putStringSet(accountId, next).apply()
    }
}
