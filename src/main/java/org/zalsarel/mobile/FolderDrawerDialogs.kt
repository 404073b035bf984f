@file:JvmMultifileClass
@file:JvmName("MainActivityKt")

package org.zalsarel.mobile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import unnamed.FolderDialogSlots
import unnamed.FolderNode
import unnamed.StringResources

/** RenameFolderDialog's first field value: [text] with its first [length] characters selected. */
fun folderNameValue(text: String, length: Int): TextFieldValue = TextFieldValue(text, TextRange(0, length))

/** The string [id] in a replace group of [key] (RenameFolderDialog's messages). */
fun groupedString(composer: Composer, key: Int, id: Int): String {
    composer.startReplaceGroup(key)
    val text = StringResources.stringResource(id, composer)
    composer.endReplaceGroup()
    return text
}

/**
 * A folder name field (written from RenameFolderDialog's call): starts at [value], hands each edit
 * to [onValueChange], shows [supportingText] (as an error when [isError]); Done runs [onDone].
 */
@Composable
fun FolderNameField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    isError: Boolean,
    supportingText: String?,
    onDone: () -> Unit,
    tag: String,
) {
    var field by remember { mutableStateOf(value) }
    OutlinedTextField(
        value = field,
        onValueChange = { field = it; onValueChange(it) },
        modifier = Modifier.fillMaxWidth().testTag(tag),
        singleLine = true,
        isError = isError,
        supportingText = supportingText?.let { { Text(it) } },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onDone() }),
    )
}

/**
 * Asks whether to delete the folder [name] (written from AnnotationToolbarContent kind 1's call): its
 * [noteCount] notes go to the trash. [folderCount] is the number of its subfolders.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun DeleteFolderDialog(folder: FolderNode, noteCount: Int, folderCount: Int, name: String, onConfirm: () -> Unit, onCancel: () -> Unit) {
    AlertDialog(
        onDismissRequest = onCancel,
        confirmButton = { FolderDialogSlots(onConfirm, 21).invoke(currentComposer, 0) },
        dismissButton = { TextButton(onCancel, Modifier.testTag("cancel-delete-folder")) { Text(stringResource(R.string.action_cancel)) } },
        title = { Text(stringResource(R.string.folders_delete_title)) },
        text = { Text(pluralStringResource(R.plurals.folders_delete_notes, noteCount, noteCount, name)) },
    )
}
