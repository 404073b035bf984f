/*
 * Runs one of four callback bodies chosen by kind, with the four captured objects cast differently
 * per kind. Kinds 0 and 1 register a list of bookmarks or cards with a list scope, using a key
 * mapper, a type lambda and a composable item lambda built from the same list. Kind 2 handles the
 * result of taking a photo. Any other kind, including 3 from the four-argument constructor,
 * forwards edited text into a copied FolderScope and launches a coroutine on the captured scope.
 * Every branch returns UnitValue.INSTANCE.
 */
package org.zalsarel.mobile;

import android.content.Context;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.Account;
import unnamed.Callback;
import unnamed.CardListLambda;
import unnamed.ComposeFunction2;
import unnamed.CoroutineHelper;
import unnamed.FolderScope;
import unnamed.ItemContentLambda;
import unnamed.ItemTypeLambda;
import unnamed.ListContentScope;
import unnamed.StateHolder;
import unnamed.TaskScope;
import unnamed.UnitValue;

/**
 * Shared lambda body; {@code kind} selects which call site's captures are in use.
 */
public final class ContentLambda implements Callback {
    public final byte kind;
    public final Object source;
    public final Object holder;
    public final Object target;
    public final Object extra;

    /**
     * Builds kind 3, which invoke handles in its default branch; the Callback goes to target, the
     * FolderScope to source, the scope to holder and the material state to extra.
     */
    public ContentLambda(Callback onChange, FolderScope folderScope, TaskScope scope,
            androidx.compose.material3.o materialState) {
        kind = 3;
        target = onChange;
        source = folderScope;
        holder = scope;
        extra = materialState;
    }

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        UnitValue done = UnitValue.INSTANCE;
        Object extra = this.extra;
        Object holder = this.holder;
        Object source = this.source;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    List list = (List) source;
                    Context context = (Context) holder;
                    Callback onItem = (Callback) target;
                    Callback onItemAction = (Callback) extra;
                    ListContentScope listScope = (ListContentScope) arg;
                    listScope.getClass();
                    BookmarkScreenKt$BookmarkContent$1$1$1 keyLambda = BookmarkScreenKt$BookmarkContent$1$1$1.h;
                    // The count given to items is the list size taken at this call, and the
                    // mapper, type lambda and content lambda all look items up by index in the
                    // same list.
                    int size = list.size();
                    IndexedItemMapper mapper = new IndexedItemMapper(list);
                    ItemTypeLambda types = new ItemTypeLambda(list, (byte) 0);
                    ItemContentLambda content = new ItemContentLambda(list, context, onItem, onItemAction, (byte) 0);
                    listScope.items(size, mapper, types, new ComposableLambdaImpl(802480018, true, content));
                    return done;
                }
            case 1:
                {
                    ArrayList list = (ArrayList) source;
                    StateHolder state = (StateHolder) holder;
                    Callback onItem = (Callback) target;
                    Account account = (Account) extra;
                    ListContentScope listScope = (ListContentScope) arg;
                    listScope.getClass();
                    DeckCardBrowserUiKt$DeckCardBrowserDialog$5$1$8$1$1 keyLambda = DeckCardBrowserUiKt$DeckCardBrowserDialog$5$1$8$1$1.h;
                    int size = list.size();
                    CardIndexMapper mapper = new CardIndexMapper(list);
                    CardListLambda types = new CardListLambda(list, (byte) 1);
                    // Kind 1 passes the StateHolder and Account where kind 0 passes the Context
                    // and item action callback, and it tags the content lambda with 1.
                    ItemContentLambda content = new ItemContentLambda(list, state, onItem, account, (byte) 1);
                    listScope.items(size, mapper, types, new ComposableLambdaImpl(802480018, true, content));
                    return done;
                }
            case 2:
                {
                    ComposeFunction2 runWithProgress = (ComposeFunction2) source;
                    StateHolder photoPath = (StateHolder) holder;
                    ApplicationComponent component = (ApplicationComponent) target;
                    String noteKey = (String) extra;
                    boolean booleanValue = (Boolean) arg;
                    // The path is cleared before the branch, so a repeated result for the same
                    // capture finds null and does nothing.
                    String value = (String) photoPath.getValue();
                    if (value != null) {
                        File file = new File(value);
                        photoPath.setValue(null);
                        // A true argument starts the attach work under the photo_attaching
                        // progress label, with the component, note key and file.
                        if (booleanValue) {
                            runWithProgress.invoke(R.string.photo_attaching,
                                    new MainActivityKt$NoteDetailScreen$camera$1$1$1(component, noteKey, file, null));
                        } else {
                            // Photo was not taken: drop the placeholder file.
                            file.delete();
                        }
                    }
                    return done;
                }
            default:
                {
                    Callback onChange = (Callback) target;
                    FolderScope folderScope = (FolderScope) source;
                    TaskScope scope = (TaskScope) holder;
                    androidx.compose.material3.o materialState = (androidx.compose.material3.o) extra;
                    // getClass() throws NullPointerException when the text is null.
                    String text = (String) arg;
                    text.getClass();
                    // The FolderScope copy carries the new text and is passed to onChange before
                    // the coroutine is launched with the material state.
                    onChange.invoke(FolderScope.copy(folderScope, text, false, 2));
                    CoroutineHelper.launch(scope, null, null,
                            new MainActivityKt$NoteListScreen$10$2$1$1(materialState, null), 3);
                    return done;
                }
        }
    }

    /**
     * General constructor; kind is stored as given, and any value outside 0 to 2 runs the default
     * branch.
     */
    public ContentLambda(Object source, Object holder, Object target, Object extra, byte kind) {
        this.kind = kind;
        this.source = source;
        this.holder = holder;
        this.target = target;
        this.extra = extra;
    }
}
