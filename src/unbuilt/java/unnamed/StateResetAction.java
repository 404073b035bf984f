/*
 * Parameterless callback whose effect is chosen by the type byte and applied to two MutableStates,
 * state and flag. What each state holds differs by case: booleans, null, text, a list with an
 * index, an editor, or a sort order. Most cases set state and then flag. Several only write flag
 * while state is false, and two step an index through a list. Any type not listed behaves like 26
 * to 28.
 */
package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;

import org.zalsarel.mobile.NoteScreens;
import org.zalsarel.mobile.StateHelpers;
import org.zalsarel.mobile.core.NoteSortOrder;
import org.zalsarel.mobile.markdown.MarkdownEditText;

public final class StateResetAction implements SelectCallback {
    public final byte type;
    public final MutableState state;
    public final MutableState flag;

    /**
     * type selects the branch in invoke. The values in state and flag must match what that branch
     * reads, or its casts throw ClassCastException.
     */
    public StateResetAction(final MutableState state, final MutableState flag, final byte type) {
        this.type = type;
        this.state = state;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        final byte type = this.type;
        final Unit instance = Unit.INSTANCE;
        final MutableState flag = this.flag;
        final MutableState state = this.state;
        switch (type) {
            // Also reached by any type outside 0 to 28: state is turned off through
            // NoteScreens.setFlagValue and flag becomes true, as in cases 26 to 28.
            default: {
                NoteScreens.setFlagValue(state, false);
                flag.setValue(true);
                return instance;
            }
            case 28: {
                NoteScreens.setFlagValue(state, false);
                flag.setValue(true);
                return instance;
            }
            case 27: {
                NoteScreens.setFlagValue(state, false);
                flag.setValue(true);
                return instance;
            }
            case 26: {
                NoteScreens.setFlagValue(state, false);
                flag.setValue(true);
                return instance;
            }
            case 25: {
                state.setValue(null);
                flag.setValue(true);
                return instance;
            }
            case 24: {
                state.setValue(false);
                flag.setValue("");
                return instance;
            }
            case 23: {
                state.setValue(false);
                flag.setValue(true);
                return instance;
            }
            case 22: {
                state.setValue(false);
                flag.setValue(true);
                return instance;
            }
            case 21: {
                // The list must not be empty, since the modulo below would divide by zero. Steps
                // the index forward with wrap-around, so index 2 in a list of 3 becomes 0.
                if (!((List)state.getValue()).isEmpty()) {
                    flag.setValue((((Number)flag.getValue()).intValue() + 1) % ((List)state.getValue()).size());
                    return instance;
                }
                return instance;
            }
            case 20: {
                if (!((List)state.getValue()).isEmpty()) {
                    // Steps the index back with wrap-around. Adding size - 1 instead of
                    // subtracting 1 keeps the value non-negative, so index 0 in a list of 3
                    // becomes (0 + 2) % 3 = 2.
                    flag.setValue((((Number)flag.getValue()).intValue() + ((List)state.getValue()).size() - 1) % ((List)state.getValue()).size());
                    return instance;
                }
                return instance;
            }
            case 19: {
                // state must hold a non-null Boolean, since unboxing null throws; flag is cleared
                // to null only while state is false.
                if (!(Boolean)state.getValue()) {
                    flag.setValue(null);
                    return instance;
                }
                return instance;
            }
            case 18: {
                state.setValue(false);
                flag.setValue(true);
                return instance;
            }
            case 17: {
                // Clears the list through NoteScreens and resets flag to the shared empty list.
                NoteScreens.clearList(state, false);
                flag.setValue(EmptyList.INSTANCE);
                return instance;
            }
            case 16: {
                // Cases 12 to 16 share this body: state is updated with false through
                // NoteScreens.applyFlag, and flag is set to true.
                NoteScreens.applyFlag(state, false);
                flag.setValue(true);
                return instance;
            }
            case 15: {
                NoteScreens.applyFlag(state, false);
                flag.setValue(true);
                return instance;
            }
            case 14: {
                NoteScreens.applyFlag(state, false);
                flag.setValue(true);
                return instance;
            }
            case 13: {
                NoteScreens.applyFlag(state, false);
                flag.setValue(true);
                return instance;
            }
            case 12: {
                NoteScreens.applyFlag(state, false);
                flag.setValue(true);
                return instance;
            }
            case 11: {
                state.setValue(false);
                flag.setValue(false);
                return instance;
            }
            case 10: {
                state.setValue(null);
                // Cases 8 to 10 reset state first. They call runOnUiThread only if flag currently
                // holds a MarkdownEditText; a null editor just skips that call.
                final MarkdownEditText markdownEditText = (MarkdownEditText)flag.getValue();
                if (markdownEditText != null) {
                    markdownEditText.runOnUiThread();
                }
                return instance;
            }
            case 9: {
                state.setValue(false);
                final MarkdownEditText markdownEditText2 = (MarkdownEditText)flag.getValue();
                if (markdownEditText2 != null) {
                    markdownEditText2.runOnUiThread();
                }
                return instance;
            }
            case 8: {
                state.setValue(null);
                final MarkdownEditText markdownEditText3 = (MarkdownEditText)flag.getValue();
                if (markdownEditText3 != null) {
                    markdownEditText3.runOnUiThread();
                }
                return instance;
            }
            case 7: {
                // Cases 3, 6 and 7 share this check: flag becomes false only while state is false,
                // and is otherwise left unchanged.
                if (!(Boolean)state.getValue()) {
                    flag.setValue(false);
                    return instance;
                }
                return instance;
            }
            case 6: {
                if (!(Boolean)state.getValue()) {
                    flag.setValue(false);
                    return instance;
                }
                return instance;
            }
            case 5: {
                // Case 5 picks descending and case 4 ascending title order; both then set flag to
                // false.
                state.setValue(NoteSortOrder.TITLE_DESCENDING);
                flag.setValue(false);
                return instance;
            }
            case 4: {
                state.setValue(NoteSortOrder.TITLE_ASCENDING);
                flag.setValue(false);
                return instance;
            }
            case 3: {
                if (!(Boolean)state.getValue()) {
                    flag.setValue(false);
                    return instance;
                }
                return instance;
            }
            case 2: {
                // Cases 1 and 2 read state through StateHelpers.readFlag instead of unboxing its
                // value, and set flag to false only when that returns false.
                if (!StateHelpers.readFlag(state)) {
                    flag.setValue(false);
                    return instance;
                }
                return instance;
            }
            case 1: {
                if (!StateHelpers.readFlag(state)) {
                    flag.setValue(false);
                    return instance;
                }
                return instance;
            }
            case 0: {
                // Like case 19, flag is cleared to null only while state is false.
                if (!(Boolean)state.getValue()) {
                    flag.setValue(null);
                    return instance;
                }
                return instance;
            }
        }
    }
}
