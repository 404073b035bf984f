/*
 * Composable drawer content that draws the note list's folder drawer from an account, a folder
 * tree, a folder scope and a list state. The constructor stores its arguments as Object fields,
 * and invoke casts them back. On each composition it remembers three handlers in the composer's
 * slots, rebuilding each one only when its captured inputs change. It then calls
 * LayoutKit.drawerContent with the list as a set and an open flag taken from the drawer state.
 * When the composer may skip, nothing is rebuilt.
 */
package unnamed;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.DrawerValue;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.zalsarel.mobile.DrawerClickHandler;
import org.zalsarel.mobile.data.FolderScope;

/**
 * The note list's folder drawer: ComposeContentLambda3 kind 4, moved out with its lines.
 */
public final class FolderDrawerContent implements Function2 {
    /**
     * Each field keeps one constructor argument under a different name: navigator holds the
     * Account, otherState the NoteFolderTree, model the FolderScope, context the selection
     * callback, text the CoroutineScope, and onDismiss the DrawerState.
     */
    public final MutableState state;
    public final Object otherState;
    public final Object navigator;
    public final Object model;
    public final Object text;
    public final Object context;
    public final Object onDismiss;
    /**
     * Kind 4 of the first commit's merged class.
     */
    public FolderDrawerContent(Account navigator, NoteFolderTree otherState, FolderScope model, MutableState state, Function1 context, CoroutineScope text,
            DrawerState onDismiss) {
        this.navigator = navigator;
        this.otherState = otherState;
        this.model = model;
        this.state = state;
        this.context = context;
        this.text = text;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        MutableState state = this.state;
        Unit unit = Unit.INSTANCE;
        // The sentinel that rememberedValue returns for a slot that has never been written, so
        // each handler is built on first composition.
        Object empty = Composer.Companion.getEmpty();
                {
                    Account currentAccount = (Account) this.navigator;
                    NoteFolderTree noteFolderTree = (NoteFolderTree) this.otherState;
                    FolderScope drawerModel = (FolderScope) this.model;
                    Function1 onNoteClick = (Function1) this.context;
                    CoroutineScope holder = (CoroutineScope) this.text;
                    DrawerState drawerState = (DrawerState) this.onDismiss;
                    Composer composer = (Composer) obj;
                    int flags = (Integer) i;
                    // Content is recomposed unless the low two bits of flags equal 2 and the
                    // composer allows skipping.
                    if (((flags & 3) != 2 || !composer.getSkipping())) {
                        String accountName = currentAccount.getDisplayName();
                        // The list becomes a set, so duplicates collapse: [a, a/b, a] becomes {a,
                        // a/b}.
                        Set selectedTags = CollectionsKt.toSet((List) state.getValue());
                        // The tag handler depends only on the state holder, so it survives changes
                        // to the account or the drawer.
                        boolean stateChanged = composer.changed(state);
                        // The three rememberedValue calls read slots by position, so these blocks
                        // must stay in this order and run unconditionally; skipping one would hand
                        // the next block the wrong slot.
                        Object tagsHandler = composer.rememberedValue();
                        if (stateChanged || tagsHandler == empty) {
                            tagsHandler = new ExpandedFoldersUpdate(state);
                            composer.updateRememberedValue(tagsHandler);
                        }
                        Function1 onTagsChanged = (Function1) tagsHandler;
                        // The click handler captures the drawer state as well, so a new drawer
                        // state rebuilds it.
                        boolean clickChanged = composer.changed(onNoteClick) | composer.changedInstance(drawerModel)
                                | composer.changedInstance(holder) | composer.changed(drawerState);
                        Object clickHandler = composer.rememberedValue();
                        if (clickChanged || clickHandler == empty) {
                            clickHandler = new DrawerClickHandler(onNoteClick, drawerModel, holder, drawerState);
                            composer.updateRememberedValue(clickHandler);
                        }
                        // Passed on as the drawer's click handler.
                        Function1 onDeckCardClicked = (Function1) clickHandler;
                        // The switch handler depends only on onNoteClick and drawerModel. Changes
                        // to holder or drawerState do not rebuild it.
                        boolean switchChanged = composer.changed(onNoteClick) | composer.changedInstance(drawerModel);
                        Object switchHandler = composer.rememberedValue();
                        if (switchChanged || switchHandler == empty) {
                            // Captures only onNoteClick and drawerModel.
                            switchHandler = new FolderScopeToggle(onNoteClick, drawerModel);
                            composer.updateRememberedValue(switchHandler);
                        }
                        // The open flag passed to the drawer is true when isAnimationRunning() is
                        // true or the drawer's current value is DrawerValue.Open.
                        LayoutKit.drawerContent(currentAccount, noteFolderTree, drawerModel, selectedTags, onTagsChanged, onDeckCardClicked,
                                (Function1) switchHandler,
                                drawerState.isAnimationRunning() || drawerState.getCurrentValue() == DrawerValue.Open, drawerState, state, composer, 0, 0);
                    } else {
                        // Skipping keeps the previous output, so no handler is rebuilt and the
                        // drawer is not redrawn.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
    }
}
