package org.zalsarel.mobile;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;

import unnamed.ImageItem;
import unnamed.BitmapImageSource;
import unnamed.SurfaceComposables;
import unnamed.PathBuilderKt;
import unnamed.RoundedShape;
import unnamed.CompositionKeys;
import unnamed.NameTextFieldWrapper;
import unnamed.ComposeUtils;
import unnamed.ModifierDecorations;
import unnamed.ModifierFactory;
import unnamed.FloatHolder;
import unnamed.ListBuilders;
import unnamed.LazyValueSupplier;
import unnamed.FlagElement;
import unnamed.CornerShapes;
import unnamed.eq1;
import unnamed.ButtonColorSet;
import unnamed.fa3;
import unnamed.ScopeUpdateRecord;
import unnamed.ButtonStyles;
import unnamed.ToolbarRestart;
import unnamed.ComposeNodeSetter;
import unnamed.fz1;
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
import unnamed.CoroutineHelper;
import unnamed.jn1;
import unnamed.ComposeUtils2;
import unnamed.ToolItemRestart;
import unnamed.k43;
import unnamed.ToolbarLambda;
import unnamed.AlignmentValue;
import unnamed.Color3;
import unnamed.ContentColorLocal;
import unnamed.ComposeLambdaWrapper;
import unnamed.lr0;
import unnamed.BoxAlignment;
import unnamed.ColorSwatchRestart;
import unnamed.LayoutModifiers;
import unnamed.NodeFactory;
import unnamed.RowPolicies;
import unnamed.MutableStateHolder;
import unnamed.mn1;
import unnamed.IconButtonPalette;
import unnamed.SizeOptionRestart;
import unnamed.AlertDialogs;
import unnamed.BackHandlers;
import unnamed.RowMeasurePolicy;
import unnamed.ColorPalette;
import unnamed.ImageSource;
import unnamed.EmptyMarker;
import unnamed.o30;
import unnamed.SemanticsModifiers;
import unnamed.ComposeLambda4;
import unnamed.Action;
import unnamed.FooterRestart;
import unnamed.PixelDensity;
import unnamed.Painters;
import unnamed.Callback;
import unnamed.IconComposables;
import unnamed.TextEntry;
import unnamed.StaticLocal;
import unnamed.ClickRole;
import unnamed.ToolSettingMap;
import unnamed.ColorSpaceSet;
import unnamed.GradientBrush;
import unnamed.ActionDispatcher;
import unnamed.BoxPolicies;
import unnamed.ComposeLayout;
import unnamed.v62;
import unnamed.EmptyKey;
import unnamed.ComposeFunction2;
import unnamed.InsetValues;
import unnamed.RowAlignment;
import unnamed.ComposeFunction;
import unnamed.ColumnPolicies;
import unnamed.NodeUpdate;
import unnamed.wy0;
import unnamed.AlphaModifiers;
import unnamed.FooterContent;
import unnamed.BoxAlign;
import unnamed.AndroidLocals;
import unnamed.ColorSpaceDef;
import unnamed.ColumnPolicy;
import unnamed.MutableStateFactory;
import unnamed.SimpleFloatHolder;
import unnamed.NodeHolder;
import unnamed.ComposeContentLambda;
import unnamed.SemanticsLabel;

public abstract class ImageAnnotationEditorKt {
    public static final ToggleState localContentColorA = kotlin.a.a(new LazyValueSupplier((byte) 21));
    public static final ToggleState localContentColorB = kotlin.a.a(new LazyValueSupplier((byte) 22));
    public static final ToggleState localContentColorC = kotlin.a.a(new LazyValueSupplier((byte) 23));
    /**
     * Every tool has exactly three widths, one for each size index 0–2, to match annotationSizesDp
     * and sizeLabelResIds. Adding a size means adding an entry to all three lists. The eraser's
     * widths are all zero.
     */
    public static final Map toolStrokeWidths = kotlin.collections.b.a0(new Pair[]{new Pair(AnnotationTool.PEN, ListBuilders.listOf(new Float[]{2.5F, 5.0F, 10.0F})), new Pair(AnnotationTool.HIGHLIGHTER, ListBuilders.listOf(new Float[]{12.0F, 20.0F, 32.0F})), new Pair(AnnotationTool.ARROW, ListBuilders.listOf(new Float[]{3.0F, 5.0F, 8.0F})), new Pair(AnnotationTool.RECTANGLE, ListBuilders.listOf(new Float[]{3.0F, 5.0F, 8.0F})), new Pair(AnnotationTool.TEXT, ListBuilders.listOf(new Float[]{18.0F, 28.0F, 44.0F})), new Pair(AnnotationTool.ERASER, ListBuilders.listOf(new Float[]{0.0F, 0.0F, 0.0F}))});
    /**
     * These are the diameters in dp of the size preview dots, indexed by the same 0–2 size index.
     */
    public static final List annotationSizesDp = ListBuilders.listOf(new Integer[]{8, 13, 20});
    public static final List sizeLabelResIds = ListBuilders.listOf(new Integer[]{R.string.image_annotation_size_small, R.string.image_annotation_size_medium, R.string.image_annotation_size_large});
    /**
     * Each pair holds an ARGB color int and its label string id. The editor's fallback colors
     * repeat two of these values: the yellow entry for the highlighter and the red entry for every
     * other tool. Changing a value here does not change those fallbacks.
     */
    public static final List colorPalette = ListBuilders.listOf(new Pair[]{new Pair(-1754827, R.string.image_annotation_color_red), new Pair(-291840, R.string.image_annotation_color_orange), new Pair(-141259, R.string.image_annotation_color_yellow), new Pair(-12345273, R.string.image_annotation_color_green), new Pair(-14776091, R.string.image_annotation_color_blue), new Pair(-7461718, R.string.image_annotation_color_purple), new Pair(-1, R.string.image_annotation_color_white), new Pair(-16777216, R.string.image_annotation_color_black)});

