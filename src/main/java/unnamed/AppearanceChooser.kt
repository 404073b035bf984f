/*
 * Renders a scrolling column with one radio row for each entry of accents, in list order. A row
 * counts as selected when the current colour's argb equals the entry's value, and a null matches
 * the theme-default entry. Clicking anywhere on a row passes a new AccentColor with that entry's
 * value to onChange. The public function runs the stored composable by casting it to
 * ComposableLambda and handing it the caller's composer and change flags.
 */
@file:JvmName("AppearanceChooserKt")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zalsarel.mobile.R

/** The accent colours offered, each with its label; null is the theme's own colours (the widget's colour rows offer them too). */
internal val accents: List<Pair<Int?, Int>> = listOf(
    null to R.string.appearance_accent_default,
    0xFF1E88E5.toInt() to R.string.image_annotation_color_blue,
    0xFF43A047.toInt() to R.string.image_annotation_color_green,
    0xFFE53935.toInt() to R.string.image_annotation_color_red,
    0xFF8E24AA.toInt() to R.string.image_annotation_color_purple,
    0xFFFB8C00.toInt() to R.string.image_annotation_color_orange,
    0xFFFDD835.toInt() to R.string.image_annotation_color_yellow,
)

/**
 * The composable is stored as a lambda value so that AppearanceChooser can invoke it with an
 * explicit composer.
 */
private val chooser: @Composable (AccentColor, (AccentColor) -> Unit, Modifier) -> Unit = { current, onChange, modifier ->
    Column(modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        for ((argb, label) in accents) {
            // When current.argb is null, null == null makes the default row the selected one.
            val selected = current.argb == argb
            // As an example of the test tag, 0xFF1E88E5.toInt() gives Integer.toHexString
            // "ff1e88e5", so the tag is "appearance-accent-ff1e88e5". A null value gives
            // "appearance-accent-default".
            Row(
                Modifier.fillMaxWidth()
                    .selectable(selected = selected, onClick = { onChange(AccentColor(argb)) })
                    .testTag("appearance-accent-" + (argb?.let { Integer.toHexString(it) } ?: "default")),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The null onClick leaves click handling to the row's selectable, so a tap on the
                // radio button and a tap on the label act the same.
                RadioButton(selected = selected, onClick = null)
                // The swatch is transparent for the default entry, since that entry has no colour
                // of its own.
                Box(Modifier.size(20.dp).background(argb?.let { Color(it) } ?: Color.Transparent, CircleShape))
                Text(stringResource(label))
            }
        }
    }
}

/**
 * The appearance chooser (the note list's accent colour) for compiled-form callers: shows
 * [appearance] and hands a chosen colour to [onChange]; [modifier] sizes it (it scrolls itself).
 */
@Suppress("UNCHECKED_CAST")
fun AppearanceChooser(
    appearance: AccentColor,
    onChange: (AccentColor) -> Unit,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    (chooser as ComposableLambda)(
        appearance, onChange, modifier, composer, changed,
    )
}
