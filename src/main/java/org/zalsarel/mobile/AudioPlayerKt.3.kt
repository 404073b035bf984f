/*
 * Renders one note row by deriving its spacing, colors, favorite label and favorite tint from the
 * selection, expansion and palette inputs, then building a single NoteListItem as a composable
 * lambda. That lambda is placed either in a plain Box or inside a SwipeToDismissBox, depending on
 * whether swiping is allowed. Swipe gestures become callbacks, and because the confirm callback
 * rejects both dismissed values, the row always returns to its settled position after a swipe.
 */
@file:JvmMultifileClass
@file:JvmName("MainActivityKt")

package org.zalsarel.mobile

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import unnamed.AppPalette
import unnamed.NoteSummary
import unnamed.WidgetColors

/**
 * A note list item that can be swiped when swipe actions are enabled and the list
 * is not in selection mode; otherwise it is shown in a plain [Box].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SwipeableNoteItem(
    note: NoteSummary,
    isSelected: Boolean,
    isSelectionMode: Boolean,
    isPinned: Boolean,
    hasTag: Boolean,
    tagNames: List<String>,
    isExpanded: Boolean,
    palette: AppPalette,
    swipeActionsEnabled: Boolean,
    onNoteClick: () -> Unit,
    onNoteLongClick: () -> Unit,
    onNoteAction: () -> Unit,
    onSwipeToDelete: () -> Unit
) {
    // Expanded rows use a tighter layout: padding 0 instead of 6, corner radius 4 instead of 8,
    // and a one-line title instead of two lines.
    val rowPaddingDp = if (isExpanded) 0f else 6f
    val rowCornerDp = if (isExpanded) 4f else 8f
    val expandedNoteTitleMaxLines = if (isExpanded) 1 else 2
    // The label names the toggle's effect, so a note that is already a favorite gets the "remove"
    // string.
    val favoriteLabel = stringResource(if (note.favorite) R.string.favorite_remove else R.string.favorite_add)

    // The note's own color is not used while the note is selected.
    val noteColor = if (isSelected) null else palette.noteColor
    // Selection takes priority, then the note's own color, and the theme surface is the fallback.
    val containerColor = if (isSelected) {
        MaterialTheme.colorScheme.secondaryContainer
    } else if (noteColor != null) {
        Color(noteColor)
    } else {
        MaterialTheme.colorScheme.surface
    }
    // Because noteColor is null while the note is selected, this first branch only applies to
    // unselected notes that have a color, and their text color is computed from that color.
    val contentColor = if (noteColor != null) {
        Color(WidgetColors.textColorFor(noteColor))
    } else if (isSelected) {
        MaterialTheme.colorScheme.onSecondaryContainer
    } else {
        MaterialTheme.colorScheme.onSurface
    }
    val secondaryTextColor = noteColor?.let { Color(WidgetColors.secondaryTextColorFor(it)) }
        ?: MaterialTheme.colorScheme.onSurfaceVariant
    // On a colored note, a non-favorite keeps the content color but at 35% alpha instead of
    // switching to a theme color.
    val favoriteTint = if (noteColor != null) {
        if (note.favorite) contentColor else contentColor.copy(alpha = 0.35f)
    } else if (note.favorite) {
        MaterialTheme.colorScheme.primary
    } else {
        MaterialTheme.colorScheme.outlineVariant
    }

    val cardShape = RoundedCornerShape(12.dp)
    // The outer padding is applied only with a border. The clip and the border share one 12dp
    // shape, so the content and its outline have matching corners.
    val itemModifier = if (palette.showBorder) {
        Modifier
            .padding(horizontal = 12.dp, vertical = if (isExpanded) 2.dp else 4.dp)
            .clip(cardShape)
            .border(1.dp, MaterialTheme.colorScheme.outlineVariant, cardShape)
    } else {
        Modifier
    }

    // Wrapping the item in one lambda means both the plain branch and the swipe branch render the
    // same NoteListItem with the same arguments.
    val rowItem: @Composable () -> Unit = {
        NoteListItem(
            palette = palette,
            note = note,
            containerColor = containerColor,
            isSelected = isSelected,
            onLongClick = onNoteLongClick,
            onClick = onNoteClick,
            rowPaddingDp = rowPaddingDp,
            contentColor = contentColor,
            rowCornerDp = rowCornerDp,
            isSelectionMode = isSelectionMode,
            onNoteAction = onNoteAction,
            isPinned = isPinned,
            tagNames = tagNames,
            noteColor = noteColor,
            secondaryTextColor = secondaryTextColor,
            hasTag = hasTag,
            noteTitleMaxLines = expandedNoteTitleMaxLines,
            favoriteLabel = favoriteLabel,
            favoriteTint = favoriteTint
        )
    }
    // The plain Box uses the same test tag as the swipe branch, so a test can find the row whether
    // swiping is on or off.
    if (!swipeActionsEnabled || isSelectionMode) {
        Box(modifier = itemModifier.testTag("swipe-note-${note.title}")) { rowItem() }
        return
    }

    // rememberSwipeToDismissBoxState keeps the confirm lambda it first received, so reading
    // through this state makes each swipe call the latest onNoteAction after a recomposition.
    val currentOnNoteAction by rememberUpdatedState(onNoteAction)
    val swipeState = rememberSwipeToDismissBoxState(
        initialValue = SwipeToDismissBoxValue.Settled,
        confirmValueChange = { value ->
            when (value) {
                // Returning false rejects the move to the dismissed value, so the row springs back
                // once the note action has run.
                SwipeToDismissBoxValue.StartToEnd -> {
                    currentOnNoteAction()
                    false
                }
                // Returning false keeps the row in place here as well, so the row only disappears
                // if the caller removes it after onSwipeToDelete.
                SwipeToDismissBoxValue.EndToStart -> {
                    onSwipeToDelete()
                    false
                }
                // Settled must be accepted so the box can return to rest after a swipe is rejected
                // or cancelled.
                SwipeToDismissBoxValue.Settled -> true
            }
        }
    )

    SwipeToDismissBox(
        state = swipeState,
        backgroundContent = { NoteSwipeBackground(swipeState, note) },
        modifier = itemModifier.testTag("swipe-note-${note.title}"),
        content = { rowItem() }
    )
}
