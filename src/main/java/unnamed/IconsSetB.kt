package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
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
}
