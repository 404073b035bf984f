/*
 * Draws the editor's formatting toolbar and its helper pieces as Compose functions. EditorToolbar
 * takes its list from visibleTools and puts a ToolbarDivider wherever two neighbouring tools
 * differ in group. It sends EditorTool.HEADING to HeadingLevelMenu and every other tool to
 * ToolbarButton, then ends with a divider and a help button. HeadingLevelMenu wraps ToolbarButton
 * with a long-click and a menu that share one boolean state, and ToolbarDialog builds its content
 * from the same visibleTools list. Each function folds its arguments into a dirty bit set of three
 * bits per parameter, gates its body on composer.Q, and finally stores a lambda built from its
 * arguments on composer.t().
 */
package unnamed;

import android.content.res.Configuration;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Locale;

import org.zalsarel.mobile.EditorTool;
import org.zalsarel.mobile.EditorToolGroup;
import org.zalsarel.mobile.R;

public abstract class EditorToolbarComposables {

    public static final g71 lazyDefault = kotlin.a.a(new LazyValueSupplier((byte) 12));

    public static final void AnimatedBadge(Integer num, lr0 composer, int changed) {
        composer.a0(-2053464978);
        // num owns slot 0, which is 4 when composer.f(num) is true and 2 otherwise. With changed
        // 0, dirty is 4 or 2, so Q's second argument, (dirty & 3) != 2, is true only for 4.
        int dirty = (composer.f(num) ? 4 : 2) | changed;
        boolean visible = false;
        if (composer.Q(dirty & 1, (dirty & 3) != 2)) {
            Object remembered = composer.N();
            if (remembered == nz.a) {
                remembered = yy1.J(num);
                composer.i0(remembered);
            }
            // Keeps the last count so it stays visible while the badge animates out
            eq1 lastCount = (eq1) remembered;
            // Only a non-null num overwrites lastCount and sets visible; a null leaves lastCount
            // at its previous number and visible false.
            if (num != null) {
                lastCount.setValue(num);
                visible = true;
            }
            androidx.compose.animation.a.b(visible, null, nh0.c(null, 15).a(nh0.d(null, 0.0F, 3)),
                    nh0.j(null, 15).a(nh0.e(null, 0.0F, 3)), null,
                    cw.O(-2069555050, new BadgeStateLambda(lastCount, (byte) 1), composer), composer,
                    200064, 18);
        } else {
            composer.T();
        }
        // composer.t() may return null, and then nothing is stored. Otherwise the lambda keeps the
        // arguments with the original changed rather than dirty, and every function here ends the
        // same way.
        fd2 scope = composer.t();
        if (scope != null) {
            scope.d = new BadgeContentLambda(num, changed, (byte) 1);
        }
    }

