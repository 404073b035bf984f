package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource

/** Forwards compiled-form Kotlin callers to stringResource. */
object StringResources {
    private val string: @Composable (Int) -> String = { stringResource(it) }

    @JvmStatic
    fun getString(id: Int, composer: Composer): String = stringResource(id, composer)

    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun stringResource(id: Int, composer: Composer): String =
        (string as Function3<Int, Composer, Int, String>)(id, composer, 0)

    /** The same string under the name the image shrink panel's loading message uses. */
    @JvmStatic
    fun get(id: Int, composer: Composer): String = stringResource(id, composer)

    private val formatted: @Composable (Int, Array<Any>) -> String = { id, args -> stringResource(id, *args) }

    /** stringResource(id, *args) (D3: the find bar's match position). */
    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun format(id: Int, args: Array<Any>, composer: Composer): String =
        (formatted as Function4<Int, Array<Any>, Composer, Int, String>)(id, args, composer, 0)

    /** The same, under the name the image info's photo section uses. */
    @JvmStatic
    fun getFormattedString(id: Int, args: Array<Any>, composer: Composer): String = format(id, args, composer)

    private val plural: @Composable (Int, Int, Array<Any>) -> String = { id, count, args -> pluralStringResource(id, count, *args) }

    /** pluralStringResource(id, count, *args) (FolderChoiceTitle2: the move/copy titles of several notes). */
    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun pluralStringResource(id: Int, count: Int, args: Array<Any>, composer: Composer): String =
        (plural as Function5<Int, Int, Array<Any>, Composer, Int, String>)(id, count, args, composer, 0)
}
