package unnamed;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.zalsarel.mobile.backend.localfolder.FolderState;
import org.zalsarel.mobile.core.FolderPathUtils;

public final class AttachmentNameResolver implements Function2<Object, Object, Object> {

    public final byte mode;
    public final String fileName;
    public final String folder;
    public final byte[] content;

    public AttachmentNameResolver(String fileName, String folder, byte[] content, byte mode) {
        this.mode = mode;
        this.fileName = fileName;
        this.folder = folder;
        this.content = content;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Mode 0 picks a free name. Any other mode requires the exact name and returns null
        // otherwise.
        switch (mode) {
            case 0: {
                FileSystem fs = (FileSystem) p1;
                FolderState state = (FolderState) p2;

                if (StringsKt.isBlank(fileName) || fileName.indexOf('/') >= 0 || fileName.indexOf(
                    '\\'
                ) >= 0) {
                    throw new IllegalArgumentException("Invalid media file name");
                }

                String base = FolderPathUtils.normalize(folder);
                String nameWithoutExtension = StringsKt.substringBeforeLast(fileName, '.', fileName);
                String extension = StringsKt.substringAfterLast(fileName, '.', "");
                // A name without an extension gets no dot, so "notes" becomes "notes-1".
                String extensionWithDot = extension.length() == 0 ? "" : ("." + extension);

                // Append a counter until the name no longer collides with an existing file.
                String candidate = fileName;
                // The counter starts at 1: "photo.jpg" is tried first, then "photo-1.jpg",
                // "photo-2.jpg" and so on, until fs.exists reports no file.
                for (int index = 1; fs.exists(
                    new StringBuilder(
                        base
                    ).append("/").append(candidate).toString()
                ); ++index) {
                    candidate = (nameWithoutExtension + "-") + index + extensionWithDot;
                }

                String path = new StringBuilder(base).append("/").append(candidate).toString();
                String finalPath = fs.createFile(path, content);
                // The name comes from the path fs.createFile returns, which can differ from the candidate
                // that was asked for.
                return StringsKt.substringAfterLast(finalPath, '/', finalPath);
            }
            default: {
                FileSystem fs = (FileSystem) p1;
                FolderState state = (FolderState) p2;

                // Allowed: letters, digits, '_' and '-', with one optional extension of letters
                // and digits. "img_1.png" passes, while "a.b.c" and "x y.png" do not.
                if (!new Regex("[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9]+)?").matches(fileName)) {
                    throw new IllegalArgumentException("Failed requirement.");
                }

                String base = FolderPathUtils.normalize(folder);
                String fullPath = base + "/" + fileName;

                if (fs.exists(fullPath)) {
                    // An existing file is only accepted when it holds the same content.
                    FileEntry entry = fs.getEntry(fullPath);
                    // The length check comes first, and && short-circuits, so fs.read reads the file
                    // only when the sizes match.
                    if (entry != null && entry.size == content.length && Arrays.equals(
                        fs.read(fullPath),
                        content
                    )) {
                        return fileName;
                    }
                    ErrorReporter.report("Attachment name is already in use", null);
                } else {
                    String finalPath = fs.createFile(fullPath, content);
                    if (finalPath.equals(fullPath)) {
                        return fileName;
                    }
                    // The file stored under the other name is deleted (fs.forget) before the failure
                    // is reported.
                    fs.forget(finalPath);
                    ErrorReporter.report("The provider changed the attachment name", null);
                }
                // Every path that does not yield fileName ends here with null.
                return null;
            }
        }
    }
}
