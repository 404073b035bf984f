package org.zalsarel.mobile

import org.zalsarel.mobile.core.NoteTagAvailability
import unnamed.Callback
import unnamed.ComposableDefaults
import unnamed.ComposableFunction3
import unnamed.ComposableSingletons
import unnamed.Dividers
import unnamed.Modifier
import unnamed.ModifierUtils
import unnamed.MutableStateHolder
import unnamed.NoteTagAvailabilityHolder
import unnamed.RenameAction
import unnamed.SortStateReset
import unnamed.TextSizeControls
import unnamed.ToolbarButtons
import unnamed.ValueSetter

/**
 * Overflow menu for the note editor. Rename is gated by the caller's canRename flag rather than by
 * the note's sync state. The tools button is always shown.
 */
class NoteEditorMenu(
    val editorState: ApplicationComponent,
    val note: unnamed.NoteItem?,
    val tagsState: MutableStateHolder,
    val onEditTags: MutableStateHolder,
    val canRename: Boolean,
    val renameNoteTitle: MutableStateHolder,
    val renameNoteText: MutableStateHolder,
    val renameNoteFile: MutableStateHolder,
    val informationState: MutableStateHolder,
    val onEditorTools: Callback,
    val textSizeState: MutableStateHolder,
    val tagAvailability: MutableStateHolder,
) : ComposableFunction3 {
    override fun invoke(scope: unnamed.TextBoundaryIterator, composer: unnamed.Composer, changed: Int) {
        // If shouldExecute returns false, the body is skipped and skipToGroupEnd keeps the last
        // composed output.
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val currentTextSize = (textSizeState.getValue() as Number).toInt()
            // Click handlers are remembered and only rebuilt when one of their inputs changed.
            val decreaseStore = editorState.preferenceStore
            val decreaseChanged = composer.changedInstance(decreaseStore)
            // rememberedValue reads slots in call order, so these remember blocks must run in the
            // same order on every pass.
            var onDecrease = composer.rememberedValue()
            val empty = ComposableDefaults.empty
            // The empty marker means nothing has been stored here yet, which happens on the first
            // composition.
            if (decreaseChanged || onDecrease === empty) {
                // Bound to this store instance. A new store, detected by identity, rebuilds the
                // handler so clicks do not reach the old one.
                onDecrease = decreaseStore::decreaseNoteTextSize
                composer.updateRememberedValue(onDecrease)
            }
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
            // The divider always follows the text size controls, even when no note buttons come
            // after it.
            Dividers.SectionDivider(null, 0.0f, 0L, composer, 0, 7)
            val modifier = Modifier.instance
            val currentNote = note
            // Needs a note and any tag availability other than UNKNOWN. The holder must be a
            // NoteTagAvailabilityHolder or the cast throws.
            val canEditTags = currentNote != null && (tagAvailability.getValue() as NoteTagAvailabilityHolder).availability != NoteTagAvailability.UNKNOWN
            if (canEditTags) {
                // Each branch uses a distinct group key so the composer can tell the branches
                // apart and drop the unused branch's state when the condition flips.
                composer.startReplaceGroup(-1469864252)
                val tagsModifier = ModifierUtils.testTag(modifier, "edit-note-tags")
                val tagsLabel = ComposableSingletons.editorTagsLabel
                // tagsState is passed to every action, so it is part of every rebuild check.
                val tagsChanged = composer.changed(tagsState) or composer.changed(onEditTags)
                var onEditTagsClick = composer.rememberedValue()
                if (tagsChanged || onEditTagsClick === empty) {
                    onEditTagsClick = SortStateReset(tagsState, onEditTags, 20.toByte())
                    composer.updateRememberedValue(onEditTagsClick)
                }
                ToolbarButtons.ToolbarButton(
                    tagsLabel,
                    onEditTagsClick as Callback,
                    tagsModifier,
                    ComposableSingletons.editorTagsIcon,
                    null,
                    false,
                    null,
                    null,
                    composer,
                    3462,
                    496,
                )
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-1469070249)
                composer.endGroup(false)
            }
            // canRename comes from the caller, but the note must still be present so the action
            // gets a non-null note.
            if (canRename && currentNote != null) {
                composer.startReplaceGroup(-1468921108)
                val renameModifier = ModifierUtils.testTag(modifier, "rename-note")
                val renameLabel = ComposableSingletons.editorRenameLabel
                val renameChanged = composer.changed(tagsState) or
                    composer.changed(renameNoteTitle) or
                    // Compared by identity, so a different note object rebuilds the action rather
                    // than renaming the old note.
                    composer.changedInstance(currentNote) or
                    composer.changed(renameNoteText) or
                    composer.changed(renameNoteFile)
                var onRename = composer.rememberedValue()
                if (renameChanged || onRename === empty) {
                    onRename = RenameAction(currentNote, tagsState, renameNoteTitle, renameNoteText, renameNoteFile, 0.toByte())
                    composer.updateRememberedValue(onRename)
                }
                ToolbarButtons.ToolbarButton(
                    renameLabel,
                    onRename as Callback,
                    renameModifier,
                    ComposableSingletons.editorRenameIcon,
                    null,
                    false,
                    null,
                    null,
                    composer,
                    3462,
                    496,
                )
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-1467919529)
                composer.endGroup(false)
            }
            if (currentNote != null) {
                composer.startReplaceGroup(-1467790569)
                val informationModifier = ModifierUtils.testTag(modifier, "note-information")
                val informationLabel = ComposableSingletons.editorInformationLabel
                val informationChanged = composer.changed(tagsState) or composer.changed(informationState)
                var onShowInformation = composer.rememberedValue()
                if (informationChanged || onShowInformation === empty) {
                    onShowInformation = SortStateReset(tagsState, informationState, 21.toByte())
                    composer.updateRememberedValue(onShowInformation)
                }
                ToolbarButtons.ToolbarButton(
                    informationLabel,
                    onShowInformation as Callback,
                    informationModifier,
                    ComposableSingletons.editorInformationIcon,
                    null,
                    false,
                    null,
                    null,
                    composer,
                    3462,
                    496,
                )
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-1466830313)
                composer.endGroup(false)
            }
            // The tools button sits outside any conditional group and is shown even when there is
            // no note.
            val toolsModifier = ModifierUtils.testTag(modifier, "editor-tools-menu")
            val toolsLabel = ComposableSingletons.editorToolsLabel
            val toolsChanged = composer.changed(tagsState) or composer.changed(onEditorTools)
            var onOpenTools = composer.rememberedValue()
            if (toolsChanged || onOpenTools === empty) {
                onOpenTools = ValueSetter(onEditorTools, tagsState, 4.toByte())
                composer.updateRememberedValue(onOpenTools)
            }
            ToolbarButtons.ToolbarButton(
                toolsLabel,
                onOpenTools as Callback,
                toolsModifier,
                ComposableSingletons.editorToolsIcon,
                null,
                false,
                null,
                null,
                composer,
                3462,
                496,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
