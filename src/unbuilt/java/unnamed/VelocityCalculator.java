package unnamed;

/**
 * Calculates the tracked velocity on both axes, limited by a maximum velocity.
 */
public final class VelocityCalculator {
    public final PlanarVelocityTracker velocityTracker = new PlanarVelocityTracker();

    /**
     * Both axes must be strictly positive; zero, negative or NaN on either axis fails the check.
     */
    public final long calculateVelocity(long maximumVelocity) {
        // Check for invalid maximumVelocity values before proceeding
        if (!(VelocityValue.x(maximumVelocity) > 0.0f) || !(VelocityValue.y(maximumVelocity) > 0.0f)) {
            ArgumentChecks.fail("maximumVelocity should be a positive value. You specified=".concat(VelocityValue.describe(maximumVelocity)));
        }

        PlanarVelocityTracker tracker = velocityTracker;
        // Each axis is computed against its own maximum, then both results are packed into one
        // long.
        long packedVelocity = AddIcons.pack(
                tracker.x.calculate(VelocityValue.x(maximumVelocity)),
                tracker.y.calculate(VelocityValue.y(maximumVelocity)));

        // Return the packed velocity values
        return packedVelocity;
    }
}