    public static final void AnnotationFooter(boolean primaryChecked, boolean secondaryChecked, Action onDismiss, Action onConfirm, Callback onToggle, lr0 composer, int changed) {
        composer.a0(-1686761514);
        // Each parameter owns a three-bit slot above bit 0: primaryChecked uses bits 1–3,
        // secondaryChecked 4–6, onDismiss 7–9, onConfirm 10–12 and onToggle 13–15. Within a slot,
        // 4 marks a compared value as different and 2 as equal. onDismiss is not compared here, so
        // its slot comes from `changed` only.
        int dirty = changed | (composer.g(primaryChecked) ? 4 : 2) | (composer.g(secondaryChecked) ? 32 : 16) | (composer.h(onConfirm) ? 2048 : 1024) | (composer.h(onToggle) ? 16384 : 8192);
        // 9363 selects bit 0 and the low bit of each of the five slots. The second argument is
        // false only when every slot reads "equal" and bit 0 is clear, which is 2 + 16 + 128 +
        // 1024 + 8192 = 9362.
        if (composer.Q(dirty & 1, (dirty & 9363) != 9362)) {
            AccountTypes.alertDialog(onDismiss, ComposeUtils.composableLambda(70830622, new NameTextFieldWrapper((byte) 1, onDismiss, secondaryChecked), composer), null, null, null, IconsSetB.dialogTitle, ComposeUtils.composableLambda(1035486627, new FooterContent(primaryChecked, secondaryChecked, onToggle, onConfirm), composer), null, 0L, 0L, 0L, 0L, null, composer, 1769526, 16284);
        } else {
            composer.T();
        }
        ScopeUpdateRecord scope = composer.t();
        if (scope != null) {
            scope.block = new FooterRestart(primaryChecked, secondaryChecked, onDismiss, onConfirm, onToggle, changed);
        }
    }

