package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The share-size estimate's content (ContentLambda with these captures; missing, written from its caller
 * ImageShrinkSettingsKt.ShareSizeEstimate): the estimated and the original size, the saved-percent badge
 * when an origin shrinks, and the bar at [indicator]'s fraction.
 */
class ShareSizeContent(
    val anyShrunk: Boolean, val ratio: Int, val estimatedStr: String, val originalStr: String, val indicator: State<Float>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        (body as ComposableLambda).invoke(this, composer, 0)
    }

    private companion object {
        val body: @Composable (ShareSizeContent) -> Unit = { s ->
            Column(Modifier.padding(12.dp), Arrangement.spacedBy(8.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text("${s.estimatedStr} / ${s.originalStr}")
                    if (s.anyShrunk) ImageShrinkSettingsKt.SettingsSurface(s.ratio, 0, currentComposer, Modifier)
                }
                ImageShrinkSettingsKt.ProgressBar(s.indicator.value, Modifier, currentComposer, 0)
            }
        }
    }
}
