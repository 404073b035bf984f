/*
 * Draws the note-sharing dialog with Jetpack Compose and turns backend exceptions into user-facing
 * text. NoteShareDialog keeps per-note state: the loaded share, load and action errors, a busy
 * flag, password text and toggles, and a reload counter. It loads the share in a LaunchedEffect
 * that reruns when the note id or the counter changes, then checks the password against the share
 * policy. It hands those states to remembered action objects and to the composable lambdas that
 * draw the buttons and body. performShare launches a share action on a coroutine scope, and the
 * other composables draw a link card, an icon row with a switch and a password field.
 */
package org.zalsarel.mobile;

import android.content.Context;
import android.content.res.Resources;

import org.zalsarel.mobile.core.BackendException;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.Arrangement;
import kotlin.jvm.functions.Function1;
import unnamed.GuardedDismissLambda;
import unnamed.Cards;
import androidx.compose.foundation.layout.ColumnKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import unnamed.ShareInfoRowRestart;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.graphics.Shape;
import kotlinx.coroutines.BuildersKt;
import unnamed.NoteShareDialogRestart;
import unnamed.Note;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import unnamed.Saveables;
import unnamed.AlertDialogs;
import androidx.compose.runtime.SnapshotStateKt;
import unnamed.AlertDialogs;
import androidx.compose.ui.graphics.vector.ImageVector;
import unnamed.KeyboardCallbacks;
import unnamed.KeyboardSettings;
import unnamed.LinkCardRestartLambda;
import androidx.compose.runtime.SnapshotIntStateKt;
import unnamed.MinLengthHint;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier;
import unnamed.ModifierMaterializer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import unnamed.NodeHolder;
import androidx.compose.runtime.RecomposeScopeImplKt;
import unnamed.ComposeNodeSetter;
import unnamed.ComposeNodeSetter;
import unnamed.NoteShare;
import unnamed.NoteShareInfo;
import unnamed.NoteShareSingletons;
import unnamed.SharePolicy;
import unnamed.ShareDialogButtons;
import unnamed.PaddingModifiers;
import unnamed.PasswordFieldButtons;
import unnamed.PasswordFieldRestartLambda;
import androidx.compose.ui.text.input.PasswordVisualTransformation;
import unnamed.RoleValue;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.ScopeUpdateScope;
import unnamed.ShareCancelButton;
import androidx.compose.runtime.MutableIntState;
import unnamed.IconComposables;
import kotlin.jvm.functions.Function0;
import unnamed.ShareDialogBody;
import unnamed.ShareLinkCardContent;
import unnamed.SizeModifiers;
import unnamed.ModifierFactory;
import unnamed.StateInitializer;
import androidx.compose.runtime.SnapshotStateKt;
import unnamed.Switches;
import androidx.compose.foundation.layout.RowScopeInstance;
import unnamed.ShareTextFields;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlinx.coroutines.CoroutineScope;
import unnamed.ThemeLocals;
import androidx.compose.runtime.EffectsKt;
import unnamed.ToggleModifiers;
import unnamed.ValueChangeLambda;
import androidx.compose.ui.Alignment;

