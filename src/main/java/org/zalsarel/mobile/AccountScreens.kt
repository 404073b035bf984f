package org.zalsarel.mobile

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import unnamed.Account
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
 * The account picker of the main screen: the accounts to switch to, and the buttons that add a
 * Nextcloud account or a local folder (through the system folder picker).
 */
@Composable
fun FolderPickerScreen(
    graph: ApplicationComponent,
    accounts: List<Account>,
    onClose: () -> Unit,
    onAddAccount: () -> Unit,
    onSelect: (String) -> Unit,
) {
    Column(Modifier.fillMaxSize().padding(16.dp).testTag("account-picker")) {
        Text(stringResource(R.string.widget_choose_account), style = MaterialTheme.typography.titleLarge)
        LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
            items(accounts, key = { it.id }) { account ->
                Column(
                    Modifier.fillMaxWidth().clickable {
                        onSelect(account.id)
                        onClose()
                    }.padding(vertical = 12.dp).testTag("account-choice-" + account.id),
                ) {
                    Text(account.displayName, style = MaterialTheme.typography.bodyLarge)
                    Text(account.serverUrl, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
        TextButton(onClick = onAddAccount, modifier = Modifier.testTag("add-account")) {
            Text(stringResource(R.string.action_add_nextcloud_account))
        }
        val activity = LocalActivity.current as MainActivity
        TextButton(onClick = activity::addLocalFolder, modifier = Modifier.testTag("add-local-folder")) {
            Text(stringResource(R.string.action_add_local_folder))
        }
        TextButton(onClick = onClose, modifier = Modifier.testTag("close-account-picker")) {
            Text(stringResource(R.string.action_close))
        }
    }
}