    public static final void EditorToolbar(boolean showDeckTools, boolean showOptionalTool, boolean large,
            rq0 isToolChecked, rq0 onToolSelected, rq0 onHeadingLevelSelected, qq0 onHelpClick, lr0 composer,
            int changed) {
        composer.a0(-1064137465);
        // Slot n covers bits 3n+1 to 3n+3, with low value 2·8^n and high value 4·8^n. The slots
        // are showDeckTools 2/4, large 128/256, isToolChecked 1024/2048, onToolSelected 8192/16384
        // and onHelpClick 524288/1048576. The slots of showOptionalTool (16) and
        // onHeadingLevelSelected (65536) get bits only from changed.
        int dirty = changed | (composer.g(showDeckTools) ? 4 : 2) | (composer.g(large) ? 256 : 128)
                | (composer.h(isToolChecked) ? 2048 : 1024) | (composer.h(onToolSelected) ? 16384 : 8192)
                | (composer.h(onHelpClick) ? 1048576 : 524288);
        // 0x92493 (599187) keeps bit 0 and the low bit of slots 0 to 6, and 599186 is that mask
        // without bit 0. Q's second argument is therefore false only when every slot reads its low
        // value with bit 0 clear, e.g. changed 65552 with all five tests false gives dirty 599186.
        if (composer.Q(dirty & 1, (dirty & 0x92493) != 599186)) {
            // visibleTools returns a new list on each call, and its order, taken from
            // EditorTool.ALL_TOOLS, decides where the dividers fall below.
            ArrayList tools = visibleTools(showDeckTools, showOptionalTool);
            wm verticalAlignment = lx.q;
            mn1 modifier = dl1.P(dl1.w(rp2.c(jn1.c, 1.0F), dl1.J(composer), 14), "format-toolbar");
            nh2 rowPolicy = mh2.a(ii.a, verticalAlignment, composer, 48);
            int keyHash = Long.hashCode(composer.U);
            v62 locals = composer.l();
            mn1 materialized = tv.P(composer, modifier);
            // c0 opens a node that is closed by the p(true) at the end of this branch. In between,
            // composer.T picks k(...) or l0(), and fy1.K then hands over rowPolicy, locals, the
            // key hash and the materialized modifier in that order, with fy1.G just before the
            // modifier.
            composer.c0();
            if (composer.T) {
                composer.k(androidx.compose.ui.node.b.X);
            } else {
                composer.l0();
            }
            fy1.K(hf0.n, composer, rowPolicy);
            fy1.K(hf0.m, composer, locals);
            Integer keyHashValue = keyHash;
            fy1.K(hf0.o, composer, keyHashValue);
            fy1.G(composer);
            fy1.K(hf0.l, composer, materialized);
            // This Z group spans the whole loop and is closed by the p(false) after it. On each
            // pass, the divider test and the tool test each open one Z in either branch and close
            // it with p(false), so every path stays balanced.
            composer.Z(1290167812);
            int size = tools.size();
            int index = 0;
            int position = 0;
            while (position < size) {
                Object item = tools.get(position);
                position++;
                int nextIndex = index + 1;
                if (index < 0) {
                    dw.Q();
                    throw null;
                }
                EditorTool tool = (EditorTool) item;
                // A divider separates tools of different groups
                if (index > 0 && ((EditorTool) tools.get(index - 1)).getGroup() != tool.getGroup()) {
                    composer.Z(335105948);
                    // dirty >> 6 & 0xe moves large's 128/256 down to 2/4, which is
                    // ToolbarDivider's slot 0; the trailing divider uses the same shift.
                    ToolbarDivider(large, composer, dirty >> 6 & 0xe);
                } else {
                    composer.Z(1798379589);
                }
                composer.p(false);
                EditorTool heading = EditorTool.HEADING;
                v9 empty = nz.a;
                // HEADING is drawn by HeadingLevelMenu with a variant 0 click lambda, and every
                // other tool gets a ToolbarButton with variant 1.
                if (tool == heading) {
                    composer.Z(1798432041);
                    boolean checked = (Boolean) isToolChecked.g(tool);
                    // The stored click lambda is replaced when onToolSelected's slot holds 16384,
                    // when composer.d(tool.ordinal()) returns true, or when the slot still equals
                    // nz.a. In other cases the earlier instance, together with the onToolSelected
                    // it captured, is reused.
                    boolean invalid = (dirty & 0xe000) == 16384 | composer.d(tool.ordinal());
                    Object onClick = composer.N();
                    if (invalid || onClick == empty) {
                        onClick = new ToolSelectLambda(onToolSelected, tool, (byte) 0);
                        composer.i0(onClick);
                    }
                    // dirty >> 6 & 0x1c0e maps large 128/256 to 2/4 and onHeadingLevelSelected
                    // 65536/131072 to 1024/2048, which are HeadingLevelMenu's slots 0 and 3.
                    // checked and onClick get no bits from it.
                    HeadingLevelMenu(large, checked, (qq0) onClick, onHeadingLevelSelected, composer,
                            dirty >> 6 & 0x1c0e);
                    composer.p(false);
                } else {
                    composer.Z(1798692999);
                    wy0 icon = tool.getIcon();
                    String label = yy1.X(tool.getLabelRes(), composer);
                    String tooltip = yy1.X(tool.getTooltipRes(), composer);
                    boolean checked = (Boolean) isToolChecked.g(tool);
                    String testTag = tool.getTestTag();
                    boolean invalid = (dirty & 0xe000) == 16384 | composer.d(tool.ordinal());
                    Object onClick = composer.N();
                    if (invalid || onClick == empty) {
                        onClick = new ToolSelectLambda(onToolSelected, tool, (byte) 1);
                        composer.i0(onClick);
                    }
                    // dirty << 3 & 0x1c00 turns large's 128/256 into 1024/2048, which is
                    // ToolbarButton's slot 3. defaults 384 is 0x80 | 0x100, so the button gets no
                    // long-click and no long-click label.
                    ToolbarButton(icon, label, tooltip, large, checked, testTag, (qq0) onClick, null, null, composer,
                            dirty << 3 & 0x1c00, 384);
                    composer.p(false);
                }
                index = nextIndex;
            }
            composer.p(false);
            ToolbarDivider(large, composer, dirty >> 6 & 0xe);
            // 0x36000 fills the enabled and testTag slots with both bits, so ToolbarButton does
            // not test those constant arguments. dirty & 0x380000 passes onHelpClick's slot
            // unchanged, since onClick is slot 6 in ToolbarButton too.
            ToolbarButton(yv.w(), yy1.X(R.string.toolbar_help_title, composer),
                    yy1.X(R.string.toolbar_label_help, composer), large, true, "editor-toolbar-help", onHelpClick,
                    null, null, composer, dirty << 3 & 0x1c00 | 0x36000 | dirty & 0x380000, 384);
            composer.p(true);
        } else {
            composer.T();
        }
        fd2 scope = composer.t();
        if (scope != null) {
            scope.d = new EditorToolbarLambda(showDeckTools, showOptionalTool, large, isToolChecked, onToolSelected,
                    onHeadingLevelSelected, onHelpClick, changed);
        }
    }

