package unnamed;

import java.io.FileNotFoundException;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The files of a local notes folder, addressed by '/'-separated paths relative to the folder.
 * SafFileSystem implements it over a Storage Access Framework tree.
 */
public interface FileSystem {
    /** The file at path, or null when there is none. */
    FileEntry getEntry(String path);

    /** Every file of the folder tree; subfolders are entered when filter accepts their path. */
    List<FileEntry> listFiles(Function1<String, Boolean> filter);

    /** Creates a new file (and its folders); gives the path the provider actually used. */
    String createFile(String path, byte[] content);

    byte[] read(String path);

    void write(String path, byte[] content) throws FileNotFoundException;

    /** Deletes the folder at path if it is empty; false when it is a file or not empty. */
    boolean delete(String path);

    void ensureFolder(String relativePath);

    /** Deletes the file at path. */
    void forget(String path);

    boolean exists(String path);

    /** Throws FolderAccessException when the folder can no longer be read. */
    void checkAccess();
}
