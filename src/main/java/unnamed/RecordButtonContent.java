/*
 * Supplies the text label for a row on the audio note screen as a Compose content function that
 * takes the row receiver, the Composer and change flags. kind 0 shows the stop or record string
 * depending on activity.recording. Any other kind shows the saving or save string depending on
 * activity.isAcceptedFileExists(). The chosen string resource is resolved and passed to
 * AlertDialogs.text.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import org.zalsarel.mobile.AudioNoteActivity;
import org.zalsarel.mobile.R;

public final class RecordButtonContent implements Function3 {

    public final AudioNoteActivity activity;
    public final byte kind;

    public RecordButtonContent(AudioNoteActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object changed) {
        switch (kind) {
            default:

                ((RowScope) receiver).getClass();
                Composer composer1 = (Composer) composer;

                // When the flags mark the inputs unchanged (bits 0x11 equal 16) and the composer
                // is skipping, skipToGroupEnd keeps the previous output instead of drawing the
                // label again.
                if (((((Integer) changed).intValue() & 0x11) != 16 || !composer1.getSkipping())) {
                    AlertDialogs.text(StringResources_androidKt.stringResource(activity.isAcceptedFileExists() ? R.string.action_saving : R.string.audio_save, composer1, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer1, 0, 0, 262142);
                } else composer1.skipToGroupEnd();
                return Unit.INSTANCE;

            case 0:

                ((RowScope) receiver).getClass();
                Composer composer2 = (Composer) composer;

                if (((((Integer) changed).intValue() & 0x11) != 16 || !composer2.getSkipping())) {
                    AlertDialogs.text(StringResources_androidKt.stringResource(activity.recording.getValue().booleanValue() ? R.string.audio_stop : R.string.audio_record, composer2, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else composer2.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
