/*
 * Collects a URI, flags and extras, then produces a BuiltIntent.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public interface UriIntentBuilder {
  void setData(Uri uri);

  BuiltIntent build();

  void setFlags(int intentFlags);

  void setExtras(Bundle extras);
}
