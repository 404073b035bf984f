/*
 * Describes a text context-menu modifier by its handler and three Filter callbacks. createItemView
 * builds a new node from these values. bindItemView moves an existing node over to this element's
 * values and relinks the handler to that node. equals compares each field by reference, so a new
 * callback instance counts as a change.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.modifier.ToolbarHandlerState;

final class ContextMenuModifierElement extends ActionProviderBase {
    public final Filter onCopy;
    public final Filter onPaste;
    public final androidx.compose.foundation.text.contextmenu.modifier.c handler;
    public final Filter state;

    public ContextMenuModifierElement(androidx.compose.foundation.text.contextmenu.modifier.c handler, Filter filter, Filter filter2, Filter filter3) {
        this.handler = handler;
        this.state = filter;
        this.onCopy = filter2;
        this.onPaste = filter3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContextMenuModifierElement)) {
            return false;
        }
        ContextMenuModifierElement obj2 = (ContextMenuModifierElement) obj;
        if (this.handler != obj2.handler || this.state != obj2.state || this.onCopy != obj2.onCopy || this.onPaste != obj2.onPaste) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int iHashCode = (this.state.hashCode() + (this.handler.hashCode() * 31)) * 31;
        Filter filter = this.onCopy;
        // Only onCopy may be null here; the handler, state and onPaste are dereferenced and must
        // be non-null.
        return this.onPaste.hashCode() + ((iHashCode + (filter == null ? 0 : filter.hashCode())) * 31);
    }

    @Override
    public final Node createItemView() {
        return new ContextMenuModifierNode(this.handler, this.state, this.onCopy, this.onPaste);
    }

    @Override
    public final void bindItemView(Node node) {
        ContextMenuModifierNode target = (ContextMenuModifierNode) node;
        // The node's previous handler is unlinked first, so it no longer points at this node. If
        // the handler is unchanged, the link is cleared and then set again.
        androidx.compose.foundation.text.contextmenu.modifier.c value = target.handler;
        value.a = null;
        androidx.compose.foundation.text.contextmenu.modifier.c handler = this.handler;
        target.handler = handler;
        handler.a = target;
        // The handler's state copies the node's attachment status at the moment of binding.
        handler.b = target.attached ? ToolbarHandlerState.Attached : ToolbarHandlerState.Detached;
        target.state = this.state;
        target.onCopy = this.onCopy;
        target.onPaste = this.onPaste;
    }
}
