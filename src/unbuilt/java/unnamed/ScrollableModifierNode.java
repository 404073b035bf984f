/*
 * Layout and semantics node that lets its child grow without limit along one axis, caps the
 * reported size at the incoming constraints and writes the overflow and sizes into scrollState.
 * vertical chooses the axis for measuring, for the intrinsic queries and for the semantics scroll
 * range. reverseScrolling goes both into the state and into that range.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

public final class ScrollableModifierNode extends ModifierNode2 implements androidx.compose.ui.node.a, SemanticsModifier {
    public androidx.compose.foundation.j scrollState;
    public boolean reverseScrolling;
    public boolean vertical;

    @Override // androidx.compose.ui.node.a
    public final int g(IntrinsicScope scope, MeasurableChild measurable, int i) {
        // Height queries pass the given width on when scrolling vertically and an unbounded width
        // when scrolling horizontally, since the content may then be any width.
        return measurable.maxIntrinsicHeight(this.vertical ? i : Integer.MAX_VALUE);
    }
    @Override // androidx.compose.ui.node.a
    public final int k(IntrinsicScope scope, MeasurableChild measurable, int i) {
        // Width queries pass an unbounded height when scrolling vertically and the given height
        // otherwise.
        return measurable.maxIntrinsicWidth(this.vertical ? Integer.MAX_VALUE : i);
    }

    @Override // androidx.compose.ui.node.a
    public final int b(IntrinsicScope scope, MeasurableChild measurable, int i) {
        return measurable.minIntrinsicWidth(this.vertical ? Integer.MAX_VALUE : i);
    }
    @Override // androidx.compose.ui.node.a
    public final int d(IntrinsicScope scope, MeasurableChild measurable, int i) {
        return measurable.minIntrinsicHeight(this.vertical ? i : Integer.MAX_VALUE);
    }

    @Override // androidx.compose.ui.node.a
    public final LayoutResult l(SizeFactory sizeFactory, MeasurableChild measurable, long constraints) {
        BadgeText.checkScrollConstraints(constraints, this.vertical ? Orientation.Vertical : Orientation.Horizontal);
        // The scroll axis maximum is lifted to Integer.MAX_VALUE, while the cross axis keeps the
        // incoming maximum.
        int heightLimit = this.vertical ? Integer.MAX_VALUE : ConstraintsUtils.maxHeight(constraints);
        MeasureContext placeable = measurable.measure(ConstraintsUtils.copy(constraints, 0, this.vertical ? ConstraintsUtils.maxWidth(constraints) : Integer.MAX_VALUE, 0, heightLimit, 5));
        int i = placeable.width;
        int maxWidth2 = ConstraintsUtils.maxWidth(constraints);
        // Reported width and height are capped at the constraints' maxima; e.g. a child 1200 tall
        // under max height 800 reports 800.
        if (i > maxWidth2) {
            i = maxWidth2;
        }
        int greatestHeight = placeable.height;
        int maxHeight = ConstraintsUtils.maxHeight(constraints);
        if (greatestHeight > maxHeight) {
            greatestHeight = maxHeight;
        }
        // Scrollable overflow along the scroll axis
        int i2 = (this.vertical ? placeable.height - greatestHeight : placeable.width - i);
        this.scrollState.g(i2);
        // The capped size, the full measured size and reverseScrolling are written into three
        // state values of scrollState.
        this.scrollState.b_2.setIntValue(this.vertical ? greatestHeight : i);
        this.scrollState.c.setIntValue(this.vertical ? placeable.height : placeable.width);
        this.scrollState.d.setValue(Boolean.valueOf(this.reverseScrolling));
        // Placement goes to LazyLayoutLambda kind 1, which receives the overflow, this node and
        // the placeable.
        return sizeFactory.layout(i, greatestHeight, kotlin.collections.b.W(), new LazyLayoutLambda((byte) 1, i2, this, placeable));
    }

    @Override
    public final void applySemantics(SemanticsConfig config) {
        SemanticsHelpers.markTraversalGroup(config);
        // The range reads its two values through ScrollValueLambda kinds 0 and 1, both bound to
        // this node.
        ScrollRange accessibilityScrollState = new ScrollRange(new ScrollValueLambda(this, (byte) 0), new ScrollValueLambda(this, (byte) 1), this.reverseScrolling);
        // Only one axis gets a range: vertical through SemanticsKeys.verticalScrollRange,
        // horizontal through setHorizontalScrollRange.
        if (this.vertical) {
            SemanticsKey verticalScrollAxisRange = SemanticsKeys.verticalScrollRange;
            config.set(verticalScrollAxisRange, accessibilityScrollState);
            return;
        }
        SemanticsHelpers.setHorizontalScrollRange(config, accessibilityScrollState);
    }
}
