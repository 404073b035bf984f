/*
 * Constraint controller whose byte selector picks one of three WorkSpec constraint flags: 0 for
 * requiresCharging, 1 for requiresBatteryNotLow, and any other value for requiresStorageNotLow.
 * The same selector also chooses the code returned by c.
 */
package unnamed;

public final class ConstraintTypeController extends androidx.work.impl.constraints.controllers.a {
    public final byte b;

    public ConstraintTypeController(ConstraintStateTracker tracker, byte b) {
        super(tracker);
        this.b = b;
    }

    @Override
    public final boolean a(WorkSpec workSpec) {
        byte b = this.b;
        workSpec.getClass();
        switch (b) {
            case 0:
                return workSpec.constraints.requiresCharging;
            case 1:
                return workSpec.constraints.requiresBatteryNotLow;
            default:
                return workSpec.constraints.requiresStorageNotLow;
        }
    }

    // Stop reason reported when the constraint is not met
    @Override
    public final int c() {
        // Mapping from selector to code: 0 gives 6, 1 gives 5, and anything else gives 9.
        switch (this.b) {
            case 0:
                return 6;
            case 1:
                return 5;
            default:
                return 9;
        }
    }

    @Override
    public final boolean d(Object obj) {
        // Every branch behaves the same: a true Boolean returns false, and false returns true. A
        // null or non-Boolean argument throws during the cast or the unboxing.
        switch (this.b) {
            case 0:
                if (((Boolean) obj).booleanValue()) {
                    return false;
                }
                break;
            case 1:
                if (((Boolean) obj).booleanValue()) {
                    return false;
                }
                break;
            default:
                if (((Boolean) obj).booleanValue()) {
                    return false;
                }
                break;
        }
        return true;
    }
}
