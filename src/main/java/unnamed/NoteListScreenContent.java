/*
 * Supplies the composable body of a note-list screen: when Compose invokes it, it lays out a
 * scaffold and hands that scaffold three remembered composable lambdas, each built from a
 * different subset of the 55 values captured at construction. The first lambda receives the first
 * 41 fields, startTime through exportOpen. The second receives isSelecting, onBack, keyboardOpen,
 * scrolledPastTop and menuExpanded. The third is a PullRefreshContent whose padding-taking body
 * draws the refreshable list. Holders such as menuExpanded, isSelecting, filterState, tagsOpen and
 * exportOpen go to more than one lambda, so a write made through one part of the screen is seen by
 * the others; this class only routes them.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.State;
import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.foundation.lazy.LazyListState;
import kotlinx.coroutines.CoroutineScope;
import org.zalsarel.mobile.data.FolderScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import android.content.Context;

import java.util.List;

import org.zalsarel.mobile.ApplicationComponent;

/**
 * Implements Function2 so that Compose can call it with a composer and a change mask; every field
 * is final, so an instance holds no state of its own beyond what it captured.
 */
public final class NoteListScreenContent implements Function2 {
    public final long startTime;
    public final Color2 listState;
    /**
     * Holds the FolderScope that the constructor receives as its drawerState argument; it has
     * nothing to do with the drawerState field below, which is the material DrawerState.
     */
    public final FolderScope noteInfo;
    public final Account noteItem;
    public final Color2 gridState;
    public final boolean isSelecting;
    public final MutableState menuExpanded;
    public final MutableState searchQuery;
    public final MutableState sortOrder;
    public final MutableState filterState;
    public final State selectionMode;
    public final MutableState refreshing;
    public final Function0 onRefresh;
    public final MutableState dialogOpen;
    public final ApplicationComponent viewModel;
    public final List notes;
    public final Function0 onNoteClick;
    public final Function0 onNoteLongClick;
    public final String folderName;
    public final Function1 onSelect;
    /**
     * Holds the CoroutineScope; both the first and third lambdas receive it, and
     * PullRefreshContent hands it to the refresh action it remembers.
     */
    public final CoroutineScope theme;
    public final DrawerState drawerState;
    public final MutableState toolbarVisible;
    public final MutableState searchActive;
    public final MutableState loading;
    public final MutableState errorShown;
    public final MutableState emptyState;
    public final Context appContext;
    public final Function0 onDismiss;
    public final MutableState pendingDelete;
    public final MutableIntState listOffset;
    public final MutableState hasMore;
    public final State hasFocus;
    public final String placeholder;
    public final MutableState expandedNoteId;
    public final MutableState renameOpen;
    public final MutableState moveOpen;
    public final State tagsOpen;
    public final MutableState extraOpen;
    public final State shareOpen;
    public final State exportOpen;
    public final Function0 onBack;
    public final State keyboardOpen;
    public final MutableState scrolledPastTop;
    /**
     * pullState becomes PullRefreshContent's pullState, where only a SyncInProgress value turns
     * the refreshing flag on; refreshState becomes its listPullState and reaches only
     * NoteListItems.
     */
    public final AccountStatus pullState;
    public final Function1 onOpenNote;
    public final LazyListState lazyItems;
    public final AccountStatus refreshState;
    public final List tags;
    public final boolean isAscending;
    public final State pinned;
    public final State archived;
    public final State starred;
    public final State locked;
    public final Function2 innerContent;

