package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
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
    /** The stop button's content: the stop icon. */
    @JvmField
    val stopContent: @Composable RowScope.() -> Unit = { Icon(Icons.Filled.Stop, contentDescription = stringResource(R.string.audio_stop)) }

    /** The image viewer's close, annotate, info and shrink buttons' contents. */
    @JvmField val closeIcon: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.image_viewer_close)) }
    @JvmField val annotateIcon: @Composable () -> Unit = { Icon(Icons.Filled.Edit, contentDescription = null) }
    @JvmField val infoIcon: @Composable () -> Unit = { Icon(Icons.Filled.Info, contentDescription = stringResource(R.string.image_info)) }
    @JvmField val shrinkIcon: @Composable () -> Unit = { Icon(Icons.Filled.PhotoSizeSelectSmall, contentDescription = null) }
}
