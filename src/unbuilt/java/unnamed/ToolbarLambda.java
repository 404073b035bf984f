/*
 * Packs the arguments of ten different composable bodies into one vq0 implementation, so a single
 * class can stand in for any of those lambdas. Each constructor fixes kind and spreads its
 * arguments over six shared slots (model, title, label, content, extra and the enabled flag) in
 * its own layout. f later casts the slots back and dispatches on kind to the matching private
 * method. The helpers read enabled from the field rather than from a parameter. Several helpers
 * open nested blocks on the composer directly, and each one opened must be closed again in reverse
 * order.
 */
package unnamed;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.zalsarel.mobile.ApplicationComponent;
import org.zalsarel.mobile.EditorTool;
import org.zalsarel.mobile.EditorToolGroup;
import org.zalsarel.mobile.IconRowsKt;
import org.zalsarel.mobile.MainActivityKt;
import org.zalsarel.mobile.R;
import org.zalsarel.mobile.core.InsertDateKind;

public final class ToolbarLambda implements vq0 {
    /**
     * Chooses which helper f runs. Each constructor writes a fixed value from 0 to 9, and 9 is
     * served by the default branch.
     */
    public final byte kind;
    /**
     * What the slots below hold depends on kind: model is an ApplicationComponent for kind 2 but a
     * ZonedDateTime for kind 1, so a slot only makes sense together with kind.
     */
    public final Object model;
    public final Object title;
    /**
     * Read by every helper instead of being passed in. For kind 6 it is the selection flag, and
     * for kind 1 it is the current labels setting.
     */
    public final boolean enabled;
    public final Object content;
    public final Object label;
    public final Object extra;

    @Override
    public final Object f(Object composer, Object changed) {
        // Each case casts the slots back to exactly the types its constructor stored. changed is
        // unboxed only for kinds 0, 1, 6, 8 and 9, and the other kinds never read it.
        switch (kind) {
            case 0: warmBlur((String) title, (String) label, (qq0) content, (String) extra, (String) model, (lr0) composer, (Integer) changed); break;
            case 1: buildBuffer((rq0) title, (ArrayList) label, (InsertDateFormatter) extra, (ZonedDateTime) model, (Locale) content, (lr0) composer, (Integer) changed); break;
            case 2: toolbarIconButton((ApplicationComponent) model, (String) title, (String) label, (String) extra, (rq0) content, (lr0) composer); break;
            case 3: ComposeFlow((qq0) content, (mn1) title, (yn2) label, (mw0) extra, (androidx.compose.runtime.internal.a) model, (lr0) composer); break;
            case 4: iconRow((wy0) model, (String) title, (String) label, (String) extra, (qq0) content, (lr0) composer); break;
            case 5: ImageInfoDrawer((av1) label, (String) title, (rx0) extra, (qq0) content, (mn1) model, (lr0) composer); break;
            case 6: bannerAndComposer((wy0) label, (Integer) extra, (fd) model, (String) title, (fd) content, (lr0) composer, (Integer) changed); break;
            case 7: FilterTagChip((c33) extra, (rq0) model, (String) title, (qq0) content, (String) label, (lr0) composer); break;
            case 8: ConflictResolutionPanel((String) title, (mn1) extra, (qq0) content, (wy0) model, (String) label, (lr0) composer, (Integer) changed); break;
            // Only the kind 9 constructor reaches this branch, because every other constructor
            // sets a kind from 0 to 8.
            default: popupActionCard((androidx.compose.runtime.internal.a) extra, (String) title, (String) label, (qq0) content, (wy0) model, (lr0) composer, (Integer) changed); break;
        }
        // The result is always fa3.a, since every helper returns nothing.
        return fa3.a;
    }

