package org.zalsarel.mobile;

import java.util.List;

import unnamed.Callback;

/**
 * Maps a list index to the key of the bookmark at that position.
 */
public final class IndexedItemMapper implements Callback {
    public final Callback keySelector;
    public final List items;

    public IndexedItemMapper(List items) {
        BookmarkScreenKt$BookmarkContent$1$1$1 selector = BookmarkScreenKt$BookmarkContent$1$1$1.h;
        keySelector = selector;
        this.items = items;
    }

    @Override
    public final Object invoke(Object arg) {
        // arg must be a Number within the list's bounds, or get throws IndexOutOfBoundsException.
        // The key is whatever the selector returns for that item.
        int intValue = ((Number) arg).intValue();
        Object item = items.get(intValue);
        return keySelector.invoke(item);
    }
}
