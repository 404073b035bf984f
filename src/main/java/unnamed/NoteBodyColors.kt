package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The theme colours the note body (NoteEditorContent, compiled-form Java) reads, as packed Color values (Java cannot call ColorScheme's mangled getters). */
object NoteBodyColors {
    private val scheme: @Composable () -> ColorScheme = { MaterialTheme.colorScheme }

    @Suppress("UNCHECKED_CAST")
    private fun current(composer: Composer): ColorScheme = (scheme as Function2<Composer, Int, ColorScheme>)(composer, 0)

    /** The accent (material3 primary). */
    @JvmStatic
    fun accentColor(composer: Composer): Long = current(composer).primary.value.toLong()

    /** The divider colour (material3 outlineVariant, as DividerDefaults). */
    @JvmStatic
    fun dividerColor(composer: Composer): Long = current(composer).outlineVariant.value.toLong()

    /** The editor toolbar's container colour (material3 surfaceContainer, as BottomAppBarDefaults). */
    @JvmStatic
    fun toolbarColor(composer: Composer): Long = current(composer).surfaceContainer.value.toLong()

    /** The text colour (material3 onSurface; H4: the note settings form's account name). */
    @JvmStatic
    fun textColor(composer: Composer): Long = current(composer).onSurface.value.toLong()
}
