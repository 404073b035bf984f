/*
 * Supplies the function objects the Deck card editor and link dialogs plug in: initial values and
 * Saver parts for their saved state, handlers that close dialogs or toggle flags, and composable
 * buttons, titles and texts. Each slot class captures the MutableState holders it needs and reads
 * or writes them when invoked. A shared busy flag disables buttons and blocks dismissal while an
 * action runs, and archive and delete clear actionError before starting. Composable slots run
 * their content through show with changed flags 0. The Restart classes call the dialog functions
 * again so Compose can recompose them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.outlined.Archive
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.zalsarel.mobile.ApplicationComponent
import org.zalsarel.mobile.DeckCardDialogAction
import org.zalsarel.mobile.DeckCardEditorUiKt
import org.zalsarel.mobile.DeckCardEditorDialogArchiver
import org.zalsarel.mobile.R
import org.zalsarel.mobile.deleteCard

// Slots of DeckCardEditorUiKt.DeckCardEditorDialog / DeckCardLinkDialog that no first-commit file
// holds, written from their callers under the names the callers use (only the kinds they pass).

@Suppress("UNCHECKED_CAST")
private fun show(content: @Composable () -> Unit, composer: Composer) =
    (content as Function2<Composer, Int, Unit>)(composer, 0)

/**
 * The value is cast to Boolean, so a null or non-Boolean value throws rather than counting as
 * false.
 */
@Suppress("UNCHECKED_CAST")
private fun flag(state: MutableState<*>): Boolean = state.value as Boolean

/**
 * The star projection is cast away so any value can be stored. The holder's real type is not
 * checked here, so a wrong type surfaces only at a later read.
 */
@Suppress("UNCHECKED_CAST")
private fun set(state: MutableState<*>, value: Any?) {
    (state as MutableState<Any?>).value = value
}

/** Initial states of the editor's rememberSaveable drafts: 0 card, 1 done stack name, 2/7 flags, 3/4 texts, 5 due, 6 the due date a new due starts from (epoch seconds). */
class InitialValueLambda(private val kind: Byte) : () -> Any {
    /**
     * The kind picks the draft: 2 and 7 start false, 3 and 4 start empty, 6 starts at the default
     * due time, and every other kind (0, 1, 5, …) starts null.
     */
    override fun invoke(): Any = when (kind.toInt()) {
        2, 7 -> mutableStateOf(false)
        // One day ahead, truncated to the hour: a current time of 10:37:12 gives 10:00:00 the next
        // day, in epoch seconds. Instant truncation works in UTC, so in zones with a
        // non-whole-hour offset the local time is not on the hour.
        6 -> mutableStateOf(java.time.Instant.now().plus(java.time.Duration.ofDays(1)).truncatedTo(java.time.temporal.ChronoUnit.HOURS).epochSecond)
        3, 4 -> mutableStateOf("")
        else -> mutableStateOf<Any?>(null)
    }
}

/** stateSaver's save (kind 11): a card as the list of its fields. */
class TwoArgLambda(private val kind: Byte) : (SaverScope, Any?) -> Any? {
    /**
     * A null card saves as null. Otherwise the 11 fields are saved in a fixed order that
     * OneArgLambda reads back by index, so adding or reordering a field means changing both.
     */
    override fun invoke(scope: SaverScope, value: Any?): Any? {
        // The cast fails with ClassCastException for a non-null value that is not a CardState.
        val card = value as CardState? ?: return null
        return arrayListOf(
            card.id, card.boardId, card.stackId, card.title, card.description, card.dueAt, card.order,
            card.archived, card.doneAt, card.doneSupported, card.editable,
        )
    }
}

/** stateSaver's restore (kind 25): the card from the list TwoArgLambda saved. */
class OneArgLambda(private val kind: Byte) : (Any) -> Any? {
    /**
     * The list is rebuilt by index 0–10 with the types TwoArgLambda stored. A shorter list throws
     * IndexOutOfBoundsException, and a changed type throws ClassCastException.
     */
    override fun invoke(value: Any): Any? {
        // dueAt (index 5) and doneAt (index 8) are the nullable entries, cast to nullable types.
        val l = value as List<*>
        return CardState(
            l[0] as Long, l[1] as Long, l[2] as Long, l[3] as String, l[4] as String, l[5] as Long?, l[6] as Int,
            l[7] as Boolean, l[8] as String?, l[9] as Boolean, l[10] as Boolean,
        )
    }
}

