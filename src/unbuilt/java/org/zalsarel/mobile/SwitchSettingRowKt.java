/*
 * Draws a settings row: a full-width row clipped to 16 dp rounded corners, padded, tagged with tag
 * and clickable, holding a 40 dp circular icon badge followed by a column with the title in the
 * theme's body style above the subtitle in its caption style and subtitle color. The enabled flag
 * drives both clickability and a 45% fade. A change mask built from the parameters decides whether
 * the body runs, and the scope's block is given all the original arguments so the row can be
 * composed again.
 */
package org.zalsarel.mobile;

import unnamed.PathBuilderKt;
import unnamed.CompositionKeys;
import unnamed.ModifierDecorations;
import unnamed.ModifierFactory;
import unnamed.CornerShapes;
import unnamed.ScopeUpdateRecord;
import unnamed.ComposeNodeSetter;
import unnamed.ComposeNodeFunctions;
import unnamed.ComposerHolder;
import unnamed.Arrangements;
import unnamed.ArrowUpIcons;
import unnamed.jn1;
import unnamed.k43;
import unnamed.ToolbarLambda;
import unnamed.AlignmentValue;
import unnamed.lr0;
import unnamed.BoxAlignment;
import unnamed.LayoutModifiers;
import unnamed.NodeFactory;
import unnamed.RowPolicies;
import unnamed.mn1;
import unnamed.AlertDialogs;
import unnamed.RowMeasurePolicy;
import unnamed.Action;
import unnamed.Painters;
import unnamed.IconComposables;
import unnamed.StaticLocal;
import unnamed.ClickRole;
import unnamed.BoxPolicies;
import unnamed.ComposeLayout;
import unnamed.v62;
import unnamed.RowAlignment;
import unnamed.ColumnPolicies;
import unnamed.NodeUpdate;
import unnamed.wy0;
import unnamed.AlphaModifiers;
import unnamed.BoxAlign;
import unnamed.ColumnPolicy;
import unnamed.NodeHolder;

/** A settings row with an icon, a title and a subtitle (moved unchanged out of ImageAnnotationEditorKt; not the annotation editor's). */
public abstract class SwitchSettingRowKt {
    public static final void SwitchSettingRow(wy0 icon, String title, String subtitle, boolean enabled, String tag, Action onClick, lr0 composer, int changed) {
        composer.a0(-753496310);
        // Each compared parameter gets a 3-bit slot whose upper bits say changed (4, 32, 256,
        // 2048, 131072) and whose low bit says unchanged (2, 16, 128, 1024, 65536). tag is never
        // compared, so its slot at 8192 carries only what the caller passed in changed.
        int dirty = changed | (composer.f(icon) ? 4 : 2) | (composer.f(title) ? 32 : 16) | (composer.f(subtitle) ? 256 : 128) | (composer.g(enabled) ? 2048 : 1024) | (composer.h(onClick) ? 131072 : 65536);
        // 74899 keeps bit 0 plus the low bit of each of the six slots, tag's included. The body is
        // skipped only when the result is exactly 74898, meaning bit 0 is clear and every slot,
        // tag's included, reads as unchanged.
        if (composer.Q(dirty & 1, (dirty & 74899) != 74898)) {
            RowAlignment centerVertically = BoxAlignment.centerVertically;
            jn1 base = jn1.c;
            // A disabled row is drawn at 45% alpha, and the same enabled flag goes into clickable.
            // The faded look and the blocked click therefore always change together.
            mn1 rowModifier = ModifierFactory.testTag(ModifierFactory.padding(AlphaModifiers.alpha(LayoutModifiers.clickable(ArrowUpIcons.clip(Painters.fillWidth(base, 1.0F), CornerShapes.rounded(16.0F)), enabled, null, new ClickRole(0), onClick, 10), !enabled ? 0.45F : 1.0F), 8.0F, 10.0F), tag);
            // Start arrangement with vertical centering places the badge and the text column side
            // by side, centered on the row's height.
            RowMeasurePolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.start, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.U);
            v62 locals = composer.l();
            mn1 materialized = ComposeLayout.materialize(composer, rowModifier);
            ComposerHolder.companion.getClass();
            // The row node is set up first; the policy, locals, key hash and modifier setters that
            // follow fill in that node, so they must come after this branch.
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
            // The clip comes before the background, so the container-color fill shows as a circle
            // rather than the rectangle it is drawn with.
            mn1 iconCircle = ArrowUpIcons.clip(Painters.size(base, 40.0F), CornerShapes.circle);
            StaticLocal themeLocal = CompositionKeys.themeLocal;
            mn1 iconBackground = ModifierFactory.background(iconCircle, ((NodeHolder) composer.j(themeLocal)).colors.containerColor, ModifierDecorations.rectangle);
            // Center alignment puts the 22 dp icon in the 40 dp badge with (40 − 22) / 2 = 9 dp on
            // each side.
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
            // Only the first of the four paddings is 16 dp, giving the gap between the badge and
            // the text; the others are 0.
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
            // The subtitle takes the explicit subtitle color, while the title above uses the body
            // style with its default color.
            AlertDialogs.text(subtitle, null, ((NodeHolder) composer.j(themeLocal)).colors.subtitleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, (dirty >> 6) & 14, 0, 131066);
            composer.p(true);
            composer.p(true);
        } else {
            composer.T();
        }
        ScopeUpdateRecord scope = composer.t();
        if (scope != null) {
            // The raw changed mask is stored instead of dirty, so a restarted pass compares every
            // parameter again instead of reusing this pass's results.
            scope.block = new ToolbarLambda(icon, title, subtitle, enabled, tag, onClick, changed);
        }
    }
}
