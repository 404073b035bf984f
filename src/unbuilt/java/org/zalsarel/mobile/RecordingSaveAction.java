/*
 * Marks the activity's acceptedState true, then starts AudioNoteActivity$saveRecording$1 with
 * SizeUtils.launch on the value androidx.lifecycle.a.a returns for the activity.
 */
package org.zalsarel.mobile;

import unnamed.SizeUtils;
import unnamed.BeforeChangeListener;
import unnamed.Unit;

public final class RecordingSaveAction implements BeforeChangeListener {
    public final AudioNoteActivity activity;

    public RecordingSaveAction(AudioNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = AudioNoteActivity.DEFAULT_INDEX;
        activity.acceptedState.setValue(true);
        SizeUtils.launch(androidx.lifecycle.a.a(activity), null, null, new AudioNoteActivity$saveRecording$1(activity, null), 3);
        return Unit.INSTANCE;
    }
}
