/*
 * Shows a Compose dialog for creating a Deck card and wires its state into the dialog's button and
 * form lambdas. Each composition reads the context's resources and a composition-bound coroutine
 * scope. It then remembers the board list, load state, reload counter, saving flag and save error,
 * all reset when the title changes, plus saveable board, stack, URL, description and due-date
 * fields keyed on the title. A load effect keyed on the title and reload counter fills those
 * states. Its results feed a checked board/stack selection and a URL check, which the confirm
 * button, dismiss button and form content all share. Two small helpers write and read a Boolean
 * held in a state holder.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:JvmMultifileClass
@file:JvmName("MainActivityKt")
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.zalsarel.mobile

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import unnamed.AlertDialogs
import androidx.compose.runtime.createCompositionCoroutineScope
import unnamed.BoardStackKey
import unnamed.CreateDeckCardButton
import kotlin.coroutines.EmptyCoroutineContext
import unnamed.ComposableLambdas
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.runtime.MutableIntState
import unnamed.DeckCardLinks
import unnamed.Effects
import unnamed.Saveables

fun NextcloudDeckCardDialog(
    component: ApplicationComponent,
    title: String?,
    cardUrlPrefill: String?,
    onDismiss: Callback,
    onSave: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
) {
    // Opens a restartable group that must be closed by endRestartGroup below on both the compose
    // and skip paths.
    composer.startRestartGroup(498658116)
    // Change bits for each parameter: set when the argument differs from the last composition.
    val dirty = changed or
        (if (composer.changedInstance(component)) 4 else 2) or
        (if (composer.changed(title)) 32 else 16) or
        (if (composer.changed(cardUrlPrefill)) 256 else 128) or
        (if (composer.changedInstance(onDismiss)) 2048 else 1024) or
        (if (composer.changedInstance(onSave)) 16384 else 8192)
    // The body is skipped only when every argument reports its "same" bit and bit 1 is clear, i.e.
    // the masked bits equal exactly 2+16+128+1024+8192 = 9362; any changed argument or a forced
    // restart runs the body.
    if ((dirty and 0x2493) != 9362 || !composer.skipping) {
        val resources = (composer.consume(LocalContext) as Context).resources
        val empty = Composer.Empty
        // Every rememberedValue read below takes the next slot in a fixed order, so adding,
        // removing or conditionally skipping a read would hand later states the wrong stored
        // objects.
        var appStateValue = composer.rememberedValue()
        if (appStateValue === empty) {
            // The scope is created once and remembered, so the same coroutine scope reaches the
            // confirm button on every recomposition.
            appStateValue = CompositionScopedCoroutineScopeCanceller(createCompositionCoroutineScope(EmptyCoroutineContext, composer))
            composer.updateRememberedValue(appStateValue)
        }
        val appState = (appStateValue as CompositionScopedCoroutineScopeCanceller).coroutineScope
        // Only the "changed" bit pattern counts: a masked value of 32 means the title differs from
        // the last composition, which triggers the resets below.
        val titleChanged = (dirty and 0x70) == 32

        // These states are reset whenever the title changes.
        var boardListValue = composer.rememberedValue()
        if (titleChanged || boardListValue === empty) {
            boardListValue = mutableStateOf(null)
            composer.updateRememberedValue(boardListValue)
        }
        val boardList = boardListValue as MutableStateHolder
        var loadStateValue = composer.rememberedValue()
        if (titleChanged || loadStateValue === empty) {
            loadStateValue = mutableStateOf(null)
            composer.updateRememberedValue(loadStateValue)
        }
        val loadState = loadStateValue as MutableStateHolder
        var reloadCounterValue = composer.rememberedValue()
        if (titleChanged || reloadCounterValue === empty) {
            reloadCounterValue = mutableIntStateOf(0)
            composer.updateRememberedValue(reloadCounterValue)
        }
        val reloadCounter = reloadCounterValue as MutableIntState

        // Each factory lambda is remembered once, so rememberSaveable receives the same instance
        // on every pass.
        var boardIdFactory = composer.rememberedValue()
        if (boardIdFactory === empty) {
            boardIdFactory = { mutableStateOf<Long?>(null) }
            composer.updateRememberedValue(boardIdFactory)
        }
        val selectedBoardId = Saveables.rememberSaveable(arrayOf<Any?>(title), boardIdFactory as Callback, composer, 48) as MutableStateHolder
        var stackIdFactory = composer.rememberedValue()
        if (stackIdFactory === empty) {
            stackIdFactory = { mutableStateOf<Long?>(null) }
            composer.updateRememberedValue(stackIdFactory)
        }
        val selectedStackId = Saveables.rememberSaveable(arrayOf<Any?>(title), stackIdFactory as Callback, composer, 48) as MutableStateHolder
        var cardUrlFactory = composer.rememberedValue()
        // The URL factory is rebuilt when the prefill argument changes so it captures the new
        // prefill; a null prefill starts the field as an empty string.
        if ((dirty and 0x380) == 256 || cardUrlFactory === empty) {
            cardUrlFactory = { mutableStateOf(cardUrlPrefill ?: "") }
            composer.updateRememberedValue(cardUrlFactory)
        }
        val cardUrl = Saveables.rememberSaveable(arrayOf<Any?>(title), cardUrlFactory as Callback, composer, 0) as MutableStateHolder
        var descriptionFactory = composer.rememberedValue()
        if (descriptionFactory === empty) {
            descriptionFactory = { mutableStateOf("") }
            composer.updateRememberedValue(descriptionFactory)
        }
        val cardDescription = Saveables.rememberSaveable(arrayOf<Any?>(title), descriptionFactory as Callback, composer, 48) as MutableStateHolder
        var dueDateFactory = composer.rememberedValue()
        if (dueDateFactory === empty) {
            dueDateFactory = { mutableStateOf<Long?>(null) }
            composer.updateRememberedValue(dueDateFactory)
        }
        val cardDueDate = Saveables.rememberSaveable(arrayOf<Any?>(title), dueDateFactory as Callback, composer, 48) as MutableStateHolder

        var isSavingValue = composer.rememberedValue()
        if (titleChanged || isSavingValue === empty) {
            isSavingValue = mutableStateOf(false)
            composer.updateRememberedValue(isSavingValue)
        }
        val isSaving = isSavingValue as MutableStateHolder
        var saveErrorValue = composer.rememberedValue()
        if (titleChanged || saveErrorValue === empty) {
            saveErrorValue = mutableStateOf(null)
            composer.updateRememberedValue(saveErrorValue)
        }
        val saveError = saveErrorValue as MutableStateHolder

        val reloadKey = reloadCounter.intValue
        val loadStateChanged = composer.changed(loadState)
        // The loader is rebuilt when the component, title, load state, selections, board list or
        // resources change, so it never closes over stale holders.
        val effectKeysChanged = ((dirty and 0xe) == 4 || composer.changedInstance(component)) or
            loadStateChanged or
            titleChanged or
            composer.changed(selectedBoardId) or
            composer.changed(selectedStackId) or
            composer.changed(boardList) or
            composer.changedInstance(resources)
        var effect = composer.rememberedValue()
        if (effectKeysChanged || effect === empty) {
            effect = deckCardDialogLoad(
                loadState, selectedBoardId, selectedStackId, boardList, resources, title, component
            )
            composer.updateRememberedValue(effect)
        }
        // Reading the counter's intValue above makes any increment change the keys handed over
        // with the loader, alongside the title.
        Effects.launchedEffectKeys(arrayOf(title, reloadKey), effect, composer)

        // The current board/stack pair, or null when it is not among the loaded entries.
        val currentBoards = boardList.value as List<*>?
        val currentBoardId = selectedBoardId.value as Long?
        val currentStackId = selectedStackId.value as Long?
        val selectionChanged = composer.changed(currentBoards) or composer.changed(currentBoardId) or composer.changed(currentStackId)
        var selectedKey = composer.rememberedValue()
        if (selectionChanged || selectedKey === empty) {
            // Missing ids become 0L, so a board of 7 with no stack gives the key (7, 0). That key
            // survives only if boardStackKeys of the loaded boards contains it; otherwise the
            // selection is null.
            selectedKey = BoardStackKey(
                (selectedBoardId.value as Long?) ?: 0L,
                (selectedStackId.value as Long?) ?: 0L
            )
            val boards = boardList.value as List<*>?
            if (!boardStackKeys(boards ?: emptyList<Any>()).contains(selectedKey)) {
                selectedKey = null
            }
            composer.updateRememberedValue(selectedKey)
        }
        val selection = selectedKey as BoardStackKey?

        val urlValid = DeckCardLinks.isValidTitle(cardUrl.value as String)
        val modifier = Modifier.testTag("deck-card-dialog")
        // The dismiss handler is rebuilt when the saving flag holder or the onDismiss callback
        // changes, so it always consults the current saving state.
        val dismissKeysChanged = composer.changed(isSaving) or ((dirty and 0x1c00) == 2048)
        var dismissRequest = composer.rememberedValue()
        if (dismissKeysChanged || dismissRequest === empty) {
            dismissRequest = deckCardDialogDismiss(onDismiss, isSaving)
            composer.updateRememberedValue(dismissRequest)
        }
        // The confirm button, dismiss button and form content lambdas all receive the same state
        // holders, so a change made through one is seen by the others.
        AlertDialogs.alertDialog(
            dismissRequest as Callback,
            ComposableLambdas.rememberComposableLambda(
                -1798778996,
                CreateDeckCardButton(
                    urlValid, selection, isSaving, saveError, appState, component, title,
                    cardUrl, cardDescription, cardDueDate, onSave, resources
                ),
                composer
            ),
            modifier,
            ComposableLambdas.rememberComposableLambda(726716686, deckCardDialogDismissButton(onDismiss, isSaving), composer),
            null,
            dialogText(R.string.deck_new_card_title),
            ComposableLambdas.rememberComposableLambda(
                -1927490735,
                deckCardFormContent(
                    reloadCounter, selectedBoardId, selectedStackId, cardDueDate, loadState, boardList,
                    isSaving, urlValid, cardUrl, cardDescription, saveError
                ),
                composer
            ),
            null, 0L, 0L, 0L, 0L, null, composer, 1772976, 16272
        )
    } else {
        // Keeps the previous output unchanged when no argument changed.
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart re-invokes this function with bit 1 set in the change flags, which makes the
        // masked value differ from 9362 so the body recomposes.
        scope.updateScope { c, _ -> NextcloudDeckCardDialog(component, title, cardUrlPrefill, onDismiss, onSave, c, updateChangedFlags(changed or 1)) }
    }
}

fun setFlagValue(tf: MutableStateHolder, b: Boolean) {
    // The flag is stored boxed as a Boolean, the type readFlagValue casts back to.
    tf.value = java.lang.Boolean.valueOf(b)
}

/**
 * The cast throws if the holder contains null or a non-Boolean, so the holder must be given a
 * Boolean before the first read.
 */
fun readFlagValue(tf: MutableStateHolder): Boolean =
    tf.value as Boolean
