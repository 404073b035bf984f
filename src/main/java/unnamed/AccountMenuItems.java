/*
 * Builds the note list's account menu as a composable body: a row for each account, then a divider
 * and three fixed rows for adding an account, adding a local folder and managing accounts. The
 * constructor stores the caller's values in loosely typed fields, and invoke casts them back
 * before drawing. Each row's click action closes over the shared menu state and is kept in the
 * composer's remembered slots, rebuilt only when one of its inputs changed. The manage-accounts
 * row reuses the add-folder callback.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import org.zalsarel.mobile.ApplicationComponent;
import org.zalsarel.mobile.BookmarksMenuAction;

/**
 * The note list's account menu items (AccountMenuContent case 0, moved out with its lines; the
 * list's caller NoteSearchPanel passes no separate manage-accounts action): one item per account, then
 * add account, add local folder and manage accounts.
 */
public final class AccountMenuItems implements Function3 {
    /**
     * Holds the list of accounts, typed Object here and cast back to List in invoke.
     */
    public final Object primary;
    /**
     * The menu state every row's action closes over.
     */
    public final MutableState onDismiss;
    /**
     * The add-account callback, read without a cast because the field is already a Function0.
     */
    public final Function0 onAction;
    public final Object secondary;
    public final Object label;
    public final Object callback;
    public final Object options;

