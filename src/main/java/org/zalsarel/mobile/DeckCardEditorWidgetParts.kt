/*
 * Gives the Java widget code of the Deck card editor static access to Compose and material3 calls,
 * plus small function objects for button content and the due-date and due-time OK buttons. Colours
 * cross this boundary as packed Long values: packed() stores a Color's bits and color() restores
 * them, so DeckColors, button colours, borders and animated colours all share one encoding.
 * Composable calls are kept in private lambdas and invoked as plain functions with the caller's
 * Composer and a changed mask of 0. The two confirm classes turn the picker selection into epoch
 * seconds for onChange, then hide their picker by clearing the shown flag.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package org.zalsarel.mobile

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.DriveFileMove
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Replay
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime

// Pieces of the Deck card editor's widgets (DeckCardEditorWidgets.java) that Java cannot call in
// the library (mangled names, inline classes) or that no first-commit file holds, from their callers.

/** The theme colours the widgets read (packed Color values). */
class DeckColors(
    @JvmField val primary: Long, @JvmField val primaryContainer: Long, @JvmField val onPrimaryContainer: Long,
    @JvmField val surfaceContainer: Long, @JvmField val outline: Long, @JvmField val outlineVariant: Long,
    @JvmField val onSurface: Long, @JvmField val secondaryContainer: Long, @JvmField val onSecondaryContainer: Long,
    @JvmField val error: Long,
)

/**
 * Reinterprets the ULong colour bits as a Long, so color(x.packed()) gives back the same Color.
 */
private fun Color.packed(): Long = value.toLong()

private fun color(packed: Long) = Color(packed.toULong())

/**
 * Every public function is JvmStatic, so Java calls them as static methods of DeckWidgetParts.
 */
object DeckWidgetParts {
    /**
     * Reads the theme's scheme during composition and copies ten colours, so the result is a
     * snapshot that is rebuilt only when colors() is called again.
     */
    private val current: @Composable () -> DeckColors = {
        val c = MaterialTheme.colorScheme
        DeckColors(
            c.primary.packed(), c.primaryContainer.packed(), c.onPrimaryContainer.packed(), c.surfaceContainer.packed(),
            c.outline.packed(), c.outlineVariant.packed(), c.onSurface.packed(), c.secondaryContainer.packed(),
            c.onSecondaryContainer.packed(), c.error.packed(),
        )
    }

    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun colors(composer: Composer): DeckColors = (current as Function2<Composer, Int, DeckColors>)(composer, 0)

    @JvmStatic
    fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
        PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

    /**
     * The arguments follow the order of ButtonColors.copy (container, content, disabled container,
     * disabled content), so all four colours of base are replaced.
     */
    @JvmStatic
    fun copy(base: ButtonColors, container: Long, content: Long, disabledContainer: Long, disabledContent: Long): ButtonColors =
        base.copy(color(container), color(content), color(disabledContainer), color(disabledContent))

    @JvmStatic
    fun copyWithAlpha(alpha: Float, packed: Long): Long = unnamed.Color2.withAlpha(alpha, packed)

    /**
     * Width is in dp, so 1f gives a 1.dp stroke.
     */
    @JvmStatic
    fun borderStroke(width: Float, packed: Long): BorderStroke = BorderStroke(width.dp, color(packed))

    /** The done message is announced politely when it appears. */
    @JvmStatic
    fun politeLiveRegion(): (SemanticsPropertyReceiver) -> Unit = { it.liveRegion = LiveRegionMode.Polite }

    /**
     * animateColorAsState keeps its animation state at this call position, so each call site
     * animates toward its own target; the label names the animation for tooling.
     */
    private val animate: @Composable (Long, String) -> State<Color> = { target, label ->
        animateColorAsState(color(target), label = label)
    }

    /** animateColorAsState(target, label = label) (the spec and finished listener are the defaults). */
    @JvmStatic @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun animateColor(target: Long, spec: Any?, label: String, composer: Composer, changed: Int, default: Int): State<*> =
        (animate as Function4<Long, String, Composer, Int, State<Color>>)(target, label, composer, 0)

    /**
     * state must hold a Color, as animateColor returns, or the cast throws ClassCastException.
     * Reading value during composition also subscribes the caller to each animation frame.
     */
    @JvmStatic
    fun packed(state: State<*>): Long = (state.value as Color).packed()

    /**
     * The icon getters let Java reach the extension properties of Icons.
     */
    @JvmStatic
    fun calendarIcon(): ImageVector = Icons.Outlined.CalendarMonth

    @JvmStatic
    fun clockIcon(): ImageVector = Icons.Outlined.Schedule

    @JvmStatic
    fun movedIcon(): ImageVector = Icons.AutoMirrored.Filled.DriveFileMove

    @JvmStatic
    fun replayIcon(): ImageVector = Icons.Filled.Replay

    @JvmStatic
    fun doneIcon(): ImageVector = Icons.Filled.Done

    private val string: @Composable (Int) -> String = { stringResource(it) }

    /** stringResource(id) in a replace group with [key] (the two done texts of DeckDoneContent). */
    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun keyedString(composer: Composer, key: Int, id: Int): String {
        // The replace group keyed by key wraps the lookup, so switching between texts with
        // different keys replaces the group's slots instead of reusing them by position. Start and
        // end must stay paired around the read.
        composer.startReplaceGroup(key)
        val text = (string as Function3<Int, Composer, Int, String>)(id, composer, 0)
        composer.endReplaceGroup()
        return text
    }

