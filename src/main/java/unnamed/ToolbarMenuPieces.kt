/*
 * Supplies the toolbar help menu's content blocks and restart callbacks as plain function objects.
 * MenuDismissHandler and ToolbarMenuContent each store a composable lambda and run it with the
 * composer they are handed. ToolbarMenuUpdate and ToolHelpUpdate keep a caller's arguments and
 * changed flags, and call EditorToolbarKt.ToolbarMenu or ToolHelpRow again with them when that
 * scope is recomposed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import org.zalsarel.mobile.EditorTool
import org.zalsarel.mobile.R

/** The toolbar help menu's close button (kind 5): calls [onDismiss]. */
class MenuDismissHandler(onDismiss: () -> Unit, @Suppress("UNUSED_PARAMETER") kind: Byte) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        TextButton(onDismiss, Modifier.testTag("editor-toolbar-help-close")) { Text(stringResource(R.string.action_close)) }
    }

    /**
     * The incoming changed flags are dropped and 0 is passed in their place.
     */
    override fun invoke(composer: Composer, changed: Int) {
        (content as ComposableLambda)(composer, 0)
    }
}

/** The toolbar help menu's body (kind 0): one EditorToolbarKt.ToolHelpRow per listed tool, scrolling. */
class ToolbarMenuContent(
    @Suppress("UNUSED_PARAMETER") kind: Byte, @Suppress("UNUSED_PARAMETER") activeTools: Function1<*, *>,
    tools: List<EditorTool>, @Suppress("UNUSED_PARAMETER") expanded: Boolean,
) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        Column(Modifier.verticalScroll(rememberScrollState()).testTag("editor-toolbar-help-dialog")) {
            // Each row gets the ambient composer and no changed bits; an empty tools list leaves
            // the column empty.
            for (tool in tools) EditorToolbarKt.ToolHelpRow(tool, currentComposer, 0)
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        (content as ComposableLambda)(composer, 0)
    }
}

/**
 * The stored changed value gets bit 0 set, the force-recompose bit, before updateChangedFlags. The
 * saved arguments then go back to ToolbarMenu in its own order: flags first, with the composer
 * fourth.
 */
class ToolbarMenuUpdate(
    private val changed: Int, private val onDismiss: () -> Unit, private val activeTools: Function1<*, *>,
    private val showDeck: Boolean, private val expanded: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        EditorToolbarKt.ToolbarMenu(updateChangedFlags(changed or 1), onDismiss, activeTools, composer, showDeck, expanded)
}

class ToolHelpUpdate(private val tool: EditorTool, private val changed: Int, @Suppress("UNUSED_PARAMETER") kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = EditorToolbarKt.ToolHelpRow(tool, composer, updateChangedFlags(changed or 1))
}
