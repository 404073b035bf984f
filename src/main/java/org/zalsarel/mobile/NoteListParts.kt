@file:JvmMultifileClass
@file:JvmName("MainActivityKt")

package org.zalsarel.mobile

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import unnamed.AccountRemovedFailure
import unnamed.AccountStatus
import unnamed.AuthRequiredFailure
import unnamed.GenericFailure
import unnamed.ImportError
import unnamed.NoteSummary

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

@OptIn(ExperimentalFoundationApi::class)
/** One note of the list: title, folder, preview and the favorite star; a long press selects it. */
@Composable
internal fun NoteListRow(
    note: NoteSummary,
    selected: Boolean,
    showCategory: Boolean,
    showPreview: Boolean,
    compact: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onToggleFavorite: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .combinedClickable(onClick = onClick, onLongClick = onLongClick)
            .padding(horizontal = 16.dp, vertical = if (compact) 4.dp else 10.dp)
            .testTag("swipe-note-${note.title}"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f)) {
            Text(
                note.title,
                style = MaterialTheme.typography.titleMedium,
                color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                maxLines = if (compact) 1 else 2,
                overflow = TextOverflow.Ellipsis,
            )
            if (showCategory && note.category.isNotEmpty()) {
                Text(note.category, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            if (showPreview && !compact && note.excerpt.isNotEmpty()) {
                Text(
                    note.excerpt,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        IconButton(onClick = onToggleFavorite, modifier = Modifier.testTag("favorite-${note.title}")) {
            Icon(
                if (note.favorite) Icons.Filled.Star else Icons.Outlined.StarOutline,
                contentDescription = stringResource(if (note.favorite) R.string.favorite_remove else R.string.favorite_add),
                tint = if (note.favorite) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant,
            )
        }
    }
}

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
