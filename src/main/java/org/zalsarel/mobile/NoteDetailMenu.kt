/*
 * Builds the items of a note's detail menu inside a column. A text-size control and a load-images
 * toggle always come first. Tag, category, rename, information, share, versions, deck-card, retry
 * and delete items follow, each shown only when its condition holds on the note, its sync state or
 * one of the passed-in State values. invoke reads every input from the constructor fields on each
 * composition that is not skipped. Click handlers only write the MutableState holders, call
 * onOpenVersions, change text size through the preference store or launch a retry, and each is
 * cached in the composer's remember slots.
 */
package org.zalsarel.mobile

import org.zalsarel.mobile.core.NoteTagAvailability
import org.zalsarel.mobile.core.SyncState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import unnamed.NoteMenuSlots as ComposableSingletons
import unnamed.Dividers
import unnamed.ComposableLambdas
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.runtime.State
import unnamed.NoteTagObservation as NoteTagAvailabilityHolder
import kotlinx.coroutines.launch
import unnamed.TextSizeControls
import unnamed.ToolbarButtons

/**
 * Click handler shape used by every menu item, and also by the onOpenVersions and onEditorTools
 * callbacks.
 */
internal typealias Callback = () -> Unit
/**
 * Untyped holders: the code reads them with casts. Its handlers write Booleans to them, except
 * renameNoteTitle, which gets the note title.
 */
internal typealias MutableStateHolder = MutableState<Any?>

/**
 * Serves as a composable column body: Compose calls invoke with the ColumnScope, the Composer and
 * the change bits of the call. note, syncPaused and noteId are fixed per instance, while the State
 * fields are read again on each composition.
 */
