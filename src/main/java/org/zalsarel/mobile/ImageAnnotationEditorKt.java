/*
 * Builds a Jetpack Compose image-annotation screen: ImageAnnotationEditor remembers the bitmap,
 * undo history, current tool, per-tool color and size maps and several nullable or Boolean states,
 * then passes them all to an ImageAnnotationContent lambda. The smaller composables here draw the
 * top toolbar (close, undo, redo, done), the bottom tool panel, color swatches, size options, a
 * text-entry dialog and a two-checkbox footer dialog. Each composable computes dirty bits from its
 * parameters, skips its body when nothing tracked changed, and otherwise emits its UI. It then
 * registers a restart object holding the same arguments, so the runtime can rerun just that
 * function. The size tables below are parallel three-element lists that share a size index of 0, 1
 * or 2.
 */
package org.zalsarel.mobile;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import unnamed.AnnotationHistory;
import unnamed.AnnotationToolIcons;
import unnamed.EditorRestart;
import unnamed.Offsets;
import unnamed.TextEdit;
import unnamed.ImageItem;
import unnamed.SurfaceComposables;
import unnamed.RoundedShape;
import unnamed.CompositionKeys;
import unnamed.NameTextFieldWrapper;
import unnamed.ComposeUtils;
import unnamed.ModifierDecorations;
import unnamed.ModifierFactory;
import unnamed.FloatHolder;
import unnamed.ListBuilders;
import unnamed.FlagElement;
import unnamed.CornerShapes;
import unnamed.ButtonColorSet;
import unnamed.ButtonStyles;
import unnamed.ToolbarRestart;
import unnamed.ComposeNodeSetter;
import unnamed.IconsSetG;
import unnamed.ToggleState;
import unnamed.IconsSetB;
import unnamed.TextDialogButton;
import unnamed.ComposeNodeFunctions;
import unnamed.AccountTypes;
import unnamed.TextDialogLambda;
import unnamed.ComposerHolder;
import unnamed.Arrangements;
import unnamed.ArrowUpIcons;
import unnamed.AnnotationToolbarContent;
import unnamed.ComposeUtils2;
import unnamed.ToolItemRestart;
import unnamed.AlignmentValue;
import unnamed.Color3;
import unnamed.ContentColorLocal;
import unnamed.BoxAlignment;
import unnamed.ColorSwatchRestart;
import unnamed.LayoutModifiers;
import unnamed.RowPolicies;
import unnamed.IconButtonPalette;
import unnamed.SizeOptionRestart;
import unnamed.AlertDialogs;
import unnamed.BackHandlers;
import unnamed.RowMeasurePolicy;
import unnamed.EmptyMarker;
import unnamed.SemanticsModifiers;
import unnamed.ComposeLambda4;
import unnamed.FooterRestart;
import unnamed.Painters;
import unnamed.ClickRole;
import unnamed.ToolSettingMap;
import unnamed.ColorSpaceSet;
import unnamed.GradientBrush;
import unnamed.BoxPolicies;
import unnamed.ComposeLayout;
import unnamed.InsetValues;
import unnamed.RowAlignment;
import unnamed.FooterContent;
import unnamed.BoxAlign;
import unnamed.AndroidLocals;
import unnamed.ColorSpaceDef;
import unnamed.MutableStateFactory;
import unnamed.SimpleFloatHolder;
import unnamed.NodeHolder;
import unnamed.TextDialogTitle;
import unnamed.SemanticsLabel;

/**
 * Declared abstract so it is never instantiated; it only groups the static composables and shared
 * tables.
 */
