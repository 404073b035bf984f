/*
 * Builds the Deck card editor's Compose widgets by driving the Composer directly: an outlined
 * action button, a done-state message, a toggleable done badge, a due-date button and a due-date
 * editor. Each function opens a restart group and merges the caller's changed bits with its own
 * parameter checks into a dirty mask. It then either composes or skips to the group's end, and
 * finally registers a restart block that calls it again with the same arguments. The due-date
 * editor builds its column and rows as layout nodes by hand and uses the due-date button for its
 * date and time buttons. It also shares two remembered flags with the picker dialogs it opens
 * after the column.
 */
package org.zalsarel.mobile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import android.content.Context;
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
import unnamed.CancelButtonLambda;
import unnamed.ClickForwardLambda;
import unnamed.ComposableLambdas;
import unnamed.DatePickerContentLambda;
import unnamed.DeckActionButtonRestart;
import unnamed.DeckDoneBadgeRestart;
import unnamed.DeckDueDateButtonRestart;
import unnamed.DeckDueDateRestart;
import unnamed.DoneBadgeContentLambda;
import unnamed.DueToggleLambda;
import unnamed.FlagSetterLambda;
import unnamed.InitialValueLambda;
import unnamed.TimePickerContentLambda;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.colorspace.ColorSpace;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.AlertDialogs;
import unnamed.ComposeNodeSetter;
import unnamed.ModifierFactory;
import unnamed.RenameNoteDialogParts;
import unnamed.Saveables;
import unnamed.StringResources;
import unnamed.SurfaceComposables;
import unnamed.TextComposable;

/**
 * Every function here keeps the same order of calls: startRestartGroup, then either compose or
 * skipToGroupEnd, then endRestartGroup, then updateScope. Removing or reordering any of these
 * leaves the composer's group starts and ends unmatched.
 */
public abstract class DeckCardEditorWidgets {

