/*
 * Runs a deck card editor action: when a() is called it works out the opposite of the card's
 * current archived flag, sets the progress and changed holders to true, and clears the error
 * holder. It then builds a DeckCardEditorUiKt$DeckCardEditorDialog$6$1$4$1$1 task from all
 * captured values and passes it to nc2.L on the stored scope. The constructor only stores its
 * fifteen arguments. Every state holder is shared with that task, and errorState, progressState
 * and changedState are passed last.
 */
package org.zalsarel.mobile;

import android.content.res.Resources;

import unnamed.Account;
import unnamed.CardState;
import unnamed.eq1;
import unnamed.fa3;
import unnamed.nc2;
import unnamed.o30;
import unnamed.qq0;

public final class DeckCardEditorTask implements qq0 {
    public final CardState deckCard;
    public final o30 scope;
    public final eq1 progressState;
    public final eq1 changedState;
    public final eq1 errorState;
    public final ApplicationComponent noteRepository;
    public final Account account;
    public final Resources resources;
    public final eq1 cardContentLoading;
    public final eq1 cardContentBusy;
    public final eq1 cardContentLoaded;
    public final eq1 cardContentBeforeEdit;
    public final eq1 canEditCardContent;
    public final eq1 cardEditDraft;
    public final eq1 cardEditSaving;

    public DeckCardEditorTask(CardState deckCard, o30 scope, eq1 progressState, eq1 changedState, eq1 errorState,
            ApplicationComponent noteRepository, Account account, Resources resources, eq1 cardContentLoading,
            eq1 cardContentBusy, eq1 cardContentLoaded, eq1 cardContentBeforeEdit, eq1 canEditCardContent,
            eq1 cardEditDraft, eq1 cardEditSaving) {
        this.deckCard = deckCard;
        this.scope = scope;
        this.progressState = progressState;
        this.changedState = changedState;
        this.errorState = errorState;
        this.noteRepository = noteRepository;
        this.account = account;
        this.resources = resources;
        this.cardContentLoading = cardContentLoading;
        this.cardContentBusy = cardContentBusy;
        this.cardContentLoaded = cardContentLoaded;
        this.cardContentBeforeEdit = cardContentBeforeEdit;
        this.canEditCardContent = canEditCardContent;
        this.cardEditDraft = cardEditDraft;
        this.cardEditSaving = cardEditSaving;
    }

    @Override
    public final Object a() {
        CardState deckCard = this.deckCard;
        // The flag handed to the task is the inverse of the current one: an archived card gives
        // false and an unarchived card gives true.
        boolean archive = !deckCard.isArchived();
        eq1 progressState = this.progressState;
        // Progress, changed and error are set before the task is built, so the task starts with
        // progress true, changed TRUE and error null.
        DeckCardEditorState.setBoolean(progressState, true);
        Boolean changed = Boolean.TRUE;
        eq1 changedState = this.changedState;
        changedState.setValue(changed);
        eq1 errorState = this.errorState;
        errorState.setValue(null);
        DeckCardEditorUiKt$DeckCardEditorDialog$6$1$4$1$1 task = new DeckCardEditorUiKt$DeckCardEditorDialog$6$1$4$1$1(
                this.noteRepository, this.account, deckCard, archive, this.resources, this.cardContentLoading,
                this.cardContentBusy, this.cardContentLoaded, this.cardContentBeforeEdit, this.canEditCardContent,
                this.cardEditDraft, this.cardEditSaving, errorState, progressState, changedState, null);
        // The scope and task are passed with two nulls and the constant 3. a() then returns fa3.a
        // without reading anything back from this call.
        nc2.L(this.scope, null, null, task, 3);
        return fa3.a;
    }
}