/** A Saver from a save and a restore function. */
class StateSaver(
    private val saveValue: (SaverScope, Any?) -> Any?,
    private val restoreValue: (Any) -> Any?,
    private val kind: Byte,
) : Saver<Any?, Any> {
    /**
     * Saving and restoring are delegated to the two functions; kind plays no part here.
     */
    override fun SaverScope.save(value: Any?): Any? = saveValue(this, value)
    override fun restore(value: Any): Any? = restoreValue(value)
}

/** Saves a MutableState through [saver] (its value). */
class SaverSaveLambda(private val saver: Saver<Any?, Any>, private val kind: Byte) : (SaverScope, Any?) -> Any? {
    /**
     * The saver sees the state's inner value, not the holder, so TwoArgLambda receives a CardState
     * or null.
     */
    override fun invoke(scope: SaverScope, state: Any?): Any? = with(saver) { scope.save((state as MutableState<*>).value) }
}

/** Restores a MutableState through [saver]. */
class SaverRestoreLambda(private val saver: Saver<Any?, Any>, private val kind: Byte) : (Any) -> Any? {
    /**
     * The restored value is wrapped in a new MutableState, matching what InitialValueLambda builds
     * for a fresh draft.
     */
    override fun invoke(value: Any): Any = mutableStateOf(saver.restore(value))
}

/** Closes the editor: onFinished when changes were saved, else onDismiss. */
class CloseCallbackLambda(
    private val finished: () -> Unit, private val onDismiss: () -> Unit, private val changesSaved: MutableState<*>,
    private val kind: Byte,
) : () -> Unit {
    /**
     * Comparing with == true makes a null or non-Boolean changesSaved count as unsaved, which
     * calls onDismiss.
     */
    override fun invoke() = if (changesSaved.value == true) finished() else onDismiss()
}

/** Dismisses unless an action is running. */
class GuardedDismissLambda(private val close: () -> Unit, private val busy: MutableState<*>, private val kind: Byte) :
    () -> Unit {
    override fun invoke() {
        // A dismiss request while busy is dropped, so the editor cannot be closed mid-action.
        if (!flag(busy)) close()
    }
}

/** Closes a confirmation unless an action is running. */
class DialogDismissLambda(private val busy: MutableState<*>, private val shown: MutableState<*>, private val kind: Byte) :
    () -> Unit {
    override fun invoke() {
        // Same guard as GuardedDismissLambda, but it hides the confirmation instead of closing the
        // editor.
        if (!flag(busy)) set(shown, false)
    }
}

/** Opens (13 date picker, 14 time picker) or closes (12, 15, 16) a dialog. */
class FlagSetterLambda(private val shown: MutableState<*>, private val kind: Byte) : () -> Unit {
    /**
     * Kinds 13 and 14 set the flag true; any other kind sets it false.
     */
    override fun invoke() = set(shown, kind.toInt() == 13 || kind.toInt() == 14)
}

/** The editor's save button (DeckCardDialogAction variant 0 saves the drafts). */
class SaveButtonLambda(
    private val card: CardState?, private val finished: () -> Unit, private val cardState: MutableState<*>,
    private val scope: CoroutineScope, private val component: ApplicationComponent, private val account: Account,
    private val title: MutableState<*>, private val description: MutableState<*>, private val due: MutableState<*>,
    private val resources: Resources, private val busy: MutableState<*>, private val actionError: MutableState<*>,
) : (Composer, Int) -> Unit {
    /**
     * The save action is rebuilt on every composition from the current states and used as the
     * click handler. The button is enabled only when a card is loaded and no action is running.
     */
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable () -> Unit = {
        val save = DeckCardDialogAction(
            scope, cardState, busy, actionError, component, account, finished, resources, title, description, due,
        ) as () -> Unit
        TextButton(save, Modifier.testTag("deck-edit-save"), enabled = card != null && !flag(busy)) {
            // While busy, the label reads "saving" instead of "save"; the flag is read through
            // DeckCardEditorUiKt.readFlag.
            Text(stringResource(if (DeckCardEditorUiKt.readFlag(busy)) R.string.deck_saving else R.string.deck_save))
        }
    }

    /**
     * The changed flags are dropped and the content runs with 0, as in every composable slot here.
     */
    override fun invoke(composer: Composer, changed: Int) = show(content, composer)
}

