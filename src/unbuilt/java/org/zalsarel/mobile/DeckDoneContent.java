package org.zalsarel.mobile;

import unnamed.AlertDialogs;
import unnamed.Alignment;
import unnamed.BoxAlignment;
import unnamed.Color2;
import unnamed.ComposeFunction;
import unnamed.ComposeLayout;
import unnamed.ComposeNodeFunctions;
import unnamed.ComposeNodeSetter;
import unnamed.Composer;
import unnamed.ComposerHelpers;
import unnamed.CompositionKeys;
import unnamed.CompositionLocalMap;
import unnamed.CornerShape;
import unnamed.IconButtonComposable;
import unnamed.IconFactory;
import unnamed.ImageVector;
import unnamed.ImageVectorBuilder;
import unnamed.LayoutComposables;
import unnamed.Logger;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierFactory;
import unnamed.MoveIcons;
import unnamed.NodeFactory;
import unnamed.NodeHolder;
import unnamed.NodeSetter;
import unnamed.PathBuilder;
import unnamed.Placement;
import unnamed.ProvidableLocal;
import unnamed.StringResources;
import unnamed.StyleDefaults;
import unnamed.StyleHolder;
import unnamed.Unit;

/**
 * Confirmation content for a deck card. It shows an icon, a message and, after a move, a hint.
 * `moved` wins over `doneChange`.
 */
