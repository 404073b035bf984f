/*
 * Controls system-bar appearance and behavior through the insets controller held by the base
 * class.
 */
package unnamed;

import android.view.Window;

public final class ModernSystemBarsController extends BaseSystemBarsController {

    @Override
    public final void setLightNavigationBars(boolean enabled) {
        // The same value serves as both appearance and mask, so only that bit changes: enabled
        // sets it, disabled clears it, and other appearance bits stay as they were.
        this.insetsController.setSystemBarsAppearance(enabled ? 16 : 0, 16);
    }

    @Override
    public final void setLightStatusBars(boolean enabled) {
        this.insetsController.setSystemBarsAppearance(enabled ? 8 : 0, 8);
    }

    @Override
    public final void setSwipeTransientBehavior() {
        this.insetsController.setSystemBarsBehavior(2);
    }

    public ModernSystemBarsController(Window window, WindowControllerHelper helper) {
        super(window, helper);
    }
}
