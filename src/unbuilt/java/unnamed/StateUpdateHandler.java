/*
 * Callback whose action depends on kind. Most kinds take a String and either store it in
 * valueState while setting markdownState to TRUE or 0, or reset valueState and insert the text
 * into the MarkdownEditText held in markdownState. Kind 5 builds a RenderedNoteView from a
 * Context, stores it and returns it. Kinds without their own case take a ValuePair.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.zalsarel.mobile.R;
import org.zalsarel.mobile.markdown.MarkdownEditText;
import org.zalsarel.mobile.markdown.MarkdownEditorBinding;

public final class StateUpdateHandler implements Filter {
    /**
     * Fixed per instance, so one handler always treats its input the same way; the two states
     * passed in must suit that kind.
     */
    public final byte kind;
    public final MutableStateHolder valueState;
    public final MutableStateHolder markdownState;

    public StateUpdateHandler(MutableStateHolder valueState, MutableStateHolder markdownState, byte kind) {
        this.kind = kind;
        this.valueState = valueState;
        this.markdownState = markdownState;
    }

    @Override
    public final Object invoke(Object input) {
        byte kind = this.kind;
        Unit result = Unit.INSTANCE;
        MutableStateHolder markdownState = this.markdownState;
        MutableStateHolder valueState = this.valueState;
        switch (kind) {
            case 0: {
                String text = (String) input;
                // getClass() throws NullPointerException on null input before any state changes,
                // and every branch does the same.
                text.getClass();
                valueState.setValue(text);
                markdownState.setValue(Boolean.TRUE);
                break;
            }
            case 1: {
                String text = (String) input;
                text.getClass();
                valueState.setValue(null);
                // The cast throws ClassCastException unless markdownState holds a MarkdownEditText
                // or null. With null the text is dropped, and each editor call reads the state
                // again.
                MarkdownEditText editText = (MarkdownEditText) markdownState.getValue();
                if (editText != null) editText.insertText(text);
                MarkdownEditText editText2 = (MarkdownEditText) markdownState.getValue();
                if (editText2 != null) editText2.runOnUiThread();
                break;
            }
            case 2: {
                String text = (String) input;
                text.getClass();
                // Same as kinds 1 and 3, except that valueState becomes FALSE instead of null.
                valueState.setValue(Boolean.FALSE);
                MarkdownEditText editText = (MarkdownEditText) markdownState.getValue();
                if (editText != null) editText.insertText(text);
                MarkdownEditText editText2 = (MarkdownEditText) markdownState.getValue();
                if (editText2 != null) editText2.runOnUiThread();
                break;
            }
            case 3: {
                String text = (String) input;
                text.getClass();
                valueState.setValue(null);
                MarkdownEditText editText = (MarkdownEditText) markdownState.getValue();
                if (editText != null) editText.insertText(text);
                MarkdownEditText editText2 = (MarkdownEditText) markdownState.getValue();
                if (editText2 != null) editText2.runOnUiThread();
                break;
            }
            case 4: {
                String text = (String) input;
                text.getClass();
                valueState.setValue(text);
                // Kinds 4 and 6 store Integer 0 where kinds 0 and 8 store Boolean TRUE.
                markdownState.setValue(0);
                break;
            }
            case 5: {
                Context context = (Context) input;
                context.getClass();
                RenderedNoteView view = new RenderedNoteView(context, null);
                view.setId(R.id.markdown_view);
                // valueState must hold a Number here or the cast throws; its int value becomes the
                // text size, with unit 2.
                view.setTextSize(2, ((Number) valueState.getValue()).intValue());
                markdownState.setValue(view);
                // This is the only branch whose result is not Unit.
                return view;
            }
            case 6: {
                String text = (String) input;
                text.getClass();
                valueState.setValue(text);
                markdownState.setValue(0);
                break;
            }
            case 8: {
                String text = (String) input;
                text.getClass();
                valueState.setValue(text);
                markdownState.setValue(Boolean.TRUE);
                break;
            }
            default: {
                // Any other kind, 7 included, copies first into valueState and second into
                // markdownState.
                ValuePair pair = (ValuePair) input;
                pair.getClass();
                valueState.setValue(pair.first);
                markdownState.setValue(pair.second);
                break;
            }
        }
        return result;
    }
}
