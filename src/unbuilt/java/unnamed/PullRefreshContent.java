package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import java.util.List;

import org.zalsarel.mobile.ApplicationComponent;
import org.zalsarel.mobile.AudioPlayerKt;
import org.zalsarel.mobile.NoteActionCoroutine;

/**
 * Holds two composable bodies: kind 0 wraps content in the refresh box, and kind 1 lays out that
 * box's column. The constructor used fixes kind, and the two overloads differ only in parameter
 * order.
 */
public final class PullRefreshContent implements Function3 {
    public final byte kind;
    public final SyncState pullState;
    public final NoteActions theme;
    public final ApplicationComponent viewModel;
    public final String folderName;
    public final Function1 onRefresh;
    public final androidx.compose.foundation.lazy.b lazyItems;
    public final SyncState listPullState;
    public final List notes;
    public final MutableState selection;
    public final boolean isSelectMode;
    public final MutableState menuState;
    public final boolean isRefreshing;
    public final ErrorState pinned;
    public final ErrorState archived;
    public final MutableState sortState;
    public final ErrorState starred;
    public final MutableState titleState;
    public final ErrorState locked;
    public final Function2 content;

    /**
     * Kind 0 calls this with its own fields in this order, so any reorder must change both.
     */
    public PullRefreshContent(SyncState pullState, Function1 filter, String str, androidx.compose.foundation.lazy.b lazyItems, SyncState listPullState, List list, MutableState mutableStateHolder, boolean z, MutableState mutableStateHolder2, boolean z2, ErrorState errorState, ErrorState errorState2, MutableState mutableStateHolder3, ErrorState errorState3, MutableState mutableStateHolder4, ErrorState errorState4, Function2 composableFunction2, NoteActions noteActions, ApplicationComponent applicationComponent) {
        this.kind = (byte) 1;
        this.pullState = pullState;
        this.onRefresh = filter;
        this.folderName = str;
        this.lazyItems = lazyItems;
        this.listPullState = listPullState;
        this.notes = list;
        this.selection = mutableStateHolder;
        this.isSelectMode = z;
        this.menuState = mutableStateHolder2;
        this.isRefreshing = z2;
        this.pinned = errorState;
        this.archived = errorState2;
        this.sortState = mutableStateHolder3;
        this.starred = errorState3;
        this.titleState = mutableStateHolder4;
        this.locked = errorState4;
        this.content = composableFunction2;
        this.theme = noteActions;
        this.viewModel = applicationComponent;
    }

