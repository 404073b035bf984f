@file:JvmMultifileClass
@file:JvmName("MainActivityKt")
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package org.zalsarel.mobile

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import org.zalsarel.mobile.core.FolderPathUtils
import unnamed.CategoryItem

// The change-category dialog's host and the helpers its body (CategoryListContent) calls, written
// from those callers: no file holds them.

/**
 * Picks the folder that [noteCount] notes are moved or copied to ([choice]); [folders] are the
 * account's folder paths, [currentCategory] the notes' folder (null: none shared). The body is
 * CategoryListContent, the title FolderChoiceTitle2, the confirm button ConfirmCategoryContent.
 */
@Composable
fun ChangeNoteCategoryDialog(
    choice: FolderChoice,
    noteCount: Int,
    folders: List<String>,
    currentCategory: String?,
    onConfirm: (Any?) -> Any?,
    onDismiss: () -> Unit,
) {
    val copying = choice == FolderChoice.COPY_NOTE
    val newCategoryOpen = remember { mutableStateOf<Any?>(false) }
    val selectedCategory = remember { mutableStateOf<Any?>(currentCategory ?: "") }
    val newCategoryName = remember { mutableStateOf<Any?>("") }
    val focus = remember { FocusRequester() }
    val normalized = FolderPathUtils.normalize(newCategoryName.value as String)
    val reserved = FolderPathUtils.isInvalid(normalized)
    val creating = newCategoryOpen.value as Boolean
    val categories = folders.filter { it.isNotEmpty() }.sorted().map { CategoryItem(it, it.substringAfterLast('/'), it.count { c -> c == '/' }) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = ConfirmCategoryContent(
            if (creating) normalized else selectedCategory.value as String, onConfirm,
            !creating || (normalized.isNotEmpty() && !reserved), choice,
        ) as @Composable () -> Unit,
        dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.action_cancel)) } },
        title = FolderChoiceTitle2(choice, noteCount, copying) as @Composable () -> Unit,
        text = CategoryListContent(
            copying, noteCount, stringResource(R.string.note_folder_review_current), newCategoryOpen, selectedCategory,
            categories, focus, newCategoryName, reserved, currentCategory, normalized,
        ) as @Composable () -> Unit,
    )
}

/** A row is selected when the new-folder field is closed and the row's folder [id] is the selected one. */
fun isNameTaken(newCategoryOpen: MutableState<Any?>, selectedCategory: MutableState<Any?>, id: String): Boolean =
    !(newCategoryOpen.value as Boolean) && selectedCategory.value == id

/** Whether the row's folder [id] is the notes' current folder. */
fun isSameName(currentCategory: String?, id: String): Boolean = currentCategory == id

/** `MainActivityKt$ChangeNoteCategoryDialog$5$1$5$1`: focuses the new-folder field when it opens. */
fun newCategoryFocusEffect(focus: FocusRequester): suspend CoroutineScope.() -> Unit = { requestNewCategoryFocus(focus) }

private val categoryRow: @Composable (String, Boolean, String, Int, ImageVector?, String?, () -> Unit) -> Unit =
    { label, selected, tag, indent, icon, extraLabel, onClick ->
        Row(
            Modifier.fillMaxWidth().testTag(tag).selectable(selected, role = Role.RadioButton, onClick = onClick)
                .padding(start = (indent * 16).dp, top = 2.dp, bottom = 2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(selected, onClick = null)
            if (icon != null) Icon(icon, contentDescription = null, Modifier.padding(end = 8.dp))
            Text(label, Modifier.weight(1f))
            if (extraLabel != null) Text(extraLabel, style = MaterialTheme.typography.labelSmall)
        }
    }

/**
 * A folder row of the dialog (CategoryListContent): [label] with a radio button, tagged [testTag],
 * indented by [indent] steps, with an optional [icon] and an [extraLabel] (the current folder's).
 */
fun AudioRow(
    label: String, selected: Boolean, testTag: String, indent: Int, icon: ImageVector?, extraLabel: String?,
    onClick: () -> Unit, composer: Composer, changed: Int, default: Int,
) = (categoryRow as ComposableLambda)(label, selected, testTag, indent, icon, extraLabel, onClick, composer, 0)
