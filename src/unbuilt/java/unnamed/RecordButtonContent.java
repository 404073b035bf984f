package unnamed;

import org.zalsarel.mobile.AudioNoteActivity;
import org.zalsarel.mobile.R;

/**
 * One class serves two dialog labels, selected by kind.
 */
public final class RecordButtonContent implements ComposeFunction2 {

    public final AudioNoteActivity activity;
    public final byte kind;

    public RecordButtonContent(AudioNoteActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object changed) {
        // kind 0 switches between the record and stop labels from the recording state. Any other
        // kind switches between the saving and save labels.
        switch (kind) {
            default:
                final int i = AudioNoteActivity.REQUEST_CODE;

                ((AlertScope) receiver).getClass();
                UiComposer composer1 = (UiComposer) composer;

                // When shouldExecute is false, skipToGroupEnd is still required so the composer's
                // group structure stays balanced.
                if (composer1.shouldExecute(((Integer) changed).intValue() & 1, (((Integer) changed).intValue() & 0x11) != 16)) {
                    AlertDialogs.text(StringResources.stringResource(activity.isAcceptedFileExists() ? R.string.action_saving : R.string.audio_save, composer1), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer1, 0, 0, 262142);
                } else composer1.skipToGroupEnd();
                return UnitValue.INSTANCE;

            case 0:
                final int j = AudioNoteActivity.REQUEST_CODE;

                ((AlertScope) receiver).getClass();
                UiComposer composer2 = (UiComposer) composer;

                if (composer2.shouldExecute(((Integer) changed).intValue() & 1, (((Integer) changed).intValue() & 0x11) != 16)) {
                    AlertDialogs.text(StringResources.stringResource(((Boolean) activity.recording.getValue()).booleanValue() ? R.string.audio_stop : R.string.audio_record, composer2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else composer2.skipToGroupEnd();
                return UnitValue.INSTANCE;
        }
    }
}
