/*
 * Shows a dialog for editing one board card and routes a card link to that editor, an external app
 * or a generic URL opener. DeckCardLinkDialog parses the link against the account's server URL,
 * reads the account's stored opening choice, and then shows DeckCardEditorDialog, shows a choice
 * dialog, or draws nothing while its keyed effect runs. DeckCardEditorDialog keeps the card, the
 * drafts, the errors and the busy and dialog flags in remembered or saveable state. It starts a
 * load effect keyed by account, card and a reload counter, and layers archive, delete and reload
 * confirmation dialogs over the editor. openDeckLink tries the packages listed in DeckAppLauncher
 * with an explicit intent and falls back to LinkOpener.openUrl, and getErrorMessage turns backend
 * exceptions into user-facing text.
 */
package org.zalsarel.mobile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import kotlin.text.Regex;
import org.zalsarel.mobile.core.BackendException;
import unnamed.Account;
import unnamed.ArchiveConfirmLambda;
import unnamed.CancelButtonLambda;
import unnamed.CardTitleTextLambda;
import unnamed.CloseButtonLambda;
import unnamed.CloseCallbackLambda;
import unnamed.ComposableLambdas;
import unnamed.ConfirmButtonLambda;
import unnamed.DeckAppLauncher;
import unnamed.DeckCardLinkDialogRestart;
import unnamed.DeckComposables;
import unnamed.DeleteConfirmLambda;
import unnamed.DialogCancelLambda;
import unnamed.DialogDismissLambda;
import unnamed.DialogRestartLambda;
import unnamed.DismissButtonLambda;
import unnamed.EditorTitleLambda;
import unnamed.FlagSetterLambda;
import unnamed.GuardedDismissLambda;
import unnamed.InitialValueLambda;
import unnamed.LinkOpener;
import unnamed.OneArgLambda;
import unnamed.OpeningChoiceLambda;
import unnamed.OpeningInitLambda;
import unnamed.SaveButtonLambda;
import unnamed.SaverRestoreLambda;
import unnamed.SaverSaveLambda;
import unnamed.StateSaver;
import unnamed.TwoArgLambda;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.TestTagKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import unnamed.AlertDialogs;
import unnamed.CardKey;
import unnamed.CardState;
import unnamed.DeckCardLinks;
import unnamed.Effects;
import unnamed.PreferenceStore;
import unnamed.Saveables;

public abstract class DeckCardEditorUiKt {

    /**
     * Saver for the editor's card state, built once when the class loads from a paired save and
     * restore lambda; the editor wraps it again in SaverSaveLambda and SaverRestoreLambda before
     * handing it to rememberSaveableState.
     */
    public static final Saver stateSaver;

    static {
        TwoArgLambda save = new TwoArgLambda((byte) 11);
        OneArgLambda restore = new OneArgLambda((byte) 25);
        stateSaver = new StateSaver(save, restore, (byte) 0);
    }


