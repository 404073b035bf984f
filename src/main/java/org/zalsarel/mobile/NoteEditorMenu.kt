/*
 * Builds the items of the note editor's menu inside a column: a text-size control, a divider,
 * note-dependent tag, rename and information items, then an editor-tools item that is always
 * shown. Rename permission arrives as the canRename flag instead of being derived from sync state.
 * Every handler except the text-size ones first writes false to tagsState and then performs its
 * own action. Each handler is cached in the composer's remember slots and rebuilt only when one of
 * its captured inputs changes.
 */
package org.zalsarel.mobile

import org.zalsarel.mobile.core.NoteTagAvailability
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import unnamed.NoteMenuSlots as ComposableSingletons
import unnamed.Dividers
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import unnamed.NoteTagObservation as NoteTagAvailabilityHolder
import unnamed.TextSizeControls
import unnamed.ToolbarButtons

/**
 * Composable column body like NoteDetailMenu. note and canRename are fixed per instance, while
 * textSizeState and tagAvailability are read on each composition.
 */
class NoteEditorMenu(
    val editorState: ApplicationComponent,
    val note: unnamed.Note?,
    val tagsState: MutableStateHolder,
    val onEditTags: MutableStateHolder,
    val canRename: Boolean,
    val renameNoteTitle: MutableStateHolder,
    val renameNoteText: MutableStateHolder,
    val renameNoteFile: MutableStateHolder,
    val informationState: MutableStateHolder,
    val onEditorTools: Callback,
    val textSizeState: State<Any?>,
    val tagAvailability: State<Any?>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // If the composer is skipping, the body is skipped and skipToGroupEnd keeps the last
        // composed output.
        if ((changed and 0x11) != 16 || !composer.skipping) {
            // The value must be a Number; toInt truncates, so 12.5 becomes 12.
            val currentTextSize = (textSizeState.value as Number).toInt()
            // Click handlers are remembered and only rebuilt when one of their inputs changed.
            val decreaseStore = editorState.preferenceStore
            // Text-size handlers are bound to the store instance and rebuilt only when
            // editorState.preferenceStore returns a different object.
            val decreaseChanged = composer.changedInstance(decreaseStore)
            var onDecrease = composer.rememberedValue()
            val empty = Composer.Empty
            if (decreaseChanged || onDecrease === empty) {
                onDecrease = decreaseStore::decreaseNoteTextSize
                composer.updateRememberedValue(onDecrease)
            }
            // Read again so the increase handler has its own check and slot, which must follow the
            // decrease slot on every pass.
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
            // This divider is unconditional, so it shows even when only the tools item follows it.
            Dividers.SectionDivider(null, 0.0f, 0L, composer, 0, 7)
            val modifier = Modifier
            val currentNote = note
            // Needs a note and a known tag availability, with no mutability check, so a read-only
            // note still offers tags. The State value must be a NoteTagAvailabilityHolder.
            val canEditTags = currentNote != null && (tagAvailability.value as NoteTagAvailabilityHolder).availability != NoteTagAvailability.UNKNOWN
            if (canEditTags) {
                // Each conditional item opens its own replace group, with an empty one on the
                // other branch. This keeps its remembered handler tied to it when the condition
                // flips.
                composer.startReplaceGroup(-1469864252)
                val tagsModifier = modifier.testTag("edit-note-tags")
                val tagsLabel = ComposableSingletons.editorTagsLabel
                // or rather than || keeps both changed calls running, so each records its input on
                // every pass.
                val tagsChanged = composer.changed(tagsState) or composer.changed(onEditTags)
                var onEditTagsClick = composer.rememberedValue()
                if (tagsChanged || onEditTagsClick === empty) {
                    onEditTagsClick = { tagsState.value = false; onEditTags.value = true }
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
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1469070249)
                composer.endReplaceGroup()
            }
            // canRename comes from the caller; the null check also gives the rename lambda a
            // non-null note.
            if (canRename && currentNote != null) {
                composer.startReplaceGroup(-1468921108)
                val renameModifier = modifier.testTag("rename-note")
                val renameLabel = ComposableSingletons.editorRenameLabel
                val renameChanged = composer.changed(tagsState) or
                    composer.changed(renameNoteTitle) or
                    // The note is compared by identity because the lambda reads its title on
                    // click; a new note object rebuilds the handler.
                    composer.changedInstance(currentNote) or
                    composer.changed(renameNoteText) or
                    composer.changed(renameNoteFile)
                var onRename = composer.rememberedValue()
                if (renameChanged || onRename === empty) {
                    // Clears tagsState, seeds renameNoteTitle with the title, clears
                    // renameNoteText, then sets renameNoteFile true.
                    onRename = { tagsState.value = false; renameNoteTitle.value = currentNote.title; renameNoteText.value = false; renameNoteFile.value = true }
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
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1467919529)
                composer.endReplaceGroup()
            }
            if (currentNote != null) {
                composer.startReplaceGroup(-1467790569)
                val informationModifier = modifier.testTag("note-information")
                val informationLabel = ComposableSingletons.editorInformationLabel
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
                    ComposableSingletons.editorInformationIcon,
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
                composer.startReplaceGroup(-1466830313)
                composer.endReplaceGroup()
            }
            // The tools item sits outside any conditional group and always comes last, so its slot
            // keeps a fixed position.
            val toolsModifier = modifier.testTag("editor-tools-menu")
            val toolsLabel = ComposableSingletons.editorToolsLabel
            val toolsChanged = composer.changed(tagsState) or composer.changed(onEditorTools)
            var onOpenTools = composer.rememberedValue()
            if (toolsChanged || onOpenTools === empty) {
                // Clears tagsState, then calls onEditorTools; a new callback object from the
                // caller rebuilds this handler.
                onOpenTools = { tagsState.value = false; onEditorTools() }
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
