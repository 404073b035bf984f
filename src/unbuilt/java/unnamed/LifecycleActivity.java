/*
 * Base activity that owns its lifecycle registry and passes key events on to the platform. Before
 * instance state is saved, the registry is moved to CREATED. On creation it also hands the
 * activity to pe2.b.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.lifecycle.Lifecycle;

import java.util.WeakHashMap;

public abstract class LifecycleActivity extends Activity implements bb1, i51 {
    /**
     * Registry created with this activity as its owner; subclasses read and update it through this
     * field.
     */
    public final db1 lifecycleRegistry = new db1(this, true);

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // getClass() here only forces a NullPointerException if the event is null.
        event.getClass();
        getWindow().getDecorView().getClass();
        WeakHashMap map = wc3.a;
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        event.getClass();
        getWindow().getDecorView().getClass();
        WeakHashMap map = wc3.a;
        return super.dispatchKeyShortcutEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int value = re2.g;
        pe2.b(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.getClass();
        Lifecycle.State state = Lifecycle.State.CREATED;
        db1 registry = this.lifecycleRegistry;
        registry.getClass();
        // The registry is updated before calling super, so anything saving state already sees
        // CREATED.
        registry.d("setCurrentState");
        registry.f(state);
        super.onSaveInstanceState(outState);
    }
}
