/*
 * Abstract Android View that also implements ItemCallbacks; its package-private constructor limits
 * subclasses to this package.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public abstract class BaseItemView extends View implements ItemCallbacks {

  public static final int DEFAULT_STATE = 0;

  BaseItemView(final Context context) { super(context); }
}
