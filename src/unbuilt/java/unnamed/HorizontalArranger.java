/*
 * Arranges children: arrange writes positions into outPositions, and getSpacing defaults to zero.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface HorizontalArranger {
    void arrange(Request horizontalOrVertical, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions);

    default float getSpacing() {
        return 0.0F;
    }
}
