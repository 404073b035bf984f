/*
 * Turns a note into a Markdown file in a local folder and returns the stored form built by the
 * backend. invoke receives a FileSystem and a FolderState. Mode 0 picks a free path under the
 * note's category and creates the file. Any other mode finds the existing file by the note's
 * remote id, checks that it still exists, is writable and matches the expected hash, then rewrites
 * it or moves it to a new path. Both branches keep FolderState.pathByNodeId, keyed by
 * NotePaths.pathId of a path, and the account's favorites in step with the file that was written.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import org.zalsarel.mobile.backend.localfolder.FolderState;
import org.zalsarel.mobile.backend.localfolder.LocalFolderBackend;
import org.zalsarel.mobile.core.BackendException;
import org.zalsarel.mobile.core.FolderPathUtils;
import org.zalsarel.mobile.core.NotePaths;

/**
 * Writes a note as a Markdown file into the local folder: mode 0 creates a new file, any other
 * mode updates the file of an already stored note, renaming or moving it when needed.
 */
public final class LocalFolderNoteWriter implements Function2<Object, Object, Object> {
  public final byte mode;
  public final Note note;
  public final LocalFolderBackend backend;
  public final Account account;

  public LocalFolderNoteWriter(Note apiResponse, LocalFolderBackend localFolderBackend, Account account, byte b) {
    this.mode = b;
    this.note = apiResponse;
    this.backend = localFolderBackend;
    this.account = account;
  }

  /**
   * Both arguments are cast without checks, so the caller must pass a FileSystem first and a
   * FolderState second; a wrong type becomes a ClassCastException, which the outer catch rethrows.
   */
  @Override
  public final Object invoke(Object object, Object object2) {
    try {
      FileSystem fileSystem = (FileSystem) object;
      FolderState folderState = (FolderState) object2;
      switch (this.mode) {
          case 0 -> {
            String title = NoteTitles.sanitize(this.note.getTitle());
            // An empty sanitized title falls back to "Note", so uniquePath always gets a non-empty
            // base name; a title that sanitizes to nothing still produces an md file named from
            // "Note" in the category folder.
            String baseName = title.length() == 0 ? "Note" : title;
            String path = LocalFolderBackend.uniquePath(fileSystem, FolderPathUtils.normalize(this.note.getCategory()),
                    baseName, "md");
            String content = this.note.getContent();
            Charset charset = StandardCharsets.UTF_8;
            // The body is encoded as UTF-8, and the same array goes to toStoredNote, so the stored
            // note matches exactly the bytes that were written.
            byte[] bytes = content.getBytes(charset);
            String created = fileSystem.createFile(path, bytes);
            // The path returned by createFile, not the requested one, is what gets recorded here
            // and used for favorites and the stored note.
            folderState.pathByNodeId.put(NotePaths.pathId(created), created);
            this.backend.favoritesFor(this.account.getId()).record(created, this.note.getFavorite());
            return this.backend.toStoredNote(fileSystem, created, bytes, this.note.getModifiedAtEpochSeconds(), this.note.getFavorite());
          }
          default -> {
            ConcurrentHashMap<Long, String> paths = folderState.pathByNodeId;
            Long id = this.note.getRemoteId();
            String expectedHash = this.note.getRemoteEtag();
            RemoteNote storedNote = null;
            // Without a remote id there is no file to locate, so the else branch only reports the
            // problem and null is returned.
            if (id != null) {
              long longValue = id.longValue();
              // pathOf resolves the id against the current FileSystem; null means the note's file
              // is gone, which is raised as RemoteMissing instead of creating a new file.
              String path = folderState.pathOf(fileSystem, longValue);
              if (path == null) {
                throw new BackendException.RemoteMissing(null, "The note file no longer exists in the folder");
              }
              byte[] current;
              try {
                // makes the undeclared checked exception catchable
                if (false) {
                  throw (FileNotFoundException) null;
                }
                current = fileSystem.read(path);
              } catch (FileNotFoundException e) {
                throw new BackendException.RemoteMissing(e, "The note file no longer exists in the folder");
              }
              // A null entry is not treated as read-only; Permission is thrown only when an entry
              // exists and reports that it is not writable.
              FileEntry info = fileSystem.getEntry(path);
              if (info != null && !info.writable) {
                throw new BackendException.Permission();
              }
              // When the caller supplies the etag it last saw, the hash of the bytes just read
              // must match it, so changes made in the folder are refused as a Conflict rather than
              // overwritten; a null etag skips the check.
              if (expectedHash != null && !NotePaths.hashOf(current).equals(expectedHash)) {
                throw new BackendException.Conflict(null, "The note file changed in the folder");
              }
              String content = this.note.getContent();
              Charset charset = StandardCharsets.UTF_8;
              byte[] bytes = content.getBytes(charset);
              // The current file's extension is kept, with md as the fallback when the path has no
              // dot; for example, a .txt note stays .txt.
              String extension = StringsKt.substringAfterLast(path, '.', "md");
              String folder = FolderPathUtils.normalize(this.note.getCategory());
              String baseName = NoteTitles.sanitize(this.note.getTitle());
              // An empty sanitized title keeps the current file's base name, so clearing the title
              // does not rename the file.
              if (baseName.length() == 0) {
                baseName = NotePaths.baseName(path);
              }
              String target;
              // The comparison ignores case, so a title that differs only in letter case (a.md
              // against A.md) keeps the same file instead of being given a new unique path.
              if (NotePaths.join(folder, baseName + "." + extension).equalsIgnoreCase(path)) {
                target = path;
              } else {
                target = LocalFolderBackend.uniquePath(fileSystem, folder, baseName, extension);
              }
              String written;
              // On the same path the file is written only when the bytes differ. On a new path the
              // new file is created before the old one is dropped, and pathByNodeId is re-keyed
              // from the old id to the id of the new path.
              if (target.equals(path)) {
                if (!Arrays.equals(bytes, current)) {
                  fileSystem.write(path, bytes);
                }
                written = path;
              } else {
                written = fileSystem.createFile(target, bytes);
                try {
                  if (false) {
                    throw (IOException) null;
                  }
                  fileSystem.forget(path);
                } catch (IOException e) {
                  // the old file is left behind if it cannot be deleted
                }
                paths.remove(Long.valueOf(longValue));
                paths.put(NotePaths.pathId(written), written);
              }
              // Favorites move from the old path to the written one, which may be the same path,
              // using the note's current favorite flag.
              this.backend.favoritesFor(this.account.getId()).move(path, written, this.note.getFavorite());
              storedNote = this.backend.toStoredNote(fileSystem, written, bytes, this.note.getModifiedAtEpochSeconds(), this.note.getFavorite());
            } else {
              ErrorReporter.report("Only stored notes can be updated", null);
            }
            return storedNote;
          }
      }
    } catch (Throwable throwable) {
      // Every Throwable, including the backend's checked exceptions, leaves here unwrapped.
      throw sneakyThrow(throwable);
    }
  }

  // rethrows checked exceptions of the backend without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
