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
     * canUndo only decides, through visibleTools, whether DECK tools are listed, and canRedo
     * becomes every item's expanded flag. Tools follow EditorTool.entries order, then a divider
     * and the help item, so an empty list still shows those two.
     */
    public static final void EditorToolbar(final boolean canUndo, final boolean canRedo, final Filter activeTools, final Filter onToolAction, final Filter onHeadingSelect, final BeforeChangeListener onHelp, Composer composer, final int changed) {
        composer.Z(-1234374485);
        // Slots are canUndo 2/4, canRedo 16/32, activeTools 128/256, onToolAction 1024/2048 and
        // onHelp 65536/131072; onHeadingSelect gets none.
        int dirty = changed | (composer.g(canUndo) ? 4 : 2) | (composer.g(canRedo) ? 32 : 16) | (composer.h(activeTools) ? 256 : 128) | (composer.h(onToolAction) ? 2048 : 1024)
                | (composer.h(onHelp) ? 131072 : 65536);
        // 74899 picks bit 0 and the low bit of each of those five slots. 74898 is the value when
        // bit 0 is clear and every slot holds its lower value, the only case that takes the else
        // branch.
        if (composer.P(dirty & 1, (dirty & 74899) != 74898)) {
            ArrayList<EditorTool> listVisibleTools = visibleTools(canUndo);
            AlignmentKey alignmentKey = ComposeConstants.centerVertically;
            // The row scrolls sideways, so any number of tools fits without wrapping.
            Modifier modifier = ModifierUtils.testTag(ScrollModifiers.horizontalScroll(SizeUtils.fillMaxWidth, ScrollModifiers.rememberScrollState(composer), false), "format-toolbar");
            RowLayoutPolicy measurePolicy = RowLayouts.rowPolicy(Arrangements.start, alignmentKey, composer, 48);
            int id = Long.hashCode(composer.T);
            CompositionLocalState currentCompositionLocalScope = composer.l();
            Modifier materializedModifier = ModifierUtils.materialize(composer, modifier);
            UiNode.companion.getClass();
            composer.b0();
            if (composer.S) {
                composer.k(androidx.compose.ui.node.b.X);
            } else {
                composer.l0();
            }
            ComposerApplier.set(ComposeConstants.setMeasurePolicy, composer, measurePolicy);
            ComposerApplier.set(ComposeConstants.setCompositionLocals, composer, currentCompositionLocalScope);
            ComposerApplier.set(ComposeConstants.setCompositeKeyHash, composer, Integer.valueOf(id));
            ComposerApplier.afterKeyHash(composer);
            ComposerApplier.set(ComposeConstants.setModifier, composer, materializedModifier);
            composer.Y(-2031610712);
            int index = 0;
            for (Object obj : listVisibleTools) {
                int nextIndex = index + 1;
                // The index only turns negative after more than Integer.MAX_VALUE elements.
                if (index < 0) {
                    UnchangedExpressionCollector.throwIndexOverflow();
                    throw null;
                }
                EditorTool editorTool = (EditorTool) obj;
                // a divider separates neighbouring tools of different groups
                if (index > 0) {
                    // Only the immediate predecessor is compared, so a group split across entries
                    // order gets a divider each time it resumes.
                    EditorTool previousTool = (EditorTool) listVisibleTools.get(index - 1);
                    if (previousTool.getGroup() != editorTool.getGroup()) {
                        composer.Y(-3837888);
                        // (dirty >> 3) & 14 moves canRedo's slot into ToolbarDivider's first slot:
                        // 16 becomes 2 and 32 becomes 4.
                        ToolbarDivider(canRedo, composer, (dirty >> 3) & 14);
                    } else {
                        composer.Y(-118944735);
                    }
                } else {
                    composer.Y(-118944735);
                }
                // Each branch above calls Y once with its own key, and this single p(false) closes
                // whichever ran, so any new branch needs its own Y call too.
                composer.p(false);
                EditorTool headingTool = EditorTool.HEADING;
                EmptyMarker empty = ComposableDefaults.EMPTY;
                if (editorTool == headingTool) {
                    composer.Y(-118892283);
                    boolean isActive = (Boolean) activeTools.invoke(editorTool);
                    // True when onToolAction's slot (bits 10 to 12) reads 2048 or the ordinal
                    // check is true. The remembered EditorToolAction is then rebuilt, so it never
                    // holds an old callback or tool.
                    boolean invalid = (dirty & 7168) == 2048 | composer.d(editorTool.ordinal());
                    Object action = composer.M();
                    if (invalid || action == empty) {
                        action = new EditorToolAction(onToolAction, editorTool, (byte) 0);
                        composer.i0(action);
                    }
                    // (dirty >> 3) & 7182 puts canRedo into the menu's expanded slot (16 to 2, 32
                    // to 4) and dirty bits 13 to 15 into its onSelect slot. The activeTools,
                    // onToolAction and onHelp bits are masked away.
                    HeadingLevelMenu((dirty >> 3) & 7182, (BeforeChangeListener) action, onHeadingSelect, composer, canRedo, isActive);
                    composer.p(false);
                } else {
                    composer.Y(-118631325);
                    ImageVector icon = editorTool.getIcon();
                    String title = StringResources.stringResource(editorTool.getTitleRes(), composer);
                    String label = StringResources.stringResource(editorTool.getLabelRes(), composer);
                    boolean isActive = (Boolean) activeTools.invoke(editorTool);
                    String key = editorTool.getKey();
                    boolean invalid = (dirty & 7168) == 2048 | composer.d(editorTool.ordinal());
                    Object action = composer.M();
                    if (invalid || action == empty) {
                        action = new EditorToolAction(onToolAction, editorTool, (byte) 1);
                        composer.i0(action);
                    }
                    // (dirty << 6) & 7168 moves canRedo into ToolbarItem's expanded slot, so 16
                    // becomes 1024 and 32 becomes 2048. Defaults 384 set both long-click default
                    // bits, so plain tools have no long-click action and are wrapped in a tooltip.
                    ToolbarItem(icon, title, label, canRedo, isActive, key, (BeforeChangeListener) action, null, null, composer, (dirty << 6) & 7168, 384);
                    composer.p(false);
                }
                index = nextIndex;
            }
            composer.p(false);
            // The help item always follows a divider, even when no tool is visible.
            ToolbarDivider(canRedo, composer, (dirty >> 3) & 14);
            // 221184 is 24576 | 196608 and marks the enabled and key slots as known, since both
            // are constants here. dirty << 3 moves onHelp (65536/131072) into the onClick slot
            // (524288/1048576).
            ToolbarItem(NoteIcons.helpIcon(), StringResources.stringResource(R.string.toolbar_help_title, composer), StringResources.stringResource(R.string.toolbar_label_help, composer), canRedo, true,
                    "editor-toolbar-help", onHelp, null, null, composer, ((dirty << 6) & 7168) | 221184 | (3670016 & (dirty << 3)), 384);
            composer.p(true);
        } else {
            composer.S();
        }
        ScopeUpdate scopeUpdateT = composer.t();
        if (scopeUpdateT != null) {
            // The restart block gets changed, not dirty.
            scopeUpdateT.block = new EditorToolbarUpdate(canUndo, canRedo, activeTools, onToolAction, onHeadingSelect, onHelp, changed);
        }
    }

    /**
     * One toolbar button. Without a long-click action it is a plain clickable inside a tooltip
     * showing title. With one it uses a combined click, draws BorderColorFactory behind the icon
     * and gets no tooltip. Defaults bit 128 drops onLongClick and bit 256 drops longClickLabel.
     */
    public static final void ToolbarItem(final ImageVector icon, final String title, final String label, final boolean expanded, final boolean enabled, final String key, final BeforeChangeListener onClick, final BeforeChangeListener onLongClick, final String longClickLabel, Composer composer, final int changed, final int defaults) {
        composer.Z(-1851388252);
        // A slot is computed only when the caller left it zero; nonzero slots are taken as given.
        int dirty = (changed & 6) == 0 ? (composer.f(icon) ? 4 : 2) | changed : changed;
        if ((changed & 48) == 0) {
            dirty |= composer.f(title) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.f(label) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.g(expanded) ? 2048 : 1024;
        }
        if ((24576 & changed) == 0) {
            dirty |= composer.g(enabled) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composer.f(key) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composer.h(onClick) ? 1048576 : 524288;
        }
        int longClickDefault = defaults & 128;
        if (longClickDefault != 0) {
            // A defaulted parameter fills its slot with both bits (12582912 is 0xC00000), which
            // the skip test below reads as unchanged.
            dirty |= 12582912;
        } else if ((12582912 & changed) == 0) {
            dirty |= composer.h(onLongClick) ? 8388608 : 4194304;
        }
        int longClickLabelDefault = defaults & 256;
        if (longClickLabelDefault != 0) {
            dirty |= 100663296;
        } else if ((100663296 & changed) == 0) {
            dirty |= composer.f(longClickLabel) ? 67108864 : 33554432;
        }
        BeforeChangeListener longClickAction;
        String longClickText;
        // 38347923 is bit 0 plus the low bit of all nine slots. The else branch needs bit 0 clear
        // and each slot at its lower value or defaulted.
        if (composer.P(dirty & 1, (dirty & 38347923) != 38347922)) {
            longClickText = null;
            if (longClickDefault != 0) {
                longClickAction = null;
            } else {
                longClickAction = onLongClick;
            }
            if (longClickLabelDefault == 0) {
                longClickText = longClickLabel;
            }
            long color = ((Color2) composer.j(Constants.contentColor)).value;
            if (!enabled) {
                // Disabled items draw the content color at 38% alpha.
                color = Color2.withAlpha(0.38F, color);
            }
            EmptyModifier baseModifier = EmptyModifier.INSTANCE;
            Modifier iconModifier;
            if (longClickAction == null) {
                composer.Y(1263037126);
                composer.p(false);
                iconModifier = baseModifier;
            } else {
                composer.Y(1263079348);
                boolean colorChanged = composer.e(color);
                Object objM = composer.M();
                // The drawBehind lambda captures color, so it is rebuilt when the color check is
                // true.
                if (colorChanged || objM == ComposableDefaults.EMPTY) {
                    objM = new BorderColorFactory(color, (byte) 3);
                    composer.i0(objM);
                }
                iconModifier = PaddingUtils.drawBehind(baseModifier, (Filter) objM);
                composer.p(false);
            }
            Modifier clickModifier;
            if (longClickAction == null) {
                clickModifier = ModifierUtils.clickable(baseModifier, enabled, null, new DefaultLambda(0), onClick, 10);
            } else {
                clickModifier = ModifierUtils.combinedClickable(baseModifier, enabled, new DefaultLambda(0), longClickText, longClickAction, onClick, 226);
            }
            androidx.compose.runtime.internal.a content = UnchangedExpressionCollector.composableLambda(-1738140528,
                    new ToolbarItemContent(expanded, clickModifier, title, key, longClickAction, onClick, enabled, icon, iconModifier, color, label), composer);
            if (longClickAction == null) {
                composer.Y(-1067554820);
                // (dirty >> 3) & 14 moves title's slot (16/32) into the first slot of withTooltip
                // (2/4).
                ComposerApplier.withTooltip(title, true, content, composer, ((dirty >> 3) & 14) | 432);
            } else {
                composer.Y(-1067552884);
                content.g(composer, 6);
            }
            composer.p(false);
        } else {
            composer.S();
            // On skip the raw arguments go to the restart block with the same defaults, so a later
            // rerun applies the defaults again.
            longClickText = longClickLabel;
            longClickAction = onLongClick;
        }
        ScopeUpdate scopeUpdateT = composer.t();
        if (scopeUpdateT != null) {
            scopeUpdateT.block = new ToolbarItemUpdate(icon, title, label, expanded, enabled, key, onClick, longClickAction, longClickText, changed, defaults);
        }
    }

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
     * The heading tool. A tap calls onClick, a long click opens a dropdown of heading levels, and
     * the dropdown content receives onSelect and menuOpen.
     */
    public static final void HeadingLevelMenu(final int changed, final BeforeChangeListener onClick, final Filter onSelect, Composer composer, final boolean expanded, final boolean active) {
        composer.Z(-600526001);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(expanded) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.g(active) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.h(onClick) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.h(onSelect) ? 2048 : 1024;
        }
        if (composer.P(dirty & 1, (dirty & 1171) != 1170)) {
            Object objM = composer.M();
            EmptyMarker empty = ComposableDefaults.EMPTY;
            // Created only when the slot reads EMPTY, so the menu starts closed.
            if (objM == empty) {
                objM = AccountIcons.mutableStateOf(Boolean.FALSE);
                composer.i0(objM);
            }
            MutableState menuOpen = (MutableState) objM;
            boolean isMenuOpen = (Boolean) menuOpen.getValue();
            Object closeOnBack = composer.M();
            if (closeOnBack == empty) {
                // The three MenuStateLambda objects (kinds 20, 21, 22) capture only menuOpen,
                // which is never replaced once stored, so each is built once.
                closeOnBack = new MenuStateLambda(menuOpen, (byte) 20);
                composer.i0(closeOnBack);
            }
            MenuIcons.backHandler(isMenuOpen, (BeforeChangeListener) closeOnBack, composer, 48);
            BoxLayoutPolicy measurePolicy = BoxLayouts.boxPolicy(ComposeConstants.topStart, false);
            int id = Long.hashCode(composer.T);
            CompositionLocalState currentCompositionLocalScope = composer.l();
            EmptyModifier baseModifier = EmptyModifier.INSTANCE;
            Modifier materializedModifier = ModifierUtils.materialize(composer, baseModifier);
            UiNode.companion.getClass();
            composer.b0();
            if (composer.S) {
                composer.k(androidx.compose.ui.node.b.X);
            } else {
                composer.l0();
            }
            ComposerApplier.set(ComposeConstants.setMeasurePolicy, composer, measurePolicy);
            ComposerApplier.set(ComposeConstants.setCompositionLocals, composer, currentCompositionLocalScope);
            ComposerApplier.set(ComposeConstants.setCompositeKeyHash, composer, Integer.valueOf(id));
            ComposerApplier.afterKeyHash(composer);
            ComposerApplier.set(ComposeConstants.setModifier, composer, materializedModifier);
            EditorTool editorTool = EditorTool.HEADING;
            ImageVector icon = editorTool.getIcon();
            String title = StringResources.stringResource(editorTool.getTitleRes(), composer);
            String label = StringResources.stringResource(editorTool.getLabelRes(), composer);
            String key = editorTool.getKey();
            Object openMenuAction = composer.M();
            if (openMenuAction == empty) {
                openMenuAction = new MenuStateLambda(menuOpen, (byte) 21);
                composer.i0(openMenuAction);
            }
            BeforeChangeListener openMenu = (BeforeChangeListener) openMenuAction;
            String chooseLevel = StringResources.stringResource(R.string.heading_choose_level, composer);
            // shifted moves expanded (2/4) to 1024/2048 and active (16/32) to 8192/16384, and
            // dirty << 12 moves onClick (128/256) into the onClick slot. 12779526 marks the icon,
            // key and onLongClick slots as known, leaving title, label and longClickLabel for
            // ToolbarItem to compare. Defaults 0 keeps the long-click action.
            int shifted = dirty << 9;
            // a long click on the heading tool opens the level menu
            ToolbarItem(icon, title, label, expanded, active, key, onClick, openMenu, chooseLevel, composer, (shifted & 7168) | 12779526 | (shifted & 57344) | ((dirty << 12) & 3670016), 0);
            boolean isMenuShown = (Boolean) menuOpen.getValue();
            DialogWindowFlags dialogWindowFlags = new DialogWindowFlags(30, false);
            Modifier menuModifier = ModifierUtils.testTag(baseModifier, "heading-level-menu");
            Object dismissAction = composer.M();
            if (dismissAction == empty) {
                dismissAction = new MenuStateLambda(menuOpen, (byte) 22);
                composer.i0(dismissAction);
            }
            DropdownMenu.show(isMenuShown, (BeforeChangeListener) dismissAction, menuModifier, 0L, null, dialogWindowFlags, null, 0L, 0.0F,
                    UnchangedExpressionCollector.composableLambda(-548183238, new ComposeContentLambda5(onSelect, menuOpen, (byte) 5), composer), composer, 197040, 2008);
            composer.p(true);
        } else {
            composer.S();
        }
        ScopeUpdate scopeUpdateT = composer.t();
        if (scopeUpdateT != null) {
            scopeUpdateT.block = new HeadingLevelMenuUpdate(changed, onClick, onSelect, expanded, active);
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

    public static final void ToolbarDivider(boolean expanded, Composer composer, int changed) {
        composer.Z(574634627);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(expanded) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer.P(dirty & 1, (dirty & 3) != 2)) {
            // Height follows expanded: 32 when true, 24 otherwise.
            ComparisonUtils.verticalDivider(SizeUtils.height(PaddingUtils.symmetricPadding(EmptyModifier.INSTANCE, 4.0F, 0.0F, 2), expanded ? 32.0F : 24.0F), 0.0F,
                    ((ThemeColors) composer.j(ThemeLocals.colors)).dividerColor, composer, 0);
        } else {
            composer.S();
        }
        ScopeUpdate scopeUpdateT = composer.t();
        if (scopeUpdateT != null) {
            scopeUpdateT.block = new ToolbarDividerUpdate(changed, expanded);
        }
    }

    /**
     * Returns a new list in EditorTool.entries order; with showDeck true it holds every entry.
     */
    public static final ArrayList<EditorTool> visibleTools(boolean showDeck) {
        ToolIterable toolIterable = EditorTool.entries;
        ArrayList<EditorTool> list = new ArrayList<>();
        ToolCollection toolCollection = (ToolCollection) toolIterable;
        toolCollection.getClass();
        ToolIterator iterator = new ToolIterator(toolCollection, (byte) 0);
        while (iterator.hasNext()) {
            EditorTool tool = (EditorTool) iterator.next();
            // deck tools are only listed when requested
            if (!showDeck && tool.getGroup() == EditorToolGroup.DECK) {
                continue;
            }
            list.add(tool);
        }
        return list;
    }
}
