/*
 * Pairs two filters and installs them into a PairNode, either by creating a new node or by
 * overwriting a reused one. Equality is by filter identity; hashing tolerates null filters.
 */
package unnamed;

final class ElementPair extends ActionProviderBase {
    public final Filter first;
    public final Filter second;

    public ElementPair(Filter first, Filter second) {
        this.first = first;
        this.second = second;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ElementPair)) {
            return false;
        }
        ElementPair elementPair = (ElementPair) other;
        // Compares filters by reference, not by Filter.equals.
        return this.first == elementPair.first && this.second == elementPair.second;
    }

    public int hashCode() {
        int result = (this.first != null ? this.first.hashCode() : 0) * 31;
        return result + (this.second != null ? this.second.hashCode() : 0);
    }

    @Override
    public Node createItemView() {
        // A fresh node gets the same two filters that bindItemView would later write.
        PairNode node = new PairNode();
        node.t = this.first;
        node.u = this.second;
        return node;
    }

    @Override
    public void bindItemView(Node item) {
        // The cast throws ClassCastException if the node was not created as a PairNode.
        PairNode pairNode = (PairNode) item;
        pairNode.t = this.first;
        pairNode.u = this.second;
    }
}