/** The editor's cancel button. */
class DismissButtonLambda(private val close: () -> Unit, private val busy: MutableState<*>, private val kind: Byte) :
    (Composer, Int) -> Unit {
    /**
     * Cancel is disabled while an action runs, the same guard GuardedDismissLambda applies to
     * dismissal.
     */
    private val content: @Composable () -> Unit = {
        TextButton(close, enabled = !flag(busy)) { Text(stringResource(R.string.action_cancel)) }
    }

    override fun invoke(composer: Composer, changed: Int) = show(content, composer)
}

/** The editor's title, with the button that opens the card in Deck. */
class EditorTitleLambda(
    private val context: Context, private val component: ApplicationComponent, private val account: Account,
    private val ref: CardKey, private val busy: MutableState<*>, private val kind: Byte,
) : (Composer, Int) -> Unit {
    /**
     * The title row pairs the editor's heading with a button that opens the same card in the Deck
     * app.
     */
    private val content: @Composable () -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the heading the remaining width, pushing the icon to the row's end.
            Text(stringResource(R.string.deck_edit_card), Modifier.weight(1f))
            // The link is built from ref and the account's server with cardUrl, the same address
            // cardLink writes into notes.
            IconButton(
                onClick = {
                    DeckCardEditorUiKt.openDeckLink(
                        context, component, account, DeckCardLinks.cardUrl(account.serverUrl, ref.boardId, ref.cardId),
                    )
                },
                modifier = Modifier.testTag("deck-edit-external"),
                enabled = !flag(busy),
            ) { Icon(Icons.AutoMirrored.Filled.OpenInNew, contentDescription = null) }
        }
    }

    override fun invoke(composer: Composer, changed: Int) = show(content, composer)
}

/** The archive confirmation's confirm button. */
class ArchiveConfirmLambda(
    private val account: Account, private val scope: CoroutineScope, private val card: CardState,
    private val finished: () -> Unit, private val busy: MutableState<*>, private val actionError: MutableState<*>,
    private val shown: MutableState<*>, private val resources: Resources, private val component: ApplicationComponent,
) : (Composer, Int) -> Unit {
    /**
     * On click, busy is set and the old error cleared synchronously, before the coroutine starts,
     * so the buttons disable on the next frame. Nothing here resets busy; the archiver receives
     * busy, shown and actionError as typed states.
     */
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable () -> Unit = {
        TextButton(
            onClick = {
                set(busy, true)
                set(actionError, null)
                scope.launch {
                    // The archiver runs inside the launched coroutine, with that coroutine as its
                    // receiver.
                    DeckCardEditorDialogArchiver(
                        component, account, card, finished, resources, shown as MutableState<Boolean>,
                        actionError as MutableState<String?>, busy as MutableState<Boolean>,
                    ).invoke(this)
                }
            },
            modifier = Modifier.testTag("deck-confirm-archive"),
            enabled = !flag(busy),
        ) { Text(stringResource(R.string.deck_archive)) }
    }

    /**
     * Like the other slots, the content runs with changed flags 0.
     */
    override fun invoke(composer: Composer, changed: Int) = show(content, composer)
}

