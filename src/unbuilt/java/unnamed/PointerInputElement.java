/*
 * Describes a selection gesture for one state, id and direction, and creates or updates the
 * SelectionGestureNode that carries it. createItemView builds the node, attaches a pointer-input
 * delegate and creates drag and press handlers over the state. bindItemView copies the three
 * values onto an existing node. equals and hashCode use the same three values, with state and
 * direction compared by reference.
 */
package unnamed;

public final class PointerInputElement extends ActionProviderBase {
    public final DragDirection direction;
    public final long id;
    public final SelectionLayoutState state;

    public PointerInputElement(SelectionLayoutState selectionLayoutState, long id, DragDirection dragDirection) {
        this.state = selectionLayoutState;
        this.id = id;
        this.direction = dragDirection;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointerInputElement)) {
            return false;
        }
        PointerInputElement pointerInputElement = (PointerInputElement) obj;
        if (this.state != pointerInputElement.state || this.id != pointerInputElement.id) {
            return false;
        }
        if (this.direction == pointerInputElement.direction) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the id, adds the state's hash and then the direction's, multiplying
        // by 31 between steps; a null state or direction throws here.
        int i = Long.hashCode(this.id) * 31;
        int i1 = (this.state.hashCode() + i) * 31;
        return this.direction.hashCode() + i1;
    }

    @Override // unnamed.ActionProviderBase
    public final Node createItemView() {
        SelectionGestureNode gestureNode = new SelectionGestureNode();
        gestureNode.state = this.state;
        gestureNode.id = this.id;
        gestureNode.direction = this.direction;
        // The delegate is registered on the node and also kept in its pointerInput field, so
        // bindItemView can reach it later.
        androidx.compose.ui.input.pointer.d pointerInput = PointerInputs.create(new NodeLambda(gestureNode, (byte) 3));
        gestureNode.delegate(pointerInput);
        gestureNode.pointerInput = pointerInput;
        SelectionLayoutState selectionLayoutState = gestureNode.state;
        // Both handlers are given the state when they are built, which is why bindItemView
        // rebuilds them when the state reference changes.
        gestureNode.startHandler = new DragHandler(new NodeAction(gestureNode, (byte) 2), new NodeAction(gestureNode, (byte) 3), selectionLayoutState);
        gestureNode.endHandler = new PressHandler(new NodeAction(gestureNode, (byte) 0), selectionLayoutState, new NodeAction(gestureNode, (byte) 1));
        return gestureNode;
    }

    @Override // unnamed.ActionProviderBase
    public final void bindItemView(Node node) {
        SelectionGestureNode gestureNode = (SelectionGestureNode) node;
        SelectionLayoutState selectionLayoutState = gestureNode.state;
        SelectionLayoutState selectionLayoutState2 = this.state;
        boolean stateChanged = true;
        if (selectionLayoutState == selectionLayoutState2) {
            stateChanged = false;
        }
        gestureNode.state = selectionLayoutState2;
        gestureNode.id = this.id;
        gestureNode.direction = this.direction;
        // Handlers are rebuilt only for a new state reference; a changed id or direction is
        // written into the node fields without recreating them.
        if (stateChanged) {
            gestureNode.startHandler = new DragHandler(new NodeAction(gestureNode, (byte) 2), new NodeAction(gestureNode, (byte) 3), selectionLayoutState2);
            gestureNode.endHandler = new PressHandler(new NodeAction(gestureNode, (byte) 0), selectionLayoutState2, new NodeAction(gestureNode, (byte) 1));
        }
        gestureNode.pointerInput.T0();
    }
}
