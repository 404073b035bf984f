/*
 * Lists the bookmarks kept in one account's bookmarks note, with a text search, tag filters, and
 * dialogs to edit or delete an entry. The note is found in stages: the account's bookmarks path
 * feeds bookmarkNotes, the summary matching the returned source gives a local id, and the observed
 * note's content is parsed into Bookmark entries. The search words and selected tags filter those
 * entries in memory on every recomposition. Edits and deletions are staged in pendingEdit and
 * pendingDeletion, and their dialogs show only while the note is loaded; both raise the shared
 * busy flag before a coroutine rewrites the note.
 */
package org.zalsarel.mobile

import android.content.ActivityNotFoundException
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Description
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import java.util.Locale
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import unnamed.Bookmark
import unnamed.BookmarkResults
import unnamed.BookmarksContent
import unnamed.BookmarkEditForm
import unnamed.BookmarksSource
import unnamed.MissingBookmark
import unnamed.MissingSource
import unnamed.NoteItemSource
import unnamed.NoteSummary

/**
 * The bookmarks of the account [folder]: the links kept in the note its bookmarks path names
 * ([bookmarkNotes], [NoteFlowSource]), shown by the first commit's body [BookmarksContent] (search field, tag filters, results). A bookmark opens its
 * link; edit and delete rewrite the note ([BookmarkEditAction], [BookmarkDeleteAction]); the top bar opens the
 * note itself through [onOpenNote] (note id, title).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BookmarksScreen(
    graph: ApplicationComponent,
    folder: String?,
    onBack: () -> Unit,
    onOpenNote: (String, String) -> Unit,
) {
    // A null folder is passed on as an empty account id, so the flows below are still built and
    // keyed.
    val accountId = folder.orEmpty()
    // The lookup is rebuilt only when the account id changes, and a null bookmarks path reaches
    // bookmarkNotes as an empty string; found stays null until the first emission.
    val found by remember(accountId) {
        bookmarkNotes(graph, accountId, graph.preferenceStore.bookmarksPathFlow(accountId).map { it.orEmpty() })
    }.collectAsState(null)
    // Anything other than a Pair yields a null source and no summary, so noteSource below becomes
    // null and nothing is shown.
    val pair = found as? Pair<*, *>
    val source = pair?.first as? BookmarksSource
    val summary = (pair?.second as? List<*>)?.filterIsInstance<NoteSummary>()
        ?.firstOrNull { it.title == source?.title && it.category == source.category }
    // A source with no matching summary yields MissingSource, which later sets the results'
    // missing flag; otherwise the note is observed by its local id. The key is the local id, not
    // the content, so edits to the note do not rebuild this flow.
    val noteSource by remember(source, summary?.localId) {
        when {
            source == null -> flowOf(null)
            summary == null -> flowOf(MissingSource(source))
            else -> NoteFlowSource(graph.noteRepository.observeNote(summary.localId), source)
        }
    }.collectAsState(null)
    val note = (noteSource as? NoteItemSource)?.note
    // Parsing reruns only when the note's content changes; while no note is loaded, an empty text
    // is parsed.
    val bookmarks = remember(note?.content) { Bookmark.parseAll(note?.content.orEmpty()) }
    val queryState = rememberSaveable { mutableStateOf("") }
    val query = queryState.value
    val selectedTags = remember { mutableStateOf(emptyList<String>()) }
    // The tag choices are every tag of every bookmark, once each, sorted.
    val tags = bookmarks.flatMap { it.tags }.distinct().sorted()
    // For example, the query "  Foo  bar" splits to "", "foo" and "bar", and the empty piece is
    // dropped; a blank query gives no words.
    val words = query.lowercase(Locale.ROOT).split(Regex("\\s+")).filter { it.isNotEmpty() }
    // A bookmark is kept only if it has all selected tags and each word occurs in its name, link
    // or description; with no tags selected and no words, every bookmark is kept.
    val shown = bookmarks.filter { bookmark ->
        selectedTags.value.all { it in bookmark.tags } &&
            words.all { word ->
                listOf(bookmark.name, bookmark.url, bookmark.description).any { it.lowercase(Locale.ROOT).contains(word) }
            }
    }
    val snackbar = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // The busy flag is shared by the results and both dialogs, and while it is set their controls
    // and confirm buttons are disabled.
    val busy = remember { mutableStateOf(false) }
    val pendingDeletion = remember { mutableStateOf<Bookmark?>(null) }
    val pendingEdit = remember { mutableStateOf<Bookmark?>(null) }
    val editFailed = remember { mutableStateOf(false) }
    // The messages are resolved here, during composition, because the action classes receive them
    // as plain strings.
    val deleted = stringResource(R.string.bookmarks_deleted)
    val deleteFailed = stringResource(R.string.bookmarks_delete_failed)
    val editSaved = stringResource(R.string.bookmarks_edit_saved)
    val uriHandler = LocalUriHandler.current
    BackHandler(onBack = onBack)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.bookmarks)) },
                navigationIcon = {
                    IconButton(onClick = onBack, modifier = Modifier.testTag("bookmarks-back")) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    if (note != null) {
                        // The button is shown only while the note is loaded and passes its local
                        // id and title.
                        IconButton(
                            onClick = { onOpenNote(note.localId, note.title) },
                            modifier = Modifier.testTag("bookmarks-open-source"),
                        ) {
                            Icon(Icons.Filled.Description, stringResource(R.string.bookmarks_open_source))
                        }
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbar) },
    ) { padding ->
        val results = remember { mutableStateOf<BookmarkResults?>(null) }.apply {
            // The value is reassigned on every recomposition, so the list and callbacks always
            // reflect the current filter; the missing flag is set when either bookmarkNotes or the
            // summary lookup found nothing.
            value = BookmarkResults(
                found is MissingBookmark || noteSource is MissingSource, shown,
                { bookmark ->
                    try {
                        // A link with no app to open it, or one the handler rejects, is ignored
                        // and the screen stays as it is.
                        uriHandler.openUri(bookmark.url)
                    } catch (_: ActivityNotFoundException) {
                    } catch (_: IllegalArgumentException) {
                    }
                },
                { bookmark -> editFailed.value = false; pendingEdit.value = bookmark },
                { bookmark -> pendingDeletion.value = bookmark },
            )
        }
        // The third argument enables the search and result controls only while no edit or deletion
        // is running.
        val content = BookmarksContent(queryState, tags, !busy.value, selectedTags.value, tags, selectedTags, results)
        (rememberComposableLambda(-1426380118, true, content) as ComposableLambda)(padding, currentComposer, 0)
    }
    val deleting = pendingDeletion.value
    // The dialog needs a loaded note as well; if the note goes away, the dialog hides but the
    // pending bookmark is kept.
    if (deleting != null && note != null) {
        // The title falls back to the link when the name is blank. BookmarkDeleteAction gets busy
        // as its busy state, pendingDeletion as its result state, and the two messages as title
        // and text.
        AlertDialog(
            onDismissRequest = { pendingDeletion.value = null },
            title = { Text(deleting.name.ifBlank { deleting.url }) },
            confirmButton = {
                TextButton(
                    onClick = BookmarkDeleteAction(deleting, scope, busy, pendingDeletion, note, snackbar, deleted, deleteFailed, graph),
                    enabled = !busy.value,
                    modifier = Modifier.testTag("bookmark-delete-confirm"),
                ) { Text(stringResource(R.string.bookmarks_delete)) }
            },
            dismissButton = {
                TextButton(onClick = { pendingDeletion.value = null }) { Text(stringResource(R.string.cancel_action)) }
            },
        )
    }
    val editing = pendingEdit.value
    if (editing != null && note != null) {
        BookmarkEditDialog(graph, note, editing, scope, snackbar, editSaved, busy, editFailed, pendingEdit)
    }
}

/** The edit dialog of [bookmark]: the first commit's form (name, link, tags (space separated), description) as its text. */
@Composable
private fun BookmarkEditDialog(
    graph: ApplicationComponent,
    note: unnamed.Note,
    bookmark: Bookmark,
    scope: kotlinx.coroutines.CoroutineScope,
    snackbar: SnackbarHostState,
    editSaved: String,
    busy: androidx.compose.runtime.MutableState<Boolean>,
    editFailed: androidx.compose.runtime.MutableState<Boolean>,
    pendingEdit: androidx.compose.runtime.MutableState<Bookmark?>,
) {
    // Each field is keyed by the bookmark, so opening another bookmark resets the form, while the
    // values survive recreation through rememberSaveable.
    val nameState = rememberSaveable(bookmark) { mutableStateOf(bookmark.name) }
    val urlState = rememberSaveable(bookmark) { mutableStateOf(bookmark.url) }
    val tagsState = rememberSaveable(bookmark) { mutableStateOf(bookmark.tags.joinToString(" ")) }
    val descriptionState = rememberSaveable(bookmark) { mutableStateOf(bookmark.description) }
    val name by nameState
    val url by urlState
    val tags by tagsState
    val description by descriptionState
    val urlValid = url.isNotBlank() && url.none { it.isWhitespace() || it == ')' }
    val focusManager = LocalFocusManager.current
    // Saving trims the name, link and description, and splits tags on runs of whitespace or
    // commas, dropping one leading '#' and empty pieces; for example "#work, read  later" gives
    // work, read and later. The replacement goes straight to BookmarkEditAction, which marks the
    // screen busy before launching the save.
    AlertDialog(
        onDismissRequest = { pendingEdit.value = null },
        title = { Text(stringResource(R.string.bookmarks_edit)) },
        text = {
            BookmarkEditForm(
                url.trim().takeIf { urlValid }, editFailed.value, bookmark, busy.value, nameState, KeyboardActions.Default,
                urlState, tagsState, focusManager, descriptionState,
            ).invoke(currentComposer, 0)
        },
        confirmButton = {
            TextButton(
                onClick = {
                    val replacement = Bookmark(
                        name.trim(), url.trim(),
                        tags.split(Regex("[\\s,]+")).map { it.removePrefix("#") }.filter { it.isNotEmpty() },
                        description.trim(),
                    )
                    BookmarkEditAction(scope, busy, graph, note, bookmark, snackbar, editSaved, editFailed, pendingEdit)(replacement)
                },
                enabled = urlValid && !busy.value,
                modifier = Modifier.testTag("bookmark-edit-save"),
            ) { Text(stringResource(R.string.action_save)) }
        },
        dismissButton = {
            TextButton(onClick = { pendingEdit.value = null }) { Text(stringResource(R.string.cancel_action)) }
        },
    )
}
