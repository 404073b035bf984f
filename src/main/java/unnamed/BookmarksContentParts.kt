/*
 * Supplies the bookmarks body's result list, filter toggle, search-field and chip slots, and
 * Modifier, scroll, coroutine and padding helpers that Java callers reach as static members or
 * fields. Each composable forwarder casts a stored composable lambda to ComposableLambda, passes
 * the caller's Composer, and passes 0 as the change bits, so the lambda compares its arguments
 * itself. Slot contents arrive untyped and slot casts them back to composable lambdas. The state
 * lives with the callers: ToggleLambda rewrites a selected-filter list held in a MutableState, and
 * BookmarkResults carries the callbacks that the list's taps call.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.math.roundToLong
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.zalsarel.mobile.R

// Pieces of the bookmarks body (unnamed.BookmarksContent) that no file holds, written from their
// callers there: the results list and its state, the filter toggle, the field's and chips' slots,
// and forwarders for the library calls that Java cannot name.

/**
 * What the bookmarks body lists: the [bookmarks] shown (already searched and filtered), whether
 * the note at the bookmarks path is [missing], and what a bookmark's tap, edit and delete do.
 */
class BookmarkResults(
    val missing: Boolean,
    val bookmarks: List<Bookmark>,
    val onOpen: (Bookmark) -> Unit,
    val onEdit: (Bookmark) -> Unit,
    val onDelete: (Bookmark) -> Unit,
)

/** Adds [filter] to the selected filters, or removes it when selected (kind 11). */
class ToggleLambda(private val filter: String, private val selected: MutableState<List<String>>, private val kind: Byte) : () -> Unit {
    /**
     * A new list is assigned rather than the old one mutated, so the MutableState sees a changed
     * value. For example, with [a, b] selected, toggling b gives [a] and toggling c gives [a, b,
     * c]. List minus removes only the first occurrence, so a duplicated entry would keep one copy.
     */
    override fun invoke() {
        selected.value = if (filter in selected.value) selected.value - filter else selected.value + filter
    }
}

/**
 * The slot lambdas are built once as object fields, so every Java caller hands over the same
 * lambda instance on each composition.
 */
object Closeables {
    @JvmField val labelContent: @Composable () -> Unit = { Text(stringResource(R.string.bookmarks_search)) }

    /** The field's placeholder: the first commit's text is not known, so none. */
    @JvmField val placeholderContent: (@Composable () -> Unit)? = null

    /**
     * This is a check-mark icon with no content description, so accessibility services treat it as
     * decorative.
     */
    @JvmField val selectedIcon: @Composable () -> Unit = { Icon(Icons.Filled.Done, contentDescription = null) }

    /** The clear button's icon. */
    @JvmField val colors: @Composable () -> Unit = { Icon(Icons.Filled.Clear, stringResource(R.string.ui_clear)) }
}

/**
 * A null slot stays null, so the matching parameter keeps the library's default of no content.
 */
@Suppress("UNCHECKED_CAST")
private fun slot(value: Any?) = value as (@Composable () -> Unit)?

object PaddingUtils {
    @JvmField val fillMaxSize: Modifier = Modifier.fillMaxSize()
    @JvmField val fillMaxWidth: Modifier = Modifier.fillMaxWidth()

    // The editor toolbar's (EditorToolbarKt; ToolbarModifiers in EditorToolbarForwarders.kt):
    @JvmStatic fun drawBehind(modifier: Modifier, onDraw: (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit) = ToolbarModifiers.drawBehind(modifier, onDraw)
    @JvmStatic fun symmetricPadding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = ToolbarModifiers.symmetricPadding(modifier, horizontal, vertical, mask)
}

/**
 * These are static forwarders for Java callers to the testTag and padding extensions and to
 * ToolbarModifiers, and they keep the callers' argument lists, including their trailing mask ints.
 */
object ModifierUtils {
    @JvmStatic fun testTag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)

