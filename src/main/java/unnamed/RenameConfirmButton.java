/*
 * Renders the rename dialog's confirm TextButton, tagged "confirm-rename-note", which calls the
 * stored callback when clicked.
 */
package unnamed;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * ComposeContentLambda2 kind 2 (moved out with its lines): the note rename dialog's confirm
 * button.
 */
public final class RenameConfirmButton implements Function2<Composer, Integer, Unit> {
    public final Object first;
    public final Object second;
    public final boolean flag;

    /**
     * first must be the name string and second the confirm callback; both are kept as Object and
     * cast back in invoke.
     */
    public RenameConfirmButton(boolean z, Object obj, Function0 fn) {
        this.flag = z;
        this.first = obj;
        this.second = fn;
    }

    @Override
    public final Unit invoke(Composer obj, Integer obj2) {
        Modifier modifier = Modifier.Companion;
        boolean flag = this.flag;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        {
            String name = (String) first;
            Function0 onConfirm = (Function0) second;
            Composer composer = obj;
            int changed = (Integer) obj2;
            if (((changed & 3) != 2 || !composer.getSkipping())) {
                // Both conditions are needed. With flag true but a name that FileNameUtils2
                // rejects, or with a valid name but flag false, the button is shown disabled.
                boolean enabled = flag && FileNameUtils2.isValid(name);
                ButtonKt.TextButton(onConfirm, TestTagKt.testTag(modifier, "confirm-rename-note"),
                        enabled, null, null, null, null, null, null, RenameNoteDialogParts.confirmLabel, composer, 805306416, 504);
            } else {
                // With unchanged inputs and a composer that may skip, the previous button is kept
                // as it was.
                composer.skipToGroupEnd();
            }
            return unit;
        }
    }
}
