/*
 * Holds the account menu's fixed composable slots as static fields, so AccountMenuItems passes the
 * same instances on every composition: a check mark for the selected account, then a label and an
 * icon for adding an account, adding a local folder and managing accounts. Each label reads its
 * text from a string resource, so it follows the current locale.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CreateNewFolder
import androidx.compose.material.icons.filled.ManageAccounts
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import org.zalsarel.mobile.R

/**
 * The note list account menu's fixed slots (the first commit's singleton lambdas that
 * AccountMenuItems names; MenuItemContent kinds 0-5 draw the same labels and icons).
 */
object AccountMenuSingletons {
    /**
     * A null content description makes the check mark decorative for accessibility services.
     */
    @JvmField val SELECTED_MARK = @Composable { Icon(Icons.Filled.Check, contentDescription = null) } as ComposableLambda
    @JvmField val ADD_ACCOUNT_LABEL = @Composable { Text(stringResource(R.string.action_add_nextcloud_account)) } as ComposableLambda
    /**
     * Only the add-account and manage-accounts icons carry test tags, add-account-icon and
     * manage-accounts-icon; the other two icons have none.
     */
    @JvmField val ADD_ACCOUNT_ICON = @Composable { Icon(Icons.Filled.PersonAdd, null, Modifier.testTag("add-account-icon")) } as ComposableLambda
    @JvmField val ADD_FOLDER_LABEL = @Composable { Text(stringResource(R.string.action_add_local_folder)) } as ComposableLambda
    @JvmField val ADD_FOLDER_ICON = @Composable { Icon(Icons.Filled.CreateNewFolder, contentDescription = null) } as ComposableLambda
    @JvmField val MANAGE_ACCOUNTS_LABEL = @Composable { Text(stringResource(R.string.manage_accounts)) } as ComposableLambda
    @JvmField val MANAGE_ACCOUNTS_ICON = @Composable { Icon(Icons.Filled.ManageAccounts, null, Modifier.testTag("manage-accounts-icon")) } as ComposableLambda
}
