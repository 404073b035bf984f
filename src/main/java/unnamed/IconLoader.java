package unnamed;

import android.content.res.Resources;
import android.net.Uri;

import io.noties.markwon.image.ImageItem;
import io.noties.markwon.image.SchemeHandler;

import java.io.InputStream;
import java.util.Collection;
import java.util.Collections;

import org.zalsarel.mobile.SettingsRepository;

/**
 * Loads an image attachment from the server: an image destination "note-attachment:ENDPOINT" is fetched
 * through the single sign-on of the account named by authorization.
 */
public final class IconLoader extends SchemeHandler {
    public static final String SCHEME = "note-attachment";
    public final Resources resources;
    public final SettingsRepository settingsRepository;
    /** The account the attachments are fetched as; set before each render. */
    public volatile String authorization = "";

    public IconLoader(Resources resources, SettingsRepository settingsRepository) {
        this.resources = resources;
        this.settingsRepository = settingsRepository;
    }

    /** The image destination that loads the server endpoint through this loader. */
    public static String destinationFor(String endpoint) {
        return SCHEME + ":" + endpoint;
    }

    @Override
    public ImageItem handle(String raw, Uri uri) {
        InputStream stream = settingsRepository.fetch(raw.substring(SCHEME.length() + 1), authorization);
        if (stream == null) {
            throw new IllegalStateException("Attachment not available: " + raw);
        }
        return ImageItem.withDecodingNeeded(null, stream);
    }

    @Override
    public Collection<String> supportedSchemes() {
        return Collections.singleton(SCHEME);
    }
}
