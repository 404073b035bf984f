/*
 * Loads a drawable for each android.resource URI the image renderer hands it, reading the URI's
 * last path segment as an integer resource id.
 */
package unnamed;

import android.content.res.Resources;
import android.net.Uri;

import io.noties.markwon.image.ImageItem;
import io.noties.markwon.image.SchemeHandler;

import java.util.Collection;
import java.util.Collections;

/** Loads the app's own drawables ("android.resource://package/ID") for the image-loading renderer. */
public final class ResourceFetcher extends SchemeHandler {
    public final Resources resources;

    public ResourceFetcher(Resources resources) {
        this.resources = resources;
    }

    @Override
    public ImageItem handle(String raw, Uri uri) {
        // A non-numeric last segment makes parseInt throw; the null theme loads the drawable
        // without a theme.
        return ImageItem.withResult(resources.getDrawable(Integer.parseInt(uri.getLastPathSegment()), null));
    }

    @Override
    public Collection<String> supportedSchemes() {
        return Collections.singleton("android.resource");
    }
}
