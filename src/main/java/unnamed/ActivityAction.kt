package unnamed

import org.zalsarel.mobile.AudioNoteActivity

/**
 * The recorder screen's buttons: kind 1 the record button (stops a running recording, else
 * records again), kind 0 the stop button.
 */
class ActivityAction(private val activity: AudioNoteActivity, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        if (kind == 1.toByte() && !activity.recording.value) activity.startAgain() else activity.stopRecording()
    }
}
