/*
 * Implements four jobs in one Runnable, chosen by kind. Kind 0 hands a stored result to a
 * registered callback, or keeps it if there is none. Kind 1 reports an IntentSender failure as an
 * intent result. Kind 2 runs the markdown syntax regexes for a highlight request and posts a kind
 * 3 task with the ranges through the highlighter's handler. The default case applies those ranges
 * as colour spans in the editor. Kinds 2 and 3 compare their requestId with the highlighter's
 * latestRequest before matching, before posting and before applying, so work for a superseded
 * request is dropped.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.text.Editable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Pair;
import kotlin.text.Regex;

import org.zalsarel.mobile.markdown.MarkdownEditText;
import org.zalsarel.mobile.markdown.MarkdownSyntax;

public final class BackgroundTask implements Runnable {
    public final byte kind;
    public final Object target;
    public final int requestId;
    public final Object payload;

    /**
     * Fixes the kind to 2, the step that computes highlight ranges.
     */
    public BackgroundTask(int requestId, HighlightTask target, String payload) {
        this.kind = 2;
        this.requestId = requestId;
        this.target = target;
        this.payload = payload;
    }

    public BackgroundTask(byte kind, int requestId, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.requestId = requestId;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ResultRegistry registry = (ResultRegistry) this.target;
                Serializable result = (Serializable) ((MultiRoleHolder) this.payload).delegate;
                // An id with no registered key is ignored.
                String key = (String) registry.requestKeys.get(this.requestId);
                if (key != null) {
                    CallbackHolder holder = (CallbackHolder) registry.holders.get(key);
                    ResultCallback dispatcher = holder != null ? holder.callback : null;
                    // With no callback registered, the key leaves pendingKeys and the result is
                    // kept in storedResults.
                    if (dispatcher == null) {
                        registry.pendingKeys.remove(key);
                        registry.storedResults.put(key, result);
                        return;
                    } else {
                        ResultCallback dispatcher2 = dispatcher;
                        // Removing the key from activeKeys before dispatching means the callback
                        // fires only if the key was active, and only once per activation.
                        boolean isPending = registry.activeKeys.remove(key);
                        if (isPending) {
                            dispatcher2.onResult(result);
                            return;
                        }
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                ResultRegistry registry2 = (ResultRegistry) this.target;
                IntentSender.SendIntentException exception = (IntentSender.SendIntentException) this.payload;
                // Result code 0 with an intent carrying the exception under the androidx
                // intent-sender extra, passed through the registry's own delivery path.
                registry2.deliver(this.requestId, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception));
                return;
            case 2:
                HighlightTask highlighter = (HighlightTask) this.target;
                String textStr = (String) this.payload;
                AtomicInteger latestRequest = highlighter.latestRequest;
                // Returning before any regex work saves the cost of matching for a request that is
                // already stale.
                if (this.requestId != latestRequest.get()) {
                    return;
                }
                Regex baseRegex = MarkdownPatterns.baseRegex;
                Iterable syntaxRules = MarkdownPatterns.syntaxRules;
                ArrayList syntaxRanges = new ArrayList<>();
                for (Pair rule : (Iterable<Pair>) syntaxRules) {
                    MarkdownSyntax syntax = (MarkdownSyntax) rule.a();
                    for (Iterator iterator = Regex.c((Regex) rule.b(), textStr).iterator(); iterator.hasNext();) {
                        MatchResultRef match = (MatchResultRef) iterator.next();
                        int start = match.range().from;
                        // The range end is inclusive, so 1 is added to make the exclusive end
                        // setSpan expects. A match on characters 4 to 7 becomes the span from 4 to
                        // 8.
                        int end = match.range().to + 1;
                        syntaxRanges.add(new SyntaxRange(syntax, start, end));
                    }
                }
                // Only publish the spans if no newer highlighting request arrived meanwhile.
                if (this.requestId == latestRequest.get()) {
                    highlighter.handler.post(new BackgroundTask((byte) 3, this.requestId, highlighter, syntaxRanges));
                    return;
                }
                return;
            default:
                HighlightTask highlighter2 = (HighlightTask) this.target;
                ArrayList ranges = (ArrayList) this.payload;
                MarkdownEditText editor = highlighter2.editor;
                Editable editable = editor.getText();
                // Nothing is applied if the editor has no text or a newer request has been issued
                // since these ranges were computed.
                if (editable != null && this.requestId == highlighter2.latestRequest.get()) {
                    // Span removal and insertion happen inside one batch edit. The finally block
                    // always ends the batch, even if a span call throws.
                    editor.beginBatchEdit();
                    try {
                        // Every existing TextColorSpan is cleared first, so highlights from
                        // earlier passes never pile up.
                        TextColorSpan[] existingSpans = editable.getSpans(0, editable.length(), TextColorSpan.class);
                        existingSpans.getClass();
                        TextColorSpan[] textColorSpanArr = existingSpans;
                        int length = textColorSpanArr.length;
                        for (int i = 0; i < length; i++) {
                            TextColorSpan span = textColorSpanArr[i];
                            editable.removeSpan(span);
                        }
                        Iterable rangeList = ranges;
                        for (Object element : rangeList) {
                            SyntaxRange range = (SyntaxRange) element;
                            range.syntax.getClass();
                            // Every range gets the same colour constant. Flag 33 is
                            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge of a
                            // span is not coloured.
                            editable.setSpan(new TextColorSpan(-10720320), range.start, range.end, 33);
                        }
                        return;
                    } finally {
                        editor.endBatchEdit();
                    }
                } else {
                    return;
                }
        }
    }
}
