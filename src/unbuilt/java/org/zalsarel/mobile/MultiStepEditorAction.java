/*
 * Packs three separate actions into one qq0 implementation, chosen by mode, which each constructor
 * fixes. Mode 0 builds a DeckCardEditorUiKt$DeckCardEditorDialog$3$1$1$1 task, mode 2 a
 * NextcloudDeckUiKt$NextcloudDeckCardDialog$3$1$1$1 task, and mode 1 a
 * MainActivityKt$NoteDetailScreen$startEditing$1$1$1 task. The Object fields firstCapture to
 * fourthCapture hold different types in each mode, and a() casts them back, so a constructor and
 * its switch branch must agree on which value lands in which field. Modes 0 and 2 set a busy flag
 * and clear a holder before handing their task to nc2.L. Mode 1 first turns the scroll position
 * into a cursor offset within the note's raw content.
 */
package org.zalsarel.mobile;

import android.content.res.Resources;
import android.text.Layout;

import unnamed.Account;
import unnamed.ApiResponse;
import unnamed.CardState;
import unnamed.DeckCard;
import unnamed.NoteTextView;
import unnamed.aw1;
import unnamed.eq1;
import unnamed.fa3;
import unnamed.hu2;
import unnamed.it2;
import unnamed.nc2;
import unnamed.o30;
import unnamed.qq0;
import unnamed.rq0;

public final class MultiStepEditorAction implements qq0 {
    // Selects which of the three actions this instance performs.
    public final byte mode;
    public final Object firstCapture;
    public final o30 scope;
    public final eq1 sourceState;
    public final eq1 statusState;
    public final ApplicationComponent noteRepository;
    public final Object secondCapture;
    public final eq1 resetState;
    public final eq1 messageState;
    public final eq1 resultState;
    public final Object thirdCapture;
    public final Object fourthCapture;

    /**
     * Mode 0 constructor. The Account goes in firstCapture, the qq0 callback in secondCapture, an
     * extra eq1 in thirdCapture and Resources in fourthCapture, matching the casts in case 0.
     */
    public MultiStepEditorAction(o30 scope, eq1 sourceState, eq1 statusState, eq1 resetState,
            ApplicationComponent noteRepository, Account firstCapture, qq0 secondCapture, Resources fourthCapture,
            eq1 messageState, eq1 resultState, eq1 thirdCapture) {
        mode = 0;
        this.scope = scope;
        this.sourceState = sourceState;
        this.statusState = statusState;
        this.resetState = resetState;
        this.noteRepository = noteRepository;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.fourthCapture = fourthCapture;
        this.messageState = messageState;
        this.resultState = resultState;
        this.thirdCapture = thirdCapture;
    }

