/*
 * Runs one of four dialog actions chosen by kind, each starting coroutine work on the captured
 * scope after updating some state holders. The generic fields subject, label, detail, extra and
 * payload hold different types per kind, as each constructor shows, and invoke casts them back by
 * the same mapping. Kind 1 launches the deck card editor work, kind 2 the conflict resolution work
 * for a note, kind 3 a note search step, and any other kind, including 4, either dismisses a
 * folder review or launches its work.
 */
package org.zalsarel.mobile;

import android.content.res.Resources;

import unnamed.Account;
import unnamed.Agendasort;
import unnamed.ApiResponse;
import unnamed.Bookmark;
import unnamed.BooleanStates;
import unnamed.CardState;
import unnamed.CoroutineHelper;
import unnamed.EqualityKt;
import unnamed.ListStateHolder;
import unnamed.NoteFolderReview;
import unnamed.NoteSearchItem;
import unnamed.SearchResultsHolder;
import unnamed.SelectCallback;
import unnamed.StateHolder;
import unnamed.TaskScope;
import unnamed.UnitValue;

/**
 * Shared dialog action; {@code kind} selects which call site's captures are in use.
 */
public final class DialogActionLambda implements SelectCallback {
    public final byte kind;
    public final TaskScope scope;
    /**
     * Busy flag in kind 1, current folder holder in kind 4 and selection holder in kind 3; kind 2
     * passes it to the coroutine.
     */
    public final StateHolder primaryState;
    public final Object subject;
    /**
     * Error holder in kind 1, busy flag in kind 4 and sort holder in kind 3; kind 2 passes it to
     * the coroutine.
     */
    public final StateHolder secondaryState;
    public final ApplicationComponent component;
    public final Object label;
    public final Object detail;
    public final Object extra;
    public final Object payload;

    /**
     * Builds kind 1 with the account in subject, card state in detail, onDone in extra, resources
     * in label and editState in payload.
     */
    public DialogActionLambda(Account account, TaskScope scope, CardState cardState, SelectCallback onDone,
            StateHolder busyState, StateHolder errorState, StateHolder editState, Resources resources,
            ApplicationComponent component) {
        kind = 1;
        this.scope = scope;
        primaryState = busyState;
        secondaryState = errorState;
        this.component = component;
        subject = account;
        detail = cardState;
        extra = onDone;
        label = resources;
        payload = editState;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        UnitValue done = UnitValue.INSTANCE;
        Object payload = this.payload;
        Object extra = this.extra;
        Object detail = this.detail;
        TaskScope scope = this.scope;
        Object subject = this.subject;
        Object label = this.label;
        switch (kind) {
            case 1:
                {
                    Account account = (Account) subject;
                    CardState cardState = (CardState) detail;
                    SelectCallback onDone = (SelectCallback) extra;
                    Resources resources = (Resources) label;
                    StateHolder editState = (StateHolder) payload;
                    StateHolder busyState = primaryState;
                    // The busy flag is set and the error cleared before the launch, so the
                    // coroutine starts from a busy state with no error.
                    DeckEditorStates.setFlag(busyState, true);
                    StateHolder errorState = this.secondaryState;
                    errorState.setValue(null);
                    CoroutineHelper.launch(scope, null, null,
                            new DeckCardEditorUiKt$DeckCardEditorDialog$8$1$1$1(component, account, cardState, onDone,
                            resources, editState, errorState, busyState, null), 3);
                    return done;
                }
            case 2:
                {
                    String noteKey = (String) label;
                    StateHolder firstState = (StateHolder) subject;
                    StateHolder secondState = (StateHolder) detail;
                    StateHolder thirdState = (StateHolder) extra;
                    StateHolder fourthState = (StateHolder) payload;
                    // Kind 2 only launches; all six state holders and the note key go to the
                    // coroutine unchanged.
                    CoroutineHelper.launch(scope, null, null,
                            new MainActivityKt$NoteDetailScreen$openConflictResolution$1$1$1(component, noteKey,
                            primaryState, this.secondaryState, firstState, secondState, thirdState, fourthState,
                            null), 3);
                    return done;
                }
            case 3:
                {
                    SearchResultsHolder results = (SearchResultsHolder) subject;
                    String query = (String) label;
                    NoteSearchItem item = (NoteSearchItem) detail;
                    StateHolder itemState = (StateHolder) extra;
                    String text = (String) payload;
                    // The selection is cleared and the counter raised before the launch; with the
                    // counter at 4 it becomes 5, and the coroutine receives 5 together with the
                    // results holder it was read from.
                    primaryState.setValue(null);
                    ListStateHolder counter = (ListStateHolder) results;
                    counter.setIntValue(counter.getIntValue() + 1);
                    int generation = counter.getIntValue();
                    Agendasort sort = Agendasort.DEFAULT;
                    StateHolder sortState = this.secondaryState;
                    // The sort holder is reset to Agendasort.DEFAULT before the work starts.
                    sortState.setValue(sort);
                    CoroutineHelper.launch(scope, null, null,
                            new MainActivityKt$NoteListScreen$52$2$1$1$1(generation, component, query, item,
                            itemState, text, results, sortState, null), 3);
                    return done;
                }
            default:
                {
                    String folder = (String) label;
                    SelectCallback onDismiss = (SelectCallback) subject;
                    StateHolder errorState = (StateHolder) detail;
                    NoteFolderReview review = (NoteFolderReview) extra;
                    String text = (String) payload;
                    StateHolder currentState = primaryState;
                    // When the current value equals folder, only onDismiss runs; no busy flag is
                    // set and no coroutine starts.
                    if (EqualityKt.areEqual((String) currentState.getValue(), folder)) {
                        onDismiss.invoke();
                    } else {
                        // Otherwise busy is set and the error cleared before the launch, and the
                        // coroutine receives onDismiss and the current holder.
                        Boolean busy = Boolean.TRUE;
                        StateHolder busyState = this.secondaryState;
                        busyState.setValue(busy);
                        errorState.setValue(null);
                        CoroutineHelper.launch(scope, null, null,
                                new NoteFolderUiKt$NoteFolderReviewDialog$2$1$1$1(component, review, onDismiss, text,
                                currentState, errorState, busyState, null), 3);
                    }
                    return done;
                }
        }
    }

