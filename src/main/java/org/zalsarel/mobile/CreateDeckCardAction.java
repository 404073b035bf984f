/*
 * When invoked with a board and stack chosen, starts creating a deck card there. It sets deckState
 * to true, clears isSaving to null, and launches the coroutine that createDeckCardBlock builds in
 * scope. The coroutine receives the component, the account string, the key, resultCallback,
 * resources, and the card text, selection, error, saving and deck states. It reports its outcome
 * through those states and the callback, while invoke itself returns at once. With no key, invoke
 * changes nothing.
 */
package org.zalsarel.mobile;

import android.content.res.Resources;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import unnamed.BoardStackKey;

// DeckCardDialogAction variant 1 (moved out with its lines): the create action of the Nextcloud
// Deck card dialog.
public final class CreateDeckCardAction implements Function0<Unit> {
    /**
     * Holds the chosen board and stack as a BoardStackKey, or null while none is chosen. A null
     * value makes invoke do nothing.
     */
    public final Object payload;
    public final CoroutineScope scope;
    public final MutableState deckState;
    public final MutableState isSaving;
    public final ApplicationComponent appComponent;
    /**
     * Holds the String from the constructor, which invoke casts back and passes as the coroutine's
     * second argument.
     */
    public final Object account;
    public final Function1 callback;
    public final Resources resources;
    public final MutableState cardText;
    public final MutableState selectedCard;
    public final MutableState errorState;

    public CreateDeckCardAction(BoardStackKey boardStackKey, CoroutineScope contextHolder, MutableState mutableStateHolder, MutableState mutableStateHolder2, ApplicationComponent mainViewModel, String str, Function1 resultCallback, Resources resources, MutableState mutableStateHolder3, MutableState mutableStateHolder4, MutableState mutableStateHolder5) {
        this.payload = boardStackKey;
        this.scope = contextHolder;
        this.deckState = mutableStateHolder;
        this.isSaving = mutableStateHolder2;
        this.appComponent = mainViewModel;
        this.account = str;
        this.callback = resultCallback;
        this.resources = resources;
        this.cardText = mutableStateHolder3;
        this.selectedCard = mutableStateHolder4;
        this.errorState = mutableStateHolder5;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        final CoroutineScope scope = this.scope;
        final Object callback = this.callback;
        final Object payload = this.payload;
        {

                BoardStackKey boardStackKey = (BoardStackKey) payload;
                String s = (String) this.account;
                Function1 resultCallback = (Function1) callback;
                // Without a key no state is touched and nothing is launched, so a press before a
                // stack is picked has no effect.
                if (boardStackKey != null) {
                    // Both states change before launch is called, so they are already set when the
                    // coroutine first runs.
                    this.deckState.setValue(Boolean.TRUE);
                    this.isSaving.setValue(null);
                    // The returned Job is dropped, so the work ends when the coroutine finishes or
                    // when scope is cancelled.
                    BuildersKt.launch(scope,
                            EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT,
                            NextcloudDeckCardDialogPartsKt.createDeckCardBlock(this.appComponent,
                                    s,
                                    boardStackKey,
                                    resultCallback,
                                    this.resources, this.cardText,
                                    this.selectedCard,
                                    this.errorState,
                                    this.isSaving, this.deckState));
                }
        }
        return unit;
    }
}
