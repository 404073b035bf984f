package unnamed;

import java.util.ArrayList;

import org.zalsarel.mobile.EditorTool;
import org.zalsarel.mobile.EditorToolGroup;
import org.zalsarel.mobile.R;

/**
 * Toolbar composables for the note editor. Each packs per-parameter bit slots into an int, three
 * bits per parameter above bit 0, and hands the caller's original changed value to its restart
 * block.
 */
public abstract class EditorToolbarKt {
    public static final DefaultValueProvider2 toolbarIconShape = kotlin.a.a(new SupplierLambda((byte) 10));

    public static final void ToolbarHint(final BeforeChangeListener onEnableToolbar, final BeforeChangeListener onOpenTextCursorBar, Composer composer, final int changed) {
        composer.Z(1528803967);
        // changed is OR'd in unconditionally. The slots are onEnableToolbar 2/4 and
        // onOpenTextCursorBar 16/32, checked by mask 19.
        int dirty = (composer.h(onEnableToolbar) ? 4 : 2) | changed | (composer.h(onOpenTextCursorBar) ? 32 : 16);
        if (composer.P(dirty & 1, (dirty & 19) != 18)) {
            CompositionLocalKey colorsKey = ThemeLocals.colors;
            long containerColor = ((ThemeColors) composer.j(colorsKey)).containerColor;
            long contentColor = ((ThemeColors) composer.j(colorsKey)).contentColor;
            CornerShape shape = ((ShapeScheme) composer.j(ShapeLocals.shapes)).smallShape;
            // Colors and shape are read from theme locals, so the hint follows the current theme.
            ShapeConfig.surface(ModifierUtils.testTag(PaddingUtils.padding(SizeUtils.fillMaxWidth, 8.0F, 4.0F), "editor-toolbar-hint"), shape, containerColor, contentColor, 0.0F,
                    UnchangedExpressionCollector.composableLambda(-995658214, new ToolbarHintContent(onEnableToolbar, onOpenTextCursorBar), composer), composer, 12582918, 112);
        } else {
            composer.S();
        }
        ScopeUpdate scopeUpdateT = composer.t();
        if (scopeUpdateT != null) {
            scopeUpdateT.block = new ToolbarHintContent(onEnableToolbar, onOpenTextCursorBar, changed);
        }
    }
}
