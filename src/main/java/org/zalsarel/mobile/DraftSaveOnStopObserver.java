/*
 * Watches a lifecycle and, when it stops, saves the editor's draft text for one note if drafts are
 * enabled and the text differs from the saved note's content. The three State holders are read
 * only at the moment of the stop event, so their values at that moment decide the outcome.
 */
package org.zalsarel.mobile;

import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import unnamed.Note;

public final class DraftSaveOnStopObserver implements LifecycleEventObserver {
    public final ApplicationComponent applicationComponent;
    public final String noteId;
    public final State savedNote;
    public final State draftText;
    public final State isDraftEnabled;

    public DraftSaveOnStopObserver(ApplicationComponent applicationComponent, String noteId, State isDraftEnabled, State draftText, State savedNote) {
        this.applicationComponent = applicationComponent;
        this.noteId = noteId;
        this.isDraftEnabled = isDraftEnabled;
        this.draftText = draftText;
        this.savedNote = savedNote;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_STOP) {
            if (((Boolean) isDraftEnabled.getValue()).booleanValue()) {
                String draft = (String) draftText.getValue();
                Note savedNote = (Note) this.savedNote.getValue();
                // Nothing is saved when either value is null or when the draft equals the saved
                // content. For example, a draft of "abc" against saved content "abc" skips the
                // call.
                if (draft != null && savedNote != null && !draft.equals(savedNote.getContent())) {
                    ApplicationComponent applicationComponent = this.applicationComponent;
                    applicationComponent.saveDraftInBackground(noteId, draft);
                }
            }
        }
    }
}
