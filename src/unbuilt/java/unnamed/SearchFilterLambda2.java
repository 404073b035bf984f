/*
 * One Compose content lambda that handles four kinds of content, picked by the kind byte from the
 * constructor. Kind 0 draws a full-size tinted box with a remembered drag handler. Kind 1 lists
 * account menu items. Kind 2 lists the two note search scopes as selectable menu items. Any other
 * kind lists bookmarks with tagged, themed rows. Each kind skips its body when Compose reports it
 * may skip, and it rebuilds its remembered click actions only when their inputs change.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Triple;

import org.zalsarel.mobile.R;
import org.zalsarel.mobile.core.NoteSearchScope;

public final class SearchFilterLambda2 implements Function3 {
    /**
     * Selects the switch branch; first and second are cast to different types in each branch, so
     * they must match the kind.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final StateHolder state;

    /**
     * Kind 2: first is the search request callback, second the currently selected scope.
     */
    public SearchFilterLambda2(Callback callback, StateHolder stateHolder, NoteSearchScope scope) {
        this.kind = (byte) 2;
        this.first = callback;
        this.state = stateHolder;
        this.second = scope;
    }

    /**
     * Kind 0: the drag handler gets stateHolder and the two states, in that order.
     */
    public SearchFilterLambda2(StateHolder stateHolder, StateHolder firstState, StateHolder secondState) {
        this.kind = (byte) 0;
        this.state = stateHolder;
        this.first = firstState;
        this.second = secondState;
    }

    /**
     * Kinds 1 and others: first is the list, second is a callback for kind 1 or a test tag prefix
     * string for other kinds.
     */
    public SearchFilterLambda2(List list, Object obj, StateHolder stateHolder, byte b) {
        this.kind = b;
        this.first = list;
        this.second = obj;
        this.state = stateHolder;
    }

    @Override // unnamed.ComposeFunction2
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier backgroundModifier;
        switch (this.kind) {
            case 0:
                StateHolder isDragging = (StateHolder) this.first;
                StateHolder dragX = (StateHolder) this.second;
                BoxContentScope BoxWithConstraints = (BoxContentScope) obj;
                ComposerHandle composer = (ComposerHandle) obj2;
                int intValue = ((Integer) obj3).intValue();
                BoxWithConstraints.getClass();
                // Runs unless the flags, masked with 17, equal 16 (bit 4 set, bit 0 clear) and the
                // composer also allows skipping; flags 16 with skipping skip, flags 17 always run.
                if (((intValue & 17) != 16 || !composer.getSkipping())) {
                    Modifier modifier = SizeModifiers.FILL_MAX_SIZE;
                    // Full-size box tinted with a 40% alpha version of the constant color, drawn
                    // as a rectangle.
                    backgroundModifier = ModifierFactory.background(modifier, Color3.withAlpha(0.4f, -72057594037927936L), MaterialParts.RECTANGLE_SHAPE);
                    Object remembered = composer.rememberedValue();
                    Object emptyKey = Composer.Companion.getEmpty();
                    // The empty marker only shows up before the first store, so the drag handler
                    // is created once and reused on every later recomposition.
                    if (remembered == emptyKey) {
                        remembered = new DragGestureHandler(this.state, isDragging, dragX);
                        composer.updateRememberedValue(remembered);
                    }
                    // pointerInput is keyed on Unit, so its gesture detection is not restarted
                    // when the modifier is rebuilt.
                    BoxLayout.box(PointerInputModifiers.pointerInput(backgroundModifier, UnitValue.INSTANCE, (PointerInputEventHandler) remembered), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 1:
                ArrayList seenStatusIds = (ArrayList) this.first;
                Callback setRead = (Callback) this.second;
                ColumnContentScope AutoSwipeBox = (ColumnContentScope) obj;
                ComposerHandle composer2 = (ComposerHandle) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                AutoSwipeBox.getClass();
                if (((intValue2 & 17) != 16 || !composer2.getSkipping())) {
                    int size = seenStatusIds.size();
                    int index = 0;
                    // Loops by index over the list's size at this point.
                    while (index < size) {
                        Object next = seenStatusIds.get(index);
                        index++;
                        Account notificationsResponse = (Account) next;
                        androidx.compose.runtime.internal.ComposableLambdaImpl backgroundColor = ComposeUtils.rememberCachedValue(-1228288470, new AccountLabel(notificationsResponse, (byte) 0), composer2);
                        // The non-short-circuit | makes both change checks run, so each compared
                        // value is recorded on every pass.
                        boolean changed = composer2.changed(setRead) | composer2.changedInstance(notificationsResponse);
                        Object remembered2 = composer2.rememberedValue();
                        // The reset action is rebuilt when the callback or that account changes,
                        // or on first composition.
                        if (changed || remembered2 == Composer.Companion.getEmpty()) {
                            remembered2 = new ResetRunnable(setRead, notificationsResponse, this.state, (byte) 0);
                            composer2.updateRememberedValue(remembered2);
                        }
                        // Passes the label lambda and the action, leaves the other optional slots
                        // null or false, and gives fixed flag values 6 and 508.
                        SharedUtils.menuItem(backgroundColor, (Action) remembered2, null, null, null, false, null, null, composer2, 6, 508);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 2:
                Callback requestSearch = (Callback) this.first;
                NoteSearchScope selectedScope = (NoteSearchScope) this.second;
                ColumnContentScope AlertDialog = (ColumnContentScope) obj;
                ComposerHandle composer3 = (ComposerHandle) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                AlertDialog.getClass();
                if (((intValue3 & 17) != 16 || !composer3.getSkipping())) {
                    // Exactly two options, each with a scope, a string resource and a test tag,
                    // shown in this order.
                    List options = ListBuilders.listOf(new Triple[]{new Triple(NoteSearchScope.TITLE_AND_CONTENT, Integer.valueOf(R.string.search_filter_title_and_content), "trash-search-filter-title-content"), new Triple(NoteSearchScope.TITLE, Integer.valueOf(R.string.search_filter_title_only), "trash-search-filter-title")});
                    StateHolder stateHolder = this.state;
                    Iterator it2 = options.iterator();
                    while (it2.hasNext()) {
                        Object next2 = it2.next();
                        NoteSearchScope noteSearchScope = (NoteSearchScope) ((Triple) next2).getFirst();
                        int intValue4 = ((Number) ((Triple) next2).getSecond()).intValue();
                        Modifier testTag = ModifierFactory.testTag(BaseModifier.INSTANCE, (String) ((Triple) next2).getThird());
                        androidx.compose.runtime.internal.ComposableLambdaImpl label = ComposeUtils.rememberCachedValue(-1304061016, new ComposeValueLambda(intValue4, (byte) 6), composer3);
                        // The scope is compared by its ordinal, so a different option in the same
                        // slot forces a new action.
                        boolean changed2 = composer3.changed(requestSearch) | composer3.changed(noteSearchScope.ordinal());
                        Object remembered3 = composer3.rememberedValue();
                        if (changed2 || remembered3 == Composer.Companion.getEmpty()) {
                            remembered3 = new ActionDispatcher(requestSearch, noteSearchScope, stateHolder, (byte) 23);
                            composer3.updateRememberedValue(remembered3);
                        }
                        // The selected-state lambda is built from both the current selection and
                        // this option, so each row can show whether it is the active scope.
                        androidx.compose.runtime.internal.ComposableLambdaImpl selected = ComposeUtils.rememberCachedValue(-157209723, new ComposeLambdaImpl(selectedScope, noteSearchScope, (byte) 2), composer3);
                        SharedUtils.menuItem(label, (Action) remembered3, testTag, selected, null, false, null, null, composer3, 3078, 496);
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            default:
                // Any kind other than 0, 1 or 2 lands here and expects a bookmark list and a tag
                // prefix string.
                List<Bookmark> bookmarks = (List<Bookmark>) this.first;
                String prefix = (String) this.second;
                ColumnContentScope AutoSwipeBox2 = (ColumnContentScope) obj;
                ComposerHandle composer4 = (ComposerHandle) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                AutoSwipeBox2.getClass();
                if (((intValue5 & 17) != 16 || !composer4.getSkipping())) {
                    for (Bookmark bookmark : bookmarks) {
                        long launch;
                        // Separate replace groups keep the two color lookups in distinct slot
                        // groups, so switching highlighted between compositions does not mix up
                        // their state.
                        if (bookmark.highlighted) {
                            composer4.startReplaceGroup(-1892483730);
                            launch = ((ThemeValues) composer4.consume(ThemeLocals.LOCAL_THEME)).colors.accentColor;
                            composer4.endReplaceGroup();
                        } else {
                            composer4.startReplaceGroup(-1892399286);
                            launch = ((ThemeValues) composer4.consume(ThemeLocals.LOCAL_THEME)).colors.contentColor;
                            composer4.endReplaceGroup();
                        }
                        // The test tag joins prefix and key with a dash; prefix "menu" and key "a"
                        // give "menu-a".
                        Modifier tag = ModifierFactory.testTag(BaseModifier.INSTANCE, prefix + "-" + bookmark.key);
                        androidx.compose.runtime.internal.ComposableLambdaImpl backgroundColor2 = ComposeUtils.rememberCachedValue(1732435285, new BookmarkRowContent(bookmark, launch, (byte) 0), composer4);
                        // The click action is rebuilt only when the bookmark itself changes, not
                        // when the theme color changes.
                        boolean changed3 = composer4.changed(bookmark);
                        Object remembered4 = composer4.rememberedValue();
                        if (changed3 || remembered4 == Composer.Companion.getEmpty()) {
                            remembered4 = new MultiActionTask(bookmark, this.state, (byte) 18);
                            composer4.updateRememberedValue(remembered4);
                        }
                        // The same BookmarkRowContent class renders both the leading content
                        // (variant 0) and the trailing content (variant 1) using the chosen color.
                        SharedUtils.menuItem(backgroundColor2, (Action) remembered4, tag, ComposeUtils.rememberCachedValue(1553684504, new BookmarkRowContent(bookmark, launch, (byte) 1), composer4), null, false, null, null, composer4, 3078, 496);
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
        }
    }
}