    public static final void ToolbarButton(wy0 icon, String contentDescription, String tooltipLabel, boolean large,
            boolean enabled, String testTag, qq0 onClick, qq0 onLongClick, String longClickLabel, lr0 composer,
            int changed, int defaults) {
        composer.a0(-1851388252);
        // Slots follow parameter order: icon 2/4, contentDescription 16/32, tooltipLabel 128/256,
        // large 1024/2048, enabled 8192/16384, testTag 65536/131072, onClick 524288/1048576,
        // onLongClick 4194304/8388608 and longClickLabel 33554432/67108864. icon, enabled, testTag
        // and onLongClick are tested only when their slot in changed is zero; otherwise the
        // caller's bits are kept.
        int dirty = ((changed & 6) == 0 ? (composer.f(icon) ? 4 : 2) | changed : changed)
                | (composer.f(contentDescription) ? 32 : 16) | (composer.f(tooltipLabel) ? 256 : 128)
                | (composer.g(large) ? 2048 : 1024);
        if ((changed & 0x6000) == 0) {
            dirty |= composer.g(enabled) ? 16384 : 8192;
        }
        int dirtyWithClick = ((0x30000 & changed) == 0 ? dirty | (composer.f(testTag) ? 131072 : 65536) : dirty)
                | (composer.h(onClick) ? 1048576 : 524288);
        // Bit 0x80 of defaults fills onLongClick's slot with 0xc00000 and makes longClick null in
        // the body, whatever was passed. Bit 0x100 does the same for the label, leaving
        // longClickLabelValue null.
        int noLongClick = defaults & 0x80;
        if (noLongClick != 0) {
            dirtyWithClick |= 0xc00000;
        } else if ((0xc00000 & changed) == 0) {
            dirtyWithClick |= composer.h(onLongClick) ? 8388608 : 4194304;
        }
        int noLongClickLabel = defaults & 0x100;
        String givenLabel;
        int flags;
        if (noLongClickLabel != 0) {
            flags = dirtyWithClick | 0x6000000;
            givenLabel = longClickLabel;
        } else {
            givenLabel = longClickLabel;
            flags = dirtyWithClick | (composer.f(longClickLabel) ? 67108864 : 33554432);
        }
        qq0 longClick;
        String longClickLabelValue;
        // 0x2492493 (38347923) keeps bit 0 and the low bit of all nine slots, and 38347922 is that
        // mask without bit 0, the same test as in EditorToolbar.
        if (composer.Q(flags & 1, (flags & 0x2492493) != 38347922)) {
            longClickLabelValue = null;
            if (noLongClick != 0) {
                longClick = null;
            } else {
                longClick = onLongClick;
            }
            if (noLongClickLabel == 0) {
                longClickLabelValue = givenLabel;
            }
            long color = ((kw) composer.j(l10.a)).a;
            if (!enabled) {
                color = kw.b(0.38F, color);
            }
            jn1 base = jn1.c;
            mn1 iconModifier;
            if (longClick == null) {
                composer.Z(1263037126);
                composer.p(false);
                iconModifier = base;
            } else {
                composer.Z(1263079348);
                boolean colorChanged = composer.e(color);
                Object block = composer.N();
                // The icon modifier block exists only when there is a long-click. It is rebuilt
                // when composer.e(color) is true or when the slot equals nz.a.
                if (colorChanged || block == nz.a) {
                    block = new MultiCaseLambda(color, (byte) 3);
                    composer.i0(block);
                }
                iconModifier = m60.C(base, (rq0) block);
                composer.p(false);
            }
            mn1 clickModifier;
            // With no long-click, m60.w gets onClick alone. Otherwise m60.y also gets
            // longClickLabelValue and longClick, so the label reaches only that path.
            if (longClick == null) {
                clickModifier = m60.w(base, enabled, null, new sg2(0), onClick, 10);
            } else {
                clickModifier = m60.y(base, enabled, null, new sg2(0), longClickLabelValue, longClick, onClick, 226);
            }
            androidx.compose.runtime.internal.a content = cw.O(-1738140528,
                    new ToolbarButtonContentLambda(large, clickModifier, contentDescription, testTag, longClick,
                            onClick, enabled, icon, iconModifier, color, tooltipLabel),
                    composer);
            // A button without a long-click goes through ax1.f with contentDescription, while one
            // with a long-click calls content directly. flags >> 3 & 0xe moves
            // contentDescription's 16/32 to 2/4, which is ax1.f's slot 0.
            if (longClick == null) {
                composer.Z(-1067554820);
                ax1.f(contentDescription, true, content, composer, flags >> 3 & 0xe | 0x1b0);
            } else {
                composer.Z(-1067552884);
                content.f(composer, 6);
            }
            composer.p(false);
        } else {
            // Here the raw onLongClick and longClickLabel are passed on to the stored lambda,
            // whereas the body passes the values after defaults were applied.
            composer.T();
            longClickLabelValue = givenLabel;
            longClick = onLongClick;
        }
        fd2 scope = composer.t();
        if (scope != null) {
            scope.d = new ToolbarButtonLambda(icon, contentDescription, tooltipLabel, large, enabled, testTag, onClick,
                    longClick, longClickLabelValue, changed, defaults);
        }
    }

