/*
 * Renders the body of the note-list scaffold as two nested composable lambdas of one class, told
 * apart by kind. Kind 0 takes the scaffold's inner padding and wraps everything in a
 * pull-to-refresh box. That box shows as refreshing only while pullState is a SyncInProgress, and
 * its refresh action is a remembered NoteActionCoroutine. The box's content is a kind 1 instance
 * carrying the same values; it takes the box scope and emits a full-size column with a sync status
 * indicator above a weighted lazy list tagged note-list. Drawing of the list items is delegated to
 * a remembered NoteListItems built from the remaining captured states.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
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
import org.zalsarel.mobile.MainActivityKt;
import org.zalsarel.mobile.NoteActionCoroutine;

public final class PullRefreshContent implements Function3 {
    /**
     * The first constructor sets this to 1 and the second sets it to 0; invoke switches on it, and
     * every value other than 0 takes the column branch.
     */
    public final byte kind;
    public final AccountStatus pullState;
    public final CoroutineScope theme;
    public final ApplicationComponent viewModel;
    public final String folderName;
    public final Function1 onRefresh;
    public final LazyListState lazyItems;
    public final AccountStatus listPullState;
    public final List notes;
    public final MutableState selection;
    public final boolean isSelectMode;
    public final MutableState menuState;
    public final boolean isRefreshing;
    public final State pinned;
    public final State archived;
    public final State sortState;
    public final State starred;
    public final State titleState;
    public final State locked;
    public final Function2 content;

    /**
     * Kind 0's invoke calls this constructor with its own fields unchanged, so both levels share
     * the same holders and callbacks.
     */
    public PullRefreshContent(AccountStatus pullState, Function1 filter, String str, LazyListState lazyItems, AccountStatus listPullState, List list, MutableState mutableStateHolder, boolean z, MutableState mutableStateHolder2, boolean z2, State errorState, State errorState2, State mutableStateHolder3, State errorState3, State mutableStateHolder4, State errorState4, Function2 composableFunction2, CoroutineScope noteActions, ApplicationComponent applicationComponent) {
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

    /**
     * Takes the same values as the first constructor in a different order, which is what lets Java
     * choose between the two overloads; this one sets kind 0.
     */
    public PullRefreshContent(AccountStatus pullState, CoroutineScope noteActions, ApplicationComponent applicationComponent, String str, Function1 filter, LazyListState lazyItems, AccountStatus listPullState, List list, MutableState mutableStateHolder, boolean z, MutableState mutableStateHolder2, boolean z2, State errorState, State errorState2, State mutableStateHolder3, State errorState3, State mutableStateHolder4, State errorState4, Function2 composableFunction2) {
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
        // This marks a slot that has never been written, so comparing against it detects the first
        // composition of each remembered value below.
        Object emptyMarker2 = Composer.Companion.getEmpty();
        switch (b) {
            case 0:
                PaddingValues innerPadding = (PaddingValues) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // getClass throws NullPointerException for null padding before any work is done.
                innerPadding.getClass();
                // When bits 1–2 are clear the caller did not say whether the padding changed, so
                // it is compared here: 4 records changed, 2 unchanged.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(innerPadding) ? 4 : 2;
                }
                // Masking with 19 keeps the padding bits plus bit 4, and 18 means padding
                // unchanged with bit 4 set. A mask of 18 while skipping therefore reuses the
                // previous box, while 20 (padding changed) gives 16 and always recomposes.
                if (((intValue & 19) != 18 || !composer.getSkipping())) {
                    AccountStatus syncState = this.pullState;
                    // Any other AccountStatus, including null, fails instanceof, so the box shows
                    // as idle.
                    boolean refreshing = syncState instanceof SyncInProgress;
                    // The non-short-circuit | runs every changed call so that each one records its
                    // input in its own slot; with || some comparisons would be skipped and later
                    // slots would be misread.
                    boolean actionsChanged = composer.changedInstance(this.theme) | composer.changedInstance(this.viewModel);
                    String str = this.folderName;
                    boolean invalid = actionsChanged | composer.changed(str);
                    Object refreshAction = composer.rememberedValue();
                    // The action is rebuilt only when the scope, the component or the folder name
                    // changes; otherwise PullToRefreshBox gets the same Function0 instance across
                    // recompositions.
                    if (invalid || refreshAction == emptyMarker2) {
                        NoteActionCoroutine noteActionCoroutine = new NoteActionCoroutine(this.theme, this.viewModel, str, (byte) 1);
                        composer.updateRememberedValue(noteActionCoroutine);
                        refreshAction = noteActionCoroutine;
                    }
                    // fillMaxSize comes before padding, so the box fills the scaffold and its
                    // content is inset by innerPadding. The defaults mask 56 sets bits 3–5, the
                    // positions of the three null arguments.
                    PullToRefreshKt.PullToRefreshBox(refreshing, (Function0) refreshAction, TestTagKt.testTag(PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), innerPadding), "pull-to-refresh"), null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(822797312, true, new PullRefreshContent(syncState, this.onRefresh, str, this.lazyItems, this.listPullState, this.notes, this.selection, this.isSelectMode, this.menuState, this.isRefreshing, this.pinned, this.archived, this.sortState, this.starred, this.titleState, this.locked, this.content, this.theme, this.viewModel), composer, 54), composer, 1572864, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                BoxScope boxScope = (BoxScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                boxScope.getClass();
                // Masking with 17 keeps the scope bit and bit 4; a result of 16 means nothing
                // changed, so a mask of 16 while skipping leaves the column as it was.
                if (((intValue2 & 17) != 16 || !composer2.getSkipping())) {
                    Modifier paddingDefaults = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                    // The column is emitted by hand, with top arrangement and start alignment; its
                    // measure policy, current composition locals, compound key hash and
                    // materialized modifier are all gathered before the node opens.
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer2, 0);
                    int keyHash = composer2.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composer2, paddingDefaults);
                    // startReusableNode must be paired with the endNode call below; a new layout
                    // node is created only while inserting, and an existing node is reused
                    // otherwise.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer2.useNode();
                    }
                    ComposeNodeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer2, measurePolicy);
                    ComposeNodeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer2, localMap);
                    ComposeNodeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer2, Integer.valueOf(keyHash));
                    ComposeNodeSetter.set(ComposeUiNode.Companion.getSetModifier(), composer2, modifier);
                    // The FolderCallback pairs onRefresh with the folder name and is rebuilt only
                    // when either of them changes.
                    boolean callbackChanged = composer2.changed(this.onRefresh) | composer2.changed(this.folderName);
                    Object folderCallback = composer2.rememberedValue();
                    if (callbackChanged || folderCallback == emptyMarker2) {
                        folderCallback = new FolderCallback(this.onRefresh, this.folderName, (byte) 1);
                        composer2.updateRememberedValue(folderCallback);
                    }
                    MainActivityKt.syncStatusIndicator(this.pullState, (Function0) folderCallback, composer2, 0);
                    // weight(1f, fill = true) gives the list all the height left after the
                    // indicator; it needs the column scope that ColumnScopeInstance supplies.
                    Modifier listModifier = TestTagKt.testTag(ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), "note-list");
                    LazyListState items = this.lazyItems;
                    // The item builder is rebuilt when any of its sixteen inputs changes, because
                    // a stale instance would keep the old captured values. Instance checks cover
                    // the sync status, the list, the scope and the component; equality checks
                    // cover the rest.
                    boolean itemsChanged = composer2.changedInstance(this.listPullState) | composer2.changedInstance(this.notes) | composer2.changed(this.selection) | composer2.changed(this.isSelectMode) | composer2.changed(this.menuState) | composer2.changed(this.isRefreshing) | composer2.changed(this.pinned) | composer2.changed(this.archived) | composer2.changed(this.sortState) | composer2.changed(this.starred) | composer2.changed(this.titleState) | composer2.changed(this.locked) | composer2.changed(this.content) | composer2.changedInstance(this.theme) | composer2.changedInstance(this.viewModel) | composer2.changed(this.folderName);
                    Object itemsContent = composer2.rememberedValue();
                    if (itemsChanged || itemsContent == emptyMarker2) {
                        // The argument order differs from the field order: isSelectMode comes
                        // before selection, and isRefreshing before menuState.
                        itemsContent = new NoteListItems(this.listPullState, this.notes, this.isSelectMode, this.selection, this.isRefreshing, this.menuState, this.content, this.theme, this.viewModel, this.folderName, this.pinned, this.archived, this.sortState, this.starred, this.titleState, this.locked);
                        composer2.updateRememberedValue(itemsContent);
                    }
                    // The defaults mask 252 sets bits 2–7, the positions of the six arguments
                    // between the list state and the item builder.
                    LazyDslKt.LazyColumn(listModifier, items, null, false, null, null, null, true, (Function1) itemsContent, composer2, 0, 252);
                    // This closes the column opened by startReusableNode; any nodes emitted after
                    // it would attach to the box instead.
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