    public PullRefreshContent(SyncState pullState, NoteActions noteActions, ApplicationComponent applicationComponent, String str, Function1 filter, androidx.compose.foundation.lazy.b lazyItems, SyncState listPullState, List list, MutableState mutableStateHolder, boolean z, MutableState mutableStateHolder2, boolean z2, ErrorState errorState, ErrorState errorState2, MutableState mutableStateHolder3, ErrorState errorState3, MutableState mutableStateHolder4, ErrorState errorState4, Function2 composableFunction2) {
        this.kind = (byte) 0;
        this.pullState = pullState;
        this.theme = noteActions;
        this.viewModel = applicationComponent;
        this.folderName = str;
        this.onRefresh = filter;
        this.lazyItems = lazyItems;
        this.listPullState = listPullState;
        this.notes = list;
        this.selection = mutableStateHolder;
        this.isSelectMode = z;
        this.menuState = mutableStateHolder2;
        this.isRefreshing = z2;
        this.pinned = errorState;
        this.archived = errorState2;
        this.sortState = mutableStateHolder3;
        this.starred = errorState3;
        this.titleState = mutableStateHolder4;
        this.locked = errorState4;
        this.content = composableFunction2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        EmptyMarker2 emptyMarker2 = Composer.Companion.getEmpty();
        switch (b) {
            case 0:
                InnerPadding innerPadding = (InnerPadding) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                innerPadding.getClass();
                // With no change info for the padding (bits 1 and 2 clear), it is computed here: 4
                // if changed, else 2.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(innerPadding) ? 4 : 2;
                }
                // Mask 19 keeps bits 0, 1 and 4, and only 18 allows a skip. For example, flags 18
                // may skip, but 20 (masked to 16) runs.
                if (((intValue & 19) != 18 || !composer.getSkipping())) {
                    SyncState syncState = this.pullState;
                    // Only SyncInProgress counts as refreshing; any other state, including null,
                    // gives false.
                    boolean refreshing = syncState instanceof SyncInProgress;
                    boolean actionsChanged = composer.changedInstance(this.theme) | composer.changedInstance(this.viewModel);
                    String str = this.folderName;
                    boolean invalid = actionsChanged | composer.changed(str);
                    Object refreshAction = composer.rememberedValue();
                    // Rebuilt when the actions, view model or folder name change, or on first
                    // composition. Otherwise the remembered action is reused, so the box keeps the
                    // same callback.
                    if (invalid || refreshAction == emptyMarker2) {
                        NoteActionCoroutine noteActionCoroutine = new NoteActionCoroutine(this.theme, this.viewModel, str, (byte) 1);
                        composer.updateRememberedValue(noteActionCoroutine);
                        refreshAction = noteActionCoroutine;
                    }
                    FolderIcons.pullToRefreshBox(refreshing, (Function0) refreshAction, ModifierUtils.testTag(SizeUtils.padding(PaddingUtils.fillMaxSize, innerPadding), "pull-to-refresh"), null, null, null, ComposableLambdaKt.rememberComposableLambda(822797312, true, new PullRefreshContent(syncState, this.onRefresh, str, this.lazyItems, this.listPullState, this.notes, this.selection, this.isSelectMode, this.menuState, this.isRefreshing, this.pinned, this.archived, this.sortState, this.starred, this.titleState, this.locked, this.content, this.theme, this.viewModel), composer, 54), composer, 1572864);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                BoxContentScope boxScope = (BoxContentScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                boxScope.getClass();
                // Mask 17 keeps bits 0 and 4, and only 16 allows a skip.
                if (((intValue2 & 17) != 16 || !composer2.getSkipping())) {
                    PaddingDefaults paddingDefaults = PaddingUtils.fillMaxSize;
                    ColorScheme measurePolicy = ColorUtils.measurePolicy(ComposerDefaults.TOP, ComposeConstants.START, composer2, 0);
                    int keyHash = composer2.getCompoundKeyHash();
                    CompositionLocalState localMap = composer2.getCurrentCompositionLocalMap();
                    Modifier modifier = ModifierUtils.materializeModifier(composer2, paddingDefaults);
                    LayoutNodeFactory.companion.getClass();
                    // A node may only be created while inserting; otherwise the existing one is
                    // reused. The setters below must run before end(true) closes it.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(androidx.compose.ui.node.b.X);
                    } else {
                        composer2.useNode();
                    }
                    ComposerApplier.set(ComposeConstants.SET_MEASURE_POLICY, composer2, measurePolicy);
                    ComposerApplier.set(ComposeConstants.SET_LOCAL_MAP, composer2, localMap);
                    ComposerApplier.set(ComposeConstants.SET_KEY_HASH, composer2, Integer.valueOf(keyHash));
                    ComposerApplier.reconcile(composer2);
                    ComposerApplier.set(ComposeConstants.SET_MODIFIER, composer2, modifier);
                    // The indicator callback captures only onRefresh and folderName, so only those
                    // invalidate it.
                    boolean callbackChanged = composer2.changed(this.onRefresh) | composer2.changed(this.folderName);
                    Object folderCallback = composer2.rememberedValue();
                    if (callbackChanged || folderCallback == emptyMarker2) {
                        folderCallback = new FolderCallback(this.onRefresh, this.folderName, (byte) 1);
                        composer2.updateRememberedValue(folderCallback);
                    }
                    AudioPlayerKt.syncStatusIndicator(this.pullState, (Function0) folderCallback, composer2, 0);
                    Modifier listModifier = ModifierUtils.testTag(new SpacerLimits(1.0f, true), "note-list");
                    androidx.compose.foundation.lazy.b items = this.lazyItems;
                    // Every field the item builder captures is checked here. Leaving one out would
                    // keep a stale builder after that value changes.
                    boolean itemsChanged = composer2.changedInstance(this.listPullState) | composer2.changedInstance(this.notes) | composer2.changed(this.selection) | composer2.changed(this.isSelectMode) | composer2.changed(this.menuState) | composer2.changed(this.isRefreshing) | composer2.changed(this.pinned) | composer2.changed(this.archived) | composer2.changed(this.sortState) | composer2.changed(this.starred) | composer2.changed(this.titleState) | composer2.changed(this.locked) | composer2.changed(this.content) | composer2.changedInstance(this.theme) | composer2.changedInstance(this.viewModel) | composer2.changed(this.folderName);
                    Object itemsContent = composer2.rememberedValue();
                    if (itemsChanged || itemsContent == emptyMarker2) {
                        itemsContent = new NoteListItems(this.listPullState, this.notes, this.isSelectMode, this.selection, this.isRefreshing, this.menuState, this.content, this.theme, this.viewModel, this.folderName, this.pinned, this.archived, this.sortState, this.starred, this.titleState, this.locked);
                        composer2.updateRememberedValue(itemsContent);
                    }
                    TextBoundaryIterator.lazyColumn(listModifier, items, null, null, null, null, false, null, (Function1) itemsContent, composer2, 0, 508);
                    // Closes the node opened by startReusableNode; the two calls must stay paired.
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
