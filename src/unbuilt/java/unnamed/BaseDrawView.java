/*
 * Abstract View base that also listens for insets animations; loading the class constructs one
 * DefaultInsetsPolicy and discards it.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public abstract class BaseDrawView extends View implements InsetsAnimationListener {
	public static final int NO_INSET_TYPE2 = 0;

	static {
		new DefaultInsetsPolicy((byte) 3);
	}

	public BaseDrawView(Context context) {
		super(context);
	}
}
