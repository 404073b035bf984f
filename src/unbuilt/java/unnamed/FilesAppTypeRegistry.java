/*
 * Keeps one shared set of three FilesAppType entries, one per package and stage. It maps a name to
 * the entry whose k() matches, or else falls back to an entry chosen by ProdStagePredicate.
 */
package unnamed;

import com.nextcloud.android.sso.model.FilesAppType;

import java.util.HashSet;
import java.util.Iterator;

public final class FilesAppTypeRegistry {
    public static final FilesAppTypeRegistry INSTANCE;
    public final HashSet types;

    static {
        INSTANCE = new FilesAppTypeRegistry();
    }

    public FilesAppTypeRegistry() {
        super();
        (this.types = new HashSet<>()).add(new FilesAppType("com.nextcloud.client", "nextcloud", FilesAppType.Stage.PROD));
        this.types.add(new FilesAppType("com.nextcloud.android.qa", "nextcloud.qa", FilesAppType.Stage.QA));
        this.types.add(new FilesAppType("com.nextcloud.android.beta", "nextcloud.beta", FilesAppType.Stage.DEV));
    }

    public final FilesAppType findByPackage(final String s) {
        final Iterator iterator = this.types.iterator();
        while (iterator.hasNext()) {
            final FilesAppType filesAppType = (FilesAppType)iterator.next();
            // Matching ignores case, and a null argument never matches, so null always falls
            // through to the fallback below.
            if (filesAppType.k().equalsIgnoreCase(s)) {
                return filesAppType;
            }
        }
        // get() throws NoSuchElementException if no entry passes the predicate.
        return (FilesAppType)this.types.stream().filter(new ProdStagePredicate()).findFirst().get();
    }
}
