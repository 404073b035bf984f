/*
 * Draws the share dialog's copy-link label as a Function3 that Compose calls with the RowScope,
 * the Composer and the change flags. The icon and the string resource are both picked from the
 * same Boolean in mutableState, so the two always switch together.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material.icons.outlined.ContentCopyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import org.zalsarel.mobile.R;

/**
 * The share dialog's copy-link button label: the copy icon and text, or the done icon and "copied"
 * while [mutableState] holds true (ComposeActionLambda's default case, moved out with its lines).
 */
public final class CopyLinkLabel implements Function3 {
    public final MutableState mutableState;

    public CopyLinkLabel(MutableState mutableState) {
        this.mutableState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        RowScope alertScope9 = (RowScope) obj;
        Composer composer12 = (Composer) obj2;
        int intValue11 = ((Integer) obj3).intValue();
        // A null scope throws NullPointerException here, before anything is drawn.
        alertScope9.getClass();
        // The body is skipped only when the masked flags equal exactly 16 and the composer allows
        // skipping: flags 16 keep the previous output, while flags 17 or 0 always draw.
        if ((intValue11 & 17) != 16 || !composer12.getSkipping()) {
            IconsSetD.e(0, composer12, ((Boolean) mutableState.getValue()).booleanValue() ? CheckKt.getCheck(Icons.Filled.INSTANCE) : ContentCopyKt.getContentCopy(Icons.Outlined.INSTANCE), StringResources.stringResource(((Boolean) mutableState.getValue()).booleanValue() ? R.string.share_note_link_copied : R.string.share_note_copy_link, composer12));
        } else {
            composer12.skipToGroupEnd();
        }
        return unit;
    }
}