    /**
     * Kind 3 stores onClick in content, modifier in title, colors in label, interactionSource in
     * extra and buttonContent in model.
     */
    public ToolbarLambda(qq0 onClick, mn1 modifier, boolean enabled, yn2 colors, mw0 interactionSource, androidx.compose.runtime.internal.a buttonContent, int defaultsMask) {
        this.kind = 3;
        this.content = onClick;
        this.title = modifier;
        this.enabled = enabled;
        this.label = colors;
        this.extra = interactionSource;
        this.model = buttonContent;
    }

    /**
     * Kind 8 stores tag in title, modifier in extra, icon in model and description in label. A
     * null tag is allowed here.
     */
    public ToolbarLambda(String tag, mn1 modifier, qq0 onClick, boolean enabled, wy0 icon, String description) {
        this.kind = 8;
        this.title = tag;
        this.extra = modifier;
        this.content = onClick;
        this.enabled = enabled;
        this.model = icon;
        this.label = description;
    }

    public ToolbarLambda(ApplicationComponent component, String titleText, String labelText, String extraText, boolean enabled, rq0 onChange, int defaultsMask) {
        this.kind = 2;
        this.model = component;
        this.title = titleText;
        this.label = labelText;
        this.extra = extraText;
        this.enabled = enabled;
        this.content = onChange;
    }

    public ToolbarLambda(String tag, String text, qq0 onClick, String buttonTag, boolean enabled, String buttonText) {
        this.kind = 0;
        this.title = tag;
        this.label = text;
        this.content = onClick;
        this.extra = buttonTag;
        this.enabled = enabled;
        this.model = buttonText;
    }

    /**
     * Kind 6 stores selected in enabled, so the selection state later drives the colors in
     * bannerAndComposer.
     */
    public ToolbarLambda(boolean selected, wy0 icon, Integer matchCount, fd titleText, String subtitle, fd detailText) {
        this.kind = 6;
        this.enabled = selected;
        this.label = icon;
        this.extra = matchCount;
        this.model = titleText;
        this.title = subtitle;
        this.content = detailText;
    }

    public ToolbarLambda(wy0 icon, String titleText, String subtitle, boolean enabled, String tag, qq0 onClick, int defaultsMask) {
        this.kind = 4;
        this.model = icon;
        this.title = titleText;
        this.label = subtitle;
        this.enabled = enabled;
        this.extra = tag;
        this.content = onClick;
    }

    public ToolbarLambda(androidx.compose.runtime.internal.a cardContent, String titleText, String tag, qq0 onClose, boolean enabled, wy0 icon) {
        this.kind = 9;
        this.extra = cardContent;
        this.title = titleText;
        this.label = tag;
        this.content = onClose;
        this.enabled = enabled;
        this.model = icon;
    }

    public ToolbarLambda(av1 item, String text, rx0 info, boolean enabled, qq0 onClick, mn1 modifier, int defaultsMask) {
        this.kind = 5;
        this.label = item;
        this.title = text;
        this.extra = info;
        this.enabled = enabled;
        this.content = onClick;
        this.model = modifier;
    }

    /**
     * Kind 1 stores the labels flag in enabled and setLabels in title. now and locale are only
     * needed when the list holds a date tool.
     */
    public ToolbarLambda(boolean showLabels, rq0 setLabels, ArrayList toolbarTools, InsertDateFormatter dateFormat, ZonedDateTime now, Locale locale) {
        this.kind = 1;
        this.enabled = showLabels;
        this.title = setLabels;
        this.label = toolbarTools;
        this.extra = dateFormat;
        this.model = now;
        this.content = locale;
    }

    public ToolbarLambda(c33 state, rq0 onChange, boolean enabled, String text, qq0 onClick, String tag, int defaultsMask) {
        this.kind = 7;
        this.extra = state;
        this.model = onChange;
        this.enabled = enabled;
        this.title = text;
        this.content = onClick;
        this.label = tag;
    }

