/*
 * Supplies the sheet's restart blocks, slot contents and click callbacks as small function classes
 * that capture what they need when they are created. A restart class calls the matching
 * InsertDateUi composable again with its captured arguments and the captured changed mask with bit
 * 0 set. The callbacks share two snapshot maps keyed by InsertDateKind: one says whether a kind
 * uses its custom pattern, the other holds the custom field's TextFieldValue. The selected kind
 * lives in a MutableState, and changes to the chosen patterns leave through onSelect as a new
 * InsertDateFormats.
 */
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AssistChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import java.time.ZonedDateTime
import java.util.Locale
import org.zalsarel.mobile.InsertDateUi
import org.zalsarel.mobile.R
import org.zalsarel.mobile.core.InsertDateKind

// Pieces of the insert-date formats sheet (org.zalsarel.mobile.InsertDateUi) that no file holds, written from
// their callers there: the restart blocks of its composables, its slot contents and callbacks.

private fun flags(changed: Int) = changed or 1

/** Restart of InsertDateUi.topBarAction (kind 20). */
class ActionRestart(private val kind: Byte, private val changed: Int, private val formats: InsertDateFormats, private val onOpen: () -> Unit) :
    (Composer, Int) -> Unit {
    /**
     * flags(changed) ORs bit 0 into the captured mask, so 6 becomes 7 and 7 stays 7, before the
     * top bar action runs again with the captured formats and opener.
     */
    override fun invoke(composer: Composer, ignored: Int) = InsertDateUi.topBarAction(formats, onOpen, composer, flags(changed))
}

/**
 * The restart of InsertDateUi.FormatRow: one row with its selection state, title, optional
 * example, optional check mark, click and test tag.
 */
class FormatRowRestart(
    private val selected: Boolean, private val title: String, private val example: String?, private val showCheck: Boolean,
    private val onClick: () -> Unit, private val tag: String, private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        InsertDateUi.FormatRow(selected, title, example, showCheck, onClick, tag, composer, flags(changed))
}

/** Restart of InsertDateUi.tokenContent (kind 13). */
class PatternEditorRestart(
    private val kind: Byte, private val changed: Int, private val pattern: TextFieldValue, private val sample: String?,
    private val onPatternChange: (TextFieldValue) -> Unit, private val focusRequester: androidx.compose.ui.focus.FocusRequester,
) : (Composer, Int) -> Unit {
    /**
     * Reruns the pattern editor with the field value, its sample (null when the pattern gives
     * none) and the focus requester captured at the earlier run.
     */
    override fun invoke(composer: Composer, ignored: Int) =
        InsertDateUi.tokenContent(pattern, sample, onPatternChange, focusRequester, composer, flags(changed))
}

/**
 * Kind 12: the sheet's reset button, which sets every kind back to its default format (not custom); kind 13: the
 * restart of InsertDateUi.formatsSheet.
 */
