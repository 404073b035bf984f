/*
 * Turns a size, available space and layout direction into an int.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface AlignmentCalculator {
   int align(int size, int space, LayoutDirection layoutDirection);
}
