package unnamed;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;

import org.zalsarel.mobile.backend.nextcloud.DeckStackDto;

public final class SortComparator2 implements Comparator {
    public static final SortComparator2 NODE_TREE_ORDER = new SortComparator2((byte) 0);
    public static final SortComparator2 FOCUS_CHAIN_ORDER = new SortComparator2((byte) 1);
    public static final SortComparator2 FOCUS_PRIORITY_ORDER = new SortComparator2((byte) 2);
    public static final SortComparator2 FOCUS_REVERSE_ORDER = new SortComparator2((byte) 3);
    public static final SortComparator2 FOCUS_NAME_ORDER = new SortComparator2((byte) 4);
    public final byte kind;

    public SortComparator2(byte kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        byte kind = this.kind;
        int greater = 1;
        Comparator<String> comparator = String.CASE_INSENSITIVE_ORDER;
        switch (kind) {
            case 0: {
                ri0 firstTarget = (ri0) obj;
                ri0 secondTarget = (ri0) obj2;
                if (ny.u(firstTarget) && ny.u(secondTarget)) {
                    androidx.compose.ui.node.b firstNode = jy.Q(firstTarget);
                    androidx.compose.ui.node.b secondNode = jy.Q(secondTarget);
                    if (!ObjectEquality.g(firstNode, secondNode)) {
                        // Collects each node's ancestor chain, root first
                        Object[] firstChain = new androidx.compose.ui.node.b[16];
                        int firstCount = 0;
                        for (; firstNode != null; firstNode = firstNode.u()) {
                            int needed = firstCount + 1;
                            if (firstChain.length < needed) {
                                int length = firstChain.length;
                                Object[] grown = new Object[Math.max(needed, length * 2)];
                                System.arraycopy(firstChain, 0, grown, 0, length);
                                firstChain = grown;
                            }
                            if (firstCount != 0) {
                                System.arraycopy(firstChain, 0, firstChain, 1, firstCount);
                            }
                            firstChain[0] = firstNode;
                            firstCount++;
                        }
                        Object[] secondChain = new androidx.compose.ui.node.b[16];
                        int secondCount = 0;
                        for (; secondNode != null; secondNode = secondNode.u()) {
                            int needed = secondCount + 1;
                            if (secondChain.length < needed) {
                                int length = secondChain.length;
                                Object[] grown = new Object[Math.max(needed, length * 2)];
                                System.arraycopy(secondChain, 0, grown, 0, length);
                                secondChain = grown;
                            }
                            if (secondCount != 0) {
                                System.arraycopy(secondChain, 0, secondChain, 1, secondCount);
                            }
                            secondChain[0] = secondNode;
                            secondCount++;
                        }
                        int min = Math.min(firstCount - 1, secondCount - 1);
                        if (min >= 0) {
                            int index = 0;
                            while (true) {
                                if (!ObjectEquality.g(firstChain[index], secondChain[index])) {
                                    return ObjectEquality.o(((androidx.compose.ui.node.b) firstChain[index]).v(), ((androidx.compose.ui.node.b) secondChain[index]).v());
                                }
                                if (index == min) {
                                    break;
                                }
                                index++;
                            }
                        }
                        CoroutineErrors.h("Could not find a common ancestor between the two FocusModifiers.");
                    }
                } else {
                    if (ny.u(firstTarget)) {
                        return -1;
                    }
                    if (ny.u(secondTarget)) {
                        return greater;
                    }
                }
                return 0;
            }
            case 1: {
                BoundsRect bounds = ((LayoutNodeWrapper) obj).h();
                BoundsRect bounds2 = ((LayoutNodeWrapper) obj2).h();
                int compare = Float.compare(bounds.a, bounds2.a);
                if (compare == 0) {
                    compare = Float.compare(bounds.b, bounds2.b);
                    if (compare == 0) {
                        compare = Float.compare(bounds.d, bounds2.d);
                        if (compare == 0) {
                            compare = Float.compare(bounds.c, bounds2.c);
                        }
                    }
                }
                return compare;
            }
            case 2:
                androidx.compose.ui.node.b node = (androidx.compose.ui.node.b) obj;
                androidx.compose.ui.node.b node2 = (androidx.compose.ui.node.b) obj2;
                int byDepth = ObjectEquality.o(node2.u, node.u);
                return byDepth != 0 ? byDepth : ObjectEquality.o(node.hashCode(), node2.hashCode());
            case 3: {
                BoundsRect bounds = ((LayoutNodeWrapper) obj).h();
                BoundsRect bounds2 = ((LayoutNodeWrapper) obj2).h();
                int compare = Float.compare(bounds2.c, bounds.c);
                if (compare == 0) {
                    compare = Float.compare(bounds.b, bounds2.b);
                    if (compare == 0) {
                        compare = Float.compare(bounds.d, bounds2.d);
                        if (compare == 0) {
                            compare = Float.compare(bounds2.a, bounds.a);
                        }
                    }
                }
                return compare;
            }
            case 4:
                Pair pair = (Pair) obj;
                Pair pair2 = (Pair) obj2;
                int compare = Float.compare(((BoundsRect) pair.c()).b, ((BoundsRect) pair2.c()).b);
                return compare == 0 ? Float.compare(((BoundsRect) pair.c()).d, ((BoundsRect) pair2.c()).d) : compare;
            case 5:
                return Integer.valueOf(((wb) obj).b).compareTo(((wb) obj2).b);
            case 6:
                return Integer.valueOf(((wb) obj).b).compareTo(((wb) obj2).b);
            case 7:
                Comparable lowerCase = ((NamedItem) obj).b.toLowerCase(Locale.ROOT);
                lowerCase.getClass();
                Comparable lowerCase2 = ((NamedItem) obj2).b.toLowerCase(Locale.ROOT);
                lowerCase2.getClass();
                return lowerCase.compareTo(lowerCase2);
            case 8: {
                String str = (String) obj;
                String str2 = (String) obj2;
                str.getClass();
                str2.getClass();
                int min2 = Math.min(str.length(), str2.length());
                // Characters are compared from the fifth one on
                int position = 4;
                while (position < min2) {
                    char charAt = str.charAt(position);
                    char charAt2 = str2.charAt(position);
                    if (charAt == charAt2) {
                        position++;
                        continue;
                    }
                    if (ObjectEquality.o(charAt, charAt2) >= 0) {
                        return greater;
                    }
                    return -1;
                }
                int length = str.length();
                int length2 = str2.length();
                if (length == length2) {
                    return 0;
                }
                if (length >= length2) {
                    return greater;
                }
                return -1;
            }
            case 9:
                androidx.compose.ui.node.b node3 = (androidx.compose.ui.node.b) obj;
                androidx.compose.ui.node.b node4 = (androidx.compose.ui.node.b) obj2;
                int byDepth2 = ObjectEquality.o(node3.u, node4.u);
                return byDepth2 != 0 ? byDepth2 : ObjectEquality.o(node3.hashCode(), node4.hashCode());
            case 10:
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 11:
                return ((Comparable) Long.valueOf(((SortableItem) obj2).a())).compareTo(Long.valueOf(((SortableItem) obj).a()));
            case 12:
                return ((Comparable) Long.valueOf(((TagModel) obj2).c)).compareTo(Long.valueOf(((TagModel) obj).c));
            case 13:
                return comparator.compare(((IdentifiedItem) obj).b, ((IdentifiedItem) obj2).b);
            case 14:
                Comparable order = ((DeckStackDto) obj).getOrder();
                if (order == null) {
                    order = Integer.MAX_VALUE;
                }
                Comparable order2 = ((DeckStackDto) obj2).getOrder();
                return order.compareTo(order2 != null ? order2 : Integer.MAX_VALUE);
            case 15:
                return Integer.valueOf(((TimestampedItem) obj).h).compareTo(((TimestampedItem) obj2).h);
            case 16:
                return comparator.compare((String) obj, (String) obj2);
            case 17:
                return Integer.valueOf(((fb0) obj2).a).compareTo(((fb0) obj).a);
            case 18:
                return comparator.compare(((SearchQuery) obj).b, ((SearchQuery) obj2).b);
            case 19:
                return comparator.compare(((SearchQuery) obj).b, ((SearchQuery) obj2).b);
            case 20:
                return Integer.valueOf(((TitledItem) obj).e).compareTo(((TitledItem) obj2).e);
            case 21:
                List list = (List) ((Pair) obj).b();
                List list2 = (List) ((Pair) obj2).b();
                return comparator.compare(kotlin.collections.a.p0(list, "\u0000", null, null, null, 62), kotlin.collections.a.p0(list2, "\u0000", null, null, null, 62));
            case 22:
                return ComparisonUtils.n((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 23:
                return ComparisonUtils.n((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 24:
                return ComparisonUtils.n(((hi2) obj).a, ((hi2) obj2).a);
            default:
                return ComparisonUtils.n(((ji2) obj).a, ((ji2) obj2).a);
        }
    }
}
