package org.zalsarel.mobile

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import unnamed.Account
import unnamed.AccountListContent
import unnamed.AccountScreenButtons
import unnamed.AccountStatus
import unnamed.ImportError
import unnamed.Importing

/**
 * The main screen while no account is set up: the button that adds one (it starts the sign-in),
 * a progress indicator while an account is imported, and the message of a failed import.
 * [sharePending] tells that a shared text waits for the first account.
 */
@Composable
fun NoFoldersScreen(status: AccountStatus, sharePending: Boolean, onAddAccount: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp).testTag("no-accounts"),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (status is Importing) {
            CircularProgressIndicator(Modifier.testTag("account-importing"))
        } else {
            if (status is ImportError) {
                Text(status.message, color = MaterialTheme.colorScheme.error, modifier = Modifier.testTag("account-import-error"))
            }
            if (sharePending) {
                Text(stringResource(R.string.share_to_new_note), modifier = Modifier.testTag("share-waiting-for-account"))
            }
            Button(onClick = onAddAccount, modifier = Modifier.testTag("add-account")) {
                Text(stringResource(R.string.action_add_nextcloud_account))
            }
        }
    }
}

/**
 * The accounts screen of the main screen (the account menu's manage-accounts and add-local-folder
 * items): the first commit's top bar with its close button (AccountScreenButtons), the accounts to
 * switch to, each as the first commit's account row (AccountListContent) with its note settings and
 * remove buttons; the remove asks first, then drops the account with its local data. Below, the
 * buttons that add a Nextcloud account or a local folder (through the system folder picker).
 */
@Composable
fun FolderPickerScreen(
    graph: ApplicationComponent,
    accounts: List<Account>,
    onClose: () -> Unit,
    onAddAccount: () -> Unit,
    onSelect: (String) -> Unit,
) {
    val settingsAccount = remember { mutableStateOf<Account?>(null) }
    val removeAccount = remember { mutableStateOf<Account?>(null) }
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize().padding(16.dp).testTag("account-picker")) {
        AccountScreenButtons(onClose, 7).invoke(currentComposer, 0)
        LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
            val row = AccountListContent(accounts, graph, settingsAccount, removeAccount)
            @Suppress("UNCHECKED_CAST")
            items(accounts.size, key = AccountListKey(accounts) as (Int) -> Any) { index ->
                val account = accounts[index]
                Column(
                    Modifier.fillMaxWidth().clickable {
                        onSelect(account.id)
                        onClose()
                    }.padding(vertical = 4.dp).testTag("account-choice-" + account.id),
                ) {
                    row.invoke(this@items, index, currentComposer, 0)
                }
            }
        }
        settingsAccount.value?.let { accountDialog(graph, it, { settingsAccount.value = null }, null, currentComposer, 0, 8) }
        removeAccount.value?.let { account ->
            AlertDialog(
                onDismissRequest = { removeAccount.value = null },
                confirmButton = {
                    val confirm = {
                        removeAccount.value = null
                        scope.launch { graph.removeLocalData(account.id) }
                        Unit
                    }
                    AccountScreenButtons(confirm, 10).invoke(currentComposer, 0)
                },
                dismissButton = { TextButton(onClick = { removeAccount.value = null }) { Text(stringResource(R.string.action_cancel)) } },
                title = { AccountScreenButtons(null, 6).invoke(currentComposer, 0) },
                text = { Text(account.displayName) },
            )
        }
        TextButton(onClick = onAddAccount, modifier = Modifier.testTag("add-account")) {
            Text(stringResource(R.string.action_add_nextcloud_account))
        }
        val activity = LocalActivity.current as MainActivity
        TextButton(onClick = activity::addLocalFolder, modifier = Modifier.testTag("add-local-folder")) {
            Text(stringResource(R.string.action_add_local_folder))
        }
    }
}
