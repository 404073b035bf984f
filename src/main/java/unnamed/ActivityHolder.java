package unnamed;

import java.io.InputStream;

import org.zalsarel.mobile.ApplicationComponent;
import org.zalsarel.mobile.SettingsRepository;

public final class ActivityHolder implements SettingsRepository {
    /**
     * Set once in the constructor and never reassigned.
     */
    public final ApplicationComponent activity;

    public ActivityHolder(ApplicationComponent activity) {
        this.activity = activity;
    }

    /** An attachment of the server, read through the account's single sign-on; null when it fails. */
    @Override
    public final InputStream fetch(String endpoint, String accountName) {
        return BackendErrors.fetchAttachmentStream(activity.getApplication(), endpoint, accountName);
    }
}
