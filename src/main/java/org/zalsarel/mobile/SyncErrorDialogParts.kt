package org.zalsarel.mobile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

// The pieces showSyncErrorDialog (SyncErrorDialog.kt) hands to the banner and the details dialog,
// written from its calls (the first commit's merged lambda classes for them are missing).

/** The banner's actions: the details button (when there is something to show) and the caller's [extra]. */
fun SyncErrorActions(
    hasAction: Boolean, detailsVisible: MutableState<Any?>, key: String, extra: Function2<Composer, Int, Unit>?,
): @Composable () -> Unit = {
    Row {
        if (hasAction) {
            TextButton(onClick = { detailsVisible.value = true }, modifier = Modifier.testTag("$key-toggle")) {
                Text(stringResource(R.string.sync_error_details_title))
            }
        }
        extra?.invoke(currentComposer, 0)
    }
}

/** The details dialog's confirm button: copies [detail] to the clipboard under [clipLabel]. */
fun SyncErrorCopyButton(detail: String?, context: Context, clipLabel: String, key: String): @Composable () -> Unit = {
    TextButton(
        onClick = {
            context.getSystemService(ClipboardManager::class.java)
                ?.setPrimaryClip(ClipData.newPlainText(clipLabel, detail.orEmpty()))
        },
        modifier = Modifier.testTag("$key-copy"),
    ) { Text(stringResource(android.R.string.copy)) }
}

/** The details dialog's close button. */
fun SyncErrorCloseButton(detailsVisible: MutableState<Any?>, key: String): @Composable () -> Unit = {
    TextButton(onClick = { detailsVisible.value = false }, modifier = Modifier.testTag("$key-close")) {
        Text(stringResource(R.string.action_close))
    }
}

/** The details dialog's text: the explanation (server unreachable) and the error message. */
fun SyncErrorText(key: String, explanation: String?, detail: String?): @Composable () -> Unit = {
    Column(Modifier.verticalScroll(rememberScrollState())) {
        if (explanation != null) Text(explanation)
        if (detail != null) Text(detail, Modifier.testTag("$key-details"))
    }
}

object SyncErrorDialogSlots {
    val icon: @Composable () -> Unit = { Icon(Icons.Outlined.ErrorOutline, contentDescription = null) }
    val title: @Composable () -> Unit = { Text(stringResource(R.string.sync_error_details_title)) }

    private val toggle: @Composable (() -> Unit, Modifier) -> Unit = { onClick, modifier ->
        TextButton(onClick = onClick, modifier = modifier) { Text(stringResource(R.string.sync_error_details_title)) }
    }

    /** The plain layout's details button (compiled-form caller). */
    @JvmStatic
    fun detailsToggle(onClick: () -> Unit, modifier: Modifier, composer: Composer) =
        (toggle as ComposableLambda)(onClick, modifier, composer, 0)
}