/** The delete confirmation's confirm button. */
class DeleteConfirmLambda(
    private val finished: () -> Unit, private val scope: CoroutineScope, private val component: ApplicationComponent,
    private val account: Account, private val card: CardState, private val context: Context,
    private val resources: Resources, private val busy: MutableState<*>, private val actionError: MutableState<*>,
    private val shown: MutableState<*>, private val kind: Byte,
) : (Composer, Int) -> Unit {
    /**
     * Follows the same busy-then-launch order as ArchiveConfirmLambda, but runs deleteCard, which
     * also receives the Context.
     */
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable () -> Unit = {
        TextButton(
            onClick = {
                set(busy, true)
                set(actionError, null)
                scope.launch {
                    // deleteCard receives the same states as the archiver, plus the Context.
                    deleteCard(
                        component, account, card, context, finished, resources, shown as MutableState<Boolean>,
                        actionError as MutableState<String?>, busy as MutableState<Boolean>,
                    )
                }
            },
            modifier = Modifier.testTag("deck-confirm-delete"),
            enabled = !flag(busy),
        ) { Text(stringResource(R.string.deck_delete)) }
    }

    /**
     * Like the other slots, the content runs with changed flags 0.
     */
    override fun invoke(composer: Composer, changed: Int) = show(content, composer)
}

/** A confirmation's cancel button (2 archive, 3 delete). */
class DialogCancelLambda(private val busy: MutableState<*>, private val shown: MutableState<*>, private val kind: Byte) :
    (Composer, Int) -> Unit {
    /**
     * Kind 2 gets the archive cancel tag, and any other kind the delete one.
     */
    private val content: @Composable () -> Unit = {
        TextButton(
            { set(shown, false) },
            Modifier.testTag(if (kind.toInt() == 2) "deck-cancel-archive" else "deck-cancel-delete"),
            enabled = !flag(busy),
        ) { Text(stringResource(R.string.action_cancel)) }
    }

    /**
     * One class serves the cancel button of both confirmations.
     */
    override fun invoke(composer: Composer, changed: Int) = show(content, composer)
}

/** The delete confirmation's text: the card's title. */
class CardTitleTextLambda(private val card: CardState, private val kind: Byte) : (Composer, Int) -> Unit {
    /**
     * The title is shown as stored, without the white-space collapsing that plainTitle applies.
     */
    private val content: @Composable () -> Unit = { Text(card.title) }

    override fun invoke(composer: Composer, changed: Int) = show(content, composer)
}

/** The reload confirmation's confirm button: forgets the loaded card and loads it again. */
class ConfirmButtonLambda(
    private val cardState: MutableState<*>, private val shown: MutableState<*>, private val actionError: MutableState<*>,
    private val reloadCounter: MutableIntState,
) : (Composer, Int) -> Unit {
    /**
     * Order matters. The dialog closes and the old error clears, then the loaded card is dropped,
     * then the counter is bumped so whatever reads it loads the card again. This button has no
     * busy guard.
     */
    private val content: @Composable () -> Unit = {
        TextButton(
            {
                set(shown, false)
                set(actionError, null)
                set(cardState, null)
                // The counter's value carries no meaning beyond changing.
                reloadCounter.intValue += 1
            },
            Modifier.testTag("deck-edit-confirm-reload"),
        ) { Text(stringResource(R.string.deck_reload_card)) }
    }

    override fun invoke(composer: Composer, changed: Int) = show(content, composer)
}

/** The reload confirmation's cancel button. */
class CancelButtonLambda(private val shown: MutableState<*>, private val kind: Byte) : (Composer, Int) -> Unit {
    /**
     * Closing only hides the confirmation; the loaded card stays as it was.
     */
    private val content: @Composable () -> Unit = {
        TextButton({ set(shown, false) }) { Text(stringResource(R.string.action_cancel)) }
    }

    override fun invoke(composer: Composer, changed: Int) = show(content, composer)
}

/** The opening dialog's close button. */
class CloseButtonLambda(private val onDismiss: () -> Unit, private val kind: Byte) : (Composer, Int) -> Unit {
    /**
     * The close button calls onDismiss directly, with no busy guard.
     */
    private val content: @Composable () -> Unit = {
        TextButton(onDismiss) { Text(stringResource(R.string.action_close)) }
    }

    override fun invoke(composer: Composer, changed: Int) = show(content, composer)
}

/** Whether the link dialog shows the editor at first: when links of the account open here. */
class OpeningInitLambda(private val opening: org.zalsarel.mobile.DeckLinkOpening?, private val kind: Byte) : () -> Any {
    /**
     * The result is true only when opening equals ZALSAREL. A null or any other choice starts with
     * the chooser instead of the editor.
     */
    override fun invoke(): Any = mutableStateOf(opening == org.zalsarel.mobile.DeckLinkOpening.ZALSAREL)
}