public abstract class ImageAnnotationEditorKt {
    /**
     * Each of these three lazies builds its value on the first get() call and returns that cached
     * value afterwards.
     */
    public static final Lazy localContentColorA = LazyKt.lazy(new AnnotationToolIcons((byte) 21));
    public static final Lazy localContentColorB = LazyKt.lazy(new AnnotationToolIcons((byte) 22));
    public static final Lazy localContentColorC = LazyKt.lazy(new AnnotationToolIcons((byte) 23));
    /**
     * Maps each tool to three widths, one per size index, so index 1 picks the middle value (5.0
     * for PEN, 28.0 for TEXT); ERASER carries zeros in all three slots.
     */
    public static final Map toolStrokeWidths = MapsKt.mapOf(new Pair[]{new Pair(AnnotationTool.PEN, ListBuilders.listOf(new Float[]{2.5F, 5.0F, 10.0F})), new Pair(AnnotationTool.HIGHLIGHTER, ListBuilders.listOf(new Float[]{12.0F, 20.0F, 32.0F})), new Pair(AnnotationTool.ARROW, ListBuilders.listOf(new Float[]{3.0F, 5.0F, 8.0F})), new Pair(AnnotationTool.RECTANGLE, ListBuilders.listOf(new Float[]{3.0F, 5.0F, 8.0F})), new Pair(AnnotationTool.TEXT, ListBuilders.listOf(new Float[]{18.0F, 28.0F, 44.0F})), new Pair(AnnotationTool.ERASER, ListBuilders.listOf(new Float[]{0.0F, 0.0F, 0.0F}))});
    /**
     * Dot diameters that SizeOption draws for size indices 0, 1 and 2, so index 2 draws a 20-unit
     * dot.
     */
    public static final List annotationSizesDp = ListBuilders.listOf(new Integer[]{8, 13, 20});
    /**
     * String resources used to build SizeOption's accessibility label, in the same index order as
     * annotationSizesDp.
     */
    public static final List sizeLabelResIds = ListBuilders.listOf(new Integer[]{R.string.image_annotation_size_small, R.string.image_annotation_size_medium, R.string.image_annotation_size_large});
    /**
     * Eight pairs of an ARGB int and its name resource; ImageAnnotationEditor's default colors are
     * the values paired with the red and yellow names.
     */
    public static final List colorPalette = ListBuilders.listOf(new Pair[]{new Pair(-1754827, R.string.image_annotation_color_red), new Pair(-291840, R.string.image_annotation_color_orange), new Pair(-141259, R.string.image_annotation_color_yellow), new Pair(-12345273, R.string.image_annotation_color_green), new Pair(-14776091, R.string.image_annotation_color_blue), new Pair(-7461718, R.string.image_annotation_color_purple), new Pair(-1, R.string.image_annotation_color_white), new Pair(-16777216, R.string.image_annotation_color_black)});

    /**
     * Shows an alert dialog whose content is FooterContent, which gets both check flags, onToggle
     * and onConfirm, and whose first slot is built from onDismiss and secondaryChecked.
     */
    public static final void AnnotationFooter(boolean primaryChecked, boolean secondaryChecked, Function0 onDismiss, Function0 onConfirm, Function1 onToggle, Composer composer, int changed) {
        composer.startRestartGroup(-1686761514);
        // Each parameter has its own 3-bit slot in dirty: a value of 4 in the slot means changed
        // and 2 means unchanged, so primaryChecked sets 4 or 2 and secondaryChecked sets 32 or 16.
        int dirty = changed | (composer.changed(primaryChecked) ? 4 : 2) | (composer.changed(secondaryChecked) ? 32 : 16) | (composer.changedInstance(onConfirm) ? 2048 : 1024) | (composer.changedInstance(onToggle) ? 16384 : 8192);
        // The body runs unless the masked slots all read "unchanged" and the composer currently
        // allows skipping; if it skips, the UI from the last pass is kept.
        if ((dirty & 9363) != 9362 || !composer.getSkipping()) {
            AccountTypes.alertDialog(onDismiss, ComposeUtils.composableLambda(70830622, new NameTextFieldWrapper((byte) 1, onDismiss, secondaryChecked), composer), null, null, null, IconsSetB.dialogTitle, ComposeUtils.composableLambda(1035486627, new FooterContent(primaryChecked, secondaryChecked, onToggle, onConfirm), composer), null, 0L, 0L, 0L, 0L, null, composer, 1769526, 16284);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the body read observable state, and then no
        // restart object needs to be stored.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new FooterRestart(primaryChecked, secondaryChecked, onDismiss, onConfirm, onToggle, changed));
        }
    }

