/*
 * Layout wrapper that puts a modifier node in front of the wrapped node. Intrinsic sizes and
 * measuring are handed to modifierNode together with this wrapper and wrapped, while placing,
 * drawing and alignment lines are handled here. The lookahead delegate exists when the layout
 * node's m is non-null at construction, or once ensureLookaheadDelegate runs. Modifier nodes whose
 * kind flags carry 0x200 are refused.
 */
package unnamed;

public final class LayoutNodeWrapper2 extends NoteEditor {
    public androidx.compose.ui.node.a modifierNode;
    /**
     * Shared by all instances and set once in the static block; performDraw strokes layout bounds
     * with it.
     */
    public static final PaintWrapper layoutBoundsPaint;
    public ModifierLookahead lookaheadDelegate;

    static {
        PaintWrapper paintWrapper = SizeUtils.createPaint();
        int colorCount = Color2.count;
        paintWrapper.setColor(Color2.boundsColor);
        paintWrapper.setStrokeWidth2(1.0f);
        paintWrapper.setStyle2(1);
        layoutBoundsPaint = paintWrapper;
    }

    public LayoutNodeWrapper2(androidx.compose.ui.node.b layoutNode, androidx.compose.ui.node.a modifierNode) {
        super(layoutNode);
        this.modifierNode = modifierNode;
        this.lookaheadDelegate = layoutNode.m != null ? new ModifierLookahead(this) : null;
        // A node carrying flag 0x200 is refused; throw null ends construction if
        // failUnsupportedNode returns.
        if ((((Node) modifierNode).node.kindFlags & 0x200) != 0) {
            NodeChecks.failUnsupportedNode();
            throw null;
        }
    }

    public final void updateModifierNode(androidx.compose.ui.node.a n) {
        // A different node carrying 0x200 is refused and the current one is kept; a node equal to
        // the current one is accepted even with the flag.
        if (!n.equals(this.modifierNode) && (((Node) n).node.kindFlags & 0x200) != 0) {
            NodeChecks.failUnsupportedNode();
            return;
        }
        this.modifierNode = n;
    }

    @Override
    public final int minIntrinsicWidth(int n) {
        androidx.compose.ui.node.a modifierNode = this.modifierNode;
        NoteEditor wrapped = this.wrapped;
        // getClass() throws NullPointerException when wrapped is null, so the modifier node is
        // never handed a null wrapped node; the other delegating methods do the same.
        wrapped.getClass();
        return modifierNode.h(this, wrapped, n);
    }

    @Override
    public final void ensureLookaheadDelegate() {
        if (this.lookaheadDelegate == null) {
            this.lookaheadDelegate = new ModifierLookahead(this);
        }
    }

    @Override
    public final LookaheadBase getLookaheadDelegate() {
        return this.lookaheadDelegate;
    }

    @Override
    public final Node getTail() {
        return ((Node) this.modifierNode).node;
    }

    @Override
    public final int minIntrinsicHeight(int n) {
        androidx.compose.ui.node.a modifierNode = this.modifierNode;
        NoteEditor wrapped = this.wrapped;
        wrapped.getClass();
        return modifierNode.a(this, wrapped, n);
    }

    @Override
    public final PlaceableNode measure(long l) {
        // Constraints are recorded before measuring, and the result is stored before onMeasured
        // runs; this wrapper itself is returned as the placeable.
        this.applyConstraints(l);
        androidx.compose.ui.node.a modifierNode = this.modifierNode;
        NoteEditor wrapped = this.wrapped;
        wrapped.getClass();
        this.setMeasureResult(modifierNode.i(this, wrapped, l));
        this.onMeasured();
        return this;
    }

    @Override
    public final int maxIntrinsicWidth(int n) {
        androidx.compose.ui.node.a modifierNode = this.modifierNode;
        NoteEditor wrapped = this.wrapped;
        wrapped.getClass();
        return modifierNode.c(this, wrapped, n);
    }

    @Override
    public final int maxIntrinsicHeight(int n) {
        androidx.compose.ui.node.a modifierNode = this.modifierNode;
        NoteEditor wrapped = this.wrapped;
        wrapped.getClass();
        return modifierNode.f(this, wrapped, n);
    }

    @Override
    public final void placeAt(long l, float f, Filter filter) {
        this.placeSelf(l, f, filter);
        // Unless placing only for alignment, children are placed while wrapped briefly takes this
        // wrapper's shallowPlacing value; the old value is restored afterwards, so wrapped keeps
        // its own.
        if (!this.placingForAlignment) {
            this.onPlaced();
            PlaceableBase view = this.wrapped;
            view.getClass();
            boolean bl = view.shallowPlacing;
            view.shallowPlacing = this.shallowPlacing;
            this.getMeasureResult().placeChildren();
            view.shallowPlacing = bl;
        }
    }

    @Override
    public final void performDraw(DrawingCanvas canvas, androidx.compose.ui.graphics.layer.a layer) {
        NoteEditor wrapped = this.wrapped;
        wrapped.getClass();
        wrapped.draw(canvas, layer);
        if (((androidx.compose.ui.platform.a) NodeOwners.requireOwner(this.layoutNode)).getShowLayoutBounds()) {
            NoteEditor next = this.wrapped;
            // The outline is drawn only when wrapped differs in size or sits away from offset 0,
            // so nothing is drawn when wrapped covers this node exactly.
            if (next != null && (!SizeValues.areEqual(this.measuredSize, next.measuredSize) || !OffsetValues.areEqual(next.position, 0L))) {
                long l = this.measuredSize;
                // The right edge comes from the high 32 bits of measuredSize and the bottom edge
                // from the low 32 bits, each inset by half a pixel; e.g. 100 × 40 gives a
                // rectangle from 0.5,0.5 to 99.5,39.5.
                canvas.drawRect(0.5f, 0.5f, ((float)((int)(l >> 32))) - 0.5f, ((float)((int)(l & 0xFFFFFFFFL))) - 0.5f, LayoutNodeWrapper2.layoutBoundsPaint);
            }
        }
    }

    @Override
    public final int calculateAlignmentLine(AlignmentKey alignmentLine) {
        LookaheadBase lookahead = this.lookaheadDelegate;
        if (lookahead != null) {
            AlignmentMap lines = lookahead.alignmentLines;
            // With a lookahead delegate, a line missing from its map yields Integer.MIN_VALUE;
            // alignmentFallback is used only when there is no delegate.
            int index = lines.indexOf(alignmentLine);
            if (index >= 0) {
                return lines.values[index];
            }
            return Integer.MIN_VALUE;
        }
        return MathUtil.alignmentFallback(this, alignmentLine);
    }
}
