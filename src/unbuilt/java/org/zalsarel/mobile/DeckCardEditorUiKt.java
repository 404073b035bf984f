package org.zalsarel.mobile;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.FormatStyle;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.text.Regex;

import org.zalsarel.mobile.core.BackendException;

import unnamed.Account;
import unnamed.Alignments;
import unnamed.AlphaModifiers;
import unnamed.AndroidLocals;
import unnamed.AnimatedColor;
import unnamed.ArchiveConfirmLambda;
import unnamed.BorderStrokeSpec;
import unnamed.ButtonColorSet;
import unnamed.ButtonContentLambda;
import unnamed.ButtonStyles;
import unnamed.CalendarIcons;
import unnamed.CancelButtonLambda;
import unnamed.CardTitleTextLambda;
import unnamed.ClickForwardLambda;
import unnamed.CloseButtonLambda;
import unnamed.CloseCallbackLambda;
import unnamed.ColorAnimations;
import unnamed.ColorEquality;
import unnamed.ColorPalette;
import unnamed.ColorSpaceSpec;
import unnamed.ColorSpaces;
import unnamed.ColorValue;
import unnamed.ColumnLayouts;
import unnamed.ColumnPolicy;
import unnamed.ComposableLambdas;
import unnamed.ComposeScope;
import unnamed.ComposeUiNodeSetters;
import unnamed.ComposeUtils;
import unnamed.Composer;
import unnamed.ComposerSentinels;
import unnamed.CompositionLocalKey;
import unnamed.ConfirmButtonLambda;
import unnamed.DatePickerContentLambda;
import unnamed.DatePickerDialogs;
import unnamed.DatePickerOptions;
import unnamed.DatePickerSelection;
import unnamed.DatePickerStateFactory;
import unnamed.DateRestoreLambda;
import unnamed.DeckActionButtonRestart;
import unnamed.DeckAppLauncher;
import unnamed.DeckCardLinkDialogRestart;
import unnamed.DeckCardLoadState;
import unnamed.DeckCardRef;
import unnamed.DeckComposables;
import unnamed.DeckDoneBadgeRestart;
import unnamed.DeckDueDateButtonRestart;
import unnamed.DeckDueDateRestart;
import unnamed.DeckLinks;
import unnamed.DeleteConfirmLambda;
import unnamed.DialogCancelLambda;
import unnamed.DialogDismissLambda;
import unnamed.DialogRestartLambda;
import unnamed.DialogWidgets;
import unnamed.DismissButtonLambda;
import unnamed.DoneBadgeContentLambda;
import unnamed.DueToggleLambda;
import unnamed.EditorTitleLambda;
import unnamed.EmptyMarker;
import unnamed.EmptyModifier;
import unnamed.EntryList;
import unnamed.FlagSetterLambda;
import unnamed.Fn0;
import unnamed.Fn1;
import unnamed.Fn2;
import unnamed.GuardedDismissLambda;
import unnamed.IconImage;
import unnamed.InitialValueLambda;
import unnamed.KeyHashUpdates;
import unnamed.LinkOpener;
import unnamed.LocalValues;
import unnamed.LocaleHolder;
import unnamed.ModifierExtras;
import unnamed.ModifierMaterializer;
import unnamed.MutableIntValue;
import unnamed.MutableIntValueImpl;
import unnamed.MutableValue;
import unnamed.NodeFactory;
import unnamed.NodeSetters;
import unnamed.OneArgLambda;
import unnamed.OpeningChoiceLambda;
import unnamed.OpeningInitLambda;
import unnamed.PaddingSpec;
import unnamed.PlatformLocals;
import unnamed.Preferences;
import unnamed.ReadableValue;
import unnamed.RestartScope;
import unnamed.RoleValue;
import unnamed.RowLayouts;
import unnamed.RowPolicy;
import unnamed.SaveButtonLambda;
import unnamed.SaveableSupport;
import unnamed.SaverRestoreLambda;
import unnamed.SaverSaveLambda;
import unnamed.SelectableDateRule;
import unnamed.Semantics;
import unnamed.ShapeSpec;
import unnamed.Sizing;
import unnamed.SpacedArrangement;
import unnamed.SpacingAlignLambda;
import unnamed.StateFactory;
import unnamed.StateSaver;
import unnamed.Surfaces;
import unnamed.TextChecks;
import unnamed.TextViews;
import unnamed.ThemeLocals;
import unnamed.ThemeValues;
import unnamed.TimePickerContentLambda;
import unnamed.TimePickerDefaultsValue;
import unnamed.TimePickerStateFactory;
import unnamed.TimeRestoreLambda;
import unnamed.TimeSaveLambda;
import unnamed.TimeSelection;
import unnamed.TwoArgLambda;
import unnamed.UiModifier;
import unnamed.UiSupport;
import unnamed.VerticalAlignment;
import unnamed.WeightElement;
import unnamed.YearRange;

public abstract class DeckCardEditorUiKt {

    /**
     * List-based saver for the editor's card state, used by rememberSaveable in
     * DeckCardEditorDialog.
     */
    public static final StateSaver stateSaver;

    static {
        TwoArgLambda save = new TwoArgLambda((byte) 11);
        OneArgLambda restore = new OneArgLambda((byte) 25);
        stateSaver = ComposeUtils.listSaver(save, restore);
    }

