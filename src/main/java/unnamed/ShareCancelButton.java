/*
 * Draws the share dialog's cancel button as a Compose slot. The constructor stores the share info,
 * share policy, click callback and busy state, and invoke casts them back out of the fields. The
 * button appears only when share info exists and the policy is enabled, the same condition under
 * which ShareDialogButtons shows its create button instead of done; otherwise the slot stays
 * empty.
 */
package unnamed;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The share dialog's dismiss slot (ScreenContentLambda kind 12, moved out with its lines).
 */
public final class ShareCancelButton implements Function2 {
    public final byte kind;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object second;
    public final Object first;

    public ShareCancelButton(NoteShare o, MutableState second, NoteShareInfo third, SharePolicy fourth, Function0 fifth, MutableState i) {
        this.kind = 12;
        this.first = second;
        this.second = third;
        this.third = fourth;
        this.fourth = fifth;
        this.fifth = i;
    }

    @Override
    public final Object invoke(Object oObj, Object i) {
                NoteShareInfo sw = (NoteShareInfo) this.second;
                SharePolicy zw = (SharePolicy) this.third;
                Function0 qq = (Function0) this.fourth;
                MutableState eq = (MutableState) this.fifth;
                Composer composer = (Composer) oObj;
                int value7 = (Integer) i;
                // Skips only when the change bits masked by 3 equal 2 and the composer allows
                // skipping; the group is then reused without reading any captured value.
                if (!((value7 & 3) != 2 || !composer.getSkipping())) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Short-circuit: a null info means the policy's enabled flag is never read.
                boolean z3 = (sw != null) && zw.getEnabled();
                // The two branches use different replace-group keys, so when the condition flips
                // Compose replaces one group with the other.
                if (z3) {
                    composer.startReplaceGroup(982054506);
                    // The button stays disabled while the busy state reads true.
                    boolean z7 = !org.zalsarel.mobile.NoteShareDialogKt.isTrue(eq);
                    ButtonKt.TextButton(qq, PaddingModifiers.testTag(EmptyModifier.INSTANCE, "note-share-cancel"), z7, null, null, null, null, null, null, (Function3) NoteShareSingletons.cancelContent, composer, 805306416, 504);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(982280775);
                    composer.endReplaceGroup();
                }
                return Unit.INSTANCE;
    }
}
