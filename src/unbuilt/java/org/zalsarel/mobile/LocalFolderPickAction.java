package org.zalsarel.mobile;

import unnamed.CoroutineHelper;
import unnamed.EmptyValue;

/**
 * The MainActivity case of AudioSaveTask (R8 merged it there): starts the local folder picker.
 * Nothing constructs it; MainActivity owns the local folder pick.
 */
public final class LocalFolderPickAction {
    public final MainActivity activity;

    public LocalFolderPickAction(MainActivity activity) {
        this.activity = activity;
    }

    public final Object invoke() {
        MainActivity mainActivity = this.activity;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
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
