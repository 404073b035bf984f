/*
 * Computes an integer offset from a size and a layout direction.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface DirectionalOffset {
    int resolveOffset(int size, LayoutDirection direction);
}
