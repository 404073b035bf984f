/*
 * When the markdown editor loses focus and drafts are enabled, takes a checkpoint of its current
 * text for the note. It does this by starting ApplicationComponent$checkpointDraftInBackground$1
 * on the component's backgroundScope.
 */
package org.zalsarel.mobile;

import android.text.Editable;
import android.view.View;

import org.zalsarel.mobile.markdown.MarkdownEditText;

import unnamed.SizeUtils;
import unnamed.MutableStateHolder;

public final class DraftCheckpointFocusListener implements View.OnFocusChangeListener {
    public final ApplicationComponent applicationComponent;
    public final String noteId;
    public final MutableStateHolder isDraftEnabled;

    public DraftCheckpointFocusListener(ApplicationComponent applicationComponent, String noteId, MutableStateHolder isDraftEnabled) {
        this.applicationComponent = applicationComponent;
        this.noteId = noteId;
        this.isDraftEnabled = isDraftEnabled;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            if (((Boolean) isDraftEnabled.getValue()).booleanValue()) {
                view.getClass();
                // The view is cast to MarkdownEditText, so attaching this listener to any other
                // view type throws ClassCastException when focus leaves it.
                Editable editable = ((MarkdownEditText) view).getText();
                String contentStr = editable != null ? ((Editable) editable).toString() : null;
                // A null Editable becomes an empty string, so a checkpoint is still taken rather
                // than skipped.
                if (contentStr == null) {
                    contentStr = "";
                }
                ApplicationComponent applicationComponent = this.applicationComponent;
                applicationComponent.getClass();
                SizeUtils.launch(applicationComponent.backgroundScope, null, null, new ApplicationComponent$checkpointDraftInBackground$1(applicationComponent, noteId, contentStr, null), 3);
            }
        }
    }
}
