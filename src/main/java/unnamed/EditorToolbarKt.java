/*
 * Builds the editor's formatting toolbar and its related pieces with Jetpack Compose.
 * EditorToolbar takes the tools returned by visibleTools and lays them out in a horizontally
 * scrolling row. It puts a ToolbarDivider wherever the group changes, sends the heading tool to
 * HeadingLevelMenu and every other tool to ToolbarItem, and ends with a help item.
 * HeadingLevelMenu reuses ToolbarItem, giving it a long-click action that opens a dropdown driven
 * by a remembered Boolean state. ToolbarMenu shows the same filtered list inside an alert dialog,
 * ToolHelpRow lays out one tool's icon, title and description, and ToolbarHint draws a themed
 * surface. Each composable computes change bits, then runs or skips its body, then registers
 * itself for recomposition with the same arguments.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.HelpOutlineKt;
import androidx.compose.material3.DividerDefaults;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.window.PopupProperties;
import kotlin.collections.CollectionsKt;

import androidx.compose.material3.Shapes;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.graphics.Shape;

import org.zalsarel.mobile.EditorTool;
import org.zalsarel.mobile.EditorToolGroup;
import org.zalsarel.mobile.R;

public abstract class EditorToolbarKt {
    /**
     * canUndo is passed to visibleTools and so decides whether DECK tools appear, and canRedo is
     * forwarded as the expanded flag of every divider and item. activeTools maps a tool to its
     * Boolean highlighted state, and onToolAction is wrapped together with each tool in a
     * remembered ToolSelectLambda. onHeadingSelect goes to the heading menu, and onHelp is the
     * click of the trailing help item.
     */
    public static final void EditorToolbar(final boolean canUndo, final boolean canRedo, final Function1 activeTools, final Function1 onToolAction, final Function1 onHeadingSelect, final Function0 onHelp, Composer composer, final int changed) {
        composer.startRestartGroup(-1234374485);
        // Each compared argument adds one bit of a pair: the higher bit when composer.changed or
        // changedInstance reports a difference from the last composition, the lower one otherwise.
        // For example, canUndo adds 4 when it changed and 2 when it did not.
        int dirty = changed | (composer.changed(canUndo) ? 4 : 2) | (composer.changed(canRedo) ? 32 : 16) | (composer.changedInstance(activeTools) ? 256 : 128) | (composer.changedInstance(onToolAction) ? 2048 : 1024)
                | (composer.changedInstance(onHelp) ? 131072 : 65536);
        // The body runs when the masked bits differ from the fixed pattern or when the composer is
        // not skipping; otherwise skipToGroupEnd keeps the previous output.
        if (((dirty & 74899) != 74898 || !composer.getSkipping())) {
            // The list is rebuilt on each run of the body, and the divider check below relies on
            // its order.
            ArrayList<EditorTool> listVisibleTools = visibleTools(canUndo);
            Alignment.Vertical alignmentKey = Alignment.Companion.getCenterVertically();
            // The row fills the width, scrolls horizontally from a remembered state that starts at
            // offset 0, and carries the tag format-toolbar for UI tests.
            Modifier modifier = TestTagKt.testTag(ScrollKt.horizontalScroll(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), "format-toolbar");
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignmentKey, composer, 48);
            // The steps up to the loop emit the row's layout node: startReusableNode, then a new
            // node on first insertion or the existing one reused, then the measure policy,
            // composition locals, key hash and modifier. The endNode after the help item must
            // close it, after all children.
            int id = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, currentCompositionLocalScope);
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(id));
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetModifier(), composer, materializedModifier);
            // The per-tool children sit in one group of their own, so their slots are kept apart
            // from the trailing divider and the help item.
            composer.startReplaceGroup(-2031610712);
            int index = 0;
            for (Object obj : listVisibleTools) {
                int nextIndex = index + 1;
                // The counter only goes negative if it wrapped past Integer.MAX_VALUE, and that
                // case throws instead of continuing.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                EditorTool editorTool = (EditorTool) obj;
                // a divider separates neighbouring tools of different groups
                if (index > 0) {
                    EditorTool previousTool = (EditorTool) listVisibleTools.get(index - 1);
                    // Index 0 has no predecessor and never gets a divider. Example: tools in
                    // groups A, A, B produce exactly one divider, placed before the third tool.
                    if (previousTool.getGroup() != editorTool.getGroup()) {
                        // Each branch opens a group with its own key, so the optional divider has
                        // its own slot and adding or removing it does not shift the tool that
                        // follows.
                        composer.startReplaceGroup(-3837888);
                        ToolbarDivider(canRedo, composer, (dirty >> 3) & 14);
                    } else {
                        composer.startReplaceGroup(-118944735);
                    }
                } else {
                    // The first tool uses the same key as the no-divider branch above.
                    composer.startReplaceGroup(-118944735);
                }
                composer.endReplaceGroup();
                EditorTool headingTool = EditorTool.HEADING;
                Object empty = Composer.Companion.getEmpty();
                // Only HEADING gets the dropdown-backed item.
                if (editorTool == headingTool) {
                    composer.startReplaceGroup(-118892283);
                    // activeTools is asked on each run, so the highlight always reflects what it
                    // currently returns.
                    boolean isActive = (Boolean) activeTools.invoke(editorTool);
                    // The action is rebuilt when the onToolAction pair in dirty reads as changed
                    // (masked 7168 equal to 2048) or when the tool ordinal differs from the
                    // remembered one. Otherwise the same instance is reused. The non-short-circuit
                    // | makes composer.changed run every time, which keeps its recorded slot in a
                    // fixed position.
                    boolean invalid = (dirty & 7168) == 2048 | composer.changed(editorTool.ordinal());
                    Object action = composer.rememberedValue();
                    if (invalid || action == empty) {
                        action = new ToolSelectLambda(onToolAction, editorTool, (byte) 0);
                        composer.updateRememberedValue(action);
                    }
                    // canRedo becomes expanded and isActive becomes active, and the remembered
                    // action serves as the heading item's ordinary click.
                    HeadingLevelMenu((dirty >> 3) & 7182, (Function0) action, onHeadingSelect, composer, canRedo, isActive);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-118631325);
                    ImageVector icon = editorTool.getIcon();
                    String title = StringResources.stringResource(editorTool.getTitleRes(), composer);
                    String label = StringResources.stringResource(editorTool.getLabelRes(), composer);
                    boolean isActive = (Boolean) activeTools.invoke(editorTool);
                    String key = editorTool.getKey();
                    boolean invalid = (dirty & 7168) == 2048 | composer.changed(editorTool.ordinal());
                    Object action = composer.rememberedValue();
                    if (invalid || action == empty) {
                        action = new ToolSelectLambda(onToolAction, editorTool, (byte) 1);
                        composer.updateRememberedValue(action);
                    }
                    // Defaults 384 is 128 plus 256, so onLongClick and longClickLabel both fall
                    // back to null and the item takes the tooltip path in ToolbarItem.
                    ToolbarItem(icon, title, label, canRedo, isActive, key, (Function0) action, null, null, composer, (dirty << 6) & 7168, 384);
                    composer.endReplaceGroup();
                }
                index = nextIndex;
            }
            composer.endReplaceGroup();
            // One divider always separates the tool list from the help item.
            ToolbarDivider(canRedo, composer, (dirty >> 3) & 14);
            // The help item is always enabled and calls onHelp directly; its defaults of 384 leave
            // it without a long-click action.
            ToolbarItem(HelpOutlineKt.getHelpOutline(Icons.AutoMirrored.Filled.INSTANCE), StringResources.stringResource(R.string.toolbar_help_title, composer), StringResources.stringResource(R.string.toolbar_label_help, composer), canRedo, true,
                    "editor-toolbar-help", onHelp, null, null, composer, ((dirty << 6) & 7168) | 221184 | (3670016 & (dirty << 3)), 384);
            // Closes the row node opened before the loop.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns a scope when this composition can be invalidated.
        // EditorToolbarUpdate then re-invokes the composable with the original arguments and the
        // caller's changed flags, not the computed dirty bits.
        ScopeUpdateScope scopeUpdateT = composer.endRestartGroup();
        if (scopeUpdateT != null) {
            scopeUpdateT.updateScope(new EditorToolbarUpdate(canUndo, canRedo, activeTools, onToolAction, onHeadingSelect, onHelp, changed));
        }
    }

    /**
     * Draws one toolbar button. When enabled is false the content color is dimmed, and enabled is
     * also passed to the click modifier. With a long-click action the button uses
     * combinedClickable and a drawBehind background on the icon, with no tooltip. Without one it
     * uses clickable and is wrapped in a tooltip showing title. Bits 128 and 256 of defaults make
     * onLongClick and longClickLabel count as absent, whatever the caller passed.
     */
    public static final void ToolbarItem(final ImageVector icon, final String title, final String label, final boolean expanded, final boolean enabled, final String key, final Function0 onClick, final Function0 onLongClick, final String longClickLabel, Composer composer, final int changed, final int defaults) {
        composer.startRestartGroup(-1851388252);
        // A parameter whose bit pair is already set in changed keeps the caller's flags; only
        // unset pairs are compared here.
        int dirty = (changed & 6) == 0 ? (composer.changed(icon) ? 4 : 2) | changed : changed;
        if ((changed & 48) == 0) {
            dirty |= composer.changed(title) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(label) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changed(expanded) ? 2048 : 1024;
        }
        if ((24576 & changed) == 0) {
            dirty |= composer.changed(enabled) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composer.changed(key) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composer.changedInstance(onClick) ? 1048576 : 524288;
        }
        int longClickDefault = defaults & 128;
        // A defaulted argument sets both bits of its pair without asking the composer.
        if (longClickDefault != 0) {
            dirty |= 12582912;
        } else if ((12582912 & changed) == 0) {
            dirty |= composer.changedInstance(onLongClick) ? 8388608 : 4194304;
        }
        int longClickLabelDefault = defaults & 256;
        if (longClickLabelDefault != 0) {
            dirty |= 100663296;
        } else if ((100663296 & changed) == 0) {
            dirty |= composer.changed(longClickLabel) ? 67108864 : 33554432;
        }
        Function0 longClickAction;
        String longClickText;
        if (((dirty & 38347923) != 38347922 || !composer.getSkipping())) {
            // Resolves the defaulted arguments: a default bit forces null, otherwise the caller's
            // value is used.
            longClickText = null;
            if (longClickDefault != 0) {
                longClickAction = null;
            } else {
                longClickAction = onLongClick;
            }
            if (longClickLabelDefault == 0) {
                longClickText = longClickLabel;
            }
            long color = AccountScreenSlots.contentColor(composer);
            // Example: with enabled false, the color from AccountScreenSlots.contentColor is
            // passed through withAlpha with 0.38, so the button is drawn at reduced opacity.
            if (!enabled) {
                color = Color2.withAlpha(0.38F, color);
            }
            Modifier baseModifier = Modifier.Companion;
            Modifier iconModifier;
            if (longClickAction == null) {
                // The empty group keeps the slot layout parallel to the other branch, which
                // remembers a value.
                composer.startReplaceGroup(1263037126);
                composer.endReplaceGroup();
                iconModifier = baseModifier;
            } else {
                composer.startReplaceGroup(1263079348);
                // The BorderColorFactory is rebuilt only when the resolved color changes, so
                // switching enabled produces a new draw lambda while an unchanged color reuses the
                // old one.
                boolean colorChanged = composer.changed(color);
                Object objM = composer.rememberedValue();
                if (colorChanged || objM == Composer.Companion.getEmpty()) {
                    objM = new BorderColorFactory(color, (byte) 3);
                    composer.updateRememberedValue(objM);
                }
                iconModifier = PaddingUtils.drawBehind(baseModifier, (Function1) objM);
                composer.endReplaceGroup();
            }
            Modifier clickModifier;
            // Without a long click the modifier reacts only to taps. With one, combinedClickable
            // also receives longClickText and longClickAction alongside onClick.
            if (longClickAction == null) {
                clickModifier = ModifierUtils.clickable(baseModifier, enabled, null, new DefaultLambda(0), onClick, 10);
            } else {
                clickModifier = ModifierUtils.combinedClickable(baseModifier, enabled, new DefaultLambda(0), longClickText, longClickAction, onClick, 226);
            }
            // The content lambda captures every value the button renders, including both modifiers
            // and the resolved color.
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-1738140528, true,
                    new ToolbarItemContent(expanded, clickModifier, title, key, longClickAction, onClick, enabled, icon, iconModifier, color, label), composer, 54);
            // Only items without a long-click action get a tooltip carrying title; items with one
            // compose the content directly.
            if (longClickAction == null) {
                composer.startReplaceGroup(-1067554820);
                ComposerApplier.withTooltip(title, true, content, composer, ((dirty >> 3) & 14) | 432);
            } else {
                composer.startReplaceGroup(-1067552884);
                content.invoke(composer, 6);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
            // When the body is skipped, the raw arguments stand in for the resolved ones so the
            // restart scope still has values to replay.
            longClickText = longClickLabel;
            longClickAction = onLongClick;
        }
        ScopeUpdateScope scopeUpdateT = composer.endRestartGroup();
        if (scopeUpdateT != null) {
            // The restart lambda receives the resolved long-click values together with the
            // original defaults bits.
            scopeUpdateT.updateScope(new ToolbarItemUpdate(icon, title, label, expanded, enabled, key, onClick, longClickAction, longClickText, changed, defaults));
        }
    }

    /**
     * Shows the heading tool as a ToolbarItem plus a dropdown. A Boolean MutableState, remembered
     * once and starting false, is shared by the back handler, the long-click action, the dismiss
     * action and the menu content, and the dropdown is shown while it holds true.
     */
    public static final void HeadingLevelMenu(final int changed, final Function0 onClick, final Function1 onSelect, Composer composer, final boolean expanded, final boolean active) {
        composer.startRestartGroup(-600526001);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(expanded) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(active) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(onSelect) ? 2048 : 1024;
        }
        if (((dirty & 1171) != 1170 || !composer.getSkipping())) {
            // Remembered slots are matched by position, so these rememberedValue calls must keep
            // the same order in every composition. Moving or inserting one would hand a slot
            // another call's value.
            Object objM = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The state is created only on first composition; later runs find it and keep its
            // current value.
            if (objM == empty) {
                objM = AccountIcons.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(objM);
            }
            MutableState menuOpen = (MutableState) objM;
            boolean isMenuOpen = (Boolean) menuOpen.getValue();
            Object closeOnBack = composer.rememberedValue();
            // Each callback is compared only against the empty marker, so it is built once and
            // reused. This works because each one reaches the state through menuOpen, which is
            // never replaced.
            if (closeOnBack == empty) {
                closeOnBack = new MenuStateLambda(menuOpen, (byte) 20);
                composer.updateRememberedValue(closeOnBack);
            }
            // The back handler receives whether the menu is open now, along with the remembered
            // callback.
            MenuIcons.backHandler(isMenuOpen, (Function0) closeOnBack, composer, 48);
            // A Box node with top-start alignment holds both the button and the dropdown as
            // children of one layout node.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int id = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
            Modifier baseModifier = Modifier.Companion;
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, baseModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, currentCompositionLocalScope);
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(id));
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetModifier(), composer, materializedModifier);
            // The heading tool's icon, strings and key are read from EditorTool.HEADING here
            // instead of being passed in.
            EditorTool editorTool = EditorTool.HEADING;
            ImageVector icon = editorTool.getIcon();
            String title = StringResources.stringResource(editorTool.getTitleRes(), composer);
            String label = StringResources.stringResource(editorTool.getLabelRes(), composer);
            String key = editorTool.getKey();
            Object openMenuAction = composer.rememberedValue();
            if (openMenuAction == empty) {
                openMenuAction = new MenuStateLambda(menuOpen, (byte) 21);
                composer.updateRememberedValue(openMenuAction);
            }
            Function0 openMenu = (Function0) openMenuAction;
            String chooseLevel = StringResources.stringResource(R.string.heading_choose_level, composer);
            int shifted = dirty << 9;
            // a long click on the heading tool opens the level menu
            ToolbarItem(icon, title, label, expanded, active, key, onClick, openMenu, chooseLevel, composer, (shifted & 7168) | 12779526 | (shifted & 57344) | ((dirty << 12) & 3670016), 0);
            // The dropdown is shown while menuOpen holds true.
            boolean isMenuShown = (Boolean) menuOpen.getValue();
            PopupProperties dialogWindowFlags = new PopupProperties(true, true, true, true);
            Modifier menuModifier = ModifierUtils.testTag(baseModifier, "heading-level-menu");
            Object dismissAction = composer.rememberedValue();
            if (dismissAction == empty) {
                dismissAction = new MenuStateLambda(menuOpen, (byte) 22);
                composer.updateRememberedValue(dismissAction);
            }
            // The menu content receives onSelect and menuOpen, and the heading-level-menu tag lets
            // UI tests find the menu.
            DropdownMenu.show(isMenuShown, (Function0) dismissAction, menuModifier, 0L, null, dialogWindowFlags, null, 0L, 0.0F,
                    ComposableLambdaKt.rememberComposableLambda(-548183238, true, new HeadingLevelMenuContent(onSelect, menuOpen, (byte) 5), composer, 54), composer, 197040, 2008);
            // Closes the Box node.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateT = composer.endRestartGroup();
        if (scopeUpdateT != null) {
            scopeUpdateT.updateScope(new HeadingLevelMenuUpdate(changed, onClick, onSelect, expanded, active));
        }
    }

    /**
     * Draws a vertical divider with symmetric padding of 4 and 0 in the theme's divider color;
     * expanded makes it 32 tall instead of 24.
     */
    public static final void ToolbarDivider(boolean expanded, Composer composer, int changed) {
        composer.startRestartGroup(574634627);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(expanded) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (((dirty & 3) != 2 || !composer.getSkipping())) {
            ComparisonUtils.verticalDivider(SizeUtils.height(PaddingUtils.symmetricPadding(Modifier.Companion, 4.0F, 0.0F, 2), expanded ? 32.0F : 24.0F), 0.0F,
                    DividerDefaults.INSTANCE.getColor(composer, 6), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateT = composer.endRestartGroup();
        if (scopeUpdateT != null) {
            scopeUpdateT.updateScope(new ToolbarDividerUpdate(changed, expanded));
        }
    }

    /**
     * Returns a new list of EditorTool entries in declaration order, leaving out tools whose group
     * is DECK when showDeck is false. Example: with showDeck false and entries in groups X, DECK,
     * X, only the two X tools remain and become neighbours. An empty entry set yields an empty
     * list.
     */
    public static final ArrayList<EditorTool> visibleTools(boolean showDeck) {
        Iterable toolIterable = EditorTool.getEntries();
        ArrayList<EditorTool> list = new ArrayList<>();
        Iterable toolCollection = toolIterable;
        // Dereferencing the iterable throws NullPointerException before iteration if it is null.
        toolCollection.getClass();
        java.util.Iterator iterator = toolCollection.iterator();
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

    /**
     * Shows the filtered tool list in an alert dialog. onDismiss serves both as the dialog's
     * dismiss request and inside the MenuDismissHandler lambda. The dialog body gets activeTools,
     * the list and expanded.
     */
    public static final void ToolbarMenu(final int changed, final Function0 onDismiss, final Function1 activeTools, Composer composer, final boolean showDeck, final boolean expanded) {
        composer.startRestartGroup(2069434586);
        int dirty = changed | (composer.changed(showDeck) ? 4 : 2) | (composer.changed(expanded) ? 32 : 16) | (composer.changedInstance(activeTools) ? 256 : 128) | (composer.changedInstance(onDismiss) ? 2048 : 1024);
        if (((dirty & 1171) != 1170 || !composer.getSkipping())) {
            // The list is recomputed on every run of the body, so a new showDeck takes effect the
            // next time the menu recomposes.
            ArrayList<EditorTool> listVisibleTools = visibleTools(showDeck);
            AlertDialogs.alertDialog(onDismiss, ComposableLambdaKt.rememberComposableLambda(378670994, true, new MenuDismissHandler(onDismiss, (byte) 5), composer, 54), null, null, ToolHelpViews.dialogIcon, ToolHelpViews.dialogTitle,
                    ComposableLambdaKt.rememberComposableLambda(-1517446483, true, new ToolbarMenuContent((byte) 0, activeTools, listVisibleTools, expanded), composer, 54), null, 0L, 0L, 0L, 0L, null, composer,
                    ((dirty >> 9) & 14) | 1794096, 16268);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateT = composer.endRestartGroup();
        if (scopeUpdateT != null) {
            // The restart lambda replays the same arguments and the original changed flags.
            scopeUpdateT.updateScope(new ToolbarMenuUpdate(changed, onDismiss, activeTools, showDeck, expanded));
        }
    }

    /**
     * Lays out one help entry: a full-width row with 16 spacing and symmetric padding of 0 and 8,
     * tagged editor-tool-help- plus the tool key. It holds the tool icon in a muted color and a
     * column with title and description.
     */
    public static final void ToolHelpRow(EditorTool tool, Composer composer, int changed) {
        composer.startRestartGroup(-1597072330);
        // Tools are compared by ordinal, so the row is redrawn only when the tool changes or the
        // composer cannot skip.
        int dirty = changed | (composer.changed(tool.ordinal()) ? 4 : 2);
        if (((dirty & 3) != 2 || !composer.getSkipping())) {
            Arrangement.Horizontal rowSpacing = ToolHelpViews.spaced(16.0F);
            Modifier modifier = ModifierUtils.testTag(PaddingUtils.symmetricPadding(PaddingUtils.fillMaxWidth, 0.0F, 8.0F, 1), "editor-tool-help-" + tool.getKey());
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowSpacing, Alignment.Companion.getTop(), composer, 6);
            int id = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            // The node factory and the four setters are fetched once and reused for the nested
            // column node.
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeNodeSetter.set(setMeasurePolicy, composer, rowPolicy);
            Function2 setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeNodeSetter.set(setCompositionLocals, composer, currentCompositionLocalScope);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeNodeSetter.set(setCompositeKeyHash, composer, Integer.valueOf(id));
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeNodeSetter.set(setModifier, composer, materializedModifier);
            ImageVector icon = tool.getIcon();
            long mutedColor = ToolHelpViews.mutedColor(composer);
            Modifier baseModifier = Modifier.Companion;
            // The icon is drawn in the muted color with null as its content description.
            IconButtonComposable.icon(icon, null, ToolHelpViews.startPadding(baseModifier, 0.0F, 2.0F, 24.0F), mutedColor, composer, 432, 0);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ToolHelpViews.spaced(2.0F), Alignment.Companion.getStart(), composer, 6);
            int columnId = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap columnCompositionLocalScope = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, baseModifier);
            // The column node nests inside the row; the first endNode below closes the column and
            // the second closes the row.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(setMeasurePolicy, composer, columnPolicy);
            ComposeNodeSetter.set(setCompositionLocals, composer, columnCompositionLocalScope);
            LayoutSupport.setKeyHash(columnId, composer, setCompositeKeyHash, composer);
            ComposeNodeSetter.set(setModifier, composer, columnModifier);
            String title = StringResources.stringResource(tool.getTitleRes(), composer);
            AlertDialogs.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ToolHelpViews.titleStyle(composer), composer, 0, 0, 131070);
            String description = StringResources.stringResource(tool.getDescriptionRes(), composer);
            TextStyle bodyStyle = ToolHelpViews.bodyStyle(composer);
            // The description reuses the icon's muted color, while the title passes no explicit
            // color.
            AlertDialogs.text(description, null, mutedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateT = composer.endRestartGroup();
        if (scopeUpdateT != null) {
            // The restart lambda replays the same tool and the original changed flags.
            scopeUpdateT.updateScope(new ToolHelpUpdate(tool, changed, (byte) 16));
        }
    }

    /**
     * Draws a hint surface. Its colors come from the ToolbarHintTheme.colors composition local and
     * its shape from the small entry of ToolbarHintTheme.shapes; the content lambda receives both
     * callbacks.
     */
    public static final void ToolbarHint(final Function0 onEnableToolbar, final Function0 onOpenTextCursorBar, Composer composer, final int changed) {
        composer.startRestartGroup(1528803967);
        int dirty = (composer.changedInstance(onEnableToolbar) ? 4 : 2) | changed | (composer.changedInstance(onOpenTextCursorBar) ? 32 : 16);
        if (((dirty & 19) != 18 || !composer.getSkipping())) {
            CompositionLocal colorsKey = ToolbarHintTheme.colors;
            // Reading a composition local subscribes this scope to it, so a new theme value
            // recomposes the hint.
            long containerColor = ((ToolbarHintTheme.Colors) composer.consume(colorsKey)).containerColor;
            long contentColor = ((ToolbarHintTheme.Colors) composer.consume(colorsKey)).contentColor;
            Shape shape = composer.consume(ToolbarHintTheme.shapes).getSmall();
            // The surface fills the width, has symmetric padding of 8 and 4, and carries the tag
            // editor-toolbar-hint.
            SurfaceComposables.surface(ModifierUtils.testTag(PaddingUtils.symmetricPadding(PaddingUtils.fillMaxWidth, 8.0F, 4.0F, 0), "editor-toolbar-hint"), shape, containerColor, contentColor, 0.0F, 0.0F, null,
                    ComposableLambdaKt.rememberComposableLambda(-995658214, true, new ToolbarHintContent(onEnableToolbar, onOpenTextCursorBar), composer, 54), composer, 12582918, 112);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateT = composer.endRestartGroup();
        if (scopeUpdateT != null) {
            // The restart scope reuses ToolbarHintContent through a constructor that also takes
            // changed.
            scopeUpdateT.updateScope(new ToolbarHintContent(onEnableToolbar, onOpenTextCursorBar, changed));
        }
    }
}
