/*
 * Combines three dialog confirm actions into one callback type, and the constructor used decides
 * which action runs. The first constructor stores kind 0, the second kind 2 and the third kind 1.
 * The untyped fields hold different values for each kind, and invoke casts them back according to
 * kind. Each branch marks the expanded state true and sets or reads the editing state. It then
 * launches a coroutine in the captured scope that receives the callbacks component together with
 * those same state objects.
 */
package org.zalsarel.mobile;

import android.content.Context;
import android.content.res.Resources;

import kotlin.text.Regex;

import unnamed.Account;
import unnamed.CardState;
import unnamed.TextCleaner;
import unnamed.MutableState;
import unnamed.Unit;
import unnamed.ReadState;
import unnamed.CoroutineHelper;
import unnamed.Theme;
import unnamed.SelectCallback;

public final class DialogCallbacks implements SelectCallback {
    /**
     * Only 0, 1 and 2 are ever stored. Any kind other than 0 or 1 takes the default branch, which
     * is where kind 2 goes.
     */
    public final byte kind;
    public final Theme scope;
    public final MutableState expanded;
    public final MutableState editing;
    public final MutableState noteName;
    /**
     * deck, category, text, folder and resources are shared slots. Kind 0 stores an Account, a
     * CardState, a Context, a callback and Resources in them. Kind 2 stores an Account, a String
     * category and two MutableStates. Kind 1 keeps MutableStates in deck and category and a String
     * in text.
     */
    public final Object deck;
    public final Object category;
    public final ApplicationComponent callbacks;
    public final Object text;
    public final Object folder;
    public final Object resources;

    public DialogCallbacks(Theme scope, MutableState expanded, MutableState editing, ApplicationComponent callbacks, Account deck, CardState category, Context text, SelectCallback folder, Resources resources, MutableState noteName) {
        this.kind = 0;
        this.scope = scope;
        this.expanded = expanded;
        this.editing = editing;
        this.callbacks = callbacks;
        this.deck = deck;
        this.category = category;
        this.text = text;
        this.folder = folder;
        this.resources = resources;
        this.noteName = noteName;
    }

    public DialogCallbacks(Theme scope, MutableState expanded, MutableState editing, ApplicationComponent callbacks, Account deck, SelectCallback folder, String category, MutableState noteName, MutableState text, MutableState resources) {
        this.kind = 2;
        this.scope = scope;
        this.expanded = expanded;
        this.editing = editing;
        this.callbacks = callbacks;
        this.deck = deck;
        this.folder = folder;
        this.category = category;
        this.noteName = noteName;
        this.text = text;
        this.resources = resources;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object resources = this.resources;
        Object text = this.text;
        Object category = this.category;
        Object folder = this.folder;
        Object deck = this.deck;
        Theme scope = this.scope;
        // Each cast below holds only because kind matches the constructor that filled the slots.
        // For example, kind 2 reads category back as the String its constructor received.
        switch (kind) {
            case 0: {
                Account account = (Account) deck;
                CardState cardState = (CardState) category;
                Context context = (Context) text;
                SelectCallback callback = (SelectCallback) folder;
                Resources res = (Resources) resources;
                MutableState expandedState = this.expanded;
                // expanded is set true and editing cleared before the launch, so the job starts
                // with that state and gets the same two state objects to work with.
                DeckCardEditorUiKt.setFlagState(expandedState, true);
                MutableState editingState = this.editing;
                editingState.setValue(null);
                CoroutineHelper.launch(scope, null, null,
                        new DeckCardEditorUiKt$DeckCardEditorDialog$11$1$1$1(this.callbacks, account, cardState, context, callback, res,
                        this.noteName, editingState, expandedState, null), 3);
                return unit;
            }
            case 1: {
                // In kind 1, deck carries the note text state and category carries a Boolean flag
                // state, both only read here.
                ReadState noteTextState = (MutableState) deck;
                ReadState flagState = (MutableState) category;
                String noteText = (String) text;
                MutableState folderState = (MutableState) folder;
                MutableState resourcesState = (MutableState) resources;
                Boolean value = Boolean.TRUE;
                MutableState expandedState = this.expanded;
                expandedState.setValue(value);
                MutableState editingState = this.editing;
                // Unboxing requires editing to hold a non-null Boolean in kind 1, whereas kinds 0
                // and 2 write null into it. When it is true, the current noteName value is passed
                // on; when it is false, null is passed instead.
                boolean isEditing = (Boolean) editingState.getValue();
                MutableState noteNameState = this.noteName;
                String name = isEditing ? (String) noteNameState.getValue() : null;
                Regex pattern = TextCleaner.PATTERN;
                // The current note text is run through TextCleaner.clean before it goes to the
                // job. The constructor's noteText string is passed alongside it unchanged.
                String cleanedText = TextCleaner.clean((String) noteTextState.getValue());
                boolean flag = (Boolean) flagState.getValue();
                CoroutineHelper.launch(scope, null, null,
                        new MainActivityKt$NoteDetailScreen$49$1$1(this.callbacks, noteText, cleanedText, flag, name, folderState, noteNameState, expandedState, resourcesState, editingState,
                        null), 3);
                return unit;
            }
            default: {
                Account account = (Account) deck;
                SelectCallback callback = (SelectCallback) folder;
                String categoryName = (String) category;
                MutableState textState = (MutableState) text;
                MutableState resourcesState = (MutableState) resources;
                Boolean value = Boolean.TRUE;
                MutableState expandedState = this.expanded;
                // Kind 2 uses a plain setValue for expanded where kind 0 goes through
                // setFlagState. Both then clear editing before the settings job launches with the
                // account, folder callback and category name.
                expandedState.setValue(value);
                MutableState editingState = this.editing;
                editingState.setValue(null);
                CoroutineHelper.launch(scope, null, null,
                        new MainActivityKt$AccountNoteSettingsDialog$4$1$1$1(this.callbacks, account, callback, categoryName, this.noteName, textState, resourcesState, editingState, expandedState,
                        null), 3);
                return unit;
            }
        }
    }

    /**
     * Fills the slots for kind 1: note text and flag states, the note text string and two further
     * states. invoke reads noteName only if editing is true.
     */
    public DialogCallbacks(Theme scope, MutableState expanded, MutableState editing, MutableState noteName, MutableState deck, MutableState category, ApplicationComponent callbacks, String text, MutableState folder, MutableState resources) {
        this.kind = 1;
        this.scope = scope;
        this.expanded = expanded;
        this.editing = editing;
        this.noteName = noteName;
        this.deck = deck;
        this.category = category;
        this.callbacks = callbacks;
        this.text = text;
        this.folder = folder;
        this.resources = resources;
    }
}
