/*
 * A singleton holding composable button contents and icons as @JvmField lambdas, so Java callers
 * read them as static fields. It also has a helper that applies the selectable modifier. Labels
 * come from stringResource and are resolved at composition time, so they follow the current
 * locale.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.automirrored.filled.Redo
import androidx.compose.material.icons.automirrored.filled.Undo
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PhotoSizeSelectSmall
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.zalsarel.mobile.R

/** Button contents that the compiled-form code takes as singletons. */
object IconsSetB {
    // The annotation editor's slots.
    @JvmField val dialogTitle: @Composable () -> Unit = { androidx.compose.material3.Text(stringResource(R.string.image_annotation_save_title)) }
    /**
     * The auto-mirrored undo icon flips in right-to-left layouts.
     */
    @JvmField val undoIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.Undo, contentDescription = stringResource(R.string.editor_toolbar_undo)) }
    @JvmField val redoIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.Redo, contentDescription = stringResource(R.string.editor_toolbar_redo)) }
    /**
     * The RowScope receiver lets this be passed directly as a Button's content.
     */
    @JvmField val doneLabel: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { androidx.compose.material3.Text(stringResource(R.string.image_annotation_done)) }

    /**
     * Applies selectable with the RadioButton semantics role, so accessibility services announce a
     * radio option whose checked state is selected; onClick runs on tap.
     */
    @JvmStatic fun selectable(modifier: androidx.compose.ui.Modifier, selected: Boolean, enabled: Boolean, role: ClickRole, onClick: () -> Unit, default: Int) =
        with(modifier) { selectable(selected, role = androidx.compose.ui.semantics.Role.RadioButton, onClick = onClick) }
    /** The stop button's content: the stop icon. */
    @JvmField
    val stopContent: @Composable RowScope.() -> Unit = { Icon(Icons.Filled.Stop, contentDescription = stringResource(R.string.audio_stop)) }

    /** The image viewer's close, annotate, info and shrink buttons' contents. */
    @JvmField val closeIcon: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.image_viewer_close)) }
    /**
     * A null content description marks the icon as decorative, so any label must come from the
     * enclosing button.
     */
    @JvmField val annotateIcon: @Composable () -> Unit = { Icon(Icons.Filled.Edit, contentDescription = null) }
    /**
     * Unlike annotate and shrink, the info icon has its own spoken description.
     */
    @JvmField val infoIcon: @Composable () -> Unit = { Icon(Icons.Filled.Info, contentDescription = stringResource(R.string.image_info)) }
    /**
     * Decorative like the annotate icon, with no description of its own.
     */
    @JvmField val shrinkIcon: @Composable () -> Unit = { Icon(Icons.Filled.PhotoSizeSelectSmall, contentDescription = null) }
}