    // The editor toolbar's (EditorToolbarKt, HeadingLevelMenuContent; ToolbarModifiers in EditorToolbarForwarders.kt):
    @JvmStatic fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: DefaultLambda, onClick: () -> Unit, mask: Int) =
        ToolbarModifiers.clickable(modifier, enabled, onClickLabel, role, onClick, mask)
    @JvmStatic fun combinedClickable(modifier: Modifier, enabled: Boolean, role: DefaultLambda, onLongClickLabel: String?, onLongClick: () -> Unit, onClick: () -> Unit, mask: Int) =
        ToolbarModifiers.combinedClickable(modifier, enabled, role, onLongClickLabel, onLongClick, onClick, mask)
    @JvmStatic fun divider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) =
        ToolbarModifiers.divider(modifier, thickness, color, composer, changed, defaults)
    @JvmField val plainTextLabel = ToolbarModifiers.plainTextLabel
    @JvmField val plainTextIcon = ToolbarModifiers.plainTextIcon

    // The image info rows (ImageInfoDialogs); the ints are the callers' default masks:
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
    /**
     * The floats are dp values. Horizontal 8f and vertical 4f pad 8 dp at left and right and 4 dp
     * at top and bottom. The mask is not read, so every side takes the value passed.
     */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)
    /**
     * Ties round toward positive infinity, so 2.5 gives 3 and -2.5 gives -2. NaN throws
     * IllegalArgumentException, and values beyond the Long range clamp to Long.MAX_VALUE or
     * Long.MIN_VALUE.
     */
    @JvmStatic fun roundToLong(value: Double): Long = value.roundToLong()
}

object ScrollUtils {
    /**
     * The composable is held as a lambda so the next function can invoke it with an explicit
     * Composer and change bits, treating it as a function of (Composer, Int).
     */
    private val remember: @Composable () -> ScrollState = { rememberScrollState() }

    /**
     * rememberScrollState keeps one ScrollState for this call site across recompositions, starting
     * at offset 0.
     */
    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun rememberScroll(composer: Composer): ScrollState = (remember as Function2<Composer, Int, ScrollState>)(composer, 0)

    /** The filter row's horizontal scrolling. */
    @JvmStatic
    fun scrollable(modifier: Modifier, state: ScrollState, reverse: Boolean): Modifier = modifier.horizontalScroll(state, reverseScrolling = reverse)
}

object SizeUtils {
    /** CoroutineScope.launch with its defaults (null context, null start; the callers' mask 3). */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, default: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    // The editor toolbar divider's height (EditorToolbarKt; ToolbarModifiers in EditorToolbarForwarders.kt).
    @JvmStatic fun height(modifier: Modifier, height: Float) = ToolbarModifiers.height(modifier, height)