    /**
     * Icon and label button whose content colour is the given colour, with an outlined border, 12
     * by 8 content padding and a transparent container.
     */
    public static final void DeckActionButton(ImageVector icon, String label, long color, boolean enabled, Function0 onClick,
            Modifier modifier, Composer composer, int changed) {
        // The key passed to startRestartGroup identifies this call site's group. The matching
        // endRestartGroup below closes it on both the compose path and the skip path.
        composer.startRestartGroup(-1059282594);
        // Each parameter owns a three-bit slot: icon bits 1 to 3, label 4 to 6, color 7 to 9,
        // enabled 10 to 12 and modifier 16 to 18. A slot gets the higher value when the composer
        // reports a change and the lower one otherwise. onClick's slot, bits 13 to 15, is not
        // checked here, so its bits come only from changed.
        int dirty = changed | (composer.changed(icon) ? 4 : 2) | (composer.changed(label) ? 32 : 16)
                | (composer.changed(color) ? 256 : 128) | (composer.changed(enabled) ? 2048 : 1024)
                | (composer.changed(modifier) ? 131072 : 65536);
        // Skipping needs bit 0 clear, the low bit of every slot set (every parameter unchanged)
        // and a composer that allows skipping. For example, a new label sets 32 instead of 16, so
        // bit 4 drops out of the masked value, it no longer equals 74898, and the button
        // recomposes.
        if (((0x12493 & dirty) != 74898 || !composer.getSkipping())) {
            PaddingValues contentPadding = DeckWidgetParts.paddingValues(12.0F, 8.0F, 12.0F, 8.0F);
            PaddingValues defaultPadding = ButtonDefaults.INSTANCE.getContentPadding();
            ColorSpace colorSpace = ColorSpaces.INSTANCE.getSrgb();
            // The container and disabled colours are fully transparent, so only the content colour
            // (the passed color) and the border tint the button.
            long containerColor = ColorKt.Color(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long disabledContainerColor = ColorKt.Color(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            long disabledContentColor = ColorKt.Color(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
            // Theme colours read from the composition. Their error and outlineVariant values
            // decide the border below.
            DeckColors localTheme = DeckWidgetParts.colors(composer);
            ButtonColors defaultColors = ButtonDefaults.INSTANCE.outlinedButtonColors(composer, 6);
            // Shifting dirty right by three moves the enabled slot from bits 10 to 12 down to 7 to
            // 9, where OutlinedButton's third parameter, enabled, reads it.
            int shifted = dirty >> 3;
            // The passed colour becomes the content colour. The other three are the transparent
            // values above.
            ButtonColors colors = DeckWidgetParts.copy(defaultColors, containerColor, color, disabledContainerColor, disabledContentColor);
            long borderColor;
            // An error-coloured button gets a border in its own colour
            if (color == localTheme.error) {
                // Both branches open a replace group with their own key so the two border styles
                // are kept apart as separate groups.
                composer.startReplaceGroup(-1962542604);
                composer.endReplaceGroup();
                // The error border is the button colour at alpha 0.5 when enabled and 0.12 when
                // disabled. Other buttons use the theme's outlineVariant.
                borderColor = DeckWidgetParts.copyWithAlpha(enabled ? 0.5F : 0.12F, color);
            } else {
                composer.startReplaceGroup(-1962457540);
                // Here outlineVariant is read inside the group, while the error branch closes its
                // group before computing its colour. Either way, one start meets one end.
                borderColor = localTheme.outlineVariant;
                composer.endReplaceGroup();
            }
            // The flag word sets fixed slot values for onClick, contentPadding and the content
            // lambda. It adds the modifier slot, moved from bits 16 to 18 down to 4 to 6, and the
            // enabled slot from shifted. 296 sets bits 3, 5 and 8, so shape, elevation and
            // interactionSource, passed as null, take OutlinedButton's defaults. The content
            // lambda is remembered under its own key and receives icon and label.
            ButtonKt.OutlinedButton(onClick, modifier, enabled, null, colors, null,
                    DeckWidgetParts.borderStroke(1.0F, borderColor), contentPadding, null,
                    (Function3) ComposableLambdas.rememberComposableLambda(-1120220592, new DeckButtonContent(icon, label, (byte) 0), composer),
                    composer, 0x30c00006 | dirty >> 12 & 0x70 | shifted & 0x380, 296);
        } else {
            // When nothing changed and skipping is allowed, the composer keeps the button it
            // emitted before.
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when no restart scope is needed. Otherwise the block below
        // lets the runtime recompose just this button.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block holds the original changed value, not dirty, so a restart repeats
            // the parameter checks itself.
            scope.updateScope(new DeckActionButtonRestart(icon, label, color, enabled, onClick, modifier, changed));
        }
    }
    /**
     * Message surface describing a done-state change. It composes nothing for NONE.
     */
    public static final void DeckDoneMessage(DeckDoneChange deckDoneChange, String stackName, Composer composer,
            int changed) {
        composer.startRestartGroup(-145439429);
        // The change is compared by ordinal, so its slot (bits 1 to 3) reports a change only when
        // the enum constant differs. stackName uses bits 4 to 6.
        int dirty = (composer.changed(deckDoneChange.ordinal()) ? 4 : 2) | changed
                | (composer.changed(stackName) ? 32 : 16);
        boolean moved = false;
        ScopeUpdateScope scope;
        DeckDoneChangeContent restart;
        // 0x13 keeps bit 0 and the low bit of both slots. A result of 18 means both parameters are
        // unchanged and no recomposition is forced.
        if (((dirty & 0x13) != 18 || !composer.getSkipping())) {
            // NONE shows no message. The restart group is still closed and its restart block
            // registered before the early return.
            if (deckDoneChange == DeckDoneChange.NONE) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new DeckDoneChangeContent(deckDoneChange, stackName, changed, (byte) 0);
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            // The "moved" wording needs a stack name. DONE_AND_MOVED without one falls back to the
            // plain done text.
            if (deckDoneChange == DeckDoneChange.DONE_AND_MOVED && stackName != null) {
                // DONE_AND_MOVED with the stack name "Done" sets moved. DONE_AND_MOVED with a null
                // name, DONE and REOPENED all leave it false.
                moved = true;
            }
            DeckColors colors = DeckWidgetParts.colors(composer);
            long containerColor = colors.secondaryContainer;
            long contentColor = colors.onSecondaryContainer;
            // The message uses the medium corner shape from the theme's shape scale. The done
            // badge uses the large one.
            Shape shape = MaterialTheme.INSTANCE.getShapes(composer, MaterialTheme.$stable).getMedium();
            Modifier fullWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            // The semantics function is remembered on first composition with no keys, so the
            // semantics modifier receives the same instance on every recomposition.
            Object semanticsValue = composer.rememberedValue();
            if (semanticsValue == Composer.Companion.getEmpty()) {
                semanticsValue = DeckWidgetParts.politeLiveRegion();
                composer.updateRememberedValue(semanticsValue);
            }
            // Passing true to semantics merges the message's children into a single accessibility
            // node, and the test tag lets UI tests find it. The content lambda receives moved, the
            // change and stackName.
            SurfaceComposables.surface(
                    TestTagKt.testTag(SemanticsModifierKt.semantics(fullWidth, true, (Function1) semanticsValue),
                            "deck-edit-done-message"),
                    shape, containerColor, contentColor, 0.0F, 0.0F, null,
                    ComposableLambdas.rememberComposableLambda(-807879210, new DeckDoneContent(moved, deckDoneChange, stackName),
                            composer),
                    composer, 12582912, 112);
        } else {
            composer.skipToGroupEnd();
        }
        // This is reached after composing or skipping. The NONE path above registered its own
        // block and returned before this point.
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new DeckDoneChangeContent(deckDoneChange, stackName, changed, (byte) 1);
        scope.updateScope(restart);
    }

    /**
     * Toggleable badge for a card's done state. Its colours animate between done and not done, and
     * it shows how long ago the card was completed when doneAt parses.
     */
    public static final void DeckDoneBadge(boolean done, String doneAt, boolean menuOpen, boolean memberCanEdit,
            Function0 onToggle, Composer composer, int changed) {
        composer.startRestartGroup(1576109398);
        // onToggle is compared with changedInstance, by identity, in bits 13 to 15. The other four
        // parameters use changed. A caller that builds a new lambda on each recomposition
        // therefore always reports a change here.
        int dirty = changed | (composer.changed(done) ? 4 : 2) | (composer.changed(doneAt) ? 32 : 16)
                | (composer.changed(menuOpen) ? 256 : 128)
                | (composer.changed(memberCanEdit) ? 2048 : 1024)
                | (composer.changedInstance(onToggle) ? 16384 : 8192);
        // The badge skips only when all five slots report unchanged and bit 0 is clear.
        if (((dirty & 0x2493) != 9362 || !composer.getSkipping())) {
            DeckColors colors = DeckWidgetParts.colors(composer);
            long primary = colors.primary;
            long primaryContainer = colors.primaryContainer;
            Shape shape = MaterialTheme.INSTANCE.getShapes(composer, MaterialTheme.$stable).getLarge();
            // When done, the targets are primaryContainer for container and outline,
            // onPrimaryContainer for content, and primary for the indicator and its border. When
            // not done, they are surfaceContainer, outlineVariant, onSurface, 0 and outline. Each
            // target feeds its own animated state, so flipping done moves all five together.
            long containerTarget = done ? primaryContainer : colors.surfaceContainer;
            State container = DeckWidgetParts.animateColor(containerTarget, null, "deck-done-container",
                    composer, 384, 10);
            State outline = DeckWidgetParts.animateColor(done ? primaryContainer : colors.outlineVariant, null,
                    "deck-done-outline", composer, 384, 10);
            State content = DeckWidgetParts.animateColor(done ? colors.onPrimaryContainer : colors.onSurface,
                    null, "deck-done-content", composer, 384, 10);
            State indicator = DeckWidgetParts.animateColor(done ? primary : 0L, null, "deck-done-indicator",
                    composer, 384, 10);
            State indicatorBorder = DeckWidgetParts.animateColor(done ? primary : colors.outline, null,
                    "deck-done-indicator-border", composer, 384, 10);
            // doneSince stays null when doneAt is null or when neither parser accepts it. The
            // content lambda then receives null in place of the "done since" text.
            String doneSince = null;
            // The labelled block lets a parse failure skip the "done since" text while still
            // reaching the shared end of the replace group below.
            parse: {
                if (doneAt == null) {
                    // The null and non-null doneAt paths use separate group keys, which keeps the
                    // resource read and the parsing in their own group.
                    composer.startReplaceGroup(1293596565);
                } else {
                    composer.startReplaceGroup(1293596566);
                    // Resources come from the composition's Context, so the strings follow its
                    // current configuration.
                    Resources resources = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()).getResources();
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
                    // The wall-clock time is taken during composition. The text changes only when
                    // this function composes again, not on its own as time passes.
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
            composer.endReplaceGroup();
            // The container and content animations are read here as packed colour values for the
            // surface.
            long containerColor = DeckWidgetParts.packed(container);
            long contentColor = DeckWidgetParts.packed(content);
            BorderStroke border = DeckWidgetParts.borderStroke(1.0F, DeckWidgetParts.packed(outline));
            // Clipping before the toggle keeps the click indication inside the large shape.
            Modifier clipped = ClipKt.clip(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), shape);
            int role = 1;
            // 16384 is the onToggle slot reporting changed. Only then, or on first composition, is
            // the click forwarder rebuilt.
            boolean toggleChanged = (dirty & 0xe000) == 16384;
            Object toggleValue = composer.rememberedValue();
            if (toggleChanged || toggleValue == Composer.Companion.getEmpty()) {
                // ClickForwardLambda receives onToggle. It is rebuilt only when onToggle's slot
                // reports a change or on first composition, so the toggleable modifier otherwise
                // keeps the same function.
                toggleValue = new ClickForwardLambda(onToggle, (byte) 1);
                composer.updateRememberedValue(toggleValue);
            }
            // done and memberCanEdit go to the toggleable modifier. A member who can't edit, with
            // the menu closed, sees the badge at alpha 0.6; with the menu open or editing allowed
            // it stays at 1. The content lambda receives the indicator and indicator-border State
            // objects rather than their values, so those animated colours are read inside the
            // content.
            SurfaceComposables.surface(
                    TestTagKt.testTag(
                            AlphaKt.alpha(
                                    RenameNoteDialogParts.toggleable(clipped, done, memberCanEdit, role, (Function1) toggleValue),
                                    !memberCanEdit && !menuOpen ? 0.6F : 1.0F),
                            "deck-edit-done"),
                    shape, containerColor, contentColor, 0.0F, 0.0F, border,
                    ComposableLambdas.rememberComposableLambda(1323933851,
                            new DoneBadgeContentLambda(done, colors, indicator, indicatorBorder, menuOpen, doneSince),
                            composer),
                    composer, 12582912, 48);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DeckDoneBadgeRestart(done, doneAt, menuOpen, memberCanEdit, onToggle, changed));
        }
    }

    /**
     * Due-date button with an icon and label. Its padding matches DeckActionButton, and it takes
     * the default button colours.
     */
    public static final void DeckDueDateButton(ImageVector icon, String label, boolean enabled, Function0 onClick,
            Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1731709831);
        // The slots are icon bits 1 to 3, label 4 to 6, enabled 7 to 9 and modifier 13 to 15.
        // onClick's slot, bits 10 to 12, is not checked, so only changed fills it. DeckDueDate
        // sets both bits of that slot.
        int dirty = changed | (composer.changed(icon) ? 4 : 2) | (composer.changed(label) ? 32 : 16)
                | (composer.changed(enabled) ? 256 : 128) | (composer.changed(modifier) ? 16384 : 8192);
        if (((dirty & 0x2493) != 9362 || !composer.getSkipping())) {
            // Null colours and border, together with 376 (bits 3 to 6 and 8), leave shape, colors,
            // elevation, border and interactionSource at OutlinedButton's defaults.
            // DeckActionButton, by contrast, supplies colours and a border. The modifier slot
            // moves from bits 13 to 15 down to 4 to 6. Enabled already sits at 7 to 9, so it is
            // masked in place.
            ButtonKt.OutlinedButton(onClick, modifier, enabled, null, null, null, null,
                    DeckWidgetParts.paddingValues(12.0F, 8.0F, 12.0F, 8.0F), null,
                    (Function3) ComposableLambdas.rememberComposableLambda(1427112277, new DeckButtonContent(icon, label, (byte) 1), composer),
                    composer, 0x30c00006 | dirty >> 9 & 0x70 | dirty & 0x380, 376);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DeckDueDateButtonRestart(icon, label, enabled, onClick, modifier, changed));
        }
    }

