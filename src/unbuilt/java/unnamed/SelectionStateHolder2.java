/*
 * Observable state that exposes its current selection as a SelectionStateRecord.
 */
package unnamed;

public interface SelectionStateHolder2 extends ObservableState {
    SelectionStateRecord getSelectionState();
}
