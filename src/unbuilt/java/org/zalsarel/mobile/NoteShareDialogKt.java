package org.zalsarel.mobile;

import android.content.Context;
import android.content.res.Resources;

import org.zalsarel.mobile.core.BackendException;

import unnamed.AlignmentFunction;
import unnamed.Alignments;
import unnamed.ApiResponse;
import unnamed.Arrangements;
import unnamed.Callback;
import unnamed.CallbackLambda;
import unnamed.Cards;
import unnamed.ColumnMeasure;
import unnamed.ColumnPolicy;
import unnamed.ComposeFunction2;
import unnamed.ComposeLambda;
import unnamed.ComposeNodeFunctions;
import unnamed.ComposeUtils;
import unnamed.Composer;
import unnamed.CompositionKeys;
import unnamed.CompositionLocalKey;
import unnamed.CompositionLocalMap;
import unnamed.CornerShape;
import unnamed.CoroutineLauncher;
import unnamed.DialogRestartLambda;
import unnamed.Effects;
import unnamed.EmptyMarker;
import unnamed.EmptySentinel;
import unnamed.FlagElement;
import unnamed.IconCache;
import unnamed.IconComposables;
import unnamed.Icons;
import unnamed.ImageVector;
import unnamed.KeyboardCallbacks;
import unnamed.KeyboardSettings;
import unnamed.LinkCardRestartLambda;
import unnamed.ListStateHolder;
import unnamed.MinLengthHint;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.ModifierMaterializer;
import unnamed.MutableState;
import unnamed.NodeConstructors;
import unnamed.NodeFactory;
import unnamed.NodeHolder;
import unnamed.NodeKeys;
import unnamed.NodeOpsKt;
import unnamed.NodeSetter;
import unnamed.NoteShare;
import unnamed.NoteShareInfo;
import unnamed.NoteShareSingletons;
import unnamed.NoteSharingPolicy;
import unnamed.NoteUiLambda;
import unnamed.PaddingModifiers;
import unnamed.PasswordFieldRestartLambda;
import unnamed.PasswordMask;
import unnamed.RoleValue;
import unnamed.RowMeasure;
import unnamed.RowPolicy;
import unnamed.ScopeUpdateRecord;
import unnamed.ScreenContentLambda;
import unnamed.SearchResultsHolder;
import unnamed.SecondaryShareAction;
import unnamed.SelectCallback;
import unnamed.ShareDialogBody;
import unnamed.ShareLinkCardContent;
import unnamed.SizeModifiers;
import unnamed.SpacedArrangement;
import unnamed.StateInitializer;
import unnamed.StringResources;
import unnamed.Switches;
import unnamed.TextComposables;
import unnamed.TextFields;
import unnamed.TextStyle;
import unnamed.TextTransformation;
import unnamed.Theme;
import unnamed.ThemeLocals;
import unnamed.ToggleClickAction;
import unnamed.ToggleModifiers;
import unnamed.ValueChangeLambda;
import unnamed.VerticalAlignment;

