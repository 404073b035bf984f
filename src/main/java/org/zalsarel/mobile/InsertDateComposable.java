/*
 * Renders the body of the insert-date picker as a Compose content lambda. An outer box built with
 * the values 0 and 560 from sizeIn holds a single-choice kind selector, a label that previews the
 * selected kind formatted for `now`, and a weighted, vertically scrolling list. That list holds
 * the preset format rows, a custom row and an animated custom-pattern section. The InsertDateKind
 * in selectedState drives both the preset rows and the preview, and `enabled` marks custom mode,
 * in which no preset row is shown as selected. Once both layout nodes are closed, a launched
 * effect keyed on showFormatsState and `enabled` runs InsertDateFormatsEffect.
 */
package org.zalsarel.mobile;

import java.time.ZonedDateTime;
import java.util.Locale;

import org.zalsarel.mobile.core.InsertDateKind;

import unnamed.Alignment;
import unnamed.AlertDialogs;
import unnamed.ArrowUpIcons;
import unnamed.BoxAlignment;
import unnamed.BoxMeasurePolicy;
import unnamed.BoxSpec;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.ColorFilterKt;
import unnamed.SegmentedButtons;
import kotlin.jvm.functions.Function2;
import unnamed.ComposeLayout;
import unnamed.NodeSetters;
import unnamed.ComposeNodeSetter;
import unnamed.ComposeUtils;
import androidx.compose.runtime.Composer;
import unnamed.ComposerHolder;
import unnamed.CompositionKeys;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import unnamed.CustomDialogCallback;
import unnamed.EmptyMarker;
import unnamed.WeightModifier;
import unnamed.IconsSetG;
import unnamed.InsertDateFormats;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import unnamed.Intrinsics;
import unnamed.LayoutComposables;
import unnamed.ListItemSemantics;
import unnamed.Logger;
import unnamed.ModifierFactory;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import unnamed.ThemeValues;
import androidx.compose.ui.node.ComposeUiNode;
import unnamed.Painters;
import unnamed.PathBuilderKt;
import unnamed.PresetClickCallback;
import unnamed.RoundedCornerSpec;
import unnamed.StringResources;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.TextStyle;
import unnamed.TransitionSpecs;
import kotlin.Unit;
import unnamed.VerticalAlignment;

/**
 * Every input is captured once in the constructor and never reassigned, so live values come only
 * through the MutableState and SnapshotStateMap references, which recomposition re-reads.
 */
public final class InsertDateComposable implements Function2 {
    public final boolean enabled;
    public final InsertDateFormats formatter;
    public final ZonedDateTime now;
    public final Locale locale;
    public final String text;
    /**
     * Holds the current InsertDateKind; every read in invoke casts its value to that type, so it
     * must never hold anything else.
     */
    public final MutableState selectedState;
    public final Function1 onSelect;
    public final TextFieldValue customValue;
    public final SnapshotStateMap presetTag;
    /**
     * Holds a Boolean that is passed to the custom-row callback and to the effect, and whose value
     * is one of the effect's keys.
     */
    public final MutableState showFormatsState;
    public final SnapshotStateMap customTag;
    public final FocusRequester dismiss;

