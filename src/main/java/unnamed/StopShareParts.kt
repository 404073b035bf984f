/*
 * Builds the stop-sharing confirmation: a link-off icon, and an alert dialog shown while a Boolean
 * state holds true. The dialog's icon, title and text come from StopShareTexts variants 9 to 11,
 * and its button labels come from StopShareButtons kinds 5 and 6. Every way out of the dialog sets
 * the state back to false, and only the confirm button then calls the stop callback.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LinkOff
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag

// Pieces of the share dialog's stop-sharing confirmation that no file holds, written from their
// callers (StopShareTexts, and NoteShareDialog's confirmation group keyed on its confirmation state).

object IconsSetC {
    @JvmStatic fun stopSharingIcon(): ImageVector = Icons.Outlined.LinkOff
}

/** While [confirm] holds true: asks whether to stop sharing; the confirm button hands false to [stop]. */
@Suppress("UNCHECKED_CAST")
object StopShareConfirmation {
    /**
     * Reading confirm.value here subscribes this content to the state, so writing false removes
     * the dialog on the next recomposition.
     */
    private val content: @Composable (MutableState<Boolean>, (Boolean) -> Any?) -> Unit = { confirm, stop ->
        if (confirm.value) {
            // UI tests find the dialog and its two buttons by these test tags, so renaming a tag
            // breaks those lookups.
            AlertDialog(
                onDismissRequest = { confirm.value = false },
                confirmButton = {
                    TextButton({ confirm.value = false; stop(false) }, Modifier.testTag("note-share-stop-confirm")) {
                        (StopShareButtons(5) as Function3<RowScope, Composer, Int, Unit>)(this, currentComposer, 0)
                    }
                },
                modifier = Modifier.testTag("note-share-stop-dialog"),
                dismissButton = {
                    TextButton({ confirm.value = false }, Modifier.testTag("note-share-stop-cancel")) {
                        (StopShareButtons(6) as Function3<RowScope, Composer, Int, Unit>)(this, currentComposer, 0)
                    }
                },
                icon = { (StopShareTexts(9) as Function2<Composer, Int, Unit>)(currentComposer, 0) },
                title = { (StopShareTexts(10) as Function2<Composer, Int, Unit>)(currentComposer, 0) },
                text = { (StopShareTexts(11) as Function2<Composer, Int, Unit>)(currentComposer, 0) },
            )
        }
    }

    /**
     * stop is typed as Function1 so that static callers can pass any one-argument function; its
     * result is ignored.
     */
    @JvmStatic
    fun dialog(confirm: MutableState<Boolean>, stop: Function1<Any?, Any?>, composer: Composer) =
        (content as ComposableLambda)(confirm, stop, composer, 0)
}
