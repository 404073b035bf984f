/*
 * Composes the confirm button of the restore-version dialog. The eight captured values are cast
 * back in invoke and turned into one ConfirmRestoreLambda, which is remembered across compositions
 * and rebuilt when any input changes. The button calls that lambda on click and shows
 * ConfirmRestoreLambda's label.
 */
package unnamed;

import android.content.res.Resources;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.zalsarel.mobile.ApplicationComponent;
import org.zalsarel.mobile.ConfirmRestoreLambda;

/** AudioRestoreDialogLambda kind 3 (moved out with its lines): the restore-version confirm button. */
public final class RestoreVersionConfirmButton implements Function2<Composer, Integer, Unit> {
    /**
     * Kept as Object and cast back in invoke; the constructor fills them out of parameter order,
     * for example the list state goes to fifth and the scope to fourth.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;

    public RestoreVersionConfirmButton(MutableState mutableState, MutableIntState listState, MutableState mutableState2, CoroutineScope contextHolder, ApplicationComponent applicationComponent, String str, NoteVersion noteEntity, Resources resources) {
        this.first = mutableState;
        this.fifth = listState;
        this.second = mutableState2;
        this.fourth = contextHolder;
        this.third = applicationComponent;
        this.sixth = str;
        this.seventh = noteEntity;
        this.eighth = resources;
    }

    @Override
    public final Unit invoke(Composer obj, Integer obj2) {
        Modifier companion = Modifier.Companion;
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        {
                MutableState mutableState = (MutableState) this.first;
                MutableIntState listState = (MutableIntState) this.fifth;
                MutableState mutableState2 = (MutableState) this.second;
                CoroutineScope contextHolder = (CoroutineScope) this.fourth;
                ApplicationComponent applicationComponent = (ApplicationComponent) this.third;
                String str = (String) this.sixth;
                NoteVersion noteEntity = (NoteVersion) this.seventh;
                Resources resources = (Resources) this.eighth;
                Composer composer = obj;
                int changed = (Integer) obj2;
                if (((changed & 3) != 2 || !composer.getSkipping())) {
                    // Any of the eight inputs changing rebuilds the confirm callback.
                    boolean anyChanged = composer.changed(mutableState) | composer.changed(listState) | composer.changed(mutableState2) | composer.changedInstance(contextHolder) | composer.changedInstance(applicationComponent) | composer.changed(str) | composer.changedInstance(noteEntity) | composer.changedInstance(resources);
                    // The changed checks and this read run in the same order on each composition,
                    // since the remembered slot is found by position.
                    Object onConfirm = composer.rememberedValue();
                    // empty marks the first composition. Any single changed input also forces a
                    // rebuild: the states and the string are compared by equals through changed,
                    // the others by identity through changedInstance.
                    if (anyChanged || onConfirm == empty) {
                        // The lambda's arguments follow its own order, with the scope first, not
                        // the order of the fields.
                        ConfirmRestoreLambda confirmRestoreLambda = new ConfirmRestoreLambda(contextHolder, mutableState, listState, mutableState2, applicationComponent, str, noteEntity, resources, (byte) 0);
                        composer.updateRememberedValue(confirmRestoreLambda);
                        onConfirm = confirmRestoreLambda;
                    }
                    // The default mask 508 has bit 4 set, the bit of TextButton's third parameter,
                    // so the false given for enabled is replaced by the library default;
                    // RenameConfirmButton passes 504, which clears that bit and uses its own
                    // enabled value.
                    ButtonKt.TextButton((Function0) onConfirm, TestTagKt.testTag(companion, "confirm-restore-note-version"), false, null, null, null, null, null, null, ConfirmRestoreLambda.Companion.getLabel(), composer, 805306416, 508);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