public abstract class NoteShareDialogKt {
	/**
	 * Composable for a note's share dialog. Nearly all state is remembered per noteId, so opening
	 * the dialog for another note starts from a clean slate.
	 */
	public static final void NoteShareDialog(ApplicationComponent app, ApiResponse note, SelectCallback onClose, Composer composer, int changed) {
		app.getClass();
		onClose.getClass();
		composer.startRestartGroup(-1519293403);
		// Each parameter gets its own bit slot: 4/2 for app, 32/16 for note and 256/128 for
		// onClose (changed/unchanged). If only app changed, the caller-free value is 4|16|128 =
		// 148.
		int dirty = changed | (composer.changedInstance(app) ? 4 : 2) | (composer.changedInstance(note) ? 32 : 16)
				| (composer.changedInstance(onClose) ? 256 : 128);
		// (dirty & 0x93) equals 146 only when all three slots carry their "unchanged" bit and bit
		// 0 is clear. Only then may the body be skipped.
		if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
			String noteId = note.id;
			Resources resources = (Resources) composer.consume(CompositionKeys.localResources);
			Object rememberedScope = composer.rememberedValue();
			EmptySentinel empty = EmptyMarker.empty;
			if (rememberedScope == empty) {
				rememberedScope = Effects.createCompositionScope(CoroutineContexts.emptyContext(), composer);
				composer.updateRememberedValue(rememberedScope);
			}
			Theme scope = (Theme) rememberedScope;
			// Each of the following states is rebuilt when noteId changes. A new note therefore
			// drops the previous share, load error, reload count, busy flag, error, password and
			// toggles.
			boolean shareKeyChanged = composer.changed(noteId);
			Object rememberedShare = composer.rememberedValue();
			if (shareKeyChanged || rememberedShare == empty) {
				rememberedShare = StringResources.mutableStateOf(null);
				composer.updateRememberedValue(rememberedShare);
			}
			MutableState shareState = (MutableState) rememberedShare;
			boolean loadErrorKeyChanged = composer.changed(noteId);
			Object rememberedLoadError = composer.rememberedValue();
			if (loadErrorKeyChanged || rememberedLoadError == empty) {
				rememberedLoadError = StringResources.mutableStateOf(null);
				composer.updateRememberedValue(rememberedLoadError);
			}
			MutableState loadErrorState = (MutableState) rememberedLoadError;
			boolean counterKeyChanged = composer.changed(noteId);
			Object rememberedCounter = composer.rememberedValue();
			if (counterKeyChanged || rememberedCounter == empty) {
				rememberedCounter = new ListStateHolder(0);
				composer.updateRememberedValue(rememberedCounter);
			}
			SearchResultsHolder reloadCounter = (SearchResultsHolder) rememberedCounter;
			boolean busyKeyChanged = composer.changed(noteId);
			Object rememberedBusy = composer.rememberedValue();
			if (busyKeyChanged || rememberedBusy == empty) {
				rememberedBusy = StringResources.mutableStateOf(Boolean.FALSE);
				composer.updateRememberedValue(rememberedBusy);
			}
			MutableState busyState = (MutableState) rememberedBusy;
			boolean errorKeyChanged = composer.changed(noteId);
			Object rememberedError = composer.rememberedValue();
			if (errorKeyChanged || rememberedError == empty) {
				rememberedError = StringResources.mutableStateOf(null);
				composer.updateRememberedValue(rememberedError);
			}
			MutableState errorState = (MutableState) rememberedError;
			Object[] saveKeys = {noteId};
			Object initializer = composer.rememberedValue();
			if (initializer == empty) {
				initializer = new StateInitializer((byte) 13);
				composer.updateRememberedValue(initializer);
			}
			// The password toggle goes through a saveable remember keyed on noteId rather than a
			// plain remembered state. Its initializer is created once and is not keyed.
			MutableState passwordEnabledState = (MutableState) IconCache.rememberSaveable(saveKeys, (SelectCallback) initializer, composer, 48);
			boolean passwordKeyChanged = composer.changed(noteId);
			Object rememberedPassword = composer.rememberedValue();
			if (passwordKeyChanged || rememberedPassword == empty) {
				// Starts empty, and an empty password never counts as valid below.
				rememberedPassword = StringResources.mutableStateOf("");
				composer.updateRememberedValue(rememberedPassword);
			}
			MutableState passwordState = (MutableState) rememberedPassword;
			boolean pendingKeyChanged = composer.changed(noteId);
			Object rememberedPending = composer.rememberedValue();
			if (pendingKeyChanged || rememberedPending == empty) {
				rememberedPending = StringResources.mutableStateOf(Boolean.FALSE);
				composer.updateRememberedValue(rememberedPending);
			}
			MutableState pendingState = (MutableState) rememberedPending;
			boolean detailsKeyChanged = composer.changed(noteId);
			Object rememberedDetails = composer.rememberedValue();
			if (detailsKeyChanged || rememberedDetails == empty) {
				rememberedDetails = StringResources.mutableStateOf(Boolean.FALSE);
				composer.updateRememberedValue(rememberedDetails);
			}
			MutableState detailsState = (MutableState) rememberedDetails;
			// The counter's current value is an effect key, so bumping it relaunches the load
			// effect below.
			Integer reloadKey = ((ListStateHolder) reloadCounter).getIntValue();
			boolean statesChanged = composer.changed(loadErrorState) | composer.changed(shareState);
			int appFlags = dirty & 0xe;
			// An app slot value of 4 means the caller already reported app as changed, so the
			// instance check is skipped.
			boolean loadInvalid = statesChanged | (appFlags == 4 || composer.changedInstance(app)) | composer.changed(noteId)
					| composer.changedInstance(resources);
			Object loadEffect = composer.rememberedValue();
			if (loadInvalid || loadEffect == empty) {
				loadEffect = new NoteShareUiKt$NoteShareDialog$1$1(resources, loadErrorState, app, noteId, shareState, null);
				composer.updateRememberedValue(loadEffect);
			}
			Effects.launchedEffectWithKeys(noteId, reloadKey, (ComposeFunction2) loadEffect, composer);
			NoteShareInfo share = (NoteShareInfo) shareState.getValue();
			NoteSharingPolicy policy;
			// Before a share is loaded, a default policy stands in so validation and layout still
			// have values to read.
			if (share != null) {
				policy = share.policy;
			} else {
				policy = new NoteSharingPolicy();
			}
			boolean passwordEnabled;
			// Password protection is forced on when the policy requires it, whatever the toggle
			// says.
			if (!(Boolean) passwordEnabledState.getValue() && !policy.requirePassword) {
				passwordEnabled = false;
			} else {
				passwordEnabled = true;
			}
			String password = (String) passwordState.getValue();
			password.getClass();
			// A usable password is non-empty, long enough and stays on one line.
			boolean passwordValid = false;
			if (password.length() > 0) {
				Integer minLength = policy.minPasswordLength;
				// Without a policy minimum, one character is enough. With a minimum of 8, "abc"
				// fails, "abcdefgh" passes and "abcd\nefgh" fails.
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
			// The primary action captures all of these values. It is rebuilt whenever any of them
			// changes, so a stale passwordEnabled or noteId is never used.
			boolean primaryInvalid = composer.changed(passwordState) | composer.changedBoolean(passwordEnabled)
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
			SelectCallback primaryAction = (SelectCallback) primary;
			boolean secondaryInvalid = composer.changedInstance(null) | composer.changed(shareState) | composer.changed(busyState)
					| composer.changed(errorState) | composer.changedInstance(scope) | composer.changed(passwordState)
					| composer.changed(pendingState) | composer.changedInstance(resources) | composer.changed(passwordEnabledState)
					| composer.changed(reloadCounter) | (appFlags == 4 || composer.changedInstance(app)) | composer.changed(noteId);
			Object secondary = composer.rememberedValue();
			if (secondaryInvalid || secondary == empty) {
				secondary = new SecondaryShareAction(scope, reloadCounter, passwordState, shareState, busyState, errorState,
						pendingState, passwordEnabledState, null, resources, noteId, app);
				composer.updateRememberedValue(secondary);
			}
			SelectCallback secondaryAction = (SelectCallback) secondary;
			Modifier dialogModifier = PaddingModifiers.testTag(ModifierCompanion.INSTANCE, "note-share-dialog");
			// (dirty & 0x380) == 256 means the onClose slot reports a change, which forces a new
			// dismiss callback.
			boolean dismissInvalid = composer.changed(busyState) | ((dirty & 0x380) == 256);
			Object dismiss = composer.rememberedValue();
			if (dismissInvalid || dismiss == empty) {
				dismiss = new ToggleClickAction(onClose, busyState, (byte) 12);
				composer.updateRememberedValue(dismiss);
			}
			Icons.alertDialog((SelectCallback) dismiss,
					ComposeUtils.composableLambda(1415508189, new NoteUiLambda(share, null, policy, passwordEnabled, passwordValid,
							primaryAction, onClose, busyState), composer),
					dialogModifier,
					ComposeUtils.composableLambda(-1932421221, new ScreenContentLambda(null, detailsState, share, policy, onClose,
							busyState), composer),
					NoteShareSingletons.dialogIcon, NoteShareSingletons.dialogTitle,
					ComposeUtils.composableLambda(-511864392,
							new ShareDialogBody(reloadCounter, share, null, policy, passwordEnabled, passwordEnabledState, note,
									shareState, busyState, errorState, scope, passwordState, pendingState, resources, app, noteId,
									loadErrorState, passwordValid, primaryAction, secondaryAction), composer),
					null, 0L, 0L, 0L, 0L, null, composer, 1797552, 16256);
			((Boolean) detailsState.getValue()).getClass();
			composer.startReplaceGroup(-888221027);
			composer.end(false);
		} else {
			composer.skipToGroupEnd();
		}
		ScopeUpdateRecord scopeUpdate = composer.endRestartGroup();
		// Null when nothing in this scope needs restarting. Otherwise the block re-runs the dialog
		// with the original arguments and changed bits.
		if (scopeUpdate != null) {
			scopeUpdate.block = new DialogRestartLambda(app, note, onClose, changed, (byte) 27);
		}
	}

