/*
 * Handles the audio link chooser's "open with another app" choice. When the checkbox value in
 * textState is true, it stores "EXTERNAL" under the "audioLinkOpening" preference. It then
 * launches openExternallyBlock in scope and calls onEmptyCallback.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import org.zalsarel.mobile.ApplicationComponent;
import org.zalsarel.mobile.AudioAttachmentDialogPartsKt;
import org.zalsarel.mobile.AudioLinkOpening;

/**
 * NoteEditCoroutine kind 2 (moved out with its lines): the audio link chooser's "open with another
 * app" action; remembers the choice when asked, opens the attachment and closes the chooser.
 */
public final class AudioOpenExternal implements Function0<Unit> {
    public final String noteId;
    public final Function0 onEmptyCallback;
    public final Object dialogState;
    public final MutableState textState;
    public final CoroutineScope scope;
    public final Object draftState;
    public final ApplicationComponent noteRepository;

    /**
     * The parameter order differs from the field order: dialogState receives the Context and
     * draftState the String that both go to the opening block.
     */
    public AudioOpenExternal(CoroutineScope scope, Function0 onEmptyCallback, MutableState textState, Context dialogState, String noteId, String draftState, ApplicationComponent noteRepository) {
        this.noteRepository = noteRepository;
        this.scope = scope;
        this.onEmptyCallback = onEmptyCallback;
        this.textState = textState;
        this.dialogState = dialogState;
        this.noteId = noteId;
        this.draftState = draftState;
    }

    @Override
    public final Unit invoke() {
        Context ctx = (Context) dialogState;
        String s = (String) draftState;
        // Unboxing throws if textState holds null.
        boolean checked = (Boolean) textState.getValue();
        ApplicationComponent component = noteRepository;
        if (checked) {
            PreferenceStore store = component.getPreferenceStore();
            AudioLinkOpening opening = AudioLinkOpening.INTERNAL;
            store.getSharedPreferences().edit().putString("audioLinkOpening", "EXTERNAL").apply();
        }
        // The launch is not awaited, so onEmptyCallback runs before the attachment has finished
        // opening.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) AudioAttachmentDialogPartsKt.openExternallyBlock(ctx, component, noteId, s));
        onEmptyCallback.invoke();
        return Unit.INSTANCE;
    }
}
