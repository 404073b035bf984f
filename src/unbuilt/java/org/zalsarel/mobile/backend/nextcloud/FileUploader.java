/*
 * Sends a byte array over a NextcloudConnection. Given the notes folder URL, it creates a
 * subfolder under the URL-encoded mime type, then PUTs the file there only if no file of that name
 * exists. A 405 from folder creation is accepted, and so is a 412 from the upload when the stored
 * bytes match. Any other non-null status is thrown through fromHttpStatus, and a null status
 * counts as success. Checked exceptions escape unchanged through rethrow.
 */
package org.zalsarel.mobile.backend.nextcloud;

import android.os.ParcelFileDescriptor;

import com.nextcloud.android.sso.aidl.NextcloudRequest;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import kotlin.Pair;

import unnamed.CloseUtilKt;
import unnamed.ComposeFunction2;
import unnamed.ListBuilders;
import unnamed.Logger;
import unnamed.NextcloudConnection;
import unnamed.PathBuilderKt;
import unnamed.SsoClient;
import unnamed.StringHelpers;
import unnamed.UrlEncoder;

public final class FileUploader implements ComposeFunction2 {
    public final String fileName;
    public final String mimeType;
    public final byte[] data;

    /** Uploads [fileName] into a folder named after [mimeType] and returns the file name; an existing
     *  file of that name with the same content also counts as uploaded. */
    public FileUploader(final String fileName, final String mimeType, final byte[] data) {
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.data = data;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        try {
            NextcloudConnection receiver = (NextcloudConnection) p1;
            String notesFolderUrl = (String) p2;
            String fileName = this.fileName;
            String mimeType = this.mimeType;
            byte[] data = this.data;
            // Blank names, or names holding either slash such as a/b.jpg, are logged and yield
            // null rather than an exception.
            if (StringHelpers.isBlank(fileName) || StringHelpers.containsChar(fileName, '/') || StringHelpers.containsChar(fileName, '\\')) {
                Logger.error("Failed requirement.");
                return null;
            }

            // The folder URL loses its trailing slash first, so the join does not double it.
            String url = StringHelpers.trimEndChar(notesFolderUrl, '/') + "/" + UrlEncoder.encode(mimeType);
            NextcloudRequest.Builder builder = new NextcloudRequest.Builder();
            builder.setMethod("MKCOL");
            builder.setUrl(url);
            NextcloudRequest request = builder.build();
            SsoClient client = (SsoClient) receiver;
            Integer code = client.execute(request);
            // 405: the folder already exists
            if (code != null && code != 405) {
                throw NextcloudNoteHelpers.fromHttpStatus(code, new NotesHttpException(code));
            }
            String fileUrl = url + "/" + fileName;
            NextcloudRequest.Builder putBuilder = new NextcloudRequest.Builder();
            putBuilder.setMethod("PUT");
            putBuilder.setUrl(fileUrl);
            Pair[] pairArr = new Pair[2];
            pairArr[0] = new Pair<>("Content-Type", ListBuilders.listOf(mimeType));
            // If-None-Match set to * makes the server refuse with 412 rather than overwrite an
            // existing file.
            pairArr[1] = new Pair<>("If-None-Match", ListBuilders.listOf("*"));
            putBuilder.setHeader(kotlin.collections.b.a0(pairArr));
            putBuilder.setRequestBodyAsStream(new ByteArrayInputStream(data));
            NextcloudRequest request2 = putBuilder.build();
            Integer code2 = client.execute(request2);
            // 412: a file of that name exists; it is fine if it holds the same bytes
            if (code2 != null && code2 == 412) {
                String filesLinkPath = PathBuilderKt.join(url, "/", fileName);
                NextcloudRequest.Builder getBuilder = new NextcloudRequest.Builder();
                getBuilder.setMethod("GET");
                getBuilder.setUrl(filesLinkPath);
                NextcloudRequest request3 = getBuilder.build();
                ParcelFileDescriptor.AutoCloseInputStream stream =
                        (ParcelFileDescriptor.AutoCloseInputStream) client.api.download(request3).inputStream;
                boolean matches;
                try {
                    // The read limit is data.length + 1, for example 1025 for a 1024-byte upload;
                    // Arrays.equals then requires equal length and equal bytes.
                    matches = Arrays.equals(
                            NextcloudNoteHelpers.readLimited(
                                    stream, data.length + 1, "The existing image is larger than the captured photo"),
                            data);
                } catch (Throwable t) {
                    // On a failed read the stream is closed with the failure passed along, and the
                    // failure is rethrown.
                    try {
                        throw t;
                    } finally {
                        CloseUtilKt.closeFinally(stream, t);
                    }
                }
                stream.close();
                // Different bytes fall through, so the 412 is thrown below.
                if (matches) {
                    return fileName;
                }
            }
            if (code2 != null) {
                throw NextcloudNoteHelpers.fromHttpStatus(code2, new NotesHttpException(code2));
            }
            // Reached only when the PUT returned a null status.
            return fileName;
        } catch (Throwable undeclared) {
            // Every throwable, checked or not, leaves unchanged, so invoke needs no throws clause.
            throw rethrow(undeclared);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