    public InsertDateComposable(boolean z, InsertDateFormats insertDateFormats, ZonedDateTime zonedDateTime, Locale locale, String str, MutableState mutableState, Function1 callback, TextFieldValue textFieldValue, SnapshotStateMap insertTag, MutableState mutableState2, SnapshotStateMap insertTag2, FocusRequester mutableStateHolder) {
        this.enabled = z;
        this.formatter = insertDateFormats;
        this.now = zonedDateTime;
        this.locale = locale;
        this.text = str;
        this.selectedState = mutableState;
        this.onSelect = callback;
        this.customValue = textFieldValue;
        this.presetTag = insertTag;
        this.showFormatsState = mutableState2;
        this.customTag = insertTag2;
        this.dismiss = mutableStateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The usual Compose skip test: when the changed mask's low bits equal 2 and the composer
        // is skipping, the whole body is skipped through skipToGroupEnd; otherwise the body is
        // composed.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            MutableState mutableState = this.selectedState;
            ZonedDateTime zonedDateTime = this.now;
            boolean z = this.enabled;
            Locale locale = this.locale;
            String str = this.text;
            InsertDateFormats insertDateFormats = this.formatter;
            RoundedCornerSpec roundedCornerSpec = new RoundedCornerSpec(12.0f, true, new Logger());
            Alignment alignment = Alignment.INSTANCE;
            Modifier sizeModifier = ColorFilterKt.sizeIn(alignment, 0.0f, 560.0f, 1);
            VerticalAlignment verticalAlignment = BoxAlignment.centerVertical;
            BoxMeasurePolicy Box = LayoutComposables.Box(roundedCornerSpec, verticalAlignment, composer, 6);
            int hashCode = composer.getCompoundKeyHash();
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialize = ComposeLayout.materialize(composer, sizeModifier);
            // Node protocol: startReusableNode, then createNode on first insertion or useNode when
            // reusing, then the measure policy, composition locals, key hash and materialized
            // modifier setters. One of the two endNode calls at the end of the body closes this
            // node.
            composer.startReusableNode();
            boolean z2 = composer.getInserting();
            Function0 localCompositionRoot = ComposeUiNode.Companion.getConstructor();
            if (z2) {
                composer.createNode(localCompositionRoot);
            } else {
                composer.useNode();
            }
            Function2 nodeSetter = NodeSetters.setMeasurePolicy;
            ComposeNodeSetter.set(nodeSetter, composer, Box);
            Function2 nodeSetter2 = NodeSetters.setLocals;
            ComposeNodeSetter.set(nodeSetter2, composer, currentCompositionLocalMap);
            Function2 nodeSetter3 = NodeSetters.setKeyHash;
            Integer valueOf = Integer.valueOf(hashCode);
            ComposeNodeSetter.set(nodeSetter3, composer, valueOf);
            Function2 nodeSetter4 = NodeSetters.setModifier;
            ComposeNodeSetter.set(nodeSetter4, composer, materialize);
            // The segmented kind selector gets the test tag "insert-date-kind", and
            // rememberCachedValue keeps one InsertDateKindSelector instance across recompositions.
            SegmentedButtons.singleChoiceRow(ModifierFactory.testTag(ColorFilterKt.fillMaxWidth(alignment, 1.0f), "insert-date-kind"), 0.0f, ComposeUtils.rememberCachedValue(1474662878, new InsertDateKindSelector(mutableState, (byte) 3), composer), composer, 390);
            // The preview uses the kind read from selectedState together with the formatter's
            // output for that same kind, `now` and `locale`, so the two cannot disagree within one
            // composition.
            InsertDateUi.InsertDateKindLabel((InsertDateKind) mutableState.getValue(), insertDateFormats.format((InsertDateKind) mutableState.getValue(), zonedDateTime, locale), str, composer, 0);
            // Weight 1 makes the list take the space the selector and label leave free, and the
            // remembered scroll state keeps its position across recompositions. The list is tagged
            // "insert-date-formats-list".
            Modifier testTag = ModifierFactory.testTag(Painters.semantics(ModifierFactory.verticalScroll(new WeightModifier(1.0f, false), ModifierFactory.rememberScrollState(composer), false, true), false, new ListItemSemantics((byte) 23)), "insert-date-formats-list");
            // The inner list box repeats the outer node's create-or-reuse sequence and setter
            // order; setInt applies the key hash here.
            BoxMeasurePolicy Box2 = LayoutComposables.Box(BoxSpec.DEFAULT, verticalAlignment, composer, 0);
            int hashCode2 = composer.getCompoundKeyHash();
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialize2 = ComposeLayout.materialize(composer, testTag);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(localCompositionRoot);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(nodeSetter, composer, Box2);
            ComposeNodeSetter.set(nodeSetter2, composer, currentCompositionLocalMap2);
            PathBuilderKt.setInt(hashCode2, composer, nodeSetter3, composer);
            ComposeNodeSetter.set(nodeSetter4, composer, materialize2);
            String string = StringResources.getString(R.string.insert_date_common_formats, composer);
            CompositionLocal compositionLocalKey = CompositionKeys.themeKey;
            TextStyle textStyle = ((ThemeValues) composer.consume(compositionLocalKey)).typography.bodyMedium;
            long j = ((ThemeValues) composer.consume(compositionLocalKey)).colors.onSurface;
            Modifier padding = ModifierFactory.padding(alignment, 0.0f, 4.0f, 0.0f, 2.0f, 5);
            AlertDialogs.text(string, padding, j, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 131064);
            // The loop yields a varying number of rows, so it sits in its own replace group, which
            // must be closed before the custom row is composed.
            composer.startReplaceGroup(190303990);
            for (String str2 : ((InsertDateKind) mutableState.getValue()).getPresetFormats()) {
                // A preset row is selected only when custom mode is off and its pattern equals
                // `text`. For example, with `enabled` false and `text` equal to the pattern the
                // row is selected; with `enabled` true no preset row is selected.
                boolean z3 = !z && Intrinsics.areEqual(str2, str);
                String format = ArrowUpIcons.formatLabel(str2, zonedDateTime, locale);
                // A null preview from formatLabel becomes an empty string, so FormatRow always
                // receives a label.
                if (format == null) {
                    format = "";
                }
                // Marks the row whose pattern equals the kind's default format.
                boolean areEqual = str2.equals(((InsertDateKind) mutableState.getValue()).defaultFormat());
                MutableState mutableState2 = mutableState;
                ZonedDateTime zonedDateTime2 = zonedDateTime;
                // The bitwise `|` runs every changed call in the same order on each pass. The row
                // callback is rebuilt only when the kind state, onSelect, the formatter or the
                // pattern changes, or when the slot still holds EMPTY.
                boolean changedInstance = composer.changed(mutableState2) | composer.changed(this.onSelect) | composer.changedInstance(insertDateFormats) | composer.changed(str2);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == EmptyMarker.EMPTY) {
                    Function1 callback = this.onSelect;
                    rememberedValue = new PresetClickCallback(str2, this.presetTag, callback, insertDateFormats, mutableState2, (byte) 2);
                    composer.updateRememberedValue(rememberedValue);
                }
                // Each row's test tag is "insert-date-preset-" followed by its pattern, so a
                // pattern "x" gives "insert-date-preset-x".
                InsertDateUi.FormatRow(z3, format, str2, areEqual, (Function0) rememberedValue, "insert-date-preset-".concat(str2), composer, 0);
                mutableState = mutableState2;
                zonedDateTime = zonedDateTime2;
            }
            MutableState mutableState3 = mutableState;
            ZonedDateTime zonedDateTime3 = zonedDateTime;
            Locale locale3 = locale;
            composer.endReplaceGroup();
            String string2 = StringResources.getString(R.string.insert_date_custom, composer);
            // The custom-row callback also depends on `now`, `locale` and customValue, because it
            // formats the custom value itself.
            boolean changed = composer.changed(mutableState) | composer.changedInstance(zonedDateTime) | composer.changed(locale3) | composer.changed(this.onSelect) | composer.changedInstance(insertDateFormats);
            TextFieldValue textFieldValue = this.customValue;
            boolean changed2 = changed | composer.changed(textFieldValue);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == EmptyMarker.EMPTY) {
                rememberedValue2 = new CustomDialogCallback(this.presetTag, textFieldValue, mutableState3, this.showFormatsState, this.customTag, zonedDateTime3, locale3, this.onSelect, insertDateFormats);
                composer.updateRememberedValue(rememberedValue2);
            }
            // The custom row is selected exactly when `enabled` is true, and it has no pattern of
            // its own.
            InsertDateUi.FormatRow(z, string2, null, false, (Function0) rememberedValue2, "insert-date-custom", composer, 200064);
            // The custom-pattern section fades in and out with `enabled`; its content lambda is
            // cached, like the kind selector's.
            androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(z, null, TransitionSpecs.fadeIn(null, 15).plus(TransitionSpecs.fadeInSpec(null, 0.0f, 3)), TransitionSpecs.fadeOut(null, 15).plus(TransitionSpecs.fadeOutSpec(null, 0.0f, 3)), null, ComposeUtils.rememberCachedValue(-1537064891, new CustomPatternSection(textFieldValue, zonedDateTime3, locale3, mutableState3, this.onSelect, insertDateFormats, this.dismiss, this.customTag), composer), composer, 1600512, 18);
            // The two endNode calls close the inner list box first and then the outer box, in
            // reverse order of opening.
            composer.endNode();
            composer.endNode();
            // The value is read so that it can serve as an effect key: the effect restarts when it
            // or `enabled` changes, but its block is rebuilt only when `enabled` changes.
            Boolean bool = (Boolean) this.showFormatsState.getValue();
            bool.booleanValue();
            boolean changed3 = composer.changed(z);
            Object rememberedValue3 = composer.rememberedValue();
            if (changed3 || rememberedValue3 == EmptyMarker.EMPTY) {
                rememberedValue3 = new InsertDateFormatsEffect(z, this.showFormatsState, this.dismiss, null);
                composer.updateRememberedValue(rememberedValue3);
            }
            IconsSetG.LaunchedEffect(bool, Boolean.valueOf(z), (Function2) rememberedValue3, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
