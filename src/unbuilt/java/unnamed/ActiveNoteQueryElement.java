/*
 * Wraps one Filter as an ActionProviderBase element and creates a QueryNode for it. On rebinding
 * it stores the filter on the node and, when the node is attached, passes it to the coordinator's
 * NoteEditor.
 */
package unnamed;

final class ActiveNoteQueryElement extends ActionProviderBase {
    public final Filter query;

    public ActiveNoteQueryElement(Filter query) {
        this.query = query;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActiveNoteQueryElement)) return false;
        Filter otherQuery = ((ActiveNoteQueryElement)other).query;
        // Equality is by Filter identity, which stays consistent with hashCode since one object
        // has one hash.
        return this.query == otherQuery;
    }

    @Override
    public final int hashCode() {
        return query.hashCode();
    }

    @Override
    public final Node createItemView() {
        return new QueryNode(query);
    }

    @Override
    public final void bindItemView(Node node) {
        QueryNode queryNode = (QueryNode)node;
        Filter queryText = query;
        queryNode.query = queryText;
        if (queryNode.node.attached) {
            NoteEditor statusData = TextBoundaryIterator.requireCoordinator(queryNode, 2).wrapped;
            if (statusData != null) {
                statusData.updateBlock(queryText, true);
            }
        }
    }
}
