/*
 * Serves several callbacks through one class and picks the behavior by caseId on each invoke call.
 * Cases 0, 1, 2 and 4 are composable bodies that take a Composer and an Integer of change flags,
 * and they read stateA and stateB to decide what to emit. Case 6 and the default case are plain
 * setters that store the first argument in stateA and the second in stateB. Any caseId not listed,
 * such as 3 or 5, takes the default path and so expects two Booleans.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import org.zalsarel.mobile.AudioPlayerKt;
import org.zalsarel.mobile.DeckCardEditorSupport;
import org.zalsarel.mobile.R;

public final class ComposeStateInvoker implements ComposableFunction2 {
    public final byte caseId;
    public final MutableStateHolder stateA;
    public final MutableStateHolder stateB;

    public ComposeStateInvoker(MutableStateHolder stateA, MutableStateHolder stateB, byte caseId) {
        this.caseId = caseId;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    @Override // unnamed.ComposableFunction2
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.caseId;
        EmptyMarker2 emptyMarker2 = ComposableDefaults.a;
        String str = null;
        IconCatalog iconCatalog = IconCatalog.a;
        boolean alwaysFalse = false;
        Unit unit = Unit.a;
        MutableStateHolder stateHolder = this.stateB;
        MutableStateHolder stateHolder2 = this.stateA;
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // When composer.P returns false the body is skipped and S() is called instead. Its
                // second argument is false only when the two low flag bits equal 2; for example,
                // flags 6 give 6 & 3 == 2.
                if (composer.P(intValue & 1, (intValue & 3) != 2)) {
                    File file = (File) stateHolder2.getValue();
                    // The loading flag in stateB is checked before the file, so the progress
                    // indicator shows even when a file is already present.
                    if (((Boolean) stateHolder.getValue()).booleanValue()) {
                        // Each branch opens its own group with a distinct key and closes it with
                        // p(false) before breaking, so the group calls stay balanced.
                        composer.Y(-1957099657);
                        ProgressIndicator.a(ModifierUtils.P(iconCatalog, "audio-loading"), 0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62);
                        composer.p(false);
                        break;
                    } else if (file == null) {
                        composer.Y(-1957096148);
                        TextComposable.b(StringResources.y(R.string.attachment_download_failed, composer), null, ((hs) composer.j(is.a)).w, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                        composer.p(false);
                        break;
                    } else {
                        composer.Y(-1957090492);
                        AudioPlayerKt.AudioPlayer(file, null, composer, 0, 2);
                        composer.p(false);
                        break;
                    }
                } else {
                    composer.S();
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.P(intValue2 & 1, (intValue2 & 3) != 2 ? true : alwaysFalse)) {
                    boolean enabled = !DeckCardEditorSupport.b(stateHolder2);
                    Modifier modifier = ModifierUtils.P(iconCatalog, "deck-cancel-archive");
                    // M() returns the remembered slot value, which is the empty marker only the
                    // first time. The v9 callback is then built once and stored with i0, so it
                    // keeps the stateB it captured.
                    Object remembered = composer2.M();
                    if (remembered == emptyMarker2) {
                        remembered = new v9(stateHolder, (byte) 16);
                        composer2.i0(remembered);
                    }
                    androidx.compose.material3.a.g((BeforeChangeListener) remembered, modifier, enabled, null, null, null, ModifierUtils.n, composer2, 805306422, 504);
                    break;
                } else {
                    composer2.S();
                    break;
                }
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.P(intValue3 & 1, (intValue3 & 3) != 2 ? true : alwaysFalse)) {
                    boolean changed = composer3.f(stateHolder2);
                    Object remembered2 = composer3.M();
                    // Unlike case 1, the callback is rebuilt whenever composer.f reports that
                    // stateA differs from the stored one.
                    if (changed || remembered2 == emptyMarker2) {
                        remembered2 = new StateSetter(stateHolder2, (byte) 14);
                        composer3.i0(remembered2);
                    }
                    androidx.compose.material3.a.g((BeforeChangeListener) remembered2, null, !((Boolean) stateHolder.getValue()).booleanValue(), null, null, null, ComposableSingletons.lambda129, composer3, 805306368, 506);
                    break;
                } else {
                    composer3.S();
                    break;
                }
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (composer5.P(intValue5 & 1, (intValue5 & 3) != 2)) {
                    NoteItem noteItem = (NoteItem) stateHolder2.getValue();
                    // A missing note and a note without a title both fall back to the string
                    // resource.
                    String title = noteItem != null ? noteItem.d : null;
                    if (title == null) {
                        composer5.Y(1270223155);
                        str = StringResources.y(R.string.note_title_fallback, composer5);
                    } else {
                        composer5.Y(1270222690);
                        str = title;
                    }
                    composer5.p(false);
                    // The argument passed after false is 1 while stateB holds true and 2
                    // otherwise.
                    TextComposable.b(str, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, ((Boolean) stateHolder.getValue()).booleanValue() ? 1 : 2, 0, null, composer5, 0, 384, 241662);
                    break;
                } else {
                    composer5.S();
                    break;
                }
            case 6:
                Integer num = (Integer) obj;
                // The discarded unboxing calls throw NullPointerException on a null argument
                // before either state is written.
                num.intValue();
                Integer num2 = (Integer) obj2;
                num2.intValue();
                stateHolder2.setValue(num);
                stateHolder.setValue(num2);
                return unit;
            default:
                Boolean bool = (Boolean) obj;
                bool.booleanValue();
                Boolean bool2 = (Boolean) obj2;
                bool2.booleanValue();
                stateHolder2.setValue(bool);
                stateHolder.setValue(bool2);
                return unit;
        }
        return unit;
    }
}
