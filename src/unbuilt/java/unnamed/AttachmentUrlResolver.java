/*
 * Turns an image reference from note text into a URL for display. A reference that already parses
 * as a URL is kept. A plain path becomes an attachment URL built from the current note id and
 * attachment path. A path with a registered local file becomes a local-image URL, and its details
 * are cached in the shared image store. The note id, attachment path and file map are volatile and
 * set from outside, and each call reads each of them once. A reference that yields no URL gets a
 * blocked-image marker.
 */
package unnamed;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import kotlin.Result;
import kotlin.text.Regex;

public final class AttachmentUrlResolver extends EscapeChecker {
    public final ModelLoader localImageStore;
    /**
     * Starts as the default attachment API path. The note id stays null until it is assigned, and
     * while it is null no attachment URL can be built.
     */
    public volatile String attachmentPath;
    public volatile Long noteId;
    public volatile Map localFiles;

    public AttachmentUrlResolver(ModelLoader localImageStore) {
        this.localImageStore = localImageStore;
        this.attachmentPath = "/index.php/apps/notes/api/v1.4/attachment/";
        this.localFiles = kotlin.collections.b.L();
    }

    @Override
    public final String resolveImageUrl(String str) {
        try {
            String str2;
            Object parse;
            try {
                parse = UrlParser.parse(str).url;
            } catch (Throwable e) {
                // Any exception from parsing, not only a format error, becomes a Failure and is
                // then treated as "no URL".
                parse = new Result.Failure(e);
            }
            String str3 = null;
            if (parse instanceof Result.Failure) {
                parse = null;
            }
            String str4 = (String) parse;
            if (str4 != null) {
                return str4;
            }
            Long l = this.noteId;
            String str5 = this.attachmentPath;
            Regex regex = MarkdownUtils.taskListPattern;
            // An attachment URL is built only when a note id is set, the reference is not blank,
            // and it has none of the four listed prefixes; otherwise str3 stays null. For example,
            // with note id 42 and reference "img/a b.png", the result ends with the attachment
            // path, then "42?path=img%2Fa+b.png".
            if (l != null) {
                if (!StringUtil.isBlank(str)) {
                    if (!StringRepeater.startsWith(str, "http://", false)) {
                        if (!StringRepeater.startsWith(str, "https://", false)) {
                            if (!StringRepeater.startsWith(str, "file://", false)) {
                                if (!StringRepeater.startsWith(str, "nextcloud-attachment", false)) {
                                    String name = StandardCharsets.UTF_8.name();
                                    str3 = "nextcloud-attachment:" + str5 + l + "?path=" + URLEncoder.encode(str, name);
                                }
                            }
                        }
                    }
                }
            }
            str2 = str3;
            // A local file registered under the exact reference string takes priority over the
            // remote URL. The key is the encoded absolute path plus the encoded remote URL, which
            // is empty when there is none. The same key is used in the store's cache and in the
            // returned URL, so the loader can find the LocalImage.
            File file = (File) this.localFiles.get(str);
            if (file != null) {
                ModelLoader modelLoader = this.localImageStore;
                String absolutePath = file.getAbsolutePath();
                Charset charset = StandardCharsets.UTF_8;
                String name2 = charset.name();
                String encode = URLEncoder.encode(absolutePath, name2);
                String name3 = charset.name();
                String encode2 = URLEncoder.encode(str2 == null ? "" : str2, name3);
                String str8 = encode + "?remote=" + encode2;
                modelLoader.cache.put(str8, new LocalImage(file, str2));
                return "qon-local-image:" + str8;
            }
            return str2 == null ? "qon-blocked-image:blocked" : str2;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Lets checked exceptions from URL encoding propagate unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