    /**
     * Stores each of the 55 arguments, in order, in the field at the same position; nothing is
     * copied, so the lists and state holders stay shared with the caller.
     */
    public NoteListScreenContent(long j, Color2 color2, FolderScope drawerState, Account account, Color2 color22, boolean z, MutableState mutableStateHolder, MutableState mutableStateHolder2, MutableState mutableStateHolder3, MutableState mutableStateHolder4, State mutableStateHolder5, MutableState mutableStateHolder6, Function0 beforeChangeListener, MutableState mutableStateHolder7, ApplicationComponent applicationComponent, List list, Function0 beforeChangeListener2, Function0 beforeChangeListener3, String str, Function1 filter, CoroutineScope noteActions, DrawerState drawer, MutableState mutableStateHolder8, MutableState mutableStateHolder9, MutableState mutableStateHolder10, MutableState mutableStateHolder11, MutableState mutableStateHolder12, Context context, Function0 beforeChangeListener4, MutableState mutableStateHolder13, MutableIntState linkPreview, MutableState mutableStateHolder14, State mutableStateHolder15, String str2, MutableState mutableStateHolder16, MutableState mutableStateHolder17, MutableState mutableStateHolder18, State mutableStateHolder19, MutableState mutableStateHolder20, State mutableStateHolder21, State mutableStateHolder22, Function0 beforeChangeListener5, State mutableStateHolder23, MutableState mutableStateHolder24, AccountStatus syncState, Function1 filter2, LazyListState items, AccountStatus refreshSyncState, List list2, boolean z2, State errorState, State errorState2, State errorState3, State errorState4, Function2 composableFunction2) {
        this.startTime = j;
        this.listState = color2;
        this.noteInfo = drawerState;
        this.noteItem = account;
        this.gridState = color22;
        this.isSelecting = z;
        this.menuExpanded = mutableStateHolder;
        this.searchQuery = mutableStateHolder2;
        this.sortOrder = mutableStateHolder3;
        this.filterState = mutableStateHolder4;
        this.selectionMode = mutableStateHolder5;
        this.refreshing = mutableStateHolder6;
        this.onRefresh = beforeChangeListener;
        this.dialogOpen = mutableStateHolder7;
        this.viewModel = applicationComponent;
        this.notes = list;
        this.onNoteClick = beforeChangeListener2;
        this.onNoteLongClick = beforeChangeListener3;
        this.folderName = str;
        this.onSelect = filter;
        this.theme = noteActions;
        this.drawerState = drawer;
        this.toolbarVisible = mutableStateHolder8;
        this.searchActive = mutableStateHolder9;
        this.loading = mutableStateHolder10;
        this.errorShown = mutableStateHolder11;
        this.emptyState = mutableStateHolder12;
        this.appContext = context;
        this.onDismiss = beforeChangeListener4;
        this.pendingDelete = mutableStateHolder13;
        this.listOffset = linkPreview;
        this.hasMore = mutableStateHolder14;
        this.hasFocus = mutableStateHolder15;
        this.placeholder = str2;
        this.expandedNoteId = mutableStateHolder16;
        this.renameOpen = mutableStateHolder17;
        this.moveOpen = mutableStateHolder18;
        this.tagsOpen = mutableStateHolder19;
        this.extraOpen = mutableStateHolder20;
        this.shareOpen = mutableStateHolder21;
        this.exportOpen = mutableStateHolder22;
        this.onBack = beforeChangeListener5;
        this.keyboardOpen = mutableStateHolder23;
        this.scrolledPastTop = mutableStateHolder24;
        this.pullState = syncState;
        this.onOpenNote = filter2;
        this.lazyItems = items;
        this.refreshState = refreshSyncState;
        this.tags = list2;
        this.isAscending = z2;
        this.pinned = errorState;
        this.archived = errorState2;
        this.starred = errorState3;
        this.locked = errorState4;
        this.innerContent = composableFunction2;
    }

    /**
     * Compose passes the Composer as the first argument and a boxed int change mask as the second;
     * any other argument types fail the casts with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Bits 0–1 of the mask equal 2 when the caller reports no changed inputs. A mask of 6, for
        // example, has low bits 2, so with skipping on the scaffold is not re-emitted; a mask of 0
        // always runs the body.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            // Each call builds fresh captured objects, but rememberComposableLambda keeps one
            // lambda per fixed key and swaps in the new block, so the scaffold sees stable lambda
            // identities. The mapping into PullRefreshContent is positional and renames values:
            // onOpenNote becomes its onRefresh, tags its notes, menuExpanded its selection,
            // isAscending its isSelectMode, filterState its menuState, isSelecting its
            // isRefreshing, tagsOpen its sortState and exportOpen its titleState.
            ScaffoldLayout.scaffold(null, ComposableLambdaKt.rememberComposableLambda(-1068527729, true, new NotebookItemContent(this.startTime, this.listState, this.noteInfo, this.noteItem, this.gridState, this.isSelecting, this.menuExpanded, this.searchQuery, this.sortOrder, this.filterState, this.selectionMode, this.refreshing, this.onRefresh, this.dialogOpen, this.viewModel, this.notes, this.onNoteClick, this.onNoteLongClick, this.folderName, this.onSelect, this.theme, this.drawerState, this.toolbarVisible, this.searchActive, this.loading, this.errorShown, this.emptyState, this.appContext, this.onDismiss, this.pendingDelete, this.listOffset, this.hasMore, this.hasFocus, this.placeholder, this.expandedNoteId, this.renameOpen, this.moveOpen, this.tagsOpen, this.extraOpen, this.shareOpen, this.exportOpen), composer, 54), null, null, ComposableLambdaKt.rememberComposableLambda(816272466, true, new MultiLambda(this.isSelecting, this.onBack, this.keyboardOpen, this.scrolledPastTop, this.menuExpanded), composer, 54), 0, 0L, 0L, null, ComposableLambdaKt.rememberComposableLambda(4221722, true, new PullRefreshContent(this.pullState, this.theme, this.viewModel, this.folderName, this.onOpenNote, this.lazyItems, this.refreshState, this.tags, this.menuExpanded, this.isAscending, this.filterState, this.isSelecting, this.pinned, this.archived, this.tagsOpen, this.starred, this.exportOpen, this.locked, this.innerContent), composer, 54), composer, 805330992, 493);
        } else {
            // skipToGroupEnd leaves the previously emitted scaffold in place; it is needed instead
            // of a bare return so that the composer's slot table stays aligned.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
