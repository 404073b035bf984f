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

    /**
     * Lists the same tools as the toolbar, filtered by showDeck, inside an alert dialog that
     * receives onDismiss.
     */
    public static final void ToolbarMenu(final int changed, final BeforeChangeListener onDismiss, final Filter activeTools, Composer composer, final boolean showDeck, final boolean expanded) {
        composer.Z(2069434586);
        int dirty = changed | (composer.g(showDeck) ? 4 : 2) | (composer.g(expanded) ? 32 : 16) | (composer.h(activeTools) ? 256 : 128) | (composer.h(onDismiss) ? 2048 : 1024);
        // 1171 is bit 0 plus the low bits of the four slots: showDeck, expanded, activeTools and
        // onDismiss.
        if (composer.P(dirty & 1, (dirty & 1171) != 1170)) {
            ArrayList<EditorTool> listVisibleTools = visibleTools(showDeck);
            // (dirty >> 9) & 14 moves onDismiss (1024/2048) into the dialog's first slot (2/4),
            // matching onDismiss as its first argument.
            AlertDialogs.show(onDismiss, UnchangedExpressionCollector.composableLambda(378670994, new MenuDismissHandler(onDismiss, (byte) 5), composer), null, null, ComparisonUtils.dialogIcon, ComparisonUtils.dialogTitle,
                    UnchangedExpressionCollector.composableLambda(-1517446483, new ToolbarMenuContent((byte) 0, activeTools, listVisibleTools, expanded), composer), null, 0L, 0L, 0L, 0L, null, composer,
                    ((dirty >> 9) & 14) | 1794096, 16268);
        } else {
            composer.S();
        }
        ScopeUpdate scopeUpdateT = composer.t();
        if (scopeUpdateT != null) {
            scopeUpdateT.block = new ToolbarMenuUpdate(changed, onDismiss, activeTools, showDeck, expanded);
        }
    }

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

    /**
     * One help row: the tool icon, then a column with the title and a muted description. The test
     * tag ends with the tool's key.
     */
    public static final void ToolHelpRow(EditorTool tool, Composer composer, int changed) {
        composer.Z(-1597072330);
        // There is a single slot, so mask 3 skips only when bit 0 is clear and the slot holds 2.
        int dirty = changed | (composer.d(tool.ordinal()) ? 4 : 2);
        if (composer.P(dirty & 1, (dirty & 3) != 2)) {
            SpacedArrangement rowSpacing = new SpacedArrangement(16.0F, new SelectorLambda((byte) 17));
            Modifier modifier = ModifierUtils.testTag(PaddingUtils.symmetricPadding(SizeUtils.fillMaxWidth, 0.0F, 8.0F, 1), "editor-tool-help-" + tool.getKey());
            RowLayoutPolicy rowPolicy = RowLayouts.rowPolicy(rowSpacing, ComposeConstants.top, composer, 6);
            int id = Long.hashCode(composer.T);
            CompositionLocalState currentCompositionLocalScope = composer.l();
            Modifier materializedModifier = ModifierUtils.materialize(composer, modifier);
            UiNode.companion.getClass();
            composer.b0();
            boolean inserting = composer.S;
            SupplierLambda nodeFactory = androidx.compose.ui.node.b.X;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.l0();
            }
            NodeUpdater setMeasurePolicy = ComposeConstants.setMeasurePolicy;
            ComposerApplier.set(setMeasurePolicy, composer, rowPolicy);
            NodeUpdater setCompositionLocals = ComposeConstants.setCompositionLocals;
            ComposerApplier.set(setCompositionLocals, composer, currentCompositionLocalScope);
            NodeUpdater setCompositeKeyHash = ComposeConstants.setCompositeKeyHash;
            ComposerApplier.set(setCompositeKeyHash, composer, Integer.valueOf(id));
            ComposerApplier.afterKeyHash(composer);
            NodeUpdater setModifier = ComposeConstants.setModifier;
            ComposerApplier.set(setModifier, composer, materializedModifier);
            ImageVector icon = tool.getIcon();
            CompositionLocalKey colorsKey = ThemeLocals.colors;
            long mutedColor = ((ThemeColors) composer.j(colorsKey)).mutedColor;
            EmptyModifier baseModifier = EmptyModifier.INSTANCE;
            IconViews.icon(icon, null, SizeUtils.size(PaddingUtils.sidePadding(baseModifier, 0.0F, 2.0F, 0.0F, 0.0F, 13), 24.0F), mutedColor, composer, 432, 0);
            ColumnLayoutPolicy columnPolicy = ColumnLayouts.columnPolicy(new SpacedArrangement(2.0F, new SelectorLambda((byte) 17)), ComposeConstants.start, composer, 6);
            int columnId = Long.hashCode(composer.T);
            CompositionLocalState columnCompositionLocalScope = composer.l();
            Modifier columnModifier = ModifierUtils.materialize(composer, baseModifier);
            composer.b0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.l0();
            }
            ComposerApplier.set(setMeasurePolicy, composer, columnPolicy);
            ComposerApplier.set(setCompositionLocals, composer, columnCompositionLocalScope);
            CommonHelpers.setKeyHash(columnId, composer, setCompositeKeyHash, composer);
            ComposerApplier.set(setModifier, composer, columnModifier);
            String title = StringResources.stringResource(tool.getTitleRes(), composer);
            CompositionLocalKey typographyKey = TextStyleLocals.typography;
            TextViews.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyles) composer.j(typographyKey)).titleStyle, composer, 0, 0, 131070);
            String description = StringResources.stringResource(tool.getDescriptionRes(), composer);
            TextStyleSpec bodyStyle = ((TextStyles) composer.j(typographyKey)).bodyStyle;
            TextViews.text(description, null, ((ThemeColors) composer.j(colorsKey)).mutedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
            // The first p(true) ends the text column and the second ends the row, in reverse order
            // of opening.
            composer.p(true);
            composer.p(true);
        } else {
            composer.S();
        }
        ScopeUpdate scopeUpdateT = composer.t();
        if (scopeUpdateT != null) {
            scopeUpdateT.block = new ToolHelpUpdate(tool, changed, (byte) 16);
        }
    }
}
