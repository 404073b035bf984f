/*
 * Composable body that shows the label text of one PhotoSize value, picking the small, medium or
 * large string by the value's ordinal.
 */
package unnamed

import androidx.compose.runtime.Composer
import org.zalsarel.mobile.R
import org.zalsarel.mobile.core.PhotoSize

/** ComposeContentLambda kind 21 (moved out with its lines): the settings' photo size button label. */
class PhotoSizeLabel(val target: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(param1: Any?, param2: Any?): Any? {
                val size: PhotoSize = target as PhotoSize
                val composer: Composer = param1 as Composer
                val flags: Int = param2 as Int
                // Composes unless the low two bits of the flags are 2 and the composer can skip;
                // for example, flags 2 while skipping keeps the earlier text.
                if ((flags and 3) != 2 || !composer.skipping) {
                    val i: Int
                    // Matched by ordinal, so the labels follow the enum's declaration order: 0 is
                    // small, 1 is medium and 2 is large.
                    when (size.ordinal) {
                        0 -> {
                            i = R.string.photo_size_small
                        }
                        1 -> {
                            i = R.string.photo_size_medium
                        }
                        2 -> {
                            i = R.string.photo_size_large
                        }
                        else -> {
                            // Any further ordinal is reported as unreachable, and the lambda
                            // returns null instead of Unit without emitting any text.
                            ErrorReporter.unreachable()
                            return null
                        }
                    }
                    TextComposable.Text(StringResources.stringResource(i, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 24576, 245758)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
    }
}