    public static final void ToolbarDialog(boolean showDeckTools, boolean showOptionalTool, boolean large,
            rq0 isToolChecked, x11 dateTimeFormatList, qq0 onDismiss, lr0 composer, int changed) {
        composer.a0(2075942271);
        // dateTimeFormatList sits in slot 4 (8192/16384) and onDismiss in slot 5 (65536/131072).
        // The mask 0x12493 (74899) covers bit 0 and slots 0 to 5, and 74898 is the value that
        // makes Q's second argument false.
        int dirty = changed | (composer.g(showDeckTools) ? 4 : 2) | (composer.g(large) ? 256 : 128)
                | (composer.h(isToolChecked) ? 2048 : 1024) | (composer.h(dateTimeFormatList) ? 16384 : 8192)
                | (composer.h(onDismiss) ? 131072 : 65536);
        if (composer.Q(dirty & 1, (0x12493 & dirty) != 74898)) {
            ArrayList tools = visibleTools(showDeckTools, showOptionalTool);
            // now is taken only while the slot equals nz.a; after that, the same ZonedDateTime is
            // handed to ToolbarLambda on every pass.
            Object remembered = composer.N();
            if (remembered == nz.a) {
                remembered = ZonedDateTime.now();
                composer.i0(remembered);
            }
            ZonedDateTime now = (ZonedDateTime) remembered;
            Locale locale = ((Configuration) composer.j(y6.a)).getLocales().get(0);
            // dirty >> 15 & 0xe moves onDismiss's 65536/131072 to 2/4, which is slot 0 of hp.a,
            // whose first argument is onDismiss.
            hp.a(onDismiss, cw.O(-1579686345, new ComposableSlotContent(onDismiss, (byte) 5), composer), null, null,
                    dl1.h, dl1.i,
                    cw.O(750286226, new ToolbarLambda(large, isToolChecked, tools, dateTimeFormatList, now, locale),
                            composer),
                    null, 0L, 0L, 0L, 0L, null, composer, dirty >> 15 & 0xe | 0x1b6030, 16268);
        } else {
            composer.T();
        }
        fd2 scope = composer.t();
        if (scope != null) {
            scope.d = new ToolbarDialogLambda(showDeckTools, showOptionalTool, large, isToolChecked,
                    dateTimeFormatList, onDismiss, changed);
        }
    }

