/*
 * Supplies the text inside the shared file dialog's confirm button, as a Compose row slot taking a
 * RowScope, a Composer and change bits. Only kind 2 draws anything; any other kind returns Unit
 * without composing.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import org.zalsarel.mobile.R;

/**
 * ComposeActionLambda kind 2, moved out with its lines: the shared file dialog's confirm label,
 * attach while the state holds true (an existing note), else create a note.
 */
public final class ShareConfirmLabel implements Function3 {
    public final byte kind;
    public final MutableState valueState;

    public ShareConfirmLabel(MutableState valueState, byte kind) {
        this.kind = kind;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.valueState;
        switch (kind) {
            case 2:
                RowScope alertScope2 = (RowScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                // Throws NullPointerException for a null scope, before anything is drawn.
                alertScope2.getClass();
                // Skips when the change bits masked by 17 equal 16 and the composer can skip.
                if ((intValue3 & 17) != 16 || !composer3.getSkipping()) {
                    // Reading the state here subscribes this slot, so flipping it from false to
                    // true swaps the create text for the attach text on the next recomposition; a
                    // null value would fail on unboxing.
                    AlertDialogs.text(StringResources.stringResource(((Boolean) mutableState.getValue()).booleanValue() ? R.string.shared_file_attach : R.string.shared_file_create, composer3), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            default:
                return unit;
        }
    }
}
