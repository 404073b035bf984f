package unnamed;

import android.content.res.Resources;
import android.net.Uri;

import io.noties.markwon.image.ImageItem;
import io.noties.markwon.image.SchemeHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * The attachment resolver of the note viewer: maps an image destination of the note to a local file
 * (attachments, name to file path) or to the server's attachment endpoint (attachmentPath + noteId
 * + "?path="), and loads the local files ("file" scheme).
 */
public final class FileFetcher extends SchemeHandler {
    public final Resources resources;
    public final IconLoader iconLoader;
    /** The rendered note's remote id; null when the note is not on the server yet. */
    public volatile Long noteId;
    public volatile String attachmentPath = "";
    public volatile Map<String, String> attachments = Collections.emptyMap();

    public FileFetcher(Resources resources, IconLoader iconLoader) {
        this.resources = resources;
        this.iconLoader = iconLoader;
    }

    /** The destination an image reference of the current note loads from. */
    public String resolve(String destination) {
        String local = attachments.get(destination);
        if (local != null) {
            return Uri.fromFile(new File(local)).toString();
        }
        Long id = noteId;
        if (id == null || Uri.parse(destination).getScheme() != null || iconLoader == null) {
            return destination;
        }
        try {
            return IconLoader.destinationFor(attachmentPath + id + "?path=" + URLEncoder.encode(destination, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            return destination;
        }
    }

    @Override
    public ImageItem handle(String raw, Uri uri) {
        try {
            return ImageItem.withDecodingNeeded(null, new FileInputStream(new File(uri.getPath())));
        } catch (FileNotFoundException e) {
            throw new IllegalStateException("Attachment not available: " + raw, e);
        }
    }

    @Override
    public Collection<String> supportedSchemes() {
        return Collections.singleton("file");
    }
}
