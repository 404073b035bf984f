/*
 * Mutable three-component float vector used as a VectorValues. Components are read and written by
 * index 0, 1 and 2. It can also produce a new zeroed vector of the same size, or reset itself to
 * zero.
 */
package unnamed;

public final class AnimationVector3D extends VectorValues {
    public float a;
    public float b;
    public float c;

    public AnimationVector3D(float a, float b, float c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final float a(int index) {
        // Index 0 maps to a, 1 to b and 2 to c. Any other index returns 0 instead of throwing, so
        // a(5) gives 0.0.
        if (index != 0) {
            if (index != 1) {
                return index != 2 ? 0.0F : this.c;
            } else {
                return this.b;
            }
        } else {
            return this.a;
        }
    }

    @Override
    public final int b() {
        // Component count is always 3.
        return 3;
    }

    @Override
    public final VectorValues c() {
        // Returns a fresh zero vector, not a copy of the current values.
        return new AnimationVector3D(0.0F, 0.0F, 0.0F);
    }

    @Override
    public final void d() {
        this.a = 0.0F;
        this.b = 0.0F;
        this.c = 0.0F;
    }

    @Override
    public final void e(int index, float value) {
        // Indexes outside 0..2 are ignored and nothing is written.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    return;
                }

                this.c = value;
            } else {
                this.b = value;
            }
        } else {
            this.a = value;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof AnimationVector3D vector) {
            // Float == comparison means a NaN component makes a vector unequal to itself, while
            // 0.0 and -0.0 compare equal.
            if (vector.a == this.a && vector.b == this.b && vector.c == this.c) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // The hash of a, times 31, is fed with b into combineHash, and the hash of c is added.
        return Float.hashCode(this.c) + ComposerEmitter.combineHash(this.b, Float.hashCode(this.a) * 31, 31);
    }

    @Override
    public final String toString() {
        float v1 = this.a;
        float v2 = this.b;
        float v3 = this.c;
        StringBuilder builder = new StringBuilder("AnimationVector3D: v1 = ");
        builder.append(v1);
        builder.append(", v2 = ");
        builder.append(v2);
        builder.append(", v3 = ");
        builder.append(v3);
        return builder.toString();
    }
}
