/*
 * Builds lazy-list content when invoked with a ListContentScope. It first adds one item keyed
 * "root", rendered by a SearchFilterContent built from the folder tree, callbacks, header, title
 * and body. It then asks the folder tree for items filtered through the tag set and adds them as
 * one block. Key, content type and row content for that block come from helper objects that share
 * the built list, and each row receives the remaining callbacks, strings and the editable flag.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.builders.ListBuilder;

public final class RootComposable implements Callback {
    public final FolderTree state;
    public final FolderScope callbacks;
    public final Callback header;
    public final String title;
    public final Callback body;
    public final Set tags;
    public final boolean editable;
    public final String path;
    public final Callback footer;
    public final String suffix;
    public final Callback action;
    public final String label;
    public final Callback extra;

    public RootComposable(FolderTree category, FolderScope folderScope, Callback header, String title, Callback body, Set set, boolean editable, String path, Callback footer, String suffix, Callback action, String label, Callback extra) {
        this.state = category;
        this.callbacks = folderScope;
        this.header = header;
        this.title = title;
        this.body = body;
        this.tags = set;
        this.editable = editable;
        this.path = path;
        this.footer = footer;
        this.suffix = suffix;
        this.action = action;
        this.label = label;
        this.extra = extra;
    }

    @Override // unnamed.Callback
    public final Object invoke(Object obj) {
        ListContentScope composition = (ListContentScope) obj;
        // Throws if the scope is null before any item is added.
        composition.getClass();
        SearchFilterContent composableLambda = new SearchFilterContent(this.state, this.callbacks, this.header, this.title, this.body);
        ListContentScope.item(composition, "root", new androidx.compose.runtime.internal.ComposableLambdaImpl(-1663007871, true, composableLambda), 2);
        FolderTree category = this.state;
        Set tags = this.tags;
        // The list is built once per invocation; the item count and all three helpers below read
        // this same list, so they stay consistent.
        ListBuilder stickyHeaders = category.buildItems(new ActionDispatcher2(tags, (byte) 18));
        boolean editable = this.editable;
        Callback body = this.body;
        Callback action = this.action;
        Callback footer = this.footer;
        String path = this.path;
        String suffix = this.suffix;
        Callback extra = this.extra;
        Callback header = this.header;
        String title = this.title;
        String label = this.label;
        // The block size is fixed here; items added to the list later are not seen until the
        // content is rebuilt.
        int size = stickyHeaders.size();
        ContentHolder itemContentFactory = new ContentHolder((byte) 9);
        ItemContent item = new ItemContent(itemContentFactory, stickyHeaders, (byte) 9);
        ContentTypeLookup contentType = new ContentTypeLookup(stickyHeaders, (byte) 3);
        RootItemContent itemContent = new RootItemContent(stickyHeaders, editable, path, tags, footer, header, title, body, suffix, action, label, extra);
        // Adds size entries; for each index, keys come from ItemContent, content types from
        // ContentTypeLookup, and row content from RootItemContent.
        composition.items(size, item, contentType, new androidx.compose.runtime.internal.ComposableLambdaImpl(802480018, true, itemContent));
        return UnitValue.INSTANCE;
    }
}
