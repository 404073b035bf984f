/*
 * Changes an Android Window's flags and its decor view's system UI visibility bits. Q and R, for
 * the navigation and status bars, clear the matching translucent window flag, add
 * Integer.MIN_VALUE and set view bit 16 or 8192 when light is true, and otherwise only remove that
 * bit. All view changes go through addSystemUiFlags and removeSystemUiFlags.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public final class WindowSystemUi extends yy1 {
    public final Window window;
    public final n11 imeController;

    public WindowSystemUi(Window window, n11 imeController) {
        super(0);
        this.window = window;
        this.imeController = imeController;
    }

    @Override
    public final void Q(boolean light) {
        if (light) {
            Window window = this.window;
            // Drop translucent navigation and let the window draw the bar background
            window.clearFlags(134217728);
            window.addFlags(Integer.MIN_VALUE);
            addSystemUiFlags(16);
            return;
        }
        // Turning light off removes only the view bit; the window flags set above are left as they
        // are.
        removeSystemUiFlags(16);
    }

    @Override
    public final void R(boolean light) {
        if (light) {
            Window window = this.window;
            // Drop translucent status and let the window draw the bar background
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            addSystemUiFlags(8192);
            return;
        }
        removeSystemUiFlags(8192);
    }

    @Override
    public final void S() {
        window.getDecorView().setTag(356039078, Integer.valueOf(2));
        removeSystemUiFlags(2048);
        addSystemUiFlags(4096);
    }

    @Override
    public final void T() {
        // 0x207 is 512 + 4 + 2 + 1, so only i = 1, 2, 4 and 512 pass the test. i = 1 clears view
        // bit 4 and window flag 1024, and i = 2 clears view bit 2.
        for (int i = 1; i <= 512; i <<= 1) {
            if ((0x207 & i) != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i == 8) {
                            ((n11) imeController.c).r();
                        }
                    } else {
                        removeSystemUiFlags(2);
                    }
                } else {
                    removeSystemUiFlags(4);
                    window.clearFlags(1024);
                }
            }
        }
    }

    public final void addSystemUiFlags(int flags) {
        View decorView = window.getDecorView();
        // Example: a visibility of 0x2000 with flags 16 becomes 0x2010, and
        // removeSystemUiFlags(16) brings it back to 0x2000 with the other bits untouched.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flags);
    }

    public final void removeSystemUiFlags(int flags) {
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~flags);
    }

    @Override
    public final void z() {
        // Uses the same loop as T: i = 1 adds view bit 4 without touching window flag 1024, and i
        // = 2 adds view bit 2.
        for (int i = 1; i <= 512; i <<= 1) {
            if ((0x207 & i) != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i == 8) {
                            ((n11) imeController.c).o();
                        }
                    } else {
                        addSystemUiFlags(2);
                    }
                } else {
                    addSystemUiFlags(4);
                }
            }
        }
    }
}
