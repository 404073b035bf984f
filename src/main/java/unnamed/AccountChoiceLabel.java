/*
 * Draws the text of one account menu item, the account's display name, as the body of a composable
 * lambda that AccountMenuItems remembers for each account.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** An account menu item's text (ItemContent kind 3 in AccountMenuItems, written from that caller): the account's name. */
public final class AccountChoiceLabel implements Function2 {
    public final Account account;
    public final boolean isSelected;

    public AccountChoiceLabel(Account account, boolean isSelected) {
        this.account = account;
        this.isSelected = isSelected;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // The body is skipped only when the change bits equal 2 and the composer allows skipping;
        // in every other case the display name is drawn again.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            TextComposable.Text(this.account.getDisplayName(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
