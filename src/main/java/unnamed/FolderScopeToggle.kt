package unnamed

import org.zalsarel.mobile.data.FolderScope

/**
 * The folder drawer's subfolders switch (SwitchFunction case 26, moved out): hands the list's
 * folder scope, with subfolders on or off, to the folder selection.
 */
class FolderScopeToggle(
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
            (first as (Any?) -> Any?).invoke((second as FolderScope).copy(recursive = input as Boolean))
            return Unit
    }
}