class NoteDetailMenu(
    val note: unnamed.Note?,
    val syncPaused: Boolean,
    val editorState: ApplicationComponent,
    val loadImagesState: MutableStateHolder,
    val tagsState: MutableStateHolder,
    val onTagsChanged: MutableStateHolder,
    val categoryState: MutableStateHolder,
    val renameNoteTitle: MutableStateHolder,
    val renameNoteText: MutableStateHolder,
    val renameNoteFile: MutableStateHolder,
    val informationState: MutableStateHolder,
    val onOpenVersions: Callback,
    val deckCardsState: MutableStateHolder,
    val retryTarget: CoroutineScope,
    val noteId: String,
    val onDeleteNote: MutableStateHolder,
    val tagAvailability: State<Any?>,
    val categoriesEnabled: State<Any?>,
    val textSizeState: State<Any?>,
    val deckCardsEnabled: State<Any?>,
    val shareDialogState: MutableStateHolder,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // If the composer is skipping, the body is skipped and skipToGroupEnd keeps what was
        // composed last time.
        if ((changed and 0x11) != 16 || !composer.skipping) {
            val currentNote = note
            // A note counts as mutable only when it exists, is not read-only and its sync state is
            // none of the three excluded states. For example, a writable note in FAILED counts as
            // mutable, but the same note in CONFLICT does not.
            val noteMutable = currentNote != null && !currentNote.readOnly && currentNote.syncState !in arrayOf(
                SyncState.CONFLICT, SyncState.REMOTE_MISSING, SyncState.READ_ONLY_CONFLICT,
            )
            // Tags need only a note and a known availability, not noteMutable, so a read-only note
            // still offers the tags item. The State value must be a NoteTagAvailabilityHolder or
            // the cast throws.
            val tagsAllowed = currentNote != null &&
                (tagAvailability.value as NoteTagAvailabilityHolder).availability != NoteTagAvailability.UNKNOWN
            // Also needs categoriesEnabled, whose value must be a Boolean.
            val categoryAllowed = noteMutable && categoriesEnabled.value as Boolean
            // A note is retryable when it is writable, its sync FAILED and sync is not paused;
            // FAILED with syncPaused true hides the item. FAILED is not among the states
            // noteMutable excludes, so a retryable note is also mutable.
            val retryAllowed = currentNote != null &&
                !currentNote.readOnly &&
                !syncPaused &&
                currentNote.syncState == SyncState.FAILED
            // The value must be a Number; toInt truncates, so a stored 14.9 shows as 14.
            val currentTextSize = (textSizeState.value as Number).toInt()
            // Click handlers are remembered and only rebuilt when one of their inputs changed.
            val decreaseStore = editorState.preferenceStore
            // changedInstance compares the store by identity. rememberedValue returns this call
            // site's slot, which is Composer.Empty on first composition, so the method reference
            // is built once and rebuilt only for a different store object.
            val decreaseChanged = composer.changedInstance(decreaseStore)
            var onDecrease = composer.rememberedValue()
            val empty = Composer.Empty
            if (decreaseChanged || onDecrease === empty) {
                onDecrease = decreaseStore::decreaseNoteTextSize
                composer.updateRememberedValue(onDecrease)
            }
            // The store is read again so that the increase handler gets its own check and slot.
            // These slots must be reached in the same order on every pass.
            val increaseStore = editorState.preferenceStore
            val increaseChanged = composer.changedInstance(increaseStore)
            var onIncrease = composer.rememberedValue()
            if (increaseChanged || onIncrease === empty) {
                onIncrease = increaseStore::increaseNoteTextSize
                composer.updateRememberedValue(onIncrease)
            }
            TextSizeControls.TextSizeControl(
                currentTextSize,
                onDecrease as Callback,
                onIncrease as Callback,
                composer,
                0,
            )
            // Base modifier; each item adds only its own testTag, which UI tests use to find it.
            val modifier = Modifier
            val loadImagesModifier = modifier.testTag("toggle-load-images")
            val loadImagesLabel = ComposableSingletons.loadImagesLabel
            val loadImagesChanged = composer.changed(loadImagesState)
            var onToggleLoadImages = composer.rememberedValue()
            if (loadImagesChanged || onToggleLoadImages === empty) {
                // Flips the stored flag, which must be a Boolean. Unlike the items below, this
                // handler leaves tagsState alone.
                onToggleLoadImages = { loadImagesState.value = !(loadImagesState.value as Boolean) }
                composer.updateRememberedValue(onToggleLoadImages)
            }
            ToolbarButtons.ToolbarButton(
                loadImagesLabel,
                onToggleLoadImages as Callback,
                loadImagesModifier,
                ComposableSingletons.loadImagesIcon,
                ComposableLambdas.rememberComposableLambda(-2063770290, ComposableSingletons.loadImagesSwitch(loadImagesState), composer),
                false,
                null,
                null,
                composer,
                28038,
                480,
            )
            // The first divider appears only when a tags, category or rename item follows.
            // categoryAllowed implies noteMutable, so this amounts to tagsAllowed or noteMutable;
            // a read-only note with UNKNOWN availability gets no divider.
            if (!tagsAllowed && !categoryAllowed && !noteMutable) {
                composer.startReplaceGroup(1592773536)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1472641451)
                Dividers.SectionDivider(null, 0.0f, 0L, composer, 0, 7)
                composer.endReplaceGroup()
            }
            // Each conditional item opens its own replace group, with an empty group on the false
            // branch. This keeps a remembered handler tied to its own item when a condition flips.
            if (tagsAllowed) {
                composer.startReplaceGroup(1592888205)
                val tagsModifier = modifier.testTag("edit-note-tags")
                val tagsLabel = ComposableSingletons.editTagsLabel
                // Every handler from here on first writes false to tagsState, so tagsState is in
                // every change check. The checks use or instead of || so that each changed call
                // runs and records its input, even after an earlier one returned true.
                val tagsChanged = composer.changed(tagsState) or composer.changed(onTagsChanged)
                var onEditTags = composer.rememberedValue()
                if (tagsChanged || onEditTags === empty) {
                    onEditTags = { tagsState.value = false; onTagsChanged.value = true }
                    composer.updateRememberedValue(onEditTags)
                }
                ToolbarButtons.ToolbarButton(
                    tagsLabel,
                    onEditTags as Callback,
                    tagsModifier,
                    ComposableSingletons.editTagsIcon,
                    null,
                    false,
                    null,
                    null,
                    composer,
                    3462,
                    496,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1593682208)
                composer.endReplaceGroup()
            }
            if (categoryAllowed) {
                composer.startReplaceGroup(1593803728)
                val categoryModifier = modifier.testTag("change-note-category")
                val categoryLabel = ComposableSingletons.changeCategoryLabel
                val categoryChanged = composer.changed(tagsState) or composer.changed(categoryState)
                var onChangeCategory = composer.rememberedValue()
                if (categoryChanged || onChangeCategory === empty) {
                    onChangeCategory = { tagsState.value = false; categoryState.value = true }
                    composer.updateRememberedValue(onChangeCategory)
                }
                ToolbarButtons.ToolbarButton(
                    categoryLabel,
                    onChangeCategory as Callback,
                    categoryModifier,
                    ComposableSingletons.changeCategoryIcon,
                    null,
                    false,
                    null,
                    null,
                    composer,
                    3462,
                    496,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1594779360)
                composer.endReplaceGroup()
            }
            // noteMutable already implies a note; the explicit check gives the rename lambda a
            // non-null currentNote.
            if (noteMutable && currentNote != null) {
                composer.startReplaceGroup(1594921557)
                val renameModifier = modifier.testTag("rename-note")
                val renameLabel = ComposableSingletons.renameLabel
                // The note is compared by identity because the lambda reads its title when
                // clicked. A new note object rebuilds the handler so it never reads the title of a
                // replaced note.
                val renameChanged = composer.changed(tagsState) or
                    composer.changed(renameNoteTitle) or
                    composer.changedInstance(currentNote) or
                    composer.changed(renameNoteText) or
                    composer.changed(renameNoteFile)
                var onRename = composer.rememberedValue()
                if (renameChanged || onRename === empty) {
                    // Seeds renameNoteTitle with the note's title, clears renameNoteText, then
                    // sets renameNoteFile true.
                    onRename = { tagsState.value = false; renameNoteTitle.value = currentNote.title; renameNoteText.value = false; renameNoteFile.value = true }
                    composer.updateRememberedValue(onRename)
                }
                ToolbarButtons.ToolbarButton(
                    renameLabel,
                    onRename as Callback,
                    renameModifier,
                    ComposableSingletons.renameIcon,
                    null,
                    false,
                    null,
                    null,
                    composer,
                    3462,
                    496,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1595923136)
                composer.endReplaceGroup()
            }
            // This divider is unconditional. With a null note it still shows, and only the
            // deck-card item can follow it.
            Dividers.SectionDivider(null, 0.0f, 0L, composer, 0, 7)
            // Information and share live in one group, so both appear whenever a note exists,
            // whatever its mutability or sync state.
            if (currentNote != null) {
                composer.startReplaceGroup(1596107648)
                val informationModifier = modifier.testTag("note-information")
                val informationLabel = ComposableSingletons.informationLabel
                val informationChanged = composer.changed(tagsState) or composer.changed(informationState)
                var onShowInformation = composer.rememberedValue()
                if (informationChanged || onShowInformation === empty) {
                    onShowInformation = { tagsState.value = false; informationState.value = true }
                    composer.updateRememberedValue(onShowInformation)
                }
                ToolbarButtons.ToolbarButton(
                    informationLabel,
                    onShowInformation as Callback,
                    informationModifier,
                    ComposableSingletons.informationIcon,
                    null,
                    false,
                    null,
                    null,
                    composer,
                    3462,
                    496,
                )
                // The share item opens the note's share dialog (NoteShareDialog, shown by the screen).
                val shareChanged = composer.changed(tagsState) or composer.changed(shareDialogState)
                var onShare = composer.rememberedValue()
                if (shareChanged || onShare === empty) {
                    onShare = { tagsState.value = false; shareDialogState.value = true }
                    composer.updateRememberedValue(onShare)
                }
                ToolbarButtons.ToolbarButton(ComposableSingletons.shareLabel, onShare as Callback, modifier.testTag("share-note"), ComposableSingletons.shareIcon, null, false, null, null, composer, 3462, 496)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1597067904)
                composer.endReplaceGroup()
            }
            // Versions need a remote id; the safe call treats a null note as having none.
            if (currentNote?.remoteId != null) {
                composer.startReplaceGroup(1597206288)
                val versionsModifier = modifier.testTag("note-versions")
                val versionsLabel = ComposableSingletons.versionsLabel
                val versionsChanged = composer.changed(tagsState) or composer.changed(onOpenVersions)
                var onShowVersions = composer.rememberedValue()
                if (versionsChanged || onShowVersions === empty) {
                    onShowVersions = { tagsState.value = false; onOpenVersions() }
                    composer.updateRememberedValue(onShowVersions)
                }
                ToolbarButtons.ToolbarButton(
                    versionsLabel,
                    onShowVersions as Callback,
                    versionsModifier,
                    ComposableSingletons.versionsIcon,
                    null,
                    false,
                    null,
                    null,
                    composer,
                    3462,
                    496,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1598151168)
                composer.endReplaceGroup()
            }
            // Depends only on deckCardsEnabled, whose value must be a Boolean, so this item can
            // show without a note.
            if (deckCardsEnabled.value as Boolean) {
                composer.startReplaceGroup(1598284220)
                val deckCardsModifier = modifier.testTag("browse-note-deck-cards")
                val deckCardsLabel = ComposableSingletons.deckCardsLabel
                val deckCardsChanged = composer.changed(tagsState) or composer.changed(deckCardsState)
                var onBrowseDeckCards = composer.rememberedValue()
                if (deckCardsChanged || onBrowseDeckCards === empty) {
                    onBrowseDeckCards = { tagsState.value = false; deckCardsState.value = true }
                    composer.updateRememberedValue(onBrowseDeckCards)
                }
                ToolbarButtons.ToolbarButton(
                    deckCardsLabel,
                    onBrowseDeckCards as Callback,
                    deckCardsModifier,
                    ComposableSingletons.deckCardsIcon,
                    null,
                    false,
                    null,
                    null,
                    composer,
                    3462,
                    496,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1599156064)
                composer.endReplaceGroup()
            }
            if (retryAllowed) {
                composer.startReplaceGroup(1599270485)
                val retryModifier = modifier.testTag("retry-note")
                val retryLabel = ComposableSingletons.retryLabel
                // Every value the retry lambda captures is checked, including noteId, which
                // arrives separately from the note.
                val retryChanged = composer.changed(tagsState) or
                    composer.changedInstance(retryTarget) or
                    composer.changedInstance(editorState) or
                    composer.changed(noteId)
                var onRetry = composer.rememberedValue()
                if (retryChanged || onRetry === empty) {
                    // Only starts retryNote in retryTarget and returns at once. The trailing Unit
                    // makes the lambda return Unit rather than the Job from launch.
                    onRetry = { tagsState.value = false; retryTarget.launch { editorState.retryNote(noteId) }; Unit }
                    composer.updateRememberedValue(onRetry)
                }
                ToolbarButtons.ToolbarButton(
                    retryLabel,
                    onRetry as Callback,
                    retryModifier,
                    ComposableSingletons.retryIcon,
                    null,
                    false,
                    null,
                    null,
                    composer,
                    3462,
                    496,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1599995296)
                composer.endReplaceGroup()
            }
            // The delete item and its divider share one group, so neither appears without a note.
            // Unlike rename, delete also shows for read-only or conflicted notes.
            if (currentNote != null) {
                composer.startReplaceGroup(1600095984)
                Dividers.SectionDivider(null, 0.0f, 0L, composer, 0, 7)
                val deleteModifier = modifier.testTag("delete-note")
                val deleteLabel = ComposableSingletons.deleteLabel
                val deleteChanged = composer.changed(tagsState) or composer.changed(onDeleteNote)
                var onDelete = composer.rememberedValue()
                if (deleteChanged || onDelete === empty) {
                    onDelete = { tagsState.value = false; onDeleteNote.value = true }
                    composer.updateRememberedValue(onDelete)
                }
                ToolbarButtons.ToolbarButton(
                    deleteLabel,
                    onDelete as Callback,
                    deleteModifier,
                    ComposableSingletons.deleteIcon,
                    null,
                    false,
                    null,
                    null,
                    composer,
                    3462,
                    496,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1601433696)
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