public abstract class NoteShareDialogKt {
	/**
	 * Entry composable for the dialog; all state it creates is remembered in the composer's slot
	 * table, so the order of the remember blocks below must stay the same on every composition.
	 */
	public static final void NoteShareDialog(ApplicationComponent app, Note note, Function0 onClose, Composer composer, int changed) {
		// These getClass calls throw a NullPointerException right away when app or onClose is
		// null.
		app.getClass();
		onClose.getClass();
		composer.startRestartGroup(-1519293403);
		// Each parameter gets a three-bit slot in dirty: the upper value marks it changed and the
		// lower value marks it the same, e.g. app adds 4 when changed and 2 when not, note adds 32
		// or 16, and onClose adds 256 or 128.
		int dirty = changed | (composer.changedInstance(app) ? 4 : 2) | (composer.changedInstance(note) ? 32 : 16)
				| (composer.changedInstance(onClose) ? 256 : 128);
		// 0x93 keeps bit 0 and the three 'same' bits (2, 16, 128); only 146, meaning all three
		// parameters are unchanged and bit 0 is clear, together with a skipping composer lets the
		// body be skipped.
		if ((dirty & 0x93) != 146 || !composer.getSkipping()) {
			String noteId = note.getLocalId();
			Resources resources = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()).getResources();
			// The coroutine scope is remembered once with no key, so actions launched from it
			// share one scope across recompositions of this dialog.
			Object rememberedScope = composer.rememberedValue();
			Object empty = Composer.Companion.getEmpty();
			if (rememberedScope == empty) {
				rememberedScope = new CompositionScopedCoroutineScopeCanceller(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer));
				composer.updateRememberedValue(rememberedScope);
			}
			CoroutineScope scope = ((CompositionScopedCoroutineScopeCanceller) rememberedScope).getCoroutineScope();
			// Each state below is keyed on noteId, so opening the dialog for a different note
			// discards the old share, errors, busy flag, password and toggles. Every remember
			// block makes its own changed(noteId) call because each call uses its own slot.
			boolean shareKeyChanged = composer.changed(noteId);
			Object rememberedShare = composer.rememberedValue();
			if (shareKeyChanged || rememberedShare == empty) {
				rememberedShare = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
				composer.updateRememberedValue(rememberedShare);
			}
			MutableState shareState = (MutableState) rememberedShare;
			boolean loadErrorKeyChanged = composer.changed(noteId);
			Object rememberedLoadError = composer.rememberedValue();
			if (loadErrorKeyChanged || rememberedLoadError == empty) {
				rememberedLoadError = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
				composer.updateRememberedValue(rememberedLoadError);
			}
			MutableState loadErrorState = (MutableState) rememberedLoadError;
			boolean counterKeyChanged = composer.changed(noteId);
			Object rememberedCounter = composer.rememberedValue();
			if (counterKeyChanged || rememberedCounter == empty) {
				rememberedCounter = SnapshotIntStateKt.mutableIntStateOf(0);
				composer.updateRememberedValue(rememberedCounter);
			}
			MutableIntState reloadCounter = (MutableIntState) rememberedCounter;
			boolean busyKeyChanged = composer.changed(noteId);
			Object rememberedBusy = composer.rememberedValue();
			if (busyKeyChanged || rememberedBusy == empty) {
				rememberedBusy = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
				composer.updateRememberedValue(rememberedBusy);
			}
			MutableState busyState = (MutableState) rememberedBusy;
			boolean errorKeyChanged = composer.changed(noteId);
			Object rememberedError = composer.rememberedValue();
			if (errorKeyChanged || rememberedError == empty) {
				rememberedError = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
				composer.updateRememberedValue(rememberedError);
			}
			MutableState errorState = (MutableState) rememberedError;
			// Unlike the other toggles, this one goes through Saveables.rememberSaveable with
			// noteId as its key and a remembered initializer.
			Object[] saveKeys = {noteId};
			Object initializer = composer.rememberedValue();
			if (initializer == empty) {
				initializer = new StateInitializer((byte) 13);
				composer.updateRememberedValue(initializer);
			}
			MutableState passwordEnabledState = (MutableState) Saveables.rememberSaveable(saveKeys, (Function0) initializer, composer, 48);
			boolean passwordKeyChanged = composer.changed(noteId);
			Object rememberedPassword = composer.rememberedValue();
			if (passwordKeyChanged || rememberedPassword == empty) {
				rememberedPassword = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
				composer.updateRememberedValue(rememberedPassword);
			}
			MutableState passwordState = (MutableState) rememberedPassword;
			boolean pendingKeyChanged = composer.changed(noteId);
			Object rememberedPending = composer.rememberedValue();
			if (pendingKeyChanged || rememberedPending == empty) {
				rememberedPending = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
				composer.updateRememberedValue(rememberedPending);
			}
			MutableState pendingState = (MutableState) rememberedPending;
			boolean detailsKeyChanged = composer.changed(noteId);
			Object rememberedDetails = composer.rememberedValue();
			if (detailsKeyChanged || rememberedDetails == empty) {
				rememberedDetails = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
				composer.updateRememberedValue(rememberedDetails);
			}
			MutableState detailsState = (MutableState) rememberedDetails;
			// Read as an Integer key for the effect below; bumping the counter, which starts at 0,
			// reruns the load.
			Integer reloadKey = reloadCounter.getIntValue();
			boolean statesChanged = composer.changed(loadErrorState) | composer.changed(shareState);
			// appFlags is app's slot; the value 4 means the caller reported app as changed, which
			// saves a changedInstance check.
			int appFlags = dirty & 0xe;
			// The effect lambda is rebuilt when anything it captures changes. This alone does not
			// restart a running effect, because LaunchedEffect restarts only when its keys change.
			boolean loadInvalid = statesChanged | (appFlags == 4 || composer.changedInstance(app)) | composer.changed(noteId)
					| composer.changedInstance(resources);
			Object loadEffect = composer.rememberedValue();
			if (loadInvalid || loadEffect == empty) {
				// The load writes its result through shareState and its failure through
				// loadErrorState; the dialog reads both on the next composition.
				loadEffect = (Function2) (s, c) -> NoteShareLoaderKt.loadNoteShare(resources, loadErrorState, shareState, app, noteId, (Continuation) c);
				composer.updateRememberedValue(loadEffect);
			}
			// Keys are noteId and reloadKey, so the load runs on first composition, on a note
			// change and after each counter bump.
			EffectsKt.LaunchedEffect(noteId, reloadKey, (Function2) loadEffect, composer, 0);
			NoteShareInfo share = (NoteShareInfo) shareState.getValue();
			SharePolicy policy;
			// Until the share has loaded, a placeholder policy built from false, false and null
			// stands in, so the code below always has a policy to read.
			if (share != null) {
				policy = share.getPolicy();
			} else {
				policy = new SharePolicy(false, false, null);
			}
			boolean passwordEnabled;
			// The password is in use if the user switched it on or the policy enforces it; with
			// enforcement the user's toggle cannot turn it off.
			if (!(Boolean) passwordEnabledState.getValue() && !policy.getPasswordEnforced()) {
				passwordEnabled = false;
			} else {
				passwordEnabled = true;
			}
			String password = (String) passwordState.getValue();
			password.getClass();
			// A usable password is non-empty, long enough and stays on one line.
			boolean passwordValid = false;
			// Example: with a minimum of 8, "secret12" passes, "abc" fails and "ab\ncd1234" fails
			// on the newline. With no minimum, any single character on one line passes, and an
			// empty string always fails.
			if (password.length() > 0) {
				Integer minLength = policy.getMinPasswordLength();
				if (password.length() >= (minLength != null ? minLength.intValue() : 1)) {
					passwordValid = true;
					for (int index = 0; index < password.length(); index++) {
						char charAt = password.charAt(index);
						if (charAt == '\r' || charAt == '\n') {
							passwordValid = false;
							break;
						}
					}
				}
			}
			// The primary action captures every value listed here, so it is rebuilt whenever any
			// of them changes; a stale instance would act on an old password or an old app.
			boolean primaryInvalid = composer.changed(passwordState) | composer.changed(passwordEnabled)
					| composer.changed(shareState) | composer.changed(busyState) | composer.changed(errorState)
					| composer.changedInstance(scope) | composer.changed(pendingState) | composer.changedInstance(resources)
					| composer.changed(passwordEnabledState) | composer.changed(reloadCounter)
					| (appFlags == 4 || composer.changedInstance(app)) | composer.changed(noteId);
			Object primary = composer.rememberedValue();
			if (primaryInvalid || primary == empty) {
				primary = new PrimaryShareAction(passwordState, passwordEnabled, app, noteId, scope, shareState, busyState,
						errorState, resources, pendingState, passwordEnabledState, reloadCounter);
				composer.updateRememberedValue(primary);
			}
			Function0 primaryAction = (Function0) primary;
			// The secondary action is rebuilt on the same kind of check, over the values
			// NoteShareCallback receives.
			boolean secondaryInvalid = composer.changedInstance(null) | composer.changed(shareState) | composer.changed(busyState)
					| composer.changed(errorState) | composer.changedInstance(scope) | composer.changed(passwordState)
					| composer.changed(pendingState) | composer.changedInstance(resources) | composer.changed(passwordEnabledState)
					| composer.changed(reloadCounter) | (appFlags == 4 || composer.changedInstance(app)) | composer.changed(noteId);
			Object secondary = composer.rememberedValue();
			if (secondaryInvalid || secondary == empty) {
				secondary = new NoteShareCallback(scope, reloadCounter, shareState, busyState, errorState, passwordState,
						pendingState, passwordEnabledState, null, resources, noteId, app);
				composer.updateRememberedValue(secondary);
			}
			Function1 secondaryAction = (Function1) secondary;
			// The test tag "note-share-dialog" lets UI tests find the dialog.
			Modifier dialogModifier = PaddingModifiers.testTag(Modifier.Companion, "note-share-dialog");
			// (dirty & 0x380) == 256 means onClose's slot was marked changed, so the dismiss
			// handler is rebuilt for a new onClose or a new busy state.
			boolean dismissInvalid = composer.changed(busyState) | ((dirty & 0x380) == 256);
			Object dismiss = composer.rememberedValue();
			if (dismissInvalid || dismiss == empty) {
				dismiss = new GuardedDismissLambda(onClose, busyState, (byte) 12);
				composer.updateRememberedValue(dismiss);
			}
			// The button, cancel and body lambdas are remembered under fixed keys with tracking
			// on, so they redraw with the share, policy and password validity computed in this
			// pass.
			AlertDialogs.alertDialog((Function0) dismiss,
					ComposableLambdaKt.rememberComposableLambda(1415508189, true, new ShareDialogButtons(share, null, policy, passwordEnabled, passwordValid,
							primaryAction, onClose, busyState), composer, 54),
					dialogModifier,
					ComposableLambdaKt.rememberComposableLambda(-1932421221, true, new ShareCancelButton(null, detailsState, share, policy, onClose,
							busyState), composer, 54),
					NoteShareSingletons.dialogIcon, NoteShareSingletons.dialogTitle,
					ComposableLambdaKt.rememberComposableLambda(-511864392, true,
							new ShareDialogBody(reloadCounter, share, detailsState, policy, passwordEnabled, passwordEnabledState, note,
									shareState, busyState, errorState, scope, passwordState, pendingState, resources, app, noteId,
									loadErrorState, passwordValid, primaryAction, secondaryAction), composer, 54),
					null, 0L, 0L, 0L, 0L, null, composer, 1797552, 16256);
			((Boolean) detailsState.getValue()).getClass();
			// The confirmation dialog sits in its own replace group so its slots stay apart from
			// the alert dialog's; it gets detailsState and the secondary action.
			composer.startReplaceGroup(-888221027);
			unnamed.StopShareConfirmation.dialog(detailsState, secondaryAction, composer);
			composer.endReplaceGroup();
		} else {
			// Nothing changed and the composer allows skipping, so the slots written last time are
			// reused as they stand.
			composer.skipToGroupEnd();
		}
		// endRestartGroup returns a scope only when this body read snapshot state; the registered
		// lambda recomposes the dialog with the original arguments and the caller's changed bits.
		ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
		if (scopeUpdate != null) {
			scopeUpdate.updateScope(new NoteShareDialogRestart(app, note, onClose, changed));
		}
	}

	/**
	 * Unboxes the state's Boolean; a state holding null makes the unboxing throw a
	 * NullPointerException.
	 */
	public static final boolean isTrue(MutableState state) {
		return (Boolean) state.getValue();
	}

	public static void performShare(CoroutineScope scope, MutableState root_state, MutableState root_state2, MutableState root_state3,
			Resources ctx, MutableState root_state4, MutableState root_state5, MutableState root_state6,
			MutableIntState list_state_holder, boolean option, Function1 action, int defaults) {
		// Bits of the defaults mask mark parameters left at their default values.
		boolean effectiveOption = (defaults & 0x200) != 0 ? false : option;
		boolean actionDefaulted = (defaults & 0x400) != 0;
		NoteShareInfo share = (NoteShareInfo) root_state.getValue();
		// With no loaded share there is nothing to act on, so no state changes and no coroutine is
		// started.
		if (share == null) {
			return;
		}
		// root_state2 is set to true and root_state3 cleared before launching, so the next frame
		// sees the new flags even before the coroutine runs.
		root_state2.setValue(Boolean.TRUE);
		root_state3.setValue(null);
		// The coroutine gets the same scope-independent states plus the counter;
		// performNoteShareAction works on them after it starts.
		BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
				(Function2) (s, c) -> NoteShareActionsKt.performNoteShareAction(action, share, actionDefaulted, ctx, effectiveOption, root_state,
						root_state4, root_state5, root_state6, root_state3, list_state_holder, root_state2, (Continuation) c));
	}

	/**
	 * Draws a full-width card for a share and its URL, with a copied flag that a keyed effect
	 * resets.
	 */
	public static final void ShareLinkCard(NoteShare share, String shareableUrl, Composer composer, int changed) {
		composer.startRestartGroup(648703590);
		int dirty = (composer.changedInstance(share) ? 4 : 2) | changed | (composer.changed(shareableUrl) ? 32 : 16);
		// 0x13 keeps bit 0 and the 'same' bits of both parameters (2 and 16); 18 means both are
		// unchanged.
		if ((dirty & 0x13) != 18 || !composer.getSkipping()) {
			Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
			Resources resources = context.getResources();
			// getClass makes a null share fail here with a NullPointerException, before any slots
			// are written.
			share.getClass();
			boolean keyChanged = composer.changed(null);
			Object rememberedCopied = composer.rememberedValue();
			Object empty = Composer.Companion.getEmpty();
			if (keyChanged || rememberedCopied == empty) {
				rememberedCopied = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
				composer.updateRememberedValue(rememberedCopied);
			}
			// copiedState lives as long as this card stays in the composition; the content lambda
			// receives it.
			MutableState copiedState = (MutableState) rememberedCopied;
			Boolean copied = (Boolean) copiedState.getValue();
			copied.getClass();
			boolean stateChanged = composer.changed(copiedState);
			Object resetEffect = composer.rememberedValue();
			// The reset lambda is rebuilt only if a different state object appears, so the effect
			// always clears the live state.
			if (stateChanged || resetEffect == empty) {
				resetEffect = (Function2) (s, c) -> ShareLinkCopyKt.resetCopiedAfterDelay(copiedState, (Continuation) c);
				composer.updateRememberedValue(resetEffect);
			}
			// The effect is keyed on the copied value, so each flip of the flag restarts
			// resetCopiedAfterDelay and any earlier wait is cancelled.
			EffectsKt.LaunchedEffect(copied, (Function2) resetEffect, composer, 0);
			CompositionLocal themeLocal = ThemeLocals.localTheme;
			// Container colour, content colour and shape all come from the current theme local, so
			// the card follows theme changes.
			long containerColor = ((NodeHolder) composer.consume(themeLocal)).colors.cardContainer;
			long contentColor = ((NodeHolder) composer.consume(themeLocal)).colors.onCardContainer;
			Shape shape = ((NodeHolder) composer.consume(themeLocal)).shapes.cardShape;
			Cards.card(SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0F), shape, containerColor, contentColor, 0.0F, 0.0F,
					null, ComposableLambdaKt.rememberComposableLambda(-1072029589, true,
							new ShareLinkCardContent(share, context, resources, shareableUrl, copiedState), composer, 54),
					composer, 12582918, 112);
		} else {
			composer.skipToGroupEnd();
		}
		ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
		if (scopeUpdate != null) {
			scopeUpdate.updateScope(new LinkCardRestartLambda(share, shareableUrl, changed));
		}
	}

	/**
	 * Draws a row with an icon, a title and body text in a weighted column, and a switch; the
	 * whole row is toggleable and tagged with revokeTag.
	 */
	public static final void ShareInfoRow(ImageVector icon, String title, String body, boolean revocable, boolean removing,
			Function1 onRevoke, String revokeTag, Composer composer, int changed) {
		composer.startRestartGroup(1611418231);
		// The six computed slots use the same changed/same pairs as above (4/2 up to
		// 131072/65536); revokeTag has no check here, so its slot comes only from the caller's
		// changed value.
		int dirty = changed | (composer.changed(icon) ? 4 : 2) | (composer.changed(title) ? 32 : 16)
				| (composer.changed(body) ? 256 : 128) | (composer.changed(revocable) ? 2048 : 1024)
				| (composer.changed(removing) ? 16384 : 8192) | (composer.changedInstance(onRevoke) ? 131072 : 65536);
		// 0x92493 keeps bit 0 and the 'same' bit of all seven parameter slots; 599186 means every
		// slot reads as same with bit 0 clear.
		if ((dirty & 0x92493) != 599186 || !composer.getSkipping()) {
			Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
			Arrangement.HorizontalOrVertical spacing = ModifierFactory.spacedBy(16.0F);
			Modifier modifierCompanion = Modifier.Companion;
			// The toggle callback, role and test tag are all on the row, so the whole row responds
			// to toggling rather than just the switch.
			Modifier rowModifier = PaddingModifiers.testTag(PaddingModifiers.padding(
					ToggleModifiers.toggleable(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F), revocable, removing,
							new RoleValue(2), onRevoke, 8), 0.0F, 4.0F, 1), revokeTag);
			MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(spacing, centerVertically, composer, 54);
			// The key hash and composition locals are read before the node starts, so they
			// describe this position in the tree.
			int keyHash = composer.getCompoundKeyHash();
			CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
			Modifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
			ComposeUiNode.Companion.getClass();
			// A layout node is created on first insertion and reused later; the four setters must
			// follow createNode or useNode in this order to fill in the current node.
			composer.startReusableNode();
			boolean inserting = composer.getInserting();
			Function0 factory = ComposeUiNode.Companion.getConstructor();
			if (inserting) {
				composer.createNode(factory);
			} else {
				composer.useNode();
			}
			Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
			ComposeNodeSetter.set(setMeasurePolicy, composer, rowPolicy);
			Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
			ComposeNodeSetter.set(setLocals, composer, locals);
			Integer keyHashValue = keyHash;
			Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
			ComposeNodeSetter.set(setKeyHash, composer, keyHashValue);
			Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
			ComposeNodeSetter.set(setModifier, composer, materialized);
			CompositionLocal themeLocal = ThemeLocals.localTheme;
			long iconTint = ((NodeHolder) composer.consume(themeLocal)).colors.mutedContent;
			IconComposables.icon(icon, null, SizeModifiers.size(modifierCompanion, 24.0F), iconTint, composer, dirty & 0xe | 0x1b0, 0);
			// weight(1f, true) makes the text column take the width left over after the icon and
			// switch.
			Modifier weight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
			MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
			int columnKeyHash = composer.getCompoundKeyHash();
			CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
			Modifier columnModifier = ModifierMaterializer.materialize(composer, weight);
			composer.startReusableNode();
			if (composer.getInserting()) {
				composer.createNode(factory);
			} else {
				composer.useNode();
			}
			ComposeNodeSetter.set(setMeasurePolicy, composer, columnPolicy);
			ComposeNodeSetter.set(setLocals, composer, columnLocals);
			ComposeNodeSetter.set(setKeyHash, composer, columnKeyHash);
			ComposeNodeSetter.set(setModifier, composer, columnModifier);
			// dirty >> 3 & 0xe moves the title's slot into the first-parameter position of the
			// text call, so unchanged text can skip.
			AlertDialogs.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
					((NodeHolder) composer.consume(themeLocal)).typography.titleStyle, composer, dirty >> 3 & 0xe, 0, 131070);
			TextStyle bodyStyle = ((NodeHolder) composer.consume(themeLocal)).typography.bodyStyle;
			AlertDialogs.text(body, null, ((NodeHolder) composer.consume(themeLocal)).colors.mutedContent, 0L, null, null, 0L,
					null, 0L, 0, false, 0, 0, bodyStyle, composer, dirty >> 6 & 0xe, 0, 131066);
			// This first endNode closes the column; the switch that follows is a child of the row,
			// and the second endNode closes the row.
			composer.endNode();
			Switches.toggleSwitch(revocable, null, removing, null, composer, dirty >> 9 & 0xe | 0x30 | dirty & 0xe000, 108);
			composer.endNode();
		} else {
			composer.skipToGroupEnd();
		}
		ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
		if (scopeUpdate != null) {
			scopeUpdate.updateScope(new ShareInfoRowRestart(icon, title, body, revocable, removing, onRevoke, revokeTag, changed));
		}
	}

	/**
	 * Draws the password text field: items is the text, input receives edits, files supplies the
	 * minimum length, and onImeAction runs on the keyboard's done action.
	 */
	public static final void PasswordField(String items, Function1 input, SharePolicy files, boolean attachments,
			Function0 onImeAction, Composer composer, int changed) {
		// The minimum is read before the restart group is opened; a restart calls the function
		// again, so it is read afresh each time.
		Integer minLength = files.getMinPasswordLength();
		composer.startRestartGroup(1827748281);
		int dirty = changed | (composer.changed(items) ? 4 : 2) | (composer.changedInstance(input) ? 32 : 16)
				| (composer.changedInstance(files) ? 256 : 128) | (composer.changed(attachments) ? 2048 : 1024)
				| (composer.changedInstance(onImeAction) ? 16384 : 8192);
		// 0x2493 keeps bit 0 and the 'same' bits of the five parameter slots; 9362 means all five
		// are unchanged.
		if ((dirty & 0x2493) != 9362 || !composer.getSkipping()) {
			Object rememberedVisible = composer.rememberedValue();
			Object empty = Composer.Companion.getEmpty();
			// The visibility flag has no key, so it survives changes to the text and policy for as
			// long as the field stays in the composition.
			if (rememberedVisible == empty) {
				rememberedVisible = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
				composer.updateRememberedValue(rememberedVisible);
			}
			MutableState visibleState = (MutableState) rememberedVisible;
			// Flags a non-empty password that is too short or spans several lines.
			boolean isError = false;
			// Example: with a minimum of 6, "" is not flagged, "abc" is, "abcdef" is not, and
			// "abc\ndef" is. With no minimum, any non-empty single line is accepted.
			if (items.length() > 0) {
				isError = true;
				if (items.length() >= (minLength != null ? minLength.intValue() : 1)) {
					isError = false;
					for (int index = 0; index < items.length(); index++) {
						char charAt = items.charAt(index);
						if (charAt == '\r' || charAt == '\n') {
							isError = true;
							break;
						}
					}
				}
			}
			Object supportingText;
			// The two branches use different replace-group keys, so switching between having and
			// not having a minimum does not mix up the slots of the hint lambda.
			if (minLength == null) {
				composer.startReplaceGroup(-1145686649);
				composer.endReplaceGroup();
				supportingText = null;
			} else {
				composer.startReplaceGroup(-1145686648);
				int minimum = minLength.intValue();
				supportingText = ComposableLambdaKt.rememberComposableLambda(1890925642, true, new MinLengthHint(minimum, (byte) 7), composer, 54);
				composer.endReplaceGroup();
			}
			// While visibleState is false, PasswordVisualTransformation masks each character; true
			// shows the text as typed.
			VisualTransformation transformation = ((Boolean) visibleState.getValue()).booleanValue()
					? VisualTransformation.Companion.getNone() : new PasswordVisualTransformation();
			KeyboardSettings keyboardOptions = new KeyboardSettings(7, 7, 113);
			// (0xe000 & dirty) == 16384 means onImeAction's slot was marked changed, so the done
			// callback is rebuilt for the new action.
			boolean imeChanged = (0xe000 & dirty) == 16384;
			Object imeCallback = composer.rememberedValue();
			if (imeChanged || imeCallback == empty) {
				imeCallback = new KeyboardCallbacks.OnDone(onImeAction);
				composer.updateRememberedValue(imeCallback);
			}
			Function1 onDone = (Function1) imeCallback;
			KeyboardCallbacks keyboardActions = new KeyboardCallbacks(onDone, null, null, 62);
			Modifier fieldModifier = PaddingModifiers.testTag(SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0F),
					"note-share-password");
			// (dirty & 0x70) == 32 means input's slot was marked changed, so the value-change
			// wrapper is rebuilt around the new callback.
			boolean inputChanged = (dirty & 0x70) == 32;
			Object valueChange = composer.rememberedValue();
			if (inputChanged || valueChange == empty) {
				valueChange = new ValueChangeLambda(input, (byte) 8);
				composer.updateRememberedValue(valueChange);
			}
			// The trailing buttons lambda gets the visibility state, so toggling it recomposes
			// this field with the other transformation.
			ShareTextFields.outlinedTextField(items, (Function1) valueChange, fieldModifier, attachments, null,
					NoteShareSingletons.passwordLabel, null, null,
					ComposableLambdaKt.rememberComposableLambda(1327618146, true, new PasswordFieldButtons(input, minLength, attachments, visibleState), composer, 54),
					null, supportingText, isError, transformation, keyboardOptions, keyboardActions, true, 0, 0, null, null,
					composer, dirty & 0xe | 0x30180180 | dirty & 0x1c00, 12582912, 8129968);
		} else {
			composer.skipToGroupEnd();
		}
		ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
		if (scopeUpdate != null) {
			scopeUpdate.updateScope(new PasswordFieldRestartLambda(items, input, files, attachments, onImeAction, changed));
		}
	}

	/**
	 * Picks a message by the exception's BackendException subtype, checked in the order written
	 * here. Any other exception yields its own message as it stands, or the fallback string when
	 * that message is null.
	 */
	public static final String errorMessage(Exception error, Resources ctx, int fallback) {
		// getClass makes a null Resources fail at once with a NullPointerException.
		ctx.getClass();
		if (error instanceof BackendException.Rejected) {
			String reason = ((BackendException.Rejected) error).getReason();
			// A Rejected error with a reason fills the reason into share_note_rejected; one with a
			// null reason falls through to the generic text.
			if (reason != null) {
				String string = ctx.getString(R.string.share_note_rejected, reason);
				if (string != null) {
					return string;
				}
			}
			String string = ctx.getString(R.string.share_note_rejected_generic);
			string.getClass();
			return string;
		}
		if (error instanceof BackendException.Permission) {
			String string = ctx.getString(R.string.share_note_permission_denied);
			string.getClass();
			return string;
		}
		if (error instanceof BackendException.RemoteMissing) {
			String string = ctx.getString(R.string.share_note_missing);
			string.getClass();
			return string;
		}
		if (error instanceof BackendException.Retryable) {
			String string = ctx.getString(R.string.share_note_offline);
			string.getClass();
			return string;
		}
		// Example: an IOException with message "timeout" returns "timeout" unchanged, while one
		// with no message returns the string for the fallback id.
		String message = error.getMessage();
		if (message == null) {
			message = ctx.getString(fallback);
			message.getClass();
		}
		return message;
	}
}
