/*
 * Callback that receives a view and its insets, and returns the insets to use.
 */
package unnamed;

import android.view.View;

public interface WindowInsetsListener {
	InsetsSnapshot applyInsets(View view, InsetsSnapshot insets);
}
