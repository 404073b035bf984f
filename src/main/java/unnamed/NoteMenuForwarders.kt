/*
 * Static forwarders let callers that pass a composer, a changed int and a default bit mask
 * explicitly reach material3 composables. Each object holds a private composable lambda that takes
 * only the arguments it uses. Its @JvmStatic method casts that lambda to ComposableLambda and
 * invokes it with the composer and 0 for changed, turning set default bits into library defaults.
 * Arguments the lambda does not take, such as colours, offsets and padding, are dropped, so the
 * library's own values apply to them.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

// Forwarders for compiled-form callers of the note screen's top bar and overflow menu (the
// library composables are mangled or need an implicit composer). Only the members called.

/** iconButton(icon, description, onClick, modifier?, enabled, testTag, composer, changed, default): material3 IconButton with an Icon. */
object IconCache {
    /**
     * A null modifier becomes the empty Modifier, and a non-null tag is appended after the
     * caller's modifier, so the test tag comes last in the chain.
     */
    private val impl: @Composable (ImageVector, String?, () -> Unit, Modifier?, Boolean, String?) -> Unit = { vector, description, onClick, modifier, enabled, tag ->
        val base = modifier ?: Modifier
        IconButton(onClick, if (tag != null) base.testTag(tag) else base, enabled) { Icon(vector, description) }
    }

    /**
     * Bit 16 of default marks enabled as omitted and forces true, so default 16 with enabled false
     * still gives an enabled button. Other bits are not read; a null modifier is handled by the
     * lambda instead. changed is dropped and 0 is passed, so no argument is reported to the lambda
     * as unchanged.
     */
    @JvmStatic @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun iconButton(vector: ImageVector, description: String?, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, tag: String?, composer: Composer, changed: Int, default: Int) {
        (impl as ComposableLambda)(vector, description, onClick, modifier, if (default and 16 != 0) true else enabled, tag, composer, 0)
    }
}

/** dropdown(expanded, onDismiss, modifier?, offset?, scrollState?, properties?, containerColor, tonalElevation, content, composer, changed, default): material3 DropdownMenu (library defaults for the rest). */
object PopupMenus {
    /**
     * content must be a ComposableLambda. It is called with the menu's column scope as receiver,
     * the current composer and 0, so the items it emits land inside the popup.
     */
    private val impl: @Composable (Boolean, () -> Unit, Modifier?, Any) -> Unit = { expanded, onDismiss, modifier, content ->
        DropdownMenu(expanded, onDismiss, modifier ?: Modifier) { (content as ComposableLambda)(this, currentComposer, 0) }
    }

    /**
     * offset, scrollState, properties, containerColor and tonalElevation are never read, so the
     * menu always uses the library's values for them whatever the caller passes. default is not
     * read either.
     */
    @JvmStatic @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun dropdown(
        expanded: Boolean, onDismiss: Function0<*>, modifier: Modifier?, offset: Any?, scrollState: Any?, properties: Any?,
        containerColor: Long, tonalElevation: Float, content: Any, composer: Composer, changed: Int, default: Int,
    ) {
        (impl as ComposableLambda)(expanded, onDismiss, modifier, content, composer, 0)
    }
}

/** ToolbarButton(text, onClick, modifier?, leadingIcon?, trailingIcon?, enabled, colors?, padding?, composer, changed, default): material3 DropdownMenuItem. */
object ToolbarButtons {
    /**
     * text must be a composable. A null leading or trailing value leaves the item without that
     * icon.
     */
    private val impl: @Composable (Any, () -> Unit, Modifier?, Any?, Any?, Boolean) -> Unit = { text, onClick, modifier, leading, trailing, enabled ->
        DropdownMenuItem(
            text = text as @Composable () -> Unit,
            onClick = onClick,
            modifier = modifier ?: Modifier,
            leadingIcon = leading as (@Composable () -> Unit)?,
            trailingIcon = trailing as (@Composable () -> Unit)?,
            enabled = enabled,
        )
    }

    /**
     * Bits 8, 16 and 32 of default stand for leadingIcon, trailingIcon and enabled, and a set bit
     * swaps in null, null or true. For example, default 24 drops both icons and keeps the passed
     * enabled. colors and contentPadding are never used.
     */
    @JvmStatic @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "FunctionName")
    fun ToolbarButton(
        text: Any, onClick: Function0<*>, modifier: Modifier?, leadingIcon: Any?, trailingIcon: Any?, enabled: Boolean,
        colors: Any?, contentPadding: Any?, composer: Composer, changed: Int, default: Int,
    ) {
        (impl as ComposableLambda)(
            text, onClick, modifier, if (default and 8 != 0) null else leadingIcon, if (default and 16 != 0) null else trailingIcon,
            if (default and 32 != 0) true else enabled, composer, 0,
        )
    }
}

/** SectionDivider(modifier?, thickness, color, composer, changed, default): material3 HorizontalDivider (default 7 = library defaults). */
object Dividers {
    /**
     * Only the modifier is used, and a null one becomes the empty Modifier, so thickness and
     * colour stay at the library values.
     */
    private val impl: @Composable (Modifier?) -> Unit = { modifier -> HorizontalDivider(modifier ?: Modifier) }

    /**
     * changed and default are ignored, so the mask of 7 and any other value behave the same.
     */
    @JvmStatic @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "FunctionName")
    fun SectionDivider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) {
        (impl as ComposableLambda)(modifier, composer, 0)
    }
}

/** TextSizeControl(size, onDecrease, onIncrease, composer, changed): the menu's text size row (smaller, current size, larger). */
object TextSizeControls {
    private val impl: @Composable (Int, () -> Unit, () -> Unit) -> Unit = { size, onDecrease, onIncrease ->
        Row(Modifier.padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            // The icons pass a null description, so neither button has a spoken label of its own.
            // The test tags are fixed strings and do not depend on size.
            IconButton(onDecrease, Modifier.testTag("decrease-note-text-size")) { Icon(Icons.Filled.Remove, null) }
            // size is shown through toString with no unit, so 14 reads as "14". No clamping or
            // range check happens here.
            Text(size.toString())
            IconButton(onIncrease, Modifier.testTag("increase-note-text-size")) { Icon(Icons.Filled.Add, null) }
        }
    }

    /**
     * changed is discarded and 0 is passed, so the lambda gets no argument reported as unchanged.
     */
    @JvmStatic @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "FunctionName")
    fun TextSizeControl(size: Int, onDecrease: Function0<*>, onIncrease: Function0<*>, composer: Composer, changed: Int) {
        (impl as ComposableLambda)(size, onDecrease, onIncrease, composer, 0)
    }
}
