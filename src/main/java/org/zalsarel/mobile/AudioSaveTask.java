package org.zalsarel.mobile;

import androidx.activity.ComponentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AudioSaveTask implements Function0<Unit> {
    public final byte $id;
    public final ComponentActivity someme;

    public AudioSaveTask(ComponentActivity activity, byte b) {
        this.$id = b;
        this.someme = activity;
    }

    @Override
    public final Unit invoke() {
        byte b = this.$id;
        Unit unit = Unit.INSTANCE;
        ComponentActivity activity = this.someme;
        // The activity must be an AudioNoteActivity (the MainActivity case, a local folder pick that
        // nothing constructs, is LocalFolderPickAction). The wrong activity type throws
        // ClassCastException.
        switch (b) {
            default: {
                AudioNoteActivity audioNoteActivity = (AudioNoteActivity) activity;
                // saveRecording sets acceptedExists to TRUE before it launches the save coroutine.
                audioNoteActivity.saveRecording();
                return unit;
            }
        }
    }
}
