/*
 * Implements the cleanup step of a Compose disposable effect. dispose first removes the lifecycle
 * observer from the owner. Then, only when shouldSave holds true and draftText holds a non-null
 * string, it passes that text and noteId to saveDraftInBackground. Last, it closes the markdown
 * editor binding if one is present. Each step reads the current value of its State at dispose
 * time, not a value captured earlier.
 */
package org.zalsarel.mobile;

import org.zalsarel.mobile.markdown.MarkdownEditorBinding;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.State;
import androidx.lifecycle.LifecycleOwner;

// Runs when the note detail screen leaves composition: saves a pending draft and closes the editor.
public final class NoteDetailDisposable implements DisposableEffectResult {
    public final LifecycleOwner registry;
    public final DraftSaveOnStopObserver listener;
    public final State shouldSave;
    public final State draftText;
    public final ApplicationComponent appComponent;
    public final String noteId;
    public final State markdownDocument;

    public NoteDetailDisposable(LifecycleOwner registry, DraftSaveOnStopObserver listener, State shouldSave, State draftText, ApplicationComponent appComponent, String noteId, State markdownDocument) {
        this.registry = registry;
        this.listener = listener;
        this.shouldSave = shouldSave;
        this.draftText = draftText;
        this.appComponent = appComponent;
        this.noteId = noteId;
        this.markdownDocument = markdownDocument;
    }


    @Override
    public final void dispose() {
        this.registry.getLifecycle().removeObserver(this.listener);
        // Unboxed directly, so shouldSave must hold a non-null Boolean; a null value would throw
        // here, before the editor is closed.
        if ((Boolean) this.shouldSave.getValue()) {
            String it = (String) this.draftText.getValue();
            if (it != null) {
                ApplicationComponent ownerDetailViewModel = this.appComponent;
                String str = this.noteId;
                ownerDetailViewModel.saveDraftInBackground(str, it);
            }
        }
        // The binding is closed whether or not a draft was saved; a null binding is skipped.
        MarkdownEditorBinding editorBinding = (MarkdownEditorBinding) this.markdownDocument.getValue();
        if (editorBinding != null) {
            editorBinding.close();
        }
    }
}
