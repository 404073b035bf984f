/*
 * Modifier element carrying a width and an enabled flag: createNode builds a fresh FlagNode from
 * them, and update copies them onto an existing node. equals and hashCode cover the same two
 * fields, which lets the framework tell whether a new element differs from the old one and the
 * node needs updating.
 */
package unnamed;

public final class FlagElement extends ModifierNodeElement {
    public final float width;
    public final boolean enabled;

    public FlagElement(float width, boolean enabled) {
        this.width = width;
        this.enabled = enabled;
    }

    @Override
    public final ModifierNode2 createNode() {
        FlagNode fillElement = new FlagNode();
        fillElement.width = this.width;
        fillElement.enabled = this.enabled;
        return fillElement;
    }

    @Override
    public final void update(ModifierNode2 fillElement) {
        FlagNode modifier = (FlagNode) fillElement;
        modifier.width = this.width;
        modifier.enabled = this.enabled;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.width);
        return Boolean.hashCode(this.enabled) + result*31;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        FlagElement that = other instanceof FlagElement ? (FlagElement) other : null;
        if (that == null || this.width != that.width)
            return false;
        return this.enabled == that.enabled;
    }
}
