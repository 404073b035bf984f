package unnamed;

import android.content.Context;

import java.util.List;

import org.zalsarel.mobile.ApplicationComponent;

/**
 * Composable body that holds every value the note list screen hands down. Each run spreads them
 * over three child lambdas.
 */
public final class NoteListScreenContent implements ComposableFunction2 {
    public final long startTime;
    public final Color2 listState;
    public final DrawerState noteInfo;
    public final Account noteItem;
    public final Color2 gridState;
    public final boolean isSelecting;
    public final MutableStateHolder menuExpanded;
    public final MutableStateHolder searchQuery;
    public final MutableStateHolder sortOrder;
    public final MutableStateHolder filterState;
    public final MutableStateHolder selectionMode;
    public final MutableStateHolder refreshing;
    public final BeforeChangeListener onRefresh;
    public final MutableStateHolder dialogOpen;
    public final ApplicationComponent viewModel;
    public final List notes;
    public final BeforeChangeListener onNoteClick;
    public final BeforeChangeListener onNoteLongClick;
    public final String folderName;
    public final Filter onSelect;
    public final NoteActions theme;
    public final androidx.compose.material3.l drawerState;
    public final MutableStateHolder toolbarVisible;
    public final MutableStateHolder searchActive;
    public final MutableStateHolder loading;
    public final MutableStateHolder errorShown;
    public final MutableStateHolder emptyState;
    public final Context appContext;
    public final BeforeChangeListener onDismiss;
    public final MutableStateHolder pendingDelete;
    public final LinkPreview listOffset;
    public final MutableStateHolder hasMore;
    public final MutableStateHolder hasFocus;
    public final String placeholder;
    public final MutableStateHolder expandedNoteId;
    public final MutableStateHolder renameOpen;
    public final MutableStateHolder moveOpen;
    public final MutableStateHolder tagsOpen;
    public final MutableStateHolder extraOpen;
    public final ErrorState shareOpen;
    public final MutableStateHolder exportOpen;
    public final BeforeChangeListener onBack;
    public final ErrorState keyboardOpen;
    public final MutableStateHolder scrolledPastTop;
    public final SyncState pullState;
    public final Filter onOpenNote;
    public final androidx.compose.foundation.lazy.b lazyItems;
    public final SyncState refreshState;
    public final List tags;
    public final boolean isAscending;
    public final ErrorState pinned;
    public final ErrorState archived;
    public final ErrorState starred;
    public final ErrorState locked;
    public final ComposableFunction2 innerContent;

    /**
     * Argument order must match field order exactly. Many neighbours share a type, so a swap still
     * compiles but wires the wrong state.
     */
    public NoteListScreenContent(long j, Color2 color2, DrawerState drawerState, Account account, Color2 color22, boolean z, MutableStateHolder mutableStateHolder, MutableStateHolder mutableStateHolder2, MutableStateHolder mutableStateHolder3, MutableStateHolder mutableStateHolder4, MutableStateHolder mutableStateHolder5, MutableStateHolder mutableStateHolder6, BeforeChangeListener beforeChangeListener, MutableStateHolder mutableStateHolder7, ApplicationComponent applicationComponent, List list, BeforeChangeListener beforeChangeListener2, BeforeChangeListener beforeChangeListener3, String str, Filter filter, NoteActions noteActions, androidx.compose.material3.l drawer, MutableStateHolder mutableStateHolder8, MutableStateHolder mutableStateHolder9, MutableStateHolder mutableStateHolder10, MutableStateHolder mutableStateHolder11, MutableStateHolder mutableStateHolder12, Context context, BeforeChangeListener beforeChangeListener4, MutableStateHolder mutableStateHolder13, LinkPreview linkPreview, MutableStateHolder mutableStateHolder14, MutableStateHolder mutableStateHolder15, String str2, MutableStateHolder mutableStateHolder16, MutableStateHolder mutableStateHolder17, MutableStateHolder mutableStateHolder18, MutableStateHolder mutableStateHolder19, MutableStateHolder mutableStateHolder20, MutableStateHolder mutableStateHolder21, MutableStateHolder mutableStateHolder22, BeforeChangeListener beforeChangeListener5, MutableStateHolder mutableStateHolder23, MutableStateHolder mutableStateHolder24, SyncState syncState, Filter filter2, androidx.compose.foundation.lazy.b items, SyncState refreshSyncState, List list2, boolean z2, ErrorState errorState, ErrorState errorState2, ErrorState errorState3, ErrorState errorState4, ComposableFunction2 composableFunction2) {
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

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Gets bit 0 and whether the low two bits differ from 2. Flags 6 give low bits 2, so the
        // composer may skip, while 3 or 0 make the body run.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            // The integer keys identify each lambda across recompositions and must stay unique and
            // stable. The trailing ints are packed flags tied to the argument list, so adding or
            // reordering arguments means updating them. menuExpanded is shared by all three
            // children, so a write to it reaches each of them.
            ScaffoldLayout.scaffold(null, ObjectEquality.composableLambda(-1068527729, new NotebookItemContent(this.startTime, this.listState, this.noteInfo, this.noteItem, this.gridState, this.isSelecting, this.menuExpanded, this.searchQuery, this.sortOrder, this.filterState, this.selectionMode, this.refreshing, this.onRefresh, this.dialogOpen, this.viewModel, this.notes, this.onNoteClick, this.onNoteLongClick, this.folderName, this.onSelect, this.theme, this.drawerState, this.toolbarVisible, this.searchActive, this.loading, this.errorShown, this.emptyState, this.appContext, this.onDismiss, this.pendingDelete, this.listOffset, this.hasMore, this.hasFocus, this.placeholder, this.expandedNoteId, this.renameOpen, this.moveOpen, this.tagsOpen, this.extraOpen, this.shareOpen, this.exportOpen), composer), null, null, ObjectEquality.composableLambda(816272466, new NoteListTopBar(this.isSelecting, this.onBack, this.keyboardOpen, this.scrolledPastTop, this.menuExpanded), composer), 0, 0L, 0L, null, ObjectEquality.composableLambda(4221722, new PullRefreshContent(this.pullState, this.theme, this.viewModel, this.folderName, this.onOpenNote, this.lazyItems, this.refreshState, this.tags, this.menuExpanded, this.isAscending, this.filterState, this.isSelecting, this.pinned, this.archived, this.tagsOpen, this.starred, this.exportOpen, this.locked, this.innerContent), composer), composer, 805330992, 493);
        } else {
            // The body was skipped, so the output from the last run is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
