/*
 * Holds one layout node's measure, layout and lookahead request flags, and reflects them in two
 * counters that propagate up the parent chain. A node's counter is above zero while either flag of
 * its pair is set or while any child delegate's counter is above zero. Only changes between zero
 * and non-zero are passed to the parent. measureLookahead and refreshAlignmentLines work on the
 * lookahead node and the measure-pass delegate, then call W or U on the parent node.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode$LayoutState;

public final class LayoutDelegate {
    public boolean placementPending = false;
    public boolean remeasureRequested = false;
    public boolean lookaheadMeasureDirty = false;
    public boolean lookaheadMeasured = false;
    public boolean lookaheadRelayoutRequested = false;
    public int measureDepth = 0;
    public int layoutDepth = 0;
    public boolean measuring = false;
    public boolean layoutRequested = false;
    /**
     * One for this node while measuring or layoutRequested is set, plus one for each child
     * delegate whose count is non-zero. It is changed through updateLayoutDepth.
     */
    public int layoutNestingCount = 0;
    public boolean lookaheadPlacementRequested = false;
    public boolean lookaheadLayoutRequested = false;
    /**
     * Follows the same scheme as layoutNestingCount, but for the lookahead layout and placement
     * flags.
     */
    public int lookaheadNestingCount = 0;
    public androidx.compose.ui.node.c lookaheadNode = null;
    public final androidx.compose.ui.node.b layoutNode;
    public LayoutNode$LayoutState layoutState;
    public final androidx.compose.ui.node.d measurePassDelegate;

    public LayoutDelegate(androidx.compose.ui.node.b layoutNode) {
        this.layoutNode = layoutNode;
        this.layoutState = LayoutNode$LayoutState.Idle;
        this.measurePassDelegate = new androidx.compose.ui.node.d(this);
    }

    public final NoteEditor getIntrinsicsPolicy() {
        return this.layoutNode.K.d;
    }

    /**
     * Acts only while the L delegate's state is LayingOut or LookaheadLayingOut. It requests
     * measuring when the measure-pass delegate's F is set, and a layout request otherwise.
     * LookaheadLayingOut also raises a lookahead request: placement when the lookahead node's z is
     * set, layout otherwise. So that state sets one flag in each pair.
     */
    public final void requestLayoutIfNeeded() {
        LayoutNode$LayoutState layoutNode$LayoutState = this.layoutNode.L.layoutState;
        if (layoutNode$LayoutState == LayoutNode$LayoutState.LayingOut || layoutNode$LayoutState == LayoutNode$LayoutState.LookaheadLayingOut) {
            if (this.measurePassDelegate.F) {
                setMeasuring(true);
            } else {
                setLayoutRequested(true);
            }
        }
        if (layoutNode$LayoutState == LayoutNode$LayoutState.LookaheadLayingOut) {
            androidx.compose.ui.node.c lookaheadNode = this.lookaheadNode;
            if (lookaheadNode != null && lookaheadNode.z) {
                setLookaheadPlacementRequested(true);
            } else {
                setLookaheadLayoutRequested(true);
            }
        }
    }

    /**
     * Does nothing when there is no lookahead node. Otherwise it marks that node's delegate as
     * LookaheadMeasuring, clears the dirty flag, stores j in D, and runs E under the snapshot
     * observer keyed on the layout node.
     */
    public final void measureLookahead(long j) {
        androidx.compose.ui.node.c lookaheadNode = this.lookaheadNode;
        if (lookaheadNode != null) {
            LayoutNode$LayoutState layoutNode$LayoutState = LayoutNode$LayoutState.LookaheadMeasuring;
            LayoutDelegate layoutDelegate = lookaheadNode.k;
            layoutDelegate.layoutState = layoutNode$LayoutState;
            androidx.compose.ui.node.b layoutNode = layoutDelegate.layoutNode;
            layoutDelegate.lookaheadMeasureDirty = false;
            lookaheadNode.D = j;
            SnapshotObserverHolder snapshotObserver = ((androidx.compose.ui.platform.a) OwnerLookup.owner(layoutNode)).getSnapshotObserver();
            MeasureBlock measureBlock = lookaheadNode.E;
            TagKey observerCallback = snapshotObserver.observerCallback;
            snapshotObserver.observer.observeReads(layoutNode, observerCallback, measureBlock);
            // A lookahead root gets A and B set on its measure-pass delegate, and any other node
            // gets z. The state then returns to Idle, not to whatever state it held before.
            layoutDelegate.lookaheadMeasured = true;
            layoutDelegate.lookaheadRelayoutRequested = true;
            if (NoteIcons.isLookaheadRoot(layoutNode)) {
                androidx.compose.ui.node.d measurePassDelegate = layoutDelegate.measurePassDelegate;
                measurePassDelegate.A = true;
                measurePassDelegate.B = true;
            } else {
                layoutDelegate.measurePassDelegate.z = true;
            }
            layoutDelegate.layoutState = LayoutNode$LayoutState.Idle;
        }
    }

    public final void updateLayoutDepth(int i) {
        int i2 = this.layoutNestingCount;
        this.layoutNestingCount = i;
        // For example, a child going from 0 to 2 adds one to its parent, going from 2 to 1 changes
        // nothing, and going from 1 to 0 removes that one. A parent that itself crosses zero
        // recurses further up.
        if ((i2 == 0) != (i == 0)) {
            androidx.compose.ui.node.b parent = this.layoutNode.u();
            LayoutDelegate layoutDelegate = parent != null ? parent.L : null;
            if (layoutDelegate != null) {
                if (i == 0) {
                    layoutDelegate.updateLayoutDepth(layoutDelegate.layoutNestingCount - 1);
                } else {
                    layoutDelegate.updateLayoutDepth(layoutDelegate.layoutNestingCount + 1);
                }
            }
        }
    }

    public final void updateLookaheadDepth(int i) {
        int i2 = this.lookaheadNestingCount;
        this.lookaheadNestingCount = i;
        if ((i2 == 0) != (i == 0)) {
            androidx.compose.ui.node.b parent = this.layoutNode.u();
            LayoutDelegate layoutDelegate = parent != null ? parent.L : null;
            if (layoutDelegate != null) {
                if (i == 0) {
                    layoutDelegate.updateLookaheadDepth(layoutDelegate.lookaheadNestingCount - 1);
                } else {
                    layoutDelegate.updateLookaheadDepth(layoutDelegate.lookaheadNestingCount + 1);
                }
            }
        }
    }

    /**
     * layoutRequested and measuring together count as a single unit. The unit is added when the
     * first of them turns on and removed when the last turns off, and setting a flag to its
     * current value does nothing.
     */
    public final void setLayoutRequested(boolean z) {
        if (this.layoutRequested != z) {
            this.layoutRequested = z;
            if (z && !this.measuring) {
                updateLayoutDepth(this.layoutNestingCount + 1);
            } else if (!z && !this.measuring) {
                updateLayoutDepth(this.layoutNestingCount - 1);
            }
        }
    }

    public final void setMeasuring(boolean z) {
        if (this.measuring != z) {
            this.measuring = z;
            if (z && !this.layoutRequested) {
                updateLayoutDepth(this.layoutNestingCount + 1);
            } else if (!z && !this.layoutRequested) {
                updateLayoutDepth(this.layoutNestingCount - 1);
            }
        }
    }

    /**
     * Applies the single-unit rule of setLayoutRequested to the lookahead layout and placement
     * flags and to lookaheadNestingCount.
     */
    public final void setLookaheadLayoutRequested(boolean z) {
        if (this.lookaheadLayoutRequested != z) {
            this.lookaheadLayoutRequested = z;
            if (z && !this.lookaheadPlacementRequested) {
                updateLookaheadDepth(this.lookaheadNestingCount + 1);
            } else if (!z && !this.lookaheadPlacementRequested) {
                updateLookaheadDepth(this.lookaheadNestingCount - 1);
            }
        }
    }

    public final void setLookaheadPlacementRequested(boolean z) {
        if (this.lookaheadPlacementRequested != z) {
            this.lookaheadPlacementRequested = z;
            if (z && !this.lookaheadLayoutRequested) {
                updateLookaheadDepth(this.lookaheadNestingCount + 1);
            } else if (!z && !this.lookaheadLayoutRequested) {
                updateLookaheadDepth(this.lookaheadNestingCount - 1);
            }
        }
    }

    /**
     * When w or the policy value is non-null and v is set, it clears v, copies the value into w,
     * and calls W on the parent if there is one.
     */
    public final void refreshAlignmentLines() {
        androidx.compose.ui.node.d measurePassDelegate = this.measurePassDelegate;
        androidx.compose.ui.node.b layoutNode = this.layoutNode;
        LayoutDelegate layoutDelegate = measurePassDelegate.k;
        if ((measurePassDelegate.w != null || layoutDelegate.getIntrinsicsPolicy().value() != null) && measurePassDelegate.v) {
            measurePassDelegate.v = false;
            measurePassDelegate.w = layoutDelegate.getIntrinsicsPolicy().value();
            androidx.compose.ui.node.b parent = layoutNode.u();
            if (parent != null) {
                androidx.compose.ui.node.b.W(parent, false, 7);
            }
        }
        androidx.compose.ui.node.c lookaheadNode = this.lookaheadNode;
        if (lookaheadNode == null) {
            return;
        }
        // Stops when C and the delegate state value are both null. Otherwise, if B is set, it
        // clears B, copies the value into C, and calls W on the parent for a lookahead root or U
        // for any other node.
        LayoutDelegate layoutDelegate2 = lookaheadNode.k;
        if (lookaheadNode.C == null && layoutDelegate2.getIntrinsicsPolicy().measureState().delegateState.value() == null) {
            return;
        }
        if (lookaheadNode.B) {
            lookaheadNode.B = false;
            lookaheadNode.C = layoutDelegate2.getIntrinsicsPolicy().measureState().delegateState.value();
            if (NoteIcons.isLookaheadRoot(layoutNode)) {
                androidx.compose.ui.node.b parent2 = layoutNode.u();
                if (parent2 != null) {
                    androidx.compose.ui.node.b.W(parent2, false, 7);
                    return;
                }
                return;
            }
            androidx.compose.ui.node.b parent3 = layoutNode.u();
            if (parent3 != null) {
                androidx.compose.ui.node.b.U(parent3, false, 7);
            }
        }
    }
}
