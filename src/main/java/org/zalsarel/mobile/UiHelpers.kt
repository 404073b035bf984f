/*
 * Holds the dialog that reports a failed note transfer as a stored composable lambda.
 * transferFailureContent takes an explicit Composer and invokes that lambda with it as a
 * ComposableLambda, passing 0 as the changed flags.
 */
package org.zalsarel.mobile

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

/** Composables the compiled-form code calls with an explicit composer (written from the callers). */
object UiHelpers {
    /**
     * Tapping outside the dialog and tapping Close both call onDismiss. The title and the text are
     * both built by TransferFailureMessage from the same failure, with 0 and 1 as its second
     * argument.
     */
    private val failureDialog: @Composable (NoteTransferFailure, () -> Unit) -> Unit = { failure, onDismiss ->
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onDismiss) { Text(stringResource(R.string.action_close)) } },
            modifier = Modifier.testTag("note-transfer-failure"),
            title = TransferFailureMessage(failure, 0) as @Composable () -> Unit,
            text = TransferFailureMessage(failure, 1) as @Composable () -> Unit,
        )
    }

    /** FailureOrAppearanceContent kind 0: the dialog telling why moving, copying or duplicating notes failed. */
    @JvmStatic
    fun transferFailureContent(failure: NoteTransferFailure, onDismiss: () -> Unit, composer: Composer, changed: Int) =
        (failureDialog as ComposableLambda)(failure, onDismiss, composer, 0)
}