    /**
     * Builds kind 4, handled by the default branch: primaryState holds the current folder value
     * compared with folder, and secondaryState the busy flag.
     */
    public DialogActionLambda(TaskScope scope, SelectCallback onDismiss, StateHolder currentState,
            StateHolder busyState, StateHolder errorState, NoteFolderReview review, String folder, String text,
            ApplicationComponent component) {
        kind = 4;
        label = folder;
        subject = onDismiss;
        this.scope = scope;
        primaryState = currentState;
        secondaryState = busyState;
        detail = errorState;
        this.component = component;
        extra = review;
        payload = text;
    }

    /**
     * Builds kind 3 with the selection in primaryState, the sort in secondaryState and the results
     * holder in subject, which invoke also casts to ListStateHolder for its counter.
     */
    public DialogActionLambda(TaskScope scope, SearchResultsHolder results, StateHolder selectionState,
            StateHolder sortState, StateHolder itemState, NoteSearchItem item, String query, String text,
            ApplicationComponent component) {
        kind = 3;
        this.scope = scope;
        primaryState = selectionState;
        subject = results;
        secondaryState = sortState;
        this.component = component;
        label = query;
        detail = item;
        extra = itemState;
        payload = text;
    }

    /**
     * Builds kind 2; the note key goes to label and the four other holders to subject, detail,
     * extra and payload in order.
     */
    public DialogActionLambda(TaskScope scope, ApplicationComponent component, String noteKey,
            StateHolder primaryState, StateHolder secondaryState, StateHolder firstState, StateHolder secondState,
            StateHolder thirdState, StateHolder fourthState) {
        kind = 2;
        this.scope = scope;
        this.component = component;
        label = noteKey;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        subject = firstState;
        detail = secondState;
        extra = thirdState;
        payload = fourthState;
    }
}
