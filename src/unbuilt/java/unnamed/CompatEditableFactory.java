/*
 * newEditable wraps the source in a TrackingEditable over the static editableClass once that field
 * is set, and otherwise falls back to the platform factory.
 */
package unnamed;

import android.text.Editable;

public final class CompatEditableFactory extends Editable.Factory {

    public static volatile CompatEditableFactory instance;
    public static Class editableClass;
    public static final Object lock = new Object();

    @Override
    public final Editable newEditable(CharSequence source) {
        Class cls = editableClass;
        if (cls != null) {
            return new TrackingEditable(cls, source);
        }
        return super.newEditable(source);
    }
}