    private void warmBlur(String tag, String text, qq0 onClick, String buttonTag, String buttonText, lr0 composer, int changed) {
        // The body runs only when composer.Q returns true; otherwise composer.T is the only call
        // made. For changed = 2, Q receives 0 and false; for changed = 3, it receives 1 and true.
        if (composer.Q(changed & 1, (changed & 3) != 2)) {
            jn1 modifierCompanion = jn1.c;
            mn1 padding = dl1.E(modifierCompanion, 16.0F, 12.0F, 8.0F, 4.0F);
            yw columnPolicy = ww.a(ii.c, lx.s, composer, 0);
            // Long.hashCode folds the 64-bit composer.U into an int by XORing its high and low
            // halves. The hf0.o setter then stores that value.
            int keyHash = Long.hashCode(composer.U);
            v62 localMap = composer.l();
            mn1 materialized = tv.P(composer, padding);
            composer.c0();
            // Both branches lead into the same setter sequence, so the column policy, locals, key
            // hash and materialized modifier are applied whichever path ran.
            if (composer.T) {
                composer.k(androidx.compose.ui.node.b.X);
            } else {
                composer.l0();
            }
            fy1.K(hf0.n, composer, columnPolicy);
            fy1.K(hf0.m, composer, localMap);
            fy1.K(hf0.o, composer, Integer.valueOf(keyHash));
            fy1.G(composer);
            fy1.K(hf0.l, composer, materialized);
            k43 textStyle = ((zk1) composer.j(cl1.a_2)).b.k;
            // The body text is tagged with tag through dl1.P, the call this class uses for every
            // string tag.
            n33.b(text, dl1.P(dl1.F(modifierCompanion, 0.0F, 0.0F, 8.0F, 4.0F, 3), tag), 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, textStyle, composer, 0, 0, 131068);
            // With an onClick the column ends in a button; without one it ends in a tp.a call.
            // Each branch opens with composer.Z and its own number and closes with
            // composer.p(false), so both paths issue matching calls.
            if (onClick != null) {
                composer.Z(-38416941);
                // A null buttonTag leaves the bare companion modifier. Otherwise the tag is added
                // first, and the ju0 wrapper is then applied on top through U.
                mn1 buttonModifier = new ju0(lx.u).U(buttonTag == null ? modifierCompanion : dl1.P(modifierCompanion, buttonTag));
                // The button label is a ToolbarTextLambda of kind 1 holding buttonText, wrapped by
                // cw.O under a fixed key.
                androidx.compose.runtime.internal.a buttonContent = cw.O(-1942867049, new ToolbarTextLambda(buttonText, (byte) 1), composer);
                androidx.compose.material3.b.o(onClick, buttonModifier, enabled, null, null, null, buttonContent, composer, 805306368, 504);
                composer.p(false);
            } else {
                composer.Z(-38117884);
                tp.a(dl1.F(modifierCompanion, 0.0F, 0.0F, 0.0F, 8.0F, 7), composer, 6);
                composer.p(false);
            }
            // Closes the column block begun with composer.c0 above.
            composer.p(true);
        } else {
            composer.T();
        }
    }

