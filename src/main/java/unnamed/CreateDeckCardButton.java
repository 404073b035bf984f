/*
 * Draws the confirm button of the dialog that creates a Deck card, as a composable lambda. The
 * constructor stores the dialog's captured states, handlers and context. When the composer cannot
 * skip, invoke works out whether the button is enabled. It then checks every captured value for
 * change and keeps a remembered CreateDeckCardAction built from those values. Finally it passes
 * that action, the test tag and a label taken from the selection state to a Material Button.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import android.content.res.Resources;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.zalsarel.mobile.ApplicationComponent;
import org.zalsarel.mobile.MainActivityKt;
import org.zalsarel.mobile.CreateDeckCardAction;
import org.zalsarel.mobile.NextcloudDeckCardDialogPartsKt;
import androidx.compose.material3.ButtonKt;

/** The create-deck-card button (NoteSearchPanel variant 1, moved out with its lines): MainActivityKt.NextcloudDeckCardDialog's confirm button. */
public final class CreateDeckCardButton implements Function2 {
    /**
     * active gates the button. The Object-typed fields hold the deck selection, coroutine scope,
     * the two extra states and the resources, and invoke casts each back to that type.
     */
    public final boolean active;
    public final Object target;
    public final MutableState selectionState;
    public final MutableState searchOpenState;
    public final Object source;
    public final ApplicationComponent appComponent;
    public final String text;
    public final MutableState menuExpandedState;
    public final Object leading;
    public final Object trailing;
    public final Function1 onSelect;
    public final Object payload;

    /**
     * Each argument is stored in one field unchanged, so the constructor's parameter types are
     * what make the casts in invoke hold.
     */
    public CreateDeckCardButton(boolean active, BoardStackKey deckSelection, MutableState selectionState, MutableState searchOpenState, CoroutineScope contextHolder, ApplicationComponent appComponent, String text, MutableState menuExpandedState, MutableState leadingState, MutableState trailingState, Function1 onSelect, Resources resources) {
        this.active = active;
        this.target = deckSelection;
        this.selectionState = selectionState;
        this.searchOpenState = searchOpenState;
        this.source = contextHolder;
        this.appComponent = appComponent;
        this.text = text;
        this.menuExpandedState = menuExpandedState;
        this.leading = leadingState;
        this.trailing = trailingState;
        this.onSelect = onSelect;
        this.payload = resources;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // When the low two bits equal 2, the caller reported no changed input. If the
                // composer may also skip, skipToGroupEnd reuses the previous button; otherwise the
                // button is composed again.
                if (((intValue2 & 3) != 2 || !composer2.getSkipping())) {
                    BoardStackKey deckSelection = (BoardStackKey) this.target;
                    CoroutineScope contextHolder = (CoroutineScope) this.source;
                    MutableState leadingState = (MutableState) this.leading;
                    MutableState trailingState = (MutableState) this.trailing;
                    Resources resources = (Resources) this.payload;
                    MutableState selection = this.selectionState;
                    // Enabled only while active, with a deck selected and the selection flag
                    // reading false.
                    boolean enabled = this.active && deckSelection != null && !MainActivityKt.readFlagValue(selection);
                    Modifier tagged = TestTagKt.testTag(Modifier.Companion, "create-deck-card");
                    // Bitwise | rather than || so every changed call runs on each pass, since
                    // skipping one would shift the slots read by the following calls. Every value
                    // the action captures is checked, so a newly captured value must be added here
                    // too.
                    boolean anyChanged = composer2.changedInstance(deckSelection) | composer2.changed(selection);
                    MutableState searchOpen = this.searchOpenState;
                    anyChanged = anyChanged | composer2.changed(searchOpen) | composer2.changedInstance(contextHolder);
                    ApplicationComponent appComponent2 = this.appComponent;
                    anyChanged = anyChanged | composer2.changedInstance(appComponent2);
                    String currentText = this.text;
                    anyChanged = anyChanged | composer2.changed(currentText);
                    MutableState menuExpanded2 = this.menuExpandedState;
                    anyChanged = anyChanged | composer2.changed(menuExpanded2) | composer2.changed(leadingState) | composer2.changed(trailingState);
                    Function1 selectHandler = this.onSelect;
                    anyChanged = anyChanged | composer2.changed(selectHandler) | composer2.changedInstance(resources);
                    // Read only after all the changed checks, because this remembered slot comes
                    // after theirs in the group's slot order.
                    Object rememberedAction = composer2.rememberedValue();
                    Object createAction = rememberedAction;
                    // The action is rebuilt when any captured value changed, so it never holds
                    // stale state.
                    if (anyChanged || rememberedAction == Composer.Companion.getEmpty()) {
                        // A null deckSelection is still captured here. The button is then disabled
                        // through enabled, so that action cannot be clicked.
                        createAction = new CreateDeckCardAction(deckSelection, contextHolder, selection, searchOpen, appComponent2, currentText, selectHandler, resources, menuExpanded2, leadingState, trailingState);
                        composer2.updateRememberedValue(createAction);
                    }
                    // Clicks run the remembered action, and the label comes from the same
                    // selection state that can disable the button.
                    ButtonKt.Button((Function0) createAction, tagged, enabled, null, null, null, null, null, null, NextcloudDeckCardDialogPartsKt.deckCardCreateLabel(selection), composer2, 805306416, 504);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
    }
}
