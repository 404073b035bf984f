/*
 * Acts as a no-argument callback that starts a card save in the background. When invoked, it reads
 * the card state held in deckState, and if that is non-null it sets the isSaving flag, clears
 * cardText, and launches the coroutine block built by DeckCardEditorDialogParts.saveCardBlock on
 * the given scope. The account, the callback, the resources and the other five state holders are
 * passed through to that block, so it and the UI share them. The result is Unit, whether or not a
 * save was launched.
 */
package org.zalsarel.mobile;

import android.content.res.Resources;

import unnamed.Account;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import unnamed.CardState;

// Save action of the deck card editor dialog and of the Nextcloud Deck card dialog.
public final class DeckCardDialogAction implements Function0 {
    /**
     * Variant tag; the only constructor sets 0, so invoke always takes case 0.
     */
    public final byte state;
    /**
     * Holds the last state holder given to the constructor; invoke casts it back to MutableState
     * and passes it to the save block.
     */
    public final Object payload;
    public final CoroutineScope scope;
    public final MutableState deckState;
    public final MutableState isSaving;
    public final ApplicationComponent appComponent;
    /**
     * Stored untyped and cast to Account in invoke; the constructor only accepts an Account, so
     * the cast holds.
     */
    public final Object account;
    public final Function0 callback;
    public final Resources resources;
    public final MutableState cardText;
    public final MutableState selectedCard;
    public final MutableState errorState;

    @Override
    public final Object invoke() {
        final byte variant = this.state;
        Unit unit = Unit.INSTANCE;
        final CoroutineScope scope = this.scope;
        final Object callback = this.callback;
        final Object payload = this.payload;
        switch (variant) {
            case 0:

                Account account = (Account) this.account;
                Function0 beforeChangeListener = (Function0) callback;
                MutableState mutableStateHolder = (MutableState) payload;
                // A null card state means there is nothing to save: no flag is set, no text is
                // cleared, nothing is launched.
                CardState updateState = (CardState) this.deckState.getValue();
                if (updateState != null) {
                    // These writes happen before launch, so the block starts with the flag already
                    // set and the text already cleared.
                    DeckCardEditorUiKt.setFlag(this.isSaving, true);
                    this.cardText.setValue(null);
                    // EmptyCoroutineContext adds nothing to the scope's own context, and
                    // CoroutineStart.DEFAULT schedules the block at once; the returned Job is not
                    // kept.
                    BuildersKt.launch(scope,
                            EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT,
                            DeckCardEditorDialogParts.saveCardBlock(this.appComponent,
                                    account,
                                    updateState,
                                    beforeChangeListener,
                                    this.resources, this.selectedCard,
                                    this.errorState, mutableStateHolder,
                                    this.cardText, this.isSaving,
                                    null));
                }
                break;
        }
        return unit;
    }
    /**
     * Argument order differs from field order: the first three holders become deckState, isSaving
     * and cardText, and the last three become selectedCard, errorState and payload.
     */
    public DeckCardDialogAction(CoroutineScope contextHolder, MutableState mutableStateHolder, MutableState mutableStateHolder2, MutableState mutableStateHolder3, ApplicationComponent mainViewModel, Account account, Function0 beforeChangeListener, Resources resources, MutableState mutableStateHolder4, MutableState mutableStateHolder5, MutableState mutableStateHolder6) {
        this.state = (byte) 0;
        this.scope = contextHolder;
        this.deckState = mutableStateHolder;
        this.isSaving = mutableStateHolder2;
        this.cardText = mutableStateHolder3;
        this.appComponent = mainViewModel;
        this.account = account;
        this.callback = beforeChangeListener;
        this.resources = resources;
        this.selectedCard = mutableStateHolder4;
        this.errorState = mutableStateHolder5;
        this.payload = mutableStateHolder6;
    }
}
