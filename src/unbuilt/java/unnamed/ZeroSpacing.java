/*
 * Fieldless value class. An instance always equals itself, and another ZeroSpacing equals it only
 * when Dimensions.areEqual accepts all five 0.0f comparisons. hashCode is always 0, so every
 * instance hashes alike.
 */
package unnamed;

public final class ZeroSpacing {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZeroSpacing)) {
            return false;
        }
        if (!Dimensions.areEqual(0.0f, 0.0f) || !Dimensions.areEqual(0.0f, 0.0f) || !Dimensions.areEqual(0.0f, 0.0f) || !Dimensions.areEqual(0.0f, 0.0f) || !Dimensions.areEqual(0.0f, 0.0f)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
