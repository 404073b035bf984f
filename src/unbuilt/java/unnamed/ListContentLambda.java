/*
 * Adds the items of a lazy list to a composition. A TextHeader header adds a header row first.
 * After it comes one of three cases: a shared placeholder for a null list, a state-aware empty
 * item for an empty list, or one keyed row per element. The many captured states go unchanged to
 * the per-row content, so every row shares the same expanded, divider, scroll, selection and
 * appearance states.
 */
package unnamed;

import java.util.List;

import org.zalsarel.mobile.ApplicationComponent;

public final class ListContentLambda implements Callback {
    /**
     * Values captured from the enclosing composable; apart from header and items, they are only
     * passed on to the content lambdas built in invoke.
     */
    public final Header header;
    public final List items;
    public final boolean expanded;
    public final MutableState expandedState;
    public final boolean showDivider;
    public final MutableState dividerState;
    public final ComposeFunction itemRenderer;
    public final Theme theme;
    public final ApplicationComponent host;
    public final String title;
    public final MutableState headerState;
    public final MutableState scrollState;
    public final MutableState selectionState;
    public final MutableState alphaState;
    public final MutableState colorState;
    public final MutableState sizeState;

    public ListContentLambda(Header header, List items, boolean expanded, MutableState expandedState, boolean showDivider, MutableState dividerState, ComposeFunction itemRenderer, Theme theme, ApplicationComponent host, String title, MutableState headerState, MutableState scrollState, MutableState selectionState, MutableState alphaState, MutableState colorState, MutableState sizeState) {
        this.header = header;
        this.items = items;
        this.expanded = expanded;
        this.expandedState = expandedState;
        this.showDivider = showDivider;
        this.dividerState = dividerState;
        this.itemRenderer = itemRenderer;
        this.theme = theme;
        this.host = host;
        this.title = title;
        this.headerState = headerState;
        this.scrollState = scrollState;
        this.selectionState = selectionState;
        this.alphaState = alphaState;
        this.colorState = colorState;
        this.sizeState = sizeState;
    }

    @Override
    public final Object invoke(Object obj) {
        Composition composition = (Composition)obj;
        composition.getClass();
        Header currentHeader = this.header;
        // Only a TextHeader adds a header item; any other header type, or a null header, adds
        // none.
        if(currentHeader instanceof TextHeader) {
            ComposeLambda5 headerContent = new ComposeLambda5(currentHeader, (byte)8);
            Composition.addItem$default(composition, null, new androidx.compose.runtime.internal.a(-1229803706, true, headerContent), 3);
        }

        List list = this.items;
        // Null and empty lists are handled differently: null adds the shared EmptyContent, while
        // an empty list adds a placeholder driven by expanded and expandedState.
        if(list == null) {
            Composition.addItem$default(composition, null, DialogButtons.EmptyContent, 3);
        } else {
            boolean empty = list.isEmpty();
            MutableState state = this.expandedState;
            if(empty) {
                SharePickerContent emptyContent = new SharePickerContent(this.expanded, state, (byte)1);
                Composition.addItem$default(composition, null, new androidx.compose.runtime.internal.a(807101286, true, emptyContent), 3);
            } else {
                ItemKey itemKey = new ItemKey((byte)26);
                int size = list.size();
                ItemContent itemContent = new ItemContent(itemKey, list, (byte)8);
                ItemKeyer keyer = new ItemKeyer(list, (byte)3);
                ListItemsContent itemsContent = new ListItemsContent(list, this.showDivider, this.dividerState, this.itemRenderer, state, this.theme, this.host, this.title, this.headerState, this.scrollState, this.selectionState, this.alphaState, this.colorState, this.sizeState);
                // Adds size items in one call; ItemContent and ItemKeyer both wrap the same list
                // so each position maps to its element, and a single composable lambda renders
                // every row.
                composition.addItems(size, itemContent, keyer, new androidx.compose.runtime.internal.a(802480018, true, itemsContent));
            }
        }

        return Unit.INSTANCE;
    }
}
