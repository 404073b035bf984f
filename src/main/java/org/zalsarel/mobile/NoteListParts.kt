@file:JvmMultifileClass
@file:JvmName("MainActivityKt")

package org.zalsarel.mobile

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import unnamed.AccountRemovedFailure
import unnamed.AccountStatus
import unnamed.AuthRequiredFailure
import unnamed.GenericFailure
import unnamed.ImportError

private val statusIndicator: @Composable (AccountStatus, () -> Unit) -> Unit = { status, onReconnect ->
    val message = when (status) {
        is AuthRequiredFailure -> status.message
        is AccountRemovedFailure -> status.message
        is GenericFailure -> status.message
        is ImportError -> status.message
        else -> null
    }
    if (message != null) {
        // A refused sign-in is mended by reconnecting the account: the message starts it.
        val modifier = if (status is AuthRequiredFailure) {
            Modifier.clickable(onClick = onReconnect).testTag("reconnect-account")
        } else {
            Modifier
        }
        Text(
            message,
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.labelMedium,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp).testTag("sync-status").then(modifier),
        )
    }
}

/** The account's sync failure above the note list (nothing while it syncs or is idle); [onReconnect] when the sign-in was refused. */
@Suppress("UNCHECKED_CAST")
fun syncStatusIndicator(status: AccountStatus, onReconnect: Function0<Unit>, composer: Composer, changed: Int) =
    (statusIndicator as ComposableLambda)(status, onReconnect, composer, 0)

/** The message of an empty list: no search results, no notes with the tags, or an empty folder. */
@Composable
internal fun NoteListEmpty(query: String, filterByTags: Boolean) {
    val message = if (query.isNotBlank()) {
        R.string.notes_empty_search
    } else if (filterByTags) {
        R.string.notes_empty_tags
    } else {
        R.string.notes_empty_category
    }
    Text(stringResource(message), modifier = Modifier.padding(24.dp).testTag("notes-empty"))
}
