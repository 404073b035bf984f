/*
 * Composable body whose mode byte picks between one action control and a list of three sort
 * options, both reading the same two MutableState values. Every click handler is remembered in the
 * composer slot. A new handler is built and stored with i0 only when either composer.f check
 * reports true or the slot still holds nz.a; otherwise the stored one is reused. Mode 0 passes a
 * StateResetAction to androidx.compose.material3.b.o. Any other mode emits three v31.c entries,
 * for latest, title ascending and title descending, each with its own DialogButtons content,
 * callback and SortOptionContent lambda.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SortOptionsLambda implements wq0 {
    public final byte mode;
    public final MutableState firstState;
    public final MutableState secondState;

    public SortOptionsLambda(MutableState firstState, MutableState secondState, byte b) {
        this.mode = b;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        byte b = this.mode;
        Unit unit = Unit.a;
        jn1 baseModifier = jn1.c;
        v9 emptyKey = nz.a;
        MutableState mutableState = this.secondState;
        MutableState mutableState2 = this.firstState;
        switch (b) {
            case 0:
                oh2 alertScope = (oh2) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // The second argument is false only when bit 4 of intValue is set and bit 0 is
                // clear, for example 16 or 48. When Q returns false, only T() runs and nothing is
                // emitted.
                if (composer.Q(intValue & 1, (intValue & 17) != 16)) {
                    // The non-short-circuit | makes both composer.f calls run on every pass, even
                    // when the first already reports true.
                    boolean changed = composer.f(mutableState2) | composer.f(mutableState);
                    Object callback = composer.N();
                    if (changed || callback == emptyKey) {
                        // The new callback captures both states, which is why both are checked
                        // above; a change to either replaces it.
                        callback = new StateResetAction(mutableState2, mutableState, (byte) 25);
                        composer.i0(callback);
                    }
                    androidx.compose.material3.b.o((Function0) callback, dl1.P(baseModifier, "resolve-remote-missing"), false, null, null, null, DialogButtons.emptyContent, composer, 805306416, 508);
                } else {
                    composer.T();
                }
                return unit;
            default:
                zw sortOptionsScope = (zw) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                if (composer2.Q(intValue2 & 1, (intValue2 & 17) != 16)) {
                    // The three options differ only in their tag string, DialogButtons content,
                    // callback, and the constant key and byte given to cw.O and SortOptionContent.
                    // The trailing 3462 and 496 are the same for all three.
                    mn1 withTag = dl1.P(baseModifier, "sort-option-latest");
                    ComposableLambda latestContent = DialogButtons.sortLatestContent;
                    boolean changed2 = composer2.f(mutableState2) | composer2.f(mutableState);
                    Object callback2 = composer2.N();
                    if (changed2 || callback2 == emptyKey) {
                        callback2 = new SortOptionCallback(mutableState2, mutableState, (byte) 5);
                        composer2.i0(callback2);
                    }
                    // The SortOptionContent lambda captures only the first state, while the
                    // callback captures both.
                    v31.c(latestContent, (Function0) callback2, withTag, cw.O(461817117, new SortOptionContent(mutableState2, (byte) 26), composer2), null, false, null, null, composer2, 3462, 496);
                    mn1 withTag2 = dl1.P(baseModifier, "sort-option-title-ascending");
                    ComposableLambda ascendingContent = DialogButtons.sortTitleAscendingContent;
                    boolean changed3 = composer2.f(mutableState2) | composer2.f(mutableState);
                    Object callback3 = composer2.N();
                    if (changed3 || callback3 == emptyKey) {
                        // The ascending and descending options both use StateResetAction, with
                        // bytes 4 and 5, while the latest option uses SortOptionCallback.
                        callback3 = new StateResetAction(mutableState2, mutableState, (byte) 4);
                        composer2.i0(callback3);
                    }
                    v31.c(ascendingContent, (Function0) callback3, withTag2, cw.O(-1053307130, new SortOptionContent(mutableState2, (byte) 10), composer2), null, false, null, null, composer2, 3462, 496);
                    mn1 withTag3 = dl1.P(baseModifier, "sort-option-title-descending");
                    ComposableLambda descendingContent = DialogButtons.sortTitleDescendingContent;
                    boolean changed4 = composer2.f(mutableState2) | composer2.f(mutableState);
                    Object callback4 = composer2.N();
                    if (changed4 || callback4 == emptyKey) {
                        callback4 = new StateResetAction(mutableState2, mutableState, (byte) 5);
                        composer2.i0(callback4);
                    }
                    v31.c(descendingContent, (Function0) callback4, withTag3, cw.O(1571062629, new SortOptionContent(mutableState2, (byte) 11), composer2), null, false, null, null, composer2, 3462, 496);
                } else {
                    composer2.T();
                }
                return unit;
        }
    }
}
