/*
 * Runnable with two modes that share one class. Mode 0, built by the constructor taking a String
 * result, loads a link title off the current thread. It then posts a mode 1 task to the editor's
 * handler. Mode 1 applies the outcome only if the editor is still on the same request and its text
 * has not changed. On success it swaps the pasted range for a markdown link; on failure it shows a
 * toast.
 */
package unnamed;

import android.text.Editable;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.zalsarel.mobile.R;
import org.zalsarel.mobile.markdown.FetchedLink;
import org.zalsarel.mobile.markdown.MarkdownEditText;

public final class PasteLinkTask implements Runnable {
    public final byte mode;
    public final MarkdownEditText editor;
    public final int requestId;
    public final String source;
    public final Object result;
    public final int start;
    public final int end;

    public PasteLinkTask(MarkdownEditText editor, int requestId,
                         String source, Object result, int start, int end) {
        // Mode 1 task: source is the text snapshot to compare against, and result is either a
        // FetchedLink or a Result.Failure.
        this.mode = 1;
        this.editor = editor;
        this.requestId = requestId;
        this.source = source;
        this.result = result;
        this.start = start;
        this.end = end;
    }

    public PasteLinkTask(MarkdownEditText editor, String source,
                         int requestId, String result, int start, int end) {
        // Mode 0 task: source is what loadLinkTitle receives, and the String result becomes the
        // next task's source snapshot.
        this.mode = 0;
        this.editor = editor;
        this.source = source;
        this.requestId = requestId;
        this.result = result;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                MarkdownEditText editor = this.editor;
                String source = this.source;
                String value = (String) this.result;

                Object res;
                // Any throwable becomes a failure value, so the posted task still runs and can
                // report the error.
                try { res = editor.loadLinkTitle.invoke(source); }
                catch (Throwable ex) { res = ResultKt.createFailure(ex); }

                // Posting to editor.handler makes the edit happen on that handler's thread, not
                // where the title was loaded.
                editor.handler.post(new PasteLinkTask(editor, requestId, value, res, start, end));
                return;

            default:
                MarkdownEditText target = this.editor;
                // A changed detachCount means this request is outdated, so its result is dropped.
                if (target.detachCount != requestId) return;

                Editable text = target.getText();
                // The text must still equal the snapshot, or start and end may no longer mark the
                // pasted range.
                if (!Intrinsics.areEqual(text == null ? null : text.toString(), this.source)) return;

                if (!(result instanceof Result.Failure)) {
                    FetchedLink data = (FetchedLink) result;
                    Editable editable = target.getText();
                    if (editable != null) {
                        Function0 listener = target.editBoundaryListener;
                        if (listener != null) listener.invoke();

                        String markdown = WebUrlExtractor.toMarkdownLink(data.title, data.url);
                        int start = this.start;
                        editable.replace(start, this.end, markdown);
                        // The caret goes right after the inserted link: start 10 with a
                        // 25-character link gives selection 35.
                        target.setSelection(start + markdown.length());

                        InputMethodManager imm = target.getInputMethodManager();
                        // The input method restarts so it sees the replaced text.
                        if (imm != null) imm.restartInput(target);
                    }
                }
                if (result instanceof Result.Failure) {
                    Toast.makeText(target.getContext(), R.string.paste_markdown_link_failed, Toast.LENGTH_SHORT).show();
                }
        }
    }
}