    /**
     * Parameters follow Compose's change-flag convention: changed holds three bits per parameter
     * in order (applicationComponent bits 0-2, account 3-5, ref 6-8, onDismiss 9-11, onFinished
     * 13-15), and bit 0x10 of defaults means onFinished was not supplied. account must be non-null
     * because its id is read before any group is opened.
     */
    public static final void DeckCardEditorDialog(ApplicationComponent applicationComponent, Account account,
            CardKey ref, Function0 onDismiss, Function0 onFinished, Composer composer, int changed, int defaults) {
        String accountId = account.getId();
        // Opens the restart group that endRestartGroup closes at the end; both the skipping and
        // the composing branch must reach that call so groups stay balanced.
        composer.startRestartGroup(664302861);
        int dirty;
        // When the caller left applicationComponent's slot undecided, it is compared now: bit 8
        // selects an instance comparison instead of equals, and the result 4 means changed while 2
        // means same.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(applicationComponent)
                    : composer.changedInstance(applicationComponent)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The same test is repeated for account, ref and onDismiss, with the slot shifted by 3, 6
        // and 9 bits, which gives 32/16, 256/128 and 2048/1024 for changed/same.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(account) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(ref) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 2048 : 1024;
        }
        Function0 finished;
        // A defaulted onFinished is marked same (8192) here, because its real value is chosen
        // later from onDismiss.
        if ((changed & 0x6000) == 0) {
            int finishedBits;
            if ((defaults & 0x10) == 0) {
                finished = onFinished;
                if (composer.changedInstance(onFinished)) {
                    finishedBits = 16384;
                } else {
                    finishedBits = 8192;
                }
            } else {
                finished = onFinished;
                finishedBits = 8192;
            }
            dirty |= finishedBits;
        } else {
            finished = onFinished;
        }
        // The body is skipped only when every slot reads same and the composer allows skipping:
        // 9362 is 2+16+128+1024+8192, the same value of all five slots, and the 0x2493 mask also
        // takes in bit 0 so a forced call is never skipped.
        if (((dirty & 0x2493) != 9362 || !composer.getSkipping())) {
            composer.startDefaults();
            // Bit 0 of changed with valid defaults means the defaults block is skipped; a
            // defaulted onFinished then only has its slot cleared.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
            } else if ((defaults & 0x10) != 0) {
                // onFinished defaults to onDismiss
                dirty &= ~0xe000;
                finished = onDismiss;
            }
            composer.endDefaults();
            // Resources come from the composition's local context, and the load effect is rebuilt
            // when a different Resources instance arrives.
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Resources resources = context.getResources();
            // Each rememberedValue/updateRememberedValue pair takes one slot in call order, so
            // inserting, removing or reordering these blocks would hand later blocks the wrong
            // stored values on recomposition.
            Object scopeValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (scopeValue == empty) {
                // The coroutine scope is tied to this composition and is cancelled when the dialog
                // leaves it; the save, archive, delete and content lambdas all receive it.
                scopeValue = new CompositionScopedCoroutineScopeCanceller(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer));
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = ((CompositionScopedCoroutineScopeCanceller) scopeValue).getCoroutineScope();
            // Saveable card state is keyed by account id and a board/card string, e.g. board 3 and
            // card 17 give "3/17", so opening another card or account starts from fresh card
            // state.
            Object[] keys = new Object[2];
            keys[0] = accountId;
            keys[1] = ref.getBoardId() + "/" + ref.getCardId();
            Object cardInit = composer.rememberedValue();
            if (cardInit == empty) {
                // The initializer is remembered once so rememberSaveableState gets the same
                // function object on every recomposition.
                cardInit = new InitialValueLambda((byte) 0);
                composer.updateRememberedValue(cardInit);
            }
            Function0 cardInitializer = (Function0) cardInit;
            Object[] cardKeys = Arrays.copyOf(keys, 2);
            Saver saver = stateSaver;
            SaverSaveLambda saveWrapper = new SaverSaveLambda(saver, (byte) 5);
            SaverRestoreLambda restoreWrapper = new SaverRestoreLambda(saver, (byte) 27);
            MutableState cardState = (MutableState) Saveables.rememberSaveableState(cardKeys,
                    new StateSaver(saveWrapper, restoreWrapper, (byte) 8), cardInitializer, composer, 3456);
            Object reloadValue = composer.rememberedValue();
            if (reloadValue == empty) {
                reloadValue = SnapshotIntStateKt.mutableIntStateOf(0);
                composer.updateRememberedValue(reloadValue);
            }
            MutableIntState reloadCounter = (MutableIntState) reloadValue;
            // Load and action errors are separate states: only the load effect and the content get
            // loadError, while the save, archive, delete and reload-confirm lambdas get
            // actionError.
            Object loadErrorValue = composer.rememberedValue();
            if (loadErrorValue == empty) {
                loadErrorValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(loadErrorValue);
            }
            MutableState loadError = (MutableState) loadErrorValue;
            Object actionErrorValue = composer.rememberedValue();
            if (actionErrorValue == empty) {
                actionErrorValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(actionErrorValue);
            }
            MutableState actionError = (MutableState) actionErrorValue;
            // busy is shared by the buttons and dialog lambdas below, which each receive the same
            // state object.
            Object busyValue = composer.rememberedValue();
            if (busyValue == empty) {
                busyValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(busyValue);
            }
            MutableState busy = (MutableState) busyValue;
            // Three flags choose which confirmation dialog is layered over the editor; each is
            // read only after the main dialog has been emitted.
            Object reloadDialogValue = composer.rememberedValue();
            if (reloadDialogValue == empty) {
                reloadDialogValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(reloadDialogValue);
            }
            MutableState showReloadDialog = (MutableState) reloadDialogValue;
            Object archiveDialogValue = composer.rememberedValue();
            if (archiveDialogValue == empty) {
                archiveDialogValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(archiveDialogValue);
            }
            MutableState showArchiveDialog = (MutableState) archiveDialogValue;
            Object deleteDialogValue = composer.rememberedValue();
            if (deleteDialogValue == empty) {
                deleteDialogValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(deleteDialogValue);
            }
            MutableState showDeleteDialog = (MutableState) deleteDialogValue;
            Object menuValue = composer.rememberedValue();
            if (menuValue == empty) {
                menuValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(menuValue);
            }
            MutableState menuExpanded = (MutableState) menuValue;
            // These saveables get an empty key array, unlike the card state, so no argument of
            // this call is among their keys.
            Object[] doneChangeKeys = new Object[0];
            Object doneChangeInit = composer.rememberedValue();
            if (doneChangeInit == empty) {
                doneChangeInit = new DoneChangeInitializer();
                composer.updateRememberedValue(doneChangeInit);
            }
            MutableState doneChange = (MutableState) Saveables.rememberSaveable(doneChangeKeys,
                    (Function0) doneChangeInit, composer, 48);
            Object[] doneTargetKeys = new Object[0];
            Object doneTargetInit = composer.rememberedValue();
            if (doneTargetInit == empty) {
                doneTargetInit = new InitialValueLambda((byte) 1);
                composer.updateRememberedValue(doneTargetInit);
            }
            MutableState doneTarget = (MutableState) Saveables.rememberSaveable(doneTargetKeys,
                    (Function0) doneTargetInit, composer, 48);
            Object[] savedKeys = new Object[0];
            Object savedInit = composer.rememberedValue();
            if (savedInit == empty) {
                savedInit = new InitialValueLambda((byte) 2);
                composer.updateRememberedValue(savedInit);
            }
            MutableState changesSaved = (MutableState) Saveables.rememberSaveable(savedKeys, (Function0) savedInit,
                    composer, 48);
            // The close callback captures changesSaved, finished and onDismiss, so it is rebuilt
            // when any of them changes; 2048 in onDismiss's slot means the caller reported a
            // change.
            boolean savedChanged = composer.changed(changesSaved);
            boolean finishedChanged;
            // finishedChanged is true when the slot holds 16384, or when the slot is undecided
            // (neither 8192 nor 16384) and the composer sees a new value; a slot already at 8192,
            // as for a defaulted onFinished, skips the composer check.
            if (((dirty & 0xe000 ^ 0x6000) <= 16384 || !composer.changed(finished)) && (dirty & 0x6000) != 16384) {
                finishedChanged = false;
            } else {
                finishedChanged = true;
            }
            boolean closeChanged = savedChanged | finishedChanged | (dirty & 0x1c00) == 2048;
            Object closeValue = composer.rememberedValue();
            if (closeChanged || closeValue == empty) {
                closeValue = new CloseCallbackLambda(finished, onDismiss, changesSaved, (byte) 6);
                composer.updateRememberedValue(closeValue);
            }
            Function0 close = (Function0) closeValue;
            // Title, description and due date drafts are separate saveables; the load effect and
            // the content lambda both receive all three.
            Object[] titleKeys = new Object[0];
            Object titleInit = composer.rememberedValue();
            if (titleInit == empty) {
                titleInit = new InitialValueLambda((byte) 3);
                composer.updateRememberedValue(titleInit);
            }
            MutableState titleDraft = (MutableState) Saveables.rememberSaveable(titleKeys, (Function0) titleInit,
                    composer, 48);
            Object[] descriptionKeys = new Object[0];
            Object descriptionInit = composer.rememberedValue();
            if (descriptionInit == empty) {
                descriptionInit = new InitialValueLambda((byte) 4);
                composer.updateRememberedValue(descriptionInit);
            }
            MutableState descriptionDraft = (MutableState) Saveables.rememberSaveable(descriptionKeys,
                    (Function0) descriptionInit, composer, 48);
            Object[] dueKeys = new Object[0];
            Object dueInit = composer.rememberedValue();
            if (dueInit == empty) {
                dueInit = new InitialValueLambda((byte) 5);
                composer.updateRememberedValue(dueInit);
            }
            MutableState dueDraft = (MutableState) Saveables.rememberSaveable(dueKeys, (Function0) dueInit, composer,
                    48);
            // Reading the counter here subscribes this composition to it, so a change recomposes
            // and hands a new key to the effect launcher.
            Integer reloadKey = reloadCounter.getIntValue();
            // The load effect captures all of these values and is rebuilt if any of them changes;
            // for applicationComponent, 4 in its slot, or bit 8 together with a changed instance,
            // counts as changed.
            boolean effectChanged = composer.changed(cardState)
                    | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.changedInstance(applicationComponent))
                    | composer.changedInstance(account) | composer.changedInstance(ref) | composer.changed(titleDraft)
                    | composer.changed(descriptionDraft) | composer.changed(dueDraft)
                    | composer.changedInstance(resources);
            Object effectValue = composer.rememberedValue();
            if (effectChanged || effectValue == empty) {
                effectValue = DeckCardEditorDialogParts.loadCardEffect(resources, cardState, loadError,
                        applicationComponent, account, ref, titleDraft, descriptionDraft, dueDraft);
                composer.updateRememberedValue(effectValue);
            }
            // The effect's keys are the account id, the ref and the current reload value, and the
            // rebuilt effect lambda is passed in separately.
            Effects.launchedEffectKeyed(accountId, ref, reloadKey, effectValue, composer);
            // card may be null; the archive and delete dialogs below check for that before they
            // open.
            CardState card = (CardState) cardState.getValue();
            // The test tag lets UI tests find the editor dialog.
            Modifier dialogModifier = TestTagKt.testTag(Modifier.Companion, "deck-edit-dialog");
            boolean closeInstanceChanged = composer.changed(close);
            Object dismissValue = composer.rememberedValue();
            // The main dialog's dismiss handler is rebuilt only when close changes, and it is also
            // given busy.
            if (closeInstanceChanged || dismissValue == empty) {
                dismissValue = new GuardedDismissLambda(close, busy, (byte) 0);
                composer.updateRememberedValue(dismissValue);
            }
            AlertDialogs.alertDialog((Function0) dismissValue,
                    ComposableLambdas.rememberComposableLambda(1303641541,
                            new SaveButtonLambda(card, finished, cardState, scope, applicationComponent, account,
                                    titleDraft, descriptionDraft, dueDraft, resources, busy, actionError),
                            composer),
                    dialogModifier,
                    ComposableLambdas.rememberComposableLambda(517643651, new DismissButtonLambda(close, busy, (byte) 0), composer),
                    null,
                    ComposableLambdas.rememberComposableLambda(-268354239,
                            new EditorTitleLambda(context, applicationComponent, account, ref, busy, (byte) 3),
                            composer),
                    ComposableLambdas.rememberComposableLambda(-661353184,
                            new DeckEditContent(card, scope, applicationComponent, account, titleDraft,
                                    descriptionDraft, dueDraft, cardState, doneTarget, doneChange, changesSaved,
                                    resources, loadError, reloadCounter, menuExpanded, busy, actionError,
                                    showReloadDialog, showArchiveDialog, showDeleteDialog),
                            composer),
                    null, 0L, 0L, 0L, 0L, null, composer, 1772976, 16272);
            // Archive confirmation appears only when its flag is set and a card is present; its
            // dismiss lambda is remembered once, since busy and the flag are the same state
            // objects on every pass.
            if ((Boolean) showArchiveDialog.getValue() && card != null) {
                composer.startReplaceGroup(-947829139);
                Object archiveDismiss = composer.rememberedValue();
                if (archiveDismiss == empty) {
                    archiveDismiss = new DialogDismissLambda(busy, showArchiveDialog, (byte) 1);
                    composer.updateRememberedValue(archiveDismiss);
                }
                AlertDialogs.alertDialog((Function0) archiveDismiss,
                        ComposableLambdas.rememberComposableLambda(-1080920288,
                                new ArchiveConfirmLambda(account, scope, card, finished, busy, actionError,
                                        showArchiveDialog, resources, applicationComponent),
                                composer),
                        null,
                        ComposableLambdas.rememberComposableLambda(1710948702,
                                new DialogCancelLambda(busy, showArchiveDialog, (byte) 2), composer),
                        DeckComposables.archiveIcon, DeckComposables.archiveTitle, DeckComposables.archiveText, null,
                        0L, 0L, 0L, 0L, null, composer, 1797174, 16260);
                composer.endReplaceGroup();
            } else {
                // An empty replace group keeps the slot layout the same shape whether or not the
                // dialog is shown.
                composer.startReplaceGroup(-946222347);
                composer.endReplaceGroup();
            }
            // Delete confirmation also receives the context and shows the card's title as its
            // text.
            if ((Boolean) showDeleteDialog.getValue() && card != null) {
                composer.startReplaceGroup(-946079003);
                Object deleteDismiss = composer.rememberedValue();
                if (deleteDismiss == empty) {
                    deleteDismiss = new DialogDismissLambda(busy, showDeleteDialog, (byte) 2);
                    composer.updateRememberedValue(deleteDismiss);
                }
                AlertDialogs.alertDialog((Function0) deleteDismiss,
                        ComposableLambdas.rememberComposableLambda(-1846824553,
                                new DeleteConfirmLambda(finished, scope, applicationComponent, account, card, context,
                                        resources, busy, actionError, showDeleteDialog, (byte) 1),
                                composer),
                        null,
                        ComposableLambdas.rememberComposableLambda(1079682133,
                                new DialogCancelLambda(busy, showDeleteDialog, (byte) 3), composer),
                        DeckComposables.deleteIcon, DeckComposables.deleteTitle,
                        ComposableLambdas.rememberComposableLambda(-973008782, new CardTitleTextLambda(card, (byte) 0), composer),
                        null, 0L, 0L, 0L, 0L, null, composer, 1797174, 16260);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-943049931);
                composer.endReplaceGroup();
            }
            // Reload confirmation does not need a card; its confirm lambda receives cardState, the
            // flag, actionError and the reload counter.
            if ((Boolean) showReloadDialog.getValue()) {
                composer.startReplaceGroup(-942995402);
                Object reloadDismiss = composer.rememberedValue();
                if (reloadDismiss == empty) {
                    reloadDismiss = new FlagSetterLambda(showReloadDialog, (byte) 12);
                    composer.updateRememberedValue(reloadDismiss);
                }
                AlertDialogs.alertDialog((Function0) reloadDismiss,
                        ComposableLambdas.rememberComposableLambda(513936344,
                                new ConfirmButtonLambda(cardState, showReloadDialog, actionError, reloadCounter),
                                composer),
                        null,
                        ComposableLambdas.rememberComposableLambda(-854524266, new CancelButtonLambda(showReloadDialog, (byte) 5),
                                composer),
                        DeckComposables.reloadIcon, DeckComposables.reloadTitle, DeckComposables.reloadText, null,
                        0L, 0L, 0L, 0L, null, composer, 1797174, 16260);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-941920043);
                composer.endReplaceGroup();
            }
        } else {
            // Nothing in this call's inputs changed, so the earlier output is kept.
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read here can invalidate the call; otherwise
        // the scope is told how to call again with the same arguments, passing the already
        // resolved finished as onFinished.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new DialogRestartLambda(applicationComponent, account, ref, onDismiss, finished,
                    changed, defaults, (byte) 1));
        }
    }

    /**
     * Unboxes a Boolean state, so the state must hold a non-null Boolean.
     */
    public static final boolean readFlag(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Boxes value into the state, and readers of the state in composition are then recomposed.
     */
    public static final void setFlag(MutableState state, boolean value) {
        state.setValue(value);
    }

    /**
     * Slots in changed are applicationComponent bits 0-2, account 3-5, link 6-8 and onDismiss
     * 9-11; unlike the editor, every parameter is compared here whatever the caller passed.
     */
    public static final void DeckCardLinkDialog(ApplicationComponent applicationComponent, Account account,
            String link, Function0 onDismiss, Composer composer, int changed) {
        String accountId = account.getId();
        composer.startRestartGroup(-468431730);
        int dirty = changed | (composer.changedInstance(applicationComponent) ? 4 : 2)
                | (composer.changedInstance(account) ? 32 : 16) | (composer.changed(link) ? 256 : 128)
                | (composer.changedInstance(onDismiss) ? 2048 : 1024);
        ScopeUpdateScope scope;
        DeckCardLinkDialogRestart restart;
        // 1170 is 2+16+128+1024, the same value of all four slots, and the 0x493 mask also covers
        // bit 0.
        if (((dirty & 0x493) != 1170 || !composer.getSkipping())) {
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Regex linkPattern = DeckCardLinks.pattern;
            // A link that does not parse for this account's server ends the call early: the
            // restart group is closed and a restart registered, and nothing is drawn.
            CardKey ref = DeckCardLinks.parse(link, account.getServerUrl());
            if (ref == null) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new DeckCardLinkDialogRestart(applicationComponent, account, link, onDismiss, changed,
                            (byte) 0);
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            // The stored opening choice is read again when the account id changes or the link's
            // slot reads changed (256).
            boolean accountChanged = composer.changed(accountId);
            int linkBits = dirty & 0x380;
            boolean openingChanged = accountChanged | linkBits == 256;
            Object openingValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (openingChanged || openingValue == empty) {
                // The stored choice of how to open Deck links for this account
                PreferenceStore preferences = applicationComponent.getPreferenceStore();
                // The key is the fixed prefix followed by the account id; a missing key leaves
                // opening null.
                String stored = preferences.getSharedPreferences().getString("nextcloudDeckOpen.".concat(accountId), null);
                if (stored != null) {
                    // The stored string is matched against enum constant names, so a name matching
                    // no entry also gives null, the same as no stored value.
                    DeckLinkOpening found = null;
                    Iterator iterator = DeckLinkOpening.getEntries().iterator();
                    while (iterator.hasNext()) {
                        Object candidate = iterator.next();
                        if (Intrinsics.areEqual(((DeckLinkOpening) candidate).name(), stored)) {
                            found = (DeckLinkOpening) candidate;
                            break;
                        }
                    }
                    openingValue = found;
                } else {
                    openingValue = null;
                }
                composer.updateRememberedValue(openingValue);
            }
            DeckLinkOpening opening = (DeckLinkOpening) openingValue;
            Object[] editorKeys = {accountId, link};
            // The opening's ordinal, or -1 when none is stored, is what is compared, so the editor
            // initializer is rebuilt when the choice changes.
            boolean ordinalChanged = composer.changed(opening == null ? -1 : opening.ordinal());
            Object editorInit = composer.rememberedValue();
            if (ordinalChanged || editorInit == empty) {
                editorInit = new OpeningInitLambda(opening, (byte) 15);
                composer.updateRememberedValue(editorInit);
            }
            // showEditor is keyed by account id and link, so a different link starts from a new
            // value built by the opening initializer.
            MutableState showEditor = (MutableState) Saveables.rememberSaveable(editorKeys, (Function0) editorInit,
                    composer, 0);
            Object[] choiceKeys = {accountId, link};
            Object choiceInit = composer.rememberedValue();
            if (choiceInit == empty) {
                choiceInit = new InitialValueLambda((byte) 7);
                composer.updateRememberedValue(choiceInit);
            }
            // rememberChoice is keyed the same way and is handed to the choice dialog.
            MutableState rememberChoice = (MutableState) Saveables.rememberSaveable(choiceKeys,
                    (Function0) choiceInit, composer, 48);
            // The link effect captures opening, context, applicationComponent, account, link and
            // onDismiss, so a change in any of them rebuilds it.
            boolean contextChanged = composer.changed(opening == null ? -1 : opening.ordinal())
                    | composer.changedInstance(context);
            int appBits = dirty & 0xe;
            boolean argumentsChanged = contextChanged | (appBits == 4 || composer.changedInstance(applicationComponent))
                    | composer.changedInstance(account) | linkBits == 256;
            int dismissBits = dirty & 0x1c00;
            boolean effectChanged = argumentsChanged | dismissBits == 2048;
            Object effectValue = composer.rememberedValue();
            if (effectChanged || effectValue == empty) {
                effectValue = DeckCardEditorDialogParts.linkOpenEffect(opening, context, applicationComponent,
                        account, link, onDismiss);
                composer.updateRememberedValue(effectValue);
            }
            // The effect is keyed only by account id and link, with null as the third key.
            Effects.launchedEffectKeyed(accountId, link, null, effectValue, composer);
            if ((Boolean) showEditor.getValue()) {
                composer.startReplaceGroup(-700158241);
                // The editor gets a null onFinished with defaults 0x10, so its finished falls back
                // to onDismiss. The changed value reuses this call's slots for
                // applicationComponent, account and onDismiss, which sit at the same bit positions
                // in the editor. It adds bit 8 so applicationComponent is compared by instance,
                // and leaves ref's slot at 0 so the editor compares it itself.
                DeckCardEditorDialog(applicationComponent, account, ref, onDismiss, null, composer,
                        8 | appBits | dirty & 0x70 | dismissBits, 16);
                composer.endReplaceGroup();
            } else if (opening != DeckLinkOpening.DECK) {
                composer.startReplaceGroup(-699913558);
                // The test tag lets UI tests find the opening choice dialog.
                Modifier dialogModifier = TestTagKt.testTag(Modifier.Companion, "deck-opening-dialog");
                AlertDialogs.alertDialog(onDismiss,
                        ComposableLambdas.rememberComposableLambda(-1564047926, new CloseButtonLambda(onDismiss, (byte) 4), composer),
                        dialogModifier, null, null, DeckComposables.openingDialogTitle,
                        ComposableLambdas.rememberComposableLambda(1202746725,
                                new OpeningChoiceLambda(rememberChoice, applicationComponent, account, showEditor,
                                        context, link, onDismiss),
                                composer),
                        null, 0L, 0L, 0L, 0L, null, composer, dirty >> 9 & 0xe | 0x1b01b0, 16280);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-696576780);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // On the normal exit a restart is registered with the caller's original changed value.
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new DeckCardLinkDialogRestart(applicationComponent, account, link, onDismiss, changed, (byte) 1);
        scope.updateScope(restart);
    }


    /**
     * Conflict is checked before RemoteMissing, and both take precedence over the exception's own
     * message; only a null message falls back to the generic request-failed text, while an empty
     * message is returned unchanged.
     */
    public static final String getErrorMessage(Exception e, Resources resources) {
        String string;
        if (e instanceof BackendException.Conflict) {
            string = resources.getString(R.string.deck_card_changed);
            return string;
        } else {
            if (e instanceof BackendException.RemoteMissing) {
                string = resources.getString(R.string.deck_card_missing);
                return string;
            } else {
                string = e.getMessage();
                if (string == null) {
                    string = resources.getString(R.string.deck_card_request_failed);
                    return string;
                } else {
                    return string;
                }
            }
        }
    }

    /**
     * The link goes to an external app only when the account has a non-blank SSO account name and
     * the link parses as a card on that account's server. In every other case, and when no package
     * accepts the intent, LinkOpener.openUrl receives the original link.
     */
    public static final void openDeckLink(Context context, ApplicationComponent applicationComponent, Account account,
            String string) {
        String string2 = account.getSsoAccountName();
        if (!StringsKt.isBlank(string2)) {
            Regex linkPattern = DeckCardLinks.pattern;
            CardKey id = DeckCardLinks.parse(string, account.getServerUrl());
            if (id != null) {
                List<String> packages = DeckAppLauncher.deckPackages;
                if (packages == null || !packages.isEmpty()) {
                    // Try each known Deck app package until one accepts the link
                    for (String packageName : packages) {
                        // An explicit component targets the named activity inside each candidate
                        // package. The extras carry the SSO account name, the raw link and the
                        // card id as a decimal string, e.g. card 17 becomes "17".
                        // FLAG_ACTIVITY_NEW_TASK is needed because context need not be an
                        // Activity.
                        Intent intent = new Intent("android.intent.action.MAIN")
                                .setComponent(new ComponentName(packageName,
                                        "it.niedermann.nextcloud.deck.ui.PushNotificationActivity"))
                                .putExtra("account", string2).putExtra("link", string)
                                .putExtra("objectId", String.valueOf(id.getCardId())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // startActivity throws ActivityNotFoundException when the package or
                        // activity is absent and SecurityException when starting it is not
                        // permitted; both are swallowed so the loop moves on to the next package.
                        try {
                            context.startActivity(intent);
                            // Returning right after the first successful start keeps later
                            // packages from also receiving the link.
                            return;
                        } catch (ActivityNotFoundException | SecurityException e1) {
                        }
                    }
                }
            }
        }
        // Reached on every path where no external start returned.
        LinkOpener.openUrl(context, string);
    }
}
