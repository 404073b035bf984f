/*
 * Builds the note list settings panel as a function object that the composer invokes with itself
 * and an Int of change flags. It emits one height-bounded, scrollable column node and fills it, in
 * fixed order, with the sync, note list, notes, photos and more sections, separated by dividers.
 * Each toggle, text field or navigation item reads its current value from one of the
 * ObservableState fields and gets a change callback cached in the composer's remembered slots. The
 * callback is rebuilt only when the inputs it captures change. Remembered and changed slots are
 * matched by position, so these calls must run in the same sequence on every pass; the one
 * conditional item sits inside its own replace group.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package org.zalsarel.mobile

import unnamed.AudioIcons
import unnamed.BookmarksFieldTexts
import unnamed.BookmarksPaths
import unnamed.ColumnLayouts
import androidx.compose.runtime.Composer as ComposeContext
import unnamed.ComposeHelpers
import unnamed.ComposerConstants
import unnamed.DeckIcons
import unnamed.Dividers
import unnamed.EmptyModifier
import unnamed.PreferenceWriter2
import unnamed.HorizontalAlignments
import unnamed.ImageShrinkSettings
import unnamed.ImageShrinkSettingsKt
import unnamed.PhotoResolution
import unnamed.InsertDateFormats
import unnamed.ModifierMaterializer
import unnamed.NodeSetters
import unnamed.ObservableState
import unnamed.SettingsComponents
import unnamed.SizeModifiers
import unnamed.StatePairAction
import unnamed.StateTripleAction
import unnamed.StringResources
import unnamed.TextFields
import unnamed.VerticalArrangements
import unnamed.ViewModelAction

/** Scrollable settings column of the note list screen. */
class NoteListSettingsContent(
    val host: ApplicationComponent,
    val currentFolder: String,
    val repository: ObservableState,
    val useSubfoldersState: ObservableState,
    val diagnosticsState: ObservableState,
    val openDiagnosticsState: ObservableState,
    val refreshOnOpenState: ObservableState,
    val showNotePreviewState: ObservableState,
    val useSubfoldersFlag: ObservableState,
    val showCategoryState: ObservableState,
    val compactNoteListState: ObservableState,
    val swipeNoteActionsState: ObservableState,
    val hideCreateButtonState: ObservableState,
    val askForNewNoteNameState: ObservableState,
    val showToolbarLabelsState: ObservableState,
    val removeTrailingSpacesState: ObservableState,
    val bookmarksPathState: ObservableState,
    val noteTitleState: ObservableState,
    val dateFormatsState: ObservableState,
    val imageShrinkState: ObservableState,
    val photoResolutionState: ObservableState,
) : (Any?, Any?) -> Any? {

    /**
     * Casts the first argument to the composer and the second to the change flags without checks,
     * so other argument types throw ClassCastException. It returns Unit whether it renders or
     * skips.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as ComposeContext
        val changed = p2 as Int
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // reports skipping. For example, changed = 2 while skipping goes to skipToGroupEnd, but
        // changed = 0, or any value when the composer is not skipping, renders everything.
        if ((changed and 3) != 2 || !composer.skipping) {
            val modifier = EmptyModifier.INSTANCE
            // heightIn receives 0 and 520 as its bounds, and that result is then wrapped by
            // verticalScroll with a scroll state taken through the composer. The plain modifier
            // base stays separate and is reused for the dividers and the bookmarks field.
            val scrollModifier = ComposeHelpers.verticalScroll(
                SizeModifiers.heightIn(modifier, 0.0f, 520.0f, 1),
                ComposeHelpers.rememberScrollState(composer),
                false,
                true,
            )
            // The measure policy, composition-local map, compound key hash and materialized
            // modifier are computed before the node starts, because all four are written onto the
            // node right after it is created or reused.
            val columnPolicy = ColumnLayouts.columnPolicy(VerticalArrangements.top, HorizontalAlignments.start, composer, 0)
            val keyHash = composer.compoundKeyHash.hashCode()
            val locals = composer.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(composer, scrollModifier)
            // Column node: create it when inserting, otherwise reuse the existing one
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(NodeSetters.nodeFactory)
            } else {
                composer.useNode()
            }
            // These four setters run on both the insert path and the reuse path, so a reused node
            // also picks up the current policy, locals, key hash and modifier. Everything emitted
            // from here until endNode becomes a child of this column.
            SettingsComponents.setNodeProperty(NodeSetters.setMeasurePolicy, composer, columnPolicy)
            SettingsComponents.setNodeProperty(NodeSetters.setLocals, composer, locals)
            SettingsComponents.setNodeProperty(NodeSetters.setKeyHash, composer, keyHash)
            SettingsComponents.setNodeProperty(NodeSetters.setModifier, composer, materialized)

            // The sync section holds a single toggle, followed by the first divider.
            SettingsComponents.SettingsSection(StringResources.stringResource(R.string.settings_section_sync, composer), null, composer, 0)
            val refreshTitle = StringResources.stringResource(R.string.settings_refresh_on_open, composer)
            val refreshDescription = StringResources.stringResource(R.string.settings_refresh_on_open_description, composer)
            val refreshOnOpen = refreshOnOpenState.value as Boolean
            val viewModel = host
            val refreshSettings = viewModel.preferenceStore
            // changedInstance compares the current preference store with the one recorded on the
            // last pass by identity. rememberedValue returns the setter cached in this slot, or
            // EMPTY on the first pass. So the setter is recreated only when the store instance
            // changes or nothing was cached yet, and SettingsToggle receives the same callback
            // object across recompositions. Every toggle below repeats this pattern with its own
            // slot.
            val refreshSettingsChanged = composer.changedInstance(refreshSettings)
            var refreshSetter = composer.rememberedValue()
            val empty = ComposerConstants.EMPTY
            if (refreshSettingsChanged || refreshSetter === empty) {
                // The bound reference captures this exact store instance, which is why the store's
                // identity serves as the cache key.
                refreshSetter = refreshSettings::onRefreshOnOpenChanged
                composer.updateRememberedValue(refreshSetter)
            }
            SettingsComponents.SettingsToggle(
                refreshTitle, refreshOnOpen, refreshSetter as (Boolean) -> Unit, "toggle-refresh-on-open",
                refreshDescription, null, composer, 3072, 32,
            )
            // The same divider call, with the same symmetric padding arguments, separates every
            // pair of sections that follows.
            Dividers.SectionDivider(ComposeHelpers.paddingSymmetric(modifier, 0.0f, 12.0f, 1), 0.0f, 0L, composer, 6, 6)

            SettingsComponents.SettingsSection(StringResources.stringResource(R.string.settings_section_note_list, composer), null, composer, 0)
            val previewTitle = StringResources.stringResource(R.string.settings_show_note_preview, composer)
            val showNotePreview = showNotePreviewState.value as Boolean
            val previewSettings = viewModel.preferenceStore
            val previewSettingsChanged = composer.changedInstance(previewSettings)
            var previewSetter = composer.rememberedValue()
            if (previewSettingsChanged || previewSetter === empty) {
                // The note preview toggle has no description, so it passes null where the other
                // toggles pass their description text.
                previewSetter = ShowNotePreviewFilter(previewSettings)
                composer.updateRememberedValue(previewSetter)
            }
            SettingsComponents.SettingsToggle(
                previewTitle, showNotePreview, previewSetter as (Boolean) -> Unit, "toggle-note-preview",
                null, null, composer, 3072, 48,
            )
            val subfoldersTitle = StringResources.stringResource(R.string.settings_use_subfolders, composer)
            val subfoldersDescription = StringResources.stringResource(R.string.settings_use_subfolders_description, composer)
            // This toggle and the category toggle below are driven by useSubfoldersFlag, not by
            // useSubfoldersState.
            val useSubfolders = useSubfoldersFlag
            val useSubfoldersValue = useSubfolders.value as Boolean
            val viewModelChanged = composer.changedInstance(viewModel)
            val folder = currentFolder
            // Kotlin's or on Booleans does not short-circuit, so changed(folder) runs even when
            // the view model has changed. Each changed call occupies its own slot, and skipping
            // one would shift every slot read after it. The view model is compared by identity and
            // the folder by equality; a change in either rebuilds the setter, because the setter
            // captures both.
            val subfoldersInputsChanged = viewModelChanged or composer.changed(folder)
            var subfoldersSetter = composer.rememberedValue()
            if (subfoldersInputsChanged || subfoldersSetter === empty) {
                // PreferenceWriter2 is built from the view model, the folder and an index. In this
                // method, index 0 is used here, 1 for the category toggle and 2 for the bookmarks
                // path field.
                subfoldersSetter = PreferenceWriter2(viewModel, folder, 0)
                composer.updateRememberedValue(subfoldersSetter)
            }
            SettingsComponents.SettingsToggle(
                subfoldersTitle, useSubfoldersValue, subfoldersSetter as (Boolean) -> Unit, "toggle-use-subfolders",
                subfoldersDescription, null, composer, 3072, 32,
            )
            // The flag is read again instead of reusing useSubfoldersValue. While it is true, the
            // category toggle appears directly under the subfolders toggle. For example, when the
            // flag is false only the subfolders toggle is shown, and an empty group is opened in
            // its place.
            if (useSubfolders.value as Boolean) {
                // The two branches open replace groups with different keys. As a result, the
                // category toggle's changed and remembered slots are added or dropped as one unit
                // when the flag flips, instead of being matched against the slots of the other
                // branch.
                composer.startReplaceGroup(-1083074284)
                val categoryTitle = StringResources.stringResource(R.string.settings_show_category, composer)
                val showCategory = showCategoryState.value as Boolean
                val categoryInputsChanged = composer.changedInstance(viewModel) or composer.changed(folder)
                var categorySetter = composer.rememberedValue()
                if (categoryInputsChanged || categorySetter === empty) {
                    categorySetter = PreferenceWriter2(viewModel, folder, 1)
                    composer.updateRememberedValue(categorySetter)
                }
                SettingsComponents.SettingsToggle(
                    categoryTitle, showCategory, categorySetter as (Boolean) -> Unit, "toggle-category",
                    null, null, composer, 3072, 48,
                )
                composer.endReplaceGroup()
            } else {
                // This empty group keeps the group structure balanced while the category toggle is
                // hidden.
                composer.startReplaceGroup(-1082706221)
                composer.endReplaceGroup()
            }
            val compactTitle = StringResources.stringResource(R.string.settings_compact_note_list, composer)
            val compactDescription = StringResources.stringResource(R.string.settings_compact_note_list_description, composer)
            val compactNoteList = compactNoteListState.value as Boolean
            val compactSettings = viewModel.preferenceStore
            val compactSettingsChanged = composer.changedInstance(compactSettings)
            var compactSetter = composer.rememberedValue()
            if (compactSettingsChanged || compactSetter === empty) {
                // The compact, swipe, hide-create, ask-name and trailing-spaces toggles each wrap
                // the store in their own filter object, cached in their own slot and keyed on the
                // store's identity.
                compactSetter = CompactNoteListFilter(compactSettings)
                composer.updateRememberedValue(compactSetter)
            }
            SettingsComponents.SettingsToggle(
                compactTitle, compactNoteList, compactSetter as (Boolean) -> Unit, "toggle-compact-note-list",
                compactDescription, null, composer, 3072, 32,
            )
            val swipeTitle = StringResources.stringResource(R.string.settings_swipe_note_actions, composer)
            val swipeDescription = StringResources.stringResource(R.string.settings_swipe_note_actions_description, composer)
            val swipeNoteActions = swipeNoteActionsState.value as Boolean
            val swipeSettings = viewModel.preferenceStore
            val swipeSettingsChanged = composer.changedInstance(swipeSettings)
            var swipeSetter = composer.rememberedValue()
            if (swipeSettingsChanged || swipeSetter === empty) {
                swipeSetter = SwipeNoteActionsFilter(swipeSettings)
                composer.updateRememberedValue(swipeSetter)
            }
            SettingsComponents.SettingsToggle(
                swipeTitle, swipeNoteActions, swipeSetter as (Boolean) -> Unit, "toggle-swipe-note-actions",
                swipeDescription, null, composer, 3072, 32,
            )
            val hideCreateTitle = StringResources.stringResource(R.string.settings_hide_create_button, composer)
            val hideCreateDescription = StringResources.stringResource(R.string.settings_hide_create_button_description, composer)
            val hideCreateButton = hideCreateButtonState.value as Boolean
            val hideCreateSettings = viewModel.preferenceStore
            val hideCreateSettingsChanged = composer.changedInstance(hideCreateSettings)
            var hideCreateSetter = composer.rememberedValue()
            if (hideCreateSettingsChanged || hideCreateSetter === empty) {
                hideCreateSetter = HideCreateButtonFilter(hideCreateSettings)
                composer.updateRememberedValue(hideCreateSetter)
            }
            SettingsComponents.SettingsToggle(
                hideCreateTitle, hideCreateButton, hideCreateSetter as (Boolean) -> Unit, "toggle-hide-create-button-on-scroll",
                hideCreateDescription, null, composer, 3072, 32,
            )
            Dividers.SectionDivider(ComposeHelpers.paddingSymmetric(modifier, 0.0f, 12.0f, 1), 0.0f, 0L, composer, 6, 6)

            // The notes section holds two toggles, then the date formats entry, then the bookmarks
            // path field.
            SettingsComponents.SettingsSection(StringResources.stringResource(R.string.settings_section_notes, composer), null, composer, 0)
            val askNameTitle = StringResources.stringResource(R.string.settings_ask_for_new_note_name, composer)
            val askNameDescription = StringResources.stringResource(R.string.settings_ask_for_new_note_name_description, composer)
            val askForNewNoteName = askForNewNoteNameState.value as Boolean
            val askNameSettings = viewModel.preferenceStore
            val askNameSettingsChanged = composer.changedInstance(askNameSettings)
            var askNameSetter = composer.rememberedValue()
            if (askNameSettingsChanged || askNameSetter === empty) {
                askNameSetter = AskForNewNoteNameFilter(askNameSettings)
                composer.updateRememberedValue(askNameSetter)
            }
            SettingsComponents.SettingsToggle(
                askNameTitle, askForNewNoteName, askNameSetter as (Boolean) -> Unit, "toggle-ask-for-new-note-name",
                askNameDescription, null, composer, 3072, 32,
            )
            val toolbarTitle = StringResources.stringResource(R.string.settings_show_toolbar_labels, composer)
            val toolbarDescription = StringResources.stringResource(R.string.settings_show_toolbar_labels_description, composer)
            val showToolbarLabels = showToolbarLabelsState.value as Boolean
            val toolbarSettings = viewModel.preferenceStore
            val toolbarSettingsChanged = composer.changedInstance(toolbarSettings)
            var toolbarSetter = composer.rememberedValue()
            if (toolbarSettingsChanged || toolbarSetter === empty) {
                // Unlike most toggles in this method, this setter is a bound reference to
                // setShowEditorToolbarLabels on the store.
                toolbarSetter = toolbarSettings::setShowEditorToolbarLabels
                composer.updateRememberedValue(toolbarSetter)
            }
            SettingsComponents.SettingsToggle(
                toolbarTitle, showToolbarLabels, toolbarSetter as (Boolean) -> Unit, "toggle-editor-toolbar-labels",
                toolbarDescription, null, composer, 3072, 32,
            )
            val trailingTitle = StringResources.stringResource(R.string.settings_remove_edited_trailing_spaces, composer)
            val trailingDescription = StringResources.stringResource(R.string.settings_remove_edited_trailing_spaces_description, composer)
            val removeTrailingSpaces = removeTrailingSpacesState.value as Boolean
            val trailingSettings = viewModel.preferenceStore
            val trailingSettingsChanged = composer.changedInstance(trailingSettings)
            var trailingSetter = composer.rememberedValue()
            if (trailingSettingsChanged || trailingSetter === empty) {
                trailingSetter = RemoveTrailingSpacesFilter(trailingSettings)
                composer.updateRememberedValue(trailingSetter)
            }
            SettingsComponents.SettingsToggle(
                trailingTitle, removeTrailingSpaces, trailingSetter as (Boolean) -> Unit, "toggle-remove-edited-trailing-spaces",
                trailingDescription, null, composer, 3072, 32,
            )
            val dateFormats = dateFormatsState.value as InsertDateFormats
            val screenState = repository
            // The date formats action is keyed with changed rather than changedInstance, so equal
            // but distinct state objects keep the cached action. It captures repository and
            // noteTitleState and is built as StatePairAction with 22 as its last argument.
            val screenStateChanged = composer.changed(screenState)
            val titleState = noteTitleState
            val dateFormatsInputsChanged = screenStateChanged or composer.changed(titleState)
            var openDateFormats = composer.rememberedValue()
            if (dateFormatsInputsChanged || openDateFormats === empty) {
                openDateFormats = StatePairAction(screenState, titleState, 22)
                composer.updateRememberedValue(openDateFormats)
            }
            // InsertDateFormatsSetting receives the current formats value and the cached
            // no-argument action.
            DateFormatsUi.InsertDateFormatsSetting(dateFormats, openDateFormats as () -> Unit, composer, 0)
            val bookmarksState = bookmarksPathState
            val bookmarksPath = bookmarksState.value as String
            // bookmarksInvalid is true exactly when BookmarksPaths.parse returns null for the
            // current text. The field still displays the raw, unparsed string, so invalid input
            // stays visible while this flag is passed to outlinedTextField.
            val bookmarksInvalid = BookmarksPaths.parse(bookmarksState.value as String) == null
            // The bookmarks field fills the width, gets paddingSides with 8 in its second
            // position, and is tagged bookmarks-path.
            val bookmarksModifier = ComposeHelpers.testTag(
                ComposeHelpers.paddingSides(SizeModifiers.fillMaxWidth(modifier, 1.0f), 0.0f, 8.0f, 0.0f, 0.0f, 13),
                "bookmarks-path",
            )
            // This setter is keyed the same way as the subfolders setter. Every edit of the field
            // reaches the PreferenceWriter2 with index 2 as a String.
            val bookmarksInputsChanged = composer.changedInstance(viewModel) or composer.changed(folder)
            var bookmarksSetter = composer.rememberedValue()
            if (bookmarksInputsChanged || bookmarksSetter === empty) {
                bookmarksSetter = PreferenceWriter2(viewModel, folder, 2)
                composer.updateRememberedValue(bookmarksSetter)
            }
            TextFields.outlinedTextField(
                bookmarksPath, bookmarksSetter as (String) -> Unit, bookmarksModifier, false, null,
                BookmarksFieldTexts.labelContent, null, BookmarksFieldTexts.hintContent, null, null,
                null, bookmarksInvalid,
                null, null, null, true, 0, 0, null, null, composer,
                102236544, 12583296, 8244920,
            )
            Dividers.SectionDivider(ComposeHelpers.paddingSymmetric(modifier, 0.0f, 12.0f, 1), 0.0f, 0L, composer, 6, 6)

            SettingsComponents.SettingsSection(StringResources.stringResource(R.string.settings_section_photos, composer), null, composer, 0)
            // Both current values are read first and then handed together to ShrinkSettings. Their
            // two setters sit in consecutive remembered slots, shrink first and resolution second,
            // and both are keyed on the store's identity.
            val imageShrink = imageShrinkState.value as ImageShrinkSettings
            val photoResolution = photoResolutionState.value as PhotoResolution
            val shrinkSettings = viewModel.preferenceStore
            val shrinkSettingsChanged = composer.changedInstance(shrinkSettings)
            var shrinkSetter = composer.rememberedValue()
            if (shrinkSettingsChanged || shrinkSetter === empty) {
                shrinkSetter = shrinkSettings::onImageShrinkChanged
                composer.updateRememberedValue(shrinkSetter)
            }
            val onShrinkChange = shrinkSetter as (ImageShrinkSettings) -> Unit
            val resolutionSettings = viewModel.preferenceStore
            val resolutionSettingsChanged = composer.changedInstance(resolutionSettings)
            var resolutionSetter = composer.rememberedValue()
            if (resolutionSettingsChanged || resolutionSetter === empty) {
                resolutionSetter = resolutionSettings::onPhotoSizeChanged
                composer.updateRememberedValue(resolutionSetter)
            }
            ImageShrinkSettingsKt.ShrinkSettings(
                imageShrink, photoResolution, onShrinkChange, resolutionSetter as (PhotoResolution) -> Unit, composer, 0,
            )
            Dividers.SectionDivider(ComposeHelpers.paddingSymmetric(modifier, 0.0f, 12.0f, 1), 0.0f, 0L, composer, 6, 6)

            // The more section holds four navigation items: appearance, deck reset, audio reset
            // and diagnostics.
            SettingsComponents.SettingsSection(StringResources.stringResource(R.string.settings_section_more, composer), null, composer, 0)
            val appearanceIcon = SettingsComponents.appearanceIcon()
            val appearanceTitle = StringResources.stringResource(R.string.appearance, composer)
            // The appearance action is keyed by equality on repository and useSubfoldersState. It
            // is built as StatePairAction with 23, the same action type the date formats entry
            // uses with 22.
            val appearanceScreenChanged = composer.changed(screenState)
            val appearanceState = useSubfoldersState
            val appearanceInputsChanged = appearanceScreenChanged or composer.changed(appearanceState)
            var openAppearance = composer.rememberedValue()
            if (appearanceInputsChanged || openAppearance === empty) {
                openAppearance = StatePairAction(screenState, appearanceState, 23)
                composer.updateRememberedValue(openAppearance)
            }
            SettingsComponents.SettingsNavItem(
                appearanceIcon, appearanceTitle, openAppearance as () -> Unit, "open-appearance",
                false, null, composer, 3072, 48,
            )
            val deckIcon = DeckIcons.deckIcon()
            val deckTitle = StringResources.stringResource(R.string.deck_reset_opening, composer)
            // Each reset item caches a ViewModelAction keyed only on the view model's identity: 2
            // for the deck item and 3 for the audio item.
            val deckViewModelChanged = composer.changedInstance(viewModel)
            var resetDeck = composer.rememberedValue()
            if (deckViewModelChanged || resetDeck === empty) {
                resetDeck = ViewModelAction(viewModel, 2)
                composer.updateRememberedValue(resetDeck)
            }
            SettingsComponents.SettingsNavItem(
                deckIcon, deckTitle, resetDeck as () -> Unit, "reset-deck-opening",
                false, null, composer, 27648, 32,
            )
            val audioIcon = AudioIcons.audioIcon()
            val audioTitle = StringResources.stringResource(R.string.audio_reset_opening, composer)
            val audioViewModelChanged = composer.changedInstance(viewModel)
            var resetAudio = composer.rememberedValue()
            if (audioViewModelChanged || resetAudio === empty) {
                resetAudio = ViewModelAction(viewModel, 3)
                composer.updateRememberedValue(resetAudio)
            }
            SettingsComponents.SettingsNavItem(
                audioIcon, audioTitle, resetAudio as () -> Unit, "reset-audio-opening",
                false, null, composer, 27648, 32,
            )
            val diagnosticsIcon = ComposeHelpers.diagnosticsIcon()
            val diagnosticsTitle = StringResources.stringResource(R.string.debug_diagnostics, composer)
            // Three changed calls, joined with or so that every one of them runs, key the
            // diagnostics action on repository, diagnosticsState and openDiagnosticsState. A
            // change in any one of the three rebuilds the StateTripleAction.
            val diagnosticsScreenChanged = composer.changed(screenState)
            val diagnostics = diagnosticsState
            val diagnosticsChanged = diagnosticsScreenChanged or composer.changed(diagnostics)
            val openDiagnostics = openDiagnosticsState
            val diagnosticsInputsChanged = diagnosticsChanged or composer.changed(openDiagnostics)
            var showDiagnostics = composer.rememberedValue()
            if (diagnosticsInputsChanged || showDiagnostics === empty) {
                showDiagnostics = StateTripleAction(screenState, diagnostics, openDiagnostics, 2)
                composer.updateRememberedValue(showDiagnostics)
            }
            SettingsComponents.SettingsNavItem(
                diagnosticsIcon, diagnosticsTitle, showDiagnostics as () -> Unit, "open-diagnostics",
                false, null, composer, 3072, 48,
            )
            // Closes the column started by startReusableNode; every item emitted above is its
            // child.
            composer.endNode()
        } else {
            // Nothing is emitted again; the composer keeps this group's previous content.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