    @Override
    public final Object a() {
        byte mode = this.mode;
        it2 source = this.sourceState;
        fa3 unit = fa3.a;
        Object fourthCapture = this.fourthCapture;
        Object secondCapture = this.secondCapture;
        Object firstCapture = this.firstCapture;
        o30 scope = this.scope;
        Object thirdCapture = this.thirdCapture;
        switch (mode) {
            case 0:
                {
                    Account account = (Account) firstCapture;
                    qq0 onComplete = (qq0) secondCapture;
                    Resources resources = (Resources) fourthCapture;
                    eq1 extraState = (eq1) thirdCapture;
                    CardState card = (CardState) source.getValue();
                    // A null card skips all work and leaves statusState and resetState untouched,
                    // but a() still returns unit.
                    if (card != null) {
                        eq1 statusState = this.statusState;
                        // statusState is set true and resetState cleared before the task is built,
                        // and the task receives both holders as well.
                        DeckCardEditorState.setBoolean(statusState, true);
                        eq1 resetState = this.resetState;
                        resetState.setValue(null);
                        nc2.L(scope, null, null,
                                new DeckCardEditorUiKt$DeckCardEditorDialog$3$1$1$1(this.noteRepository, account, card,
                                onComplete, resources, this.messageState, this.resultState, extraState, resetState,
                                statusState, null), 3);
                    }
                    return unit;
                }
            case 1:
                {
                    // In mode 1, sourceState must hold a NoteTextView and statusState an
                    // ApiResponse. In mode 0 these same holders hold a CardState.
                    androidx.compose.foundation.j scrollState = (androidx.compose.foundation.j) firstCapture;
                    String noteTitle = (String) secondCapture;
                    eq1 extraState = (eq1) thirdCapture;
                    eq1 otherState = (eq1) fourthCapture;
                    NoteTextView textView = (NoteTextView) source.getValue();
                    // The value from a.g() is used below as the vertical position for looking up a
                    // line in the layout.
                    int scrollOffset = scrollState.a.g();
                    ApiResponse note = (ApiResponse) this.statusState.getValue();
                    String content;
                    if (note != null) {
                        content = note.content;
                    } else {
                        content = null;
                    }
                    // A missing note and null content both become the empty string, so the length
                    // checks below never see null.
                    if (content == null) {
                        content = "";
                    }
                    // Map the visible scroll position to a line start in the raw text.
                    Layout layout;
                    int cursor;
                    // The layout is read only when a text view exists. With no view, or with a
                    // view that has no layout, the cursor goes to the end of the content.
                    if (textView != null && (layout = textView.getLayout()) != null) {
                        int length = textView.getText().length();
                        cursor = 0;
                        // With empty displayed text or empty content the cursor stays 0, which
                        // also keeps the division below from dividing by zero.
                        if (length != 0 && content.length() != 0) {
                            // aw1.n gets the scroll offset with the bounds 0 and the layout
                            // height. The start of the line at that position in the displayed text
                            // is then scaled to the raw content by content.length() / length in
                            // long arithmetic, so the product cannot overflow int. Example: a line
                            // start of 500 in 1000 displayed chars, with 1200 raw chars, gives 500
                            // * 1200 / 1000 = 600.
                            int estimated = (int) ((long) layout.getLineStart(layout.getLineForVertical(aw1.n(
                                    scrollOffset, 0, layout.getHeight()))) * content.length() / length);
                            // An estimate of 0 keeps the cursor at 0, the start of the content.
                            if (estimated != 0) {
                                int previous = estimated - 1;
                                if (previous >= 0) {
                                    cursor = previous;
                                }
                                // hu2.x0 gets the content, a newline, the index one before the
                                // estimate and the constant 4, and one is added to its result.
                                // Example: an estimate of 600 passes 599.
                                cursor = hu2.x0(content, '\n', cursor, 4) + 1;
                            }
                        }
                    } else {
                        cursor = content.length();
                    }
                    // The task gets the computed cursor and noteTitle together with the shared
                    // holders. With no layout, the cursor equals the content length.
                    nc2.L(scope, null, null,
                            new MainActivityKt$NoteDetailScreen$startEditing$1$1$1(this.noteRepository, noteTitle,
                            cursor, this.resetState, this.messageState, this.resultState, extraState, otherState,
                            null), 3);
                    return unit;
                }
            default:
                {
                    // In mode 2, thirdCapture is the DeckCard, firstCapture the String title,
                    // secondCapture an rq0 callback and fourthCapture Resources.
                    DeckCard card = (DeckCard) thirdCapture;
                    String title = (String) firstCapture;
                    rq0 onComplete = (rq0) secondCapture;
                    Resources resources = (Resources) fourthCapture;
                    // Here the null check is on a captured card, not on a held value. sourceState
                    // serves as the busy flag and statusState is cleared, and both are passed to
                    // the task.
                    if (card != null) {
                        Boolean busy = Boolean.TRUE;
                        eq1 sourceState = this.sourceState;
                        sourceState.setValue(busy);
                        eq1 statusState = this.statusState;
                        statusState.setValue(null);
                        nc2.L(scope, null, null,
                                new NextcloudDeckUiKt$NextcloudDeckCardDialog$3$1$1$1(this.noteRepository, title, card,
                                onComplete, resources, this.resetState, this.messageState, this.resultState,
                                statusState, sourceState, null), 3);
                    }
                    return unit;
                }
        }
    }

    /**
     * Mode 2 constructor. thirdCapture is the DeckCard that the default branch checks for null.
     */
    public MultiStepEditorAction(DeckCard thirdCapture, o30 scope, eq1 sourceState, eq1 statusState,
            ApplicationComponent noteRepository, String firstCapture, rq0 secondCapture, Resources fourthCapture,
            eq1 resetState, eq1 messageState, eq1 resultState) {
        mode = 2;
        this.thirdCapture = thirdCapture;
        this.scope = scope;
        this.sourceState = sourceState;
        this.statusState = statusState;
        this.noteRepository = noteRepository;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.fourthCapture = fourthCapture;
        this.resetState = resetState;
        this.messageState = messageState;
        this.resultState = resultState;
    }

    /**
     * Mode 1 constructor. thirdCapture and fourthCapture are both eq1 holders, and secondCapture
     * is the note title String.
     */
    public MultiStepEditorAction(androidx.compose.foundation.j firstCapture, o30 scope, eq1 sourceState,
            eq1 statusState, ApplicationComponent noteRepository, String secondCapture, eq1 resetState,
            eq1 messageState, eq1 resultState, eq1 thirdCapture, eq1 fourthCapture) {
        mode = 1;
        this.firstCapture = firstCapture;
        this.scope = scope;
        this.sourceState = sourceState;
        this.statusState = statusState;
        this.noteRepository = noteRepository;
        this.secondCapture = secondCapture;
        this.resetState = resetState;
        this.messageState = messageState;
        this.resultState = resultState;
        this.thirdCapture = thirdCapture;
        this.fourthCapture = fourthCapture;
    }
}