class SheetLambda private constructor(
    private val kind: Byte, private val onSelect: (InsertDateFormats) -> Unit, private val enabledByKind: SnapshotStateMap<Any?, Any?>?,
    private val formatsByKind: SnapshotStateMap<Any?, Any?>?, private val formats: InsertDateFormats?, private val onDismiss: (() -> Unit)?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The reset form: both maps must be given, since the reset click writes to them through !!.
     */
    constructor(onSelect: (InsertDateFormats) -> Unit, enabledByKind: SnapshotStateMap<Any?, Any?>, formatsByKind: SnapshotStateMap<Any?, Any?>, kind: Byte) :
        this(kind, onSelect, enabledByKind, formatsByKind, null, null, 0)

    /**
     * The restart form: it keeps formats and onDismiss, and the maps stay null.
     */
    constructor(formats: InsertDateFormats, onSelect: (InsertDateFormats) -> Unit, onDismiss: () -> Unit, changed: Int, kind: Byte) :
        this(kind, onSelect, null, null, formats, onDismiss, changed)

    /**
     * The maps are cleared before onSelect reports the defaults, so both steps land in one click.
     */
    private val reset: @Composable () -> Unit = {
        TextButton({
            // Every entry of InsertDateKind is reset: custom switched off and the field text set
            // back to that kind's default pattern.
            for (kind in InsertDateKind.entries) {
                enabledByKind!![kind] = false
                formatsByKind!![kind] = TextFieldValue(kind.defaultFormat())
            }
            // The reported formats are built from the defaults directly rather than from the maps,
            // so the result does not depend on what the fields held before.
            onSelect(InsertDateFormats(InsertDateKind.DATE.defaultFormat(), InsertDateKind.DATE_TIME.defaultFormat()))
        }, Modifier.testTag("reset-insert-date-formats")) { Text(stringResource(R.string.action_reset)) }
    }

    override fun invoke(composer: Composer, ignored: Int) {
        // The kind is compared as a number: 12 shows the reset button and any other value reruns
        // formatsSheet with the captured arguments.
        if (kind.toInt() == 12) (reset as ComposableLambda)(composer, 0)
        else InsertDateUi.formatsSheet(formats, onSelect, onDismiss, composer, flags(changed))
    }
}

/** InsertDateUi.InsertDateKindLabel's pill content (the kind, its current example and the hint), and its restart. */
class KindLabelLambda(private val kind: InsertDateKind, private val label: String, private val hint: String, private val changed: Int) :
    (Composer, Int) -> Unit {
    /**
     * This constructor stores -1 as the mask, which makes invoke show the content; the primary one
     * gives a restart of InsertDateKindLabel.
     */
    constructor(kind: InsertDateKind, label: String, hint: String) : this(kind, label, hint, -1)

    /**
     * Shows the label over the hint with 16 dp horizontal and 10 dp vertical padding; kind is used
     * only on the restart path.
     */
    private val content: @Composable () -> Unit = {
        Column(Modifier.padding(horizontal = 16.dp, vertical = 10.dp).testTag("insert-date-kind-label")) {
            Text(label, style = MaterialTheme.typography.titleMedium)
            Text(hint, style = MaterialTheme.typography.bodySmall)
        }
    }

    override fun invoke(composer: Composer, ignored: Int) {
        // -1 is the only value that selects the content, which gets the caller's mask unchanged;
        // any real mask, 0 included, reruns InsertDateKindLabel with bit 0 set.
        if (changed == -1) (content as ComposableLambda)(composer, ignored)
        else InsertDateUi.InsertDateKindLabel(kind, label, hint, composer, flags(changed))
    }
}

/** Kind 16: one kind's example for the settings row's summary. */
class FormatSummaryLambda(private val formatter: InsertDateFormats, private val time: ZonedDateTime, private val locale: Locale, private val kind: Byte) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // The argument must be an InsertDateKind or the cast throws ClassCastException; the
        // captured time and locale are the same for every kind.
        val insertDateKind = p1 as InsertDateKind
        return formatter.format(insertDateKind, time, locale)
    }
}

/** Kind 25: the sheet's first selected kind. */
class InitialValues(private val kind: Byte) : () -> Any {
    /**
     * Each call creates a new MutableState that starts at DATE; the caller decides how long it is
     * kept.
     */
    override fun invoke(): Any = androidx.compose.runtime.mutableStateOf(InsertDateKind.DATE)
}

/** Kind 14: the custom pattern's supporting text: its preview, or that it does not format. */
class SupportingTextLambda(private val label: String?, private val kind: Byte) : (Composer, Int) -> Unit {
    /**
     * A null label means the pattern gave no sample, so the invalid-pattern message shows;
     * otherwise the preview string gets the sample as its format argument.
     */
    private val content: @Composable () -> Unit = {
        val text = if (label == null) stringResource(R.string.insert_date_custom_invalid) else stringResource(R.string.insert_date_custom_preview, label)
        Text(text, Modifier.testTag("insert-date-custom-supporting"))
    }

