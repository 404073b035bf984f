package unnamed;

import android.view.View;

/**
 * Callback that receives a view together with a string value and returns nothing.
 */
public interface ViewStringCallback {
    void onBind(View view, String value);
}
