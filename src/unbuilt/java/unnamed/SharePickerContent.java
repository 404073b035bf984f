/*
 * Composable column content that shows one empty-list message, picked from the search text held in
 * selectedIndex and from the isEditable flag. Every type value takes the same branch, so type is
 * stored but does not change behavior.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import java.util.Iterator;

import org.zalsarel.mobile.R;

public final class SharePickerContent implements ComposableLambda {
    public final byte type;
    public final boolean isEditable;
    public final MutableState selectedIndex;

    public SharePickerContent(boolean isEditable, MutableState selectedIndex, byte b) {
        this.type = b;
        this.isEditable = isEditable;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i;
        byte type = this.type;
        Unit unit = Unit.INSTANCE;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        ReadState selectedIndex = this.selectedIndex;
        boolean isEditable = this.isEditable;
        switch (type) {
            // Kind 0 (the share destination choice) moved to ShareDestinationChoice.
            default: {
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int i6 = (Integer) obj3;
                columnScope.getClass();
                // When i6 & 17 equals 16 and the composer is skipping (for example i6 = 16), the
                // body is skipped; any other flag pattern, or a composer that is not skipping,
                // composes the text.
                if (((i6 & 17) != 16 || !composer2.getSkipping())) {
                    int key;
                    int resId;
                    // selectedIndex must hold a String. Non-blank text selects the search message
                    // before isEditable is checked, so the tags message needs blank text and
                    // isEditable true.
                    if (!PathStringsKt.isBlank((String) selectedIndex.getValue())) {
                        key = -1764739961;
                        resId = R.string.notes_empty_search;
                    } else if (isEditable) {
                        key = -1764734001;
                        resId = R.string.notes_empty_tags;
                    } else {
                        key = -1764731117;
                        resId = R.string.notes_empty_category;
                    }
                    // The text gets 24 of padding and takes its color from the value the composer
                    // supplies for NodeHolderKey.
                    TextComposables.Text(Strings.stringResource(composer2, key, resId, composer2, false), PaddingModifiers.padding(modifierCompanion, 24.0f), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((NodeHolder) composer2.consume(CompositionKeys.NodeHolderKey)).value.color, composer2, 48, 0, 131068);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
