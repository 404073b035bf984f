/*
 * Provides the Compose UI for browsing and editing notes: a dialog that builds a Markdown link and
 * fills its text from a fetched page title, a navigation composable that shows exactly one notes
 * screen at a time, a loading spinner and a dialog for naming a new note. NotesNavigation keeps
 * its navigation state in saveable variables. Each callback that opens a note sets that state the
 * same way: it sets the title, the new-note id, the search query and the scroll position, then
 * sets openNoteId. Shared text, pending actions and shared files arrive as flows from graph and
 * become a note or a dialog only once folders are known.
 */
@file:JvmMultifileClass
@file:JvmName("MainActivityKt")

package org.zalsarel.mobile

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import unnamed.FileNameUtils2
import unnamed.FileShareFailed
import unnamed.FileShareProgress
import unnamed.SharedFile
import unnamed.SharedText
import unnamed.WebUrlExtractor

@Composable
fun InsertLinkDialog(
  initialUrl: String?,
  initialText: String,
  onDismiss: () -> Unit,
  onConfirm: (String) -> Unit,
  fetchTitle: suspend (String) -> String? = { null },
) {
  var url by rememberSaveable { mutableStateOf(initialUrl ?: "") }
  var linkText by rememberSaveable { mutableStateOf(initialText) }
  // This starts equal to initialText, so a caller's initial text counts as unedited. The first
  // title fetched replaces it.
  var lastFetchedTitle by rememberSaveable { mutableStateOf(initialText) }
  // Bumped to fetch the page title again
  val fetchAttempt = remember { mutableIntStateOf(0) }
  // These flags use plain remember and are not saveable; the effect below resets them each time it
  // starts.
  var isFetching by remember { mutableStateOf(false) }
  var fetchFailed by remember { mutableStateOf(false) }
  val normalizedUrl = WebUrlExtractor.extract(url)

  // A new normalized URL or a Retry restarts this effect and cancels any fetch still running. That
  // is why both flags are cleared first: a cancelled fetch would otherwise leave isFetching true.
  LaunchedEffect(normalizedUrl, fetchAttempt.intValue) {
    fetchFailed = false
    isFetching = false
    // If the text is not a usable URL, both flags stay false, so no spinner and no Retry appear.
    if (normalizedUrl == null) return@LaunchedEffect
    isFetching = true
    val title = fetchTitle(normalizedUrl)
    isFetching = false
    // A null title counts as a failure. It shows Retry and leaves the link text unchanged.
    if (title == null) {
      fetchFailed = true
    } else if (linkText.isEmpty() || linkText == lastFetchedTitle) {
      // Only replace text the user has not edited
      linkText = title
      lastFetchedTitle = title
    }
  }

  // OK is disabled during a fetch, so a link cannot be confirmed with text that the fetch is about
  // to replace.
  AlertDialog(
    onDismissRequest = onDismiss,
    confirmButton = {
      TextButton(
        onClick = { normalizedUrl?.let { onConfirm("[$linkText]($it)") } },
        enabled = normalizedUrl != null && !isFetching,
      ) {
        Text("OK")
      }
    },
    dismissButton = {
      TextButton(onClick = onDismiss) { Text("Cancel") }
    },
    title = { Text("Insert link") },
    text = {
      Column {
        OutlinedTextField(
          value = url,
          onValueChange = { url = it },
          label = { Text("URL") },
          placeholder = { Text("https://example.com") },
          singleLine = true,
          modifier = Modifier.fillMaxWidth(),
          keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri),
        )
        OutlinedTextField(
          value = linkText,
          onValueChange = { linkText = it },
          label = { Text("Text") },
          singleLine = true,
          modifier = Modifier.fillMaxWidth(),
        )
        if (isFetching) {
          CircularProgressIndicator(modifier = Modifier.size(16.dp))
        } else if (fetchFailed && normalizedUrl != null) {
          // Bumping the counter reruns the effect for the same URL.
          TextButton(onClick = { fetchAttempt.intValue++ }) { Text("Retry") }
        }
      }
    },
  )
}

/**
 * The when below is ordered by priority: a spinner until folders load, then any open note, then
 * the empty state, the folder picker, bookmarks and finally the note list.
 */
