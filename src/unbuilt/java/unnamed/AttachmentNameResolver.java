package unnamed;

import java.util.Arrays;

import kotlin.text.Regex;

import org.zalsarel.mobile.backend.localfolder.FolderState;

public final class AttachmentNameResolver implements vq0 {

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
    public Object f(Object p1, Object p2) {
        // Mode 0 picks a free name. Any other mode requires the exact name and returns null
        // otherwise.
        switch (mode) {
            case 0: {
                FileSystem fs = (FileSystem) p1;
                FolderState state = (FolderState) p2;

                if (hu2.v0(fileName) || hu2.k0(fileName, '/') || hu2.k0(
                    fileName,
                    '\\'
                )) {
                    t5.e("Invalid media file name");
                    return null;
                }

                String base = zv1.b(folder);
                String nameWithoutExtension = hu2.N0(fileName, '.', fileName);
                String extension = hu2.L0(fileName, '.', "");
                // A name without an extension gets no dot, so "notes" becomes "notes-1".
                String extensionWithDot = extension.length() == 0 ? "" : ("." + extension);

                // Append a counter until the name no longer collides with an existing file.
                String candidate = fileName;
                // The counter starts at 1: "photo.jpg" is tried first, then "photo-1.jpg",
                // "photo-2.jpg" and so on, until fs.h reports no file.
                for (int index = 1; fs.h(
                    new StringBuilder(
                        base
                    ).append("/").append(candidate).toString()
                ); ++index) {
                    candidate = (nameWithoutExtension + "-") + index + extensionWithDot;
                }

                String path = new StringBuilder(base).append("/").append(candidate).toString();
                String finalPath = fs.a(path, content);
                // The name comes from the path fs.a returns, which can differ from the candidate
                // that was asked for.
                return hu2.L0(finalPath, '/', finalPath);
            }
            default: {
                FileSystem fs = (FileSystem) p1;
                FolderState state = (FolderState) p2;

                // Allowed: letters, digits, '_' and '-', with one optional extension of letters
                // and digits. "img_1.png" passes, while "a.b.c" and "x y.png" do not.
                if (!new Regex("[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9]+)?").f(fileName)) {
                    t5.e("Failed requirement.");
                    return null;
                }

                String base = zv1.b(folder);
                String fullPath = c22.l(base, "/", fileName);

                if (fs.h(fullPath)) {
                    // An existing file is only accepted when it holds the same content.
                    FileEntry entry = fs.c(fullPath);
                    // The length check comes first, and && short-circuits, so fs.i reads the file
                    // only when the sizes match.
                    if (entry != null && entry.b == content.length && Arrays.equals(
                        fs.i(fullPath),
                        content
                    )) {
                        return fileName;
                    }
                    o41.m("Attachment name is already in use", null);
                } else {
                    String finalPath = fs.a(fullPath, content);
                    if (finalPath.equals(fullPath)) {
                        return fileName;
                    }
                    // The file stored under the other name is passed to fs.g before the failure is
                    // reported.
                    fs.g(finalPath);
                    o41.m("The provider changed the attachment name", null);
                }
                // Every path that does not yield fileName ends here with null.
                return null;
            }
        }
    }
}