	/**
	 * Unboxes the value, so a state that holds null throws NullPointerException.
	 */
	public static final boolean isTrue(MutableState state) {
		return (Boolean) state.getValue();
	}

	/**
	 * Bit 0x200 of defaults forces option to false, and bit 0x400 marks action as defaulted. For
	 * example, defaults = 0x600 gives effectiveOption false and actionDefaulted true.
	 */
	public static void performShare(Theme scope, MutableState root_state, MutableState root_state2, MutableState root_state3,
			Resources ctx, MutableState root_state4, MutableState root_state5, MutableState root_state6,
			SearchResultsHolder list_state_holder, boolean option, Callback action, int defaults) {
		// Bits of the defaults mask mark parameters left at their default values.
		boolean effectiveOption = (defaults & 0x200) != 0 ? false : option;
		boolean actionDefaulted = (defaults & 0x400) != 0;
		NoteShareInfo share = (NoteShareInfo) root_state.getValue();
		// Nothing is loaded yet, so there is nothing to act on and no state is touched.
		if (share == null) {
			return;
		}
		// The busy flag is set and the error cleared synchronously, before the coroutine starts.
		root_state2.setValue(Boolean.TRUE);
		root_state3.setValue(null);
		CoroutineLauncher.launch(scope, null, null,
				new NoteShareUiKt$NoteShareDialog$perform$1(action, share, actionDefaulted, ctx, effectiveOption, root_state,
						root_state4, root_state5, root_state6, root_state3, list_state_holder, root_state2, null), 3);
	}

