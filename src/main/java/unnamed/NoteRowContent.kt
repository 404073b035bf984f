package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow

/**
 * The content of one note row (written from its caller NoteListItem, which lays it out in the row
 * with the content colour): title, folder, preview and tags, and the favorite star, which runs the
 * note action. Outside selection mode the content takes the click and the long press.
 */
class NoteRowContent(
    private val palette: AppPalette,
    private val onLongClick: () -> Unit,
    private val onClick: () -> Unit,
    private val cornerDp: Float,
    private val selectionMode: Boolean,
    private val note: NoteSummary,
    private val onNoteAction: () -> Unit,
    private val pinned: Boolean,
    private val tagNames: List<*>,
    private val noteColor: Int?,
    private val secondaryTextColor: Long,
    private val hasTag: Boolean,
    private val titleMaxLines: Int,
    private val favoriteLabel: String,
    private val favoriteTint: Long,
) : Function2<Composer, Int, Unit> {
    @OptIn(ExperimentalFoundationApi::class)
    private val content: @Composable () -> Unit = {
        val secondary = Color(secondaryTextColor.toULong())
        val click = if (selectionMode) Modifier else Modifier.combinedClickable(onClick = onClick, onLongClick = onLongClick)
        Row(Modifier.fillMaxWidth().then(click), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(note.title, style = MaterialTheme.typography.titleMedium, maxLines = titleMaxLines, overflow = TextOverflow.Ellipsis)
                if (palette.showCategory && note.category.isNotEmpty()) {
                    Text(note.category, style = MaterialTheme.typography.labelSmall, color = secondary)
                }
                if (palette.showPreview && note.excerpt.isNotEmpty()) {
                    Text(note.excerpt, style = MaterialTheme.typography.bodySmall, color = secondary, maxLines = 2, overflow = TextOverflow.Ellipsis)
                }
                if (hasTag) {
                    Text(tagNames.joinToString(), style = MaterialTheme.typography.labelSmall, color = secondary)
                }
            }
            IconButton(onClick = onNoteAction, modifier = Modifier.testTag("favorite-${note.title}")) {
                Icon(
                    if (note.favorite) Icons.Filled.Star else Icons.Outlined.StarOutline,
                    contentDescription = favoriteLabel,
                    tint = Color(favoriteTint.toULong()),
                )
            }
        }
    }

    /** The content runs whenever the row does: the caller's bits would mark the new content as unchanged and skip it. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as Function2<Composer, Int, Unit>)(composer, 0)
}
