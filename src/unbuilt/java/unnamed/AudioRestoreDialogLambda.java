/*
 * A captured call: each constructor stores the arguments of one composable call, and invoke later
 * replays that call with the Composer it receives. The kind byte records which constructor ran and
 * picks the switch branch. The eight Object slots have no fixed meaning; each kind keeps its own
 * order, and invoke must cast each slot back to the type its constructor stored. The trailing int
 * argument of both constructors is not stored, and the Integer passed to invoke is unboxed but its
 * value is unused.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import org.zalsarel.mobile.ApplicationComponent;
import org.zalsarel.mobile.ConfirmRestoreLambda;
import org.zalsarel.mobile.NoteEditCoroutine;
import org.zalsarel.mobile.R;

public final class AudioRestoreDialogLambda implements ComposableFunction2 {
    /**
     * Set to 1 or 2 by the constructors; invoke returns Unit without calling anything for any
     * other value.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;


    public AudioRestoreDialogLambda(Long l, Filter filter, ItemProvider itemProvider, IntProgression intProgression, ListItemSlot listItemSlot, ListSlot listSlot, ComposableState composableState, Job job, int i) {
        this.kind = (byte) 1;
        this.first = l;
        this.second = filter;
        this.third = itemProvider;
        this.fourth = intProgression;
        this.fifth = listItemSlot;
        this.sixth = listSlot;
        this.seventh = composableState;
        this.eighth = job;
    }

    /**
     * Kind 2 puts the listener in the eighth slot and shifts the other arguments into first
     * through seventh, so the two kinds do not share a layout.
     */
    public AudioRestoreDialogLambda(BeforeChangeListener beforeChangeListener, androidx.compose.runtime.internal.a aVar, Modifier modifier, ComposableFunction2 composableFunction2, ButtonColors buttonColors, ComposableState composableState, ComposableSlot composableSlot, androidx.compose.runtime.internal.a aVar2, int i) {
        this.kind = (byte) 2;
        this.eighth = beforeChangeListener;
        this.first = aVar;
        this.second = modifier;
        this.third = composableFunction2;
        this.fourth = buttonColors;
        this.fifth = composableState;
        this.sixth = composableSlot;
        this.seventh = aVar2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        IconCatalog companion = IconCatalog.INSTANCE;
        Object empty = ComposableDefaults.INSTANCE;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 1: {
                // A non-Composer first argument, or a non-Integer second argument, throws
                // ClassCastException here, before the call runs.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Slots are read in the same order the kind-1 constructor filled them, and a fixed
                // flag value is passed through NoteIcons.updateChangedFlags.
                androidx.compose.material3.h.a((Long) this.first, (Filter) this.second, (ItemProvider) this.third, (IntProgression) this.fourth, (ListItemSlot) this.fifth, (ListSlot) this.sixth, (ComposableState) this.seventh, (Job) this.eighth, composer, NoteIcons.updateChangedFlags(1));
                return unit;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The listener comes from the eighth slot and goes first, which matches the kind-2
                // constructor; its fixed flag value also goes through updateChangedFlags.
                RestoreContent.render((BeforeChangeListener) this.eighth, (androidx.compose.runtime.internal.a) this.first, (Modifier) this.second, (ComposableFunction2) this.third, (ButtonColors) this.fourth, (ComposableState) this.fifth, (ComposableSlot) this.sixth, (androidx.compose.runtime.internal.a) this.seventh, composer, NoteIcons.updateChangedFlags(100666423));
                return unit;
            }
            default:
                return unit;
        }
    }
}