@Composable
fun NotesNavigation(
  graph: ApplicationComponent,
  onNavigateNoteDetail: () -> Unit,
  onNavigateFlashcards: (String) -> Unit,
) {
  // Until the first emission this is null, and the spinner is shown.
  val folders by graph.accountRepository.observeAccounts().collectAsStateWithLifecycle(initialValue = null)
  val syncState by graph.syncState.collectAsStateWithLifecycle()
  val scope = rememberCoroutineScope()
  var selectedFolder by rememberSaveable { mutableStateOf<String?>(null) }
  var folderRestored by rememberSaveable { mutableStateOf(false) }
  var openNoteId by rememberSaveable { mutableStateOf<String?>(null) }
  var openNoteTitle by rememberSaveable { mutableStateOf("") }
  var newNoteId by rememberSaveable { mutableStateOf<String?>(null) }
  val noteScrollPosition = rememberSaveable { mutableStateOf(0) }
  var openNoteQuery by rememberSaveable { mutableStateOf("") }
  var listRefresh by rememberSaveable { mutableStateOf(0) }
  var showFolderPicker by rememberSaveable { mutableStateOf(false) }
  var showBookmarks by rememberSaveable { mutableStateOf(false) }
  val noteListStateHolder = rememberSaveableStateHolder()
  val bookmarksStateHolder = rememberSaveableStateHolder()

  // This runs only once per saved state, when the first non-empty list arrives. It replaces a
  // restored folder id that is no longer in the list with the first folder. Folders removed later
  // are handled by the fallback in currentFolder.
  LaunchedEffect(folders, selectedFolder) {
    val list = folders ?: return@LaunchedEffect
    if (!folderRestored && list.isNotEmpty()) {
      folderRestored = true
      if (list.none { it.id == selectedFolder }) {
        selectedFolder = list.first().id
      }
    }
  }

  // Going back from a note clears all note state and shows whatever screen the flags now select.
  BackHandler(enabled = openNoteId != null) {
    openNoteId = null
    openNoteTitle = ""
    newNoteId = null
    openNoteQuery = ""
    noteScrollPosition.value = 0
    listRefresh++
  }
  // These two handlers need no note to be open, so only the note handler runs while a note is
  // shown.
  BackHandler(enabled = showFolderPicker && openNoteId == null) { showFolderPicker = false }
  BackHandler(enabled = showBookmarks && openNoteId == null) { showBookmarks = false }

  val folderList = folders
  // The selected folder if it still exists, else the first one
  val currentFolder = folderList?.firstOrNull { it.id == selectedFolder }?.id ?: folderList?.firstOrNull()?.id
  val pendingShare by graph.noteCache.collectAsStateWithLifecycle()
  val pendingAction by graph.pendingAction.collectAsStateWithLifecycle()
  val pendingFile by graph.pendingChanges.collectAsStateWithLifecycle()

  // Shared text waits for a folder and for the picker to close. The note is created in the
  // composition scope rather than in the effect, so a later change of these keys does not cancel a
  // creation already running.
  LaunchedEffect(pendingShare, currentFolder, showFolderPicker) {
    val shared = pendingShare as SharedText? ?: return@LaunchedEffect
    val folder = currentFolder ?: return@LaunchedEffect
    if (showFolderPicker) return@LaunchedEffect
    showBookmarks = false
    scope.launch {
      val noteId = graph.createNoteFromShare(folder, shared)
      openNoteTitle = ""
      openNoteQuery = ""
      noteScrollPosition.value = 0
      openNoteId = noteId
      listRefresh++
    }
  }

  // Unlike a share, the action gets selectedFolder, which may be null or may not be in the list.
  // When consumePendingAction returns null, no note is opened.
  LaunchedEffect(pendingAction, folderList) {
    val action = pendingAction ?: return@LaunchedEffect
    if (folderList == null) return@LaunchedEffect
    scope.launch {
      val noteId = graph.consumePendingAction(action, selectedFolder) ?: return@launch
      showBookmarks = false
      showFolderPicker = false
      openNoteTitle = ""
      newNoteId = null
      openNoteQuery = ""
      noteScrollPosition.value = 0
      openNoteId = noteId
      listRefresh++
    }
  }

  // This copy lets the when branches use noteId as a smart-cast non-null value.
  val noteId = openNoteId
  when {
    folderList == null -> loadingIndicator()
    noteId != null -> {
      // Keying on the id discards the remembered state of one note when another note opens.
      key(noteId) {
        NoteDetailScreen(
          graph,
          noteId,
          openNoteTitle,
          newNoteId == noteId,
          getIntState(noteScrollPosition),
          openNoteQuery,
          { newNoteId = null },
          {
            openNoteId = null
            openNoteTitle = ""
            newNoteId = null
            openNoteQuery = ""
            listRefresh++
          },
          { targetId: String ->
            if (targetId != noteId) {
              openNoteTitle = ""
              newNoteId = null
              openNoteQuery = ""
              noteScrollPosition.value = 0
              openNoteId = targetId
              listRefresh++
            }
          },
        )
      }
    }
    folderList.isEmpty() -> NoFoldersScreen(syncState, pendingShare != null, onNavigateNoteDetail)
    showFolderPicker -> {
      FolderPickerScreen(
        graph,
        folderList,
        { showFolderPicker = false },
        onNavigateNoteDetail,
        { folder: String ->
          selectedFolder = folder
          scope.launch { graph.selectFolder(folder) }
        },
      )
    }
    showBookmarks -> {
      // The key includes the folder, so each folder keeps its own saved bookmarks state.
      bookmarksStateHolder.SaveableStateProvider("bookmarks-$currentFolder") {
        BookmarksScreen(
          graph = graph,
          folder = currentFolder,
          onBack = { showBookmarks = false },
          onOpenNote = { id: String, title: String ->
            openNoteTitle = title
            newNoteId = null
            openNoteQuery = ""
            noteScrollPosition.value = 0
            openNoteId = id
            listRefresh++
          },
        )
      }
    }
    else -> {
      // One fixed key lets the list's saved state outlive the time a note or another screen
      // replaces it.
      noteListStateHolder.SaveableStateProvider("note-list") {
        // The compiled list takes these positionally: select, add, reconnect, accounts, bookmarks,
        // create note (account, folder, name) and open note (search query, id).
        NoteListScreen(
          graph,
          folderList,
          currentFolder!!,
          syncState,
          { folder: String -> selectedFolder = folder },
          onNavigateNoteDetail,
          onNavigateFlashcards,
          { showFolderPicker = true },
          { showBookmarks = true },
          { account: String, category: String, title: String ->
            scope.launch {
              // The id is also stored as newNoteId, so the detail screen gets true for its
              // new-note flag.
              val id = graph.createNote(account, title, category)
              openNoteTitle = title
              newNoteId = id
              openNoteQuery = ""
              noteScrollPosition.value = 0
              openNoteId = id
              listRefresh++
            }
          },
          { query: String?, id: String ->
            openNoteTitle = ""
            newNoteId = null
            // The search query goes to the detail screen, and a null query becomes empty.
            openNoteQuery = query ?: ""
            noteScrollPosition.value = 0
            openNoteId = id
          },
          currentComposer,
          0,
        )
      }
    }
  }
  // A shared file waits, like a shared text, until an account exists; the failure of its copy shows at once.
  val file = pendingFile
  // The dialog is drawn after the when, so it appears over whichever screen is showing.
  if (file is FileShareFailed || (file is SharedFile && currentFolder != null)) {
    // folderList can still be null when a failure shows, so orEmpty() is passed instead.
    FileShareDialog(graph, file as FileShareProgress, folderList.orEmpty(), currentFolder, currentComposer, 0)
  }
}