    /**
     * The millis only seed the state on first composition; later values of selectedMillis leave
     * the remembered picker state unchanged.
     */
    private val datePickerState: @Composable (Long?) -> DatePickerState = { rememberDatePickerState(initialSelectedDateMillis = it) }

    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun rememberDatePickerState(selectedMillis: Long?, composer: Composer): DatePickerState =
        (datePickerState as Function3<Long?, Composer, Int, DatePickerState>)(selectedMillis, composer, 0)

    /**
     * As with the date state, hour, minute and is24Hour only set the initial state.
     */
    private val timePickerState: @Composable (Int, Int, Boolean) -> TimePickerState =
        { hour, minute, is24Hour -> rememberTimePickerState(hour, minute, is24Hour) }

    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun rememberTimePickerState(hour: Int, minute: Int, is24Hour: Boolean, composer: Composer): TimePickerState =
        (timePickerState as Function5<Int, Int, Boolean, Composer, Int, TimePickerState>)(hour, minute, is24Hour, composer, 0)

    /**
     * A null modifier becomes the empty Modifier, and null properties become a dialog not limited
     * to the platform default width. confirm and dismiss must be composable no-argument lambdas,
     * and content a ComposableLambda taking the dialog's ColumnScope.
     */
    @Suppress("UNCHECKED_CAST")
    private val dialog: @Composable (() -> Unit, Any, Modifier?, Any?, Shape?, Any?, DialogProperties?, Any) -> Unit =
        { onDismiss, confirm, modifier, dismiss, shape, colors, properties, content ->
            DatePickerDialog(
                onDismissRequest = onDismiss,
                confirmButton = confirm as @Composable () -> Unit,
                modifier = modifier ?: Modifier,
                dismissButton = dismiss as (@Composable () -> Unit)?,
                properties = properties ?: DialogProperties(usePlatformDefaultWidth = false),
                content = { (content as ComposableLambda)(this, currentComposer, 0) },
            )
        }

    /** DatePickerDialog (mangled): shape, colours and elevation are the library defaults. */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun datePickerDialog(
        onDismiss: Function0<Unit>, confirmButton: Any, modifier: Modifier?, dismissButton: Any?, shape: Shape?,
        colors: Any?, properties: DialogProperties?, content: Any, composer: Composer, changed: Int,
    ) = (dialog as ComposableLambda)(onDismiss, confirmButton, modifier, dismissButton, shape, colors, properties, content, composer, 0)
}

/** ButtonContentLambda(icon, label, 0/1): a button's icon and label. */
class DeckButtonContent(private val icon: ImageVector, private val label: String, private val kind: Byte) :
    Function3<RowScope, Composer, Int, Unit> {
    /**
     * The icon is 18dp with an 8dp gap before the label; its null content description leaves the
     * label as the button's accessible text.
     */
    private val content: @Composable RowScope.() -> Unit = {
        Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
        Text(label)
    }

    /**
     * Runs the content in the given RowScope with the caller's composer, and let {} turns the call
     * into Unit for Function3.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) =
        (content as ComposableLambda)(scope, composer, 0).let { }
}

/** The date picker's OK: the picked day at the shown time of day. */
class DueDateConfirmLambda(
    private val state: DatePickerState, private val onChange: (Long?) -> Unit, private val time: ZonedDateTime,
    private val shown: MutableState<Boolean>, private val kind: Byte,
) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        TextButton({
            // This is null when no day is picked, and the dialog then closes without calling
            // onChange.
            val selected = state.selectedDateMillis
            if (selected != null) {
                // The picker reports the day as UTC midnight, so converting at UTC yields the
                // picked calendar day, and with() swaps only the date, keeping the time of day and
                // zone of time. For example, selected 86,400,000 ms is one day after the epoch;
                // with time at 14:30 the result is that day at 14:30 in time's zone, passed on as
                // epoch seconds, not millis.
                onChange(time.with(Instant.ofEpochMilli(selected).atZone(ZoneOffset.UTC).toLocalDate()).toEpochSecond())
            }
            // This runs in both branches, so OK always hides the picker.
            shown.value = false
        }) { Text(stringResource(android.R.string.ok)) }
    }

    /**
     * Invokes the composable content with the caller's composer and changed mask 0.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as Function2<Composer, Int, Unit>)(composer, 0)
}

/** The time picker's OK: the shown day at the picked time. */
class DueTimeConfirmLambda(
    private val onChange: (Long?) -> Unit, private val time: ZonedDateTime, private val state: TimePickerState,
    private val shown: MutableState<Boolean>, private val kind: Byte,
) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        TextButton({
            // Keeps the day and zone of time, replaces hour and minute, and zeroes the seconds.
            // For example, time at 09:15:42 with 17:05 picked gives 17:05:00 that day, sent as
            // epoch seconds. A local time that falls in a zone gap is shifted by java.time's usual
            // rules.
            onChange(time.withHour(state.hour).withMinute(state.minute).withSecond(0).toEpochSecond())
            // The flag is cleared after onChange, so the picker closes once the new due time has
            // been handed over.
            shown.value = false
        }) { Text(stringResource(android.R.string.ok)) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as Function2<Composer, Int, Unit>)(composer, 0)
}
