/*
 * Draws one slot of the accounts screen, chosen by the kind byte fixed at construction, and passes
 * onClick to the button that slot holds. The top bar slot creates a nested instance of kind 14
 * with the same onClick, so one callback serves both the bar and its close button. Every branch
 * draws only when the low two bits of the change flags are not 2 or the composer is not skipping;
 * otherwise it skips to the end of its group. Any other kind draws nothing.
 */
package unnamed;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import org.zalsarel.mobile.R;

/**
 * The accounts screen's slots, moved out of the first commit's merged IconButtonContent (kinds 7, 10
 * and 14, same lines) and ActionIconContent (case 6, as kind 6 here): the top bar with its close
 * button, the remove dialog's confirm button and its title.
 */
public final class AccountScreenButtons implements Function2 {
    public final byte kind;
    /**
     * Kinds 10 and 14 pass this to their button, and kind 7 hands it to the nested close button.
     * Kind 6 ignores it.
     */
    public final Function0 onClick;

    public AccountScreenButtons(Function0 onClick, byte kind) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // A value of 2 in the low two bits means no argument changed. For example, changed = 2
        // with a skipping composer skips the slot.
        boolean shouldExecute = (changed & 3) != 2;
        Modifier base = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            // Repeats the cast and the skip test of shouldExecute from the same arguments.
            case 6: {
                composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (((intValue & 3) != 2 || !composer.getSkipping())) {
                    TextComposable.Text(StringResources.stringResource(R.string.remove_account_title, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 7: {
                if ((shouldExecute || !composer.getSkipping())) {
                    // The close button is a nested instance of kind 14, so clicking it runs this
                    // instance's onClick.
                    TopBars.topAppBar(AccountScreenSlots.manageAccountsTitle, null, ComposableLambdaKt.rememberComposableLambda(2107184118, true, new AccountScreenButtons(onClick, (byte) 14), composer, 54), null, 0.0f, null, null, composer, 390, 250);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                if ((shouldExecute || !composer.getSkipping())) {
                    ButtonColors colors = AccountScreenSlots.textButtonColors(0L, AccountScreenSlots.contentColor(composer), composer, 13);
                    // The test tag lets UI tests find the confirm button.
                    Modifier modifier10 = TestTagKt.testTag(base, "confirm-remove-account");
                    ButtonKt.TextButton(onClick, modifier10, false, null, colors, null, null, null, null, AccountScreenSlots.removeAccountLabel, composer, 805306416, 492);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                if ((shouldExecute || !composer.getSkipping())) {
                    // The test tag lets UI tests find the close button.
                    Modifier modifier6 = TestTagKt.testTag(base, "close-manage-accounts");
                    IconButtonKt.IconButton(onClick, modifier6, false, null, null, AccountScreenSlots.manageAccountsCloseIcon, composer, 1572912, 60);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // An unknown kind returns without drawing or skipping.
            default:
                return unit;
        }
    }
}
