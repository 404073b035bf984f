/*
 * Small function objects that make up the editor toolbar's callbacks and recomposition steps.
 * Click lambdas pass a tool or heading level to the toolbar's callbacks; the heading ones also
 * close the level menu. The menu's open flag is a MutableState shared by MenuStateLambda,
 * HeadingClickLambda and ClearHeadingLambda. Content classes hold composable bodies invoked as
 * ComposableLambda. The *Update classes re-run an EditorToolbarKt composable with the arguments
 * captured at the last composition when Compose restarts that scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Title
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zalsarel.mobile.R
import org.zalsarel.mobile.EditorTool

/** A toolbar tool's click: hands [tool] to the toolbar's [onToolSelected]. */
@Suppress("UNUSED_PARAMETER")
class ToolSelectLambda(private val onToolSelected: Function1<Any?, Any?>, private val tool: EditorTool, kind: Byte) : () -> Unit {
    /**
     * The tool goes to onToolSelected unchanged, so one callback serves every toolbar tool.
     */
    override fun invoke() {
        onToolSelected(tool)
    }
}

/** The heading tool's level menu [menuOpen]: kind 21 opens it, kinds 20 (back) and 22 (dismiss) close it. */
class MenuStateLambda(private val menuOpen: MutableState<Any?>, private val kind: Byte) : () -> Unit {
    /**
     * Opens the menu only for kind 21; every other kind, not just 20 and 22, closes it.
     */
    override fun invoke() {
        menuOpen.value = kind.toInt() == 21
    }
}

/** The click role a toolbar item passes to its clickable: 0 is a button. */
class DefaultLambda(@JvmField val value: Int)

/**
 * One toolbar item's body: the [icon] in [color] (described by [title] unless the [label] shows under it, when
 * [expanded]), on the [clickModifier], tagged [key].
 */
@Suppress("UNUSED_PARAMETER")
class ToolbarItemContent(
    expanded: Boolean, clickModifier: Modifier, title: String, key: String, longClickAction: Function0<*>?, onClick: Function0<*>,
    enabled: Boolean, icon: ImageVector, iconModifier: Modifier, color: Long, label: String,
) : Function2<Composer, Int, Unit> {
    /**
     * Padding comes after clickModifier in the chain, so the 12.dp by 8.dp padded area is inside
     * the click target; the test tag covers the whole column.
     */
    private val content: @Composable () -> Unit = {
        Column(clickModifier.padding(horizontal = 12.dp, vertical = 8.dp).testTag(key), horizontalAlignment = Alignment.CenterHorizontally) {
            // When expanded, the label under the icon already names the tool, so the icon drops
            // its description and screen readers do not announce it twice. The icon and the label
            // take the same packed color.
            Icon(icon, contentDescription = if (expanded) null else title, modifier = iconModifier, tint = Color(color.toULong()))
            if (expanded) Text(label, color = Color(color.toULong()), style = MaterialTheme.typography.labelSmall)
        }
    }

    /**
     * The body runs with change flags 0, whatever flags the caller passes.
     */
    override fun invoke(composer: Composer, changed: Int) {
        (content as ComposableLambda)(composer, 0)
    }
}

/**
 * Recomposition step for EditorToolbar that keeps every argument from the last call.
 */
class EditorToolbarUpdate(
    private val canUndo: Boolean, private val canRedo: Boolean, private val activeTools: Function1<*, *>, private val onToolAction: Function1<*, *>,
    private val onHeadingSelect: Function1<*, *>, private val onHelp: Function0<*>, private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * Bit 1 is ORed into the stored flags, and updateChangedFlags adapts them before EditorToolbar
     * runs again with the same captured arguments.
     */
    override fun invoke(composer: Composer, force: Int) =
        EditorToolbarKt.EditorToolbar(canUndo, canRedo, activeTools, onToolAction, onHeadingSelect, onHelp, composer, updateChangedFlags(changed or 1))
}

class ToolbarItemUpdate(
    private val icon: ImageVector, private val title: String, private val label: String, private val expanded: Boolean, private val enabled: Boolean,
    private val key: String, private val onClick: Function0<*>, private val onLongClick: Function0<*>?, private val longClickLabel: String?,
    private val changed: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * Same restart step for one toolbar item; defaults is passed through untouched, so parameters
     * left at their defaults stay defaulted.
     */
    override fun invoke(composer: Composer, force: Int) = EditorToolbarKt.ToolbarItem(
        icon, title, label, expanded, enabled, key, onClick, onLongClick, longClickLabel, composer, updateChangedFlags(changed or 1), defaults,
    )
}

class HeadingLevelMenuUpdate(
    private val changed: Int, private val onClick: Function0<*>, private val onSelect: Function1<*, *>, private val expanded: Boolean, private val active: Boolean,
) : (Composer, Int) -> Unit {
    /**
     * The arguments follow HeadingLevelMenu's own order, with the flags first and the composer
     * after onSelect, not the usual trailing composer.
     */
    override fun invoke(composer: Composer, force: Int) =
        EditorToolbarKt.HeadingLevelMenu(updateChangedFlags(changed or 1), onClick, onSelect, composer, expanded, active)
}

class ToolbarDividerUpdate(private val changed: Int, private val expanded: Boolean) : (Composer, Int) -> Unit {
    /**
     * Restarts the toolbar divider with the captured expanded flag.
     */
    override fun invoke(composer: Composer, force: Int) = EditorToolbarKt.ToolbarDivider(expanded, composer, updateChangedFlags(changed or 1))
}

/** A heading level menu item's text "Heading [level]" (kind 0) or its icon (kind 1). */
class HeadingLambda(private val level: Int, private val kind: Byte) : Function2<Composer, Int, Unit> {
    /**
     * Kind 0 formats level into the heading_level string; any other kind shows the Title icon,
     * with no description.
     */
    private val content: @Composable () -> Unit = {
        if (kind.toInt() == 0) Text(stringResource(R.string.heading_level, level)) else Icon(Icons.Filled.Title, null)
    }

    /**
     * Like the toolbar item body, this runs with change flags 0.
     */
    override fun invoke(composer: Composer, changed: Int) {
        (content as ComposableLambda)(composer, 0)
    }
}

/** A heading level menu item's click: selects [level] and closes the menu ([state]). */
@Suppress("UNUSED_PARAMETER")
class HeadingClickLambda(kind: Byte, private val level: Int, private val onSelect: Function1<Any?, Any?>, private val state: MutableState<Any?>) : () -> Unit {
    /**
     * The level is reported before the menu closes, so onSelect runs while the menu state still
     * reads open.
     */
    override fun invoke() {
        onSelect(level)
        state.value = false
    }
}

/** The heading level menu's last item: clears the heading (level 0) and closes the menu ([state]). */
@Suppress("UNUSED_PARAMETER")
class ClearHeadingLambda(private val onSelect: Function1<Any?, Any?>, private val state: MutableState<Any?>, kind: Byte) : () -> Unit {
    /**
     * Level 0 is the no-heading value; the menu then closes the same way as for a numbered level.
     */
    override fun invoke() {
        onSelect(0)
        state.value = false
    }
}
