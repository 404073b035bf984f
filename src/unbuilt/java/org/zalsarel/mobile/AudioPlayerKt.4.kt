@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:JvmMultifileClass
@file:JvmName("MainActivityKt")

package org.zalsarel.mobile

import android.content.Context
import android.content.pm.PackageInfo

import androidx.compose.material3.DrawerValue

import org.zalsarel.mobile.backend.nextcloud.NextcloudBackend
import org.zalsarel.mobile.core.NoteSearchScope
import org.zalsarel.mobile.core.NoteSortOrder
import org.zalsarel.mobile.core.NoteTagAvailability
import unnamed.Account
import unnamed.AccentColor
import unnamed.AccountIcons
import unnamed.AccountStatus
import unnamed.AppColorScheme
import unnamed.ArrayUtils
import unnamed.BeforeChangeListener
import unnamed.CallbackWrapper
import unnamed.Closeables
import unnamed.Color2
import unnamed.ColorSchemeLocals
import unnamed.ComposableDefaults
import unnamed.ComposableFunction2
import unnamed.ComposableFunction3
import unnamed.ComposableSingletons
import unnamed.ComposeContentLambda2
import unnamed.ComposeContentLambda3
import androidx.compose.runtime.Composer
import unnamed.ConstantStream
import unnamed.ContextHolder
import unnamed.DefaultAccountStatus
import unnamed.DiagnosticsCopyButton
import unnamed.DialogContentLambda
import unnamed.DispatchTask
import unnamed.DrawerState
import unnamed.ErrorReporter
import unnamed.EscapeChecker
import unnamed.Filter
import unnamed.FocusController
import unnamed.IconCatalog
import unnamed.IntStateHolder
import unnamed.KeyboardController
import unnamed.LinkPreview
import unnamed.ListConstants
import unnamed.ListStates
import unnamed.ListUtils
import unnamed.LocalError
import unnamed.LocalNotProvided
import unnamed.MenuIcons
import unnamed.ModifierUtils
import unnamed.MutableStateHolder
import unnamed.NavigationDrawers
import unnamed.NewNoteAction
import unnamed.NoteActionCallback
import unnamed.NoteData
import unnamed.NoteDialogLambda
import unnamed.NoteFolderTree
import unnamed.NoteListScreenContent
import unnamed.NoteScreenLambda
import unnamed.NoteTagIndex
import unnamed.NoteTagKey
import unnamed.ObjectEquality
import unnamed.RestoreTrashContent
import unnamed.SaveFolderScopeAction
import unnamed.SaveableStateFactory
import unnamed.Saveables
import unnamed.SearchBarContent
import unnamed.SearchIcons
import unnamed.SettingsLambda
import unnamed.SizeUtils
import unnamed.SortStateReset
import unnamed.StateSetter
import unnamed.StateStream
import unnamed.StateUpdater
import unnamed.StringResources
import unnamed.StringUtil
import unnamed.SwitchTask
import unnamed.TagKey
import unnamed.TagModel
import unnamed.TitledItem
import unnamed.TrashDialogTitle
import unnamed.TrashDismissAction
import unnamed.TrashError
import unnamed.TrashHidden
import unnamed.TrashItems
import unnamed.TrashLoading
import unnamed.TreeOpApplier
import unnamed.ValueStream

/**
 * Note list screen of one account: the drawer with the folder tree, the searchable note list
 * and the settings, appearance, diagnostics, trash, restore and about dialogs.
 */
