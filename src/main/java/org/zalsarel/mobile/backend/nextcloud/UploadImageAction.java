/*
 * Uploads a byte array as a named file into a Nextcloud folder, running each request through the
 * given ShareRequestHandler. The name is checked first. The target subfolder under the base path
 * is then chosen from the MIME type and created with MKCOL. The file is sent with a PUT that must
 * not overwrite. If a file with that name already exists, its content is downloaded and compared,
 * and identical bytes count as a successful upload. The file name is returned on success; any
 * other failing status is turned into an exception through NextcloudNoteHelpers.fromHttpStatus.
 */
package org.zalsarel.mobile.backend.nextcloud;

import android.os.ParcelFileDescriptor;

import com.nextcloud.android.sso.aidl.NextcloudRequest;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import unnamed.ShareRequestHandler;

public final class UploadImageAction implements Function2<Object, Object, Object> {
    public final String fileName;
    public final String mimeType;
    public final byte[] content;

    public UploadImageAction(String fileName, String mimeType, byte[] content) {
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.content = content;
    }

    @Override
    public final Object invoke(Object runnerArg, Object basePathArg) {
        try {
            Integer num;
            boolean equals;
            ShareRequestHandler runner = (ShareRequestHandler) runnerArg;
            String basePath = (String) basePathArg;
            runner.getClass();
            basePath.getClass();
            String name = this.fileName;
            name.getClass();
            String type = this.mimeType;
            type.getClass();
            byte[] bytes = this.content;
            bytes.getClass();
            // The name must be non-blank and free of '/' and '\', so it stays one path segment
            // when appended to the folder; otherwise IllegalArgumentException is thrown.
            if (StringsKt.isBlank(name) || StringsKt.contains(name, '/', false) || StringsKt.contains(name, '\\', false)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // Trimming trailing slashes makes base paths "/notes/" and "/notes" both give
            // "/notes/media" for type "image/jpeg". A type such as "application/pdf" gives
            // "/notes/attachments". The prefix test ignores case, so "IMAGE/PNG" also goes to
            // media.
            String trimmedBase = StringsKt.trimEnd(basePath, new char[]{'/'});
            // Images go to "media", everything else to "attachments"
            String folder = trimmedBase + "/" + (StringsKt.startsWith(type, "image/", true) ? "media" : "attachments");
            NextcloudRequest.Builder builder = new NextcloudRequest.Builder();
            builder.setMethod("MKCOL");
            builder.setUrl(folder);
            NextcloudRequest mkcolRequest = builder.build();
            mkcolRequest.getClass();
            ShareRequestHandler shareRequestHandler = (ShareRequestHandler) runner;
            // A null result from executeAndClose is taken as success; any other value is a failing
            // status, and only 405 is let through.
            Integer executeAndClose = shareRequestHandler.executeAndClose(mkcolRequest);
            // 405 means the folder already exists
            if (executeAndClose != null && executeAndClose.intValue() != 405) {
                throw NextcloudNoteHelpers.fromHttpStatus(executeAndClose, new NotesHttpException(executeAndClose.intValue()));
            }
            NextcloudRequest.Builder builder2 = new NextcloudRequest.Builder();
            builder2.setMethod("PUT");
            builder2.setUrl(folder + "/" + name);
            // If-None-Match "*" makes the server refuse the PUT with 412 when the file already
            // exists, instead of overwriting it.
            builder2.setHeader(MapsKt.mapOf(new Pair[]{
                    new Pair("Content-Type", CollectionsKt.listOf(type)),
                    new Pair("If-None-Match", CollectionsKt.listOf("*"))}));
            builder2.setRequestBodyAsStream(new ByteArrayInputStream(bytes));
            NextcloudRequest putRequest = builder2.build();
            putRequest.getClass();
            Integer executeAndClose2 = shareRequestHandler.executeAndClose(putRequest);
            // 412: a file with this name exists; identical content counts as uploaded
            if (executeAndClose2 != null && executeAndClose2.intValue() == 412) {
                NextcloudRequest.Builder builder3 = new NextcloudRequest.Builder();
                builder3.setMethod("GET");
                builder3.setUrl(folder + "/" + name);
                java.io.InputStream autoCloseInputStream = shareRequestHandler.connector.performNetworkRequestV2(builder3.build()).getBody();
                try {
                    // The existing file is read with a limit of one more byte than the upload, and
                    // the whole result is compared with the upload bytes.
                    equals = Arrays.equals(NextcloudNoteHelpers.readLimited(autoCloseInputStream, bytes.length + 1, "The existing image is larger than the captured photo"), bytes);
                } catch (Throwable error) {
                    // On a read failure the stream is closed with the error passed along, so a
                    // failing close cannot hide the original error, which is then rethrown.
                    try {
                        throw error;
                    } finally {
                        CloseableKt.closeFinally(autoCloseInputStream, error);
                    }
                }
                // The stream is closed on the success path too, before the comparison result is
                // used.
                autoCloseInputStream.close();
                if (equals) {
                    return name;
                }
            }
            // Reached when the PUT returned null, returned a status other than 412, or returned
            // 412 with different content; in the last two cases the non-null status throws.
            num = executeAndClose2;
            if (num != null) {
                throw NextcloudNoteHelpers.fromHttpStatus(num, new NotesHttpException(num.intValue()));
            }
            // A null status means the PUT went through, so the name is returned unchanged.
            return name;
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked exceptions such as IOException leave invoke, which declares
            // none.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is rethrown as it is and the RuntimeException
        // return type is never produced.
        throw (T) thrown;
    }
}
