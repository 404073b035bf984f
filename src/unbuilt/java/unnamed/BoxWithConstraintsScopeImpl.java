/*
 * Holds a density and a packed constraints long in final fields and compares instances by both;
 * measure appends a ConstraintsLayoutModifier built from the given alignment to a modifier chain.
 */
package unnamed;

/**
 * Scope value that pairs a density with packed constraints. Both take part in equality and hash.
 */
public final class BoxWithConstraintsScopeImpl implements BoxScopeApi {
    public final DensityInfo density;
    public final long constraints;

    public BoxWithConstraintsScopeImpl(DensityInfo density, long constraints) {
        this.density = density;
        this.constraints = constraints;
    }

    @Override
    public final ModifierChain measure(ModifierChain node, AlignmentSpec alignment) {
        // The result is whatever node.then returns; the modifier's boolean argument is always
        // false from this scope.
        return node.then(new ConstraintsLayoutModifier(alignment, false));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BoxWithConstraintsScopeImpl)) {
            return false;
        }
        BoxWithConstraintsScopeImpl boxWithConstraintsScopeImpl = (BoxWithConstraintsScopeImpl) other;
        // Density goes through Equality.areEqual, while the packed long is compared by
        // PackedConstraints.equalsPacked rather than ==.
        if (!Equality.areEqual(density, boxWithConstraintsScopeImpl.density)) {
            return false;
        }
        if (!PackedConstraints.equalsPacked(constraints, boxWithConstraintsScopeImpl.constraints)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 × density hash + constraints hash. A null density throws NullPointerException
        // here.
        return Long.hashCode(constraints)
                + (density.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The packed long is formatted by PackedConstraints instead of being printed as a raw
        // number.
        String constraintsStr = PackedConstraints.toStringPacked(constraints);
        return "BoxWithConstraintsScopeImpl(density=" + density + ", constraints=" + constraintsStr + ")";
    }
}
