/*
 * Shows the note list menu's label for the folder held in target, which is cast to a FolderScope.
 * The label is formatted from folders_menu_label with the scope's path, or with the folders_root
 * string when the path is empty. Both strings are read through the Context taken from
 * LocalContext, and the text lambda then draws the result.
 */
@file:OptIn(InternalComposeApi::class)

package unnamed

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.LocalContext
import org.zalsarel.mobile.R
import org.zalsarel.mobile.data.FolderScope

/** The note list menu's "category-selector" label (ComposeContentLambda case 25, moved out): the folder the list shows. */
class FolderMenuLabel(@JvmField val target: Any?) : Function2<Composer, Int, Unit> {
    private val text: @Composable (String) -> Unit = { Text(it) }

    override fun invoke(param1: Composer, param2: Int) {
                val FolderBrowserListItem: FolderScope = target as FolderScope
                val child: Composer = param1
                val flags: Int = param2
                // Draws unless the low two bits equal 2 and the composer is skipping, in which
                // case the group is skipped.
                if ((flags and 3) != 2 || !child.skipping) {
                    val item: Context = child.consume(LocalContext)
                    // Example: a path "a/b" fills the pattern with a/b, while an empty path fills
                    // it with the root folder's name.
                    val label: String = item.getString(R.string.folders_menu_label, if (FolderBrowserListItem.path.isEmpty()) item.getString(R.string.folders_root) else FolderBrowserListItem.path)
                    (text as ComposableLambda)(label, child, 0)
                } else {
                    child.skipToGroupEnd()
                }
    }
}
