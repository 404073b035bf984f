package unnamed

import androidx.compose.runtime.MutableState
import org.zalsarel.mobile.ApplicationComponent
import org.zalsarel.mobile.AudioLinkOpening

/**
 * SwitchTask tag 0 (moved out with its lines): the audio link chooser's "play here" action;
 * remembers the choice when asked, then shows the player dialog.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
class AudioOpenInternal(
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
    @JvmField val extra: Any?,
) : () -> Unit {
    override fun invoke() {
        val app = receiver as ApplicationComponent
        val doNotShowDialog = argument as MutableState<Boolean?>
        val show = extra as MutableState<Boolean>
        // The `!!` requires doNotShowDialog to hold a value. A null throws before show is
        // set. INTERNAL is persisted only when the box is ticked, but the dialog is shown
        // either way.
        if (doNotShowDialog.value!!) {
            val settings = app.preferenceStore
            val audioLinkOpening = AudioLinkOpening.INTERNAL
            settings.sharedPreferences.edit().putString("audioLinkOpening", "INTERNAL").apply()
        }
        show.value = true
    }
}
