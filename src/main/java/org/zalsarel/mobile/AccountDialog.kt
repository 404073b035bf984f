/*
 * Shows a dialog for editing one account's notes folder and file extension. All of its state is
 * remembered per account id, so opening it for another account starts from empty fields. Two
 * launched effects fill that state: one loads the saved settings, the other loads folder
 * suggestions. The confirm button saves in the dialog's coroutine scope and sets `saving` first,
 * which disables both buttons. `accountDialog` turns the 8 bit of `default` into a null modifier,
 * which the dialog replaces with `Modifier`, and calls the lambda through `ComposableLambda`.
 */
package org.zalsarel.mobile

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.launch
import org.zalsarel.mobile.backend.localfolder.LOCAL_FOLDER_PREFIX
import unnamed.Account
import unnamed.NoteSettings
import unnamed.NoteSettingsForm

/**
 * The failure texts are resolved here during composition because `stringResource` cannot be called
 * from the coroutines that use them. Every state is keyed on `account.id`. Because of that key, a
 * different account never sees the previous account's path, extension, error or folder list.
 * `browse` is typed `Any?` but is only ever compared with `true`.
 */
private val accountNoteSettingsDialog: @Composable (ApplicationComponent, Account, () -> Unit, Modifier?) -> Unit =
    { component, account, onDismiss, modifier ->
        val loadFailed = stringResource(R.string.note_settings_load_failed)
        val saveFailed = stringResource(R.string.note_settings_save_failed)
        val settings = remember(account.id) { mutableStateOf<NoteSettings?>(null) }
        val notesPath = remember(account.id) { mutableStateOf("") }
        val fileExtension = remember(account.id) { mutableStateOf("") }
        val error = remember(account.id) { mutableStateOf<String?>(null) }
        val browse = remember(account.id) { mutableStateOf<Any?>(false) }
        val saving = remember(account.id) { mutableStateOf(false) }
        val folders = remember(account.id) { mutableStateOf<List<String>>(emptyList()) }
        val scope = rememberCoroutineScope()
        LaunchedEffect(account.id) {
            // Receives the states it may write together with the already-resolved load failure
            // text. It runs again whenever the account id changes.
            loadAccountNoteSettings(component, account, loadFailed, settings, notesPath, fileExtension, error)
        }
        // A local folder account has no server folders to suggest.
        LaunchedEffect(account.id) {
            // The third argument is true only for accounts whose id lacks `LOCAL_FOLDER_PREFIX`.
            // This is the same test the form receives, so suggestions and the browse option agree.
            loadCandidateNotes(component, account, !account.id.startsWith(LOCAL_FOLDER_PREFIX), folders)
        }
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(
                    onClick = {
                        saving.value = true
                        error.value = null
                        scope.launch {
                            // `saving` and `error` were set before this launch, so the buttons
                            // disable at once and a stale error disappears. The scope is cancelled
                            // if the dialog leaves composition mid-save.
                            saveAccountNoteSettings(component, account, onDismiss, saveFailed, settings, notesPath, fileExtension, error, saving)
                        }
                    },
                    enabled = settings.value != null && notesPath.value.isNotBlank() && fileExtension.value.isNotBlank() && !saving.value,
                    modifier = Modifier.testTag("save-account-settings"),
                ) { Text(stringResource(R.string.action_save)) }
            },
            modifier = modifier ?: Modifier,
            dismissButton = {
                TextButton(onClick = onDismiss, enabled = !saving.value) { Text(stringResource(R.string.action_cancel)) }
            },
            title = { Text(stringResource(R.string.note_settings_title)) },
            // A local folder account has no server folders to browse.
            text = NoteSettingsForm(account, !account.id.startsWith(LOCAL_FOLDER_PREFIX), notesPath, fileExtension, settings, error, browse, saving, folders) as @Composable () -> Unit,
        )
        // The browse icon's flag opens the notes folder picker; the folder picked fills the notes path.
        val loaded = settings.value
        if (browse.value == true && loaded != null) {
            // The picker needs `loaded.fileSuffix`, so it appears only after the settings have
            // loaded, even when `browse` is already true. Dismissing it only clears the flag.
            NoteFolderPickerDialog(component, account, loaded.fileSuffix, notesPath.value, { browse.value = false }) {
                // A picked folder replaces the notes path and then closes the picker.
                notesPath.value = it
                browse.value = false
            }
        }
    }

/**
 * The note list's per-account note settings dialog (notes folder and file extension): loads the
 * account's settings on open, saves them with the confirm button and shows failures in the form.
 * Bit 8 of [default] set: [modifier] is the default.
 */
fun accountDialog(
    component: ApplicationComponent, account: Account, onDismiss: () -> Unit, modifier: Modifier?, composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int, default: Int,
) = (accountNoteSettingsDialog as ComposableLambda)(component, account, onDismiss, if (default and 8 != 0) null else modifier, composer, 0)
