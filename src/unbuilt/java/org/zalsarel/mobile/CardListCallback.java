/*
 * Single-argument callback whose behaviour depends on kind. Kind 0 fills a lazy list with one item
 * per card. Kind 1 hides a dialog and starts a keyword action for a note. Any other value passes
 * an updated drawer state with the chosen folder to a callback and then starts a menu-related
 * block. The four Object fields are reused by every kind and cast inside invoke, so the arguments
 * given must match the kind or the casts throw ClassCastException.
 */
package org.zalsarel.mobile;

import java.util.ArrayList;

import unnamed.SizeUtils;
import unnamed.LazyListBuilder;
import unnamed.Filter;
import unnamed.DrawerState;
import unnamed.AccountListContent;
import unnamed.MutableStateHolder;
import unnamed.Account;
import unnamed.Unit;
import unnamed.IndexedContentTypeFactory;
import unnamed.ContextHolder;

public final class CardListCallback implements Filter {
    public final Object selectedState;
    public final Object items;
    public final Object callback;
    public final Object dialogState;
    // Selects which action this instance performs
    public final byte kind;

    public CardListCallback(byte kind, MutableStateHolder selectedState, Object items, Object callback, Object dialogState) {
        this.kind = kind;
        this.items = items;
        this.selectedState = selectedState;
        this.callback = callback;
        this.dialogState = dialogState;
    }

    /**
     * Always builds kind 2, which invoke handles in its default branch. The other constructor lets
     * the caller pick the kind, so it must receive values of the types that kind's branch casts
     * to.
     */
    public CardListCallback(Filter callback, DrawerState items, ContextHolder selectedState, androidx.compose.material3.l dialogState) {
        this.kind = 2;
        this.callback = callback;
        this.items = items;
        this.selectedState = selectedState;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                ArrayList cards = (ArrayList) items;
                MutableStateHolder selected = (MutableStateHolder) selectedState;
                Filter onCardSelected = (Filter) callback;
                Account account = (Account) dialogState;
                LazyListBuilder listScope = (LazyListBuilder) obj;
                // getClass() throws NullPointerException on a null list scope before any item is
                // added.
                listScope.getClass();
                DeckCardBrowserUiKt$DeckCardBrowserDialog$5$1$8$1$1 urlProperty = DeckCardBrowserUiKt$DeckCardBrowserDialog$5$1$8$1$1.idProperty;
                int size = cards.size();
                // The list gets size items, and the mapper, the content-type factory and the
                // content are all built from the same cards list.
                IndexedItemMapper cardMapper = new IndexedItemMapper(cards);
                IndexedContentTypeFactory contentTypes = new IndexedContentTypeFactory(cards, (byte) 1);
                AccountListContent accountListContent = new AccountListContent(cards, selected, onCardSelected, account);
                listScope.items(size, cardMapper, contentTypes, new androidx.compose.runtime.internal.a(802480018, true, accountListContent));
                return Unit.INSTANCE;
            }
            case 1: {
                ContextHolder scope = (ContextHolder) items;
                MutableStateHolder visibleState = (MutableStateHolder) selectedState;
                ApplicationComponent appComponent = (ApplicationComponent) callback;
                String noteId = (String) dialogState;
                String keyword = (String) obj;
                keyword.getClass();
                // The dialog is hidden here, right away, while the keyword work runs in the block
                // passed to SizeUtils.launch.
                visibleState.setValue(false);
                SizeUtils.launch(scope, null, null, new MainActivityKt$NoteDetailScreen$49$1$1(appComponent, noteId, keyword, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                Filter onChange = (Filter) callback;
                DrawerState ds = (DrawerState) items;
                ContextHolder scope = (ContextHolder) selectedState;
                androidx.compose.material3.l menuState = (androidx.compose.material3.l) dialogState;
                String folder = (String) obj;
                folder.getClass();
                // onChange receives the result of DrawerState.copyDefault for ds with the chosen
                // folder and false. The 2 is passed through unchanged, and ds itself is only read
                // here.
                onChange.invoke(DrawerState.copyDefault(ds, folder, false, 2));
                SizeUtils.launch(scope, null, null, new MainActivityKt$NoteListScreen$10$2$1$1(menuState, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
