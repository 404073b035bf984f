package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import org.zalsarel.mobile.core.NoteSearchScope
import org.zalsarel.mobile.core.NoteSortOrder

/** The initial states the note list keeps with rememberSaveable, by [kind] (R8-merged lambda). */
class SaveableStateFactory(@JvmField val kind: Byte) : () -> MutableState<*> {
    override fun invoke(): MutableState<*> = when (kind.toInt()) {
        // the search query and the name of a new note
        11, 18 -> mutableStateOf("")
        // the note ids waiting for the move-to-trash confirmation
        13 -> mutableStateOf<List<String>?>(null)
        // the selected note ids and the tag filter
        16, 20 -> mutableStateOf(emptyList<String>())
        19 -> mutableStateOf(NoteSearchScope.TITLE_AND_CONTENT)
        22 -> mutableStateOf(NoteSortOrder.LATEST_FIRST)
        // dialogs, menus, selection mode and "search all folders": closed or off
        else -> mutableStateOf(false)
    }
}
