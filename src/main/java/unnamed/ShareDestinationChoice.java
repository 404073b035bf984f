/*
 * Composes the two segmented buttons that send a shared file to a new note or to an existing one.
 * invoke handles kind 0 only: it first works out whether the RowScope changed, then walks the two
 * string ids with a running index. From that index and the boolean state it derives each button's
 * selection, test tag, interaction source and remembered click callback.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import java.util.Iterator;

import org.zalsarel.mobile.R;

/**
 * SharePickerContent kind 0, moved out with its lines: the shared file's destination, a new note
 * or an existing note, as two segmented buttons (selectedIndex holds true for an existing note),
 * disabled while isEditable is set (the upload runs).
 */
public final class ShareDestinationChoice implements Function3 {
    public final byte type;
    public final boolean isEditable;
    public final MutableState selectedIndex;

    public ShareDestinationChoice(boolean isEditable, MutableState selectedIndex, byte b) {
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
        MutableState selectedIndex = this.selectedIndex;
        boolean isEditable = this.isEditable;
        switch (type) {
            case 0: {
                RowScope run = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int i3 = (Integer) obj3;
                run.getClass();
                // When the caller left the scope's change bits undetermined, this records 4 if the
                // scope changed since the last composition and 2 if not, so the skip test below
                // can rely on them.
                if ((i3 & 6) == 0) {
                    if (composer.changed(run)) {
                        i = 4;
                    } else {
                        i = 2;
                    }
                    i3 = i3 | i;
                }
                // Skips only when the bits masked by 19 equal 18 and the composer can skip.
                if (((i3 & 19) != 18 || !composer.getSkipping())) {
                    Iterator iterator = ListBuilders.listOf(new Integer[] { R.string.share_to_new_note, R.string.shared_file_existing_note }).iterator();
                    // i is reused: after holding the change bits above, it now counts the buttons
                    // from 0.
                    i = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int i4 = i + 1;
                        // Guards against the index wrapping past Int.MAX_VALUE; with two items it
                        // cannot happen here.
                        if (i < 0) {
                            ListBuilders.throwIndexOverflow();
                            throw null;
                        }
                        int intValue = ((Number) next).intValue();
                        // Example: a false state selects index 0 (new note), since false == (0 ==
                        // 1); a true state selects index 1 (existing note). Exactly one button is
                        // selected at a time.
                        boolean selected = ((Boolean) selectedIndex.getValue()).booleanValue() == (i == 1);
                        boolean z = !isEditable;
                        RadioButtonComposables radioButtonComposables = RadioButtonComposables.INSTANCE;
                        RadioButtonInteractionSource rememberInteractionSource = RadioButtonComposables.rememberInteractionSource(i, 2, composer);
                        StringBuilder sb = new StringBuilder();
                        sb.append("share-destination-");
                        sb.append(i);
                        // Tags come out as share-destination-0 and share-destination-1.
                        Modifier tag = PaddingModifiers.tag(modifierCompanion, sb.toString());
                        // The callback is rebuilt only when the state object or the index changed,
                        // or when the slot holds the RecomposeKey.INSTANCE marker meaning nothing
                        // was remembered yet; otherwise the stored callback is reused.
                        boolean z2 = composer.changed(selectedIndex) | composer.changed(i);
                        Object selectCallback = composer.rememberedValue();
                        if (z2 || selectCallback == RecomposeKey.INSTANCE) {
                            selectCallback = new SharePickerCallback(i, selectedIndex, (byte) 0);
                            composer.updateRememberedValue(selectCallback);
                        }
                        // i3 & 14 passes the scope's change bits on to the segmented button.
                        ShareSegmentedButtons.segmentedButton(run, selected, (SelectCallback) selectCallback, rememberInteractionSource, tag, z, null, null, null, null, ComposeUtils.rememberCachedValue(-982147360, new LabelContent(intValue, (byte) 3), composer), composer, i3 & 14, 48, 992);
                        i = i4;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default:
                return unit;
        }
    }
}
