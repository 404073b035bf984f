/*
 * Handles callbacks whose two state fields hold different things depending on kind. Kind 5 builds
 * the rendered markdown view from a context and stores it in markdownState. Every other kind
 * stores a new find query in valueState and resets the match index in markdownState to 0.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.zalsarel.mobile.R;

/**
 * The note body's callbacks moved out of StateUpdateHandler (same case lines): kinds 4 and 6 set
 * the find query and reset the match index; kind 5 is the rendered view's factory.
 */
public final class FindQueryUpdate implements Function1 {
    public final byte kind;
    public final State valueState;
    public final MutableState markdownState;

    public FindQueryUpdate(State valueState, MutableState markdownState, byte kind) {
        this.kind = kind;
        this.valueState = valueState;
        this.markdownState = markdownState;
    }

    @Override
    public final Object invoke(Object input) {
        MutableState markdownState = this.markdownState;
        State valueState = this.valueState;
        switch (this.kind) {
            case 5: {
                Context context = (Context) input;
                context.getClass();
                MarkdownTextView view = new MarkdownTextView(context, null);
                view.setId(R.id.markdown_view);
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so valueState's number is read as a size
                // in scaled pixels.
                view.setTextSize(2, ((Number) valueState.getValue()).intValue());
                markdownState.setValue(view);
                return view;
            }
            // Here valueState must be a MutableState holding the query, or the cast throws
            // ClassCastException.
            default: {
                String text = (String) input;
                text.getClass();
                ((MutableState) valueState).setValue(text);
                // A new query restarts matching at the first match.
                markdownState.setValue(0);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