    /**
     * Each argument lands in one field by position: onAddAccount in onAction, onAddFolder in
     * secondary, selectedId in label, onSelect in callback and component in options; invoke reads
     * them back by those names, so swapping two assignments swaps what the rows do.
     */
    public AccountMenuItems(List accounts, MutableState menuState, Function0 onAddAccount, Function0 onAddFolder,
            String selectedId, Function1 onSelect, ApplicationComponent component) {
        this.primary = accounts;
        this.onDismiss = menuState;
        this.onAction = onAddAccount;
        this.secondary = onAddFolder;
        this.label = selectedId;
        this.callback = onSelect;
        this.options = component;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The sentinel that rememberedValue returns for a slot never written, used below to tell a
        // first composition from a later one.
        Object empty = Composer.Companion.getEmpty();
                List accounts = (List) this.primary;
                Function0 onAddFolder = (Function0) this.secondary;
                String selectedId = (String) this.label;
                Function1 onSelect = (Function1) this.callback;
                ApplicationComponent component = (ApplicationComponent) this.options;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // Skips the whole menu only when the change bits masked with 17 equal 16 and the
                // composer allows skipping.
                if (((intValue & 17) != 16 || !composer.getSkipping())) {
                    // The replace group wraps just the per-account rows, whose count varies with
                    // the list, and is closed before the divider; the start and end calls must
                    // stay paired.
                    composer.startReplaceGroup(-883401237);
                    Modifier root = Modifier.Companion;
                    MutableState menuState = onDismiss;
                    // One menu item per account, in list order. An empty list still draws the
                    // divider and the fixed items.
                    for (Object element : accounts) {
                        Account account = (Account) element;
                        // Only the account whose id equals selectedId gets the selection mark.
                        boolean isSelected = Intrinsics.areEqual(account.getId(), selectedId);
                        ComposableLambda selectedMark = isSelected ? AccountMenuSingletons.SELECTED_MARK : null;
                        // Each rememberedValue and updateRememberedValue pair uses the next slot
                        // in order, so the remember steps in this loop must run in the same order
                        // on every composition.
                        boolean selectionChanged = composer.changed(isSelected);
                        Object semanticsCallback = composer.rememberedValue();
                        // The semantics callback is rebuilt when this account's selection flips,
                        // and also on the first composition, while the slot still holds the empty
                        // sentinel.
                        if (selectionChanged || semanticsCallback == empty) {
                            semanticsCallback = new ChangedCallbackHolder((byte) 0, isSelected);
                            composer.updateRememberedValue(semanticsCallback);
                        }
                        // For an account with id a1 the row's test tag is account-choice-a1.
                        Modifier itemModifier = TestTagKt.testTag(
                                SemanticsModifierKt.semantics(root, false, (Function1) semanticsCallback),
                                "account-choice-" + account.getId());
                        // The row text is AccountChoiceLabel wrapped in a remembered composable
                        // lambda, so it holds this row's account and selection.
                        ComposableLambda itemText = ComposableLambdaKt.rememberComposableLambda(-1086128854, true,
                                new AccountChoiceLabel(account, isSelected), composer, 54);
                        // The select action is rebuilt when the menu state, selection, callback or
                        // account changes; otherwise the remembered one is reused.
                        boolean changed = composer.changed(menuState) | composer.changed(isSelected)
                                | composer.changed(onSelect) | composer.changedInstance(account);
                        Object selectAction = composer.rememberedValue();
                        if (changed || selectAction == empty) {
                            // The action captures the selection, the select callback, the account
                            // and the menu state, the same four values checked above.
                            selectAction = new ChangedActionHolder(isSelected, onSelect, account, menuState);
                            composer.updateRememberedValue(selectAction);
                        }
                        // selectedMark is null for every unselected account, so only the row whose
                        // id equals selectedId passes the check icon; ContentLambda with the
                        // component and account fills the other composable slot.
                        ToolbarButtons.ToolbarButton(itemText, (Function0) selectAction, itemModifier,
                                ComposableLambdaKt.rememberComposableLambda(1036493677, true, new ContentLambda(component, account, (byte) 0), composer, 54),
                                selectedMark, false, null, null, composer, 3078, 480);
                    }
                    composer.endReplaceGroup();
                    // The divider comes after the group closes, so it is drawn once whatever the
                    // number of accounts.
                    Dividers.SectionDivider(TestTagKt.testTag(ModifierFactory.padding(root, 0.0F, 4.0F),
                            "account-menu-divider"), 0.0F, 0L, composer, 6, 6);
                    Modifier addAccountModifier = TestTagKt.testTag(root, "add-account");
                    ComposableLambda addAccountLabel = AccountMenuSingletons.ADD_ACCOUNT_LABEL;
                    Function0 onAddAccount = this.onAction;
                    boolean addAccountChanged = composer.changed(menuState) | composer.changed(onAddAccount);
                    Object addAccountAction = composer.rememberedValue();
                    // Each fixed item closes over the menu state and its own callback, and its
                    // selector byte keeps the three behaviors distinct.
                    if (addAccountChanged || addAccountAction == empty) {
                        // Rebuilt when the menu state or the add-account callback changed, or
                        // while its slot is still empty.
                        addAccountAction = new BookmarksMenuAction(onAddAccount, menuState);
                        composer.updateRememberedValue(addAccountAction);
                    }
                    ToolbarButtons.ToolbarButton(addAccountLabel, (Function0) addAccountAction, addAccountModifier,
                            AccountMenuSingletons.ADD_ACCOUNT_ICON, null, false, null, null, composer, 3462, 496);
                    Modifier addFolderModifier = TestTagKt.testTag(root, "add-local-folder-menu");
                    ComposableLambda addFolderLabel = AccountMenuSingletons.ADD_FOLDER_LABEL;
                    boolean addFolderChanged = composer.changed(menuState) | composer.changed(onAddFolder);
                    Object addFolderAction = composer.rememberedValue();
                    if (addFolderChanged || addFolderAction == empty) {
                        addFolderAction = new BookmarksMenuAction(onAddFolder, menuState);
                        composer.updateRememberedValue(addFolderAction);
                    }
                    ToolbarButtons.ToolbarButton(addFolderLabel, (Function0) addFolderAction, addFolderModifier,
                            AccountMenuSingletons.ADD_FOLDER_ICON, null, false, null, null, composer, 3462, 496);
                    // The note list passes one action for its accounts screen: the account picker,
                    // which adds a local folder, also manages the accounts.
                    Function0 onManageAccounts = onAddFolder;
                    Modifier manageModifier = TestTagKt.testTag(root, "manage-accounts");
                    ComposableLambda manageLabel = AccountMenuSingletons.MANAGE_ACCOUNTS_LABEL;
                    // onManageAccounts is the same object as onAddFolder, so this check changes
                    // exactly when the folder row's does.
                    boolean manageChanged = composer.changed(menuState) | composer.changed(onManageAccounts);
                    Object manageAction = composer.rememberedValue();
                    if (manageChanged || manageAction == empty) {
                        manageAction = new BookmarksMenuAction(onManageAccounts, menuState);
                        composer.updateRememberedValue(manageAction);
                    }
                    ToolbarButtons.ToolbarButton(manageLabel, (Function0) manageAction, manageModifier,
                            AccountMenuSingletons.MANAGE_ACCOUNTS_ICON, null, false, null, null, composer, 3462, 496);
                    // The composed path returns here; the skipped path below only moves the
                    // composer to the end of its group.
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
    }
}
