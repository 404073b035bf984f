/*
 * Holds six packed color values for a toolbar's container and content, in normal, selected and
 * disabled states. It gives the scheme value equality, so two schemes with the same colors compare
 * equal and hash alike. equals and hashCode both cover all six fields, which keeps equal objects
 * producing equal hashes.
 */
package unnamed;

public final class ToolbarColorScheme {
    public final long containerColor;
    public final long contentColor;
    public final long selectedContainerColor;
    public final long selectedContentColor;
    public final long disabledContainerColor;
    public final long disabledContentColor;

    @Override
    public final boolean equals(Object obj) {
        // Fields are checked in declaration order, and the method returns false at the first pair
        // PackedValues.areEqual rejects; null and other types are never equal.
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ToolbarColorScheme)) {
            return false;
        }
        ToolbarColorScheme toolbarColorScheme = (ToolbarColorScheme) obj;
        int marker = Color2.companionMarker;
        if (!PackedValues.areEqual(this.containerColor, toolbarColorScheme.containerColor)) {
            return false;
        }
        if (!PackedValues.areEqual(this.contentColor, toolbarColorScheme.contentColor)) {
            return false;
        }
        if (!PackedValues.areEqual(this.selectedContainerColor, toolbarColorScheme.selectedContainerColor)) {
            return false;
        }
        if (!PackedValues.areEqual(this.selectedContentColor, toolbarColorScheme.selectedContentColor)) {
            return false;
        }
        if (!PackedValues.areEqual(this.disabledContainerColor, toolbarColorScheme.disabledContainerColor)) {
            return false;
        }
        return PackedValues.areEqual(this.disabledContentColor, toolbarColorScheme.disabledContentColor);
    }

    @Override
    public final int hashCode() {
        int marker = Color2.companionMarker;
        // The hash starts from containerColor's hash, each mixHash step with 31 folds in the next
        // field, and disabledContentColor's hash is added last.
        int iHashCode = Long.hashCode(this.containerColor);
        return Long.hashCode(this.disabledContentColor) + CommonHelpers.mixHash(CommonHelpers.mixHash(CommonHelpers.mixHash(CommonHelpers.mixHash(iHashCode * 31, 31, this.contentColor), 31, this.selectedContainerColor), 31, this.selectedContentColor), 31, this.disabledContainerColor);
    }

    /**
     * Stores the six colors as given, without checking them.
     */
    public ToolbarColorScheme(long containerColor, long contentColor, long selectedContainerColor, long selectedContentColor, long disabledContainerColor, long disabledContentColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.selectedContainerColor = selectedContainerColor;
        this.selectedContentColor = selectedContentColor;
        this.disabledContainerColor = disabledContainerColor;
        this.disabledContentColor = disabledContentColor;
    }
}