    /**
     * Builds the toolbar help content: a long-press hint, a row for the labels setting made by
     * fy1.d from enabled and setLabels, then every tool listed under a header for its group.
     */
    private void buildBuffer(rq0 setLabels, ArrayList toolbarTools, InsertDateFormatter dateFormat, ZonedDateTime now, Locale locale, lr0 composer, int changed) {
        if (composer.Q(changed & 1, (changed & 3) != 2)) {
            jn1 modifierCompanion = jn1.c;
            // The whole column carries the tag editor-toolbar-help-dialog.
            mn1 dialogModifier = dl1.P(dl1.O(rp2.e(modifierCompanion, 0.0F, 520.0F, 1), dl1.J(composer), false, true),
                    "editor-toolbar-help-dialog");
            yw columnPolicy = ww.a(ii.c, lx.s, composer, 0);
            int keyHash = Long.hashCode(composer.U);
            v62 localMap = composer.l();
            mn1 materialized = tv.P(composer, dialogModifier);
            composer.c0();
            if (composer.T) {
                composer.k(androidx.compose.ui.node.b.X);
            } else {
                composer.l0();
            }
            fy1.K(hf0.n, composer, columnPolicy);
            fy1.K(hf0.m, composer, localMap);
            fy1.K(hf0.o, composer, Integer.valueOf(keyHash));
            fy1.G(composer);
            fy1.K(hf0.l, composer, materialized);
            String longPressHint = yy1.X(R.string.toolbar_help_long_press, composer);
            se0 themeLocal = cl1.a_2;
            k43 hintStyle = ((zk1) composer.j(themeLocal)).b.k;
            n33.b(longPressHint, null, ((zk1) composer.j(themeLocal)).a.s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, hintStyle,
                    composer, 0, 0, 131066);
            fy1.d(yy1.X(R.string.settings_show_toolbar_labels, composer), enabled, setLabels,
                    "editor-toolbar-help-labels", null, null, composer, 3072, 48);
            composer.Z(1446520926);
            // The LinkedHashMap keeps groups in the order their first tool appears, and each list
            // keeps tools in toolbarTools order. For tools A in g1, B in g2 and C in g1, the
            // result is g1 with A and C, then g2 with B.
            LinkedHashMap<EditorToolGroup, List<EditorTool>> toolsByGroup = new LinkedHashMap<>();
            int size = toolbarTools.size();
            int position = 0;
            // An empty toolbarTools produces no groups, so only the hint and the labels row are
            // emitted.
            while (position < size) {
                EditorTool tool = (EditorTool) toolbarTools.get(position);
                position++;
                EditorToolGroup group = tool.getGroup();
                List<EditorTool> groupTools = toolsByGroup.get(group);
                // A group's list is created by its first tool, so no group ever maps to an empty
                // list.
                if (groupTools == null) {
                    groupTools = new ArrayList<>();
                    toolsByGroup.put(group, groupTools);
                }
                groupTools.add(tool);
            }
            for (Map.Entry<EditorToolGroup, List<EditorTool>> entry : toolsByGroup.entrySet()) {
                EditorToolGroup group = entry.getKey();
                // Each group starts with di3.j, then a header built from the group's label
                // resource.
                di3.j(dl1.D(modifierCompanion, 0.0F, 8.0F, 1), 0.0F, 0L, composer, 6, 6);
                fy1.c(yy1.X(group.getLabelRes(), composer), null, composer, 0);
                // This per-group composer.Z is closed after the tool loop. The outer one opened
                // before the loop is closed after all groups.
                composer.Z(1446527697);
                for (EditorTool editorTool : entry.getValue()) {
                    // tools 16 and 17 insert the current date or date and time
                    int ordinal = editorTool.ordinal();
                    InsertDateKind dateKind;
                    if (ordinal == 16) {
                        dateKind = InsertDateKind.DATE;
                    } else if (ordinal == 17) {
                        dateKind = InsertDateKind.DATE_TIME;
                    } else {
                        dateKind = null;
                    }
                    String labelText;
                    if (dateKind != null) {
                        // now and locale are checked only for the two date tools. A null in either
                        // throws NullPointerException there and nowhere else, and dateFormat is
                        // also only touched on this path.
                        Objects.requireNonNull(now);
                        Objects.requireNonNull(locale);
                        labelText = dateFormat.format(dateKind, now, locale);
                    } else {
                        labelText = null;
                    }
                    String toolbarToolLabel;
                    // Tools without a date text, including date tools whose formatter returned
                    // null, use their plain label. Otherwise the formatted text is passed as the
                    // single format argument to yy1.Y for the same resource.
                    if (labelText == null) {
                        composer.Z(-833660692);
                        toolbarToolLabel = yy1.X(editorTool.getLabelRes(), composer);
                        composer.p(false);
                    } else {
                        composer.Z(-833566173);
                        toolbarToolLabel = yy1.Y(editorTool.getLabelRes(), new Object[]{labelText}, composer);
                        composer.p(false);
                    }
                    // Each row receives the tool itself and its already resolved label.
                    EditorToolPaletteKt.EditorToolHelpRow(editorTool, toolbarToolLabel, composer, 0);
                }
                composer.p(false);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.T();
        }
    }

    private void toolbarIconButton(ApplicationComponent component, String titleText, String labelText, String extraText, rq0 onChange, lr0 composer) {
        // Forwards to ComponentSwitchRow with the stored enabled flag and a fixed flags value from
        // jw1.H(9).
        int flags = jw1.H(9);
        MainActivityKt.ComponentSwitchRow(component, titleText, labelText, extraText, enabled, onChange, composer, flags);
    }

    private void ComposeFlow(qq0 onClick, mn1 modifier, yn2 colors, mw0 interactionSource, androidx.compose.runtime.internal.a buttonContent, lr0 composer) {
        // Passes the stored enabled flag and the fixed jw1.H result straight to tv.e.
        int flags = jw1.H(1572913);
        tv.e(onClick, modifier, enabled, colors, interactionSource, buttonContent, composer, flags);
    }

    private void iconRow(wy0 icon, String titleText, String subtitle, String tag, qq0 onClick, lr0 composer) {
        // Forwards to IconActionRow, placing the stored enabled flag between subtitle and tag.
        int flags = jw1.H(24577);
        IconRowsKt.IconActionRow(icon, titleText, subtitle, enabled, tag, onClick, composer, flags);
    }

    private void ImageInfoDrawer(av1 item, String text, rx0 info, qq0 onClick, mn1 modifier, lr0 composer) {
        // Forwards to sv.f, placing enabled between info and onClick.
        int flags = jw1.H(25089);
        sv.f(item, text, info, enabled, onClick, modifier, composer, flags);
    }

    /**
     * Lays out a row with an icon, a column of title, optional subtitle and optional detail text,
     * and an optional match-count badge. enabled acts as the selection flag that switches the
     * colors and the fp0 value given to the title.
     */
    private void bannerAndComposer(wy0 icon, Integer matchCount, fd titleText, String subtitle, fd detailText, lr0 composer, int changed) {
        if (composer.Q(changed & 1, (changed & 3) != 2)) {
            wm centerVertically = lx.q;
            fi rowArrangement = new fi(12.0F, true, new t5());
            jn1 modifierCompanion = jn1.c;
            mn1 rowModifier = dl1.C(modifierCompanion, 12.0F, 10.0F);
            nh2 rowPolicy = mh2.a(rowArrangement, centerVertically, composer, 54);
            int rowKeyHash = Long.hashCode(composer.U);
            v62 rowLocals = composer.l();
            mn1 rowMaterialized = tv.P(composer, rowModifier);
            composer.c0();
            if (composer.T) {
                composer.k(androidx.compose.ui.node.b.X);
            } else {
                composer.l0();
            }
            // The setters are kept in locals so the inner column reuses them. c22.s later receives
            // setKeyHash for the column's key hash.
            wy setPolicy = hf0.n;
            fy1.K(setPolicy, composer, rowPolicy);
            wy setLocals = hf0.m;
            fy1.K(setLocals, composer, rowLocals);
            wy setKeyHash = hf0.o;
            fy1.K(setKeyHash, composer, Integer.valueOf(rowKeyHash));
            fy1.G(composer);
            wy setModifier = hf0.l;
            fy1.K(setModifier, composer, rowMaterialized);
            boolean selected = enabled;
            long iconTint;
            // A selected row uses color slot i from vv.m, and an unselected one uses slot s. The
            // same choice repeats for the subtitle and detail colors.
            if (selected) {
                composer.Z(763586295);
                iconTint = vv.m(composer).i;
                composer.p(false);
            } else {
                composer.Z(763677435);
                iconTint = vv.m(composer).s;
                composer.p(false);
            }
            rw0.a(icon, null, rp2.k(modifierCompanion, 20.0F), iconTint, composer, 432, 0);
            // The column's modifier is e71(1.0F, true), the same value popupActionCard gives its
            // title text.
            e71 weight = new e71(1.0F, true);
            yw columnPolicy = ww.a(ii.c, lx.s, composer, 0);
            int columnKeyHash = Long.hashCode(composer.U);
            v62 columnLocals = composer.l();
            mn1 columnMaterialized = tv.P(composer, weight);
            composer.c0();
            if (composer.T) {
                composer.k(androidx.compose.ui.node.b.X);
            } else {
                composer.l0();
            }
            fy1.K(setPolicy, composer, columnPolicy);
            fy1.K(setLocals, composer, columnLocals);
            c22.s(columnKeyHash, composer, setKeyHash, composer);
            fy1.K(setModifier, composer, columnMaterialized);
            k43 titleStyle = vv.u(composer).j;
            n33.c(titleText, null, 0L, 0L, selected ? fp0.i : fp0.h, 0L, 0L, 2, false, 1, 0, null, null, titleStyle, composer, 0,
                    24960, 241598);
            // A null subtitle or detailText skips its text but still issues a composer.Z and
            // composer.p(false) pair with its own number, so the branches differ only in what is
            // emitted between those calls.
            if (subtitle != null) {
                composer.Z(-1430191015);
                k43 subtitleStyle = vv.u(composer).l;
                long subtitleColor;
                if (selected) {
                    composer.Z(-1430046927);
                    subtitleColor = vv.m(composer).i;
                    composer.p(false);
                } else {
                    composer.Z(-1429939915);
                    subtitleColor = vv.m(composer).s;
                    composer.p(false);
                }
                n33.b(subtitle, null, subtitleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0,
                        131066);
                composer.p(false);
            } else {
                composer.Z(-1429806057);
                composer.p(false);
            }
            if (detailText != null) {
                composer.Z(-1429729735);
                k43 detailStyle = vv.u(composer).l;
                long detailColor;
                if (selected) {
                    composer.Z(-1429591599);
                    detailColor = vv.m(composer).i;
                    composer.p(false);
                } else {
                    composer.Z(-1429484587);
                    detailColor = vv.m(composer).s;
                    composer.p(false);
                }
                n33.c(detailText, dl1.F(modifierCompanion, 0.0F, 2.0F, 0.0F, 0.0F, 13), detailColor, 0L, null, 0L, 0L, 2, false, 2,
                        0, null, null, detailStyle, composer, 48, 24960, 241656);
                composer.p(false);
            } else {
                composer.Z(-1429191017);
                composer.p(false);
            }
            // Closes the text column, so the badge below follows it inside the row.
            composer.p(true);
            // matchCount is passed twice to yy1.K, once on its own and once as the only format
            // argument of the plural resource. For 3, both arguments are 3.
            if (matchCount != null) {
                composer.Z(765344088);
                String matchesText = yy1.K(R.plurals.note_versions_search_matches, matchCount, new Object[]{matchCount},
                        composer);
                ch2 badgeShape = eh2.a;
                long badgeColor;
                long badgeContentColor;
                // A selected badge uses color slots a and b; an unselected one uses H and s.
                if (selected) {
                    composer.Z(765601884);
                    badgeColor = vv.m(composer).a;
                    composer.p(false);
                    composer.Z(765835066);
                    badgeContentColor = vv.m(composer).b;
                    composer.p(false);
                } else {
                    composer.Z(765688684);
                    badgeColor = vv.m(composer).H;
                    composer.p(false);
                    composer.Z(765923571);
                    badgeContentColor = vv.m(composer).s;
                    composer.p(false);
                }
                // A ci1 of kind 3 around matchesText is rebuilt and handed to composer.i0 only
                // when composer.f reports a change or composer.N returns nz.a. Otherwise the
                // stored object is reused and keeps its identity across runs.
                boolean textChanged = composer.f(matchesText);
                Object semantics = composer.N();
                if (textChanged || semantics == nz.a) {
                    semantics = new ci1(matchesText, (byte) 3);
                    composer.i0(semantics);
                }
                // The badge body is a gh built from matchCount through cw.O. The semantics object
                // is cast to rq0 for pm2.b.
                bw2.a(pm2.b(modifierCompanion, false, (rq0) semantics), badgeShape, badgeColor, badgeContentColor, 0.0F, 0.0F,
                        null, cw.O(251984715, new gh(matchCount), composer), composer, 12582912, 112);
                composer.p(false);
            } else {
                composer.Z(766563597);
                composer.p(false);
            }
            // Closes the row opened at the top of the body.
            composer.p(true);
        } else {
            composer.T();
        }
    }

    private void FilterTagChip(c33 state, rq0 onChange, String text, qq0 onClick, String tag, lr0 composer) {
        int flags = jw1.H(196615);
        MainActivityKt.CheckedOptionRow(state, onChange, enabled, text, onClick, tag, composer, flags);
    }

    private void ConflictResolutionPanel(String tag, mn1 modifier, qq0 onClick, wy0 icon, String description, lr0 composer, int changed) {
        if (composer.Q(changed & 1, (changed & 3) != 2)) {
            // The tag is added only when it is non-null; otherwise the caller's modifier is used
            // unchanged. The button content is a u50 of kind 5 built from icon and description.
            mn1 buttonModifier = tag != null ? dl1.P(modifier, tag) : modifier;
            androidx.compose.runtime.internal.a buttonContent = cw.O(-1004993161, new u50(icon, description, (byte) 5), composer);
            tv.f(onClick, buttonModifier, enabled, null, null, buttonContent, composer, 1572864, 56);
        } else {
            composer.T();
        }
    }

    /**
     * Builds a card column holding a handle, a header row and a final column that runs
     * cardContent. The header row contains an icon box clipped to roundShape, a weighted title and
     * a close button.
     */
    private void popupActionCard(androidx.compose.runtime.internal.a cardContent, String text, String tag, qq0 onClose, wy0 icon, lr0 composer, int changed) {
        if (composer.Q(changed & 1, (changed & 3) != 2)) {
            fi cardArrangement = new fi(16.0F, true, new t5());
            jn1 modifierCompanion = jn1.c;
            mn1 cardModifier = dl1.E(dl1.O(di3.I(modifierCompanion), dl1.J(composer), false, true), 24.0F, 12.0F, 12.0F, 20.0F);
            vm start = lx.s;
            yw cardPolicy = ww.a(cardArrangement, start, composer, 6);
            int cardKeyHash = Long.hashCode(composer.U);
            v62 cardLocals = composer.l();
            mn1 cardMaterialized = tv.P(composer, cardModifier);
            composer.c0();
            if (composer.T) {
                composer.k(androidx.compose.ui.node.b.X);
            } else {
                composer.l0();
            }
            wy setPolicy = hf0.n;
            fy1.K(setPolicy, composer, cardPolicy);
            wy setLocals = hf0.m;
            fy1.K(setLocals, composer, cardLocals);
            wy setKeyHash = hf0.o;
            fy1.K(setKeyHash, composer, Integer.valueOf(cardKeyHash));
            fy1.G(composer);
            wy setModifier = hf0.l;
            fy1.K(setModifier, composer, cardMaterialized);
            vm centerHorizontally = lx.t;
            // The handle is centered with ju0(lx.t), sized through rp2.o with 32 and rp2.d with 4,
            // clipped to roundShape and filled with the theme's s color passed through kw.b with
            // 0.4.
            mn1 handleModifier = rp2.d(rp2.o(dl1.F(new ju0(centerHorizontally), 0.0F, 0.0F, 12.0F, 0.0F, 11), 32.0F), 4.0F);
            ch2 roundShape = eh2.a;
            mn1 clippedHandle = iv.k(handleModifier, roundShape);
            se0 themeLocal = cl1.a_2;
            long handleColor = kw.b(0.4F, ((zk1) composer.j(themeLocal)).a.s);
            qu0 rectangle = di3.t;
            tp.a(dl1.d(clippedHandle, handleColor, rectangle), composer, 0);
            wm centerVertically = lx.q;
            // The header row uses ii.a with lx.q. Its content ends at the second composer.p(true)
            // below.
            nh2 headerPolicy = mh2.a(ii.a, centerVertically, composer, 48);
            int headerKeyHash = Long.hashCode(composer.U);
            v62 headerLocals = composer.l();
            mn1 headerMaterialized = tv.P(composer, modifierCompanion);
            composer.c0();
            if (composer.T) {
                composer.k(androidx.compose.ui.node.b.X);
            } else {
                composer.l0();
            }
            fy1.K(setPolicy, composer, headerPolicy);
            fy1.K(setLocals, composer, headerLocals);
            c22.s(headerKeyHash, composer, setKeyHash, composer);
            fy1.K(setModifier, composer, headerMaterialized);
            xm center = lx.k;
            mn1 iconBackground = dl1.d(iv.k(rp2.k(modifierCompanion, 40.0F), roundShape), ((zk1) composer.j(themeLocal)).a.h, rectangle);
            kl1 boxPolicy = tp.c(center, false);
            int boxKeyHash = Long.hashCode(composer.U);
            v62 boxLocals = composer.l();
            mn1 boxMaterialized = tv.P(composer, iconBackground);
            composer.c0();
            if (composer.T) {
                composer.k(androidx.compose.ui.node.b.X);
            } else {
                composer.l0();
            }
            fy1.K(setPolicy, composer, boxPolicy);
            fy1.K(setLocals, composer, boxLocals);
            c22.s(boxKeyHash, composer, setKeyHash, composer);
            fy1.K(setModifier, composer, boxMaterialized);
            long iconTint = ((zk1) composer.j(themeLocal)).a.i;
            rw0.a(icon, null, rp2.k(modifierCompanion, 22.0F), iconTint, composer, 432, 0);
            // Closes the icon box, so the title lands beside it in the header row.
            composer.p(true);
            k43 titleStyle = ((zk1) composer.j(themeLocal)).b.g;
            n33.b(text, dl1.D(new e71(1.0F, true), 16.0F, 0.0F, 2), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                    composer, 0, 0, 131068);
            // tag must be non-null, since String.concat is called on it and a null tag throws
            // NullPointerException. A tag of menu gives the close button the tag menu-close.
            mn1 closeModifier = dl1.P(modifierCompanion, tag.concat("-close"));
            androidx.compose.runtime.internal.a closeIcon = g93.C;
            // The close button reuses the stored enabled flag and shows g93.C as its content.
            tv.f(onClose, closeModifier, enabled, null, null, closeIcon, composer, 1572864, 56);
            // Closes the header row; the content column follows it inside the card.
            composer.p(true);
            fi contentArrangement = new fi(16.0F, true, new t5());
            mn1 contentModifier = dl1.F(modifierCompanion, 0.0F, 0.0F, 12.0F, 0.0F, 11);
            yw contentPolicy = ww.a(contentArrangement, start, composer, 6);
            int contentKeyHash = Long.hashCode(composer.U);
            v62 contentLocals = composer.l();
            mn1 contentMaterialized = tv.P(composer, contentModifier);
            composer.c0();
            if (composer.T) {
                composer.k(androidx.compose.ui.node.b.X);
            } else {
                composer.l0();
            }
            fy1.K(setPolicy, composer, contentPolicy);
            fy1.K(setLocals, composer, contentLocals);
            c22.s(contentKeyHash, composer, setKeyHash, composer);
            fy1.K(setModifier, composer, contentMaterialized);
            // cardContent runs last and receives zw.a and 6, so whatever it emits sits in the
            // content column below the header.
            cardContent.c(zw.a, composer, Integer.valueOf(6));
            // The first close ends the content column, and the second ends the card column.
            composer.p(true);
            composer.p(true);
        } else {
            composer.T();
        }
    }
}