    public static final void AnnotationTextDialog(TextEntry entry, Action onDismiss, Callback onConfirm, lr0 composer, int changed) {
        composer.a0(269301881);
        // Only entry (bits 1–3) and onConfirm (bits 7–9) are compared. onDismiss's slot (bits 4–6)
        // comes from `changed` only.
        int dirty = changed | (composer.f(entry) ? 4 : 2) | (composer.h(onConfirm) ? 256 : 128);
        if (composer.Q(dirty & 1, (dirty & 147) != 146)) {
            // A slot value of 4 means entry differs from the previous pass. The text state is then
            // reseeded from the new entry's text, and anything typed before is dropped.
            boolean entryChanged = (dirty & 14) == 4;
            Object remembered = composer.N();
            EmptyKey empty = EmptyMarker.instance;
            if (entryChanged || remembered == empty) {
                remembered = MutableStateFactory.stateOf(entry.text);
                composer.i0(remembered);
            }
            eq1 textState = (eq1) remembered;
            Object rememberedFocus = composer.N();
            if (rememberedFocus == empty) {
                rememberedFocus = new MutableStateHolder();
                composer.i0(rememberedFocus);
            }
            MutableStateHolder focusHolder = (MutableStateHolder) rememberedFocus;
            Object rememberedEffect = composer.N();
            if (rememberedEffect == empty) {
                rememberedEffect = new ImageAnnotationEditorKt$AnnotationTextDialog$1$1(focusHolder, null);
                composer.i0(rememberedEffect);
            }
            IconsSetG.launchedEffect((ComposeFunction2) rememberedEffect, composer, fa3.a);
            AccountTypes.alertDialog(onDismiss, ComposeUtils.composableLambda(1550222641, new TextDialogButton(onConfirm, textState, (byte) 0), composer), null, ComposeUtils.composableLambda(1839042031, new TextDialogLambda(entry, onConfirm, onDismiss), composer), null, ComposeUtils.composableLambda(2127861421, new ComposeContentLambda(entry, (byte) 19), composer), ComposeUtils.composableLambda(-2022696180, new ComposeLambda4(focusHolder, textState, (byte) 17), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
        } else {
            composer.T();
        }
        ScopeUpdateRecord scope = composer.t();
        if (scope != null) {
            scope.block = new TextDialogLambda(entry, onDismiss, onConfirm, changed);
        }
    }

    public static final void AnnotationToolItem(AnnotationTool annotationTool, int color, int sizeIndex, Callback onToolSelect, Callback onColorSelect, Callback onSizeSelect, mn1 modifier, lr0 composer, int changed) {
        composer.a0(2015711992);
        int dirty = changed | (composer.d(annotationTool.ordinal()) ? 4 : 2) | (composer.d(color) ? 32 : 16) | (composer.d(sizeIndex) ? 256 : 128) | (composer.f(modifier) ? 1048576 : 524288);
        if (composer.Q(dirty & 1, (599187 & dirty) != 599186)) {
            BoxAlign bottomCenter = BoxAlignment.bottomCenter;
            mn1 fullWidth = Painters.fillWidth(modifier, 1.0F);
            Color3[] stops = new Color3[2];
            stops[0] = new Color3(0L);
            long shade = Color3.withAlpha(0.6F, -72057594037927936L);
            stops[1] = new Color3(shade);
            List gradientStops = ListBuilders.listOf(stops);
            mn1 panelModifier = ModifierFactory.padding(ModifierDecorations.cutoutInsets(ModifierDecorations.bottomInsets(ModifierFactory.brushBackground(fullWidth, new GradientBrush(gradientStops, null, 0L, 2139095040L)))), 12.0F, 12.0F);
            AlignmentValue policy = BoxPolicies.boxPolicy(bottomCenter, false);
            int keyHash = Long.hashCode(composer.U);
            v62 locals = composer.l();
            mn1 materialized = ComposeLayout.materialize(composer, panelModifier);
            ComposerHolder.companion.getClass();
            composer.c0();
            if (composer.T) {
                composer.k(androidx.compose.ui.node.b.X);
            } else {
                composer.l0();
            }
            ComposeNodeSetter.set(ComposeNodeFunctions.setPolicy, composer, policy);
            ComposeNodeSetter.set(ComposeNodeFunctions.setLocals, composer, locals);
            ComposeNodeSetter.set(ComposeNodeFunctions.setKeyHash, composer, Integer.valueOf(keyHash));
            ComposeNodeSetter.initialize(composer);
            ComposeNodeSetter.set(ComposeNodeFunctions.setModifier, composer, materialized);
            RoundedShape shape = CornerShapes.rounded(28.0F);
            long surfaceColor = Color3.withAlpha(0.94F, -64145379515432960L);
            SurfaceComposables.surface(Painters.fillWidth(Painters.widthRange(jn1.c, 0.0F, 480.0F, 1), 1.0F), shape, surfaceColor, -4294967296L, 0.0F, 0.0F, null, ComposeUtils.composableLambda(-2085728487, new AnnotationToolbarContent(annotationTool, sizeIndex, color, onSizeSelect, onColorSelect, onToolSelect), composer), composer, 12586374, 112);
            composer.p(true);
        } else {
            composer.T();
        }
        ScopeUpdateRecord scope = composer.t();
        if (scope != null) {
            scope.block = new ToolItemRestart(annotationTool, color, sizeIndex, onToolSelect, onColorSelect, onSizeSelect, modifier, changed);
        }
    }

    public static final void AnnotationToolbar(boolean canUndo, boolean canRedo, boolean canFinish, Action onClose, Action onUndo, Action onRedo, Action onDone, mn1 modifier, lr0 composer, int changed) {
        composer.a0(-933395181);
        int dirty = changed | (composer.g(canUndo) ? 4 : 2) | (composer.g(canRedo) ? 32 : 16) | (composer.g(canFinish) ? 256 : 128) | (composer.h(onClose) ? 2048 : 1024) | (composer.h(onUndo) ? 16384 : 8192) | (composer.h(onRedo) ? 131072 : 65536) | (composer.f(modifier) ? 8388608 : 4194304);
        if (composer.Q(dirty & 1, (4793491 & dirty) != 4793490)) {
            long disabledContent = Color3.withAlpha(0.35F, -4294967296L);
            ColorSpaceDef srgb = ColorSpaceSet.srgb;
            long clearContainer = ArrowUpIcons.colorOf(0.0F, 0.0F, 0.0F, 0.0F, srgb);
            long clearDisabledContainer = ArrowUpIcons.colorOf(0.0F, 0.0F, 0.0F, 0.0F, srgb);
            StaticLocal themeLocal = CompositionKeys.themeLocal;
            ColorPalette palette = ((NodeHolder) composer.j(themeLocal)).colors;
            long contentColor = ((Color3) composer.j(ContentColorLocal.local)).value;
            // The icon palette is built once and stored on the theme's color object; every later
            // pass reuses it. It therefore keeps the content color read on the pass that built it,
            // and later changes to the local content color do not reach it.
            IconButtonPalette cachedPalette = palette.iconButtonPalette;
            if (cachedPalette == null) {
                cachedPalette = new IconButtonPalette(0L, contentColor, 0L, Color3.withAlpha(0.38F, contentColor));
                palette.iconButtonPalette = cachedPalette;
            }
            IconButtonPalette iconPalette = cachedPalette.withColors(clearContainer, -4294967296L, clearDisabledContainer, disabledContent);
            RowAlignment centerVertically = BoxAlignment.centerVertically;
            mn1 fullWidth = Painters.fillWidth(modifier, 1.0F);
            Color3[] stops = new Color3[2];
            long shade = Color3.withAlpha(0.75F, -72057594037927936L);
            stops[0] = new Color3(shade);
            stops[1] = new Color3(0L);
            List gradientStops = ListBuilders.listOf(stops);
            mn1 barModifier = ModifierFactory.paddingEach(ModifierDecorations.cutoutInsets(ModifierDecorations.topInsets(ModifierFactory.brushBackground(fullWidth, new GradientBrush(gradientStops, null, 0L, 2139095040L)))), 4.0F, 4.0F, 12.0F, 20.0F);
            RowMeasurePolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.start, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.U);
            v62 locals = composer.l();
            mn1 materialized = ComposeLayout.materialize(composer, barModifier);
            ComposerHolder.companion.getClass();
            composer.c0();
            if (composer.T) {
                composer.k(androidx.compose.ui.node.b.X);
            } else {
                composer.l0();
            }
            ComposeNodeSetter.set(ComposeNodeFunctions.setPolicy, composer, rowPolicy);
            ComposeNodeSetter.set(ComposeNodeFunctions.setLocals, composer, locals);
            ComposeNodeSetter.set(ComposeNodeFunctions.setKeyHash, composer, Integer.valueOf(keyHash));
            ComposeNodeSetter.initialize(composer);
            ComposeNodeSetter.set(ComposeNodeFunctions.setModifier, composer, materialized);
            jn1 base = jn1.c;
            // `(dirty >> 9) & 14` moves onClose's slot from bits 10–12 down to bits 1–3, the slot
            // of the button's first argument.
            ComposeLayout.iconButton(onClose, ModifierFactory.testTag(base, "image-annotation-close"), false, iconPalette, null, IconsSetB.closeIcon, composer, (dirty >> 9) & 14 | 1572912, 52);
            String title = MutableStateFactory.string(R.string.image_annotation_title, composer);
            k43 titleStyle = ((NodeHolder) composer.j(themeLocal)).typography.titleStyle;
            AlertDialogs.text(title, ModifierFactory.paddingDefaults(new FlagElement(1.0F, true), 8.0F, 0.0F, 2), -4294967296L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 384, 24960, 110584);
            // onUndo's slot moves from bits 13–15 down to bits 1–3. canUndo's slot moves from bits
            // 1–3 up to bits 7–9, the slot of the button's third argument, the enabled flag.
            ComposeLayout.iconButton(onUndo, ModifierFactory.testTag(base, "image-annotation-undo"), canUndo, iconPalette, null, IconsSetB.undoIcon, composer, (dirty >> 12) & 14 | 1572912 | (dirty << 6) & 896, 48);
            // This is the same remapping, with onRedo at bits 16–18 and canRedo at bits 4–6.
            ComposeLayout.iconButton(onRedo, ModifierFactory.testTag(base, "image-annotation-redo"), canRedo, iconPalette, null, IconsSetB.redoIcon, composer, (dirty >> 15) & 14 | 1572912 | (dirty << 3) & 896, 48);
            ComposeUtils2.spacer(composer, Painters.width(base, 4.0F));
            InsetValues defaultPadding = ButtonStyles.defaultPadding;
            long disabledContainer = Color3.withAlpha(0.12F, -4294967296L);
            long disabledText = Color3.withAlpha(0.38F, -4294967296L);
            long clearButton = ArrowUpIcons.colorOf(0.0F, 0.0F, 0.0F, 0.0F, srgb);
            long clearButtonContent = ArrowUpIcons.colorOf(0.0F, 0.0F, 0.0F, 0.0F, srgb);
            ButtonColorSet doneColors = ButtonStyles.colorsFor(((NodeHolder) composer.j(themeLocal)).colors).withColors(clearButton, clearButtonContent, disabledContainer, disabledText);
            InsetValues compactPadding = ButtonStyles.compactPadding;
            // canFinish already sits at bits 7–9, which match the button's third argument, so
            // `dirty & 896` passes it through unshifted.
            androidx.compose.material3.b.a(onDone, ModifierFactory.testTag(base, "image-annotation-done"), canFinish, null, doneColors, null, null, compactPadding, IconsSetB.doneLabel, composer, 805306422 | dirty & 896, 360);
            composer.p(true);
        } else {
            composer.T();
        }
        ScopeUpdateRecord scope = composer.t();
        if (scope != null) {
            scope.block = new ToolbarRestart(canUndo, canRedo, canFinish, onClose, onUndo, onRedo, onDone, modifier, changed);
        }
    }

    public static final void ColorSwatch(int color, String label, boolean selected, Action onClick, lr0 composer, int changed) {
        composer.a0(-1157160224);
        int dirty = changed | (composer.d(color) ? 4 : 2) | (composer.f(label) ? 32 : 16) | (composer.g(selected) ? 256 : 128) | (composer.h(onClick) ? 2048 : 1024);
        if (composer.Q(dirty & 1, (dirty & 1171) != 1170)) {
            BoxAlign center = BoxAlignment.center;
            jn1 base = jn1.c;
            mn1 sized = Painters.size(base, 34.0F);
            RoundedShape circle = CornerShapes.circle;
            mn1 selectable = IconsSetB.selectable(ArrowUpIcons.clip(sized, circle), selected, false, new ClickRole(3), onClick, 10);
            // Bits 4–6 equal to 32 mean the label differs from the previous pass, so the semantics
            // block is rebuilt with the new text.
            boolean labelChanged = (dirty & 112) == 32;
            Object remembered = composer.N();
            if (labelChanged || remembered == EmptyMarker.instance) {
                remembered = new SemanticsLabel(label, (byte) 24);
                composer.i0(remembered);
            }
            mn1 swatchModifier = SemanticsModifiers.semantics(selectable, false, (Callback) remembered);
            AlignmentValue policy = BoxPolicies.boxPolicy(center, false);
            int keyHash = Long.hashCode(composer.U);
            v62 locals = composer.l();
            mn1 materialized = ComposeLayout.materialize(composer, swatchModifier);
            ComposerHolder.companion.getClass();
            composer.c0();
            if (composer.T) {
                composer.k(androidx.compose.ui.node.b.X);
            } else {
                composer.l0();
            }
            ComposeNodeSetter.set(ComposeNodeFunctions.setPolicy, composer, policy);
            ComposeNodeSetter.set(ComposeNodeFunctions.setLocals, composer, locals);
            ComposeNodeSetter.set(ComposeNodeFunctions.setKeyHash, composer, Integer.valueOf(keyHash));
            ComposeNodeSetter.initialize(composer);
            ComposeNodeSetter.set(ComposeNodeFunctions.setModifier, composer, materialized);
            // The ARGB int moves into the upper half of the packed color value.
            mn1 dot = ModifierFactory.background(ArrowUpIcons.clip(Painters.size(base, selected ? 28.0F : 22.0F), circle), (long) color << 32, ModifierDecorations.rectangle);
            long borderColor = -4294967296L;
            float borderWidth;
            // A selected swatch gets a larger dot (28 dp instead of 22 dp, inside the 34 dp
            // target) and a full-strength border 3 wide. An unselected swatch gets a border 1 wide
            // at 35% alpha.
            if (selected) {
                borderWidth = 3.0F;
            } else {
                borderColor = Color3.withAlpha(0.35F, -4294967296L);
                borderWidth = 1.0F;
            }
            BoxPolicies.box(ModifierDecorations.border(dot, borderWidth, borderColor, circle), composer, 0);
            composer.p(true);
        } else {
            composer.T();
        }
        ScopeUpdateRecord scope = composer.t();
        if (scope != null) {
            scope.block = new ColorSwatchRestart(color, label, selected, onClick, changed);
        }
    }

    public static final void ImageAnnotationEditor(ImageItem imageItem, ComposeFunction decoration, Action onDismiss, Action onSave, lr0 composer, int changed) {
        // Calling getClass on a null reference throws NullPointerException. A null imageItem,
        // onDismiss or onSave therefore fails here, before anything is composed. decoration is not
        // checked.
        imageItem.getClass();
        onDismiss.getClass();
        onSave.getClass();
        composer.a0(87054507);
        int dirty = changed | (composer.h(imageItem) ? 4 : 2) | (composer.f(decoration) ? 32 : 16) | (composer.h(onDismiss) ? 256 : 128);
        if (composer.Q(dirty & 1, (dirty & 1171) != 1170)) {
            boolean imageChanged = composer.f(imageItem);
            // Each stored value is read back in the same order on every pass and cast to a fixed
            // type. Inserting, removing or reordering one of these blocks therefore misaligns
            // every cast that follows it.
            Object rememberedImage = composer.N();
            EmptyKey empty = EmptyMarker.instance;
            // The bitmap source is rebuilt only on the first pass or when imageItem changed;
            // otherwise the stored source is reused.
            if (imageChanged || rememberedImage == empty) {
                Bitmap bitmap = imageItem.bitmap;
                rememberedImage = new BitmapImageSource(bitmap);
                composer.i0(rememberedImage);
            }
            ImageSource imageSource = (ImageSource) rememberedImage;
            Context context = (Context) composer.j(AndroidLocals.localContext);
            Resources resources = (Resources) composer.j(AndroidLocals.localResources);
            Object rememberedScope = composer.N();
            if (rememberedScope == empty) {
                rememberedScope = IconsSetG.compositionScope(EmptyCoroutineContext.c, composer);
                composer.i0(rememberedScope);
            }
            o30 scope = (o30) rememberedScope;
            Object rememberedHistory = composer.N();
            if (rememberedHistory == empty) {
                rememberedHistory = new CoroutineHelper();
                composer.i0(rememberedHistory);
            }
            CoroutineHelper history = (CoroutineHelper) rememberedHistory;
            Object rememberedTool = composer.N();
            if (rememberedTool == empty) {
                // Editing starts with the pen tool.
                rememberedTool = MutableStateFactory.stateOf(AnnotationTool.PEN);
                composer.i0(rememberedTool);
            }
            eq1 toolState = (eq1) rememberedTool;
            Object rememberedColors = composer.N();
            if (rememberedColors == empty) {
                rememberedColors = new ToolSettingMap();
                composer.i0(rememberedColors);
            }
            ToolSettingMap toolColors = (ToolSettingMap) rememberedColors;
            Object rememberedSizes = composer.N();
            if (rememberedSizes == empty) {
                rememberedSizes = new ToolSettingMap();
                composer.i0(rememberedSizes);
            }
            ToolSettingMap toolSizes = (ToolSettingMap) rememberedSizes;
            // Colors and sizes are stored per tool, so switching tools brings back that tool's
            // last choice.
            Integer storedColor = (Integer) toolColors.get((AnnotationTool) toolState.getValue());
            // A tool with no stored color falls back to the palette's yellow for the highlighter
            // and to red for every other tool.
            int color = storedColor != null ? storedColor.intValue() : (AnnotationTool) toolState.getValue() == AnnotationTool.HIGHLIGHTER ? -141259 : -1754827;
            Integer storedSize = (Integer) toolSizes.get((AnnotationTool) toolState.getValue());
            // A missing size falls back to index 1, the middle entry of each three-item size list.
            int sizeIndex = storedSize != null ? storedSize.intValue() : 1;
            Object rememberedStroke = composer.N();
            if (rememberedStroke == empty) {
                rememberedStroke = MutableStateFactory.stateOf(null);
                composer.i0(rememberedStroke);
            }
            eq1 currentStrokeState = (eq1) rememberedStroke;
            Object rememberedOverride = composer.N();
            if (rememberedOverride == empty) {
                rememberedOverride = MutableStateFactory.stateOf(null);
                composer.i0(rememberedOverride);
            }
            eq1 annotationsOverride = (eq1) rememberedOverride;
            Object rememberedTextEdit = composer.N();
            if (rememberedTextEdit == empty) {
                rememberedTextEdit = MutableStateFactory.stateOf(null);
                composer.i0(rememberedTextEdit);
            }
            eq1 textEditState = (eq1) rememberedTextEdit;
            Object rememberedZoom = composer.N();
            if (rememberedZoom == empty) {
                // Zoom starts at 1, so the image is first drawn at its base scale alone.
                rememberedZoom = new SimpleFloatHolder(1.0F);
                composer.i0(rememberedZoom);
            }
            FloatHolder zoomState = (FloatHolder) rememberedZoom;
            Object rememberedPan = composer.N();
            if (rememberedPan == empty) {
                rememberedPan = MutableStateFactory.stateOf(new fz1(0L));
                composer.i0(rememberedPan);
            }
            eq1 panOffsetState = (eq1) rememberedPan;
            Object rememberedDragged = composer.N();
            if (rememberedDragged == empty) {
                rememberedDragged = MutableStateFactory.stateOf(null);
                composer.i0(rememberedDragged);
            }
            eq1 draggedItemState = (eq1) rememberedDragged;
            Object rememberedDiscard = composer.N();
            if (rememberedDiscard == empty) {
                rememberedDiscard = MutableStateFactory.stateOf(Boolean.FALSE);
                composer.i0(rememberedDiscard);
            }
            eq1 confirmDiscardState = (eq1) rememberedDiscard;
            Object rememberedOption = composer.N();
            if (rememberedOption == empty) {
                rememberedOption = MutableStateFactory.stateOf(Boolean.FALSE);
                composer.i0(rememberedOption);
            }
            eq1 optionFlagState = (eq1) rememberedOption;
            Object rememberedBusy = composer.N();
            if (rememberedBusy == empty) {
                rememberedBusy = MutableStateFactory.stateOf(Boolean.FALSE);
                composer.i0(rememberedBusy);
            }
            eq1 busyState = (eq1) rememberedBusy;
            // A non-null override list takes precedence over the history's items.
            List list = (List) annotationsOverride.getValue();
            if (list == null) {
                list = history.items();
            }
            // The back handler is disabled while the busy flag is set.
            boolean backEnabled = !(Boolean) busyState.getValue();
            boolean historyChanged = composer.h(history);
            Object rememberedBack = composer.N();
            // The back action is rebuilt only when history changes. onSave and the discard state
            // are captured from the pass that built it.
            if (historyChanged || rememberedBack == empty) {
                rememberedBack = new ActionDispatcher(history, onSave, confirmDiscardState, (byte) 8);
                composer.i0(rememberedBack);
            }
            BackHandlers.backHandler(backEnabled, (Action) rememberedBack, composer, 0, 0);
            LayoutModifiers.constraintsBox(ModifierFactory.testTag(ModifierFactory.background(Painters.fillSize, -72057594037927936L, ModifierDecorations.rectangle), "image-annotation-editor"), null, ComposeUtils.composableLambda(-209317995, new ImageAnnotationEditorContent(imageSource, imageItem, color, sizeIndex, history, list, onSave, decoration, scope, context, onDismiss, resources, toolState, panOffsetState, zoomState, currentStrokeState, textEditState, annotationsOverride, draggedItemState, confirmDiscardState, optionFlagState, toolColors, toolSizes, busyState), composer), composer, 3078);
        } else {
            composer.T();
        }
        ScopeUpdateRecord restartScope = composer.t();
        if (restartScope != null) {
            restartScope.block = new ComposeLambdaWrapper((byte) 10, changed, imageItem, decoration, onDismiss, onSave);
        }
    }

    // Shifts the position by the pan offset and by half of the scaled image size.
    public static final long toImageOffset(long position, ImageSource imageSource, eq1 panOffsetState, float baseScale, FloatHolder zoomState) {
        long shifted = fz1.g(position, ((fz1) panOffsetState.getValue()).a);
        float width = ((BitmapImageSource) imageSource).bitmap.getWidth();
        SimpleFloatHolder zoom = (SimpleFloatHolder) zoomState;
        // The half sizes grow with both the zoom and the base scale, so the shift tracks the
        // image's on-screen size at any zoom.
        float halfWidth = zoom.read() * baseScale * width / 2.0F;
        float height = ((BitmapImageSource) imageSource).bitmap.getHeight();
        float halfHeight = zoom.read() * baseScale * height / 2.0F;
        // `&` binds tighter than `|`, so only the height bits are masked. The mask stops a
        // sign-extended int from spilling into the upper 32 bits, which hold the width. Example:
        // zoom 2, base scale 0.5 and an 800×600 bitmap give halves of 400 and 300.
        return fz1.f(shifted, (long) Float.floatToRawIntBits(halfWidth) << 32 | Float.floatToRawIntBits(halfHeight) & 0xffffffffL);
    }

    // Converts a size in dp to pixels of the unscaled image.
    public static final float toImagePixels(PixelDensity density, float baseScale, FloatHolder zoomState, float sizeDp) {
        // Dividing by the combined scale keeps a mark the same size on screen at any zoom.
        // Example: if 20 dp becomes 40 px, zoom 2 with base scale 0.5 gives 40 image pixels, and
        // zoom 4 gives 20. A zero zoom or base scale makes the result infinite or NaN.
        return density.toPixels(sizeDp + 0.0F) / (((SimpleFloatHolder) zoomState).read() * baseScale);
    }

    public static final void SwitchSettingRow(wy0 icon, String title, String subtitle, boolean enabled, String tag, Action onClick, lr0 composer, int changed) {
        composer.a0(-753496310);
        int dirty = changed | (composer.f(icon) ? 4 : 2) | (composer.f(title) ? 32 : 16) | (composer.f(subtitle) ? 256 : 128) | (composer.g(enabled) ? 2048 : 1024) | (composer.h(onClick) ? 131072 : 65536);
        if (composer.Q(dirty & 1, (dirty & 74899) != 74898)) {
            RowAlignment centerVertically = BoxAlignment.centerVertically;
            jn1 base = jn1.c;
            // A disabled row is drawn at 45% alpha, and the same enabled flag goes into clickable.
            // The faded look and the blocked click therefore always change together.
            mn1 rowModifier = ModifierFactory.testTag(ModifierFactory.padding(AlphaModifiers.alpha(LayoutModifiers.clickable(ArrowUpIcons.clip(Painters.fillWidth(base, 1.0F), CornerShapes.rounded(16.0F)), enabled, null, new ClickRole(0), onClick, 10), !enabled ? 0.45F : 1.0F), 8.0F, 10.0F), tag);
            RowMeasurePolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.start, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.U);
            v62 locals = composer.l();
            mn1 materialized = ComposeLayout.materialize(composer, rowModifier);
            ComposerHolder.companion.getClass();
            composer.c0();
            boolean inserting = composer.T;
            NodeFactory nodeFactory = androidx.compose.ui.node.b.X;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.l0();
            }
            NodeUpdate setPolicy = ComposeNodeFunctions.setPolicy;
            ComposeNodeSetter.set(setPolicy, composer, rowPolicy);
            NodeUpdate setLocals = ComposeNodeFunctions.setLocals;
            ComposeNodeSetter.set(setLocals, composer, locals);
            NodeUpdate setKeyHash = ComposeNodeFunctions.setKeyHash;
            ComposeNodeSetter.set(setKeyHash, composer, Integer.valueOf(keyHash));
            ComposeNodeSetter.initialize(composer);
            NodeUpdate setModifier = ComposeNodeFunctions.setModifier;
            ComposeNodeSetter.set(setModifier, composer, materialized);
            BoxAlign center = BoxAlignment.center;
            mn1 iconCircle = ArrowUpIcons.clip(Painters.size(base, 40.0F), CornerShapes.circle);
            StaticLocal themeLocal = CompositionKeys.themeLocal;
            mn1 iconBackground = ModifierFactory.background(iconCircle, ((NodeHolder) composer.j(themeLocal)).colors.containerColor, ModifierDecorations.rectangle);
            AlignmentValue boxPolicy = BoxPolicies.boxPolicy(center, false);
            int iconKeyHash = Long.hashCode(composer.U);
            v62 iconLocals = composer.l();
            mn1 iconMaterialized = ComposeLayout.materialize(composer, iconBackground);
            composer.c0();
            if (composer.T) {
                composer.k(nodeFactory);
            } else {
                composer.l0();
            }
            ComposeNodeSetter.set(setPolicy, composer, boxPolicy);
            ComposeNodeSetter.set(setLocals, composer, iconLocals);
            PathBuilderKt.applyKeyHash(iconKeyHash, composer, setKeyHash, composer);
            ComposeNodeSetter.set(setModifier, composer, iconMaterialized);
            long iconTint = ((NodeHolder) composer.j(themeLocal)).colors.iconTint;
            // `dirty & 14` forwards icon's slot as the first argument of the icon call.
            IconComposables.icon(icon, null, Painters.size(base, 22.0F), iconTint, composer, dirty & 14 | 432, 0);
            composer.p(true);
            mn1 textModifier = ModifierFactory.paddingEachDefaults(base, 16.0F, 0.0F, 0.0F, 0.0F, 14);
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, BoxAlignment.start, composer, 0);
            int textKeyHash = Long.hashCode(composer.U);
            v62 textLocals = composer.l();
            mn1 textMaterialized = ComposeLayout.materialize(composer, textModifier);
            composer.c0();
            if (composer.T) {
                composer.k(nodeFactory);
            } else {
                composer.l0();
            }
            ComposeNodeSetter.set(setPolicy, composer, columnPolicy);
            ComposeNodeSetter.set(setLocals, composer, textLocals);
            PathBuilderKt.applyKeyHash(textKeyHash, composer, setKeyHash, composer);
            ComposeNodeSetter.set(setModifier, composer, textMaterialized);
            // `(dirty >> 3) & 14` moves title's slot from bits 4–6 down to bits 1–3. The subtitle
            // below shifts by 6 to move its slot from bits 7–9.
            AlertDialogs.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((NodeHolder) composer.j(themeLocal)).typography.bodyStyle, composer, (dirty >> 3) & 14, 0, 131070);
            k43 captionStyle = ((NodeHolder) composer.j(themeLocal)).typography.captionStyle;
            AlertDialogs.text(subtitle, null, ((NodeHolder) composer.j(themeLocal)).colors.subtitleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, (dirty >> 6) & 14, 0, 131066);
            composer.p(true);
            composer.p(true);
        } else {
            composer.T();
        }
        ScopeUpdateRecord scope = composer.t();
        if (scope != null) {
            scope.block = new ToolbarLambda(icon, title, subtitle, enabled, tag, onClick, changed);
        }
    }

    public static final void SizeOption(int sizeIndex, int color, Action onClick, lr0 composer, int changed) {
        composer.a0(-1255624726);
        int dirty = (composer.d(sizeIndex) ? 4 : 2) | changed | (composer.d(color) ? 32 : 16) | (composer.h(onClick) ? 256 : 128);
        if (composer.Q(dirty & 1, (dirty & 147) != 146)) {
            // sizeIndex must be 0, 1 or 2, because it indexes sizeLabelResIds here and
            // annotationSizesDp further down.
            String label = MutableStateFactory.formattedString(R.string.image_annotation_size, new Object[]{MutableStateFactory.string(((Number) ImageAnnotationEditorKt.sizeLabelResIds.get(sizeIndex)).intValue(), composer)}, composer);
            BoxAlign center = BoxAlignment.center;
            jn1 base = jn1.c;
            mn1 sized = Painters.size(base, 40.0F);
            RoundedShape circle = CornerShapes.circle;
            // The 40 dp circle is the touch target; the dot drawn inside it is 8, 13 or 20 dp.
            mn1 clickable = LayoutModifiers.clickable(ArrowUpIcons.clip(sized, circle), false, null, new ClickRole(0), onClick, 11);
            boolean labelChanged = composer.f(label);
            Object remembered = composer.N();
            if (labelChanged || remembered == EmptyMarker.instance) {
                remembered = new SemanticsLabel(label, (byte) 25);
                composer.i0(remembered);
            }
            mn1 optionModifier = ModifierFactory.testTag(SemanticsModifiers.semantics(clickable, false, (Callback) remembered), "image-annotation-size");
            AlignmentValue policy = BoxPolicies.boxPolicy(center, false);
            int keyHash = Long.hashCode(composer.U);
            v62 locals = composer.l();
            mn1 materialized = ComposeLayout.materialize(composer, optionModifier);
            ComposerHolder.companion.getClass();
            composer.c0();
            if (composer.T) {
                composer.k(androidx.compose.ui.node.b.X);
            } else {
                composer.l0();
            }
            ComposeNodeSetter.set(ComposeNodeFunctions.setPolicy, composer, policy);
            ComposeNodeSetter.set(ComposeNodeFunctions.setLocals, composer, locals);
            ComposeNodeSetter.set(ComposeNodeFunctions.setKeyHash, composer, Integer.valueOf(keyHash));
            ComposeNodeSetter.initialize(composer);
            ComposeNodeSetter.set(ComposeNodeFunctions.setModifier, composer, materialized);
            // The ARGB int is shifted into the upper half of the packed color value, as in
            // ColorSwatch.
            BoxPolicies.box(ModifierDecorations.border(ModifierFactory.background(ArrowUpIcons.clip(Painters.size(base, ((Number) annotationSizesDp.get(sizeIndex)).intValue()), circle), (long) color << 32, ModifierDecorations.rectangle), 1.0F, Color3.withAlpha(0.5F, -4294967296L), circle), composer, 0);
            composer.p(true);
        } else {
            composer.T();
        }
        ScopeUpdateRecord scope = composer.t();
        if (scope != null) {
            scope.block = new SizeOptionRestart(sizeIndex, color, onClick, changed);
        }
    }
}
