/*
 * Compose layout helpers for alignment-based transitions. Two maps built at class load, one for
 * enter and one for exit, hold a LayoutState for each of nine standard alignments.
 * resolveTransition reads from them and builds a fresh LayoutState for any other key.
 * renderContent emits a single layout node with defaultSpec as its measure policy. drawLayout
 * places a child at the alignment found in its parent data, or at a given default.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public abstract class TransitionUtilsKt {
    public static final TransitionMap enterTransitions = createTransitions(true);
    public static final TransitionMap exitTransitions = createTransitions(false);
    public static final SpecFactory defaultSpec = SpecFactory.standard;

    public static final void renderContent(UiModifier modifier, ComposeContext composer, int num) {
        composer.startRestartGroup(-211209833);
        int flags;
        // When the caller's flags have no bits in 6 set, the modifier is checked here and 4 is
        // ORed in if it changed, or 2 if not. shouldExecute then decides whether the body runs or
        // the group is skipped.
        if ((num & 6) == 0) {
            flags = (composer.changed(modifier) ? 4 : 2) | num;
        } else {
            flags = num;
        }

        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // The compound key hash and the current composition locals are captured before the
            // node starts, then written into it together with the measure policy and the
            // materialized modifier.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
            CompositionLocalState locals = composer.currentLocals();
            composer.startReusableNode();
            // A new node is created while inserting a composition; otherwise the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(androidx.compose.ui.node.b.X);
            } else {
                composer.useNode();
            }

            ComposerApplier.set(ComposeConstants.SetMeasurePolicy, composer, TransitionUtilsKt.defaultSpec);
            ComposerApplier.set(ComposeConstants.SetResolvedCompositionLocals, composer, locals);
            ComposerApplier.updateNode(composer);
            ComposerApplier.set(ComposeConstants.SetModifier, composer, materialized);
            Integer boxedKeyHash = keyHash;
            ComposerApplier.set(ComposeConstants.SetHashCode, composer, boxedKeyHash);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }

        // The restart scope keeps a block holding the same modifier and flags, so this call can be
        // recomposed on its own.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RecomposeBlock(modifier, num);
        }
    }

    public static final TransitionMap createTransitions(boolean enter) {
        TransitionMap transitions = new TransitionMap(9);
        AlignmentKey topStart = ComposeConstants.topStart;
        // Each entry maps an alignment to a LayoutState built for that same alignment and the
        // given enter flag.
        transitions.put(topStart, new LayoutState(topStart, enter));
        AlignmentKey topCenter = ComposeConstants.topCenter;
        transitions.put(topCenter, new LayoutState(topCenter, enter));
        AlignmentKey topEnd = ComposeConstants.topEnd;
        transitions.put(topEnd, new LayoutState(topEnd, enter));
        AlignmentKey centerStart = ComposeConstants.centerStart;
        transitions.put(centerStart, new LayoutState(centerStart, enter));
        AlignmentKey center = ComposeConstants.center;
        transitions.put(center, new LayoutState(center, enter));
        AlignmentKey centerEnd = ComposeConstants.centerEnd;
        transitions.put(centerEnd, new LayoutState(centerEnd, enter));
        AlignmentKey bottomStart = ComposeConstants.bottomStart;
        transitions.put(bottomStart, new LayoutState(bottomStart, enter));
        AlignmentKey bottomCenter = ComposeConstants.bottomCenter;
        transitions.put(bottomCenter, new LayoutState(bottomCenter, enter));
        AlignmentKey bottomEnd = ComposeConstants.bottomEnd;
        transitions.put(bottomEnd, new LayoutState(bottomEnd, enter));
        return transitions;
    }

    public static final IntrinsicMeasurePolicy resolveTransition(
            ComposeModifierNode key, boolean enter) {
        // Keys outside the nine predefined alignments get a new LayoutState on every call instead
        // of a cached one.
        IntrinsicMeasurePolicy policy = (IntrinsicMeasurePolicy) (enter ? enterTransitions : exitTransitions).get(key);
        return policy == null ? new LayoutState(key, enter) : policy;
    }

    public static final void drawLayout(
            PlacementContext scope,
            PlaceableItem placeable,
            ChildConstraints rowAnchor,
            LayoutDirection layoutDirection,
            int cloudRight,
            int cloudBottom,
            ComposeModifierNode cloudPaint) {
        Object parentData = rowAnchor.parentData();
        TransitionModifier transitionModifier;
        if (parentData instanceof TransitionModifier) {
            transitionModifier = (TransitionModifier) parentData;
        } else {
            transitionModifier = null;
        }

        ComposeModifierNode alignment;
        // Falls back to cloudPaint when the child has no TransitionModifier parent data or its
        // alignment is null.
        if (transitionModifier == null || (alignment = transitionModifier.alignment) == null) {
            alignment = cloudPaint;
        }

        // Sizes are packed as width in the high and height in the low 32 bits.
        long placeableSize = (long) placeable.width << 32 | placeable.height & 4294967295L;
        // A 100x40 child in a 300x200 space packs to (100L<<32)|40 and (300L<<32)|200. Masking the
        // low half stops a negative height from spilling into the width bits.
        long space = (long) cloudRight << 32 | cloudBottom & 4294967295L;
        PlacementContext.place(scope, placeable, alignment.align(placeableSize, space, layoutDirection));
    }
}
