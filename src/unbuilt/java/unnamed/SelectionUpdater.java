/*
 * Updates or binds a selection state holder for one selection manager, chosen by the mode byte.
 * Mode 0 stores a new container selection in the holder and then recomputes the holder's list of
 * selected text slices from the manager's registered subselections. Any other mode binds the
 * holder to the manager, refusing a holder already bound to a different manager, and returns a
 * SelectionStateBinding on success.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ListIterator;

import kotlin.collections.EmptyList;

public final class SelectionUpdater implements Filter {
    public final byte mode;
    public final SelectionStateHolder selectionHolder;
    public final androidx.compose.foundation.text.selection.i selectionState;

    public SelectionUpdater(SelectionStateHolder type, androidx.compose.foundation.text.selection.i state, byte m) {
        this.mode = m;
        this.selectionHolder = type;
        this.selectionState = state;
    }

    @Override
    public final Object invoke(Object var) {
        byte mode = this.mode;
        androidx.compose.foundation.text.selection.i manager = this.selectionState;
        SelectionStateHolder holder = this.selectionHolder;
        switch (mode) {
            case 0: {
                SelectionRange newContainerSelection = (SelectionRange) var;
                holder.selection.setValue(newContainerSelection);
                SelectionLayoutState registrar = manager.c;
                Object selectedTexts;
                // Without j() or any subselection the handles become an empty list.
                if (manager.j() != null && registrar.getSubselections().size != 0) {
                    ArrayList pairs = new ArrayList<>();
                    selectedTexts = pairs;
                    // The order from n() decides the order of the collected slices.
                    ArrayList sorted = registrar.sort(manager.n());
                    ListIterator iterator = sorted.listIterator(sorted.size());
                    while (true) {
                        // Index after the last selectable whose selection is not collapsed, or -1.
                        int lastIndex;
                        if (iterator.hasPrevious()) {
                            SelectableInfo info = (SelectableInfo) iterator.previous();
                            SelectionRange range = (SelectionRange) registrar.getSubselections().get(info.selectableId);
                            // Missing or collapsed ranges are passed over, so the search stops at
                            // the last selectable with a real selection.
                            if (range == null || range.start.offset == range.end.offset) {
                                continue;
                            }
                            // After previous() returns the element at index i, nextIndex() is i,
                            // e.g. 2 for the third entry.
                            lastIndex = iterator.nextIndex();
                        } else {
                            lastIndex = -1;
                        }
                        // The index only signals that some non-empty selection exists; then every
                        // selectable with a range adds a slice, collapsed ones adding an empty
                        // one.
                        if (lastIndex != -1) {
                            int size = sorted.size();
                            for (int index = 0; index < size; index++) {
                                SelectableInfo existingSubselectable = (SelectableInfo) sorted.get(index);
                                SelectionRange range = (SelectionRange) registrar.getSubselections().get(existingSubselectable.selectableId);
                                if (range != null) {
                                    AnnotatedText text = existingSubselectable.getText();
                                    // Min and max order the bounds, so a backward range with start
                                    // 7 and end 3 takes subSequence(3, 7).
                                    long r = PackedRangeFactory.packIntRange(range.start.offset, range.end.offset);
                                    pairs.add(text.subSequence(TextRange.getMin(r), TextRange.getMax(r)));
                                }
                            }
                        }
                        // The while loop only repeats the backward search; once that ends, this
                        // break leaves it.
                        break;
                    }
                } else {
                    selectedTexts = EmptyList.INSTANCE;
                }
                // If no non-empty selection was found, the list stored here is the empty
                // ArrayList.
                holder.handles.setValue(selectedTexts);
                return Unit.INSTANCE;
            }
            default: {
                DialogResult disposableEffectScope = (DialogResult) var;
                androidx.compose.foundation.text.selection.i boundManager = holder.manager;
                SelectionStateBinding binding = null;
                // A second container with a different manager is refused and binding stays null on
                // that path, while rebinding the same manager passes.
                if (boundManager != null && boundManager != manager) {
                    CoroutineErrors.illegalState("A SelectionState can only be bound to one SelectionContainer. Please use rememberSelectionState() to create a unique state for each container.");
                } else if (boundManager != null && boundManager != manager) {
                    CoroutineErrors.illegalState("A SelectionState can only be bound to one SelectionContainer. Please use rememberSelectionState() to create a unique state for each container.");
                } else {
                    holder.manager = manager;
                    binding = new SelectionStateBinding(holder, manager, (byte) 3);
                }
                return binding;
            }
        }
    }
}
