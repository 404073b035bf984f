/*
 * Wraps one Filter as an ActionProviderBase element whose item view is a QueryNodeState carrying
 * that filter. Binding only replaces the stored filter and does not touch any editor. Equality is
 * by Filter identity, while hashCode uses the filter's own hash.
 */
package unnamed;

final class NoteQueryElement extends ActionProviderBase {
    public final Filter query;

    public NoteQueryElement(Filter query) {
        this.query = query;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NoteQueryElement)) return false;
        Filter otherQuery = ((NoteQueryElement) other).query;
        return this.query == otherQuery;
    }

    @Override
    public final int hashCode() {
        return this.query.hashCode();
    }

    @Override
    public final Node createItemView() {
        QueryNodeState queryNodeState = new QueryNodeState();
        Filter filter = this.query;
        queryNodeState.query = filter;
        return queryNodeState;
    }

    @Override
    public final void bindItemView(Node node) {
        QueryNodeState queryNodeState = (QueryNodeState) node;
        Filter filter = this.query;
        queryNodeState.query = filter;
    }
}
