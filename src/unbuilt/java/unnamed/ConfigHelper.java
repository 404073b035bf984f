/*
 * Singleton that derives a screen size class from the context's current resource configuration.
 */
package unnamed;

import android.content.Context;

public final class ConfigHelper {
   public static final ConfigHelper instance = new ConfigHelper();

   public final int getScreenSizeClass(Context context) {
      return CoroutineErrors.fromConfiguration(context.getResources().getConfiguration());
   }
}
