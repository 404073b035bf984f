/*
 * Modifier element contract that receives key-down and key-up events, and answers each with a
 * boolean.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyEventHandler extends ModifierElement {
    boolean dispatchKeyDown(KeyEvent event);

    boolean dispatchKeyUp(KeyEvent event);
}
