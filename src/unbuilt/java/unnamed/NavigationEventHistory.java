/*
 * Holds a back stack, an optional current entry and an index, and exposes them as one merged list
 * that is built on first use and cached in mergedHistoryCache. The merged order is backHistory,
 * then currentEntry if it is non-null, then forwardHistory, which both constructors set to the
 * empty list. equals, hashCode and toString all go through getMergedHistory. As a result, entry A
 * with an empty back stack equals no entry with back stack [A] when the indexes match.
 */
package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.collections.builders.ListBuilder;

public final class NavigationEventHistory {
    public final NavigationEntry currentEntry;
    public final List backHistory;
    public final List forwardHistory;
    public final int currentIndex;

    /**
     * Null until getMergedHistory first runs; that call stores the built list here, and later
     * calls return it.
     */
    public ListBuilder mergedHistoryCache;

    public NavigationEventHistory(NavigationEntry navigationEntry, List backHistory, int currentIndex) {
        EmptyList emptyList = EmptyList.c;
        this.currentEntry = navigationEntry;
        this.backHistory = backHistory;
        this.forwardHistory = emptyList;
        this.currentIndex = currentIndex;
    }

    public final List getMergedHistory() {
        ListBuilder listBuilder = this.mergedHistoryCache;
        if (listBuilder == null) {
            ListBuilder builder = ListBuilders.newListBuilder();
            builder.addAll(this.backHistory);
            NavigationEntry navigationEntry = this.currentEntry;
            if (navigationEntry != null) {
                builder.add(navigationEntry);
            }
            builder.addAll(this.forwardHistory);
            ListBuilder build = builder.i();
            this.mergedHistoryCache = build;
            listBuilder = build;
        }
        return listBuilder;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NavigationEventHistory.class != obj.getClass()) {
            return false;
        }
        NavigationEventHistory other = (NavigationEventHistory) obj;
        return this.currentIndex == other.currentIndex && getMergedHistory().equals(other.getMergedHistory());
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Uses the same merged list and index that equals compares, so equal histories hash alike.
        return getMergedHistory().hashCode() + (this.currentIndex * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "NavigationEventHistory(currentIndex=" + this.currentIndex + ", mergedHistory=" + getMergedHistory() + ")";
    }

    /**
     * Default state: no current entry, an empty back stack and index -1.
     */
    public NavigationEventHistory() {
        this(null, EmptyList.c, -1);
    }
}
