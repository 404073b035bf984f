/*
 * A singleton registry of three Files app variants, one per stage, that maps an authority string
 * to its app type by a case-insensitive match, falling back to a filtered default.
 */
package unnamed;

import com.nextcloud.android.sso.model.FilesAppType;

import java.util.HashSet;
import java.util.Iterator;

public final class NextcloudAppRegistry {
    public static final NextcloudAppRegistry INSTANCE = new NextcloudAppRegistry();
    public final HashSet knownApps;

    public NextcloudAppRegistry() {
        HashSet hashSet = new HashSet();
        this.knownApps = hashSet;
        hashSet.add(new FilesAppType("com.nextcloud.client", "nextcloud", FilesAppType.Stage.PROD));
        hashSet.add(new FilesAppType("com.nextcloud.android.qa", "nextcloud.qa", FilesAppType.Stage.QA));
        hashSet.add(new FilesAppType("com.nextcloud.android.beta", "nextcloud.beta", FilesAppType.Stage.DEV));
    }

    public final FilesAppType findAppType(String authority) {
        HashSet hashSet = this.knownApps;
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            FilesAppType filesAppType = (FilesAppType) it.next();
            if (filesAppType.D().equalsIgnoreCase(authority)) {
                return filesAppType;
            }
        }
        // With no match, this returns the first app type that passes FallbackFilter, and
        // Optional.get throws NoSuchElementException if none passes. HashSet order is unspecified,
        // so when several pass, which one is picked is not fixed.
        return (FilesAppType) hashSet.stream().filter(new FallbackFilter()).findFirst().get();
    }
}
