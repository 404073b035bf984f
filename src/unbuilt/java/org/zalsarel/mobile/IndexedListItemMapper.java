package org.zalsarel.mobile;

import java.util.List;

import unnamed.Filter;

public final class IndexedListItemMapper implements Filter {
    public final List items;
    public final Filter itemMapper;

    public IndexedListItemMapper(List items) {
        BookmarkScreenKt$BookmarkContent$1$1$1 urlProperty = BookmarkScreenKt$BookmarkContent$1$1$1.urlProperty;
        this.itemMapper = urlProperty;
        this.items = items;
    }

    // Maps a list index to the key of the item at that position
    @Override
    public final Object invoke(Object obj) {
        // An index outside 0..size-1 throws IndexOutOfBoundsException. The list is read at call
        // time, so later changes to it are visible.
        int index = ((Number) obj).intValue();
        Object item = items.get(index);
        return itemMapper.invoke(item);
    }
}
