package unnamed

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import org.zalsarel.mobile.data.FolderScope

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

    /** Whether the note list syncs its account each time the app comes to the front. */
    val refreshOnOpenState = flag("refreshOnOpen", false)

    /** Whether the editor toolbar shows labels under its icons. */
    val showToolbarLabels = flag("showToolbarLabels", true)

    /** The insert-date patterns (settings `insertDateFormat`, `insertDateTimeFormat`); each kind's default until one is chosen. */
    val insertDateFormat = MutableStateFlow(
        InsertDateFormats(
            sharedPreferences.getString("insertDateFormat", null) ?: org.zalsarel.mobile.core.InsertDateKind.DATE.defaultFormat(),
            sharedPreferences.getString("insertDateTimeFormat", null) ?: org.zalsarel.mobile.core.InsertDateKind.DATE_TIME.defaultFormat(),
        )
    )

    /** The settings' image shrink flags and photo resolution (ImageShrinkChanged, PhotoSizeChanged write them). */
    val imageShrinkState = MutableStateFlow(
        ImageShrinkSettings(
            sharedPreferences.getBoolean("saveImagesAsWebp", false), sharedPreferences.getBoolean("shrinkCameraPhotos", false),
            sharedPreferences.getBoolean("shrinkChosenImages", false), sharedPreferences.getBoolean("shrinkAnnotatedImages", false),
        )
    )
    val photoSizeState = MutableStateFlow(
        PhotoResolution(
            sharedPreferences.getBoolean("reducePhotoResolution", false),
            org.zalsarel.mobile.core.PhotoSize.valueOf(sharedPreferences.getString("photoSize", null) ?: org.zalsarel.mobile.core.PhotoSize.DEFAULT.name),
        )
    )

    /** The note list's accent colour ("accentColor", an ARGB int); none set means the theme's colours. */
    val accentColor = MutableStateFlow(
        AccentColor(if (sharedPreferences.contains("accentColor")) sharedPreferences.getInt("accentColor", 0) else null),
    )

    /** Stores the note list's accent colour (null: the theme's colours), the appearance dialog's choice. */
    fun setAppearance(appearance: AccentColor) {
        val argb = appearance.argb
        val editor = sharedPreferences.edit()
        if (argb == null) editor.remove("accentColor") else editor.putInt("accentColor", argb)
        editor.apply()
        accentColor.value = appearance
    }

    /** The text size (sp) of the note viewer and editor, changed in steps by the note menu. */
    val noteTextSize = MutableStateFlow(sharedPreferences.getInt("noteTextSize", 16))

    fun increaseNoteTextSize() = setNoteTextSize(noteTextSize.value + 2)

    fun decreaseNoteTextSize() = setNoteTextSize(noteTextSize.value - 2)

    private fun setNoteTextSize(size: Int) {
        val bounded = size.coerceIn(10, 32)
        sharedPreferences.edit().putInt("noteTextSize", bounded).apply()
        noteTextSize.value = bounded
    }

    fun setShowEditorToolbarLabels(show: Boolean) {
        sharedPreferences.edit().putBoolean("showToolbarLabels", show).apply()
        showToolbarLabels.value = show
    }

    fun showCategoryFlow(accountId: String): MutableStateFlow<Boolean> =
        showCategoryByAccount.getOrPut(accountId) { MutableStateFlow(sharedPreferences.getBoolean("showCategory.$accountId", false)) }

    fun useSubfoldersFlow(accountId: String): MutableStateFlow<Boolean> =
        useSubfoldersByAccount.getOrPut(accountId) { MutableStateFlow(sharedPreferences.getBoolean("useSubfolders.$accountId", true)) }

    fun bookmarksPathFlow(accountId: String): MutableStateFlow<String?> =
        bookmarksPathByAccount.getOrPut(accountId) { MutableStateFlow(sharedPreferences.getString("bookmarksPath.$accountId", "")) }

    fun deckAvailableFlow(accountId: String): MutableStateFlow<Boolean> =
        deckAvailableByAccount.getOrPut(accountId) { MutableStateFlow(sharedPreferences.getBoolean("deckAvailable.$accountId", false)) }

    /**
     * The folder the account's note list shows, as the folder drawer saved it: "noteCategoryScope.<id>"
     * holds "category:<path>" ("undefined" or "all" for every note) and "noteFolderSubfolders.<id>"
     * whether its subfolders are included.
     */
    fun storedFolderScope(accountId: String): FolderScope {
        val scope = sharedPreferences.getString("noteCategoryScope.$accountId", null)
        val path = scope?.takeIf { it.startsWith("category:") }?.removePrefix("category:") ?: return FolderScope("", true, true)
        return FolderScope(path, path.isEmpty(), sharedPreferences.getBoolean("noteFolderSubfolders.$accountId", true))
    }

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
