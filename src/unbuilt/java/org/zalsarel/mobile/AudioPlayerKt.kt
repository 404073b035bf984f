@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:JvmMultifileClass
@file:JvmName("MainActivityKt")

package org.zalsarel.mobile

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import unnamed.ComposeLambdaWrapper
import unnamed.AlertDialogs
import unnamed.Action
import org.zalsarel.mobile.BoardStackKey
import unnamed.Callback
import unnamed.CapturedValueLambda
import unnamed.ComposableLambdas
import unnamed.ComposeState
import unnamed.ComposerCompanion
import unnamed.CompositionLocals
import unnamed.DeckCardDialogRestart
import unnamed.DeckCardFormContent
import unnamed.DeckConfirmButton
import unnamed.DeckContentLambda
import unnamed.DeckDismissButton
import unnamed.DismissRequestLambda
import unnamed.EffectBlock
import unnamed.Effects
import unnamed.InitialStateFactory
import unnamed.InputPatterns
import unnamed.IntStateHolder
import unnamed.ModifierRoot
import unnamed.MutableIntStateImpl
import unnamed.MutableStateHolder
import unnamed.RestartLambda
import unnamed.Saveables
import unnamed.SnapshotStateFactory
import unnamed.TestTags

fun NextcloudDeckCardDialog(
    component: ApplicationComponent,
    title: String?,
    cardUrlPrefill: String?,
    onDismiss: Callback,
    onSave: Action,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(498658116)
    // Change bits for each parameter: set when the argument differs from the last composition.
    val dirty = changed or
        (if (composer.changedInstance(component)) 4 else 2) or
        (if (composer.changed(title)) 32 else 16) or
        (if (composer.changed(cardUrlPrefill)) 256 else 128) or
        (if (composer.changedInstance(onDismiss)) 2048 else 1024) or
        (if (composer.changedInstance(onSave)) 16384 else 8192)
    // The body may be skipped only when bit 1 is clear and every parameter slot holds its
    // "unchanged" bit: 2+16+128+1024+8192 = 9362. Any "changed" bit makes the masked value differ,
    // so the dialog recomposes.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        val resources = composer.consume(CompositionLocals.localResources) as Resources
        val empty = ComposerCompanion.empty
        var appStateValue = composer.rememberedValue()
        if (appStateValue === empty) {
            appStateValue = Effects.collectAsState(appStateFlow(), composer)
            composer.updateRememberedValue(appStateValue)
        }
        val appState = appStateValue as ComposeState
        // True only when title's slot carries its "changed" bit (32). Unknown or unchanged state
        // leaves it false.
        val titleChanged = (dirty and 0x70) == 32

        // These states are reset whenever the title changes.
        var boardListValue = composer.rememberedValue()
        // A fresh holder is created whenever the title changes, dropping boards loaded for the
        // previous title.
        if (titleChanged || boardListValue === empty) {
            boardListValue = SnapshotStateFactory.mutableStateOf(null)
            composer.updateRememberedValue(boardListValue)
        }
        val boardList = boardListValue as MutableStateHolder
        var loadStateValue = composer.rememberedValue()
        if (titleChanged || loadStateValue === empty) {
            loadStateValue = SnapshotStateFactory.mutableStateOf(null)
            composer.updateRememberedValue(loadStateValue)
        }
        val loadState = loadStateValue as MutableStateHolder
        var reloadCounterValue = composer.rememberedValue()
        if (titleChanged || reloadCounterValue === empty) {
            reloadCounterValue = MutableIntStateImpl(0)
            composer.updateRememberedValue(reloadCounterValue)
        }
        val reloadCounter = reloadCounterValue as IntStateHolder

        var boardIdFactory = composer.rememberedValue()
        if (boardIdFactory === empty) {
            boardIdFactory = InitialStateFactory(2.toByte())
            composer.updateRememberedValue(boardIdFactory)
        }
        // Keyed on title, so the selection survives a saved-state restore but starts over for a
        // different title.
        val selectedBoardId = Saveables.rememberSaveable(arrayOf<Any?>(title), boardIdFactory as Callback, composer, 48) as MutableStateHolder
        var stackIdFactory = composer.rememberedValue()
        if (stackIdFactory === empty) {
            stackIdFactory = InitialStateFactory(3.toByte())
            composer.updateRememberedValue(stackIdFactory)
        }
        val selectedStackId = Saveables.rememberSaveable(arrayOf<Any?>(title), stackIdFactory as Callback, composer, 48) as MutableStateHolder
        var cardUrlFactory = composer.rememberedValue()
        // The URL initializer is rebuilt when cardUrlPrefill changes. The saveable below is keyed
        // on title only, so a new prefill with the same title does not replace a URL already held.
        if ((dirty and 0x380) == 256 || cardUrlFactory === empty) {
            cardUrlFactory = CapturedValueLambda(cardUrlPrefill, 7.toByte())
            composer.updateRememberedValue(cardUrlFactory)
        }
        val cardUrl = Saveables.rememberSaveable(arrayOf<Any?>(title), cardUrlFactory as Callback, composer, 0) as MutableStateHolder
        var descriptionFactory = composer.rememberedValue()
        if (descriptionFactory === empty) {
            descriptionFactory = InitialStateFactory(4.toByte())
            composer.updateRememberedValue(descriptionFactory)
        }
        val cardDescription = Saveables.rememberSaveable(arrayOf<Any?>(title), descriptionFactory as Callback, composer, 48) as MutableStateHolder
        var dueDateFactory = composer.rememberedValue()
        if (dueDateFactory === empty) {
            dueDateFactory = InitialStateFactory(5.toByte())
            composer.updateRememberedValue(dueDateFactory)
        }
        val cardDueDate = Saveables.rememberSaveable(arrayOf<Any?>(title), dueDateFactory as Callback, composer, 48) as MutableStateHolder

        var isSavingValue = composer.rememberedValue()
        if (titleChanged || isSavingValue === empty) {
            isSavingValue = SnapshotStateFactory.mutableStateOf(false)
            composer.updateRememberedValue(isSavingValue)
        }
        val isSaving = isSavingValue as MutableStateHolder
        var saveErrorValue = composer.rememberedValue()
        if (titleChanged || saveErrorValue === empty) {
            saveErrorValue = SnapshotStateFactory.mutableStateOf(null)
            composer.updateRememberedValue(saveErrorValue)
        }
        val saveError = saveErrorValue as MutableStateHolder

        // Reading the int here makes reloadKey a launch key below.
        val reloadKey = (reloadCounter as MutableIntStateImpl).getIntValue()
        val loadStateChanged = composer.changed(loadState)
        // The load effect is recreated when any captured object or key changes, so it never runs
        // with stale state holders, resources or component.
        val effectKeysChanged = ((dirty and 0xe) == 4 || composer.changedInstance(component)) or
            loadStateChanged or
            titleChanged or
            composer.changed(selectedBoardId) or
            composer.changed(selectedStackId) or
            composer.changed(boardList) or
            composer.changedInstance(resources)
        var effect = composer.rememberedValue()
        if (effectKeysChanged || effect === empty) {
            effect = `NextcloudDeckUiKt$NextcloudDeckCardDialog$1$1`(
                null, loadState, selectedBoardId, selectedStackId, boardList, resources, title, component
            )
            composer.updateRememberedValue(effect)
        }
        // The load restarts when title changes or reloadCounter is incremented. Bumping the
        // counter is how a reload is requested.
        Effects.launchedEffect(title, reloadKey, effect as EffectBlock, composer)

        // The current board/stack pair, or null when it is not among the loaded entries.
        val currentBoards = boardList.getValue() as List<*>?
        val currentBoardId = selectedBoardId.getValue() as Long?
        val currentStackId = selectedStackId.getValue() as Long?
        val selectionChanged = composer.changed(currentBoards) or composer.changed(currentBoardId) or composer.changed(currentStackId)
        // A missing board or stack id becomes 0L before the lookup. The key is kept only if it
        // appears among the loaded boards, so a stale selection yields null after boards reload.
        var selectedKey = composer.rememberedValue()
        if (selectionChanged || selectedKey === empty) {
            selectedKey = BoardStackKey(
                (selectedBoardId.getValue() as Long?) ?: 0L,
                (selectedStackId.getValue() as Long?) ?: 0L
            )
            val boards = boardList.getValue() as List<*>?
            if (!boardStackKeys(boards ?: emptyList<Any>()).contains(selectedKey)) {
                selectedKey = null
            }
            composer.updateRememberedValue(selectedKey)
        }
        val selection = selectedKey as BoardStackKey?

        val urlValid = InputPatterns.isValid(cardUrl.getValue() as String)
        val modifier = TestTags.testTag(ModifierRoot.instance, "deck-card-dialog")
        // Rebuilt when onDismiss or isSaving changes, so the dismiss handler always sees the
        // current saving flag.
        val dismissKeysChanged = composer.changed(isSaving) or ((dirty and 0x1c00) == 2048)
        var dismissRequest = composer.rememberedValue()
        if (dismissKeysChanged || dismissRequest === empty) {
            dismissRequest = DismissRequestLambda(onDismiss, isSaving, 8.toByte())
            composer.updateRememberedValue(dismissRequest)
        }
        AlertDialogs.alertDialog(
            dismissRequest as Callback,
            ComposableLambdas.rememberComposableLambda(
                -1798778996,
                DeckConfirmButton(
                    urlValid, selection, isSaving, saveError, appState, component, title,
                    cardUrl, cardDescription, cardDueDate, onSave, resources
                ),
                composer
            ),
            modifier,
            ComposableLambdas.rememberComposableLambda(726716686, DeckDismissButton(onDismiss, isSaving, 2.toByte()), composer),
            null,
            ComposableLambdas.dialogTitle,
            ComposableLambdas.rememberComposableLambda(
                -1927490735,
                DeckCardFormContent(
                    reloadCounter, selectedBoardId, selectedStackId, cardDueDate, loadState, boardList,
                    isSaving, urlValid, cardUrl, cardDescription, saveError
                ),
                composer
            ),
            null, 0L, 0L, 0L, 0L, null, composer, 1772976, 16272
        )
    } else {
        composer.skipToGroupEnd()
    }
    // The restart block re-invokes this function with the original arguments and changed flags
    // when only this scope needs recomposing.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = DeckCardDialogRestart(component, title, cardUrlPrefill, onDismiss, onSave, changed)
    }
}

fun setFlagValue(tf: MutableStateHolder, b: Boolean) {
    // The state holds a boxed Boolean, which readFlagValue expects.
    tf.setValue(java.lang.Boolean.valueOf(b))
}

/**
 * Fails if the state holds null or a non-Boolean value.
 */
fun readFlagValue(tf: MutableStateHolder): Boolean =
    tf.getValue() as Boolean
