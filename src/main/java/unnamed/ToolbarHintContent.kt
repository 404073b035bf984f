@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalShapes
import androidx.compose.material3.Shapes
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.zalsarel.mobile.R

// The editor toolbar hint's pieces that no file holds (EditorToolbarKt.ToolbarHint calls them), written from that caller.

/**
 * Made with two callbacks, the hint's body: show the toolbar labels ([onOpenTextCursorBar]) or open the editor
 * settings ([onEnableToolbar]; the names are the caller's). Made with the caller's changed value too, its restart block.
 */
class ToolbarHintContent private constructor(
    private val onEnableToolbar: () -> Unit, private val onOpenTextCursorBar: () -> Unit, private val changed: Int, private val restart: Boolean,
) : (Composer, Int) -> Unit {
    constructor(onEnableToolbar: () -> Unit, onOpenTextCursorBar: () -> Unit) : this(onEnableToolbar, onOpenTextCursorBar, 0, false)
    constructor(onEnableToolbar: () -> Unit, onOpenTextCursorBar: () -> Unit, changed: Int) : this(onEnableToolbar, onOpenTextCursorBar, changed, true)

    private val content: @Composable () -> Unit = {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onOpenTextCursorBar) { Text(stringResource(R.string.settings_show_toolbar_labels)) }
            TextButton(onClick = onEnableToolbar) { Text(stringResource(R.string.note_menu_editor_settings)) }
        }
    }

    override fun invoke(composer: Composer, force: Int) {
        if (restart) EditorToolbarKt.ToolbarHint(onEnableToolbar, onOpenTextCursorBar, composer, updateChangedFlags(changed or 1))
        else (content as ComposableLambda)(composer, 0)
    }
}

/** The theme values the hint reads through composer.consume: material3's secondary container colours and its shapes. */
object ToolbarHintTheme {
    class Colors(@JvmField val containerColor: Long, @JvmField val contentColor: Long)

    @JvmField
    val colors: CompositionLocal<Colors> = compositionLocalWithComputedDefaultOf {
        val scheme = LocalColorScheme.currentValue
        Colors(scheme.secondaryContainer.value.toLong(), scheme.onSecondaryContainer.value.toLong())
    }

    @JvmField
    val shapes: CompositionLocal<Shapes> = LocalShapes
}
