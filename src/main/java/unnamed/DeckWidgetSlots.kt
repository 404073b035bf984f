/*
 * Supplies the function objects used by the Deck card editor's widgets: click adapters for the
 * done badge and the due-date switch, content for the date and time picker dialogs, the done
 * badge's content, and restart objects that call DeckCardEditorWidgets functions again. Content
 * classes run a stored composable lambda with changed flags 0. Restart classes pass their captured
 * arguments back with the low bit of the changed flags set, so Compose reruns the widget. State
 * values are read through State<*> and cast where they are used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zalsarel.mobile.DeckCardEditorWidgets
import org.zalsarel.mobile.DeckColors
import org.zalsarel.mobile.R

// Slots of the Deck card editor's widgets (DeckCardEditorWidgets.java) that no first-commit file
// holds, written from their callers under the names the callers use.

/** The done badge's toggle: any click toggles through onToggle. */
class ClickForwardLambda(private val onToggle: () -> Unit, private val kind: Byte) : (Boolean) -> Unit {
    /**
     * The checked value is ignored, and onToggle decides the new state.
     */
    override fun invoke(checked: Boolean) = onToggle()
}

/** Turns the due date on (at the card's date, else the default) or off. */
class DueToggleLambda(
    private val onChange: (Long?) -> Unit, private val epochSecs: Long?, private val defaultEpoch: State<*>,
    private val kind: Byte,
) : (Boolean) -> Unit {
    /**
     * Turning the switch on keeps the card's own time if it has one, else the default. For
     * example, epochSecs null with a default of 1700000000 gives 1700000000, and turning it off
     * passes null. defaultEpoch must hold a Number.
     */
    override fun invoke(checked: Boolean) = onChange(if (checked) epochSecs ?: (defaultEpoch.value as Number).toLong() else null)
}

/** The date picker dialog's content. */
class DatePickerContentLambda(private val state: DatePickerState, private val kind: Byte) :
    Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * The ColumnScope receiver the dialog provides is not passed on to the picker.
     */
    private val content: @Composable () -> Unit = { DatePicker(state) }

    /**
     * The content is invoked with changed flags 0, regardless of the flags passed in.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) =
        (content as Function2<Composer, Int, Unit>)(composer, 0)
}

/** The time picker dialog's content. */
class TimePickerContentLambda(private val state: TimePickerState, private val kind: Byte) : Function2<Composer, Int, Unit> {
    /**
     * The time picker slot runs its content without a scope receiver.
     */
    private val content: @Composable () -> Unit = { TimePicker(state) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as Function2<Composer, Int, Unit>)(composer, 0)
}

/** The done badge's content: the check indicator, "Done" and how long ago. */
class DoneBadgeContentLambda(
    private val done: Boolean, private val colors: DeckColors, private val indicator: State<*>,
    private val indicatorBorder: State<*>, private val toggling: Boolean, private val doneSince: String?,
) : Function2<Composer, Int, Unit> {
    /**
     * The badge's indicator and texts are laid out as a padded row with 12 dp gaps.
     */
    private val content: @Composable () -> Unit = {
        Row(
            Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A 24 dp circle, filled with the indicator color and ringed with a 2 dp border in
            // indicatorBorder. Both states must hold a Color.
            Box(
                Modifier.size(24.dp).background(indicator.value as Color, CircleShape)
                    .border(2.dp, indicatorBorder.value as Color, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                // While toggling, the spinner replaces the check. When neither toggling nor done,
                // the circle is left empty.
                if (toggling) {
                    CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
                } else if (done) {
                    // The Long in colors.onPrimaryContainer is taken as Color's packed value
                    // through toULong.
                    Icon(Icons.Filled.Check, null, Modifier.size(16.dp), tint = Color(colors.onPrimaryContainer.toULong()))
                }
            }
            Column {
                Text(stringResource(R.string.deck_done), style = MaterialTheme.typography.titleSmall)
                // The how-long-ago line appears only when doneSince is given.
                if (doneSince != null) Text(doneSince, style = MaterialTheme.typography.bodySmall)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as Function2<Composer, Int, Unit>)(composer, 0)
}

/**
 * Calls DeckActionButton again with the same arguments and the low bit of the changed flags set.
 */
class DeckActionButtonRestart(
    private val icon: ImageVector, private val label: String, private val color: Long, private val enabled: Boolean,
    private val onClick: () -> Unit, private val modifier: Modifier, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = DeckCardEditorWidgets.DeckActionButton(
        icon, label, color, enabled, onClick, modifier, composer, updateChangedFlags(changed or 1),
    )
}

/**
 * Calls DeckDoneBadge again with the same arguments and the low bit of the changed flags set.
 */
class DeckDoneBadgeRestart(
    private val done: Boolean, private val doneAt: String?, private val menuOpen: Boolean,
    private val memberCanEdit: Boolean, private val onToggle: () -> Unit, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = DeckCardEditorWidgets.DeckDoneBadge(
        done, doneAt, menuOpen, memberCanEdit, onToggle, composer, updateChangedFlags(changed or 1),
    )
}

/**
 * Calls DeckDueDateButton again with the same arguments and the low bit of the changed flags set.
 */
class DeckDueDateButtonRestart(
    private val icon: ImageVector, private val label: String, private val enabled: Boolean,
    private val onClick: () -> Unit, private val modifier: Modifier, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = DeckCardEditorWidgets.DeckDueDateButton(
        icon, label, enabled, onClick, modifier, composer, updateChangedFlags(changed or 1),
    )
}

/**
 * Calls DeckDueDate again with the same arguments and the low bit of the changed flags set.
 */
class DeckDueDateRestart(
    private val epochSecs: Long?, private val enabled: Boolean, private val tagPrefix: String,
    private val onChange: (Long?) -> Unit, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = DeckCardEditorWidgets.DeckDueDate(
        epochSecs, enabled, tagPrefix, onChange, composer, updateChangedFlags(changed or 1),
    )
}