	/**
	 * Card that shows the share link. copiedState is remembered once, not per share.
	 */
	public static final void ShareLinkCard(NoteShare share, String shareableUrl, Composer composer, int changed) {
		composer.startRestartGroup(648703590);
		int dirty = (composer.changedInstance(share) ? 4 : 2) | changed | (composer.changed(shareableUrl) ? 32 : 16);
		if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
			Context context = (Context) composer.consume(CompositionKeys.localContext);
			Resources resources = (Resources) composer.consume(CompositionKeys.localResources);
			share.getClass();
			boolean keyChanged = composer.changed(null);
			Object rememberedCopied = composer.rememberedValue();
			EmptySentinel empty = EmptyMarker.empty;
			if (keyChanged || rememberedCopied == empty) {
				rememberedCopied = StringResources.mutableStateOf(Boolean.FALSE);
				composer.updateRememberedValue(rememberedCopied);
			}
			MutableState copiedState = (MutableState) rememberedCopied;
			Boolean copied = (Boolean) copiedState.getValue();
			copied.getClass();
			boolean stateChanged = composer.changed(copiedState);
			Object resetEffect = composer.rememberedValue();
			if (stateChanged || resetEffect == empty) {
				resetEffect = new NoteShareUiKt$ShareLinkCard$1$1(copiedState, null);
				composer.updateRememberedValue(resetEffect);
			}
			// The effect is keyed on the copied value, so every flip between true and false
			// relaunches it.
			Effects.launchedEffectWithKey((ComposeFunction2) resetEffect, composer, copied);
			CompositionLocalKey themeLocal = ThemeLocals.localTheme;
			long containerColor = ((NodeHolder) composer.consume(themeLocal)).colors.cardContainer;
			long contentColor = ((NodeHolder) composer.consume(themeLocal)).colors.onCardContainer;
			CornerShape shape = ((NodeHolder) composer.consume(themeLocal)).shapes.cardShape;
			Cards.card(SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), shape, containerColor, contentColor, 0.0F, 0.0F,
					null, ComposeUtils.composableLambda(-1072029589,
							new ShareLinkCardContent(share, context, resources, shareableUrl, copiedState), composer),
					composer, 12582918, 112);
		} else {
			composer.skipToGroupEnd();
		}
		ScopeUpdateRecord scopeUpdate = composer.endRestartGroup();
		if (scopeUpdate != null) {
			scopeUpdate.block = new LinkCardRestartLambda(share, shareableUrl, changed);
		}
	}

	/**
	 * Row with an icon, a title/body column and a switch. Its six tracked parameters use 3-bit
	 * slots: icon 4, title 32, body 256, revocable 2048, removing 16384, onRevoke 131072 (changed
	 * bit).
	 */
	public static final void ShareInfoRow(ImageVector icon, String title, String body, boolean revocable, boolean removing,
			Callback onRevoke, String revokeTag, Composer composer, int changed) {
		composer.startRestartGroup(1611418231);
		int dirty = changed | (composer.changed(icon) ? 4 : 2) | (composer.changed(title) ? 32 : 16)
				| (composer.changed(body) ? 256 : 128) | (composer.changedBoolean(revocable) ? 2048 : 1024)
				| (composer.changedBoolean(removing) ? 16384 : 8192) | (composer.changedInstance(onRevoke) ? 131072 : 65536);
		// 599186 is the "all six unchanged" pattern under mask 0x92493. Any changed slot forces
		// the body to run.
		if (composer.shouldExecute(dirty & 1, (dirty & 0x92493) != 599186)) {
			VerticalAlignment centerVertically = Alignments.centerVertically;
			SpacedArrangement spacing = new SpacedArrangement(16.0F, true, new AlignmentFunction());
			ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
			// The whole row carries the toggle modifier and the test tag, not just the switch.
			Modifier rowModifier = PaddingModifiers.testTag(PaddingModifiers.padding(
					ToggleModifiers.toggleable(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F), revocable, removing,
							new RoleValue(2), onRevoke, 8), 0.0F, 4.0F, 1), revokeTag);
			RowPolicy rowPolicy = RowMeasure.rowMeasurePolicy(spacing, centerVertically, composer, 54);
			int keyHash = Long.hashCode(composer.compoundKeyHash);
			CompositionLocalMap locals = composer.currentCompositionLocalMap();
			Modifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
			NodeConstructors.companion.getClass();
			composer.startReusableNode();
			boolean inserting = composer.inserting;
			NodeFactory factory = androidx.compose.ui.node.b.X;
			// On first composition a layout node is created. On recomposition the existing node is
			// reused, and its policy, locals, key hash and modifier are applied again.
			if (inserting) {
				composer.createNode(factory);
			} else {
				composer.useNode();
			}
			NodeSetter setMeasurePolicy = ComposeNodeFunctions.setMeasurePolicy;
			NodeOpsKt.set(setMeasurePolicy, composer, rowPolicy);
			NodeSetter setLocals = ComposeNodeFunctions.setLocals;
			NodeOpsKt.set(setLocals, composer, locals);
			Integer keyHashValue = keyHash;
			NodeSetter setKeyHash = ComposeNodeFunctions.setCompositeKeyHash;
			NodeOpsKt.set(setKeyHash, composer, keyHashValue);
			NodeOpsKt.prepareNode(composer);
			NodeSetter setModifier = ComposeNodeFunctions.setModifier;
			NodeOpsKt.set(setModifier, composer, materialized);
			CompositionLocalKey themeLocal = ThemeLocals.localTheme;
			long iconTint = ((NodeHolder) composer.consume(themeLocal)).colors.mutedContent;
			IconComposables.icon(icon, null, SizeModifiers.size(modifierCompanion, 24.0F), iconTint, composer, dirty & 0xe | 0x1b0, 0);
			// Weight 1 lets the text column take the width left between the icon and the switch.
			FlagElement weight = new FlagElement(1.0F, true);
			ColumnPolicy columnPolicy = ColumnMeasure.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
			int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
			CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
			Modifier columnModifier = ModifierMaterializer.materialize(composer, weight);
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(factory);
			} else {
				composer.useNode();
			}
			NodeOpsKt.set(setMeasurePolicy, composer, columnPolicy);
			NodeOpsKt.set(setLocals, composer, columnLocals);
			NodeKeys.applyKeyHash(columnKeyHash, composer, setKeyHash, composer);
			NodeOpsKt.set(setModifier, composer, columnModifier);
			// Shifting right by 3 moves title's slot into the first slot of the text call: a
			// changed title gives 32 >> 3 = 4.
			TextComposables.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
					((NodeHolder) composer.consume(themeLocal)).typography.titleStyle, composer, dirty >> 3 & 0xe, 0, 131070);
			TextStyle bodyStyle = ((NodeHolder) composer.consume(themeLocal)).typography.bodyStyle;
			TextComposables.text(body, null, ((NodeHolder) composer.consume(themeLocal)).colors.mutedContent, 0L, null, null, 0L,
					null, 0L, 0, false, 0, 0, bodyStyle, composer, dirty >> 6 & 0xe, 0, 131066);
			// Closes the column node. The switch must follow it so it sits in the row, and the
			// next end closes the row.
			composer.end(true);
			// revocable's slot moves down by 9 (2048 >> 9 = 4), while removing's bits pass through
			// at their own position via 0xe000.
			Switches.toggleSwitch(revocable, null, removing, null, composer, dirty >> 9 & 0xe | 0x30 | dirty & 0xe000, 108);
			composer.end(true);
		} else {
			composer.skipToGroupEnd();
		}
		ScopeUpdateRecord scopeUpdate = composer.endRestartGroup();
		if (scopeUpdate != null) {
			scopeUpdate.block = new NoteUiLambda(icon, title, body, revocable, removing, onRevoke, revokeTag, changed);
		}
	}

	/**
	 * Password input for a share. items is the text, and files supplies the optional minimum
	 * length shown as a hint.
	 */
	public static final void PasswordField(String items, Callback input, NoteSharingPolicy files, boolean attachments,
			SelectCallback onImeAction, Composer composer, int changed) {
		Integer minLength = files.minPasswordLength;
		composer.startRestartGroup(1827748281);
		int dirty = changed | (composer.changed(items) ? 4 : 2) | (composer.changedInstance(input) ? 32 : 16)
				| (composer.changedInstance(files) ? 256 : 128) | (composer.changedBoolean(attachments) ? 2048 : 1024)
				| (composer.changedInstance(onImeAction) ? 16384 : 8192);
		if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
			Object rememberedVisible = composer.rememberedValue();
			EmptySentinel empty = EmptyMarker.empty;
			if (rememberedVisible == empty) {
				rememberedVisible = StringResources.mutableStateOf(Boolean.FALSE);
				composer.updateRememberedValue(rememberedVisible);
			}
			MutableState visibleState = (MutableState) rememberedVisible;
			// Flags a non-empty password that is too short or spans several lines.
			boolean isError = false;
			if (items.length() > 0) {
				isError = true;
				// An empty field is not flagged. With a minimum of 6, "abc" is flagged, "abcdef"
				// is not, and "abc\r\ndef" is flagged.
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
			androidx.compose.runtime.internal.a supportingText;
			// Both branches open and close a replace group with distinct keys. Toggling whether a
			// minimum exists therefore swaps the group instead of misaligning slots.
			if (minLength == null) {
				composer.startReplaceGroup(-1145686649);
				composer.end(false);
				supportingText = null;
			} else {
				composer.startReplaceGroup(-1145686648);
				int minimum = minLength.intValue();
				supportingText = ComposeUtils.composableLambda(1890925642, new MinLengthHint(minimum, (byte) 7), composer);
				composer.end(false);
			}
			// Plain text while the visibility toggle is on, masked otherwise.
			TextTransformation transformation = ((Boolean) visibleState.getValue()).booleanValue()
					? ComposeNodeFunctions.noTransformation : new PasswordMask();
			KeyboardSettings keyboardOptions = new KeyboardSettings(7, 7, 113);
			// A value of 16384 means the onImeAction slot reports a change, so the done callback
			// is rebuilt.
			boolean imeChanged = (0xe000 & dirty) == 16384;
			Object imeCallback = composer.rememberedValue();
			if (imeChanged || imeCallback == empty) {
				imeCallback = new CallbackLambda(onImeAction, (byte) 4);
				composer.updateRememberedValue(imeCallback);
			}
			Callback onDone = (Callback) imeCallback;
			KeyboardCallbacks keyboardActions = new KeyboardCallbacks(onDone, null, null, 62);
			Modifier fieldModifier = PaddingModifiers.testTag(SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F),
					"note-share-password");
			// A value of 32 means the input slot reports a change.
			boolean inputChanged = (dirty & 0x70) == 32;
			Object valueChange = composer.rememberedValue();
			if (inputChanged || valueChange == empty) {
				valueChange = new ValueChangeLambda(input, (byte) 8);
				composer.updateRememberedValue(valueChange);
			}
			TextFields.outlinedTextField(items, (Callback) valueChange, fieldModifier, attachments, null,
					NoteShareSingletons.passwordLabel, null, null,
					ComposeUtils.composableLambda(854216368, new ComposeLambda(input, minLength, attachments, visibleState), composer),
					null, supportingText, isError, transformation, keyboardOptions, keyboardActions, true, 0, 0, null, null,
					composer, dirty & 0xe | 0x30180180 | dirty & 0x1c00, 12582912, 8129968);
		} else {
			composer.skipToGroupEnd();
		}
		ScopeUpdateRecord scopeUpdate = composer.endRestartGroup();
		if (scopeUpdate != null) {
			scopeUpdate.block = new PasswordFieldRestartLambda(items, input, files, attachments, onImeAction, changed);
		}
	}

	/**
	 * Maps backend failures to user-facing text, and uses fallback only for other exceptions that
	 * have no message. error must be non-null, since a null falls through to getMessage().
	 */
	public static final String errorMessage(Exception error, Resources ctx, int fallback) {
		ctx.getClass();
		// A rejection with a reason embeds that reason. Without one, the generic rejection text is
		// used.
		if (error instanceof BackendException.Rejected) {
			String reason = ((BackendException.Rejected) error).getReason();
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
		// Any exception type not listed above shows its own message.
		String message = error.getMessage();
		if (message == null) {
			message = ctx.getString(fallback);
			message.getClass();
		}
		return message;
	}
}
