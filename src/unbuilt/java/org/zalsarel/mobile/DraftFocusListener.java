/*
 * Reacts to focus changes on a MarkdownEditText: when it loses focus while hasChanges reads true,
 * it launches a checkpoint coroutine on the component's appScope with the note key and the current
 * text.
 */
package org.zalsarel.mobile;

import android.text.Editable;
import android.view.View;

import org.zalsarel.mobile.markdown.MarkdownEditText;

import unnamed.CoroutineHelper;
import unnamed.StateHolder;

/**
 * Saves a draft checkpoint when the editor loses focus while changes are pending.
 */
public final class DraftFocusListener implements View.OnFocusChangeListener {
    public final ApplicationComponent component;
    public final String noteKey;
    public final StateHolder hasChanges;

    public DraftFocusListener(ApplicationComponent component, String noteKey, StateHolder hasChanges) {
        this.component = component;
        this.noteKey = noteKey;
        this.hasChanges = hasChanges;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus, or losing it with no pending changes, does nothing; the view must be a
        // MarkdownEditText or the cast fails.
        if (!hasFocus && (Boolean) this.hasChanges.getValue()) {
            view.getClass();
            Editable text = ((MarkdownEditText) view).getText();
            String content;
            if (text != null) {
                content = text.toString();
            } else {
                content = null;
            }
            // A null Editable is sent as an empty string, so the checkpoint always receives a
            // non-null draft.
            String draft = content == null ? "" : content;
            ApplicationComponent component = this.component;
            component.getClass();
            CoroutineHelper.launch(component.appScope, null, null,
                    new ApplicationComponent$checkpointDraftInBackground$1(component, noteKey, draft, null), 3);
        }
    }
}
