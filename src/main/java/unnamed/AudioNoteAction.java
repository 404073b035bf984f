package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.zalsarel.mobile.data.FolderScope;

/**
 * The drawer's "create-audio-note" item (case 10 of StatefulActionLambda, where R8 merged it):
 * closes the menu and opens the recorder for the account, in the folder the list shows.
 */
public final class AudioNoteAction implements Function0<Unit> {
    public final Object receiver;
    public final Object first;
    public final Object second;
    public final Object third;

    public AudioNoteAction(Object receiver, Object first, Object second, Object third) {
        this.receiver = receiver;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Unit invoke() {
        Context context2 = (Context) this.receiver;
        String str2 = (String) this.first;
        FolderScope drawerState = (FolderScope) this.second;
        // The flag is cleared before the launch, so it stays cleared even if startActivity
        // throws. A null name is passed on as an empty string.
        ((MutableState) this.third).setValue(false);
        String str3 = drawerState.getPath();
        context2.startActivity(AudioNoteIntents.createIntent(context2, str2, str3 == null ? "" : str3));
        return Unit.INSTANCE;
    }
}
