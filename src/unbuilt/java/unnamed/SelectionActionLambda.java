/*
 * Zero-argument callbacks over a single text selection manager, with the byte kind choosing the
 * branch. Kinds 0 and 1 wrap offset state values, and kind 4 works out a toolbar rectangle in root
 * coordinates from the layout nodes and character boxes of the selectables. Kind 5 builds a
 * SelectionDelegate whose action is a kind-3 instance of this class, and the default branch merges
 * every selectable's selection into one range map and publishes it. The other kinds forward to
 * manager methods or return a flag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class SelectionActionLambda implements Callback {
    public final byte kind;
    /**
     * Shared by every branch; most branches read or call its members, and kind 5 hands it to a new
     * instance of this class.
     */
    public final androidx.compose.foundation.text.selection.i selectionManager;

    public SelectionActionLambda(androidx.compose.foundation.text.selection.i selectionManager, byte kind) {
        this.kind = kind;
        this.selectionManager = selectionManager;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        // Packed Offset value returned in place of a null state value by kinds 0 and 1.
        long nullValue = 9205357640488583168L;
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        androidx.compose.foundation.text.selection.i selectionManager = this.selectionManager;
        switch (kind) {
            case 0:
                {
                    Offset value = (Offset) selectionManager.s.getValue();
                    // A null state value yields an Offset built from nullValue instead of null, so
                    // callers always receive an Offset.
                    long packed = value != null ? value.packedValue : nullValue;
                    return new Offset(packed);
                }
            case 1:
                {
                    Offset value = (Offset) selectionManager.t.getValue();
                    long packed = value != null ? value.packedValue : nullValue;
                    return new Offset(packed);
                }
            case 2:
                selectionManager.m();
                return unit;
            case 3:
                // Returned lazily by the kind-3 action that kind 5 passes into SelectionDelegate.
                return selectionManager.q;
            case 4:
                {
                    BoundsRect bounds = GeneratedAdapterFactory.EMPTY_BOUNDS;
                    SelectionLayoutState layoutState = selectionManager.c;
                    selectionManager.r.getValue();
                    // The rectangle is computed only when j() returns non-null and q is an
                    // attached LayoutNode; any failed precondition ends at the final return null.
                    if (selectionManager.j() != null) {
                        LayoutNode layoutNode = selectionManager.q;
                        if (layoutNode != null && layoutNode.isAttached()) {
                            // Pairs each selectable, in sorted order, with its entry in the range
                            // map; selectables that have no entry are dropped.
                            ArrayList list = layoutState.sortedSelectables(selectionManager.n());
                            int size = list.size();
                            ArrayList list1 = new ArrayList<>(size);
                            List list2 = list1;
                            int size1 = list.size();
                            for (int i = 0; i < size1; i++) {
                                SelectableInfo info = (SelectableInfo) list.get(i);
                                SelectionRange range = (SelectionRange) layoutState.rangeMap().get(info.id);
                                Pair pair;
                                if (range != null) {
                                    pair = new Pair<>(info, range);
                                } else {
                                    pair = null;
                                }
                                if (pair != null) {
                                    list1.add(pair);
                                }
                            }
                            int size2 = list1.size();
                            // With two or more pairs the list is replaced by a two-element list
                            // built by listOf, so at most two pieces feed the bounds below.
                            if (size2 != 0 && size2 != 1) {
                                list2 = GeneratedAdapterFactory.listOf(kotlin.collections.a.k0(list2), kotlin.collections.a.q0(list2));
                            }
                            if (!list2.isEmpty()) {
                                BoundsRect bounds2;
                                if (list2.isEmpty()) {
                                    bounds2 = bounds;
                                } else {
                                    int size3 = list2.size();
                                    // Union accumulators start at opposite infinities so that the
                                    // first box sets every edge; if no pair contributes, they keep
                                    // these starting values.
                                    float left = Float.POSITIVE_INFINITY;
                                    float top = Float.POSITIVE_INFINITY;
                                    float right = Float.NEGATIVE_INFINITY;
                                    float bottom = Float.NEGATIVE_INFINITY;
                                    for (int i = 0; i < size3; i++) {
                                        Pair pair = (Pair) list2.get(i);
                                        SelectableInfo info = (SelectableInfo) pair.a();
                                        SelectionRange range = (SelectionRange) pair.b();
                                        int startOffset = range.start.offset;
                                        int endOffset = range.end.offset;
                                        // Equal offsets mean an empty range, so that piece adds
                                        // nothing to the union.
                                        if (startOffset != endOffset) {
                                            LayoutNode node = info.coordinates();
                                            if (node != null) {
                                                int min = Math.min(startOffset, endOffset);
                                                // Subtracting 1 makes max the last selected
                                                // character: offsets 3 and 7 in either order give
                                                // indices {3, 6}, while 3 and 4 give {3}.
                                                int max = Math.max(startOffset, endOffset) - 1;
                                                int[] indices;
                                                if (min == max) {
                                                    indices = new int[]{min};
                                                } else {
                                                    indices = new int[]{min, max};
                                                }
                                                int length = indices.length;
                                                float l0 = Float.POSITIVE_INFINITY;
                                                float t0 = Float.POSITIVE_INFINITY;
                                                float r0 = Float.NEGATIVE_INFINITY;
                                                float b0 = Float.NEGATIVE_INFINITY;
                                                for (int j = 0; j < length; j++) {
                                                    int index = indices[j];
                                                    TextLayoutInfo layout = (TextLayoutInfo) info.layoutProvider.invoke();
                                                    BoundsRect rect = BoundsRect.ZERO;
                                                    // A null layout or empty text leaves the zero
                                                    // rectangle; otherwise the index is clamped into 0
                                                    // to length - 1 before asking for its bounding box.
                                                    if (layout != null) {
                                                        int length1 = layout.input.text.value.length();
                                                        if (length1 >= 1) {
                                                            length1--;
                                                            rect = layout.boundingBox(MathUtil.coerceIn(index, 0, length1));
                                                        }
                                                    }
                                                    l0 = Math.min(l0, rect.left);
                                                    t0 = Math.min(t0, rect.top);
                                                    r0 = Math.max(r0, rect.right);
                                                    b0 = Math.max(b0, rect.bottom);
                                                }
                                                // Packs each corner as an offset, x in the high 32
                                                // bits and y in the low 32, because localPositionOf
                                                // takes and returns packed positions.
                                                long l1 = Float.floatToRawIntBits(l0);
                                                long l2 = Float.floatToRawIntBits(t0) & 0xffffffffL | l1 << 32;
                                                long l3 = Float.floatToRawIntBits(r0);
                                                int floatToRawIntBits = Float.floatToRawIntBits(b0);
                                                long t = layoutNode.localPositionOf(node, l2);
                                                long t1 = layoutNode.localPositionOf(node, floatToRawIntBits & 0xffffffffL | l3 << 32);
                                                // Unpacks the converted corners to widen the union,
                                                // now expressed in the coordinates of layoutNode.
                                                left = Math.min(left, Float.intBitsToFloat((int) (t >> 32)));
                                                top = Math.min(top, Float.intBitsToFloat((int) (t & 0xffffffffL)));
                                                right = Math.max(right, Float.intBitsToFloat((int) (t1 >> 32)));
                                                bottom = Math.max(bottom, Float.intBitsToFloat((int) (t1 & 0xffffffffL)));
                                            }
                                        }
                                    }
                                    bounds2 = bounds;
                                    // bounds2 keeps the empty bounds for comparison, while bounds
                                    // takes the computed union.
                                    bounds = new BoundsRect(left, top, right, bottom);
                                }
                                if (!bounds.equals(bounds2)) {
                                    // Clips the union to the node's own bounds; a negative width
                                    // or height after clipping means nothing is visible and null
                                    // is returned.
                                    BoundsRect bounds3 = GeneratedAdapterFactory.boundsOf(layoutNode).intersect(bounds);
                                    if (!(bounds3.right - bounds3.left < 0.0F) && !(bounds3.bottom - bounds3.top < 0.0F)) {
                                        // localToRoot(0L) gives the node's origin in root
                                        // coordinates, which moves the clipped rectangle into root
                                        // space.
                                        BoundsRect bounds4 = bounds3.translate(layoutNode.localToRoot(0L));
                                        float bottom = bounds4.bottom;
                                        ToolbarStyle style = SelectionDefaults.STYLE;
                                        // The copy receives bottom + 100 as its third argument, so
                                        // a bottom of 400 passes 500.
                                        return BoundsRect.copy(bounds4, 0.0F, 0.0F, bottom + 100.0F, 7);
                                    }
                                }
                            }
                        }
                    }
                    return null;
                }
            case 5:
                {
                    // The delegate gets no first value, the layout state and a kind-3 action that
                    // returns q when invoked.
                    SelectionLayoutState layoutState = selectionManager.c;
                    SelectionActionLambda action = new SelectionActionLambda(selectionManager, (byte) 3);
                    return new SelectionDelegate(null, layoutState, action);
                }
            case 6:
                // m() is called after e() only when k() returns true.
                selectionManager.e();
                if (selectionManager.k()) {
                    selectionManager.m();
                }
                return unit;
            case 7:
                // Returns false only when C is set and k() returns true; otherwise it returns
                // true.
                return !selectionManager.C || !selectionManager.k() ? true : z;
            default:
                {
                    SelectionLayoutState layoutState = selectionManager.c;
                    // Collects every selectable's non-null selection into a fresh LongKeyedMap
                    // keyed by its id, while tracking the first and last ranges in sorted order.
                    ArrayList list = layoutState.sortedSelectables(selectionManager.n());
                    if (!list.isEmpty()) {
                        LongKeyedMap empty = LongMaps.EMPTY;
                        LongKeyedMap df = new LongKeyedMap();
                        int size = list.size();
                        SelectionRange first = null;
                        SelectionRange last = null;
                        for (int i = 0; i < size; i++) {
                            SelectableInfo info = (SelectableInfo) list.get(i);
                            SelectionRange range = info.selection();
                            if (range != null) {
                                if (first == null) {
                                    first = range;
                                }
                                long id = info.id;
                                // Writes the key and the range straight into the slot chosen by
                                // insertIndex, so a repeated id overwrites the earlier range.
                                int index = df.insertIndex(id);
                                Object[] values = df.values;
                                Object old = values[index];
                                df.keys[index] = id;
                                values[index] = range;
                                last = range;
                            }
                        }
                        // State is published only when df.size is non-zero, so a pass that finds
                        // no selection leaves the earlier map and callbacks untouched.
                        if (df.size != 0) {
                            // Compares references: a single selection passes through unchanged,
                            // while several are merged into one range from first.start to last.end
                            // with the final argument false.
                            if (first != last) {
                                first.getClass();
                                AnchorInfo start = first.start;
                                last.getClass();
                                AnchorInfo end = last.end;
                                first = new SelectionRange(start, end, false);
                            }
                            // Publishes the new map before invoking i with the merged range, then
                            // clears w, performs m and calls q(true).
                            layoutState.rangeMapState.setValue(df);
                            selectionManager.i.invoke(first);
                            selectionManager.w = null;
                            Job.perform(selectionManager.m);
                            selectionManager.q(true);
                        }
                    }
                    return unit;
                }
        }
    }
}
