package org.zalsarel.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.focus.FocusRequester
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope

// The pieces the note body's find bar and fast-scroll strip (NoteBodyControls.kt) hand to the
// library, written from their calls (the first commit's lambda classes for them are missing).

/** The fast-scroll strip's thumb: shows [value] of [maxValue] and reports drags as new values. */
fun FastScrollContent(maxValue: Int, value: Int, onValueChange: (Int) -> Unit): @Composable BoxWithConstraintsScope.() -> Unit = {
    val thumb = 48.dp
    val track = (maxHeight - thumb).coerceAtLeast(0.dp)
    val trackPx = with(LocalDensity.current) { track.toPx() }
    var dragY by remember { mutableFloatStateOf(0f) }
    Box(
        Modifier
            .offset(y = track * (value.toFloat() / maxValue).coerceIn(0f, 1f))
            .size(24.dp, thumb)
            .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.6f), RoundedCornerShape(12.dp))
            .draggable(
                rememberDraggableState { delta ->
                    if (trackPx > 0f) {
                        dragY = (dragY + delta).coerceIn(0f, trackPx)
                        onValueChange((dragY / trackPx * maxValue).roundToInt())
                    }
                },
                Orientation.Vertical,
                onDragStarted = { dragY = value.toFloat() / maxValue * trackPx },
            )
    )
}

/**
 * The find field's decoration, as the block rememberComposableLambda wraps: a plain 3-arity function (a composable
 * lambda's own arity reads 2, so the wrapper's cast to a 3-arity function would fail on it).
 */
fun FindFieldLabel(query: String, matchCount: Int, status: String, label: String): (Any?, Composer, Int) -> Unit {
    val decoration = findFieldDecoration(query, matchCount, status, label)
    return { inner, composer, _ -> (decoration as ComposableLambda)(inner, composer, 0) }
}

/** The find field's decoration: the label while the query is empty, and the match status at the end. */
private fun findFieldDecoration(query: String, matchCount: Int, status: String, label: String): @Composable (@Composable () -> Unit) -> Unit =
    { inner ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                if (query.isEmpty()) Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant)
                inner()
            }
            if (status.isNotEmpty()) {
                Text(
                    status, Modifier.padding(start = 8.dp).testTag("note-find-status"),
                    color = if (matchCount == 0) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }

/** The find bar's focus effect (the first commit's MainActivityKt$FindInNoteBar$1$1): focusSearchFieldOnOpen. */
fun findBarFocusEffect(enabled: Boolean, focus: FocusRequester): suspend CoroutineScope.() -> Unit =
    { focusSearchFieldOnOpen(enabled, focus) }

/** Compiled-form forwarders of NoteBodyControls.kt to library composables. */
object NoteBodyControlsParts {
    private val box: @Composable (Modifier, Alignment?, Any) -> Unit = { modifier, alignment, content ->
        BoxWithConstraints(modifier, alignment ?: Alignment.TopStart) { (content as ComposableLambda)(this, currentComposer, 0) }
    }

    /** BoxWithConstraints(modifier, alignment) { content } (content: a BoxWithConstraintsScope composable lambda). */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun container(modifier: Modifier, alignment: Alignment?, content: Any, composer: Composer, changed: Int) =
        (box as ComposableLambda)(modifier, alignment, content, composer, 0)

    private val field: @Composable (String, (String) -> Unit, Modifier, Boolean, TextStyle, Boolean, Brush, Any) -> Unit =
        { value, onValueChange, modifier, readOnly, style, singleLine, cursorBrush, decoration ->
            BasicTextField(
                value, onValueChange, modifier, readOnly = readOnly, textStyle = style, singleLine = singleLine,
                cursorBrush = cursorBrush, decorationBox = { inner -> (decoration as ComposableLambda)(inner, currentComposer, 0) },
            )
        }

    /** foundation BasicTextField; the null/0 slots of the caller are the library defaults. */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun findField(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier, readOnly: Boolean, textStyle: TextStyle,
        keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
        visualTransformation: Any?, onTextLayout: Any?, interactionSource: Any?, cursorBrush: Brush, decorationBox: Any,
        composer: Composer, changed: Int, default: Int,
    ) = (field as ComposableLambda)(value, onValueChange, modifier, readOnly, textStyle, singleLine, cursorBrush, decorationBox, composer, 0)

    private val button: @Composable (ImageVector, String, String, Boolean, () -> Unit) -> Unit = { icon, label, tag, enabled, onClick ->
        IconButton(onClick, Modifier.testTag(tag), enabled) { Icon(icon, contentDescription = label) }
    }

    /** An icon button with [label] as its description and test tag [tag]. */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun iconButton(icon: ImageVector, label: String, tag: String, enabled: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
        (button as ComposableLambda)(icon, label, tag, enabled, onClick, composer, 0)
}
