/*
 * Accepts a FilesAppType only when its stage is PROD; any other stage returns false.
 */
package unnamed;

import com.nextcloud.android.sso.model.FilesAppType;

import java.util.function.Predicate;

public final class ProdStagePredicate implements Predicate {
    @Override  // java.util.function.Predicate
    public final boolean test(Object filesAppType) {
        return ((FilesAppType)filesAppType).m() != FilesAppType.Stage.PROD ? false : true;
    }
}