    /**
     * Shows a text-entry dialog seeded from entry.text; confirm and dismiss behavior comes from
     * the lambdas built with onConfirm, onDismiss and the shared text state.
     */
    public static final void AnnotationTextDialog(TextEdit entry, Function0 onDismiss, Function1 onConfirm, Composer composer, int changed) {
        composer.startRestartGroup(269301881);
        int dirty = changed | (composer.changed(entry) ? 4 : 2) | (composer.changedInstance(onConfirm) ? 256 : 128);
        if ((dirty & 147) != 146 || !composer.getSkipping()) {
            // This is true only when entry's slot reads 4, meaning changed; a new entry then
            // replaces the remembered text state, while the same entry keeps whatever the user has
            // typed across recompositions.
            boolean entryChanged = (dirty & 14) == 4;
            Object remembered = composer.rememberedValue();
            Object empty = EmptyMarker.instance;
            if (entryChanged || remembered == empty) {
                remembered = MutableStateFactory.stateOf(entry.text);
                composer.updateRememberedValue(remembered);
            }
            MutableState textState = (MutableState) remembered;
            // The FocusRequester is created on the first pass only, so the field and the focus
            // effect keep referring to the same requester.
            Object rememberedFocus = composer.rememberedValue();
            if (rememberedFocus == empty) {
                rememberedFocus = new FocusRequester();
                composer.updateRememberedValue(rememberedFocus);
            }
            FocusRequester focusHolder = (FocusRequester) rememberedFocus;
            // The focus effect runs in the field's own composition (ComposeLambda4 kind 17): launched
            // here, beside the dialog, it could run before the dialog window attached the field.
            AccountTypes.alertDialog(onDismiss, ComposeUtils.composableLambda(1550222641, new TextDialogButton(onConfirm, textState, (byte) 0), composer), null, ComposeUtils.composableLambda(1839042031, new TextDialogLambda(entry, onConfirm, onDismiss), composer), null, ComposeUtils.composableLambda(2127861421, new TextDialogTitle(entry), composer), ComposeUtils.composableLambda(-2022696180, new ComposeLambda4(focusHolder, textState, (byte) 17), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TextDialogLambda(entry, onDismiss, onConfirm, changed));
        }
    }

    /**
     * Draws a bottom-anchored, full-width panel holding a rounded surface whose
     * AnnotationToolbarContent receives the current tool, size index, color and the three
     * selection callbacks.
     */
    public static final void AnnotationToolItem(AnnotationTool annotationTool, int color, int sizeIndex, Function1 onToolSelect, Function1 onColorSelect, Function1 onSizeSelect, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(2015711992);
        int dirty = changed | (composer.changed(annotationTool.ordinal()) ? 4 : 2) | (composer.changed(color) ? 32 : 16) | (composer.changed(sizeIndex) ? 256 : 128) | (composer.changed(modifier) ? 1048576 : 524288);
        if ((599187 & dirty) != 599186 || !composer.getSkipping()) {
            BoxAlign bottomCenter = BoxAlignment.bottomCenter;
            // The gradient brush is applied first in the chain, so it spans the area that the
            // later inset and 12-unit padding modifiers reserve.
            Modifier fullWidth = Painters.fillWidth(modifier, 1.0F);
            Color3[] stops = new Color3[2];
            stops[0] = new Color3(0L);
            long shade = Color3.withAlpha(0.6F, -72057594037927936L);
            stops[1] = new Color3(shade);
            List gradientStops = ListBuilders.listOf(stops);
            Modifier panelModifier = ModifierFactory.padding(ModifierDecorations.cutoutInsets(ModifierDecorations.bottomInsets(ModifierFactory.brushBackground(fullWidth, new GradientBrush(gradientStops, null, 0L, 2139095040L)))), 12.0F, 12.0F);
            AlignmentValue policy = BoxPolicies.boxPolicy(bottomCenter, false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeLayout.materialize(composer, panelModifier);
            ComposerHolder.companion.getClass();
            // A layout node is created on the first pass and reused on recomposition; the setters
            // that follow then push the measure policy, composition locals, key hash and modifier
            // onto whichever node is current.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(ComposeNodeFunctions.setPolicy, composer, policy);
            ComposeNodeSetter.set(ComposeNodeFunctions.setLocals, composer, locals);
            ComposeNodeSetter.set(ComposeNodeFunctions.setKeyHash, composer, Integer.valueOf(keyHash));
            ComposeNodeSetter.initialize(composer);
            ComposeNodeSetter.set(ComposeNodeFunctions.setModifier, composer, materialized);
            RoundedShape shape = CornerShapes.rounded(28.0F);
            long surfaceColor = Color3.withAlpha(0.94F, -64145379515432960L);
            // The width limit comes before fillWidth, so the surface fills narrow screens but
            // stops at 480 units on wide ones.
            SurfaceComposables.surface(Painters.fillWidth(Painters.widthRange(Modifier.Companion, 0.0F, 480.0F, 1), 1.0F), shape, surfaceColor, -4294967296L, 0.0F, 0.0F, null, ComposeUtils.composableLambda(-2085728487, new AnnotationToolbarContent(annotationTool, sizeIndex, color, onSizeSelect, onColorSelect, onToolSelect), composer), composer, 12586374, 112);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ToolItemRestart(annotationTool, color, sizeIndex, onToolSelect, onColorSelect, onSizeSelect, modifier, changed));
        }
    }

    /**
     * Lays out one row: close button, title, undo and redo buttons, a 4-unit spacer, then the done
     * text button, with undo, redo and done enabled by canUndo, canRedo and canFinish.
     */
    public static final void AnnotationToolbar(boolean canUndo, boolean canRedo, boolean canFinish, Function0 onClose, Function0 onUndo, Function0 onRedo, Function0 onDone, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-933395181);
        // Slots follow parameter order, 3 bits each: canUndo uses 4/2, canRedo 32/16, canFinish
        // 256/128, onClose 2048/1024 and so on up to modifier at 8388608/4194304.
        int dirty = changed | (composer.changed(canUndo) ? 4 : 2) | (composer.changed(canRedo) ? 32 : 16) | (composer.changed(canFinish) ? 256 : 128) | (composer.changedInstance(onClose) ? 2048 : 1024) | (composer.changedInstance(onUndo) ? 16384 : 8192) | (composer.changedInstance(onRedo) ? 131072 : 65536) | (composer.changed(modifier) ? 8388608 : 4194304);
        if ((4793491 & dirty) != 4793490 || !composer.getSkipping()) {
            long disabledContent = Color3.withAlpha(0.35F, -4294967296L);
            ColorSpaceDef srgb = ColorSpaceSet.srgb;
            long clearContainer = ArrowUpIcons.colorOf(0.0F, 0.0F, 0.0F, 0.0F, srgb);
            long clearDisabledContainer = ArrowUpIcons.colorOf(0.0F, 0.0F, 0.0F, 0.0F, srgb);
            CompositionLocal themeLocal = CompositionKeys.themeLocal;
            NodeHolder.Colors palette = ((NodeHolder) composer.consume(themeLocal)).colors;
            long contentColor = composer.consume(ContentColorLocal.local).value;
            // The default icon-button palette is stored on the theme's colors object the first
            // time it is needed and reused after that; withColors then builds a per-call variant
            // from it.
            IconButtonPalette cachedPalette = palette.iconButtonPalette;
            if (cachedPalette == null) {
                cachedPalette = new IconButtonPalette(0L, contentColor, 0L, Color3.withAlpha(0.38F, contentColor));
                palette.iconButtonPalette = cachedPalette;
            }
            // The container colors passed here are built by colorOf with all-zero components in
            // sRGB, and disabledContent is the 0.35-alpha value computed above.
            IconButtonPalette iconPalette = cachedPalette.withColors(clearContainer, -4294967296L, clearDisabledContainer, disabledContent);
            RowAlignment centerVertically = BoxAlignment.centerVertically;
            Modifier fullWidth = Painters.fillWidth(modifier, 1.0F);
            Color3[] stops = new Color3[2];
            long shade = Color3.withAlpha(0.75F, -72057594037927936L);
            stops[0] = new Color3(shade);
            stops[1] = new Color3(0L);
            List gradientStops = ListBuilders.listOf(stops);
            // As in the tool panel, the gradient comes before the inset and padding modifiers so
            // it covers the space they add.
            Modifier barModifier = ModifierFactory.paddingEach(ModifierDecorations.cutoutInsets(ModifierDecorations.topInsets(ModifierFactory.brushBackground(fullWidth, new GradientBrush(gradientStops, null, 0L, 2139095040L)))), 4.0F, 4.0F, 12.0F, 20.0F);
            RowMeasurePolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.start, centerVertically, composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeLayout.materialize(composer, barModifier);
            ComposerHolder.companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(ComposeNodeFunctions.setPolicy, composer, rowPolicy);
            ComposeNodeSetter.set(ComposeNodeFunctions.setLocals, composer, locals);
            ComposeNodeSetter.set(ComposeNodeFunctions.setKeyHash, composer, Integer.valueOf(keyHash));
            ComposeNodeSetter.initialize(composer);
            ComposeNodeSetter.set(ComposeNodeFunctions.setModifier, composer, materialized);
            Modifier.Companion base = Modifier.Companion;
            // (dirty >> 9) & 14 moves onClose's slot (bits 10 to 12) into slot 0, which is where
            // iconButton expects its first parameter's change bits.
            ComposeLayout.iconButton(onClose, ModifierFactory.testTag(base, "image-annotation-close"), false, iconPalette, null, IconsSetB.closeIcon, composer, (dirty >> 9) & 14 | 1572912, 52);
            String title = MutableStateFactory.string(R.string.image_annotation_title, composer);
            TextStyle titleStyle = ((NodeHolder) composer.consume(themeLocal)).typography.titleStyle;
            AlertDialogs.text(title, ModifierFactory.paddingDefaults(new FlagElement(1.0F, true), 8.0F, 0.0F, 2), -4294967296L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 384, 24960, 110584);
            // Same remapping for the undo button: onUndo's slot shifts right by 12 into slot 0,
            // and canUndo's slot shifts left by 6 into slot 2 (mask 896). For example, a changed
            // canUndo gives 4, shifted to 256, which is "changed" for the button's third argument.
            ComposeLayout.iconButton(onUndo, ModifierFactory.testTag(base, "image-annotation-undo"), canUndo, iconPalette, null, IconsSetB.undoIcon, composer, (dirty >> 12) & 14 | 1572912 | (dirty << 6) & 896, 48);
            ComposeLayout.iconButton(onRedo, ModifierFactory.testTag(base, "image-annotation-redo"), canRedo, iconPalette, null, IconsSetB.redoIcon, composer, (dirty >> 15) & 14 | 1572912 | (dirty << 3) & 896, 48);
            ComposeUtils2.spacer(composer, Painters.width(base, 4.0F));
            InsetValues defaultPadding = ButtonStyles.defaultPadding;
            long disabledContainer = Color3.withAlpha(0.12F, -4294967296L);
            long disabledText = Color3.withAlpha(0.38F, -4294967296L);
            long clearButton = ArrowUpIcons.colorOf(0.0F, 0.0F, 0.0F, 0.0F, srgb);
            long clearButtonContent = ArrowUpIcons.colorOf(0.0F, 0.0F, 0.0F, 0.0F, srgb);
            ButtonColorSet doneColors = ButtonStyles.colorsFor(((NodeHolder) composer.consume(themeLocal)).colors).withColors(clearButton, clearButtonContent, disabledContainer, disabledText);
            InsetValues compactPadding = ButtonStyles.compactPadding;
            // dirty & 896 keeps canFinish's bits in slot 2, which matches textButton's third
            // parameter, so no shift is needed.
            ButtonStyles.textButton(onDone, ModifierFactory.testTag(base, "image-annotation-done"), canFinish, null, doneColors, null, null, compactPadding, IconsSetB.doneLabel, composer, 805306422 | dirty & 896, 360);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ToolbarRestart(canUndo, canRedo, canFinish, onClose, onUndo, onRedo, onDone, modifier, changed));
        }
    }

    /**
     * Draws a 34-unit selectable circle holding a colored dot; selection and onClick go through
     * the selectable modifier, and the label becomes the semantics description.
     */
    public static final void ColorSwatch(int color, String label, boolean selected, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(-1157160224);
        int dirty = changed | (composer.changed(color) ? 4 : 2) | (composer.changed(label) ? 32 : 16) | (composer.changed(selected) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024);
        if ((dirty & 1171) != 1170 || !composer.getSkipping()) {
            BoxAlign center = BoxAlignment.center;
            Modifier.Companion base = Modifier.Companion;
            Modifier sized = Painters.size(base, 34.0F);
            RoundedShape circle = CornerShapes.circle;
            // The clip is applied before selectable, so the circular shape also bounds the touch
            // ripple area.
            Modifier selectable = IconsSetB.selectable(ArrowUpIcons.clip(sized, circle), selected, false, new ClickRole(3), onClick, 10);
            // True only when label's slot reads 32, meaning changed; the semantics block is
            // rebuilt then and otherwise reused.
            boolean labelChanged = (dirty & 112) == 32;
            Object remembered = composer.rememberedValue();
            if (labelChanged || remembered == EmptyMarker.instance) {
                remembered = new SemanticsLabel(label, (byte) 24);
                composer.updateRememberedValue(remembered);
            }
            Modifier swatchModifier = SemanticsModifiers.semantics(selectable, false, (Function1) remembered);
            AlignmentValue policy = BoxPolicies.boxPolicy(center, false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeLayout.materialize(composer, swatchModifier);
            ComposerHolder.companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(ComposeNodeFunctions.setPolicy, composer, policy);
            ComposeNodeSetter.set(ComposeNodeFunctions.setLocals, composer, locals);
            ComposeNodeSetter.set(ComposeNodeFunctions.setKeyHash, composer, Integer.valueOf(keyHash));
            ComposeNodeSetter.initialize(composer);
            ComposeNodeSetter.set(ComposeNodeFunctions.setModifier, composer, materialized);
            // The ARGB int moves into the upper half of the packed color value.
            Modifier dot = ModifierFactory.background(ArrowUpIcons.clip(Painters.size(base, selected ? 28.0F : 22.0F), circle), (long) color << 32, ModifierDecorations.rectangle);
            // Selected swatches get a 28-unit dot with a 3-unit border in the base border color;
            // unselected ones get a 22-unit dot with a 1-unit border at 0.35 alpha.
            long borderColor = -4294967296L;
            float borderWidth;
            if (selected) {
                borderWidth = 3.0F;
            } else {
                borderColor = Color3.withAlpha(0.35F, -4294967296L);
                borderWidth = 1.0F;
            }
            BoxPolicies.box(ModifierDecorations.border(dot, borderWidth, borderColor, circle), composer, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ColorSwatchRestart(color, label, selected, onClick, changed));
        }
    }

    /**
     * Builds the full editor: it remembers every piece of editor state, derives the current color,
     * size index and annotation list from it, installs a back handler and passes it all into
     * ImageAnnotationContent inside a full-size box tagged "image-annotation-editor".
     */
    public static final void ImageAnnotationEditor(ImageItem imageItem, Function3 decoration, Function0 onDismiss, Function0 onSave, Composer composer, int changed) {
        // Calling getClass on a null reference throws NullPointerException, so a null imageItem,
        // onDismiss or onSave fails here before any composition work.
        imageItem.getClass();
        onDismiss.getClass();
        onSave.getClass();
        composer.startRestartGroup(87054507);
        int dirty = changed | (composer.changedInstance(imageItem) ? 4 : 2) | (composer.changed(decoration) ? 32 : 16) | (composer.changedInstance(onDismiss) ? 256 : 128);
        if ((dirty & 1171) != 1170 || !composer.getSkipping()) {
            // Only the ImageBitmap is rebuilt when imageItem changes; history, tool and every
            // other remembered state below are created once and carry over.
            boolean imageChanged = composer.changed(imageItem);
            // Each rememberedValue call reads the next slot in order, so every read below must
            // happen on every pass in this same sequence; only the writes may be conditional.
            Object rememberedImage = composer.rememberedValue();
            Object empty = EmptyMarker.instance;
            if (imageChanged || rememberedImage == empty) {
                Bitmap bitmap = imageItem.bitmap;
                rememberedImage = AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
                composer.updateRememberedValue(rememberedImage);
            }
            ImageBitmap imageSource = (ImageBitmap) rememberedImage;
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            Resources resources = (Resources) composer.consume(AndroidLocals.localResources);
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == empty) {
                rememberedScope = IconsSetG.compositionScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(rememberedScope);
            }
            CoroutineScope scope = (CoroutineScope) rememberedScope;
            Object rememberedHistory = composer.rememberedValue();
            if (rememberedHistory == empty) {
                rememberedHistory = new AnnotationHistory();
                composer.updateRememberedValue(rememberedHistory);
            }
            AnnotationHistory history = (AnnotationHistory) rememberedHistory;
            Object rememberedTool = composer.rememberedValue();
            if (rememberedTool == empty) {
                rememberedTool = MutableStateFactory.stateOf(AnnotationTool.PEN);
                composer.updateRememberedValue(rememberedTool);
            }
            MutableState toolState = (MutableState) rememberedTool;
            Object rememberedColors = composer.rememberedValue();
            if (rememberedColors == empty) {
                rememberedColors = new ToolSettingMap();
                composer.updateRememberedValue(rememberedColors);
            }
            ToolSettingMap toolColors = (ToolSettingMap) rememberedColors;
            Object rememberedSizes = composer.rememberedValue();
            if (rememberedSizes == empty) {
                rememberedSizes = new ToolSettingMap();
                composer.updateRememberedValue(rememberedSizes);
            }
            ToolSettingMap toolSizes = (ToolSettingMap) rememberedSizes;
            // Per-tool settings are looked up by the current tool, so switching tools restores
            // that tool's last color and size index.
            Integer storedColor = (Integer) toolColors.get((AnnotationTool) toolState.getValue());
            // With no stored color, HIGHLIGHTER defaults to the palette value named yellow and
            // every other tool to the one named red.
            int color = storedColor != null ? storedColor.intValue() : (AnnotationTool) toolState.getValue() == AnnotationTool.HIGHLIGHTER ? -141259 : -1754827;
            Integer storedSize = (Integer) toolSizes.get((AnnotationTool) toolState.getValue());
            // With no stored size, index 1 selects the middle entry of the three-element size
            // tables.
            int sizeIndex = storedSize != null ? storedSize.intValue() : 1;
            Object rememberedStroke = composer.rememberedValue();
            if (rememberedStroke == empty) {
                rememberedStroke = MutableStateFactory.stateOf(null);
                composer.updateRememberedValue(rememberedStroke);
            }
            MutableState currentStrokeState = (MutableState) rememberedStroke;
            Object rememberedOverride = composer.rememberedValue();
            if (rememberedOverride == empty) {
                rememberedOverride = MutableStateFactory.stateOf(null);
                composer.updateRememberedValue(rememberedOverride);
            }
            MutableState annotationsOverride = (MutableState) rememberedOverride;
            Object rememberedTextEdit = composer.rememberedValue();
            if (rememberedTextEdit == empty) {
                rememberedTextEdit = MutableStateFactory.stateOf(null);
                composer.updateRememberedValue(rememberedTextEdit);
            }
            MutableState textEditState = (MutableState) rememberedTextEdit;
            Object rememberedZoom = composer.rememberedValue();
            if (rememberedZoom == empty) {
                rememberedZoom = new SimpleFloatHolder(1.0F);
                composer.updateRememberedValue(rememberedZoom);
            }
            FloatHolder zoomState = (FloatHolder) rememberedZoom;
            Object rememberedPan = composer.rememberedValue();
            if (rememberedPan == empty) {
                rememberedPan = MutableStateFactory.stateOf(Offsets.box(0L));
                composer.updateRememberedValue(rememberedPan);
            }
            MutableState panOffsetState = (MutableState) rememberedPan;
            Object rememberedDragged = composer.rememberedValue();
            if (rememberedDragged == empty) {
                rememberedDragged = MutableStateFactory.stateOf(null);
                composer.updateRememberedValue(rememberedDragged);
            }
            MutableState draggedItemState = (MutableState) rememberedDragged;
            Object rememberedDiscard = composer.rememberedValue();
            if (rememberedDiscard == empty) {
                rememberedDiscard = MutableStateFactory.stateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedDiscard);
            }
            MutableState confirmDiscardState = (MutableState) rememberedDiscard;
            Object rememberedOption = composer.rememberedValue();
            if (rememberedOption == empty) {
                rememberedOption = MutableStateFactory.stateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedOption);
            }
            MutableState optionFlagState = (MutableState) rememberedOption;
            Object rememberedBusy = composer.rememberedValue();
            if (rememberedBusy == empty) {
                rememberedBusy = MutableStateFactory.stateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedBusy);
            }
            MutableState busyState = (MutableState) rememberedBusy;
            // A non-null override list takes precedence over the history's items; while it is
            // null, the history is shown.
            List list = (List) annotationsOverride.getValue();
            if (list == null) {
                list = history.items();
            }
            // Back presses are handled only while busyState is false.
            boolean backEnabled = !(Boolean) busyState.getValue();
            boolean historyChanged = composer.changedInstance(history);
            Object rememberedBack = composer.rememberedValue();
            if (historyChanged || rememberedBack == empty) {
                // The close action is rebuilt only if the history instance changes, which does not
                // happen after the first pass because history is remembered once.
                rememberedBack = new RequestCloseAction(history, onSave, confirmDiscardState);
                composer.updateRememberedValue(rememberedBack);
            }
            BackHandlers.backHandler(backEnabled, (RequestCloseAction) rememberedBack, composer, 0, 0);
            // toolState, annotationsOverride and busyState are read in this function, so changing
            // them reruns it and recomputes color, sizeIndex, list and backEnabled before the
            // content lambda is rebuilt.
            LayoutModifiers.constraintsBox(ModifierFactory.testTag(ModifierFactory.background(Painters.fillSize, -72057594037927936L, ModifierDecorations.rectangle), "image-annotation-editor"), null, ComposeUtils.composableLambda(-209317995, new ImageAnnotationContent(imageSource, imageItem, color, sizeIndex, history, list, onSave, decoration, scope, context, onDismiss, resources, toolState, panOffsetState, zoomState, currentStrokeState, textEditState, annotationsOverride, draggedItemState, confirmDiscardState, optionFlagState, toolColors, toolSizes, busyState), composer), composer, 3078);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new EditorRestart(imageItem, decoration, onDismiss, onSave, changed));
        }
    }

    /**
     * Draws one 40-unit clickable circle previewing a size; sizeIndex must be 0, 1 or 2, because
     * it indexes the three-element sizeLabelResIds and annotationSizesDp lists.
     */
    public static final void SizeOption(int sizeIndex, int color, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(-1255624726);
        int dirty = (composer.changed(sizeIndex) ? 4 : 2) | changed | (composer.changed(color) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128);
        if ((dirty & 147) != 146 || !composer.getSkipping()) {
            // The label is image_annotation_size formatted with the size name; for example, index
            // 2 inserts the string from image_annotation_size_large.
            String label = MutableStateFactory.formattedString(R.string.image_annotation_size, new Object[]{MutableStateFactory.string(((Number) ImageAnnotationEditorKt.sizeLabelResIds.get(sizeIndex)).intValue(), composer)}, composer);
            BoxAlign center = BoxAlignment.center;
            Modifier.Companion base = Modifier.Companion;
            Modifier sized = Painters.size(base, 40.0F);
            RoundedShape circle = CornerShapes.circle;
            Modifier clickable = LayoutModifiers.clickable(ArrowUpIcons.clip(sized, circle), false, null, new ClickRole(0), onClick, 11);
            // The semantics block is rebuilt whenever the formatted label text changes, such as on
            // a different sizeIndex or locale, and reused otherwise.
            boolean labelChanged = composer.changed(label);
            Object remembered = composer.rememberedValue();
            if (labelChanged || remembered == EmptyMarker.instance) {
                remembered = new SemanticsLabel(label, (byte) 25);
                composer.updateRememberedValue(remembered);
            }
            // Every size option carries the same test tag, so a test lookup finds all three of
            // them.
            Modifier optionModifier = ModifierFactory.testTag(SemanticsModifiers.semantics(clickable, false, (Function1) remembered), "image-annotation-size");
            AlignmentValue policy = BoxPolicies.boxPolicy(center, false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeLayout.materialize(composer, optionModifier);
            ComposerHolder.companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(ComposeNodeFunctions.setPolicy, composer, policy);
            ComposeNodeSetter.set(ComposeNodeFunctions.setLocals, composer, locals);
            ComposeNodeSetter.set(ComposeNodeFunctions.setKeyHash, composer, Integer.valueOf(keyHash));
            ComposeNodeSetter.initialize(composer);
            ComposeNodeSetter.set(ComposeNodeFunctions.setModifier, composer, materialized);
            // The inner dot is clipped to a circle, filled with color shifted into the upper 32
            // bits, and given a 1-unit border at 0.5 alpha; index 0 gives an 8-unit dot.
            BoxPolicies.box(ModifierDecorations.border(ModifierFactory.background(ArrowUpIcons.clip(Painters.size(base, ((Number) annotationSizesDp.get(sizeIndex)).intValue()), circle), (long) color << 32, ModifierDecorations.rectangle), 1.0F, Color3.withAlpha(0.5F, -4294967296L), circle), composer, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SizeOptionRestart(sizeIndex, color, onClick, changed));
        }
    }
}