fun NoteListScreen(
    appComponent: ApplicationComponent,
    accounts: List<Account>,
    noteId: String,
    selected: AccountStatus,
    onOpenAccount: (String) -> Unit,
    onOpenSettings: () -> Unit,
    onOpenNote: (String) -> Unit,
    onOpenSearch: () -> Unit,
    onOpenOrganizeCategory: () -> Unit,
    onOpenDiagnostics: (String, String, String) -> Unit,
    content: (String?, String) -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-815306963)
    // Each parameter owns three bits, 4 for changed and 2 for unchanged, shifted three places per
    // position. appComponent uses bits 1-3 (4/2), accounts bits 4-6 (32/16), noteId bits 7-9
    // (256/128), and so on up to onOpenDiagnostics at bits 28-30. The caller's own changed bits
    // are merged in as well.
    val dirty = changed or
        (if (composer.changedInstance(appComponent)) 4 else 2) or
        (if (composer.changed(accounts)) 32 else 16) or
        (if (composer.changed(noteId)) 256 else 128) or
        (if (composer.changed(selected)) 2048 else 1024) or
        (if (composer.changedInstance(onOpenAccount)) 16384 else 8192) or
        (if (composer.changedInstance(onOpenSettings)) 131072 else 65536) or
        (if (composer.changedInstance(onOpenNote)) 1048576 else 524288) or
        (if (composer.changedInstance(onOpenSearch)) 8388608 else 4194304) or
        (if (composer.changedInstance(onOpenOrganizeCategory)) 67108864 else 33554432) or
        (if (composer.changedInstance(onOpenDiagnostics)) 536870912 else 268435456)
    // The first changed word holds bit 0 plus ten three-bit slots, bits 1 to 30, so content, the
    // eleventh parameter, gets its own word. In it, 4 means its instance changed and 2 means it
    // did not.
    val dirty1 = if (composer.changedInstance(content)) 4 else 2
    // 0x12492493 keeps bit 0 and the lowest bit of each parameter slot. It equals 0x12492492 only
    // when bit 0 is clear and every slot reads 2 (unchanged). Only then, and only if content's
    // slot in dirty1 also reads 2, is the second argument false.
    if ((dirty and 0x12492493) != 306783378 || (dirty1 and 3) != 2 || !composer.skipping) {
        // Remembered values are read back in the order they were stored. Every remember block in
        // this function must therefore run on every pass in the same order; one added
        // conditionally would hand later reads the wrong value.
        var searchQueryInit = composer.rememberedValue()
        val empty = Composer.Empty
        if (searchQueryInit === empty) {
            searchQueryInit = SaveableStateFactory(11.toByte())
            composer.updateRememberedValue(searchQueryInit)
        }
        // The query, scope and order pass no inputs, so they survive a change of noteId. The
        // dialog, menu and selection states below pass noteId and reset when the account changes.
        val searchQuery = Saveables.rememberSaveable(arrayOf<Any?>(), searchQueryInit as BeforeChangeListener, composer, 48) as MutableStateHolder
        var searchScopeInit = composer.rememberedValue()
        if (searchScopeInit === empty) {
            searchScopeInit = SaveableStateFactory(19.toByte())
            composer.updateRememberedValue(searchScopeInit)
        }
        val searchScope = Saveables.rememberSaveable(arrayOf<Any?>(), searchScopeInit as BeforeChangeListener, composer, 48) as MutableStateHolder
        var searchOrderInit = composer.rememberedValue()
        if (searchOrderInit === empty) {
            searchOrderInit = SaveableStateFactory(22.toByte())
            composer.updateRememberedValue(searchOrderInit)
        }
        val searchOrder = Saveables.rememberSaveable(arrayOf<Any?>(), searchOrderInit as BeforeChangeListener, composer, 48) as MutableStateHolder
        var isSearchActiveState = composer.rememberedValue()
        if (isSearchActiveState === empty) {
            isSearchActiveState = AccountIcons.mutableStateOf(false)
            composer.updateRememberedValue(isSearchActiveState)
        }
        val isSearchActive = isSearchActiveState as MutableStateHolder
        var settingsDialogInit = composer.rememberedValue()
        if (settingsDialogInit === empty) {
            settingsDialogInit = SaveableStateFactory(23.toByte())
            composer.updateRememberedValue(settingsDialogInit)
        }
        // Keyed by noteId, so an open settings dialog closes when the account changes.
        val settingsDialogVisible = Saveables.rememberSaveable(arrayOf<Any?>(noteId), settingsDialogInit as BeforeChangeListener, composer, 48) as MutableStateHolder
        var accountDialogInit = composer.rememberedValue()
        if (accountDialogInit === empty) {
            accountDialogInit = SaveableStateFactory(24.toByte())
            composer.updateRememberedValue(accountDialogInit)
        }
        val accountDialogVisible = Saveables.rememberSaveable(arrayOf<Any?>(noteId), accountDialogInit as BeforeChangeListener, composer, 48) as MutableStateHolder
        // These are noteId's bits 7-9, where 256 means noteId changed since the last pass. Every
        // value keyed on noteIdBits == 256 is rebuilt for the new account instead of keeping the
        // previous account's flow or state.
        val noteIdBits = dirty and 0x380
        var appearanceFlow = composer.rememberedValue()
        // The appearance flow is rebuilt for each account.
        if (noteIdBits == 256 || appearanceFlow === empty) {
            val preferenceStore = appComponent.preferenceStore
            appearanceFlow = kotlinx.coroutines.flow.d.a(preferenceStore.preferencesFlow(noteId))
            composer.updateRememberedValue(appearanceFlow)
        }
        val appearanceMode = androidx.lifecycle.compose.a.c(appearanceFlow as StateStream, defaultAppShape(), composer)
        // These are appComponent's bits 1-3, where 4 means the caller reported it changed.
        val appBits = dirty and 0xe
        // The outer or does not short-circuit, so every comparison is evaluated on every pass. The
        // inner || skips the instance comparison only when the caller already reported a change.
        val loadEffectChanged = (noteIdBits == 256) or (appBits == 4 || composer.changedInstance(appComponent))
        var loadEffect = composer.rememberedValue()
        if (loadEffectChanged || loadEffect === empty) {
            loadEffect = `MainActivityKt$NoteListScreen$1$1`(null, noteId, appComponent)
            composer.updateRememberedValue(loadEffect)
        }
        // Restarts the account load whenever noteId changes.
        Closeables.launchedEffect(loadEffect as ComposableFunction2, composer, noteId)
        var appearanceDialogInit = composer.rememberedValue()
        if (appearanceDialogInit === empty) {
            appearanceDialogInit = SaveableStateFactory(25.toByte())
            composer.updateRememberedValue(appearanceDialogInit)
        }
        val appearanceDialogVisible = Saveables.rememberSaveable(arrayOf<Any?>(noteId), appearanceDialogInit as BeforeChangeListener, composer, 48) as MutableStateHolder
        var diagnosticsDialogInit = composer.rememberedValue()
        if (diagnosticsDialogInit === empty) {
            diagnosticsDialogInit = SaveableStateFactory(26.toByte())
            composer.updateRememberedValue(diagnosticsDialogInit)
        }
        val diagnosticsDialogVisible = Saveables.rememberSaveable(arrayOf<Any?>(noteId), diagnosticsDialogInit as BeforeChangeListener, composer, 48) as MutableStateHolder
        var diagnosticsReportState = composer.rememberedValue()
        if (noteIdBits == 256 || diagnosticsReportState === empty) {
            diagnosticsReportState = AccountIcons.mutableStateOf(null)
            composer.updateRememberedValue(diagnosticsReportState)
        }
        val diagnosticsReport = diagnosticsReportState as MutableStateHolder
        var aboutDialogInit = composer.rememberedValue()
        if (aboutDialogInit === empty) {
            aboutDialogInit = SaveableStateFactory(27.toByte())
            composer.updateRememberedValue(aboutDialogInit)
        }
        val aboutDialogVisible = Saveables.rememberSaveable(arrayOf<Any?>(noteId), aboutDialogInit as BeforeChangeListener, composer, 48) as MutableStateHolder
        var sortMenuInit = composer.rememberedValue()
        if (sortMenuInit === empty) {
            sortMenuInit = SaveableStateFactory(28.toByte())
            composer.updateRememberedValue(sortMenuInit)
        }
        val sortMenuExpanded = Saveables.rememberSaveable(arrayOf<Any?>(noteId), sortMenuInit as BeforeChangeListener, composer, 48) as MutableStateHolder
        var overflowMenuInit = composer.rememberedValue()
        if (overflowMenuInit === empty) {
            overflowMenuInit = SaveableStateFactory(29.toByte())
            composer.updateRememberedValue(overflowMenuInit)
        }
        val overflowMenuExpanded = Saveables.rememberSaveable(arrayOf<Any?>(noteId), overflowMenuInit as BeforeChangeListener, composer, 48) as MutableStateHolder
        var selectionModeInit = composer.rememberedValue()
        if (selectionModeInit === empty) {
            selectionModeInit = SaveableStateFactory(12.toByte())
            composer.updateRememberedValue(selectionModeInit)
        }
        val selectionMode = Saveables.rememberSaveable(arrayOf<Any?>(noteId), selectionModeInit as BeforeChangeListener, composer, 48) as MutableStateHolder
        var pendingTrashInit = composer.rememberedValue()
        if (pendingTrashInit === empty) {
            pendingTrashInit = SaveableStateFactory(13.toByte())
            composer.updateRememberedValue(pendingTrashInit)
        }
        val notesPendingTrash = Saveables.rememberSaveable(arrayOf<Any?>(noteId), pendingTrashInit as BeforeChangeListener, composer, 48) as MutableStateHolder
        var folderMenuInit = composer.rememberedValue()
        if (folderMenuInit === empty) {
            folderMenuInit = SaveableStateFactory(14.toByte())
            composer.updateRememberedValue(folderMenuInit)
        }
        val folderMenuExpanded = Saveables.rememberSaveable(arrayOf<Any?>(noteId), folderMenuInit as BeforeChangeListener, composer, 48) as MutableStateHolder
        var lastFolderState = composer.rememberedValue()
        if (noteIdBits == 256 || lastFolderState === empty) {
            lastFolderState = AccountIcons.mutableStateOf(appComponent.preferenceStore.storedFolder(noteId))
            composer.updateRememberedValue(lastFolderState)
        }
        val lastFolder = lastFolderState as MutableStateHolder
        var rememberFolderFlow = composer.rememberedValue()
        if (noteIdBits == 256 || rememberFolderFlow === empty) {
            rememberFolderFlow = appComponent.preferenceStore.rememberFolderFlow(noteId)
            composer.updateRememberedValue(rememberFolderFlow)
        }
        val rememberFolderEnabled = androidx.lifecycle.compose.a.c(rememberFolderFlow as StateStream, defaultAppShape(), composer)
        // With remembered folders off, a new default DrawerState is built on each pass instead of
        // reading the stored folder.
        val folderFilter: DrawerState = if (unwrapBooleanValue(rememberFolderEnabled)) {
            getStoredFolder(lastFolder)
        } else {
            DrawerState()
        }
        // The cast throws ClassCastException for any backend that is not a NextcloudBackend.
        val backendMutex = (appComponent.backend as NextcloudBackend).mutex
        val preferenceStore = appComponent.preferenceStore
        val currentFolderInputs = arrayOf<Any?>(noteId)
        val folderFilterChanged = composer.changedInstance(folderFilter)
        var currentFolderInit = composer.rememberedValue()
        // Rebuilt whenever folderFilter is a different instance. The saved value itself is keyed
        // by noteId.
        if (folderFilterChanged || currentFolderInit === empty) {
            currentFolderInit = DispatchTask(folderFilter, 1.toByte())
            composer.updateRememberedValue(currentFolderInit)
        }
        val currentFolder = Saveables.rememberSaveable(currentFolderInputs, currentFolderInit as BeforeChangeListener, composer, 0) as MutableStateHolder
        var searchAllFoldersInit = composer.rememberedValue()
        if (searchAllFoldersInit === empty) {
            searchAllFoldersInit = SaveableStateFactory(15.toByte())
            composer.updateRememberedValue(searchAllFoldersInit)
        }
        val searchAllFolders = Saveables.rememberSaveable(arrayOf<Any?>(noteId), searchAllFoldersInit as BeforeChangeListener, composer, 48) as MutableStateHolder
        val initialDrawerValue = DrawerValue.Closed
        val drawerState = NavigationDrawers.rememberDrawer(composer)
        var selectedNotesInit = composer.rememberedValue()
        if (selectedNotesInit === empty) {
            selectedNotesInit = SaveableStateFactory(16.toByte())
            composer.updateRememberedValue(selectedNotesInit)
        }
        val selectedNotes = Saveables.rememberSaveable(arrayOf<Any?>(noteId), selectedNotesInit as BeforeChangeListener, composer, 48) as MutableStateHolder
        var trashStateValue = composer.rememberedValue()
        val trashHidden = TrashHidden
        // The trash dialog starts hidden for each account, with no selected item and a refresh key
        // of 0.
        if (noteIdBits == 256 || trashStateValue === empty) {
            trashStateValue = AccountIcons.mutableStateOf(trashHidden)
            composer.updateRememberedValue(trashStateValue)
        }
        val trashState = trashStateValue as MutableStateHolder
        var selectedTrashItemState = composer.rememberedValue()
        if (noteIdBits == 256 || selectedTrashItemState === empty) {
            selectedTrashItemState = AccountIcons.mutableStateOf(null)
            composer.updateRememberedValue(selectedTrashItemState)
        }
        val selectedTrashItem = selectedTrashItemState as MutableStateHolder
        var trashRefreshKeyValue = composer.rememberedValue()
        if (noteIdBits == 256 || trashRefreshKeyValue === empty) {
            trashRefreshKeyValue = IntStateHolder(0)
            composer.updateRememberedValue(trashRefreshKeyValue)
        }
        val trashRefreshKey = trashRefreshKeyValue as LinkPreview
        var foldersFlow = composer.rememberedValue()
        if (noteIdBits == 256 || foldersFlow === empty) {
            foldersFlow = appComponent.noteRepository.foldersFlow(noteId)
            composer.updateRememberedValue(foldersFlow)
        }
        // Starts as null and stays null until the folders flow first emits.
        val folders = androidx.lifecycle.compose.a.a(foldersFlow as ValueStream, null, defaultAppShape(), composer, 48, 6)
        // Searching all folders drops the folder filter while a query is typed.
        val queryFolder: DrawerState? = if (unwrapBooleanValue(rememberFolderEnabled) && searchAllFolders.value as Boolean
            && !StringUtil.isBlank(searchQuery.value as String)
        ) {
            null
        } else {
            folderFilter
        }
        val queryText = searchQuery.value as String
        val scopeValue = searchScope.value as NoteSearchScope
        val orderValue = searchOrder.value as NoteSortOrder
        // Scope and order are compared by ordinal. The notes query is rebuilt only when the
        // account, query text, scope, order or effective folder changes.
        val notesQueryChanged = (noteIdBits == 256) or composer.changed(queryText) or composer.changed(scopeValue.ordinal) or
            composer.changed(orderValue.ordinal) or composer.changed(queryFolder)
        var notesFlow = composer.rememberedValue()
        // This list also serves as the fallback for the folder tree below when folders have not
        // been emitted yet.
        var fallbackItems: Iterable<*> = emptyList<Any?>()
        if (notesQueryChanged || notesFlow === empty) {
            // A blank noteId queries nothing and yields a constant stream over the empty list.
            notesFlow = if (StringUtil.isBlank(noteId)) {
                ConstantStream(fallbackItems, 0.toByte())
            } else {
                appComponent.noteRepository.searchNotes(
                    noteId, searchQuery.value as String, searchScope.value as NoteSearchScope,
                    searchOrder.value as NoteSortOrder, queryFolder,
                )
            }
            composer.updateRememberedValue(notesFlow)
        }
        val notes = androidx.lifecycle.compose.a.a(notesFlow as ValueStream, null, defaultAppShape(), composer, 48, 6)
        val accountStatus = getAccountStatusMap(
            androidx.lifecycle.compose.a.c(appComponent.accountStatuses, defaultAppShape(), composer),
        )[noteId] as AccountStatus?
        val currentAccountStatus = accountStatus ?: DefaultAccountStatus
        // This throws NoSuchElementException when no account has an id equal to noteId, so noteId
        // must come from accounts.
        val account = accounts.first { it.id == noteId }
        var scopeValueHolder = composer.rememberedValue()
        if (scopeValueHolder === empty) {
            scopeValueHolder = Closeables.createScope(defaultAppShape(), composer)
            composer.updateRememberedValue(scopeValueHolder)
        }
        val scope = scopeValueHolder as ContextHolder
        val focusController = composer.consume(LocalError.focusManagerLocal) as FocusController
        val context = composer.consume(LocalNotProvided.localContext) as Context
        val keyboardController = composer.consume(LocalError.keyboardControllerLocal) as KeyboardController
        val trashLoadFailedMessage = StringResources.stringResource(R.string.trash_load_failed, composer)
        val trashRestoreFailedMessage = StringResources.stringResource(R.string.trash_restore_failed, composer)
        val hideKeyboardChanged = composer.changed(keyboardController) or composer.changedInstance(focusController)
        var hideKeyboardValue = composer.rememberedValue()
        if (hideKeyboardChanged || hideKeyboardValue === empty) {
            hideKeyboardValue = SwitchTask(keyboardController, focusController, isSearchActive, 12.toByte())
            composer.updateRememberedValue(hideKeyboardValue)
        }
        val hideKeyboard = hideKeyboardValue as BeforeChangeListener
        val selectionEmpty = getSelection(selectedNotes).isEmpty()
        val hasSelection = !selectionEmpty
        val showNotePreview = androidx.lifecycle.compose.a.c(preferenceStore.showNotePreviewFlow, defaultAppShape(), composer)
        val showModifiedDate = androidx.lifecycle.compose.a.c(preferenceStore.showModifiedDateFlow, defaultAppShape(), composer)
        val showFolderCounts = androidx.lifecycle.compose.a.c(preferenceStore.showFolderCountsFlow, defaultAppShape(), composer)
        val compactList = androidx.lifecycle.compose.a.c(preferenceStore.compactListFlow, defaultAppShape(), composer)
        val noteExtension = androidx.lifecycle.compose.a.c(preferenceStore.noteExtensionFlow, defaultAppShape(), composer)
        val confirmTrash = androidx.lifecycle.compose.a.c(preferenceStore.confirmTrashFlow, defaultAppShape(), composer)
        val autoSync = androidx.lifecycle.compose.a.c(preferenceStore.autoSyncFlow, defaultAppShape(), composer)
        var newNoteDialogInit = composer.rememberedValue()
        if (newNoteDialogInit === empty) {
            newNoteDialogInit = SaveableStateFactory(17.toByte())
            composer.updateRememberedValue(newNoteDialogInit)
        }
        val newNoteDialogVisible = Saveables.rememberSaveable(arrayOf<Any?>(noteId), newNoteDialogInit as BeforeChangeListener, composer, 48) as MutableStateHolder
        var newNoteNameInit = composer.rememberedValue()
        if (newNoteNameInit === empty) {
            newNoteNameInit = SaveableStateFactory(18.toByte())
            composer.updateRememberedValue(newNoteNameInit)
        }
        val newNoteName = Saveables.rememberSaveable(arrayOf<Any?>(noteId), newNoteNameInit as BeforeChangeListener, composer, 48) as MutableStateHolder
        val accentColor = androidx.lifecycle.compose.a.c(preferenceStore.accentColorFlow, defaultAppShape(), composer)
        val accentArgb = (accentColor.value as AccentColor).argb
        val customAccent: Color2? = if (accentArgb != null) {
            val color = SizeUtils.colorFromArgb(accentArgb.toInt())
            Color2(color)
        } else {
            null
        }
        val accent: Long
        // Without a custom accent, the primary color of the current color scheme is used. Each
        // branch has its own group key because only this branch reads the composition local.
        if (customAccent == null) {
            composer.startReplaceGroup(-1825705644)
            accent = (composer.consume(ColorSchemeLocals.colorScheme) as AppColorScheme).primary
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1825707690)
            composer.endReplaceGroup()
            accent = customAccent.value
        }
        val containerArgb = (accentColor.value as AccentColor).argb
        // The container and content colors are derived from the same argb. Both stay null when no
        // custom accent is set.
        val containerColor: Color2? = if (containerArgb != null) {
            val color = SizeUtils.colorFromArgb(ListConstants.containerColorFor(containerArgb.toInt()))
            Color2(color)
        } else {
            null
        }
        val contentArgb = (accentColor.value as AccentColor).argb
        val contentColor: Color2? = if (contentArgb != null) {
            val color = SizeUtils.colorFromArgb(ListConstants.contentColorFor(contentArgb.toInt()))
            Color2(color)
        } else {
            null
        }
        MenuIcons.applyAccentColor((accentColor.value as AccentColor).argb, composer, 0)
        var folderOptionsFlow = composer.rememberedValue()
        if (noteIdBits == 256 || folderOptionsFlow === empty) {
            folderOptionsFlow = kotlinx.coroutines.flow.d.a(preferenceStore.folderOptionsFlow(noteId))
            composer.updateRememberedValue(folderOptionsFlow)
        }
        val folderOptions = androidx.lifecycle.compose.a.c(folderOptionsFlow as StateStream, defaultAppShape(), composer)
        var syncOptionsFlow = composer.rememberedValue()
        if (noteIdBits == 256 || syncOptionsFlow === empty) {
            syncOptionsFlow = preferenceStore.syncOptionsFlow(noteId)
            composer.updateRememberedValue(syncOptionsFlow)
        }
        val syncOptions = androidx.lifecycle.compose.a.c(syncOptionsFlow as StateStream, defaultAppShape(), composer)
        // The folder tree is rebuilt whenever the folder list changes.
        val folderTreeChanged = composer.changed(folders.value as List<*>?) or composer.changed(true)
        var folderTreeValue = composer.rememberedValue()
        if (folderTreeChanged || folderTreeValue === empty) {
            // When folders are still null, the tree is built from the empty fallback list, so the
            // drawer gets an empty tree instead of a failure.
            val folderItems = folders.value as List<*>?
            if (folderItems != null) {
                fallbackItems = folderItems
            }
            val keys = ArrayList<Any?>(ListUtils.collectionSize(fallbackItems))
            for (item in fallbackItems) {
                keys.add((item as NoteData).key())
            }
            folderTreeValue = EscapeChecker.buildFolderTree(keys)
            composer.updateRememberedValue(folderTreeValue)
        }
        val folderTree = folderTreeValue as NoteFolderTree
        var tagIndexFlow = composer.rememberedValue()
        if (noteIdBits == 256 || tagIndexFlow === empty) {
            tagIndexFlow = appComponent.tagIndexFlow(noteId)
            composer.updateRememberedValue(tagIndexFlow)
        }
        // NoteTagIndex() serves as the value until the tag index flow emits.
        val tagIndex = androidx.lifecycle.compose.a.a(tagIndexFlow as ValueStream, NoteTagIndex(), defaultAppShape(), composer, 0, 6)
        var selectedTagsInit = composer.rememberedValue()
        if (selectedTagsInit === empty) {
            selectedTagsInit = SaveableStateFactory(20.toByte())
            composer.updateRememberedValue(selectedTagsInit)
        }
        val selectedTags = Saveables.rememberSaveable(arrayOf<Any?>(noteId), selectedTagsInit as BeforeChangeListener, composer, 48) as MutableStateHolder
        var tagFilterDialogInit = composer.rememberedValue()
        if (tagFilterDialogInit === empty) {
            tagFilterDialogInit = SaveableStateFactory(21.toByte())
            composer.updateRememberedValue(tagFilterDialogInit)
        }
        val tagFilterDialogVisible = Saveables.rememberSaveable(arrayOf<Any?>(noteId), tagFilterDialogInit as BeforeChangeListener, composer, 48) as MutableStateHolder
        val currentTagIndex = getPlayerInfoState(tagIndex)
        val currentSelectedTags = selectedTags.value as List<*>
        val matchingTagsChanged = composer.changed(currentTagIndex) or composer.changed(currentSelectedTags)
        var matchingTagIdsValue = composer.rememberedValue()
        if (matchingTagsChanged || matchingTagIdsValue === empty) {
            // Tag entries whose joined path is one of the selected tags.
            val entries = TreeOpApplier.flatten(getPlayerInfoState(tagIndex).tagTree)
            val matches = ArrayList<Any?>()
            for (entry in entries) {
                val tagPath = (entry as Pair<*, *>).second as List<*>
                val wanted = selectedTags.value as List<*>
                if (wanted.contains(kotlin.collections.a.p0(tagPath, "\u001f", null, null, TagKey(3.toByte()), 30))) {
                    matches.add(entry)
                }
            }
            // The LinkedHashSet drops a repeated id when several tag entries share one, and keeps
            // first-seen order.
            val ids: MutableCollection<Any?> = LinkedHashSet()
            val count = matches.size
            var index = 0
            while (index < count) {
                val match = matches[index]
                index++
                ids.add(((match as Pair<*, *>).first as TitledItem).id)
            }
            composer.updateRememberedValue(ids)
            matchingTagIdsValue = ids
        }
        val matchingTagIds = matchingTagIdsValue as Set<Any?>
        // Filtering needs both a non-empty tag selection and an AVAILABLE index. While the index
        // is in any other state, all notes are listed even though tags are selected.
        val filterByTags = !(selectedTags.value as List<*>).isEmpty() &&
            getPlayerInfoState(tagIndex).availability == NoteTagAvailability.AVAILABLE
        val currentNotes = notes.value as List<*>?
        val notesTagIndex = getPlayerInfoState(tagIndex)
        val visibleNotesChanged = composer.changed(currentNotes) or composer.changed(notesTagIndex) or
            composer.changed(matchingTagIds) or composer.changed(filterByTags)
        var visibleNotesValue = composer.rememberedValue()
        if (visibleNotesChanged || visibleNotesValue === empty) {
            val allNotes = notes.value as List<*>?
            if (allNotes != null) {
                val filtered = ArrayList<Any?>()
                visibleNotesValue = filtered
                for (item in allNotes) {
                    val note = item as NoteData
                    if (filterByTags) {
                        val tagsByNote = getPlayerInfoState(tagIndex).tagsByNote
                        var accountKey = note.accountId
                        val path = note.path
                        val sourceAccountId = note.sourceAccountId
                        var sourcePath = note.sourcePath
                        // The lookup key prefers the source account and source path, each falling
                        // back to the note's own when null. For example, with sourceAccountId =
                        // null and sourcePath = null the key is built from (accountId, path).
                        if (sourceAccountId != null) {
                            accountKey = sourceAccountId
                        }
                        if (sourcePath == null) {
                            sourcePath = path
                        }
                        // A note missing from the index counts as having no tags, so it is hidden
                        // whenever at least one tag id must match.
                        var noteTags = tagsByNote[NoteTagKey(accountKey, StringUtil.trim(sourcePath, '/'))] as Set<Any?>?
                        if (noteTags == null) {
                            noteTags = emptySet()
                        }
                        // A note must carry every matching tag id. If no selected tag resolves to
                        // an entry, matchingTagIds is empty and containsAll lets every note
                        // through.
                        if (!noteTags.containsAll(matchingTagIds)) {
                            continue
                        }
                    }
                    filtered.add(item)
                }
            } else {
                // Null notes stay null instead of becoming an empty list, so "not loaded yet" and
                // "no results" remain distinct.
                visibleNotesValue = null
            }
            composer.updateRememberedValue(visibleNotesValue)
        }
        val visibleNotes = visibleNotesValue as List<*>?
        composer.startMovableGroup(-1825643337, noteId)
        val listState = ListStates.rememberListState(0, 3, composer)
        composer.endMovableGroup()
        var scrollToTopState = composer.rememberedValue()
        if (noteIdBits == 256 || scrollToTopState === empty) {
            // Starts true again for every account, so the scroll effect can act once on that
            // account's list.
            scrollToTopState = AccountIcons.mutableStateOf(true)
            composer.updateRememberedValue(scrollToTopState)
        }
        val scrollToTopPending = scrollToTopState as MutableStateHolder
        val scrollEffectChanged = composer.changed(scrollToTopPending) or composer.changed(listState)
        var scrollEffect = composer.rememberedValue()
        if (scrollEffectChanged || scrollEffect === empty) {
            scrollEffect = `MainActivityKt$NoteListScreen$2$1`(listState, scrollToTopPending, null)
            composer.updateRememberedValue(scrollEffect)
        }
        // Restarts whenever the account, the list state or the visible list changes.
        Closeables.launchedEffectKeyed(noteId, listState, visibleNotes, scrollEffect as ComposableFunction2, composer)
        // 0x70000000 selects onOpenDiagnostics' slot (bits 28-30), and 0x20000000 means it
        // changed. The action wraps onOpenDiagnostics with noteId and the current folder filter,
        // so it is rebuilt when any of the three changes.
        val openNoteChanged = ((dirty and 0x70000000) == 536870912) or (noteIdBits == 256) or composer.changedInstance(folderFilter)
        var openNoteValue = composer.rememberedValue()
        if (openNoteChanged || openNoteValue === empty) {
            openNoteValue = NoteActionCallback(onOpenDiagnostics, noteId, folderFilter, 12.toByte())
            composer.updateRememberedValue(openNoteValue)
        }
        val openNoteAction = openNoteValue as Filter
        val createNoteInputsChanged = composer.changed(searchQuery) or composer.changed(noteExtension) or composer.changed(newNoteName)
        val createNoteChanged = (appBits == 4 || composer.changedInstance(appComponent)) or createNoteInputsChanged or
            composer.changed(newNoteDialogVisible) or composer.changed(openNoteAction)
        var createNoteValue = composer.rememberedValue()
        if (createNoteChanged || createNoteValue === empty) {
            createNoteValue = NewNoteAction(appComponent, openNoteAction, searchQuery, noteExtension, newNoteName, newNoteDialogVisible)
            composer.updateRememberedValue(createNoteValue)
        }
        val createNote = createNoteValue as BeforeChangeListener
        val syncEffectChanged = (appBits == 4 || composer.changedInstance(appComponent)) or (noteIdBits == 256)
        var syncEffect = composer.rememberedValue()
        if (syncEffectChanged || syncEffect === empty) {
            syncEffect = `MainActivityKt$NoteListScreen$3$1`(null, noteId, appComponent)
            composer.updateRememberedValue(syncEffect)
        }
        // The sync effect is also keyed by noteId, so it restarts for each account.
        Closeables.launchedEffect(syncEffect as ComposableFunction2, composer, noteId)
        val selectFolderChanged = composer.changed(lastFolder) or (appBits == 4 || composer.changedInstance(appComponent)) or (noteIdBits == 256)
        var selectFolderValue = composer.rememberedValue()
        if (selectFolderChanged || selectFolderValue === empty) {
            selectFolderValue = SaveFolderScopeAction(appComponent, noteId, lastFolder, 0.toByte())
            composer.updateRememberedValue(selectFolderValue)
        }
        val selectFolder = selectFolderValue as Filter
        val folderList = folders.value as List<*>?
        val folderEffectChanged = composer.changed(folders) or composer.changed(rememberFolderEnabled) or
            composer.changedInstance(folderTree) or composer.changedInstance(folderFilter) or composer.changed(selectFolder)
        var folderEffect = composer.rememberedValue()
        if (folderEffectChanged || folderEffect === empty) {
            folderEffect = `MainActivityKt$NoteListScreen$4$1`(folderTree, folderFilter, selectFolder, folders, rememberFolderEnabled, null)
            composer.updateRememberedValue(folderEffect)
        }
        Closeables.launchedEffectKeyed(folderList, folderTree, folderFilter, folderEffect as ComposableFunction2, composer)
        val tagEffectKey = getPlayerInfoState(tagIndex)
        val tagEffectChanged = composer.changed(tagIndex) or composer.changed(selectedTags)
        var tagEffect = composer.rememberedValue()
        if (tagEffectChanged || tagEffect === empty) {
            tagEffect = `MainActivityKt$NoteListScreen$5$1`(tagIndex, selectedTags, null)
            composer.updateRememberedValue(tagEffect)
        }
        // Restarts whenever the current tag index value changes.
        Closeables.launchedEffect(tagEffect as ComposableFunction2, composer, tagEffectKey)
        val selectionEffectChanged = composer.changedInstance(visibleNotes) or composer.changed(selectedNotes)
        var selectionEffect = composer.rememberedValue()
        if (selectionEffectChanged || selectionEffect === empty) {
            selectionEffect = `MainActivityKt$NoteListScreen$6$1`(visibleNotes, selectedNotes, null)
            composer.updateRememberedValue(selectionEffect)
        }
        // Restarts with each new visible list.
        Closeables.launchedEffect(selectionEffect as ComposableFunction2, composer, visibleNotes)
        val clearSelectionChanged = composer.changed(selectionMode) or composer.changed(selectedNotes)
        var clearSelection = composer.rememberedValue()
        if (clearSelectionChanged || clearSelection === empty) {
            clearSelection = SortStateReset(selectionMode, selectedNotes, 14.toByte())
            composer.updateRememberedValue(clearSelection)
        }
        // Enabled only while at least one note is selected.
        MenuIcons.backHandler(hasSelection, clearSelection as BeforeChangeListener, composer, 0)
        // Also requires an empty selection, so that with notes selected, back clears the selection
        // instead of closing search.
        val closeSearchEnabled = isSearchActive.value as Boolean && selectionEmpty
        val hideKeyboardActionChanged = composer.changed(hideKeyboard)
        var closeSearch = composer.rememberedValue()
        if (hideKeyboardActionChanged || closeSearch === empty) {
            closeSearch = CallbackWrapper(hideKeyboard, 3.toByte())
            composer.updateRememberedValue(closeSearch)
        }
        MenuIcons.backHandler(closeSearchEnabled, closeSearch as BeforeChangeListener, composer, 0)
        val drawerOpen = drawerState.c()
        val closeDrawerChanged = composer.changedInstance(scope) or composer.changed(drawerState)
        var closeDrawer = composer.rememberedValue()
        if (closeDrawerChanged || closeDrawer === empty) {
            closeDrawer = DrawerCloseAction(scope, drawerState, 0.toByte())
            composer.updateRememberedValue(closeDrawer)
        }
        // Enabled by the drawerState check that also gates drawer gestures below.
        MenuIcons.backHandler(drawerOpen, closeDrawer as BeforeChangeListener, composer, 0)
        // Drawer gestures need remembered folders to be enabled as well as that drawerState check.
        val drawerGesturesEnabled = unwrapBooleanValue(rememberFolderEnabled) && drawerState.c()
        NavigationDrawers.modalDrawer(
            ObjectEquality.rememberComposableLambda(
                2093104710,
                ComposeContentLambda3(account, folderTree, folderFilter, currentFolder, selectFolder, scope, drawerState),
                composer,
            ),
            null, drawerState, drawerGesturesEnabled, 0L,
            ObjectEquality.rememberComposableLambda(
                -1587342901,
                NoteListScreenContent(
                    accent, containerColor, folderFilter, account, contentColor, hasSelection, searchQuery, searchScope,
                    searchAllFolders, selectedNotes, rememberFolderEnabled, isSearchActive, hideKeyboard, sortMenuExpanded,
                    appComponent, accounts, onOpenSettings, onOpenSearch, noteId, onOpenAccount, scope, drawerState,
                    selectionMode, notesPendingTrash, overflowMenuExpanded, folderMenuExpanded, tagFilterDialogVisible,
                    context, onOpenOrganizeCategory, accountDialogVisible, trashRefreshKey, trashState, folders,
                    trashLoadFailedMessage, settingsDialogVisible, aboutDialogVisible, searchOrder, tagIndex, selectedTags,
                    appearanceMode, accentColor, createNote, showFolderCounts, scrollToTopPending, currentAccountStatus,
                    onOpenNote, listState, selected, visibleNotes, filterByTags, folderOptions, showNotePreview,
                    compactList, showModifiedDate, content,
                ),
                composer,
            ),
            composer, 196614,
        )
        if (isTagFilterDialogVisible(tagFilterDialogVisible)) {
            composer.startReplaceGroup(-718260150)
            val dialogTagIndex = getPlayerInfoState(tagIndex)
            val dialogTags = selectedTags.value as List<*>
            val tagsStateChanged = composer.changed(selectedTags)
            var onTagsChange = composer.rememberedValue()
            if (tagsStateChanged || onTagsChange === empty) {
                onTagsChange = StateUpdater(selectedTags, 17.toByte())
                composer.updateRememberedValue(onTagsChange)
            }
            val updateTags = onTagsChange as Filter
            val dialogStateChanged = composer.changed(tagFilterDialogVisible)
            var onDismiss = composer.rememberedValue()
            if (dialogStateChanged || onDismiss === empty) {
                onDismiss = StateSetter(tagFilterDialogVisible, 16.toByte())
                composer.updateRememberedValue(onDismiss)
            }
            SearchIcons.tagFilterDialog(dialogTagIndex, dialogTags, updateTags, onDismiss as BeforeChangeListener, composer, 0)
            composer.endReplaceGroup()
        } else {
            // Each branch opens its own group with a distinct key, even when empty. Values
            // remembered inside one branch are then never matched against the other's, and the
            // remembered values that follow stay aligned.
            composer.startReplaceGroup(-718065067)
            composer.endReplaceGroup()
        }
        if (isNewNoteDialogVisible(newNoteDialogVisible)) {
            composer.startReplaceGroup(-718031990)
            val name = getNewNoteName(newNoteName)
            val nameStateChanged = composer.changed(newNoteName)
            var onNameChange = composer.rememberedValue()
            if (nameStateChanged || onNameChange === empty) {
                onNameChange = StateUpdater(newNoteName, 18.toByte())
                composer.updateRememberedValue(onNameChange)
            }
            val updateName = onNameChange as Filter
            val dialogStateChanged = composer.changed(newNoteDialogVisible)
            var onDismiss = composer.rememberedValue()
            if (dialogStateChanged || onDismiss === empty) {
                onDismiss = StateSetter(newNoteDialogVisible, 17.toByte())
                composer.updateRememberedValue(onDismiss)
            }
            val dismissDialog = onDismiss as BeforeChangeListener
            val confirmChanged = composer.changed(newNoteDialogVisible) or composer.changed(openNoteAction) or composer.changed(newNoteName)
            var onConfirm = composer.rememberedValue()
            if (confirmChanged || onConfirm === empty) {
                onConfirm = SwitchTask(openNoteAction, newNoteDialogVisible, newNoteName, 13.toByte())
                composer.updateRememberedValue(onConfirm)
            }
            newNoteNameDialog(name, updateName, dismissDialog, onConfirm as BeforeChangeListener, composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-717744651)
            composer.endReplaceGroup()
        }
        if (getExpandedState(accountDialogVisible)) {
            composer.startReplaceGroup(-717715821)
            val dialogStateChanged = composer.changed(accountDialogVisible)
            var onDismiss = composer.rememberedValue()
            if (dialogStateChanged || onDismiss === empty) {
                onDismiss = StateSetter(accountDialogVisible, 18.toByte())
                composer.updateRememberedValue(onDismiss)
            }
            // 8 or appBits forwards appComponent's changed bits to the dialog.
            accountDialog(appComponent, account, onDismiss as BeforeChangeListener, null, composer, 8 or appBits, 8)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-717621643)
            composer.endReplaceGroup()
        }
        val settingsVisible = getEnabledState(settingsDialogVisible)
        val modifierBase = IconCatalog
        if (settingsVisible) {
            composer.startReplaceGroup(-717337745)
            val dialogModifier = ModifierUtils.testTag(modifierBase, "settings-dialog")
            val dialogStateChanged = composer.changed(settingsDialogVisible)
            var onDismiss = composer.rememberedValue()
            if (dialogStateChanged || onDismiss === empty) {
                onDismiss = StateSetter(settingsDialogVisible, 19.toByte())
                composer.updateRememberedValue(onDismiss)
            }
            ArrayUtils.alertDialog(
                onDismiss as BeforeChangeListener,
                ObjectEquality.rememberComposableLambda(-1131428191, SettingsLambda(settingsDialogVisible, 17.toByte()), composer),
                dialogModifier, null, null, ComposableSingletons.settingsDialogTitle,
                ObjectEquality.rememberComposableLambda(
                    1011469542,
                    SettingsDialogContent(
                        appComponent, noteId, settingsDialogVisible, appearanceDialogVisible, diagnosticsReport,
                        diagnosticsDialogVisible, showNotePreview, rememberFolderEnabled, folderOptions, compactList,
                        showModifiedDate, showFolderCounts, noteExtension, confirmTrash, autoSync, syncOptions,
                    ),
                    composer,
                ),
                null, 0L, 0L, 0L, 0L, null, composer, 1769904, 16280,
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-709545771)
            composer.endReplaceGroup()
        }
        if (getBooleanState(appearanceDialogVisible)) {
            composer.startReplaceGroup(-709473789)
            val dialogModifier = ModifierUtils.testTag(modifierBase, "appearance-dialog")
            val dialogStateChanged = composer.changed(appearanceDialogVisible)
            var onDismiss = composer.rememberedValue()
            if (dialogStateChanged || onDismiss === empty) {
                onDismiss = StateSetter(appearanceDialogVisible, 20.toByte())
                composer.updateRememberedValue(onDismiss)
            }
            ArrayUtils.alertDialog(
                onDismiss as BeforeChangeListener,
                ObjectEquality.rememberComposableLambda(892071360, SettingsLambda(appearanceDialogVisible, 18.toByte()), composer),
                dialogModifier,
                ObjectEquality.rememberComposableLambda(890236994, DialogContentLambda(appComponent, 24.toByte()), composer),
                ComposableSingletons.appearanceDialogIcon, ComposableSingletons.appearanceDialogTitle,
                ObjectEquality.rememberComposableLambda(-1259998203, AppearanceDialogContent(appComponent, accentColor), composer),
                null, 0L, 0L, 0L, 0L, null, composer, 1797552, 16256,
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-708312715)
            composer.endReplaceGroup()
        }
        if (diagnosticsDialogVisible.value as Boolean) {
            composer.startReplaceGroup(-708150802)
            val dialogContext = composer.consume(LocalNotProvided.localContext) as Context
            val loadFailedMessage = StringResources.stringResource(R.string.diagnostics_load_failed, composer)
            val clearFailedMessage = StringResources.stringResource(R.string.diagnostics_clear_failed, composer)
            val clipLabel = StringResources.stringResource(R.string.diagnostics_clip_label, composer)
            val dialogShown = diagnosticsDialogVisible.value as Boolean
            val loadEffectInputsChanged = composer.changed(diagnosticsReport) or
                (appBits == 4 || composer.changedInstance(appComponent)) or composer.changed(loadFailedMessage)
            var diagnosticsEffect = composer.rememberedValue()
            if (loadEffectInputsChanged || diagnosticsEffect === empty) {
                diagnosticsEffect = `MainActivityKt$NoteListScreen$25$1`(appComponent, loadFailedMessage, diagnosticsReport, null)
                composer.updateRememberedValue(diagnosticsEffect)
            }
            // dialogShown is always true inside this branch. The load therefore starts when the
            // dialog enters composition, is cancelled when it leaves, and runs again the next time
            // it opens.
            Closeables.launchedEffect(diagnosticsEffect as ComposableFunction2, composer, dialogShown)
            val dialogModifier = ModifierUtils.testTag(modifierBase, "diagnostics-dialog")
            val dialogStateChanged = composer.changed(diagnosticsDialogVisible)
            var onDismiss = composer.rememberedValue()
            if (dialogStateChanged || onDismiss === empty) {
                onDismiss = StateSetter(diagnosticsDialogVisible, 21.toByte())
                composer.updateRememberedValue(onDismiss)
            }
            ArrayUtils.alertDialog(
                onDismiss as BeforeChangeListener,
                ObjectEquality.rememberComposableLambda(-1379396385, DiagnosticsCopyButton(diagnosticsReport, dialogContext, clipLabel), composer),
                dialogModifier,
                ObjectEquality.rememberComposableLambda(
                    -1381230751,
                    ComposeContentLambda2(scope, diagnosticsReport, appComponent, clearFailedMessage, diagnosticsDialogVisible),
                    composer,
                ),
                ComposableSingletons.diagnosticsDialogIcon, ComposableSingletons.diagnosticsDialogTitle,
                ObjectEquality.rememberComposableLambda(763501348, SettingsLambda(diagnosticsReport, 0.toByte()), composer),
                null, 0L, 0L, 0L, 0L, null, composer, 1797552, 16256,
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-703931051)
            composer.endReplaceGroup()
        }
        val trashNotes = getPendingTrashNotes(notesPendingTrash)
        if (trashNotes == null) {
            composer.startReplaceGroup(-703863968)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-703863967)
            val dialogModifier = ModifierUtils.testTag(modifierBase, "move-notes-to-trash-dialog")
            val dialogStateChanged = composer.changed(notesPendingTrash)
            var onDismiss = composer.rememberedValue()
            if (dialogStateChanged || onDismiss === empty) {
                onDismiss = StateSetter(notesPendingTrash, 22.toByte())
                composer.updateRememberedValue(onDismiss)
            }
            val dismissDialog = onDismiss as BeforeChangeListener
            val confirmButton = NoteDialogLambda(notesPendingTrash, selectedNotes, scope, appComponent, noteId, trashNotes, 4.toByte())
            ArrayUtils.alertDialog(
                dismissDialog, ObjectEquality.rememberComposableLambda(-1803596618, confirmButton, composer), dialogModifier,
                ObjectEquality.rememberComposableLambda(-1255056396, SettingsLambda(notesPendingTrash, 19.toByte()), composer),
                ComposableSingletons.moveToTrashDialogIcon,
                ObjectEquality.rememberComposableLambda(-706516174, TrashDialogTitle(trashNotes, 1.toByte()), composer),
                ComposableSingletons.moveToTrashDialogText, null, 0L, 0L, 0L, 0L, null, composer,
                1797552, 16256,
            )
            composer.endReplaceGroup()
        }
        if (isAboutVisible(aboutDialogVisible)) {
            composer.startReplaceGroup(-702506260)
            val aboutContext = composer.consume(LocalNotProvided.localContext) as Context
            // Package info is read once while the dialog stays open. Closing drops this group, so
            // reopening reads it again.
            var packageInfoValue = composer.rememberedValue()
            if (packageInfoValue === empty) {
                packageInfoValue = aboutContext.packageManager.getPackageInfo(aboutContext.packageName, 0)
                composer.updateRememberedValue(packageInfoValue)
            }
            val info = packageInfoValue as PackageInfo
            val dialogStateChanged = composer.changed(aboutDialogVisible)
            var onDismiss = composer.rememberedValue()
            if (dialogStateChanged || onDismiss === empty) {
                onDismiss = StateSetter(aboutDialogVisible, 23.toByte())
                composer.updateRememberedValue(onDismiss)
            }
            ArrayUtils.alertDialog(
                onDismiss as BeforeChangeListener,
                ObjectEquality.rememberComposableLambda(644103166, SettingsLambda(aboutDialogVisible, 20.toByte()), composer),
                null, null, ComposableSingletons.aboutDialogIcon, ComposableSingletons.aboutDialogTitle,
                ObjectEquality.rememberComposableLambda(-1507966397, NoteScreenLambda(info, aboutContext, 18.toByte()), composer),
                null, 0L, 0L, 0L, 0L, null, composer, 1794096, 16268,
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-699760683)
            composer.endReplaceGroup()
        }
        // The trash list dialogs are shown only while no trash item is selected. Once one is
        // chosen, the restore dialog below takes over, and the list comes back when
        // selectedTrashItem is null again and trashState still holds the items.
        if ((selectedTrashItem.value as TagModel?) == null) {
            composer.startReplaceGroup(-699691925)
            val state = getTrashState(trashState)
            if (state == trashHidden) {
                composer.startReplaceGroup(-1823684655)
                composer.endReplaceGroup()
            } else if (state == TrashLoading) {
                composer.startReplaceGroup(-1823682981)
                val title = StringResources.stringResource(R.string.remote_trash, composer)
                // Dismissing while loading goes through TrashDismissAction, which receives both
                // the refresh key and the trash state, instead of a plain setter.
                val dismissChanged = composer.changed(trashRefreshKey) or composer.changed(trashState)
                var onDismiss = composer.rememberedValue()
                if (dismissChanged || onDismiss === empty) {
                    onDismiss = TrashDismissAction(trashRefreshKey, trashState, 2.toByte())
                    composer.updateRememberedValue(onDismiss)
                }
                showMessageDialog(title, onDismiss as BeforeChangeListener, composer, 0)
                composer.endReplaceGroup()
            } else if (state is TrashError) {
                composer.startReplaceGroup(-1823674023)
                val title = StringResources.stringResource(R.string.remote_trash, composer)
                val message = state.message
                val dialogStateChanged = composer.changed(trashState)
                var onDismiss = composer.rememberedValue()
                if (dialogStateChanged || onDismiss === empty) {
                    onDismiss = StateSetter(trashState, 24.toByte())
                    composer.updateRememberedValue(onDismiss)
                }
                showConfirmationDialog(title, message, onDismiss as BeforeChangeListener, composer, 0)
                composer.endReplaceGroup()
            } else {
                // The expected states are hidden, loading, error and items. Any other state
                // reports the unmatched branch and leaves the function.
                if (state !is TrashItems) {
                    composer.startReplaceGroup(-1823686025)
                    composer.endReplaceGroup()
                    ErrorReporter.noWhenBranchMatched()
                    return
                }
                composer.startReplaceGroup(-1823666133)
                val items = state.items
                val dialogStateChanged = composer.changed(trashState)
                var onDismiss = composer.rememberedValue()
                if (dialogStateChanged || onDismiss === empty) {
                    onDismiss = StateSetter(trashState, 25.toByte())
                    composer.updateRememberedValue(onDismiss)
                }
                val dismissDialog = onDismiss as BeforeChangeListener
                val itemStateChanged = composer.changed(selectedTrashItem)
                var onItemSelected = composer.rememberedValue()
                if (itemStateChanged || onItemSelected === empty) {
                    onItemSelected = StateUpdater(selectedTrashItem, 19.toByte())
                    composer.updateRememberedValue(onItemSelected)
                }
                ObjectEquality.trashListDialog(items, dismissDialog, onItemSelected as Filter, composer, 0)
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-698876811)
            composer.endReplaceGroup()
        }
        val trashItem = selectedTrashItem.value as TagModel?
        if (trashItem == null) {
            composer.startReplaceGroup(-698796677)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-698796676)
            val dialogStateChanged = composer.changed(selectedTrashItem)
            var onDismiss = composer.rememberedValue()
            if (dialogStateChanged || onDismiss === empty) {
                onDismiss = StateSetter(selectedTrashItem, 26.toByte())
                composer.updateRememberedValue(onDismiss)
            }
            ArrayUtils.alertDialog(
                onDismiss as BeforeChangeListener,
                ObjectEquality.rememberComposableLambda(
                    -1952491238,
                    RestoreTrashContent(
                        scope, trashRefreshKey, selectedTrashItem, trashState, folders, trashItem, noteId,
                        trashRestoreFailedMessage, appComponent,
                    ),
                    composer,
                ),
                null, ObjectEquality.rememberComposableLambda(-1969778788, SettingsLambda(selectedTrashItem, 21.toByte()), composer),
                ComposableSingletons.restoreDialogIcon,
                ObjectEquality.rememberComposableLambda(-1987066338, DialogContentLambda(trashItem, 25.toByte()), composer),
                ComposableSingletons.restoreDialogText, null, 0L, 0L, 0L, 0L, null, composer,
                1797168, 16260,
            )
            composer.endReplaceGroup()
        }
    } else {
        // When every input reads unchanged and the force bit is clear, the body is skipped and the
        // previous output is kept.
        composer.skipToGroupEnd()
    }
    val scopeUpdate = composer.endRestartGroup()
    if (scopeUpdate != null) {
        // On recomposition, the scope calls this function again with the same arguments and the
        // caller's original changed, not the merged dirty.
        scopeUpdate.block = SearchBarContent(
            appComponent, accounts, noteId, selected, onOpenAccount, onOpenSettings, onOpenNote, onOpenSearch,
            onOpenOrganizeCategory, onOpenDiagnostics, content, changed,
        )
    }
}
