package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

import org.zalsarel.mobile.backend.localfolder.FolderState;
import org.zalsarel.mobile.backend.localfolder.LocalFolderBackend;
import org.zalsarel.mobile.core.BackendException;
import org.zalsarel.mobile.core.FolderPathUtils;

/**
 * Writes a note as a Markdown file into the local folder: mode 0 creates a new file, any other
 * mode updates the file of an already stored note, renaming or moving it when needed.
 */
public final class LocalFolderNoteWriter implements ComposeFunction2 {
  /**
   * Zero selects creating a new file; every other value selects updating the file of a stored
   * note.
   */
  public final byte mode;
  public final ApiResponse note;
  public final LocalFolderBackend backend;
  public final Account account;

  public LocalFolderNoteWriter(ApiResponse apiResponse, LocalFolderBackend localFolderBackend, Account account, byte b) {
    this.mode = b;
    this.note = apiResponse;
    this.backend = localFolderBackend;
    this.account = account;
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    try {
      FileSystem fileSystem = (FileSystem) object;
      FolderState folderState = (FolderState) object2;
      switch (this.mode) {
          case 0 -> {
            String title = FileNameSanitizer.sanitize(this.note.title);
            // An empty sanitized title falls back to "Note", so a new file never gets an empty
            // base name.
            String baseName = title.length() == 0 ? "Note" : title;
            String path = LocalFolderBackend.uniquePath(fileSystem, FolderPathUtils.normalize(this.note.folder),
                    baseName, "md");
            String content = this.note.content;
            Charset charset = StandardCharsets.UTF_8;
            byte[] bytes = content.getBytes(charset);
            String created = fileSystem.create(path, bytes);
            // The created path is recorded in the folder state under its id.
            folderState.paths.put(NotePaths.pathId(created), created);
            this.backend.notesCache(this.account.id).update(new NoteCacheEntry(this.note, created, (byte) 5));
            return this.backend.toStoredNote(fileSystem, created, bytes, this.note.lastModified);
          }
          default -> {
            ConcurrentHashMap paths = folderState.paths;
            Number id = this.note.id;
            String expectedHash = this.note.hash;
            StoredNote storedNote = null;
            // Only a note with an id can be updated; otherwise Checks.fail is called and null is
            // returned if it comes back.
            if (id != null) {
              long longValue = id.longValue();
              String path = folderState.pathFor(fileSystem, longValue);
              // An unknown path and a file that cannot be read both raise RemoteMissing with the
              // same message.
              if (path == null) {
                throw new BackendException.RemoteMissing("The note file no longer exists in the folder", null);
              }
              byte[] current;
              try {
                // makes the undeclared checked exception catchable
                if (false) {
                  throw (FileNotFoundException) null;
                }
                current = fileSystem.read(path);
              } catch (FileNotFoundException e) {
                throw new BackendException.RemoteMissing("The note file no longer exists in the folder", e);
              }
              FileInfo info = fileSystem.stat(path);
              // A null stat result does not block the write; only a file reported as not writable
              // does.
              if (info != null && !info.writable) {
                throw new BackendException.Permission(1, null);
              }
              // The stored hash is compared with the bytes now on disk. A null hash skips the
              // check and overwrites whatever is there.
              if (expectedHash != null && !NotePaths.hashOf(current).equals(expectedHash)) {
                throw new BackendException.Conflict(null, "The note file changed in the folder", 1);
              }
              String content = this.note.content;
              Charset charset = StandardCharsets.UTF_8;
              byte[] bytes = content.getBytes(charset);
              // The current extension is kept, with "md" as the fallback, so a rename keeps the
              // file type.
              String extension = StringExtensions.substringAfterLast(path, '.', "md");
              String folder = FolderPathUtils.normalize(this.note.folder);
              String baseName = FileNameSanitizer.sanitize(this.note.title);
              // An empty sanitized title keeps the current base name instead of renaming the file.
              if (baseName.length() == 0) {
                baseName = NotePaths.baseName(path);
              }
              String target;
              // The comparison ignores case, so a title that differs only in letter case keeps the
              // existing path.
              if (NotePaths.join(folder, baseName + "." + extension).equalsIgnoreCase(path)) {
                target = path;
              } else {
                target = LocalFolderBackend.uniquePath(fileSystem, folder, baseName, extension);
              }
              String written;
              if (target.equals(path)) {
                // Content equal to what is on disk is not rewritten.
                if (!Arrays.equals(bytes, current)) {
                  fileSystem.write(path, bytes);
                }
                written = path;
              } else {
                // The new file is created before the old one is deleted, so a failed create leaves
                // the original in place.
                written = fileSystem.create(target, bytes);
                try {
                  if (false) {
                    throw (IOException) null;
                  }
                  fileSystem.delete(path);
                } catch (IOException e) {
                  // the old file is left behind if it cannot be deleted
                }
                // The old id is removed and the new path is registered, so the state holds only
                // the moved file.
                paths.remove(Long.valueOf(longValue));
                paths.put(NotePaths.pathId(written), written);
              }
              // The cache entry carries both the old and the new path.
              this.backend.notesCache(this.account.id).update(new NoteMoveEntry(path, this.note, written, (byte) 19));
              storedNote = this.backend.toStoredNote(fileSystem, written, bytes, this.note.lastModified);
            } else {
              Checks.fail("Only stored notes can be updated");
            }
            return storedNote;
          }
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // rethrows checked exceptions of the backend without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
