/*
 * Closes the account menu by writing false into its state and then, unless this item is the
 * account already selected, passes the account's id to onSelect.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** An account menu item's click (written from AccountMenuItems): closes the menu, switches to another account. */
public final class ChangedActionHolder implements Function0<Unit> {
    public final boolean isSelected;
    public final Function1 onSelect;
    public final Account account;
    public final MutableState menuState;

    public ChangedActionHolder(boolean isSelected, Function1 onSelect, Account account, MutableState menuState) {
        this.isSelected = isSelected;
        this.onSelect = onSelect;
        this.account = account;
        this.menuState = menuState;
    }

    @Override
    public final Unit invoke() {
        this.menuState.setValue(false);
        // Choosing the current account only closes the menu, so onSelect is not called to switch
        // to the account already in use.
        if (!this.isSelected) {
            this.onSelect.invoke(this.account.getId());
        }
        return Unit.INSTANCE;
    }
}
