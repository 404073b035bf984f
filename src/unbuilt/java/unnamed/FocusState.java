/*
 * Singleton holding a single process-wide canFocus flag in a static field shared by all callers.
 */
package unnamed;

public final class FocusState implements FocusCapability {
    public static final FocusState INSTANCE = new FocusState();
    public static Boolean canFocusValue;

    @Override
    public final boolean canFocus() {
        Boolean bool = canFocusValue;
        // A null value means setCanFocus has never been called, so reading the flag at that point
        // fails with the error from PathBuilderKt.stateError instead of returning a default.
        if (bool != null) {
            return bool.booleanValue();
        }
        throw PathBuilderKt.stateError("canFocus is read before it is written");
    }

    @Override
    public final void setCanFocus(boolean z) {
        canFocusValue = Boolean.valueOf(z);
    }
}
