package org.zalsarel.mobile;

import androidx.lifecycle.Lifecycle$Event;

import unnamed.SizeUtils;
import unnamed.NoteItem;
import unnamed.LifecycleEventListener;
import unnamed.MutableStateHolder;
import unnamed.SourceProvider;

/**
 * On ON_STOP, saves the draft in the background, but only when drafts are enabled and the text
 * differs from the stored note content.
 */
public final class DraftSaveOnStopObserver implements LifecycleEventListener {
    public final ApplicationComponent applicationComponent;
    public final String noteId;
    public final MutableStateHolder savedNote;
    public final MutableStateHolder draftText;
    public final MutableStateHolder isDraftEnabled;

    public DraftSaveOnStopObserver(ApplicationComponent applicationComponent, String noteId, MutableStateHolder isDraftEnabled, MutableStateHolder draftText, MutableStateHolder savedNote) {
        this.applicationComponent = applicationComponent;
        this.noteId = noteId;
        this.isDraftEnabled = isDraftEnabled;
        this.draftText = draftText;
        this.savedNote = savedNote;
    }

    @Override
    public final void onStateChanged(SourceProvider source, Lifecycle$Event event) {
        if (event == Lifecycle$Event.ON_STOP) {
            if (((Boolean) isDraftEnabled.getValue()).booleanValue()) {
                String draft = (String) draftText.getValue();
                NoteItem savedNote = (NoteItem) this.savedNote.getValue();
                // Nothing is saved if the draft or the saved note is null, or if the draft equals
                // the stored content.
                if (draft != null && savedNote != null && !draft.equals(savedNote.content)) {
                    ApplicationComponent applicationComponent = this.applicationComponent;
                    // Launched on the component's backgroundScope rather than a screen scope.
                    SizeUtils.launch(applicationComponent.backgroundScope, null, null, new ApplicationComponent$saveDraftInBackground$1(applicationComponent, noteId, draft, null), 3);
                }
            }
        }
    }
}
