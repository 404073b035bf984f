/*
 * Handles a media recorder error by stopping recording on the owning activity and then showing a
 * long toast; what and extra are not inspected, so every error gets the same handling.
 */
package unnamed;

import android.media.MediaRecorder;
import android.widget.Toast;

import org.zalsarel.mobile.AudioNoteActivity;
import org.zalsarel.mobile.R;

public final class AudioRecordErrorListener implements MediaRecorder.OnErrorListener {
    public final AudioNoteActivity activity;

    public AudioRecordErrorListener(AudioNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(MediaRecorder recorder, int what, int extra) {
        int stability = AudioNoteActivity.stability;
        AudioNoteActivity activity = this.activity;
        activity.stopRecording();
        Toast.makeText(activity, R.string.audio_record_failed, Toast.LENGTH_LONG).show();
    }
}
