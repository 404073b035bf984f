/*
 * Draws the text of one of the stop-sharing dialog's two buttons, chosen by kind: 5 gives the
 * confirm label and 6 the cancel label. It runs as the row-scoped content of a text button. Any
 * other kind returns Unit without drawing.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import org.zalsarel.mobile.R;

/**
 * The share dialog's stop-sharing confirmation buttons' labels: kind 5 "stop sharing", kind 6 "cancel"
 * (ComposableDispatcher kinds 5 and 6, moved out with their lines).
 */
public final class StopShareButtons implements Function3 {
    public final byte kind;

    public StopShareButtons(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (kind) {
            case 5:
                // The scope is never read, but the cast still requires a RowScope as the first
                // argument.
                RowScope alertScope5 = (RowScope) first;
                Composer composer6 = (Composer) second;
                // The label is kept only when flags & 17 equal 16 and the composer is skipping;
                // flags 0, for example, always draw it.
                if ((((Number) third).intValue() & 17) != 16 || !composer6.getSkipping()) {
                    AlertDialogs.text(StringResources.stringResource(R.string.share_note_stop, composer6), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                RowScope alertScope6 = (RowScope) first;
                Composer composer7 = (Composer) second;
                if ((((Number) third).intValue() & 17) != 16 || !composer7.getSkipping()) {
                    AlertDialogs.text(StringResources.stringResource(R.string.ui_cancel, composer7), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 262142);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
