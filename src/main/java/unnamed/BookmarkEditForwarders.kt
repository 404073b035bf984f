package unnamed

import androidx.compose.material.icons.outlined.CreateNewFolder
import androidx.compose.material.icons.filled.Create
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.zalsarel.mobile.R

// Forwarders of the bookmark edit form (BookmarkEditForm, the first commit's ContentLambda2 variant 0):
// only the members it calls.

object ColorFilterKt {
    /** Modifier.widthIn; bit 1 of [default]: no minimum. */
    @JvmStatic
    fun widthRange(modifier: Modifier, min: Float, max: Float, default: Int): Modifier =
        modifier.widthIn(if (default and 1 != 0) Dp.Unspecified else min.dp, max.dp)

    /** Modifier.heightIn; bit 1 of [default]: no minimum (CategoryListContent). */
    @JvmStatic
    fun heightIn(modifier: Modifier, min: Float, max: Float, default: Int): Modifier =
        modifier.heightIn(if (default and 1 != 0) Dp.Unspecified else min.dp, max.dp)

    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** Modifier.heightIn as the insert-date sheet passes it (bit 1 of [default]: no minimum). */
    @JvmStatic
    fun sizeIn(modifier: Modifier, min: Float, max: Float, default: Int): Modifier = heightIn(modifier, min, max, default)
}

object InputOptions {
    /** KeyboardOptions with the keyboard type (5 = Uri; bit 4 of [default]: none given) and the IME action (6 = Next, 7 = Done). */
    @JvmStatic
    fun keyboardOptions(keyboardType: Int, imeAction: Int, default: Int): KeyboardOptions = KeyboardOptions(
        keyboardType = if (default and 4 == 0 && keyboardType == 5) KeyboardType.Uri else KeyboardType.Unspecified,
        imeAction = if (imeAction == 7) ImeAction.Done else ImeAction.Next,
    )
}

object SurfaceUtils {
    private val surface: @Composable (Any?) -> Unit = { content ->
        @Suppress("UNCHECKED_CAST")
        Surface(shape = MaterialTheme.shapes.medium, color = MaterialTheme.colorScheme.surfaceVariant, content = content as @Composable () -> Unit)
    }

    /** material3 Surface around [content] (the theme's shape and colour: the callers pass none). */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun surface(
        modifier: Modifier?, shape: Any?, color: Any?, contentColor: Long, tonalElevation: Float, shadowElevation: Float, border: Any?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) = (surface as ComposableLambda)(content, composer, 0)
}

object IconsSetD {
    /** The annotation editor's pen tool icon. */
    @JvmStatic fun penIcon(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Filled.Create
    private val message: @Composable (String, Modifier) -> Unit = { text, modifier -> Text(text, modifier) }

    /** A message line tagged [tag]. */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun showTextMessage(text: String, tag: String, a: Any?, b: Any?, c: Any?, d: Boolean, composer: Composer, changed: Int, default: Int) =
        (message as ComposableLambda)(text, Modifier.testTag(tag), composer, 0)

    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun showSubtitle(text: String, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
        (message as ComposableLambda)(text, modifier ?: Modifier, composer, 0)

    /** The change-category dialog's "new folder" row icon. */
    @JvmStatic
    fun addIcon(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Outlined.CreateNewFolder

    private val iconLabel: @Composable (androidx.compose.ui.graphics.vector.ImageVector, String) -> Unit = { icon, label ->
        androidx.compose.material3.Icon(icon, null, Modifier.size(androidx.compose.material3.ButtonDefaults.IconSize))
        androidx.compose.foundation.layout.Spacer(Modifier.width(androidx.compose.material3.ButtonDefaults.IconSpacing))
        Text(label)
    }

    /** A button's icon and label (the share dialog's send link label). */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun e(changed: Int, composer: Composer, icon: androidx.compose.ui.graphics.vector.ImageVector, label: String) =
        (iconLabel as ComposableLambda)(icon, label, composer, 0)
}

/** The labels and placeholders of the form's four fields. */
object BookmarkEditTexts {
    @JvmField val NAME_LABEL: @Composable () -> Unit = { Text(stringResource(R.string.bookmarks_edit_name)) }
    @JvmField val NAME_HINT: @Composable () -> Unit = { Text(stringResource(R.string.bookmarks_edit_name_hint)) }
    @JvmField val URL_LABEL: @Composable () -> Unit = { Text(stringResource(R.string.bookmarks_edit_url)) }
    @JvmField val URL_HINT: @Composable () -> Unit = { Text(stringResource(R.string.bookmarks_edit_url_hint)) }
    @JvmField val TAGS_LABEL: @Composable () -> Unit = { Text(stringResource(R.string.bookmarks_edit_tags)) }
    @JvmField val TAGS_HINT: @Composable () -> Unit = { Text(stringResource(R.string.bookmarks_edit_tags_hint)) }
    @JvmField val DESCRIPTION_LABEL: @Composable () -> Unit = { Text(stringResource(R.string.bookmarks_edit_description)) }
    @JvmField val DESCRIPTION_HINT: @Composable () -> Unit = { Text(stringResource(R.string.bookmarks_edit_description_hint)) }
}

/** The surface at the top of the form: the bookmark's line as the note holds it. */
class BookmarkBody(private val bookmark: Bookmark, @Suppress("unused") private val kind: Byte) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = (line as ComposableLambda)(bookmark, composer, 0) as Unit

    private companion object {
        val line: @Composable (Bookmark) -> Unit = { Text(it.toLine(), Modifier.padding(12.dp)) }
    }
}

/** The description field's Done action: leaves the field. */
class FocusAction(private val focusManager: FocusManager, @Suppress("unused") private val kind: Byte) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) = focusManager.clearFocus()
}
