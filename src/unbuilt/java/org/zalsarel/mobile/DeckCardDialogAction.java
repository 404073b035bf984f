package org.zalsarel.mobile;

import android.content.res.Resources;

import unnamed.Account;
import unnamed.BeforeChangeListener;
import org.zalsarel.mobile.BoardStackKey;
import unnamed.ContextHolder;
import unnamed.Filter;
import unnamed.MutableStateHolder;
import unnamed.SharedCallback;
import unnamed.SizeUtils;
import unnamed.TimestampedItem;
import unnamed.vr2;

// Save action of the deck card editor dialog and of the Nextcloud Deck card dialog.
public final class DeckCardDialogAction implements BeforeChangeListener {
    /**
     * 0 or 1, fixed by the constructor. payload, account and callback change type with it, and
     * deckState, isSaving and cardText swap roles between the variants.
     */
    public final byte state;
    public final Object payload;
    public final ContextHolder scope;
    public final MutableStateHolder deckState;
    public final MutableStateHolder isSaving;
    public final ApplicationComponent appComponent;
    public final Object account;
    public final SharedCallback callback;
    public final Resources resources;
    public final MutableStateHolder cardText;
    public final MutableStateHolder selectedCard;
    public final MutableStateHolder errorState;

    @Override
    public final Object run() {
        final byte variant = this.state;
        vr2 unit = vr2.a;
        final ContextHolder scope = this.scope;
        final Object callback = this.callback;
        final Object payload = this.payload;
        switch (variant) {
            case 0:

                // Variant 0: account is an Account, callback a BeforeChangeListener and payload a
                // MutableStateHolder.
                Account account = (Account) this.account;
                BeforeChangeListener beforeChangeListener = (BeforeChangeListener) callback;
                MutableStateHolder mutableStateHolder = (MutableStateHolder) payload;
                TimestampedItem updateState = (TimestampedItem) this.deckState.getValue();
                // With no item in deckState nothing happens: no flag is set and nothing is
                // launched.
                if (updateState != null) {
                    // isSaving is set and cardText is cleared before the launch. The block
                    // receives both holders.
                    DeckCardEditorSupport.setFlag(this.isSaving, true);
                    this.cardText.setValue(null);
                    SizeUtils.launch(scope,
                            null,
                            null,
                            new DeckCardEditorUiKt$DeckCardEditorDialog$3$1$1$1(this.appComponent,
                                    account,
                                    updateState,
                                    beforeChangeListener,
                                    this.resources, this.selectedCard,
                                    this.errorState, mutableStateHolder,
                                    this.cardText, this.isSaving,
                                    null),
                            3);
                }
                break;
            default:

                // Variant 1: payload is a BoardStackKey, account a String and callback a Filter.
                BoardStackKey boardStackKey = (BoardStackKey) payload;
                String s = (String) this.account;
                Filter resultCallback = (Filter) callback;
                // A null key means nothing happens, the same as an empty deckState in variant 0.
                if (boardStackKey != null) {
                    // Here deckState is the flag set to TRUE and isSaving is the holder cleared,
                    // the reverse of the roles in variant 0.
                    this.deckState.setValue(Boolean.TRUE);
                    this.isSaving.setValue(null);
                    SizeUtils.launch(scope,
                            null,
                            null,
                            new NextcloudDeckUiKt$NextcloudDeckCardDialog$3$1$1$1(this.appComponent,
                                    s,
                                    boardStackKey,
                                    resultCallback,
                                    this.resources, this.cardText,
                                    this.selectedCard,
                                    this.errorState,
                                    this.isSaving, this.deckState,
                                    null),
                            3);
                }
                break;
        }
        return unit;
    }

    public DeckCardDialogAction(BoardStackKey boardStackKey, ContextHolder contextHolder, MutableStateHolder mutableStateHolder, MutableStateHolder mutableStateHolder2, ApplicationComponent mainViewModel, String str, Filter resultCallback, Resources resources, MutableStateHolder mutableStateHolder3, MutableStateHolder mutableStateHolder4, MutableStateHolder mutableStateHolder5) {
        // The first constructor builds variant 1 and takes the key first, so keep argument order
        // in mind when adding parameters.
        this.state = (byte) 1;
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

    public DeckCardDialogAction(ContextHolder contextHolder, MutableStateHolder mutableStateHolder, MutableStateHolder mutableStateHolder2, MutableStateHolder mutableStateHolder3, ApplicationComponent mainViewModel, Account account, BeforeChangeListener beforeChangeListener, Resources resources, MutableStateHolder mutableStateHolder4, MutableStateHolder mutableStateHolder5, MutableStateHolder mutableStateHolder6) {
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
