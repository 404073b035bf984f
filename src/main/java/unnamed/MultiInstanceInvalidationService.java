/*
 * Binder-style interface with one callback that receives an id and the names of invalidated
 * tables.
 */
package unnamed;

import android.os.IInterface;

public interface MultiInstanceInvalidationService extends IInterface {
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');

    void onInvalidation(int id, String[] tables);
}
