/*
 * Runs one of nine one-argument callbacks against one shared manager object. The id callbacks
 * check c.subselections() before acting, the layout callbacks store or read coordinates in q, and
 * the focus callback updates n. Most branches return Unit; mode 0 returns a new SelectionCallback
 * and mode 3 returns visible bounds or null.
 */
package unnamed;

import androidx.compose.ui.focus.FocusStateImpl;

import java.util.ArrayList;

// Each mode value stands for a different selection callback sharing one manager.
public final class SelectionActionHandler implements Filter {
    /**
     * Fixed per instance; values 0 to 7 pick a branch and any other value takes the default
     * branch.
     */
    public final byte mode;
    public final androidx.compose.foundation.text.selection.i selectionManager;

    public SelectionActionHandler(androidx.compose.foundation.text.selection.i manager, byte mode) {
        this.mode = mode;
        this.selectionManager = manager;
    }

    @Override
    public final Object invoke(Object obj) {
        SelectionOffset offset = null;
        Object result = null;
        Unit unit = Unit.INSTANCE;
        androidx.compose.foundation.text.selection.i selectionManager = this.selectionManager;
        switch (this.mode) {
            // The incoming argument is not used; the result wraps the same manager with mode 10.
            case 0: {
                DialogResult dialogResult = (DialogResult) obj;
                return new SelectionCallback(selectionManager, (byte) 10);
            }
            case 1: {
                long id = (Long) obj;
                // Acts only for ids present in c.subselections(), running m() before p(null).
                if (selectionManager.c.subselections().contains(id)) {
                    selectionManager.m();
                    selectionManager.p(null);
                }
                return unit;
            }
            case 2: {
                long id = (Long) obj;
                // Clears s when the id owns the start anchor and t when it owns the end anchor; a
                // selection whose start and end both sit in that id clears both.
                SelectionRange selection = selectionManager.j();
                if (selection != null) {
                    AnchorInfo anchor = selection.start;
                    if (anchor != null && id == anchor.selectableId) {
                        selectionManager.s.setValue(null);
                    }
                }
                SelectionRange selection2 = selectionManager.j();
                if (selection2 != null) {
                    AnchorInfo anchor2 = selection2.end;
                    if (anchor2 != null && id == anchor2.selectableId) {
                        selectionManager.t.setValue(null);
                    }
                }
                // u() runs after both anchors are handled, and only for ids in the subselections.
                if (selectionManager.c.subselections().contains(id)) {
                    selectionManager.u();
                }
                // An id with no entry in A is skipped; otherwise its entry is released.
                ItemEntry entry = (ItemEntry) selectionManager.A.get(id);
                if (entry != null) {
                    entry.release();
                }
                return unit;
            }
            case 3: {
                PlacedLayout coordinates = (PlacedLayout) obj;
                ContainerLayout container = (ContainerLayout) selectionManager.o.getValue();
                // With no container the result stays null; with a container but no stored q the
                // call fails with "Required value was null.".
                if (container != null) {
                    PlacedLayout containerCoordinates = selectionManager.q;
                    if (containerCoordinates != null) {
                        result = ObjectEquality.visibleBounds(container, containerCoordinates, coordinates);
                    } else {
                        StateChecks.fail("Required value was null.");
                        Failures.raise();
                    }
                }
                return result;
            }
            case 4: {
                PlacedLayout coordinates = (PlacedLayout) obj;
                SelectionLayoutState layoutState = selectionManager.c;
                // q is updated before any check, so a null or detached layout still replaces the
                // stored one.
                selectionManager.q = coordinates;
                if (coordinates != null && coordinates.isAttached()) {
                    SelectionRange selection = selectionManager.j();
                    // The layout is rebuilt only when a selection exists and the subselections are
                    // empty; an empty sorted list of selectables leaves the layout as it was, but
                    // the job in m is canceled in both cases.
                    if (selection != null && layoutState.subselections().size == 0) {
                        ArrayList selectables = layoutState.sort(selectionManager.n());
                        if (!selectables.isEmpty()) {
                            SelectionLayout layout = CursorUtil.build(selection, selectables, new SemanticsMergers((byte) 12), new SemanticsCombiners((byte) 11), new SelectionBoundLambda(selection, (byte) 1));
                            layoutState.layout.setValue(layout);
                        }
                        JobUtil.cancel(selectionManager.m);
                    }
                }
                // Offset work runs only while n holds true and a selection exists.
                if ((Boolean) selectionManager.n.getValue() && selectionManager.j() != null) {
                    if (coordinates != null) {
                        // localToRoot(0L) gives the root position of this layout's local origin;
                        // with null coordinates the offset stays null.
                        long position = coordinates.localToRoot(0L);
                        offset = new SelectionOffset(position);
                        result = offset;
                    }
                    // s() and u() run only when the offset actually changes, so a repeated
                    // identical position causes no extra calls.
                    if (!ObjectEquality.areEqual(selectionManager.p, result)) {
                        selectionManager.p = offset;
                        selectionManager.s();
                        selectionManager.u();
                    }
                }
                return unit;
            }
            case 5: {
                SnapshotState isFocused = selectionManager.n;
                FocusStateImpl focusState = (FocusStateImpl) (FocusStateNode) obj;
                // The check reads n before it is overwritten, so m() runs only on a change from
                // true to a false a().
                if (!focusState.a() && (Boolean) isFocused.getValue()) {
                    selectionManager.m();
                }
                isFocused.setValue(focusState.a());
                return unit;
            }
            case 6:
                // Modes 6 and 7 forward the argument unchanged to o and p.
                selectionManager.o((Boolean) obj);
                return unit;
            case 7:
                selectionManager.p((SelectionRange) obj);
                return unit;
            default: {
                long id = (Long) obj;
                // For an id in the subselections, r is set to Unit and s() then u() run; other ids
                // do nothing.
                if (selectionManager.c.subselections().contains(id)) {
                    selectionManager.r.setValue(unit);
                    selectionManager.s();
                    selectionManager.u();
                }
                return unit;
            }
        }
    }
}