/**
 * Fills the screen with a centred 32 dp spinner, tagged "app-loading".
 */
@Composable
fun loadingIndicator() {
  Column(
    modifier = Modifier.fillMaxSize().testTag("app-loading"),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    CircularProgressIndicator(modifier = Modifier.size(32.dp))
  }
}

/**
 * The value is read inside the caller's composition, so a change to the state recomposes that
 * caller.
 */
fun getIntState(state: MutableState<Int>): Int {
  return state.value
}

/**
 * Validity is checked on the name parameter, not on the local field, so the caller must pass each
 * change from onNameChange back in as name.
 */
@Composable
fun newNoteNameDialog(name: String, onNameChange: (String) -> Unit, onDismiss: () -> Unit, onConfirm: () -> Unit) {
  val focusRequester = remember { FocusRequester() }
  // The whole initial name starts selected, so typing replaces it. This is remembered once and
  // does not follow later changes to name.
  var fieldValue by remember { mutableStateOf(TextFieldValue(text = name, selection = TextRange(0, name.length))) }
  var fieldPlaced by remember { mutableStateOf(false) }

  // Focus the field once it has been laid out
  LaunchedEffect(fieldPlaced) {
    // Focus is requested only after the field has been positioned, so its focus requester is
    // attached to the laid-out field first.
    if (fieldPlaced) {
      focusRequester.requestFocus()
    }
  }

  // Both the Create button and the keyboard's Done action check this value.
  val isValid = FileNameUtils2.isValid(name)

  AlertDialog(
    onDismissRequest = onDismiss,
    confirmButton = {
      TextButton(onClick = onConfirm, enabled = isValid) { Text("Create") }
    },
    modifier = Modifier.testTag("new-note-name-dialog"),
    dismissButton = {
      TextButton(onClick = onDismiss) { Text("Cancel") }
    },
    icon = { Icon(Icons.Default.Add, contentDescription = null) },
    title = { Text("New note") },
    text = {
      OutlinedTextField(
        value = fieldValue,
        onValueChange = {
          fieldValue = it
          onNameChange(it.text)
        },
        singleLine = true,
        isError = !isValid,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { if (isValid) onConfirm() }),
        modifier =
          Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onGloballyPositioned { fieldPlaced = true },
      )
    },
  )
}

/**
 * Writes the value into the given state, which recomposes any readers of that state.
 */
fun setBooleanState2(state: MutableState<Boolean>, value: Boolean) {
  state.value = value
}
