package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import java.util.Iterator;

import org.zalsarel.mobile.R;

/**
 * Behavior depends on type. Case 0 draws two radio options in a row; any other value draws a
 * single empty-list message in a column.
 */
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
            case 0: {
                RowScope run = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int i3 = (Integer) obj3;
                run.getClass();
                // When bits 1–2 of the flags are both 0, the caller did not report whether run
                // changed, so the composer is asked. 4 (changed) or 2 (unchanged) is then ORed in.
                if ((i3 & 6) == 0) {
                    if (composer.changed(run)) {
                        i = 4;
                    } else {
                        i = 2;
                    }
                    i3 = i3 | i;
                }
                // Content is skipped only when the flags report nothing changed, that is (i3 & 19)
                // == 18.
                if (((i3 & 19) != 18 || !composer.getSkipping())) {
                    Iterator iterator = ListBuilders.listOf(new Integer[] { R.string.share_to_new_note, R.string.shared_file_existing_note }).iterator();
                    i = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int i4 = i + 1;
                        // i can only turn negative through int overflow, so this guard stops a
                        // wrapped index from reaching the options.
                        if (i < 0) {
                            ListBuilders.throwIndexOverflow();
                            throw null;
                        }
                        int intValue = ((Number) next).intValue();
                        // In this case selectedIndex holds a Boolean. Option 0 is selected when it
                        // is false and option 1 when it is true. For example, with a value of
                        // true, only i == 1 matches.
                        boolean selected = ((Boolean) selectedIndex.getValue()).booleanValue() == (i == 1);
                        boolean z = !isEditable;
                        RadioButtonComposables radioButtonComposables = RadioButtonComposables.INSTANCE;
                        RadioButtonInteractionSource rememberInteractionSource = RadioButtonComposables.rememberInteractionSource(i, 2, composer);
                        StringBuilder sb = new StringBuilder();
                        sb.append("share-destination-");
                        sb.append(i);
                        // The test tags are "share-destination-0" and "share-destination-1", one
                        // per option index.
                        Modifier tag = PaddingModifiers.tag(modifierCompanion, sb.toString());
                        // The select callback is rebuilt only when the state or the index changed,
                        // or when nothing has been remembered yet.
                        boolean z2 = composer.changed(selectedIndex) | composer.changed(i);
                        Object selectCallback = composer.rememberedValue();
                        if (z2 || selectCallback == RecomposeKey.INSTANCE) {
                            selectCallback = new SharePickerCallback(i, selectedIndex, (byte) 0);
                            composer.updateRememberedValue(selectCallback);
                        }
                        // i3 & 14 forwards only the flag bits that describe run.
                        androidx.compose.material3.b.j(run, selected, (SelectCallback) selectCallback, rememberInteractionSource, tag, z, null, null, null, null, ComposeUtils.rememberCachedValue(-982147360, new LabelContent(intValue, (byte) 3), composer), composer, i3 & 14, 48, 992);
                        i = i4;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int i6 = (Integer) obj3;
                columnScope.getClass();
                if (((i6 & 17) != 16 || !composer2.getSkipping())) {
                    int key;
                    int resId;
                    // Here the same field holds a String. Non-blank text picks the search message.
                    // Blank text picks the tags message when isEditable is set, and the category
                    // message otherwise. Each branch uses its own key.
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
                    TextComposables.Text(Strings.stringResource(composer2, key, resId, composer2, false), PaddingModifiers.size(modifierCompanion, 24.0f), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((NodeHolder) composer2.consume(CompositionKeys.NodeHolderKey)).value.color, composer2, 48, 0, 131068);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
