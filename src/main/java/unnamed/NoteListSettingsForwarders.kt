@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "FunctionName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Audiotrack
import androidx.compose.material.icons.outlined.Bookmarks
import androidx.compose.material.icons.outlined.BugReport
import androidx.compose.material.icons.outlined.Palette
import androidx.compose.material.icons.outlined.ViewKanban
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import org.zalsarel.mobile.ApplicationComponent
import org.zalsarel.mobile.R

// Forwarders to the Compose library for the note list settings (org.zalsarel.mobile.NoteListSettingsContent,
// compiled form), under the names it calls; only the members called.

/** A settings capture read by the rows: the State the note list passes. */
typealias ObservableState = State<Any?>

object EmptyModifier {
    @JvmField val INSTANCE: Modifier = Modifier
}

object ComposerConstants {
    @JvmField val EMPTY: Any = Composer.Empty
}

object VerticalArrangements {
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
}

object HorizontalAlignments {
    @JvmField val start: Alignment.Horizontal = Alignment.Start
}

object ColumnLayouts {
    fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        ColumnMeasurePolicy(arrangement, alignment)
}

object ModifierMaterializer {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

internal object NodeSetters {
    @JvmField val nodeFactory = ComposeUiNode.Constructor
    @JvmField val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
    @JvmField val setLocals = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val setKeyHash = ComposeUiNode.SetCompositeKeyHash
    @JvmField val setModifier = ComposeUiNode.SetModifier
}

/** Modifier sizes; the last argument is the compiled default mask (a set bit: that size is not given). */
object SizeModifiers {
    fun heightIn(modifier: Modifier, min: Float, max: Float, default: Int): Modifier =
        modifier.heightIn(if (default and 1 != 0) Dp.Unspecified else min.dp, if (default and 2 != 0) Dp.Unspecified else max.dp)

    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** Modifier.size (the share dialog's row icon). */
    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}

object ComposeHelpers {
    /** The password field's show icon, built once (unnamed.PasswordFieldButtons). */
    @JvmField var visibility: ImageVector? = null

    private val scrollState: @Composable () -> ScrollState = { rememberScrollState() }

    fun rememberScrollState(composer: Composer): ScrollState = (scrollState as Function2<Composer, Int, ScrollState>)(composer, 0)

    /** verticalScroll(state) as the settings column passes it: (false, true) = not reversed, enabled. */
    fun verticalScroll(modifier: Modifier, state: ScrollState, reverseScrolling: Boolean, enabled: Boolean): Modifier =
        modifier.verticalScroll(state, enabled, reverseScrolling = reverseScrolling)

    /** Modifier.fillMaxSize (the image info's column, ComposeContent). */
    @JvmStatic fun fillMaxSize(modifier: Modifier): Modifier = modifier.fillMaxSize()

    /** Paddings default to 0, so the default mask needs no reading. */
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, default: Int): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    fun paddingSides(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    fun testTag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)

    fun diagnosticsIcon(): ImageVector = Icons.Outlined.BugReport

    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = StringResources.stringResource(id, composer)

    @JvmStatic
    fun mutableStateOf(value: Any?): MutableState<Any?> = androidx.compose.runtime.mutableStateOf(value)

    /** The string [id] in a replace group of [key] (the image shrink panel's result row); the last flag is unused. */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun groupedString(composer: Composer, key: Int, id: Int, same: Composer, flag: Boolean): String =
        org.zalsarel.mobile.groupedString(composer, key, id)
}

object DeckIcons {
    fun deckIcon(): ImageVector = Icons.Outlined.ViewKanban
}

object AudioIcons {
    fun audioIcon(): ImageVector = Icons.Outlined.Audiotrack
}

/** The bookmarks path field's slots: its label and (the slot it fills) its leading icon. */
object BookmarksFieldTexts {
    @JvmField val labelContent: @Composable () -> Unit = { Text(stringResource(R.string.bookmarks)) }
    @JvmField val hintContent: @Composable () -> Unit = { Icon(Icons.Outlined.Bookmarks, null) }
}

/**
 * outlinedTextField: material3 OutlinedTextField in its compiled argument order (20 of its 23 parameters:
 * value, onValueChange, modifier, enabled, textStyle, label, placeholder, leadingIcon, trailingIcon,
 * prefix, supportingText, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine,
 * maxLines, minLines, interactionSource, shape); the arguments the callers leave null or defaulted
 * keep the library defaults.
 */
object TextFields {
    private fun slot(value: Any?) = value as (@Composable () -> Unit)?

    private val field: @Composable (String, (String) -> Unit, Modifier, Any?, Any?, Any?, Boolean, Boolean) -> Unit =
        { value, onValueChange, modifier, label, placeholder, leading, isError, singleLine ->
            OutlinedTextField(
                value, onValueChange, modifier, label = slot(label), placeholder = slot(placeholder),
                leadingIcon = slot(leading), isError = isError, singleLine = singleLine,
            )
        }