public final class DeckDoneContent implements ComposeFunction {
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
        if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            Placement center = BoxAlignment.centerAlignment;
            CornerShape roundedCornerShape = new CornerShape(12.0f, true, new Logger());
            Alignment startAlignment = Alignment.Companion;
            Modifier paddedModifier = ModifierFactory.symmetricPadding(startAlignment, 16.0f, 12.0f);
            StyleHolder boxMeasurePolicy = StyleDefaults.rememberStyle(roundedCornerShape, center, $composer, 54);
            // Key hash, locals and modifier are read before `startDefaults` so the node gets
            // values from the enclosing position.
            int compositeKeyHash = Long.hashCode($composer.compositeKey);
            CompositionLocalMap currentComposer = $composer.currentCompositionLocalMap();
            Modifier outerModifier = ComposeLayout.materializeModifier($composer, paddedModifier);
            $composer.startDefaults();
            boolean inserting = $composer.inserting;
            NodeFactory nodeFactory = androidx.compose.ui.node.b.X;
            // A node is created only on first insertion. On recomposition the existing node is
            // reused, and the setters below just update it.
            if (inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            NodeSetter updateFunction = ComposeNodeFunctions.setMeasurePolicy;
            ComposeNodeSetter.set(updateFunction, $composer, boxMeasurePolicy);
            NodeSetter localHolder = ComposeNodeFunctions.setCompositionLocalMap;
            ComposeNodeSetter.set(localHolder, $composer, currentComposer);
            NodeSetter hashKey = ComposeNodeFunctions.setCompositeKeyHash;
            Integer hash = compositeKeyHash;
            ComposeNodeSetter.set(hashKey, $composer, hash);
            ComposeNodeSetter.endNode($composer);
            NodeSetter modifierSetter = ComposeNodeFunctions.setModifier;
            ComposeNodeSetter.set(modifierSetter, $composer, outerModifier);
            boolean isMoved = this.moved;
            DeckDoneChange deckDoneChange = this.doneChange;
            ImageVector showAddIcon;
            // Moved shows the move icon and REOPENED shows the replay icon. Every other change,
            // including a null `doneChange`, shows the empty icon.
            if (isMoved) {
                showAddIcon = MoveIcons.movedIcon();
            } else if (deckDoneChange == DeckDoneChange.REOPENED) {
                // The replay icon is built once and cached
                ImageVector value = ComposeNodeSetter.replayIconCache;
                if (value == null) {
                    // The path is drawn in a 24 by 24 viewport at 24 by 24 size, so it scales one
                    // to one.
                    ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Replay", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    Color2 color2 = new Color2(-72057594037927936L);
                    PathBuilder pathBuilder = new PathBuilder((byte) 1);
                    pathBuilder.moveTo(12.0f, 5.0f);
                    pathBuilder.verticalLineTo(1.0f);
                    pathBuilder.lineTo(7.0f, 6.0f);
                    pathBuilder.relativeLineTo(5.0f, 5.0f);
                    pathBuilder.verticalLineTo(7.0f);
                    pathBuilder.curveTo(3.31f, 0.0f, 6.0f, 2.69f, 6.0f, 6.0f);
                    pathBuilder.relativeCurveTo(-2.69f, 6.0f, -6.0f, 6.0f);
                    pathBuilder.relativeCurveTo(-6.0f, -2.69f, -6.0f, -6.0f);
                    pathBuilder.horizontalLineTo(4.0f);
                    pathBuilder.curveTo(0.0f, 4.42f, 3.58f, 8.0f, 8.0f, 8.0f);
                    pathBuilder.relativeCurveTo(8.0f, -3.58f, 8.0f, -8.0f);
                    pathBuilder.relativeCurveTo(-3.58f, -8.0f, -8.0f, -8.0f);
                    pathBuilder.close();
                    ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, color2, null, 1.0f, 0, 2, 1.0f);
                    value = imageVectorBuilder.build();
                    // Kept in a static field, so the path is built on the first REOPENED
                    // composition only.
                    ComposeNodeSetter.replayIconCache = value;
                }
                showAddIcon = value;
            } else {
                showAddIcon = IconFactory.emptyIcon();
            }
            IconButtonComposable.Icon(showAddIcon,
                    null, null, 0L, $composer, 48, 12);
            // Inner box for the text column. It repeats the node pattern and reuses the outer node
            // factory and setters.
            MeasurePolicy textMeasurePolicy = LayoutComposables.Box(new CornerShape(2.0f, true, new Logger()), BoxAlignment.startAlignment,
                    $composer, 6);
            int textHash = Long.hashCode($composer.compositeKey);
            CompositionLocalMap textLocals = $composer.currentCompositionLocalMap();
            Modifier textModifier = ComposeLayout.materializeModifier($composer, startAlignment);
            $composer.startDefaults();
            if ($composer.inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            ComposeNodeSetter.set(updateFunction, $composer, textMeasurePolicy);
            ComposeNodeSetter.set(localHolder, $composer, textLocals);
            // The inner box's own hash is recorded here, not the outer `compositeKeyHash`.
            ComposerHelpers.updateCompositeKeyHash(textHash, $composer, hashKey, $composer);
            ComposeNodeSetter.set(modifierSetter, $composer, textModifier);
            if (isMoved) {
                $composer.startReplaceableGroup(1241971327);
                String target = this.targetName;
                // A null `targetName` is formatted as an empty string, so the format call never
                // gets a null argument.
                Object[] args = new Object[]{target == null ? "" : target};
                String str = StringResources.formattedStringResource(R.string.deck_card_moved_to, args, $composer);
                $composer.endReplaceableGroup(false);
                message = str;
            } else {
                // Only REOPENED reads "not done". Any other value, null included, reads "done".
                // This matches the icon choice above.
                if (deckDoneChange == DeckDoneChange.REOPENED) {
                    i = R.string.deck_card_marked_not_done;
                    i2 = 1241976334;
                } else {
                    i = R.string.deck_card_marked_done;
                    i2 = 1241978986;
                }
                message = ComposerHelpers.keyedString($composer, i2, i, $composer, false);
            }
            ProvidableLocal localTheme = CompositionKeys.LocalTheme;
            AlertDialogs.Text(message,
                    null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((NodeHolder) $composer.consume(localTheme)).typography.bodyStyle, $composer, 0, 0, 131070);
            // The hint appears only after a move. The empty group in the other branch keeps both
            // branches' group structure the same.
            if (isMoved) {
                $composer.startReplaceableGroup(-153174599);
                String hintMessage = StringResources.stringResource(R.string.deck_card_moved_hint, $composer);
                AlertDialogs.Text(hintMessage,
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((NodeHolder) $composer.consume(localTheme)).typography.hintStyle, $composer, 0, 0, 131070);
                $composer.endReplaceableGroup(false);
            } else {
                $composer.startReplaceableGroup(-152977594);
                $composer.endReplaceableGroup(false);
            }
            // These close the text box and then the outer box, matching the two `startDefaults`
            // calls. Dropping either leaves the composer unbalanced.
            $composer.endReplaceableGroup(true);
            $composer.endReplaceableGroup(true);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
