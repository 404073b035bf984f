/*
 * Records a semantics node's root, along with the ids of its collected children that the given
 * filter contains, in the order they were collected.
 */
package unnamed;

import java.util.List;

public final class FilteredSelection {
    public final TreeNode rootNode;
    public final MutableIds matchedKeys;

    public FilteredSelection(SemanticsNodeInfo node, IdFilter filter) {
        this.rootNode = node.rootNode;
        List children = SemanticsNodeInfo.collectChildren(4, node);
        // The capacity is sized for the case where every child matches the filter.
        this.matchedKeys = new MutableIds(children.size());
        int size = children.size();
        for (int i = 0; i < size; i++) {
            SemanticsNodeInfo child = (SemanticsNodeInfo) children.get(i);
            if (filter.contains(child.id)) {
                this.matchedKeys.add(child.id);
            }
        }
    }
}