    public static final void ToolbarHint(qq0 onDismiss, qq0 onSelectHeadings, lr0 composer, int changed) {
        composer.a0(1528803967);
        int dirty = (composer.h(onDismiss) ? 4 : 2) | changed | (composer.h(onSelectHeadings) ? 32 : 16);
        // The mask 0x13 covers bit 0, onDismiss (2/4) and onSelectHeadings (16/32); 18 is both low
        // values with bit 0 clear.
        if (composer.Q(dirty & 1, (dirty & 0x13) != 18)) {
            se0 theme = cl1.a_2;
            long containerColor = ((zk1) composer.j(theme)).a.h;
            long contentColor = ((zk1) composer.j(theme)).a.i;
            ch2 shape = ((zk1) composer.j(theme)).c.c;
            bw2.a(dl1.P(dl1.C(rp2.c(jn1.c, 1.0F), 8.0F, 4.0F), "editor-toolbar-hint"), shape, containerColor,
                    contentColor, 0.0F, 0.0F, null,
                    cw.O(-995658214, new ToolbarHintLambda(onDismiss, onSelectHeadings), composer), composer,
                    12582918, 112);
        } else {
            composer.T();
        }
        fd2 scope = composer.t();
        if (scope != null) {
            scope.d = new ToolbarHintLambda(onDismiss, onSelectHeadings, changed);
        }
    }

