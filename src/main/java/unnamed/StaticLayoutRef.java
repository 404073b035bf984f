/*
 * Holds a StaticLayout only weakly, so layoutRef.get() returns null once the layout is collected.
 */
package unnamed;

import android.text.StaticLayout;

import java.lang.ref.WeakReference;

public final class StaticLayoutRef {

    public final WeakReference layoutRef;
    public StaticLayoutRef(StaticLayout layout) {
        WeakReference<StaticLayout> ref = new WeakReference(layout);
        this.layoutRef = ref;
    }
}
