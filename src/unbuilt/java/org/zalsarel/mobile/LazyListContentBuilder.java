/*
 * Single-argument callback with two behaviours selected by kind. Kind 0 adds one lazy-list item
 * per bookmark, each keyed through IndexedListItemMapper and drawn by ListItemContent with the
 * context. Any other kind treats its argument as an Integer index and starts a scroll to it with
 * the scroll state. The two Object fields change meaning by kind: they hold the list and the
 * context for 0, and the scope and the scroll state otherwise.
 */
package org.zalsarel.mobile;

import android.content.Context;

import java.util.List;

import unnamed.SizeUtils;
import unnamed.ScrollState;
import unnamed.LazyListBuilder;
import unnamed.Filter;
import unnamed.Unit;
import unnamed.ContextHolder;
import unnamed.ListContentTypeFactory;
import unnamed.ListItemContent;

public final class LazyListContentBuilder implements Filter {
    public final Object items;
    public final Object context;
    // Selects which action this instance performs
    public final byte kind;

    public LazyListContentBuilder(Object items, Object context, byte kind) {
        this.kind = kind;
        this.items = items;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        BookmarkScreenKt$BookmarkContent$1$1$1 urlProperty;
        switch (kind) {
            case 0: {
                List bookmarks = (List) items;
                Context ctx = (Context) context;
                LazyListBuilder listScope = (LazyListBuilder) obj;
                listScope.getClass();
                urlProperty = BookmarkScreenKt$BookmarkContent$1$1$1.urlProperty;
                int size = bookmarks.size();
                // The mapper turns an index into a key by reading that bookmark from the list and
                // applying BookmarkScreenKt$BookmarkContent$1$1$1.urlProperty to it.
                IndexedListItemMapper bookmarkMapper = new IndexedListItemMapper(bookmarks);
                ListContentTypeFactory contentTypes = new ListContentTypeFactory(bookmarks, (byte) 0);
                ListItemContent itemContent = new ListItemContent(bookmarks, ctx, (byte) 0);
                listScope.items(size, bookmarkMapper, contentTypes, new androidx.compose.runtime.internal.a(802480018, true, itemContent));
                return Unit.INSTANCE;
            }
            default: {
                ContextHolder scope = (ContextHolder) items;
                ScrollState scrollState = (ScrollState) context;
                // Unboxing throws NullPointerException if the argument is null.
                int targetIndex = ((Integer) obj).intValue();
                SizeUtils.launch(scope, null, null, new MainActivityKt$NoteFastScroller$1$1$1(scrollState, targetIndex, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
