@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "ClassName")

package org.zalsarel.mobile

import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.zalsarel.mobile.core.InsertDateKind

// Pieces of the insert-date formats sheet (InsertDateUi, InsertDateComposable) that no file holds, written from
// their callers: the kind selector, the custom field's focus effect and the ticking clock.

/** Kind 3: one segment per insert-date kind; the selected one is [selectedKind]'s value. */
class InsertDateKindSelector(private val selectedKind: MutableState<Any?>, private val kind: Byte) :
    (SingleChoiceSegmentedButtonRowScope, Composer, Int) -> Unit {
    private val content: @Composable SingleChoiceSegmentedButtonRowScope.() -> Unit = {
        val entries = InsertDateKind.entries
        entries.forEachIndexed { index, insertDateKind ->
            val tag = if (insertDateKind == InsertDateKind.DATE) "date" else "datetime"
            SegmentedButton(
                insertDateKind == selectedKind.value, { selectedKind.value = insertDateKind },
                SegmentedButtonDefaults.itemShape(index, entries.size), Modifier.testTag("insert-date-kind-$tag"),
            ) {
                Text(stringResource(if (insertDateKind == InsertDateKind.DATE) R.string.editor_toolbar_insert_date else R.string.editor_toolbar_insert_date_time))
            }
        }
    }

    override fun invoke(scope: SingleChoiceSegmentedButtonRowScope, composer: Composer, changed: Int) {
        (content as ComposableLambda)(scope, composer, changed)
    }
}

/** When the custom row was chosen ([focusWanted]) and the custom field shows ([enabled]), the field takes the focus. */
class InsertDateFormatsEffect(
    private val enabled: Boolean, private val focusWanted: MutableState<Any?>, private val focusRequester: FocusRequester, unused: Any?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    fun run() {
        if (enabled && focusWanted.value == true) {
            runCatching { focusRequester.requestFocus() }
            focusWanted.value = false
        }
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? = run()
}

/** The sheet's clock: now, again every second while the sheet shows. */
class `InsertDateFormatsUiKt$rememberTickingNow$now$2$1`(arity: Int, continuation: Any?) {
    suspend fun produce(scope: ProduceStateScope<Any?>) {
        while (true) {
            delay(1000)
            scope.value = ZonedDateTime.now()
        }
    }
}

/**
 * The custom row's section (the AnimatedVisibility content of InsertDateComposable): the pattern editor over the
 * selected kind's field; an edit that formats is chosen at once (EditCustomCallback).
 */
class CustomPatternSection(
    private val value: androidx.compose.ui.text.input.TextFieldValue, private val now: ZonedDateTime, private val locale: java.util.Locale,
    private val selectedKind: MutableState<Any?>, private val onSelect: (unnamed.InsertDateFormats) -> Unit,
    private val formats: unnamed.InsertDateFormats, private val focusRequester: FocusRequester,
    private val formatsByKind: androidx.compose.runtime.snapshots.SnapshotStateMap<Any?, Any?>,
) : (androidx.compose.animation.AnimatedVisibilityScope, Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        val onChange = androidx.compose.runtime.remember(selectedKind, now, locale, onSelect, formats) {
            EditCustomCallback(formatsByKind, now, locale, onSelect, formats, selectedKind)
        }
        InsertDateUi.tokenContent(value, unnamed.UiHelpers.formatSample(value.text, now, locale), onChange, focusRequester, androidx.compose.runtime.currentComposer, 0)
    }

    override fun invoke(scope: androidx.compose.animation.AnimatedVisibilityScope, composer: Composer, changed: Int) {
        (content as ComposableLambda)(composer, changed)
    }
}

/** The settings dialog's date-formats row (NoteListSettingsContent): InsertDateUi.topBarAction. */
object DateFormatsUi {
    @JvmStatic fun InsertDateFormatsSetting(formats: unnamed.InsertDateFormats, onOpen: () -> Unit, composer: Composer, changed: Int) =
        InsertDateUi.topBarAction(formats, onOpen, composer, changed)
}

/**
 * The note list's date-formats dialog: [visible] is the state the settings row's opener sets (StatePairAction 22);
 * a choice is stored by InsertDateFormatsCallback.
 */
object InsertDateFormatsHost {
    private val visibleState: @Composable () -> MutableState<Any?> =
        { androidx.compose.runtime.saveable.rememberSaveable { androidx.compose.runtime.mutableStateOf<Any?>(false) } }

    @JvmStatic fun rememberVisible(composer: Composer): MutableState<Any?> =
        (visibleState as Function2<Composer, Int, MutableState<Any?>>)(composer, 0)

    private val dialog: @Composable (ApplicationComponent, MutableState<Any?>, androidx.compose.runtime.State<Any?>) -> Unit =
        { component, visible, formats ->
            if (visible.value == true) {
                val store = component.preferenceStore
                val onSelect = androidx.compose.runtime.remember(store) { InsertDateFormatsCallback(store) }
                InsertDateUi.formatsSheet(
                    formats.value as unnamed.InsertDateFormats, onSelect, { visible.value = false }, androidx.compose.runtime.currentComposer, 0,
                )
            }
        }

    @JvmStatic fun dialog(component: ApplicationComponent, visible: MutableState<Any?>, formats: androidx.compose.runtime.State<Any?>, composer: Composer) =
        (dialog as ComposableLambda)(component, visible, formats, composer, 0)
}
