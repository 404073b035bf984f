/*
 * Releases a markdown edit text view: it closes and forgets the editor binding held in one state,
 * and clears the other state. It then detaches the vertical-scroll listener and runs a clearing
 * task on the thread of the edit text's handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.zalsarel.mobile.markdown.MarkdownEditText;
import org.zalsarel.mobile.markdown.MarkdownEditorBinding;

/**
 * The note editor view's release (NoteEditorContent's AndroidView onRelease). Moved out of
 * StateUpdateHandler (case 7, same lines), whose other kinds are not the note body's.
 */
public final class EditorViewRelease implements Function1 {
    public final byte kind;
    public final MutableState valueState;
    public final MutableState markdownState;

    public EditorViewRelease(MutableState valueState, MutableState markdownState, byte kind) {
        this.kind = kind;
        this.valueState = valueState;
        this.markdownState = markdownState;
    }

    @Override
    public final Object invoke(Object input) {
        MutableState markdownState = this.markdownState;
        MutableState valueState = this.valueState;
        MarkdownEditText editText = (MarkdownEditText) input;
        // Throws NullPointerException when no view is passed, before any state is touched.
        editText.getClass();
        MarkdownEditorBinding binding = (MarkdownEditorBinding) valueState.getValue();
        // The state may hold no binding, for example when none was created for this view, so close
        // is skipped then.
        if (binding != null) binding.close();
        valueState.setValue(null);
        markdownState.setValue(null);
        editText.setOnVerticalScrollChanged(null);
        EditorReleaseAction clearTask = new EditorReleaseAction(editText, (byte) 0);
        Looper looper = Looper.myLooper();
        Handler handler = editText.handler;
        // Runs the task at once when the caller is already on the handler's looper; otherwise it
        // is posted, so it always runs on that looper's thread.
        if (Intrinsics.areEqual(looper, handler.getLooper())) {
            clearTask.invoke();
        } else {
            handler.post(clearTask::invoke);
        }
        return Unit.INSTANCE;
    }
}