/** Recomposes DeckCardEditorDialog. */
class DialogRestartLambda(
    private val component: ApplicationComponent, private val account: Account, private val ref: CardKey,
    private val onDismiss: () -> Unit, private val finished: (() -> Unit)?, private val changed: Int,
    private val defaults: Int, private val kind: Byte,
) : (Composer, Int) -> Unit {
    /**
     * The captured changed flags get their low bit set, which asks Compose to run
     * DeckCardEditorDialog again even if its inputs look unchanged. The force argument passed in
     * is not used.
     */
    override fun invoke(composer: Composer, force: Int) = DeckCardEditorUiKt.DeckCardEditorDialog(
        component, account, ref, onDismiss, finished, composer, updateChangedFlags(changed or 1), defaults,
    )
}

/** Recomposes DeckCardLinkDialog. */
class DeckCardLinkDialogRestart(
    private val component: ApplicationComponent, private val account: Account, private val link: String,
    private val onDismiss: () -> Unit, private val changed: Int, private val kind: Byte,
) : (Composer, Int) -> Unit {
    /**
     * The same restart pattern as DialogRestartLambda, for DeckCardLinkDialog.
     */
    override fun invoke(composer: Composer, force: Int) = DeckCardEditorUiKt.DeckCardLinkDialog(
        component, account, link, onDismiss, composer, updateChangedFlags(changed or 1),
    )
}

/** Icons, titles and texts of the Deck card dialogs. */
object DeckComposables {
    /**
     * Each field is a fixed composable with no captured state, so every dialog can share it. Icons
     * pass a null contentDescription.
     */
    @JvmField val archiveIcon: @Composable () -> Unit = { Icon(Icons.Outlined.Archive, contentDescription = null) }
    @JvmField val archiveTitle: @Composable () -> Unit = { Text(stringResource(R.string.deck_archive)) }
    @JvmField val archiveText: @Composable () -> Unit = { Text(stringResource(R.string.deck_archive_question)) }
    @JvmField val deleteIcon: @Composable () -> Unit = { Icon(Icons.Outlined.Delete, contentDescription = null) }
    @JvmField val deleteTitle: @Composable () -> Unit = { Text(stringResource(R.string.deck_delete)) }
    @JvmField val reloadIcon: @Composable () -> Unit = { Icon(Icons.Filled.Refresh, contentDescription = null) }
    @JvmField val reloadTitle: @Composable () -> Unit = { Text(stringResource(R.string.deck_reload_card)) }
    @JvmField val reloadText: @Composable () -> Unit = { Text(stringResource(R.string.deck_reload_question)) }
    @JvmField val openingDialogTitle: @Composable () -> Unit = { Text(stringResource(R.string.deck_open_card_question)) }
    /**
     * These two take a RowScope receiver, the form button content takes.
     */
    @JvmField val openInAppContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.deck_open_here)) }
    @JvmField val openExternalContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.deck_open_in_deck)) }
}

/** The opening chooser's "open in Deck" action: remembers DECK when asked, opens the link, closes the dialog. */
class OpenExternalAction(
    private val component: ApplicationComponent, private val account: Account, private val context: Context,
    private val link: String, private val onDone: () -> Unit, private val remember: MutableState<*>, private val kind: Byte,
) : () -> Unit {
    /**
     * The choice is stored before the link opens and the dialog closes.
     */
    override fun invoke() {
        // With the remember flag set, the key is the fixed prefix plus the account id (account "7"
        // gives "nextcloudDeckOpen.7"). DeckOpenHereAction writes ZALSAREL under the same key.
        if (flag(remember)) {
            component.preferenceStore.sharedPreferences.edit()
                .putString("nextcloudDeckOpen." + account.id, org.zalsarel.mobile.DeckLinkOpening.DECK.name).apply()
        }
        // openDeckLink receives the link exactly as this action was given it.
        DeckCardEditorUiKt.openDeckLink(context, component, account, link)
        // onDone runs after the open call, whether or not the choice was remembered.
        onDone()
    }
}