    public static final void HeadingLevelMenu(boolean large, boolean checked, qq0 onClick,
            rq0 onHeadingLevelSelected, lr0 composer, int changed) {
        composer.a0(-600526001);
        // Slots are large 2/4, checked 16/32 and onClick 128/256. onHeadingLevelSelected's slot 3
        // (1024/2048) gets bits only from changed. The mask 0x493 (1171) covers bit 0 and the low
        // bits of slots 0 to 3, and 1170 is that mask without bit 0.
        int dirty = changed | (composer.g(large) ? 4 : 2) | (composer.g(checked) ? 32 : 16)
                | (composer.h(onClick) ? 256 : 128);
        if (composer.Q(dirty & 1, (dirty & 0x493) != 1170)) {
            Object remembered = composer.N();
            v9 empty = nz.a;
            // expanded starts at FALSE, and the same instance is captured by onBack, openMenu,
            // onDismissMenu and the menu content lambda.
            if (remembered == empty) {
                remembered = yy1.J(Boolean.FALSE);
                composer.i0(remembered);
            }
            eq1 expanded = (eq1) remembered;
            boolean isExpanded = (Boolean) expanded.getValue();
            // The three StateLambda callbacks are built only while their slot equals empty and are
            // never rebuilt. They capture nothing but expanded, which is itself held in an earlier
            // slot.
            Object onBack = composer.N();
            if (onBack == empty) {
                onBack = new StateLambda(expanded, (byte) 25);
                composer.i0(onBack);
            }
            nc2.b(isExpanded, (qq0) onBack, composer, 48, 0);
            kl1 boxPolicy = tp.c(lx.g, false);
            int keyHash = Long.hashCode(composer.U);
            v62 locals = composer.l();
            jn1 base = jn1.c;
            mn1 materialized = tv.P(composer, base);
            composer.c0();
            if (composer.T) {
                composer.k(androidx.compose.ui.node.b.X);
            } else {
                composer.l0();
            }
            fy1.K(hf0.n, composer, boxPolicy);
            fy1.K(hf0.m, composer, locals);
            Integer keyHashValue = keyHash;
            fy1.K(hf0.o, composer, keyHashValue);
            fy1.G(composer);
            fy1.K(hf0.l, composer, materialized);
            EditorTool heading = EditorTool.HEADING;
            wy0 icon = heading.getIcon();
            String label = yy1.X(heading.getLabelRes(), composer);
            String tooltip = yy1.X(heading.getTooltipRes(), composer);
            String testTag = heading.getTestTag();
            Object openMenu = composer.N();
            if (openMenu == empty) {
                openMenu = new StateLambda(expanded, (byte) 26);
                composer.i0(openMenu);
            }
            qq0 onLongClick = (qq0) openMenu;
            String longClickLabel = yy1.X(R.string.heading_choose_level, composer);
            // shifted moves large 2/4 to 1024/2048 (slot 3) and checked 16/32 to 8192/16384 (slot
            // 4, enabled), and dirty << 12 & 0x380000 moves onClick 128/256 to 524288/1048576
            // (slot 6). 0xc30006 fills the icon, testTag and onLongClick slots, and defaults 0
            // keeps both the long-click and its label.
            int shifted = dirty << 9;
            ToolbarButton(icon, label, tooltip, large, checked, testTag, onClick, onLongClick, longClickLabel,
                    composer, shifted & 0x1c00 | 0xc30006 | shifted & 0xe000 | dirty << 12 & 0x380000, 0);
            boolean menuExpanded = (Boolean) expanded.getValue();
            i92 popupProperties = new i92(30, false);
            mn1 menuModifier = dl1.P(base, "heading-level-menu");
            Object onDismissMenu = composer.N();
            if (onDismissMenu == empty) {
                onDismissMenu = new StateLambda(expanded, (byte) 27);
                composer.i0(onDismissMenu);
            }
            v31.b(menuExpanded, (qq0) onDismissMenu, menuModifier, null, popupProperties, null, 0L, 0.0F,
                    cw.O(-548183238, new MenuContentLambda(onHeadingLevelSelected, expanded, (byte) 6), composer),
                    composer, 197040, 2008);
            composer.p(true);
        } else {
            composer.T();
        }
        fd2 scope = composer.t();
        if (scope != null) {
            scope.d = new HeadingLevelLambda(large, checked, onClick, onHeadingLevelSelected, changed);
        }
    }