    /**
     * Icon and label button whose content colour is the given colour, with an outlined border, 12
     * by 8 content padding and a transparent container.
     */
    public static final void DeckActionButton(IconImage icon, String label, long color, boolean enabled, Fn0 onClick,
            UiModifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1059282594);
        int dirty = changed | (composer.changed(icon) ? 4 : 2) | (composer.changed(label) ? 32 : 16)
                | (composer.changedLong(color) ? 256 : 128) | (composer.changedBoolean(enabled) ? 2048 : 1024)
                | (composer.changed(modifier) ? 131072 : 65536);
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            PaddingSpec contentPadding = new PaddingSpec(12.0F, 8.0F, 12.0F, 8.0F);
            PaddingSpec defaultPadding = ButtonStyles.contentPadding;
            ColorSpaceSpec colorSpace = ColorSpaces.defaultSpace;
            // The container and disabled colours are fully transparent, so only the content colour
            // (the passed color) and the border tint the button.
            long containerColor = ComposeUtils.color(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long disabledContainerColor = ComposeUtils.color(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long disabledContentColor = ComposeUtils.color(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            CompositionLocalKey localTheme = ThemeLocals.localTheme;
            ButtonColorSet defaultColors = ButtonStyles.colors(((ThemeValues) composer.consume(localTheme)).colors);
            int shifted = dirty >> 3;
            // The passed colour becomes the content colour. The other three are the transparent
            // values above.
            ButtonColorSet colors = defaultColors.copy(containerColor, color, disabledContainerColor, disabledContentColor);
            long borderColor;
            // An error-coloured button gets a border in its own colour
            if (ColorEquality.equal(color, ((ThemeValues) composer.consume(localTheme)).colors.error)) {
                // Both branches open a replace group with their own key so the two border styles
                // are kept apart as separate groups.
                composer.startReplaceGroup(-1962542604);
                composer.end(false);
                // The error border is the button colour at alpha 0.5 when enabled and 0.12 when
                // disabled. Other buttons use the theme's outlineVariant.
                borderColor = ColorValue.copyWithAlpha(enabled ? 0.5F : 0.12F, color);
            } else {
                composer.startReplaceGroup(-1962457540);
                borderColor = ((ThemeValues) composer.consume(localTheme)).colors.outlineVariant;
                composer.end(false);
            }
            androidx.compose.material3.b.h(onClick, modifier, enabled, null, colors,
                    DialogWidgets.borderStroke(1.0F, borderColor), contentPadding,
                    ComposableLambdas.remember(-1120220592, new ButtonContentLambda(icon, label, (byte) 0), composer),
                    composer, 0x30c00006 | dirty >> 12 & 0x70 | shifted & 0x380, 296);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new DeckActionButtonRestart(icon, label, color, enabled, onClick, modifier, changed);
        }
    }

    /**
     * The editor dialog loads the card for the account and reference, keeps title, description and
     * due drafts, and offers archive, delete and reload confirmations. With onFinished defaulted
     * it uses onDismiss.
     */
    public static final void DeckCardEditorDialog(ApplicationComponent applicationComponent, Account account,
            DeckCardRef ref, Fn0 onDismiss, Fn0 onFinished, Composer composer, int changed, int defaults) {
        String accountId = account.id;
        composer.startRestartGroup(664302861);
        int dirty;
        if ((changed & 6) == 0) {
            // With bit 8 set in changed, applicationComponent is compared by instance rather than
            // with changed().
            dirty = (((changed & 8) == 0 ? composer.changed(applicationComponent)
                    : composer.changedInstance(applicationComponent)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(account) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(ref) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 2048 : 1024;
        }
        Fn0 finished;
        if ((changed & 0x6000) == 0) {
            int finishedBits;
            // Bit 0x10 of defaults means the caller left onFinished to its default. Its slot is
            // then marked unchanged here and replaced below.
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
        // Each argument owns a three-bit slot, and 2 in a slot means unchanged. The second
        // argument is false only when all five slots read unchanged (2 + 16 + 128 + 1024 + 8192 =
        // 9362) and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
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
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            Resources resources = (Resources) composer.consume(AndroidLocals.localResources);
            Object scopeValue = composer.rememberedValue();
            EmptyMarker empty = ComposerSentinels.EMPTY;
            // The coroutine scope is created once and kept across recompositions for the button
            // actions below.
            if (scopeValue == empty) {
                scopeValue = DeckComposables.rememberScope(CoroutineSupport.emptyContext(), composer);
                composer.updateRememberedValue(scopeValue);
            }
            ComposeScope scope = (ComposeScope) scopeValue;
            Object[] keys = new Object[2];
            keys[0] = accountId;
            // The card state is keyed on account and "boardId/cardId", so opening a different card
            // or account starts from a fresh initial value instead of the saved one.
            keys[1] = ref.boardId + "/" + ref.cardId;
            Object cardInit = composer.rememberedValue();
            if (cardInit == empty) {
                cardInit = new InitialValueLambda((byte) 0);
                composer.updateRememberedValue(cardInit);
            }
            Fn0 cardInitializer = (Fn0) cardInit;
            Object[] cardKeys = Arrays.copyOf(keys, 2);
            StateSaver saver = stateSaver;
            SaverSaveLambda saveWrapper = new SaverSaveLambda(saver, (byte) 5);
            SaverRestoreLambda restoreWrapper = new SaverRestoreLambda(saver, (byte) 27);
            // Card state survives saved-instance restore through stateSaver, wrapped for
            // rememberSaveable.
            MutableValue cardState = (MutableValue) SaveableSupport.rememberSaveableState(cardKeys,
                    new StateSaver(saveWrapper, restoreWrapper, (byte) 8), cardInitializer, composer, 3456);
            Object reloadValue = composer.rememberedValue();
            if (reloadValue == empty) {
                // The reload counter starts at 0 and is one of the load effect's keys.
                reloadValue = new MutableIntValueImpl(0);
                composer.updateRememberedValue(reloadValue);
            }
            MutableIntValue reloadCounter = (MutableIntValue) reloadValue;
            Object loadErrorValue = composer.rememberedValue();
            if (loadErrorValue == empty) {
                loadErrorValue = StateFactory.mutableValueOf(null);
                composer.updateRememberedValue(loadErrorValue);
            }
            MutableValue loadError = (MutableValue) loadErrorValue;
            Object actionErrorValue = composer.rememberedValue();
            if (actionErrorValue == empty) {
                actionErrorValue = StateFactory.mutableValueOf(null);
                composer.updateRememberedValue(actionErrorValue);
            }
            MutableValue actionError = (MutableValue) actionErrorValue;
            Object busyValue = composer.rememberedValue();
            if (busyValue == empty) {
                busyValue = StateFactory.mutableValueOf(Boolean.FALSE);
                composer.updateRememberedValue(busyValue);
            }
            MutableValue busy = (MutableValue) busyValue;
            Object reloadDialogValue = composer.rememberedValue();
            if (reloadDialogValue == empty) {
                reloadDialogValue = StateFactory.mutableValueOf(Boolean.FALSE);
                composer.updateRememberedValue(reloadDialogValue);
            }
            MutableValue showReloadDialog = (MutableValue) reloadDialogValue;
            Object archiveDialogValue = composer.rememberedValue();
            if (archiveDialogValue == empty) {
                archiveDialogValue = StateFactory.mutableValueOf(Boolean.FALSE);
                composer.updateRememberedValue(archiveDialogValue);
            }
            MutableValue showArchiveDialog = (MutableValue) archiveDialogValue;
            Object deleteDialogValue = composer.rememberedValue();
            if (deleteDialogValue == empty) {
                deleteDialogValue = StateFactory.mutableValueOf(Boolean.FALSE);
                composer.updateRememberedValue(deleteDialogValue);
            }
            MutableValue showDeleteDialog = (MutableValue) deleteDialogValue;
            Object menuValue = composer.rememberedValue();
            if (menuValue == empty) {
                menuValue = StateFactory.mutableValueOf(Boolean.FALSE);
                composer.updateRememberedValue(menuValue);
            }
            MutableValue menuExpanded = (MutableValue) menuValue;
            Object[] doneChangeKeys = new Object[0];
            Object doneChangeInit = composer.rememberedValue();
            if (doneChangeInit == empty) {
                doneChangeInit = new DoneChangeInitializer();
                composer.updateRememberedValue(doneChangeInit);
            }
            // The saveable drafts and flags below have no keys, so they survive saved-instance
            // restore but are not reset by a card change.
            MutableValue doneChange = (MutableValue) SaveableSupport.rememberSaveable(doneChangeKeys,
                    (Fn0) doneChangeInit, composer, 48);
            Object[] doneTargetKeys = new Object[0];
            Object doneTargetInit = composer.rememberedValue();
            if (doneTargetInit == empty) {
                doneTargetInit = new InitialValueLambda((byte) 1);
                composer.updateRememberedValue(doneTargetInit);
            }
            MutableValue doneTarget = (MutableValue) SaveableSupport.rememberSaveable(doneTargetKeys,
                    (Fn0) doneTargetInit, composer, 48);
            Object[] savedKeys = new Object[0];
            Object savedInit = composer.rememberedValue();
            if (savedInit == empty) {
                savedInit = new InitialValueLambda((byte) 2);
                composer.updateRememberedValue(savedInit);
            }
            MutableValue changesSaved = (MutableValue) SaveableSupport.rememberSaveable(savedKeys, (Fn0) savedInit,
                    composer, 48);
            boolean savedChanged = composer.changed(changesSaved);
            boolean finishedChanged;
            // This is true when the onFinished slot reports changed (16384), or when its state is
            // uncertain and changed(finished) sees a new value. If it stays false, the remembered
            // close callback can be reused.
            if (((dirty & 0xe000 ^ 0x6000) <= 16384 || !composer.changed(finished)) && (dirty & 0x6000) != 16384) {
                finishedChanged = false;
            } else {
                finishedChanged = true;
            }
            // The close callback captures finished, onDismiss and changesSaved, so a change to any
            // of them rebuilds it. (dirty & 0x1c00) == 2048 is the onDismiss slot reporting
            // changed.
            boolean closeChanged = savedChanged | finishedChanged | (dirty & 0x1c00) == 2048;
            Object closeValue = composer.rememberedValue();
            if (closeChanged || closeValue == empty) {
                closeValue = new CloseCallbackLambda(finished, onDismiss, changesSaved, (byte) 6);
                composer.updateRememberedValue(closeValue);
            }
            Fn0 close = (Fn0) closeValue;
            Object[] titleKeys = new Object[0];
            Object titleInit = composer.rememberedValue();
            if (titleInit == empty) {
                titleInit = new InitialValueLambda((byte) 3);
                composer.updateRememberedValue(titleInit);
            }
            MutableValue titleDraft = (MutableValue) SaveableSupport.rememberSaveable(titleKeys, (Fn0) titleInit,
                    composer, 48);
            Object[] descriptionKeys = new Object[0];
            Object descriptionInit = composer.rememberedValue();
            if (descriptionInit == empty) {
                descriptionInit = new InitialValueLambda((byte) 4);
                composer.updateRememberedValue(descriptionInit);
            }
            MutableValue descriptionDraft = (MutableValue) SaveableSupport.rememberSaveable(descriptionKeys,
                    (Fn0) descriptionInit, composer, 48);
            Object[] dueKeys = new Object[0];
            Object dueInit = composer.rememberedValue();
            if (dueInit == empty) {
                dueInit = new InitialValueLambda((byte) 5);
                composer.updateRememberedValue(dueInit);
            }
            MutableValue dueDraft = (MutableValue) SaveableSupport.rememberSaveable(dueKeys, (Fn0) dueInit, composer,
                    48);
            Integer reloadKey = ((MutableIntValueImpl) reloadCounter).current();
            // If any captured input differs, a new load block is built, but it only runs when one
            // of the effect keys changes. (dirty & 0xe) == 4 is the applicationComponent slot
            // reporting changed. Bit 8 asks for an instance comparison instead.
            boolean effectChanged = composer.changed(cardState)
                    | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.changedInstance(applicationComponent))
                    | composer.changedInstance(account) | composer.changedInstance(ref) | composer.changed(titleDraft)
                    | composer.changed(descriptionDraft) | composer.changed(dueDraft)
                    | composer.changedInstance(resources);
            Object effectValue = composer.rememberedValue();
            if (effectChanged || effectValue == empty) {
                effectValue = new DeckCardEditorUiKt$DeckCardEditorDialog$1$1(resources, cardState, loadError,
                        applicationComponent, account, ref, titleDraft, descriptionDraft, dueDraft, null);
                composer.updateRememberedValue(effectValue);
            }
            // The load effect is keyed on account id, card reference and reload counter. A new
            // counter value reruns the load without changing the card.
            DeckComposables.launchedEffectWithThreeKeys(accountId, ref, reloadKey, (Fn2) effectValue, composer);
            DeckCardLoadState card = (DeckCardLoadState) cardState.getValue();
            UiModifier dialogModifier = ModifierExtras.testTag(EmptyModifier.INSTANCE, "deck-edit-dialog");
            boolean closeInstanceChanged = composer.changed(close);
            Object dismissValue = composer.rememberedValue();
            if (closeInstanceChanged || dismissValue == empty) {
                dismissValue = new GuardedDismissLambda(close, busy, (byte) 0);
                composer.updateRememberedValue(dismissValue);
            }
            DialogWidgets.alertDialog((Fn0) dismissValue,
                    ComposableLambdas.remember(1303641541,
                            new SaveButtonLambda(card, finished, cardState, scope, applicationComponent, account,
                                    titleDraft, descriptionDraft, dueDraft, resources, busy, actionError),
                            composer),
                    dialogModifier,
                    ComposableLambdas.remember(517643651, new DismissButtonLambda(close, busy, (byte) 0), composer),
                    null,
                    ComposableLambdas.remember(-268354239,
                            new EditorTitleLambda(context, applicationComponent, account, ref, busy, (byte) 3),
                            composer),
                    ComposableLambdas.remember(-661353184,
                            new DeckCardEditorContent(card, scope, applicationComponent, account, titleDraft,
                                    descriptionDraft, dueDraft, cardState, doneTarget, doneChange, changesSaved,
                                    resources, loadError, reloadCounter, menuExpanded, busy, actionError,
                                    showReloadDialog, showArchiveDialog, showDeleteDialog),
                            composer),
                    null, 0L, 0L, 0L, 0L, null, composer, 1772976, 16272);
            // Archive and delete confirmations need the loaded card, so they stay hidden while it
            // is null even if their flag is set.
            if ((Boolean) showArchiveDialog.getValue() && card != null) {
                composer.startReplaceGroup(-947829139);
                Object archiveDismiss = composer.rememberedValue();
                if (archiveDismiss == empty) {
                    archiveDismiss = new DialogDismissLambda(busy, showArchiveDialog, (byte) 1);
                    composer.updateRememberedValue(archiveDismiss);
                }
                DialogWidgets.alertDialog((Fn0) archiveDismiss,
                        ComposableLambdas.remember(-1080920288,
                                new ArchiveConfirmLambda(account, scope, card, finished, busy, actionError,
                                        showArchiveDialog, resources, applicationComponent),
                                composer),
                        null,
                        ComposableLambdas.remember(1710948702,
                                new DialogCancelLambda(busy, showArchiveDialog, (byte) 2), composer),
                        DeckComposables.archiveIcon, DeckComposables.archiveTitle, DeckComposables.archiveText, null,
                        0L, 0L, 0L, 0L, null, composer, 1797174, 16260);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-946222347);
                composer.end(false);
            }
            if ((Boolean) showDeleteDialog.getValue() && card != null) {
                composer.startReplaceGroup(-946079003);
                Object deleteDismiss = composer.rememberedValue();
                if (deleteDismiss == empty) {
                    deleteDismiss = new DialogDismissLambda(busy, showDeleteDialog, (byte) 2);
                    composer.updateRememberedValue(deleteDismiss);
                }
                DialogWidgets.alertDialog((Fn0) deleteDismiss,
                        ComposableLambdas.remember(-1846824553,
                                new DeleteConfirmLambda(finished, scope, applicationComponent, account, card, context,
                                        resources, busy, actionError, showDeleteDialog, (byte) 1),
                                composer),
                        null,
                        ComposableLambdas.remember(1079682133,
                                new DialogCancelLambda(busy, showDeleteDialog, (byte) 3), composer),
                        DeckComposables.deleteIcon, DeckComposables.deleteTitle,
                        ComposableLambdas.remember(-973008782, new CardTitleTextLambda(card, (byte) 0), composer),
                        null, 0L, 0L, 0L, 0L, null, composer, 1797174, 16260);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-943049931);
                composer.end(false);
            }
            // Reload confirmation does not depend on a loaded card. Its confirm button receives
            // the reload counter and card state.
            if ((Boolean) showReloadDialog.getValue()) {
                composer.startReplaceGroup(-942995402);
                Object reloadDismiss = composer.rememberedValue();
                if (reloadDismiss == empty) {
                    reloadDismiss = new FlagSetterLambda(showReloadDialog, (byte) 12);
                    composer.updateRememberedValue(reloadDismiss);
                }
                DialogWidgets.alertDialog((Fn0) reloadDismiss,
                        ComposableLambdas.remember(513936344,
                                new ConfirmButtonLambda(cardState, showReloadDialog, actionError, reloadCounter),
                                composer),
                        null,
                        ComposableLambdas.remember(-854524266, new CancelButtonLambda(showReloadDialog, (byte) 5),
                                composer),
                        DeckComposables.reloadIcon, DeckComposables.reloadTitle, DeckComposables.reloadText, null,
                        0L, 0L, 0L, 0L, null, composer, 1797174, 16260);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-941920043);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new DialogRestartLambda(applicationComponent, account, ref, onDismiss, finished,
                    changed, defaults, (byte) 1);
        }
    }

