package org.zalsarel.mobile;

import unnamed.Action;
import unnamed.BaseActivity;
import unnamed.CoroutineHelper;
import unnamed.EmptyValue;
import unnamed.UnitValue;

public final class AudioSaveTask implements Action {
    public final byte $id;
    public final BaseActivity someme;

    public AudioSaveTask(BaseActivity activity, byte b) {
        this.$id = b;
        this.someme = activity;
    }

    @Override
    public final Object invoke() {
        byte b = this.$id;
        UnitValue unit = UnitValue.INSTANCE;
        BaseActivity activity = this.someme;
        // $id 0 requires an AudioNoteActivity, and any other id requires a MainActivity. The wrong
        // activity type throws ClassCastException.
        switch (b) {
            case 0: {
                AudioNoteActivity audioNoteActivity = (AudioNoteActivity) activity;
                int requestCode = AudioNoteActivity.REQUEST_CODE;
                // acceptedExists is set to TRUE before the save coroutine is launched.
                audioNoteActivity.acceptedExists.setValue(Boolean.TRUE);
                CoroutineHelper.launch(androidx.lifecycle.a.a(audioNoteActivity), null, null,
                        new AudioNoteActivity$saveRecording$1(audioNoteActivity, null), 3);
                return unit;
            }
            default: {
                MainActivity mainActivity = (MainActivity) activity;
                int defaultId = MainActivity.DEFAULT_ID;
                // The reconnect account and stateFlow2 are reset before the folder picker
                // coroutine starts, so the picker begins without a pending reconnect.
                mainActivity.reconnectFolderAccountId = null;
                kotlinx.coroutines.flow.t stateFlow = mainActivity.getAppComponent().stateFlow2;
                stateFlow.k(null, EmptyValue.INSTANCE);
                CoroutineHelper.launch(androidx.lifecycle.a.a(mainActivity), null, null,
                        new MainActivity$pickLocalFolder$1(null, mainActivity, null), 3);
                return unit;
            }
        }
    }
}