    @JvmStatic fun applyPadding(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    /**
     * Start and end follow the layout direction, so in a right-to-left layout start pads the right
     * edge.
     */
    @JvmStatic
    fun paddingEach(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /**
     * This behaves the same as paddingEach. Because the default mask is not read, callers must
     * pass a real value for every side, including any side they mark as defaulted.
     */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun paddingDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /**
     * A null results value draws nothing. A missing note draws the notice and then still draws the
     * list, so an empty list leaves just the notice.
     */
    private val results: @Composable (BookmarkResults?, Boolean) -> Unit = { results, enabled ->
        if (results != null) {
            if (results.missing) {
                Text(stringResource(R.string.bookmarks_source_missing), Modifier.padding(16.dp).testTag("bookmarks-missing"))
            }
            // Items are keyed by position, so test tags follow the index. Removing the first
            // bookmark turns bookmarks-item-1 into bookmarks-item-0. A blank name or description
            // falls back to the url, so a bookmark with only a url shows it on both lines.
            LazyColumn(Modifier.fillMaxSize().testTag("bookmarks-list")) {
                itemsIndexed(results.bookmarks) { index, bookmark ->
                    ListItem(
                        headlineContent = { Text(bookmark.name.ifBlank { bookmark.url }) },
                        supportingContent = { Text(bookmark.description.ifBlank { bookmark.url }) },
                        trailingContent = {
                            Row {
                                // The edit and delete buttons obey enabled, while the row's own
                                // tap, which calls onOpen, does not check it.
                                IconButton({ results.onEdit(bookmark) }, Modifier.testTag("bookmarks-edit-$index"), enabled) {
                                    Icon(Icons.Filled.Edit, stringResource(R.string.bookmarks_edit))
                                }
                                IconButton({ results.onDelete(bookmark) }, Modifier.testTag("bookmarks-delete-$index"), enabled) {
                                    Icon(Icons.Filled.Delete, stringResource(R.string.bookmarks_delete))
                                }
                            }
                        },
                        modifier = Modifier.testTag("bookmarks-item-$index").clickable { results.onOpen(bookmark) },
                    )
                }
            }
        }
    }

    /** The bookmarks list with its edit and delete buttons (enabled while [enabled]), after the missing-note notice. */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun resultsContent(
        results: BookmarkResults?, enabled: Boolean, selectedTags: List<*>, suggestions: List<*>, filtering: Boolean,
        composer: Composer, changed: Int,
    ) = (this.results as ComposableLambda)(results, enabled, composer, 0)
}

/** The search field: material3 OutlinedTextField in its compiled argument order (the slots the caller fills). */
object FolderIcons {
    /**
     * There are two calls because OutlinedTextField's shape parameter has a non-null default. A
     * null shape takes the first call, so the library's default shape applies.
     */
    private val field: @Composable (String, (String) -> Unit, Modifier, Any?, Any?, Any?, Boolean, Shape?) -> Unit =
        { value, onValueChange, modifier, label, placeholder, trailing, singleLine, shape ->
            if (shape == null) {
                OutlinedTextField(value, onValueChange, modifier, label = slot(label), placeholder = slot(placeholder), trailingIcon = slot(trailing), singleLine = singleLine)
            } else {
                OutlinedTextField(value, onValueChange, modifier, label = slot(label), placeholder = slot(placeholder), trailingIcon = slot(trailing), singleLine = singleLine, shape = shape)
            }
        }

    /**
     * Only value, onValueChange, modifier, label, placeholder, trailingIcon, singleLine and shape
     * reach the field. The enabled, readOnly, maxLines and other arguments are not passed, so the
     * field keeps the library defaults for them.
     */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun textField(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier, enabled: Boolean, readOnly: Any?, textStyle: Any?,
        label: Any?, placeholder: Any?, trailingIcon: Any?, prefix: Any?, supportingText: Any?, isError: Boolean,
        visualTransformation: Any?, keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
        shape: Shape?, colors: Any?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = (field as ComposableLambda)(value, onValueChange, modifier, label, placeholder, trailingIcon, singleLine, shape, composer, 0)
}

/** material3 FilterChip in its compiled argument order (enabled, trailing icon, shape, colours and so on: the defaults). */
object FilterChips {
    /**
     * A null label fails the !! with a NullPointerException, while a null leading icon just leaves
     * the chip without one.
     */
    private val chip: @Composable (Boolean, () -> Unit, Any, Modifier, Any?) -> Unit = { selected, onClick, label, modifier, leading ->
        FilterChip(selected, onClick, slot(label)!!, modifier, leadingIcon = slot(leading))
    }

    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun filterChip(
        selected: Boolean, onClick: () -> Unit, label: Any, modifier: Modifier, enabled: Boolean, leadingIcon: Any?,
        trailingIcon: Any?, shape: Any?, colors: Any?, elevation: Any?, composer: Composer, changed: Int,
    ) = (chip as ComposableLambda)(selected, onClick, label, modifier, leadingIcon, composer, 0)
}
