/*
 * Chooses and shows the supporting message under the new-folder field. It shows a reserved-path
 * message when the flag is set. It shows a message naming the normalized path when that path is
 * non-empty and differs from the trimmed typed text. Otherwise it shows a hint. The typed text is
 * read from the held state on every composition, so the message follows each edit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import org.zalsarel.mobile.MainActivityKt;
import org.zalsarel.mobile.R;

/**
 * ComposeContentLambda2 kind 3 (moved out with its lines): the new-folder field's supporting text
 * in the change-category dialog (CategoryListContent).
 */
public final class NewCategoryPathMessage implements Function2 {
    public final Object first;
    public final Object second;
    public final boolean flag;

    /**
     * Stores the string in second and the state in first, the reverse of the parameter order;
     * invoke casts them back under those roles.
     */
    public NewCategoryPathMessage(boolean z, String string, MutableState mutableState) {
        this.flag = z;
        this.second = string;
        this.first = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean flag = this.flag;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
                    String normalizedPath = (String) second;
                    State pathState = (MutableState) first;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // Skips only when the low two bits of changed equal 2 and the composer allows
                    // skipping; for example, changed 2 with skipping on jumps to the group end.
                    if (((changed & 3) != 2 || !composer.getSkipping())) {
                        int groupKey;
                        int resId;
                        String message;
                        // The reserved flag takes precedence over both other cases. For example,
                        // typed text " Notes " trims to "Notes", so a normalized path of "Notes"
                        // falls through to the hint, and so does an empty normalized path.
                        if (flag) {
                            groupKey = 1041315453;
                            resId = R.string.category_new_path_reserved;
                            message = MainActivityKt.groupedString(composer, groupKey, resId);
                        } else if (normalizedPath.length() > 0
                                && !normalizedPath.equals(StringsKt.trim((String) pathState.getValue()).toString())) {
                            composer.startReplaceGroup(1041323704);
                            message = StringResources.format(R.string.category_new_path_normalized,
                                    new Object[]{normalizedPath}, composer);
                            composer.endReplaceGroup();
                        } else {
                            groupKey = 1041331577;
                            resId = R.string.category_new_path_hint;
                            message = MainActivityKt.groupedString(composer, groupKey, resId);
                        }
                        AlertDialogs.text(message, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
    }
}
