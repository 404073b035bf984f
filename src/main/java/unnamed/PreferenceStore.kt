package unnamed

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app's settings, kept in its default SharedPreferences file. Each setting is read once into a
 * state flow that the screens observe; writers save the preference and update the flow.
 */
class PreferenceStore(context: Context) {
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)

    val removeEditedTrailingSpaces = flag("removeEditedTrailingSpaces", false)
    val hideCreateButtonOnScroll = flag("hideCreateButtonOnScroll", false)
    val showNotePreview = flag("showNotePreview", true)
    val compactNoteList = flag("compactNoteList", false)
    val askForNewNoteName = flag("askForNewNoteName", false)
    val swipeNoteActions = flag("swipeNoteActions", true)

    /** Per account: whether the note list shows each note's folder. */
    val showCategoryByAccount = ConcurrentHashMap<String, MutableStateFlow<Boolean>>()

    /** Per account: whether the folder drawer shows folders inside folders. */
    val useSubfoldersByAccount = ConcurrentHashMap<String, MutableStateFlow<Boolean>>()

    /** Per account: the note that holds the bookmarks. */
    val bookmarksPathByAccount = ConcurrentHashMap<String, MutableStateFlow<String?>>()

    /** Per account: whether the server offers the Deck API. */
    val deckAvailableByAccount = ConcurrentHashMap<String, MutableStateFlow<Boolean>>()

    private fun flag(key: String, default: Boolean) = MutableStateFlow(sharedPreferences.getBoolean(key, default))

    fun setDeckAvailable(accountId: String, available: Boolean) {
        sharedPreferences.edit().putBoolean("deckAvailable.$accountId", available).apply()
        deckAvailableByAccount.getOrPut(accountId) { MutableStateFlow(available) }.value = available
    }

    /** Per account: the Deck stack a card was last created in ("board:stack"), which the Deck dialogs preselect. */
    fun lastDeckStack(accountId: String): BoardStackKey? {
        val parts = sharedPreferences.getString("deckStack.$accountId", null)?.split(':') ?: return null
        val boardId = parts.getOrNull(0)?.toLongOrNull() ?: return null
        val stackId = parts.getOrNull(1)?.toLongOrNull() ?: return null
        return BoardStackKey(boardId, stackId)
    }

    fun setLastDeckStack(accountId: String, key: BoardStackKey) {
        sharedPreferences.edit().putString("deckStack.$accountId", "${key.boardId}:${key.stackId}").apply()
    }

    /** Drops every per-account entry of [accountId] that has no key of its own above. */
    fun clearAccountEntries(accountId: String) {
        val editor = sharedPreferences.edit()
        sharedPreferences.all.keys.filter { it.endsWith(".$accountId") }.forEach(editor::remove)
        editor.apply()
        deckAvailableByAccount.remove(accountId)
    }
}
