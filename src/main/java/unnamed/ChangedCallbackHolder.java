/*
 * Sets the selected semantics property from the flag given at construction, so accessibility
 * services report whether the row is the current account.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** An account menu item's semantics (written from AccountMenuItems): marks the current account as selected. */
public final class ChangedCallbackHolder implements Function1<SemanticsPropertyReceiver, Unit> {
    public final byte kind;
    public final boolean selected;

    public ChangedCallbackHolder(byte kind, boolean selected) {
        this.kind = kind;
        this.selected = selected;
    }

    @Override
    public final Unit invoke(SemanticsPropertyReceiver receiver) {
        // The flag is written whether it is false or true, so a row that is no longer the current
        // account is reported as not selected.
        SemanticsPropertiesKt.setSelected(receiver, this.selected);
        return Unit.INSTANCE;
    }
}
