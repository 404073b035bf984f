/*
 * Draws the annotation toolbar as a Compose column. The column holds an animated options panel
 * and, under it, a full-width row with one toggle button per annotation tool. The constructor
 * stores the selected tool, a color value, a stroke width and three callbacks, and invoke reads
 * them during composition. The color, the stroke width and the callbacks held in labels and
 * onSelect go to the options panel. The callback held in onColor is wrapped once per tool and runs
 * when that tool's button is toggled. Only kind 0 draws anything; any other kind returns Unit
 * without touching the composer.
 */
package unnamed;

import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.colorspace.ColorSpace;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.ComposeUiNode;

import org.zalsarel.mobile.AnnotationTool;
import org.zalsarel.mobile.ImageAnnotationEditorKt;

public final class AnnotationToolbarContent implements Function2<Object, Object, Object> {
    /**
     * Picks the branch in invoke; the only constructor sets it to 0.
     */
    public final byte kind;
    public final Object tool;
    public final int colorArgb;
    public final int strokeWidth;
    public final Object labels;
    public final Object onSelect;
    public final Object onColor;


    @Override
    public final Object invoke(Object composer, Object changed) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object colorHandler = this.onColor;
        Object selectHandler = this.onSelect;
        Object labelsHandler = this.labels;
        Object toolValue = this.tool;
        switch (kind) {
            case 0: {
                AnnotationTool tool = (AnnotationTool) toolValue;
                Function1 labelsCallback = (Function1) labelsHandler;
                Function1 selectCallback = (Function1) selectHandler;
                Function1 colorCallback = (Function1) colorHandler;
                Composer $composer = (Composer) composer;
                int $flags = (Integer) changed;
                // Recomposes unless the low two flag bits equal 2 and the composer allows
                // skipping; in that case the whole group is skipped at the else branch.
                if (($flags & 3) != 2 || !$composer.getSkipping()) {
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    Modifier modifier = Modifiers.paddingSymmetric(companion, 8.0F, 6.0F);
                    ColumnPolicy columnPolicy = LayoutComposables.rememberColumnPolicy(StyleTokens.toolbarStyle, BoxAlignment.start, $composer, 0);
                    // The key hash, the local map and the materialized modifier are read before
                    // the node opens, so they can be written into it below.
                    int keyHash = $composer.getCompoundKeyHash();
                    CompositionLocalMap compositionLocalMap = $composer.getCurrentCompositionLocalMap();
                    Modifier modifier2 = ComposeLayout.materialize($composer, modifier);
                    ComposeUiNode.Companion.getClass();
                    // Opens the column node: a new node is created while inserting, otherwise the
                    // existing one is reused. Every startReusableNode must be balanced by an
                    // endNode at the end.
                    $composer.startReusableNode();
                    boolean inserting = $composer.getInserting();
                    Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                    if (inserting) {
                        $composer.createNode(nodeConstructor);
                    } else {
                        $composer.useNode();
                    }
                    // The setters run in a fixed order (measure policy, locals, key hash,
                    // modifier), and the row below repeats the same order.
                    NodeSetter setMeasurePolicy = ComposeNodeFunctions.setMeasurePolicy;
                    ComposeNodeComposable2.set(setMeasurePolicy, $composer, columnPolicy);
                    NodeSetter setLocalMap = ComposeNodeFunctions.setLocalMap;
                    ComposeNodeComposable2.set(setLocalMap, $composer, compositionLocalMap);
                    Integer boxedKeyHash = keyHash;
                    NodeSetter setKeyHash = ComposeNodeFunctions.setKeyHash;
                    ComposeNodeComposable2.set(setKeyHash, $composer, boxedKeyHash);
                    ComposeNodeComposable2.updateKeyHash($composer);
                    NodeSetter setModifier = ComposeNodeFunctions.setModifier;
                    ComposeNodeComposable2.set(setModifier, $composer, modifier2);
                    boolean showOptions;
                    // The options panel shows for every tool except ERASER. Selecting ERASER hides
                    // it with a fade-out and a vertical shrink.
                    if (tool != AnnotationTool.ERASER) {
                        showOptions = true;
                    } else {
                        showOptions = false;
                    }
                    // The panel content receives the color, the stroke width and the callbacks
                    // held in labels and onSelect.
                    EnterExitTransitions.animatedVisibility(showOptions, null,
                            EnterExitTransitions.fadeIn(null, 0.0F, 3).plus(EnterExitTransitions.expandVertically(null, 15)),
                            EnterExitTransitions.fadeOut(null, 0.0F, 3).plus(EnterExitTransitions.shrinkVertically(null, 15)), null,
                            ComposableLambdas.rememberLambda(1794814859, new ToolItemContent(colorArgb, strokeWidth, labelsCallback, selectCallback), $composer),
                            $composer, 1600518, 18);
                    // Second node: a full-width row nested inside the column, emitted with the
                    // same create-or-reuse steps.
                    Modifier modifier3 = SizeModifiers.fillMaxWidth(companion, 1.0F);
                    Alignment top = BoxAlignment.top;
                    StyleCache rowPolicy = StyleDefaults.rememberStyle(StyleTokens.toolRowStyle, top, $composer, 6);
                    int keyHash2 = $composer.getCompoundKeyHash();
                    CompositionLocalMap compositionLocalMap2 = $composer.getCurrentCompositionLocalMap();
                    Modifier modifier4 = ComposeLayout.materialize($composer, modifier3);
                    $composer.startReusableNode();
                    if ($composer.getInserting()) {
                        $composer.createNode(nodeConstructor);
                    } else {
                        $composer.useNode();
                    }
                    ComposeNodeComposable2.set(setMeasurePolicy, $composer, rowPolicy);
                    ComposeNodeComposable2.set(setLocalMap, $composer, compositionLocalMap2);
                    ComposeNodeComposable.reuse(keyHash2, $composer, setKeyHash, $composer);
                    ComposeNodeComposable2.set(setModifier, $composer, modifier4);
                    // The replace group wraps the loop, so the buttons occupy their own slot
                    // range.
                    $composer.startReplaceGroup(-468861146);
                    for (AnnotationTool it : (Iterable<AnnotationTool>) AnnotationTool.ALL) {
                        // Looks up the tool's icon and label resource in the map held by
                        // localContentColorC. MapsKt.getValue throws if a tool has no entry.
                        Pair pair = (Pair) MapsKt.getValue((Map) ImageAnnotationEditorKt.localContentColorC.getValue(), it);
                        ImageVector icon = (ImageVector) pair.getFirst();
                        int labelRes = ((Number) pair.getSecond()).intValue();
                        // Only the button whose tool equals the current one is shown checked.
                        boolean selected = tool == it;
                        // Unchecked content uses the given color at 0.8 alpha. The checked
                        // container and content colors come from the theme's primary and
                        // onPrimary.
                        long contentColor = Color3.withAlpha(0.8F, -4294967296L);
                        CompositionLocal themeKey = CompositionKeys.localTheme;
                        long checkedContainerColor = ((ThemeValues) $composer.consume(themeKey)).colors.primary;
                        long checkedContentColor = ((ThemeValues) $composer.consume(themeKey)).colors.onPrimary;
                        ColorSpace colorSpace = ColorSpaces.defaultSpace;
                        long containerColor = ColorFactory.color(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
                        long disabledContainerColor = ColorFactory.color(0.0F, 0.0F, 0.0F, 0.0F, colorSpace);
                        long disabledContentColor = Color3.withAlpha(0.38F, contentColor);
                        ColorScheme colorScheme = ((ThemeValues) $composer.consume(themeKey)).colors;
                        long localContentColor = ((Color3) $composer.consume(ContentColorLocals.LocalContentColor)).value;
                        // The fallback colors are built once and cached on the color scheme. Later
                        // buttons and recompositions reuse them while the same scheme object is in
                        // use.
                        MaterialTextLayoutScope defaults = colorScheme.cachedToolColors;
                        if (defaults == null) {
                            defaults = new MaterialTextLayoutScope(0L, localContentColor, 0L, Color3.withAlpha(0.38F, localContentColor), 0L, ColorSchemeKt.fromToken(colorScheme, 25));
                            colorScheme.cachedToolColors = defaults;
                        }
                        // 16L marks an unspecified color, which falls back to the defaults
                        long resolvedContainer = containerColor != 16L ? containerColor : defaults.containerColor;
                        long resolvedContent = contentColor != 16L ? contentColor : defaults.contentColor;
                        if (disabledContainerColor == 16L) {
                            disabledContainerColor = defaults.disabledContainerColor;
                        }
                        long resolvedDisabledContent = disabledContentColor != 16L ? disabledContentColor : defaults.disabledContentColor;
                        long resolvedCheckedContainer = checkedContainerColor != 16L ? checkedContainerColor : defaults.checkedContainerColor;
                        long resolvedCheckedContent = checkedContentColor != 16L ? checkedContentColor : defaults.checkedContentColor;
                        MaterialTextLayoutScope toolColors = new MaterialTextLayoutScope(resolvedContainer, resolvedContent, disabledContainerColor, resolvedDisabledContent, resolvedCheckedContainer, resolvedCheckedContent);
                        // The test tag is the lowercase tool name, so ERASER gives
                        // image-annotation-tool-eraser. Locale.ROOT keeps the tag the same under
                        // any device locale.
                        String string3 = it.name().toLowerCase(Locale.ROOT);
                        string3.getClass();
                        Modifier modifier5 = Modifiers.testTag(companion, "image-annotation-tool-".concat(string3));
                        // The select callback is remembered per button and rebuilt only when the
                        // onColor callback instance or the tool's ordinal changes.
                        boolean shouldRecreate = $composer.changedInstance(colorCallback) | $composer.changed(it.ordinal());
                        Object object3 = $composer.rememberedValue();
                        if (shouldRecreate || object3 == Composers.EMPTY) {
                            object3 = new ToolSelectCallback(colorCallback, it, (byte) 23);
                            $composer.updateRememberedValue(object3);
                        }
                        ComposeLayout.IconToggleButton(selected, (Function1) object3, modifier5, true, toolColors, null,
                                ComposableLambdas.rememberLambda(-1565682004, new ToolIconContent(icon, labelRes, (byte) 1), $composer),
                                $composer, 12582912);
                    }
                    $composer.endReplaceGroup();
                    // The two endNode calls close the row and then the column, in reverse order of
                    // opening.
                    $composer.endNode();
                    $composer.endNode();
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                return unit;
            }
        }
    }

    /**
     * The three callbacks are stored in order into labels, onSelect and onColor. kind is fixed at
     * 0, so invoke always takes the toolbar branch.
     */
    public AnnotationToolbarContent(AnnotationTool tool, int colorArgb, int strokeWidth, Function1 pageNumberCallback, Function1 pageCountCallback, Function1 outlinesCallback) {
        this.kind = 0;
        this.tool = tool;
        this.colorArgb = colorArgb;
        this.strokeWidth = strokeWidth;
        this.labels = pageNumberCallback;
        this.onSelect = pageCountCallback;
        this.onColor = outlinesCallback;
    }
}
