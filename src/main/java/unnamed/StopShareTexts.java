/*
 * Draws one slot of the stop-sharing dialog, chosen by the variant byte: 9 the link-off icon, 10
 * the title and 11 the message. Each case draws only when the change flags or the composer require
 * it. Any other variant draws nothing and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.zalsarel.mobile.R;

/**
 * The share dialog's stop-sharing confirmation: variant 9 its icon, 10 its title, 11 its text
 * (ActionIconContent2 variants 9 to 11, moved out with their lines).
 */
public final class StopShareTexts implements Function2 {
    public final byte variant;

    public StopShareTexts(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        byte id = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (id) {
            case 9:
                Composer composer10 = (Composer) composerObj;
                // Only bits 0 and 1 of the flags are checked. A value of 2 with a skipping
                // composer keeps what is drawn, while 0, 1 or 3 draw again.
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer10.getSkipping()) {
                    IconButtonComposable.IconButton(IconsSetC.stopSharingIcon(), null, null, 0L, composer10, 48, 12);
                    // Every case ends in break, so control reaches the shared return of Unit
                    // instead of falling into the next variant.
                    break;
                } else {
                    composer10.skipToGroupEnd();
                    break;
                }
            case 10:
                Composer composer11 = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer11.getSkipping()) {
                    AlertDialogs.text(StringResources.stringResource(R.string.share_note_stop_title, composer11), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 0, 0, 262142);
                    break;
                } else {
                    composer11.skipToGroupEnd();
                    break;
                }
            case 11:
                Composer composer12 = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer12.getSkipping()) {
                    AlertDialogs.text(StringResources.stringResource(R.string.share_note_stop_message, composer12), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 0, 0, 262142);
                    break;
                } else {
                    composer12.skipToGroupEnd();
                    break;
                }
        }
        return unit;
    }
}
