/*
 * Provides the note list row and the backdrop shown behind a swiped row. NoteListItem forwards its
 * arguments to unnamed.NoteListItem, turning each Compose Color into its raw value as a Long, and
 * invokes the returned composable with the current composer. NoteSwipeBackground reads the swipe
 * state's direction to choose colour, alignment and icon.
 */
package org.zalsarel.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarOutline
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import unnamed.AppPalette
import unnamed.NoteSummary

/** The note list row (written from SwipeableNoteItem's call): runs the row's compiled body, unnamed.NoteListItem. */
@Composable
internal fun NoteListItem(
    palette: AppPalette,
    note: NoteSummary,
    containerColor: Color,
    isSelected: Boolean,
    onLongClick: () -> Unit,
    onClick: () -> Unit,
    rowPaddingDp: Float,
    contentColor: Color,
    rowCornerDp: Float,
    isSelectionMode: Boolean,
    onNoteAction: () -> Unit,
    isPinned: Boolean,
    tagNames: List<String>,
    noteColor: Int?,
    secondaryTextColor: Color,
    hasTag: Boolean,
    noteTitleMaxLines: Int,
    favoriteLabel: String,
    favoriteTint: Color,
) {
    // Each colour crosses as Color.value.toLong(), the packed bits rather than an ARGB Int, so the
    // receiving side must rebuild it from that same packed form.
    unnamed.NoteListItem(
        palette, note, containerColor.value.toLong(), isSelected, onLongClick, onClick, rowPaddingDp, contentColor.value.toLong(),
        rowCornerDp, isSelectionMode, onNoteAction, isPinned, tagNames, noteColor, secondaryTextColor.value.toLong(), hasTag,
        noteTitleMaxLines, favoriteLabel, favoriteTint.value.toLong(),
    ).invoke(currentComposer, 0)
}

/** Behind a swiped note (written from SwipeableNoteItem's call): the delete mark towards the start, the note action's star towards the end. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun NoteSwipeBackground(state: SwipeToDismissBoxState, note: NoteSummary) {
    // Only an end-to-start swipe counts as trash. Start-to-end and the settled state both fall to
    // the star side, so a row at rest also has the star backdrop.
    val toTrash = state.dismissDirection == SwipeToDismissBoxValue.EndToStart
    // One flag drives both colour and alignment: errorContainer with the icon at the end for
    // trash, secondaryContainer with the icon at the start otherwise, 20dp from the edge.
    Box(
        Modifier.fillMaxSize()
            .background(if (toTrash) MaterialTheme.colorScheme.errorContainer else MaterialTheme.colorScheme.secondaryContainer)
            .padding(horizontal = 20.dp),
        contentAlignment = if (toTrash) Alignment.CenterEnd else Alignment.CenterStart,
    ) {
        // The star icon is the opposite of the note's state: a favourite note shows the outline
        // star and any other note the filled one.
        Icon(if (toTrash) Icons.Filled.Delete else if (note.favorite) Icons.Outlined.StarOutline else Icons.Filled.Star, contentDescription = null)
    }
}