    override fun invoke(composer: Composer, changed: Int) {
        (content as ComposableLambda)(composer, changed)
    }
}

/** Kind 7: one chip per pattern token; a chip puts its token in place of the pattern's selection. */
class TokenChipsLambda(private val onPatternChange: (TextFieldValue) -> Unit, private val value: TextFieldValue, private val kind: Byte) :
    (FlowRowScope, Composer, Int) -> Unit {
    /**
     * Chips follow the order of InsertDateUi.tokenLabels; each shows its pair's label resource and
     * tags itself with its token.
     */
    private val content: @Composable () -> Unit = {
        for (pair in InsertDateUi.tokenLabels) {
            val token = pair.first
            AssistChip({
                val text = value.text
                // Both selection ends are taken as min and max and clamped to the text, so a
                // reversed selection or one past the end still gives a valid range.
                val start = value.selection.min.coerceIn(0, text.length)
                // With text "yyyy-MM", selection 5 to 7 and token "dd", start is 5, the range 5 to
                // 7 is replaced, and the result is "yyyy-dd".
                val replaced = text.replaceRange(start, value.selection.max.coerceIn(0, text.length), token)
                // The cursor lands right after the token, at 5 + 2 = 7 in that example, with an
                // empty selection.
                onPatternChange(TextFieldValue(replaced, TextRange(start + token.length)))
            }, { Text(stringResource(pair.second)) }, Modifier.testTag("insert-date-token-$token"))
        }
    }

    /**
     * The FlowRowScope is not passed into the content; the chips are emitted straight into the
     * flow row.
     */
    override fun invoke(scope: FlowRowScope, composer: Composer, changed: Int) {
        (content as ComposableLambda)(composer, changed)
    }
}

/** Kind 2: a preset row's click: the kind leaves its custom pattern and takes [pattern]. */
class PresetClickCallback(
    private val pattern: String, private val enabledByKind: SnapshotStateMap<Any?, Any?>, private val onSelect: (InsertDateFormats) -> Unit,
    private val formats: InsertDateFormats, private val selectedKind: androidx.compose.runtime.MutableState<Any?>, private val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        // The kind is read from the selected-kind state at click time, so the callback applies to
        // whichever kind is shown when the row is tapped.
        val insertDateKind = selectedKind.value as InsertDateKind
        // Custom is switched off before onSelect, so the kind reads as a preset once the new
        // formats arrive.
        enabledByKind[insertDateKind] = false
        onSelect(formats.withFormat(insertDateKind, pattern))
    }
}

/** The custom row's click: the kind takes its custom pattern (when it formats) and the field asks for focus. */
class CustomDialogCallback(
    private val enabledByKind: SnapshotStateMap<Any?, Any?>, private val value: TextFieldValue,
    private val selectedKind: androidx.compose.runtime.MutableState<Any?>, private val focusWanted: androidx.compose.runtime.MutableState<Any?>,
    private val formatsByKind: SnapshotStateMap<Any?, Any?>, private val now: ZonedDateTime, private val locale: Locale,
    private val onSelect: (InsertDateFormats) -> Unit, private val formats: InsertDateFormats,
) : () -> Unit {
    override fun invoke() {
        val insertDateKind = selectedKind.value as InsertDateKind
        // Custom is switched on and focus is asked for even when the text does not format, so an
        // invalid pattern stays open for editing.
        enabledByKind[insertDateKind] = true
        focusWanted.value = true
        // Only a pattern that formats is reported: blank text gives null from formatSample and
        // leaves the kind's current format as it was, while a parsable pattern such as "yyyy"
        // replaces it for the selected kind.
        if (UiHelpers.formatSample(value.text, now, locale) != null) onSelect(formats.withFormat(insertDateKind, value.text))
    }
}
