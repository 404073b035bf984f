package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.zalsarel.mobile.R

/** Pieces of the audio link chooser (AudioOpeningOptions) that no first-commit class holds, written from their callers. */
object AudioOpeningParts {
    /** PaddingUtils.DEFAULT: the full-width base of the chooser's rows and buttons. */
    @JvmField
    val FILL_WIDTH: Modifier = Modifier.fillMaxWidth()

    /** StateToggle(state, 1): the remember-choice row's change. */
    @JvmStatic
    fun toggle(state: MutableState<Boolean>): (Boolean) -> Unit = { state.value = it }

    /** SizeUtils.defaultModifier: the "play here" button's text. */
    @JvmField
    val internalLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.audio_play)) }

    /** SizeUtils.contentModifier: the "open with another app" button's text. */
    @JvmField
    val externalLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.open_attachment)) }
}