    /**
     * Due-date editor. A checkbox row toggles whether a due date is set, and when one is set, date
     * and time buttons open their pickers. Changes go out through onChange.
     */
    public static final void DeckDueDate(Long epochSecs, boolean enabled, String tagPrefix, Function1 onChange,
            Composer composer, int changed) {
        composer.startRestartGroup(-1254807172);
        // epochSecs uses bits 1 to 3, enabled 4 to 6, and onChange 10 to 12, compared by identity.
        // tagPrefix's slot, bits 7 to 9, comes only from changed.
        int dirty = changed | (composer.changed(epochSecs) ? 4 : 2) | (composer.changed(enabled) ? 32 : 16)
                | (composer.changedInstance(onChange) ? 2048 : 1024);
        // 0x493 keeps bit 0 and the low bit of the four slots. A result of 1170 means none of them
        // changed.
        if (((dirty & 0x493) != 1170 || !composer.getSkipping())) {
            // The Context is read once here for the device's 24-hour setting, which the time
            // picker uses.
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // An empty key array means no key change ever resets the saved default.
            Object[] noKeys = new Object[0];
            Object defaultInit = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The initializer is remembered, so the same instance reaches rememberSaveable on
            // every composition.
            if (defaultInit == empty) {
                defaultInit = new InitialValueLambda((byte) 6);
                composer.updateRememberedValue(defaultInit);
            }
            // Fallback time used when no due date is set
            State defaultEpoch = (MutableState) Saveables.rememberSaveable(noKeys, (Function0) defaultInit,
                    composer, 48);
            // Two plain remembered flags, both starting false. The date and time buttons, the
            // confirm and cancel contents and the dialogs all share these two MutableStates.
            Object datePickerValue = composer.rememberedValue();
            if (datePickerValue == empty) {
                datePickerValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(datePickerValue);
            }
            MutableState showDatePicker = (MutableState) datePickerValue;
            Object timePickerValue = composer.rememberedValue();
            if (timePickerValue == empty) {
                timePickerValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(timePickerValue);
            }
            MutableState showTimePicker = (MutableState) timePickerValue;
            // A null epochSecs falls back to the saved default, so the date and time labels and
            // pickers always have a value. Conversion uses the device's current zone.
            ZonedDateTime time = Instant.ofEpochSecond(epochSecs != null ? epochSecs.longValue()
                    : ((Number) defaultEpoch.getValue()).longValue()).atZone(ZoneId.systemDefault());
            // The column spaces its children 8 dp apart and aligns them to the start.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(
                    ModifierFactory.spacedBy(8.0F), Alignment.Companion.getStart(), composer, 6);
            // Each layout node records the current compound key hash, which is read just before
            // the node is started.
            int columnKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier emptyModifier = Modifier.Companion;
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, emptyModifier);
            // A node is created on first insertion and reused on recomposition. The setters below
            // must follow in this order, before the children.
            composer.startReusableNode();
            // inserting is true on the first composition of this node. It then decides between
            // building a new node and reusing the existing one.
            boolean inserting = composer.getInserting();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeNodeSetter.set(setMeasurePolicy, composer, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeNodeSetter.set(setLocals, composer, columnLocals);
            Integer columnHash = columnKeyHash;
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeNodeSetter.set(setCompositeKeyHash, composer, columnHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeNodeSetter.set(setModifier, composer, columnModifier);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Arrangement.Horizontal rowArrangement = ModifierFactory.spacedBy(12.0F);
            Modifier fullWidth = SizeKt.fillMaxWidth(emptyModifier, 1.0F);
            // The row is clipped to the small shape before the toggle, so its click indication
            // stays inside the rounded corners.
            Modifier clippedRow = ClipKt.clip(fullWidth,
                    MaterialTheme.INSTANCE.getShapes(composer, MaterialTheme.$stable).getSmall());
            // Only null counts as no due date. epochSecs 0 is a set due date at the epoch start,
            // shown in the device zone.
            boolean hasDue = epochSecs != null;
            int role = 1;
            // The toggle callback captures onChange, epochSecs and the default epoch, so a change
            // to any of them rebuilds it. 2048 and 4 are the onChange and epochSecs slots
            // reporting changed.
            boolean toggleChanged = (dirty & 0x1c00) == 2048 | composer.changed(defaultEpoch) | (dirty & 0xe) == 4;
            // The toggleChanged test above uses the bitwise | rather than ||. This makes
            // composer.changed(defaultEpoch) run on every composition, so that check stays at the
            // same point whether or not the other two already reported a change.
            Object toggleValue = composer.rememberedValue();
            if (toggleChanged || toggleValue == empty) {
                toggleValue = new DueToggleLambda(onChange, epochSecs, defaultEpoch, (byte) 7);
                composer.updateRememberedValue(toggleValue);
            }
            // tagPrefix must be non-null, because concat on null throws. With the prefix
            // "deck-edit", the tags become deck-edit-due-toggle, deck-edit-due-date and
            // deck-edit-due-time.
            Modifier rowModifier = TestTagKt.testTag(
                    ModifierFactory.padding(RenameNoteDialogParts.toggleable(clippedRow, hasDue, enabled, role, (Function1) toggleValue),
                            0.0F, 8.0F),
                    tagPrefix.concat("-due-toggle"));
            // The toggle row puts 12 dp between checkbox and label and centres them vertically.
            // Its node is built in the same order as the column's.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, centerVertically, composer, 54);
            int rowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(setMeasurePolicy, composer, rowPolicy);
            ComposeNodeSetter.set(setLocals, composer, rowLocals);
            ComposeNodeSetter.set(setCompositeKeyHash, composer, Integer.valueOf(rowKeyHash));
            ComposeNodeSetter.set(setModifier, composer, rowMaterialized);
            // The checkbox has no click handler of its own. The row's toggleable modifier takes
            // the clicks, and the box only shows whether epochSecs is set. The enabled slot is
            // shifted from bits 4 to 6 up to 10 to 12, Checkbox's fourth parameter. 52 (bits 2, 4
            // and 5) leaves modifier, colors and interactionSource at their defaults.
            CheckboxKt.Checkbox(epochSecs != null, null, null, enabled, null, null, composer, dirty << 6 & 0x1c00 | 0x30, 52);
            TextComposable.Text(StringResources.stringResource(R.string.deck_due_date, composer), null, 0L, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyLarge(),
                    composer, 0, 0, 131070);
            // This closes the toggle row node. The button row opened below must be a sibling
            // inside the column, so this end has to come first.
            composer.endNode();
            // The date and time buttons exist only while a due date is set. Otherwise an empty
            // group with its own key stands in their place.
            if (epochSecs != null) {
                composer.startReplaceGroup(-1914161625);
                Arrangement.Horizontal buttonArrangement = ModifierFactory.spacedBy(8.0F);
                Modifier buttonRowModifier = SizeKt.fillMaxWidth(emptyModifier, 1.0F);
                // The buttons sit 8 dp apart across the full width, aligned to the top.
                MeasurePolicy buttonRowPolicy = RowKt.rowMeasurePolicy(buttonArrangement, Alignment.Companion.getTop(), composer, 6);
                int buttonRowKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap buttonRowLocals = composer.getCurrentCompositionLocalMap();
                Modifier buttonRowMaterialized = ComposedModifierKt.materializeModifier(composer, buttonRowModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeNodeSetter.set(setMeasurePolicy, composer, buttonRowPolicy);
                ComposeNodeSetter.set(setLocals, composer, buttonRowLocals);
                ComposeNodeSetter.set(setCompositeKeyHash, composer, Integer.valueOf(buttonRowKeyHash));
                ComposeNodeSetter.set(setModifier, composer, buttonRowMaterialized);
                ImageVector calendarIcon = DeckWidgetParts.calendarIcon();
                // The date label uses the locale's medium date style, in the device zone carried
                // by time.
                String dateText = time.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM));
                Object openDate = composer.rememberedValue();
                if (openDate == empty) {
                    // Remembered once with showDatePicker, which is itself remembered, so the
                    // button gets the same onClick instance on every composition.
                    openDate = new FlagSetterLambda(showDatePicker, (byte) 13);
                    composer.updateRememberedValue(openDate);
                }
                Function0 onDateClick = (Function0) openDate;
                // Weight 1 with fill on both buttons splits the row's width evenly between date
                // and time.
                Modifier dateModifier = TestTagKt.testTag(new LayoutWeightElement(1.0F, true),
                        tagPrefix.concat("-due-date"));
                // Moves the enabled slot from bits 4 to 6 up to 7 to 9, DeckDueDateButton's
                // enabled slot, and sets both bits of its onClick slot with 0xc00.
                int buttonChanged = dirty << 3 & 0x380 | 0xc00;
                DeckDueDateButton(calendarIcon, dateText, enabled, onDateClick, dateModifier, composer, buttonChanged);
                ImageVector clockIcon = DeckWidgetParts.clockIcon();
                // The time label uses the locale's short time style.
                String timeText = time.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT));
                Object openTime = composer.rememberedValue();
                if (openTime == empty) {
                    openTime = new FlagSetterLambda(showTimePicker, (byte) 14);
                    composer.updateRememberedValue(openTime);
                }
                DeckDueDateButton(clockIcon, timeText, enabled, (Function0) openTime,
                        TestTagKt.testTag(new LayoutWeightElement(1.0F, true), tagPrefix.concat("-due-time")), composer,
                        buttonChanged);
                // The first end closes the button row node, the second the replace group opened
                // for a set due date.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1913301220);
                composer.endReplaceGroup();
            }
            // This closes the column node opened at the top. The picker dialogs that follow are
            // composed outside it.
            composer.endNode();
            // Reading the flag here makes this function recompose whenever its value changes,
            // opening or removing the dialog.
            if ((Boolean) showDatePicker.getValue()) {
                composer.startReplaceGroup(1437497843);
                // The date picker works on UTC midnight of the selected day
                Long selectedMillis = time.toLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
                // The picker state starts at the UTC-midnight millis of the shown local day, not
                // at the due instant itself.
                DatePickerState datePickerState = DeckWidgetParts.rememberDatePickerState(selectedMillis, composer);
                Object closeDate = composer.rememberedValue();
                if (closeDate == empty) {
                    closeDate = new FlagSetterLambda(showDatePicker, (byte) 15);
                    composer.updateRememberedValue(closeDate);
                }
                // The confirm content receives the picker state, onChange, the current time and
                // the flag. The cancel content receives only the flag.
                DeckWidgetParts.datePickerDialog((Function0) closeDate,
                        ComposableLambdas.rememberComposableLambda(1162662959,
                                new DueDateConfirmLambda(datePickerState, onChange, time, showDatePicker, (byte) 5),
                                composer),
                        null,
                        ComposableLambdas.rememberComposableLambda(1573273325, new CancelButtonLambda(showDatePicker, (byte) 7),
                                composer),
                        null, null, null,
                        ComposableLambdas.rememberComposableLambda(-1828319176, new DatePickerContentLambda(datePickerState, (byte) 5),
                                composer),
                        composer, 100666422);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1438469414);
                composer.endReplaceGroup();
            }
            if ((Boolean) showTimePicker.getValue()) {
                composer.startReplaceGroup(1438520719);
                // Hour and minute come from time in the device zone, matching the time button's
                // label.
                int hour = time.getHour();
                int minute = time.getMinute();
                // The 24-hour setting comes from the device. A change to it, or to the shown hour
                // or minute, builds a new time-picker initial state.
                boolean is24HourFormat = DateFormat.is24HourFormat(context);
                TimePickerState timePickerState = DeckWidgetParts.rememberTimePickerState(hour, minute, is24HourFormat, composer);
                Object closeTime = composer.rememberedValue();
                if (closeTime == empty) {
                    closeTime = new FlagSetterLambda(showTimePicker, (byte) 16);
                    composer.updateRememberedValue(closeTime);
                }
                // closeTime is passed first. The confirm content receives onChange, the current
                // time, the picker state and the flag, and the cancel content receives only the
                // flag.
                AlertDialogs.alertDialog((Function0) closeTime,
                        ComposableLambdas.rememberComposableLambda(-701980366,
                                new DueTimeConfirmLambda(onChange, time, timePickerState, showTimePicker, (byte) 6),
                                composer),
                        null,
                        ComposableLambdas.rememberComposableLambda(-632332492, new CancelButtonLambda(showTimePicker, (byte) 6),
                                composer),
                        null, null,
                        ComposableLambdas.rememberComposableLambda(-527860681, new TimePickerContentLambda(timePickerState, (byte) 12),
                                composer),
                        null, 0L, 0L, 0L, 0L, null, composer, 1575990, 16308);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1439403878);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DeckDueDateRestart(epochSecs, enabled, tagPrefix, onChange, changed));
        }
    }
}
