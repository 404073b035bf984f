/*
 * Draws the share dialog's confirm button as a Compose slot, choosing between a done button and a
 * create button. The constructor stores the share info, the policy, two flags, both callbacks and
 * the busy state. invoke casts them back and picks the branch from the info and the policy's
 * enabled flag.
 */
package unnamed;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import org.zalsarel.mobile.NoteShareDialogKt;

/**
 * The share dialog's confirm slot (NoteUiLambda kind 7, moved out with its lines).
 */
public final class ShareDialogButtons implements Function2 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final boolean flag2;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public ShareDialogButtons(NoteShareInfo entry, NoteShare share, SharePolicy policy, boolean flag, boolean flag2, Function0 onCreate, Function0 onDone, MutableState busyState) {
        this.kind = (byte) 7;
        this.first = entry;
        this.second = policy;
        this.flag = flag;
        this.flag2 = flag2;
        this.third = onCreate;
        this.fourth = onDone;
        this.fifth = busyState;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
                NoteShareInfo entry = (NoteShareInfo) this.first;
                SharePolicy policy = (SharePolicy) this.second;
                Function0 onCreate = (Function0) this.third;
                Function0 onDone = (Function0) this.fourth;
                MutableState busyState = (MutableState) this.fifth;
                Composer composer8 = (Composer) composerObject;
                int intValue3 = ((Integer) changedObject).intValue();
                // Composes unless the change bits masked by 3 equal 2 while the composer can skip.
                if ((intValue3 & 3) != 2 || !composer8.getSkipping()) {
                    // With no share info, or with a disabled policy, the dialog offers only done,
                    // which calls onDone and is disabled while busy.
                    if (entry == null || !policy.getEnabled()) {
                        // The two branches use separate replace-group keys, so switching branch
                        // replaces one button's group with the other's.
                        composer8.startReplaceGroup(1416534188);
                        ButtonKt.TextButton(onDone, PaddingModifiers.testTag(EmptyModifier.INSTANCE, "note-share-done"), !org.zalsarel.mobile.NoteShareDialogKt.isTrue(busyState), null, null, null, null, null, null, (Function3) NoteShareSingletons.doneContent, composer8, 805306416, 504);
                        composer8.endReplaceGroup();
                    } else {
                        composer8.startReplaceGroup(1415674279);
                        // Create is enabled only when not busy and not (flag set while flag2 is
                        // clear). For example, flag true with flag2 false gives a disabled button,
                        // while flag true with flag2 true, or flag false, gives an enabled button
                        // when idle. The label lambda is remembered under its key, so
                        // recompositions reuse one lambda object.
                        ButtonKt.TextButton(onCreate, PaddingModifiers.testTag(EmptyModifier.INSTANCE, "note-share-create"), (org.zalsarel.mobile.NoteShareDialogKt.isTrue(busyState) || (this.flag && !this.flag2)) ? false : true, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-773962168, true, new CreateLinkLabel(busyState), composer8, 54), composer8, 805306416, 504);
                        composer8.endReplaceGroup();
                    }
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
    }
}
