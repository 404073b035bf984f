/*
 * Runnable with two modes over a shared hf. Mode 0 acts on pending bits in d0, then clears d0 and
 * c0. Any other mode shows owner.A with owner.z, then either fades z in or shows it at once.
 */
package unnamed;

import android.view.View;

public final class PopupShowHideTask implements Runnable {

    public final byte mode;
    public final hf popup;

    public PopupShowHideTask(hf popup, byte mode) {
        this.mode = mode;
        this.popup = popup;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                hf owner = popup;
                // Bit 1 leads to u(0) and bit 4096 to u(108); both can run in the same pass, and
                // the bits are cleared only after both checks.
                if ((owner.d0 & 1) != 0) {
                    owner.u(0);
                }
                if ((owner.d0 & 4096) != 0) {
                    owner.u(108);
                }
                owner.c0 = false;
                owner.d0 = 0;
                return;
            }
            default: {
                hf owner = popup;
                owner.A.showAtLocation(owner.z, 55, 0, 0);
                nd3 animator = owner.C;
                // Any existing animator in C gets b() before C may be replaced below.
                if (animator != null) {
                    animator.b();
                }
                // The fade-in path needs E to be set and F to be non-null and laid out. Alpha
                // starts at 0 and animates to 1, with an af listener attached; otherwise z is
                // shown visible at full alpha at once.
                if (owner.E) {
                    View view = owner.F;
                    if (view != null && view.isLaidOut()) {
                        owner.z.setAlpha(0.0f);
                        nd3 fadeIn = wc3.a(owner.z);
                        fadeIn.a(1.0f);
                        owner.C = fadeIn;
                        fadeIn.d(new af(this, (byte) 0));
                        return;
                    }
                }
                owner.z.setAlpha(1.0f);
                owner.z.setVisibility(0);
                return;
            }
        }
    }
}
