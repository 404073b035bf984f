/*
 * Draws the action area of a notes top bar as a Compose lambda, choosing one of three layouts each
 * time it runs. With a selection active it shows a clear-selection icon button. Otherwise, if the
 * search flag holds true, it shows a close-search button that calls the stored callback. Otherwise
 * it builds a Box holding an account-menu icon button and a dropdown whose open flag lives in
 * menuExpandedState. Click actions are remembered per state object, and the menu items receive the
 * list, both menu callbacks, the text and the selection callback captured at construction.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.CompositionLocalMap;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import android.content.res.Resources;

import java.util.List;

import org.zalsarel.mobile.ApplicationComponent;
import org.zalsarel.mobile.MainActivityKt;

/**
 * Acts as a function of (Composer, Integer change flags) and returns Unit on every path.
 */
public final class NoteSearchPanel implements Function2 {

    // 0: top bar actions, 1: create-deck-card button
    public final byte variant;
    public final boolean active;
    public final Object target;
    /**
     * Read only as a remember key: a new state object makes the remembered clear action be
     * rebuilt.
     */
    public final MutableState selectionState;
    /**
     * Read only on non-skipped runs where active is false, so a change here swaps the close button
     * for the account menu.
     */
    public final MutableState searchOpenState;
    public final Object source;
    public final ApplicationComponent appComponent;
    public final String text;
    /**
     * Shared by the toggle button, the dropdown's open flag, its dismiss action and the menu
     * items, so all four work on one value.
     */
    public final MutableState menuExpandedState;
    public final Object leading;
    public final Object trailing;
    public final Function1 onSelect;
    public final Object payload;


    @Override // unnamed.ComposableFunction2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            default:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Runs the body unless the low two flag bits equal 2 and the composer allows
                // skipping; e.g. flags 2 with skipping on jump to the group end, while flags 3
                // always compose.
                if (((intValue & 3) != 2 || !composer.getSkipping())) {
                    if (this.active) {
                        // Each branch opens a replace group with its own key, so switching branch
                        // replaces the old buttons instead of reusing their slots.
                        composer.startReplaceGroup(-367979799);
                        boolean changed = composer.changed(this.selectionState);
                        Object remembered = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        // The action is rebuilt only when the state object changed or nothing was
                        // stored yet, the Empty marker meaning no remembered value.
                        if (changed || remembered == empty) {
                            remembered = new StateAction(this.selectionState, (byte) 17);
                            composer.updateRememberedValue(remembered);
                        }
                        IconButtonKt.IconButton((Function0) remembered, TestTagKt.testTag(Modifier.Companion, "clear-note-selection"), false, null, null, NoteListTopBarSlots.clearIcon, composer, 1572912, 60);
                        composer.endReplaceGroup();
                    } else if (((Boolean) this.searchOpenState.getValue()).booleanValue()) {
                        composer.startReplaceGroup(-367295195);
                        // target holds the close-search callback handed to the constructor and is
                        // passed straight to the button.
                        Function0 onCloseSearch = (Function0) this.target;
                        Modifier.Companion icons = Modifier.Companion;
                        IconButtonKt.IconButton(onCloseSearch, TestTagKt.testTag(icons, "close-note-search"), false, null, null, NoteListTopBarSlots.closeIcon, composer, 1572912, 60);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-366484390);
                        Modifier.Companion icons2 = Modifier.Companion;
                        // Sets up a Box layout node by hand, with a top-start alignment measure
                        // policy.
                        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, icons2);
                        // A new node is created only while inserting and reused otherwise; in both
                        // cases the four setters below must run before the children, and endNode
                        // closes the node.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(ComposeUiNode.Companion.getConstructor());
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
                        ComposeNodeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
                        Integer keyHashValue = Integer.valueOf(keyHash);
                        ComposeNodeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHashValue);
                        ComposeNodeSetter.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                        MutableState menuExpanded = this.menuExpandedState;
                        boolean changed2 = composer.changed(menuExpanded);
                        Object remembered2 = composer.rememberedValue();
                        Object empty2 = Composer.Companion.getEmpty();
                        if (changed2 || remembered2 == empty2) {
                            remembered2 = new StateAction(menuExpanded, (byte) 18);
                            composer.updateRememberedValue(remembered2);
                        }
                        ApplicationComponent appComponent = this.appComponent;
                        // The button content is a remembered composable lambda built from
                        // appComponent and the Account held in trailing.
                        IconButtonKt.IconButton((Function0) remembered2, TestTagKt.testTag(icons2, "account-menu"), false, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(476442295, true, new ContentLambda(appComponent, (Account) this.trailing, (byte) 1), composer, 54), composer, 1572912, 60);
                        // Reading the value here subscribes this scope, so any write to
                        // menuExpandedState recomposes it with the new open flag.
                        boolean expanded = ((Boolean) menuExpanded.getValue()).booleanValue();
                        boolean changed3 = composer.changed(menuExpanded);
                        Object remembered3 = composer.rememberedValue();
                        if (changed3 || remembered3 == empty2) {
                            remembered3 = new StateAction(menuExpanded, (byte) 19);
                            composer.updateRememberedValue(remembered3);
                        }
                        PopupMenus.dropdown(expanded, (Function0) remembered3, null, null, null, null, 0L, 0.0f, ComposableLambdaKt.rememberComposableLambda(861921808, true, new AccountMenuItems((List) this.payload, menuExpanded, (Function0) this.source, (Function0) this.leading, this.text, this.onSelect, appComponent), composer, 54), composer, 0, 2044);
                        // Closes the node opened by startReusableNode; it must pair with it before
                        // the replace group ends.
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                } else {
                    // Nothing changed and skipping is allowed, so the previous output stays as is.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Always sets variant to 0. Several fields store arguments under other names: target is
     * onCloseSearch, trailing the account, payload the list, source onFirstAction and leading
     * onSecondAction.
     */
    public NoteSearchPanel(boolean active, MutableState selectionState, Function0 onCloseSearch, MutableState searchOpenState, MutableState menuExpandedState, ApplicationComponent appComponent, Account account, List list, Function0 onFirstAction, Function0 onSecondAction, String text, Function1 onSelect) {
        this.variant = 0;
        this.active = active;
        this.selectionState = selectionState;
        this.target = onCloseSearch;
        this.searchOpenState = searchOpenState;
        this.menuExpandedState = menuExpandedState;
        this.appComponent = appComponent;
        this.trailing = account;
        this.payload = list;
        this.source = onFirstAction;
        this.leading = onSecondAction;
        this.text = text;
        this.onSelect = onSelect;
    }
}