    public static final void ToolHelpItem(EditorTool tool, String description, lr0 composer, int changed) {
        composer.a0(646788895);
        int dirty = changed | (composer.d(tool.ordinal()) ? 4 : 2) | (composer.f(description) ? 32 : 16);
        if (composer.Q(dirty & 1, (dirty & 0x13) != 18)) {
            fi rowArrangement = new fi(16.0F, true, new t5());
            jn1 base = jn1.c;
            mn1 modifier = dl1.P(dl1.D(rp2.c(base, 1.0F), 0.0F, 8.0F, 1), "editor-tool-help-" + tool.getTestTag());
            nh2 rowPolicy = mh2.a(rowArrangement, lx.p, composer, 6);
            int keyHash = Long.hashCode(composer.U);
            v62 locals = composer.l();
            mn1 materialized = tv.P(composer, modifier);
            // Two nodes are opened: this row and, after the icon, a column for the label and
            // description. The two p(true) calls at the end close the column first and then the
            // row.
            composer.c0();
            boolean inserting = composer.T;
            m61 nodeFactory = androidx.compose.ui.node.b.X;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.l0();
            }
            wy setPolicy = hf0.n;
            fy1.K(setPolicy, composer, rowPolicy);
            wy setLocals = hf0.m;
            fy1.K(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            wy setKeyHash = hf0.o;
            fy1.K(setKeyHash, composer, keyHashValue);
            fy1.G(composer);
            wy setModifier = hf0.l;
            fy1.K(setModifier, composer, materialized);
            wy0 icon = tool.getIcon();
            se0 theme = cl1.a_2;
            long iconColor = ((zk1) composer.j(theme)).a.s;
            rw0.a(icon, null, rp2.k(dl1.F(base, 0.0F, 2.0F, 0.0F, 0.0F, 13), 24.0F), iconColor, composer, 432, 0);
            yw columnPolicy = ww.a(new fi(2.0F, true, new t5()), lx.s, composer, 6);
            int columnKeyHash = Long.hashCode(composer.U);
            v62 columnLocals = composer.l();
            mn1 columnModifier = tv.P(composer, base);
            composer.c0();
            if (composer.T) {
                composer.k(nodeFactory);
            } else {
                composer.l0();
            }
            fy1.K(setPolicy, composer, columnPolicy);
            fy1.K(setLocals, composer, columnLocals);
            c22.s(columnKeyHash, composer, setKeyHash, composer);
            fy1.K(setModifier, composer, columnModifier);
            n33.b(yy1.X(tool.getLabelRes(), composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((zk1) composer.j(theme)).b.j, composer, 0, 0, 131070);
            k43 descriptionStyle = ((zk1) composer.j(theme)).b.l;
            // dirty >> 3 & 0xe moves description's 16/32 to 2/4 for n33.b's first slot. The label
            // call above passes 0 because its text is computed in place.
            n33.b(description, null, ((zk1) composer.j(theme)).a.s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    descriptionStyle, composer, dirty >> 3 & 0xe, 0, 131066);
            composer.p(true);
            composer.p(true);
        } else {
            composer.T();
        }
        fd2 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposeActionLambda((byte) 16, changed, tool, description);
        }
    }

    public static final void ToolbarDivider(boolean large, lr0 composer, int changed) {
        composer.a0(574634627);
        int dirty = (composer.g(large) ? 4 : 2) | changed;
        if (composer.Q(dirty & 1, (dirty & 3) != 2)) {
            // large changes only the value given to rp2.d, which is 32 for a large toolbar and 24
            // otherwise.
            di3.p(rp2.d(dl1.D(jn1.c, 4.0F, 0.0F, 2), large ? 32.0F : 24.0F), 0.0F,
                    ((zk1) composer.j(cl1.a_2)).a.B, composer, 0);
        } else {
            composer.T();
        }
        fd2 scope = composer.t();
        if (scope != null) {
            scope.d = new SwitchToggleContent(large, changed, (byte) 1);
        }
    }

    // Deck tools and the optional tool are only listed when enabled
    public static final ArrayList visibleTools(boolean showDeckTools, boolean showOptionalTool) {
        uh0 entries = EditorTool.ALL_TOOLS;
        ArrayList list = new ArrayList<>();
        u entryList = (u) entries;
        r iterator = new r(entryList, (byte) 0);
        while (iterator.hasNext()) {
            Object item = iterator.next();
            EditorTool tool = (EditorTool) item;
            // Example: with both flags false, every DECK tool and OPTIONAL are skipped; with both
            // true, the result holds all of ALL_TOOLS in iteration order.
            if (!showDeckTools && tool.getGroup() == EditorToolGroup.DECK
                    || !showOptionalTool && tool == EditorTool.OPTIONAL) {
                continue;
            }
            list.add(item);
        }
        return list;
    }
}