    fun outlinedTextField(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier, enabled: Boolean, textStyle: Any?,
        label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, supportingText: Any?,
        isError: Boolean, visualTransformation: Any?, keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean,
        maxLines: Int, minLines: Int, interactionSource: Any?, shape: Any?, composer: Composer, changed: Int, changed1: Int,
        default: Int,
    ) = (field as ComposableLambda)(value, onValueChange, modifier, label, placeholder, leadingIcon, isError, singleLine, composer, 0)

    private val valueField: @Composable (androidx.compose.ui.text.input.TextFieldValue, (androidx.compose.ui.text.input.TextFieldValue) -> Unit, Modifier, androidx.compose.ui.text.TextStyle, Any?, Any?, Boolean, Boolean) -> Unit =
        { value, onValueChange, modifier, textStyle, label, supporting, isError, singleLine ->
            OutlinedTextField(
                value, onValueChange, modifier, textStyle = textStyle, label = slot(label), supportingText = slot(supporting),
                isError = isError, singleLine = singleLine,
            )
        }

    /** The same field over a TextFieldValue (the insert-date custom pattern): value, onValueChange, modifier, enabled, textStyle, label, supportingText, isError, ..., singleLine. */
    @JvmStatic
    fun outlinedTextField(
        value: androidx.compose.ui.text.input.TextFieldValue, onValueChange: (androidx.compose.ui.text.input.TextFieldValue) -> Unit,
        modifier: Modifier, enabled: Boolean, textStyle: androidx.compose.ui.text.TextStyle, label: Any?, supportingText: Any?,
        isError: Boolean, visualTransformation: Any?, keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int,
        minLines: Int, interactionSource: Any?, shape: Any?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = (valueField as ComposableLambda)(value, onValueChange, modifier, textStyle, label, supportingText, isError, singleLine, composer, 0)
}

/** The settings rows: section titles, switches and entries that open a dialog or run an action. */
object SettingsComponents {
    private val section: @Composable (String) -> Unit = { title ->
        Text(title, Modifier.padding(vertical = 8.dp), MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleSmall)
    }

    private val toggle: @Composable (String, Boolean, (Boolean) -> Unit, String, String?, ImageVector?) -> Unit =
        { title, checked, onChange, tag, description, icon ->
            Row(
                Modifier.fillMaxWidth().clickable { onChange(!checked) }.padding(vertical = 6.dp),
                Arrangement.spacedBy(12.dp), Alignment.CenterVertically,
            ) {
                if (icon != null) Icon(icon, null)
                Column(Modifier.weight(1f)) {
                    Text(title)
                    if (description != null) Text(description, style = MaterialTheme.typography.bodySmall)
                }
                Switch(checked, onChange, Modifier.testTag(tag))
            }
        }

    private val navItem: @Composable (ImageVector, String, () -> Unit, String) -> Unit = { icon, title, onClick, tag ->
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).testTag(tag).padding(vertical = 12.dp),
            Arrangement.spacedBy(12.dp), Alignment.CenterVertically,
        ) {
            Icon(icon, null)
            Text(title)
        }
    }

    internal fun <T> setNodeProperty(setter: ComposeUiNode.(T) -> Unit, composer: Composer, value: T) =
        Updater<ComposeUiNode>(composer).set(value, setter)

    fun appearanceIcon(): ImageVector = Icons.Outlined.Palette

    fun SettingsSection(title: String, modifier: Modifier?, composer: Composer, changed: Int) =
        (section as ComposableLambda)(title, composer, 0)

    fun SettingsToggle(
        title: String, checked: Boolean, onChange: (Boolean) -> Unit, tag: String, description: String?, icon: ImageVector?,
        composer: Composer, changed: Int, default: Int,
    ) = (toggle as ComposableLambda)(title, checked, onChange, tag, description, icon, composer, 0)

    fun SettingsNavItem(
        icon: ImageVector, title: String, onClick: () -> Unit, tag: String, flag: Boolean, extra: Any?,
        composer: Composer, changed: Int, default: Int,
    ) = (navItem as ComposableLambda)(icon, title, onClick, tag, composer, 0)
}

/** StateResetAction case 23 (moved out): closes the settings dialog ([first]) and opens the appearance dialog ([second]). */
class StatePairAction(private val first: State<Any?>, private val second: State<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (first as MutableState<Any?>).value = false
        (second as MutableState<Any?>).value = true
    }
}

/** 2: closes the settings dialog, drops the last diagnostics report and opens the diagnostics dialog. */
class StateTripleAction(
    private val settingsVisible: State<Any?>, private val report: State<Any?>, private val diagnosticsVisible: State<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (settingsVisible as MutableState<Any?>).value = false
        (report as MutableState<Any?>).value = null
        (diagnosticsVisible as MutableState<Any?>).value = true
    }
}

/** 2: forgets how Deck card links open (every account); 3: forgets how audio links open. */
class ViewModelAction(private val component: ApplicationComponent, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val preferences = component.preferenceStore.sharedPreferences
        val editor = preferences.edit()
        if (kind == 2) {
            preferences.all.keys.filter { it.startsWith("nextcloudDeckOpen.") }.forEach(editor::remove)
        } else {
            editor.remove("audioLinkOpening")
        }
        editor.apply()
    }
}
