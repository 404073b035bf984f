/*
 * Draws a padded row made of an icon and a column. The column holds a status message and, only for
 * a move, an extra hint line. The moved flag and doneChange choose both the icon and the message.
 * The same node factory and property setters build the outer row and the nested column. The two
 * nodes are closed in reverse order at the end.
 */
package org.zalsarel.mobile;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import unnamed.ComposeNodeSetter;
import unnamed.IconButtonComposable;
import unnamed.ModifierFactory;
import unnamed.StringResources;
import unnamed.TextComposable;

public final class DeckDoneContent implements Function2 {
    public final boolean moved;
    public final DeckDoneChange doneChange;
    public final String targetName;

    public DeckDoneContent(boolean moved, DeckDoneChange doneChange, String targetName) {
        this.moved = moved;
        this.doneChange = doneChange;
        this.targetName = targetName;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        String message;
        int i;
        int i2;
        Composer $composer = (Composer) p1;
        int $changed = ((Integer) p2).intValue();
        // Renders unless the low two bits of $changed equal 2 and the composer is skipping; in
        // that case it jumps to the group end.
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            Alignment.Vertical center = Alignment.Companion.getCenterVertically();
            // Spacing of 12 separates the icon from the text column, and the row centres them
            // vertically.
            Arrangement.Horizontal roundedCornerShape = ModifierFactory.spacedBy(12.0f);
            Modifier startAlignment = Modifier.Companion;
            Modifier paddedModifier = ModifierFactory.padding(startAlignment, 16.0f, 12.0f);
            MeasurePolicy boxMeasurePolicy = RowKt.rowMeasurePolicy(roundedCornerShape, center, $composer, 54);
            int compositeKeyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap currentComposer = $composer.getCurrentCompositionLocalMap();
            Modifier outerModifier = ComposedModifierKt.materializeModifier($composer, paddedModifier);
            // Opens the outer row node, which is created on first insertion and reused afterwards.
            $composer.startReusableNode();
            boolean inserting = $composer.getInserting();
            // This factory and the four setters are kept in locals because the nested column node
            // reuses them.
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            Function2 updateFunction = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeNodeSetter.set(updateFunction, $composer, boxMeasurePolicy);
            Function2 localHolder = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeNodeSetter.set(localHolder, $composer, currentComposer);
            Function2 hashKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            Integer hash = compositeKeyHash;
            ComposeNodeSetter.set(hashKey, $composer, hash);
            Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
            ComposeNodeSetter.set(modifierSetter, $composer, outerModifier);
            boolean isMoved = this.moved;
            DeckDoneChange deckDoneChange = this.doneChange;
            ImageVector showAddIcon;
            // Moved shows the move icon and REOPENED shows the replay icon. Every other change,
            // including a null `doneChange`, shows the done icon.
            if (isMoved) {
                showAddIcon = DeckWidgetParts.movedIcon();
            } else if (deckDoneChange == DeckDoneChange.REOPENED) {
                ImageVector value = DeckWidgetParts.replayIcon();
                showAddIcon = value;
            } else {
                showAddIcon = DeckWidgetParts.doneIcon();
            }
            // The icon is emitted first, so it sits at the row's start ahead of the text column.
            IconButtonComposable.IconButton(showAddIcon,
                    null, null, 0L, $composer, 48, 12);
            MeasurePolicy textMeasurePolicy = ColumnKt.columnMeasurePolicy(ModifierFactory.spacedBy(2.0f), Alignment.Companion.getStart(),
                    $composer, 6);
            int textHash = $composer.getCompoundKeyHash();
            CompositionLocalMap textLocals = $composer.getCurrentCompositionLocalMap();
            Modifier textModifier = ComposedModifierKt.materializeModifier($composer, startAlignment);
            // Opens the column as a child of the row; it stays open until the first of the two
            // endNode calls.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            ComposeNodeSetter.set(updateFunction, $composer, textMeasurePolicy);
            ComposeNodeSetter.set(localHolder, $composer, textLocals);
            ComposeNodeSetter.set(hashKey, $composer, Integer.valueOf(textHash));
            ComposeNodeSetter.set(modifierSetter, $composer, textModifier);
            // Moved wins over doneChange: if moved is true, the "moved to" message is shown even
            // when doneChange is REOPENED.
            if (isMoved) {
                $composer.startReplaceGroup(1241971327);
                String target = this.targetName;
                // A null targetName is formatted as "" so the format argument is never null.
                Object[] args = new Object[]{target == null ? "" : target};
                String str = StringResources.format(R.string.deck_card_moved_to, args, $composer);
                $composer.endReplaceGroup();
                message = str;
            } else {
                // REOPENED gives the "not done" message, and every other value, including null,
                // gives "done". Each resource has its own group key, so the two branches occupy
                // separate groups.
                if (deckDoneChange == DeckDoneChange.REOPENED) {
                    i = R.string.deck_card_marked_not_done;
                    i2 = 1241976334;
                } else {
                    i = R.string.deck_card_marked_done;
                    i2 = 1241978986;
                }
                message = DeckWidgetParts.keyedString($composer, i2, i);
            }
                        TextComposable.Text(message,
                    null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getBodyMedium(), $composer, 0, 0, 131070);
            // The hint line appears only for a move; otherwise an empty group keeps the slot
            // structure the same.
            if (isMoved) {
                $composer.startReplaceGroup(-153174599);
                String hintMessage = StringResources.stringResource(R.string.deck_card_moved_hint, $composer);
                TextComposable.Text(hintMessage,
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getBodySmall(), $composer, 0, 0, 131070);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-152977594);
                $composer.endReplaceGroup();
            }
            // The first endNode closes the text column and the second closes the row, matching the
            // two startReusableNode calls in reverse.
            $composer.endNode();
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
