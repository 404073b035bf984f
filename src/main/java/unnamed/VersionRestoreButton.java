package unnamed;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.zalsarel.mobile.ConfirmRestoreLambda;

/** ComposeContentLambda2 kind 0 (moved out with its lines): the versions dialog's restore button for the selected version. */
public final class VersionRestoreButton implements Function2<Composer, Integer, Unit> {
    public final Object first;
    public final Object second;
    public final boolean flag;

    /**
     * Kind 0: first is the MutableState and second is the Callback. Case 0 casts them in that
     * order.
     */
    public VersionRestoreButton(MutableState first, Function1 second, boolean flag) {
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public final Unit invoke(Composer obj, Integer obj2) {
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
                {
                    MutableState state = (MutableState) first;
                    Function1 callback = (Function1) second;
                    Composer composer = obj;
                    int changed = (Integer) obj2;
                    // The body runs unless the low two bits of changed read 2. Otherwise the group
                    // is skipped and the earlier output is kept.
                    if (((changed & 3) != 2 || !composer.getSkipping())) {
                        // The click action is rebuilt only when the state or callback changed, or
                        // on first composition when the slot still holds the empty marker. In
                        // every other case the same instance is reused.
                        boolean invalid = composer.changed(state) | composer.changed(callback);
                        Object remembered = composer.rememberedValue();
                        if (invalid || remembered == empty) {
                            remembered = (Function0<Unit>) () -> { callback.invoke(state.getValue()); return Unit.INSTANCE; };
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        kotlin.jvm.functions.Function3 content = ConfirmRestoreLambda.Companion.getLabel();
                        ButtonKt.TextButton(onClick, null, this.flag, null, null, null, null, null, null, content, composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
    }
}
