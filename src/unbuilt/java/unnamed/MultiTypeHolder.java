/*
 * Wraps a single delegate whose type is fixed by kind, which each constructor sets, and casts the
 * delegate on every call. Kind 8 holds a float spring adapter that getValueAtTime,
 * getVelocityAtTime, getTargetValue and calculateDuration forward to. Kinds 5 and 6 hold springs
 * per dimension or a single spring, which get returns. Kind 11 holds a system bars controller
 * chosen by SDK level. Kinds 1 and 12 hold other delegates, and the byte-only constructor leaves
 * delegate null. A method whose cast doesn't match the delegate throws ClassCastException.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.compose.ui.unit.LayoutDirection;

public final class MultiTypeHolder implements VectorAnimationSpec, IndexedAnimations {
    public final byte kind;
    public Object delegate;

    public MultiTypeHolder(Object delegate, byte kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public MultiTypeHolder(byte kind) {
        this.kind = kind;
    }

    /**
     * A vector gives kind 5 springs per dimension, and no vector gives a kind 6 single spring.
     * Either result is wrapped in an adapter, so this object is kind 8.
     */
    public MultiTypeHolder(float f, float f2, AnimationVector vector) {
        this.kind = 8;
        int[] indices = AnimationTables.INDICES;
        VectorAnimationSpec spec;
        // The common default parameters share one cached instance
        if (vector == null && f == 1.0f && f2 == 1500.0f) {
            spec = DefaultAnimations.SPRING;
        } else {
            if (vector != null) {
                spec = new MultiTypeHolder(vector, f, f2);
            } else {
                spec = new MultiTypeHolder(f, f2);
            }
        }
        this.delegate = new FloatSpecAdapter(spec);
    }

    public MultiTypeHolder(LayoutDensity density, LayoutConstraints constraints, LayoutMetrics metrics, LayoutDirection layoutDirection) {
        this.kind = 1;
        this.delegate = new SettingsStore((byte) 25);
    }

    /**
     * One FloatSpring per dimension of the vector, each built from f, f2 and that dimension's
     * value.
     */
    public MultiTypeHolder(AnimationVector vector, float f, float f2) {
        this.kind = 5;
        int count = vector.getSize();
        FloatSpring[] springs = new FloatSpring[count];
        for (int i = 0; i < count; i++) {
            springs[i] = new FloatSpring(f, f2, vector.get(i));
        }
        this.delegate = springs;
    }

    public MultiTypeHolder(float f, float f2) {
        this.kind = 6;
        this.delegate = new FloatSpring(f, f2);
    }

    /**
     * Works only when the (Object, byte) constructor was given a MutableStateFactory as delegate.
     */
    public final void setValue(boolean value) {
        ((MutableStateFactory)this.delegate).setBoolean(value);
    }

    @Override
    public final FloatSpec get(int index) {
        switch(this.kind) {
            case 6:
                return (FloatSpring)this.delegate;
            case 5:
                // The index must be below the vector size used at construction, or the array
                // access throws.
                return ((FloatSpring[])this.delegate)[index];
            default:
                return (FloatSpec)this.delegate;
        }
    }

    @Override
    public final AnimationVector getValueAtTime(long j, AnimationVector initial, AnimationVector target, AnimationVector velocity) {
        return ((FloatSpecAdapter)this.delegate).getValueAtTime(j, initial, target, velocity);
    }

    @Override
    public final AnimationVector getVelocityAtTime(long j, AnimationVector initial, AnimationVector target, AnimationVector velocity) {
        return ((FloatSpecAdapter)this.delegate).getVelocityAtTime(j, initial, target, velocity);
    }

    @Override
    public final AnimationVector getTargetValue(AnimationVector initial, AnimationVector target, AnimationVector velocity) {
        return ((FloatSpecAdapter)this.delegate).getTargetValue(initial, target, velocity);
    }

    @Override
    public final boolean isSupported() {
        return false;
    }

    @Override
    public final long calculateDuration(AnimationVector initial, AnimationVector target, AnimationVector velocity) {
        return ((FloatSpecAdapter)this.delegate).calculateDuration(initial, target, velocity);
    }

    public MultiTypeHolder(Application application) {
        this.kind = 12;
        this.delegate = androidx.work.impl.b.a(application);
    }

    public MultiTypeHolder(Window window, View view) {
        this.kind = 11;
        ViewKeyboardController controller = new ViewKeyboardController(view);
        int i = Build.VERSION.SDK_INT;
        // SDK 35 and above, 30 to 34, and below 30 each get a different controller. All of them
        // share the keyboard controller built from the view.
        if (i >= 35) {
            this.delegate = new ModernSystemBarsController(window, controller);
        } else if (i >= 30) {
            this.delegate = new Api30SystemBarsController(window, controller);
        } else {
            this.delegate = new WindowSystemUi(window, controller);
        }
    }
}
