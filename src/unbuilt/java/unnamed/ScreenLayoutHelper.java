/*
 * A singleton reads the context's current resource Configuration and returns the int that
 * LayoutUtils.screenLayoutType gives for it, so the context must be non-null.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ScreenLayoutHelper {
    public static final ScreenLayoutHelper INSTANCE = new ScreenLayoutHelper();

    public final int getScreenLayoutType(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        return LayoutUtils.screenLayoutType(configuration);
    }
}
