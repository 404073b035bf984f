/*
 * Compares two objects in one of nine ways picked by kind, with base holding the comparator or
 * resolver each way starts from. Kinds 0 to 5 ask a PrimaryComparator first and break ties by a
 * field of the item. Kind 6 compares longs by their resolved rank. Kind 7 and the default chain
 * onto an earlier comparator and then compare layout node data.
 */
package unnamed;

import java.util.Comparator;
import java.util.Locale;

import org.zalsarel.mobile.backend.nextcloud.DeckStackDto;

public final class SortComparator implements Comparator {
    public final byte kind;
    public final Object base;
    public SortComparator(Object base, byte kind) {
        this.kind = kind;
        this.base = base;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        switch (this.kind) {
            case 0: {
                int positionCompare = ((PrimaryComparator)this.base).compare(obj1, obj2);
                // Locale.ROOT makes the lowercase form the same under every device locale, so ties
                // sort alike everywhere.
                return positionCompare != 0 ? positionCompare : ((Comparable)((NamedItem)obj1).name.toLowerCase(Locale.ROOT)).compareTo(((NamedItem)obj2).name.toLowerCase(Locale.ROOT));
            }

            case 1: {
                int positionCompare = ((PrimaryComparator)this.base).compare(obj1, obj2);
                return positionCompare != 0 ? positionCompare : ComparisonUtils.compareValues(((SortableItem)obj1).sortKey(), ((SortableItem)obj2).sortKey());
            }

            case 2: {
                int positionCompare = ((PrimaryComparator)this.base).compare(obj1, obj2);
                return positionCompare != 0 ? positionCompare : ((Comparable)((IdentifiedItem)obj1).id).compareTo(((IdentifiedItem)obj2).id);
            }

            case 3: {
                int positionCompare = ((PrimaryComparator)this.base).compare(obj1, obj2);
                return positionCompare != 0 ? positionCompare : ComparisonUtils.compareValues(((DeckStackDto)obj1).getId(), ((DeckStackDto)obj2).getId());
            }

            case 4: {
                int positionCompare = ((PrimaryComparator)this.base).compare(obj1, obj2);
                return positionCompare != 0 ? positionCompare : ((Comparable)((TimestampedItem)obj1).timestamp).compareTo(((TimestampedItem)obj2).timestamp);
            }

            case 5: {
                int positionCompare = ((PrimaryComparator)this.base).compare(obj1, obj2);
                // String.CASE_INSENSITIVE_ORDER compares char by char without a locale.
                return positionCompare != 0 ? positionCompare : String.CASE_INSENSITIVE_ORDER.compare(((TitledItem)obj1).title, ((TitledItem)obj2).title);
            }

            case 6: {
                int rankO1 = ((RankResolver)this.base).rankOf(((Number)obj1).longValue());
                // rankOf yields an int that autoboxes to Integer for compareTo, so a lower rank
                // sorts first.
                return ((Comparable)rankO1).compareTo(((RankResolver)this.base).rankOf(((Number)obj2).longValue()));
            }

            case 7: {
                Comparator prevComparator = (Comparator)this.base;
                // Any Comparator works as base for kind 7, not only a SortComparator.
                int layerCompare = prevComparator.compare(obj1, obj2);
                if (layerCompare != 0) {
                    return layerCompare;
                }
                androidx.compose.ui.node.b node1 = ((LayoutNodeWrapper)obj1).layoutNode;
                androidx.compose.ui.node.b node2 = ((LayoutNodeWrapper)obj2).layoutNode;
                // Ties go to the x() values; when those are equal, ObjectEquality.compare decides
                // on v().
                if (node1.x() == node2.x()) {
                    return ObjectEquality.compare(node1.v(), node2.v());
                }
                return Float.compare(node1.x(), node2.x());
            }

            default: {
                // base must be another SortComparator here, which lets comparators nest; order
                // breaks the remaining ties.
                int prevCompare = ((SortComparator)this.base).compare(obj1, obj2);
                return prevCompare != 0 ? prevCompare : ((Comparable)((LayoutNodeWrapper)obj1).order).compareTo(((LayoutNodeWrapper)obj2).order);
            }
        }
    }
}
