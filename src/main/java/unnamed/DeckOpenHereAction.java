/*
 * Runs the "open here" choice: when the first MutableState holds true, it stores "ZALSAREL" under
 * a per-account preference key, then sets the second MutableState to true. invoke casts the four
 * Object fields to the component, the Account and the two holders, so the constructor must receive
 * them in that order.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.zalsarel.mobile.ApplicationComponent;
import org.zalsarel.mobile.DeckLinkOpening;

/**
 * StatefulActionLambda kind 7 (moved out with its lines): DeckCardLinkDialog's "open here" action
 * (remembers the choice when asked, then shows the card editor).
 */
public final class DeckOpenHereAction implements Function0<Unit> {
    public final Object receiver;
    public final Object first;
    public final Object second;
    public final Object third;

    public DeckOpenHereAction(Object receiver, Object first, Object second, Object third, byte kind) {
        this.receiver = receiver;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Unit invoke() {
                ApplicationComponent applicationComponent2 = (ApplicationComponent) this.receiver;
                Account account2 = (Account) this.first;
                MutableState mutableStateHolder2 = (MutableState) this.second;
                MutableState mutableStateHolder3 = (MutableState) this.third;
                // Only a true value writes the preference; false goes straight to setting the
                // second holder.
                if (((Boolean) mutableStateHolder2.getValue()).booleanValue()) {
                    PreferenceStore preferenceStore = applicationComponent2.getPreferenceStore();
                    String str = account2.getId();
                    DeckLinkOpening deckLinkOpening = DeckLinkOpening.ZALSAREL;
                    // Both getClass calls throw NullPointerException on a null store or account id
                    // before anything is written.
                    preferenceStore.getClass();
                    str.getClass();
                    // For account id "a1" the key is "nextcloudDeckOpen.a1"; the stored text
                    // matches the enum constant's name, and apply() commits to memory at once and
                    // to disk later.
                    preferenceStore.getSharedPreferences().edit().putString("nextcloudDeckOpen." + str, "ZALSAREL").apply();
                }
                // This runs on both paths, so the editor state is set whether or not the choice
                // was remembered.
                mutableStateHolder3.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
    }
}
