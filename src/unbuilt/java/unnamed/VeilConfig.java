/*
 * Value holder for two colors stored as longs, an animation spec and a matchParentSize flag.
 * Equality, hash and text all cover the four fields.
 */
package unnamed;

public final class VeilConfig {
    public final long initialColor;
    public final long targetColor;
    public final bl0 animationSpec;
    public final boolean matchParentSize;

    public VeilConfig(long initialColor, long targetColor, bl0 animationSpec, boolean matchParentSize) {
        this.initialColor = initialColor;
        this.targetColor = targetColor;
        this.animationSpec = animationSpec;
        this.matchParentSize = matchParentSize;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VeilConfig)) return false;
        VeilConfig that = (VeilConfig) o;
        // The colors are compared through t93.a and the spec through v31.f, not with == or equals;
        // matchParentSize is compared directly.
        return t93.a(initialColor, that.initialColor) && t93.a(targetColor, that.targetColor) && v31.f(animationSpec, that.animationSpec) && matchParentSize == that.matchParentSize;
    }

    @Override
    public int hashCode() {
        // Hash chain: Long.hashCode(initialColor) times 31 goes to gz1.b with 31 and targetColor,
        // then the spec's hash is added and the sum multiplied by 31, and the flag's hash is added
        // last.
        int result = gz1.b(Long.hashCode(initialColor) * 31, 31, targetColor);
        result = (animationSpec.hashCode() + result) * 31;
        return Boolean.hashCode(matchParentSize) + result;
    }

    @Override
    public String toString() {
        // Both colors are printed through kw.h rather than as raw long values.
        return c22.q("VeilConfig(initialColor=", kw.h(initialColor), ", targetColor=", kw.h(targetColor), ", animationSpec=").append(animationSpec)
                .append(", matchParentSize=").append(matchParentSize).append(")").toString();
    }
}