    /**
     * Reads a Boolean-holding state. The state must hold a non-null Boolean or unboxing throws.
     */
    public static final boolean readFlag(MutableValue state) {
        return (Boolean) state.getValue();
    }

    public static final void setFlag(MutableValue state, boolean value) {
        state.setValue(value);
    }

    /**
     * The link dialog parses a Deck card link for the account, then shows the card editor or a
     * dialog choosing how Deck links open, depending on the saved choice.
     */
    public static final void DeckCardLinkDialog(ApplicationComponent applicationComponent, Account account,
            String link, Fn0 onDismiss, Composer composer, int changed) {
        String accountId = account.id;
        composer.startRestartGroup(-468431730);
        int dirty = changed | (composer.changedInstance(applicationComponent) ? 4 : 2)
                | (composer.changedInstance(account) ? 32 : 16) | (composer.changed(link) ? 256 : 128)
                | (composer.changedInstance(onDismiss) ? 2048 : 1024);
        RestartScope scope;
        DeckCardLinkDialogRestart restart;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            Regex linkPattern = DeckLinks.pattern;
            // An unparseable link composes nothing. The restart group must still be closed and its
            // restart block registered before returning, or the group structure breaks and a later
            // link could not recompose this call.
            DeckCardRef ref = DeckLinks.parse(link, account.serverUrl);
            if (ref == null) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new DeckCardLinkDialogRestart(applicationComponent, account, link, onDismiss, changed,
                            (byte) 0);
                    scope.updateBlock = restart;
                    return;
                }
                return;
            }
            boolean accountChanged = composer.changed(accountId);
            int linkBits = dirty & 0x380;
            // The stored opening choice is re-read only when the account id or link changes.
            // linkBits == 256 is the link slot reporting changed.
            boolean openingChanged = accountChanged | linkBits == 256;
            Object openingValue = composer.rememberedValue();
            EmptyMarker empty = ComposerSentinels.EMPTY;
            if (openingChanged || openingValue == empty) {
                // The stored choice of how to open Deck links for this account
                Preferences preferences = applicationComponent.preferences;
                // The choice is stored per account under "nextcloudDeckOpen." plus the account id.
                // A missing value and a name that matches no DeckLinkOpening entry both give null.
                String stored = preferences.sharedPreferences.getString("nextcloudDeckOpen.".concat(accountId), null);
                if (stored != null) {
                    DeckLinkOpening found = null;
                    Iterator iterator = ((EntryList) DeckLinkOpening.entries).iterator();
                    while (iterator.hasNext()) {
                        Object candidate = iterator.next();
                        // The match is on the exact enum name, so renaming an entry orphans
                        // choices stored under the old name.
                        if (UiSupport.areEqual(((DeckLinkOpening) candidate).name(), stored)) {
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
            // A stored choice of null is keyed as -1, so the editor initial value is rebuilt
            // whenever the choice moves between null and any entry.
            boolean ordinalChanged = composer.changedInt(opening == null ? -1 : opening.ordinal());
            Object editorInit = composer.rememberedValue();
            if (ordinalChanged || editorInit == empty) {
                editorInit = new OpeningInitLambda(opening, (byte) 15);
                composer.updateRememberedValue(editorInit);
            }
            // Whether the editor is shown is saved per account id and link. Another link starts
            // from the value OpeningInitLambda gives for the current choice.
            MutableValue showEditor = (MutableValue) SaveableSupport.rememberSaveable(editorKeys, (Fn0) editorInit,
                    composer, 0);
            Object[] choiceKeys = {accountId, link};
            Object choiceInit = composer.rememberedValue();
            if (choiceInit == empty) {
                choiceInit = new InitialValueLambda((byte) 7);
                composer.updateRememberedValue(choiceInit);
            }
            MutableValue rememberChoice = (MutableValue) SaveableSupport.rememberSaveable(choiceKeys,
                    (Fn0) choiceInit, composer, 48);
            boolean contextChanged = composer.changedInt(opening == null ? -1 : opening.ordinal())
                    | composer.changedInstance(context);
            int appBits = dirty & 0xe;
            boolean argumentsChanged = contextChanged | (appBits == 4 || composer.changedInstance(applicationComponent))
                    | composer.changedInstance(account) | linkBits == 256;
            int dismissBits = dirty & 0x1c00;
            boolean effectChanged = argumentsChanged | dismissBits == 2048;
            Object effectValue = composer.rememberedValue();
            if (effectChanged || effectValue == empty) {
                effectValue = new DeckCardEditorUiKt$DeckCardLinkDialog$1$1(opening, context, applicationComponent,
                        account, link, onDismiss, null);
                composer.updateRememberedValue(effectValue);
            }
            // This effect is keyed on account id and link only, so it runs once per link even if
            // the other captured values change later.
            DeckComposables.launchedEffectWithTwoKeys(accountId, link, (Fn2) effectValue, composer);
            // The editor takes priority. When it is hidden and the choice is DECK, nothing is
            // composed here, but the replace group is still opened and closed to keep the group
            // structure stable.
            if ((Boolean) showEditor.getValue()) {
                composer.startReplaceGroup(-700158241);
                // Passing null for onFinished with defaults bit 0x10 set makes the inner dialog
                // take its default path, so onFinished becomes onDismiss. The 8 bit makes it
                // compare applicationComponent by instance, and appBits, the account bits (0x70)
                // and dismissBits pass this call's change state for those arguments straight
                // through.
                DeckCardEditorDialog(applicationComponent, account, ref, onDismiss, null, composer,
                        8 | appBits | dirty & 0x70 | dismissBits, 16);
                composer.end(false);
            } else if (opening != DeckLinkOpening.DECK) {
                composer.startReplaceGroup(-699913558);
                UiModifier dialogModifier = ModifierExtras.testTag(EmptyModifier.INSTANCE, "deck-opening-dialog");
                DialogWidgets.alertDialog(onDismiss,
                        ComposableLambdas.remember(-1564047926, new CloseButtonLambda(onDismiss, (byte) 4), composer),
                        dialogModifier, null, null, DeckComposables.openingDialogTitle,
                        ComposableLambdas.remember(1202746725,
                                new OpeningChoiceLambda(rememberChoice, applicationComponent, account, showEditor,
                                        context, link, onDismiss),
                                composer),
                        null, 0L, 0L, 0L, 0L, null, composer, dirty >> 9 & 0xe | 0x1b01b0, 16280);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-696576780);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new DeckCardLinkDialogRestart(applicationComponent, account, link, onDismiss, changed, (byte) 1);
        scope.updateBlock = restart;
    }

    /**
     * Message surface describing a done-state change. It composes nothing for NONE.
     */
    public static final void DeckDoneMessage(DeckDoneChange deckDoneChange, String stackName, Composer composer,
            int changed) {
        composer.startRestartGroup(-145439429);
        int dirty = (composer.changedInt(deckDoneChange.ordinal()) ? 4 : 2) | changed
                | (composer.changed(stackName) ? 32 : 16);
        boolean moved = false;
        RestartScope scope;
        DeckDoneMessageRestart restart;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // NONE shows no message. The restart group is still closed and its restart block
            // registered before the early return.
            if (deckDoneChange == DeckDoneChange.NONE) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new DeckDoneMessageRestart(deckDoneChange, stackName, changed, (byte) 0);
                    scope.updateBlock = restart;
                    return;
                }
                return;
            }
            // The "moved" wording needs a stack name. DONE_AND_MOVED without one falls back to the
            // plain done text.
            if (deckDoneChange == DeckDoneChange.DONE_AND_MOVED && stackName != null) {
                moved = true;
            }
            CompositionLocalKey localTheme = ThemeLocals.localTheme;
            ColorPalette colors = ((ThemeValues) composer.consume(localTheme)).colors;
            long containerColor = colors.secondaryContainer;
            long contentColor = colors.onSecondaryContainer;
            ShapeSpec shape = ((ThemeValues) composer.consume(localTheme)).shapes.medium;
            UiModifier fullWidth = Sizing.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F);
            Object semanticsValue = composer.rememberedValue();
            if (semanticsValue == ComposerSentinels.EMPTY) {
                semanticsValue = new OneArgLambda((byte) 26);
                composer.updateRememberedValue(semanticsValue);
            }
            Surfaces.surface(
                    ModifierExtras.testTag(Semantics.semantics(fullWidth, true, (Fn1) semanticsValue),
                            "deck-edit-done-message"),
                    shape, containerColor, contentColor, 0.0F, 0.0F, null,
                    ComposableLambdas.remember(-807879210, new DeckDoneMessageContent(moved, deckDoneChange, stackName),
                            composer),
                    composer, 12582912, 112);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new DeckDoneMessageRestart(deckDoneChange, stackName, changed, (byte) 1);
        scope.updateBlock = restart;
    }

    /**
     * Toggleable badge for a card's done state. Its colours animate between done and not done, and
     * it shows how long ago the card was completed when doneAt parses.
     */
    public static final void DeckDoneBadge(boolean done, String doneAt, boolean menuOpen, boolean memberCanEdit,
            Fn0 onToggle, Composer composer, int changed) {
        composer.startRestartGroup(1576109398);
        int dirty = changed | (composer.changedBoolean(done) ? 4 : 2) | (composer.changed(doneAt) ? 32 : 16)
                | (composer.changedBoolean(menuOpen) ? 256 : 128)
                | (composer.changedBoolean(memberCanEdit) ? 2048 : 1024)
                | (composer.changedInstance(onToggle) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            CompositionLocalKey localTheme = ThemeLocals.localTheme;
            ColorPalette colors = ((ThemeValues) composer.consume(localTheme)).colors;
            long primary = colors.primary;
            long primaryContainer = colors.primaryContainer;
            ShapeSpec shape = ((ThemeValues) composer.consume(localTheme)).shapes.large;
            long containerTarget = done ? primaryContainer : colors.surfaceContainer;
            AnimatedColor container = ColorAnimations.animateColor(containerTarget, null, "deck-done-container",
                    composer, 384, 10);
            AnimatedColor outline = ColorAnimations.animateColor(done ? primaryContainer : colors.outlineVariant, null,
                    "deck-done-outline", composer, 384, 10);
            AnimatedColor content = ColorAnimations.animateColor(done ? colors.onPrimaryContainer : colors.onSurface,
                    null, "deck-done-content", composer, 384, 10);
            AnimatedColor indicator = ColorAnimations.animateColor(done ? primary : 0L, null, "deck-done-indicator",
                    composer, 384, 10);
            AnimatedColor indicatorBorder = ColorAnimations.animateColor(done ? primary : colors.outline, null,
                    "deck-done-indicator-border", composer, 384, 10);
            String doneSince = null;
            // The labelled block lets a parse failure skip the "done since" text while still
            // reaching the shared end of the replace group below.
            parse: {
                if (doneAt == null) {
                    composer.startReplaceGroup(1293596565);
                } else {
                    composer.startReplaceGroup(1293596566);
                    Resources resources = (Resources) composer.consume(AndroidLocals.localResources);
                    Instant instant;
                    try {
                        // An offset timestamp such as "...+02:00" is tried first. Instant.parse is
                        // the fallback for a plain "Z" form.
                        instant = OffsetDateTime.parse(doneAt).toInstant();
                    } catch (DateTimeParseException e) {
                        try {
                            instant = Instant.parse(doneAt);
                        } catch (DateTimeParseException e1) {
                            // Unparseable timestamps show no "done since" text
                            break parse;
                        }
                    }
                    long now = System.currentTimeMillis();
                    // Anything under one minute old, and any timestamp in the future, reads as
                    // "just now". Thirty seconds gives "just now", five minutes gives a relative
                    // span at minute resolution. 262144 is DateUtils.FORMAT_ABBREV_RELATIVE.
                    doneSince = now - instant.toEpochMilli() < 60000L
                            ? resources.getString(R.string.deck_done_just_now)
                            : resources.getString(R.string.deck_done_since,
                                    DateUtils.getRelativeTimeSpanString(instant.toEpochMilli(), now, 60000L, 262144));
                }
            }
            // This end is reached on every path, including a null doneAt and a failed parse, so
            // each start above is matched.
            composer.end(false);
            long containerColor = ((ColorValue) container.getValue()).packed;
            long contentColor = ((ColorValue) content.getValue()).packed;
            BorderStrokeSpec border = DialogWidgets.borderStroke(1.0F, ((ColorValue) outline.getValue()).packed);
            UiModifier clipped = ComposeUtils.clip(Sizing.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), shape);
            RoleValue role = new RoleValue(1);
            // 16384 is the onToggle slot reporting changed. Only then, or on first composition, is
            // the click forwarder rebuilt.
            boolean toggleChanged = (dirty & 0xe000) == 16384;
            Object toggleValue = composer.rememberedValue();
            if (toggleChanged || toggleValue == ComposerSentinels.EMPTY) {
                toggleValue = new ClickForwardLambda(onToggle, (byte) 1);
                composer.updateRememberedValue(toggleValue);
            }
            Surfaces.surface(
                    ModifierExtras.testTag(
                            AlphaModifiers.alpha(
                                    UiSupport.toggleable(clipped, done, memberCanEdit, role, (Fn1) toggleValue, 8),
                                    !memberCanEdit && !menuOpen ? 0.6F : 1.0F),
                            "deck-edit-done"),
                    shape, containerColor, contentColor, 0.0F, 0.0F, border,
                    ComposableLambdas.remember(1323933851,
                            new DoneBadgeContentLambda(done, colors, indicator, indicatorBorder, menuOpen, doneSince),
                            composer),
                    composer, 12582912, 48);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new DeckDoneBadgeRestart(done, doneAt, menuOpen, memberCanEdit, onToggle, changed);
        }
    }

    /**
     * Due-date button with an icon and label. Its padding matches DeckActionButton, and it takes
     * the default button colours.
     */
    public static final void DeckDueDateButton(IconImage icon, String label, boolean enabled, Fn0 onClick,
            UiModifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1731709831);
        int dirty = changed | (composer.changed(icon) ? 4 : 2) | (composer.changed(label) ? 32 : 16)
                | (composer.changedBoolean(enabled) ? 256 : 128) | (composer.changed(modifier) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            androidx.compose.material3.b.h(onClick, modifier, enabled, null, null, null,
                    new PaddingSpec(12.0F, 8.0F, 12.0F, 8.0F),
                    ComposableLambdas.remember(1427112277, new ButtonContentLambda(icon, label, (byte) 1), composer),
                    composer, 0x30c00006 | dirty >> 9 & 0x70 | dirty & 0x380, 376);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new DeckDueDateButtonRestart(icon, label, enabled, onClick, modifier, changed);
        }
    }

    /**
     * Due-date editor. A checkbox row toggles whether a due date is set, and when one is set, date
     * and time buttons open their pickers. Changes go out through onChange.
     */
    public static final void DeckDueDate(Long epochSecs, boolean enabled, String tagPrefix, Fn1 onChange,
            Composer composer, int changed) {
        composer.startRestartGroup(-1254807172);
        int dirty = changed | (composer.changed(epochSecs) ? 4 : 2) | (composer.changedBoolean(enabled) ? 32 : 16)
                | (composer.changedInstance(onChange) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            Object[] noKeys = new Object[0];
            Object defaultInit = composer.rememberedValue();
            EmptyMarker empty = ComposerSentinels.EMPTY;
            if (defaultInit == empty) {
                defaultInit = new InitialValueLambda((byte) 6);
                composer.updateRememberedValue(defaultInit);
            }
            // Fallback time used when no due date is set
            ReadableValue defaultEpoch = (MutableValue) SaveableSupport.rememberSaveable(noKeys, (Fn0) defaultInit,
                    composer, 48);
            Object datePickerValue = composer.rememberedValue();
            if (datePickerValue == empty) {
                datePickerValue = StateFactory.mutableValueOf(Boolean.FALSE);
                composer.updateRememberedValue(datePickerValue);
            }
            MutableValue showDatePicker = (MutableValue) datePickerValue;
            Object timePickerValue = composer.rememberedValue();
            if (timePickerValue == empty) {
                timePickerValue = StateFactory.mutableValueOf(Boolean.FALSE);
                composer.updateRememberedValue(timePickerValue);
            }
            MutableValue showTimePicker = (MutableValue) timePickerValue;
            // A null epochSecs falls back to the saved default, so the date and time labels and
            // pickers always have a value. Conversion uses the device's current zone.
            ZonedDateTime time = Instant.ofEpochSecond(epochSecs != null ? epochSecs.longValue()
                    : ((Number) defaultEpoch.getValue()).longValue()).atZone(ZoneId.systemDefault());
            ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(
                    new SpacedArrangement(8.0F, true, new SpacingAlignLambda()), Alignments.start, composer, 6);
            // Each layout node records the current compound key hash, which is read just before
            // the node is started.
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues columnLocals = composer.currentLocals();
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            UiModifier columnModifier = ModifierMaterializer.materialize(composer, emptyModifier);
            // A node is created on first insertion and reused on recomposition. The setters below
            // must follow in this order, before the children.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory factory = androidx.compose.ui.node.b.X;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            TwoArgLambda setMeasurePolicy = ComposeUiNodeSetters.setMeasurePolicy;
            NodeSetters.apply(setMeasurePolicy, composer, columnPolicy);
            TwoArgLambda setLocals = ComposeUiNodeSetters.setLocals;
            NodeSetters.apply(setLocals, composer, columnLocals);
            Integer columnHash = columnKeyHash;
            TwoArgLambda setCompositeKeyHash = ComposeUiNodeSetters.setCompositeKeyHash;
            NodeSetters.apply(setCompositeKeyHash, composer, columnHash);
            NodeSetters.markUpdated(composer);
            TwoArgLambda setModifier = ComposeUiNodeSetters.setModifier;
            NodeSetters.apply(setModifier, composer, columnModifier);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            SpacedArrangement rowArrangement = new SpacedArrangement(12.0F, true, new SpacingAlignLambda());
            UiModifier fullWidth = Sizing.fillMaxWidth(emptyModifier, 1.0F);
            CompositionLocalKey localTheme = ThemeLocals.localTheme;
            UiModifier clippedRow = ComposeUtils.clip(fullWidth,
                    ((ThemeValues) composer.consume(localTheme)).shapes.small);
            boolean hasDue = epochSecs != null;
            RoleValue role = new RoleValue(1);
            // The toggle callback captures onChange, epochSecs and the default epoch, so a change
            // to any of them rebuilds it. 2048 and 4 are the onChange and epochSecs slots
            // reporting changed.
            boolean toggleChanged = (dirty & 0x1c00) == 2048 | composer.changed(defaultEpoch) | (dirty & 0xe) == 4;
            Object toggleValue = composer.rememberedValue();
            if (toggleChanged || toggleValue == empty) {
                toggleValue = new DueToggleLambda(onChange, epochSecs, defaultEpoch, (byte) 7);
                composer.updateRememberedValue(toggleValue);
            }
            UiModifier rowModifier = ModifierExtras.testTag(
                    ModifierExtras.padding(UiSupport.toggleable(clippedRow, hasDue, enabled, role, (Fn1) toggleValue, 8),
                            0.0F, 8.0F, 1),
                    tagPrefix.concat("-due-toggle"));
            RowPolicy rowPolicy = RowLayouts.rowMeasurePolicy(rowArrangement, centerVertically, composer, 54);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues rowLocals = composer.currentLocals();
            UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetters.apply(setMeasurePolicy, composer, rowPolicy);
            NodeSetters.apply(setLocals, composer, rowLocals);
            KeyHashUpdates.update(rowKeyHash, composer, setCompositeKeyHash, composer);
            NodeSetters.apply(setModifier, composer, rowMaterialized);
            DeckComposables.checkbox(epochSecs != null, null, enabled, null, composer, dirty << 6 & 0x1c00 | 0x30, 52);
            TextViews.text(StateFactory.stringResource(R.string.deck_due_date, composer), null, 0L, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, ((ThemeValues) composer.consume(localTheme)).typography.bodyLarge,
                    composer, 0, 0, 131070);
            // This closes the toggle row node. The button row opened below must be a sibling
            // inside the column, so this end has to come first.
            composer.end(true);
            if (epochSecs != null) {
                composer.startReplaceGroup(-1914161625);
                SpacedArrangement buttonArrangement = new SpacedArrangement(8.0F, true, new SpacingAlignLambda());
                UiModifier buttonRowModifier = Sizing.fillMaxWidth(emptyModifier, 1.0F);
                RowPolicy buttonRowPolicy = RowLayouts.rowMeasurePolicy(buttonArrangement, Alignments.top, composer, 6);
                int buttonRowKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalValues buttonRowLocals = composer.currentLocals();
                UiModifier buttonRowMaterialized = ModifierMaterializer.materialize(composer, buttonRowModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeSetters.apply(setMeasurePolicy, composer, buttonRowPolicy);
                NodeSetters.apply(setLocals, composer, buttonRowLocals);
                KeyHashUpdates.update(buttonRowKeyHash, composer, setCompositeKeyHash, composer);
                NodeSetters.apply(setModifier, composer, buttonRowMaterialized);
                IconImage calendarIcon = CalendarIcons.calendarIcon();
                String dateText = time.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM));
                Object openDate = composer.rememberedValue();
                if (openDate == empty) {
                    openDate = new FlagSetterLambda(showDatePicker, (byte) 13);
                    composer.updateRememberedValue(openDate);
                }
                Fn0 onDateClick = (Fn0) openDate;
                UiModifier dateModifier = ModifierExtras.testTag(new WeightElement(1.0F, true),
                        tagPrefix.concat("-due-date"));
                int buttonChanged = dirty << 3 & 0x380 | 0xc00;
                DeckDueDateButton(calendarIcon, dateText, enabled, onDateClick, dateModifier, composer, buttonChanged);
                IconImage clockIcon = SaveableSupport.clockIcon();
                String timeText = time.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT));
                Object openTime = composer.rememberedValue();
                if (openTime == empty) {
                    openTime = new FlagSetterLambda(showTimePicker, (byte) 14);
                    composer.updateRememberedValue(openTime);
                }
                DeckDueDateButton(clockIcon, timeText, enabled, (Fn0) openTime,
                        ModifierExtras.testTag(new WeightElement(1.0F, true), tagPrefix.concat("-due-time")), composer,
                        buttonChanged);
                // The first end closes the button row node, the second the replace group opened
                // for a set due date.
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1913301220);
                composer.end(false);
            }
            // This closes the column node opened at the top. The picker dialogs that follow are
            // composed outside it.
            composer.end(true);
            if ((Boolean) showDatePicker.getValue()) {
                composer.startReplaceGroup(1437497843);
                // The date picker works on UTC midnight of the selected day
                Long selectedMillis = time.toLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
                PaddingSpec datePickerPadding = androidx.compose.material3.n.a_2;
                YearRange yearRange = DatePickerOptions.yearRange;
                SelectableDateRule selectableDates = DatePickerOptions.allDates;
                Locale locale = ((LocaleHolder) composer.consume(PlatformLocals.localLocale)).locale;
                Object[] stateKeys = new Object[0];
                StateSaver datePickerSaver = ComposeUtils.listSaver(new TwoArgLambda((byte) 10),
                        new DateRestoreLambda(selectableDates, locale, (byte) 17));
                boolean stateChanged = composer.changed(selectedMillis) | composer.changed(selectedMillis)
                        | composer.changedInstance(yearRange) | composer.changedInt(0)
                        | composer.changed(selectableDates) | composer.changed(locale);
                Object stateInit = composer.rememberedValue();
                if (stateChanged || stateInit == empty) {
                    stateInit = new DatePickerStateFactory(selectedMillis, selectedMillis, yearRange, selectableDates,
                            locale, (byte) 1);
                    composer.updateRememberedValue(stateInit);
                }
                DatePickerSelection datePickerState = (DatePickerSelection) SaveableSupport.rememberSaveableWith(
                        stateKeys, datePickerSaver, (Fn0) stateInit, composer, 0);
                // The selectable-date rule is re-applied on every composition, so a restored
                // picker state still uses the current rule.
                datePickerState.selectableDates.setValue(selectableDates);
                Object closeDate = composer.rememberedValue();
                if (closeDate == empty) {
                    closeDate = new FlagSetterLambda(showDatePicker, (byte) 15);
                    composer.updateRememberedValue(closeDate);
                }
                DatePickerDialogs.datePickerDialog((Fn0) closeDate,
                        ComposableLambdas.remember(1162662959,
                                new ConfirmButtonLambda(datePickerState, onChange, time, showDatePicker, (byte) 5),
                                composer),
                        null,
                        ComposableLambdas.remember(1573273325, new CancelButtonLambda(showDatePicker, (byte) 7),
                                composer),
                        null, null, null,
                        ComposableLambdas.remember(-1828319176, new DatePickerContentLambda(datePickerState, (byte) 5),
                                composer),
                        composer, 100666422);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1438469414);
                composer.end(false);
            }
            if ((Boolean) showTimePicker.getValue()) {
                composer.startReplaceGroup(1438520719);
                int hour = time.getHour();
                int minute = time.getMinute();
                // The 24-hour setting comes from the device. A change to it, or to the shown hour
                // or minute, builds a new time-picker initial state.
                boolean is24HourFormat = DateFormat.is24HourFormat(context);
                TimePickerDefaultsValue timePickerDefaults = androidx.compose.material3.j0.a_2;
                Object[] stateKeys = new Object[0];
                TimeSaveLambda save = new TimeSaveLambda((byte) 11);
                TimeRestoreLambda restore = new TimeRestoreLambda((byte) 3);
                StateSaver timeSaver = new StateSaver(save, restore, (byte) 8);
                boolean stateChanged = composer.changedInt(hour) | composer.changedInt(minute)
                        | composer.changedBoolean(is24HourFormat);
                Object stateInit = composer.rememberedValue();
                if (stateChanged || stateInit == empty) {
                    stateInit = new TimePickerStateFactory(hour, minute, is24HourFormat);
                    composer.updateRememberedValue(stateInit);
                }
                TimeSelection timePickerState = (TimeSelection) SaveableSupport.rememberSaveableWith(stateKeys,
                        timeSaver, (Fn0) stateInit, composer, 0);
                Object closeTime = composer.rememberedValue();
                if (closeTime == empty) {
                    closeTime = new FlagSetterLambda(showTimePicker, (byte) 16);
                    composer.updateRememberedValue(closeTime);
                }
                DialogWidgets.alertDialog((Fn0) closeTime,
                        ComposableLambdas.remember(-701980366,
                                new ConfirmButtonLambda(onChange, time, timePickerState, showTimePicker, (byte) 6),
                                composer),
                        null,
                        ComposableLambdas.remember(-632332492, new CancelButtonLambda(showTimePicker, (byte) 6),
                                composer),
                        null, null,
                        ComposableLambdas.remember(-527860681, new TimePickerContentLambda(timePickerState, (byte) 12),
                                composer),
                        null, 0L, 0L, 0L, 0L, null, composer, 1575990, 16308);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1439403878);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new DeckDueDateRestart(epochSecs, enabled, tagPrefix, onChange, changed);
        }
    }

    /**
     * Maps a backend failure to user-visible text. The two specific cases are checked before the
     * generic message.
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
                // A null exception message falls back to the generic request-failed text, so the
                // result is never null.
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
     * Opens a Deck card link in a Deck app when the account has a Deck account name and the link
     * parses. In every other case, and when no package accepts the intent, the URL is opened
     * through LinkOpener.
     */
    public static final void openDeckLink(Context context, ApplicationComponent applicationComponent, Account account,
            String string) {
        DeckAppLauncher launcher = applicationComponent.deckLauncher;
        String string2 = account.deckAccount;
        // A blank Deck account name skips the app and goes straight to the URL.
        if (!TextChecks.isBlank(string2)) {
            Regex linkPattern = DeckLinks.pattern;
            DeckCardRef id = DeckLinks.parse(string, account.serverUrl);
            if (id != null) {
                List<String> packages = DeckAppLauncher.deckPackages;
                if (packages == null || !packages.isEmpty()) {
                    // Try each known Deck app package until one accepts the link
                    for (String packageName : packages) {
                        Intent intent = new Intent("android.intent.action.MAIN")
                                .setComponent(new ComponentName(packageName,
                                        "it.niedermann.nextcloud.deck.ui.PushNotificationActivity"))
                                .putExtra("account", string2).putExtra("link", string)
                                .putExtra("objectId", String.valueOf(id.cardId)).addFlags(268435456);
                        try {
                            // The first package that starts without an exception wins. A missing
                            // activity or a refused start moves on to the next package.
                            launcher.context.startActivity(intent);
                            return;
                        } catch (ActivityNotFoundException | SecurityException e1) {
                        }
                    }
                }
            }
        }
        // This is reached only when no Deck app could be started.
        LinkOpener.openUrl(context, string);
    }
}
