package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Library calls of the note list row (NoteListItem, compiled-form Java) whose JVM names Java cannot call. */
object NoteRowKit {
    /** The row's click and long press (selection mode); the flags of the caller are the defaults' mask left over. */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Any?, onLongClick: () -> Unit, onClick: () -> Unit, default: Int): Modifier =
        modifier.combinedClickable(onLongClick = onLongClick, onClick = onClick)

    /** LocalContentColor provides the packed [color]. */
    @JvmStatic
    fun contentColor(color: Long): ProvidedValue<Color> = LocalContentColor provides Color(color.toULong())
}
