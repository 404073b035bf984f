/*
 * View group whose dispatchDraw and dispatchGetDisplayList are empty, so it dispatches no drawing
 * to any children.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;

public final class ChildlessView extends HostViewGroup {
    public ChildlessView(Context context) {
        super(context);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
    }

    @Override
    public final void dispatchGetDisplayList() {
    }
}
