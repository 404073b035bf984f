package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One folder of the note list's folder tree: its [name], its full [path] ("a/b"), the notes
 * directly in it, the notes in it and below, and its subfolders.
 */
public final class FolderNode {
    public final String name;
    public final String path;
    public int noteCount;
    public int totalNoteCount;
    public final List<FolderNode> children = new ArrayList<>();

    public FolderNode(String name, String path) {
        this.name = name;
        this.path = path;
    }

    /** The subfolder called [part], added when missing. */
    FolderNode child(String part) {
        for (FolderNode child : children) {
            if (child.name.equals(part)) {
                return child;
            }
        }
        FolderNode child = new FolderNode(part, path.isEmpty() ? part : path + "/" + part);
        children.add(child);
        return child;
    }

    void sort() {
        children.sort((a, b) -> a.name.compareToIgnoreCase(b.name));
        for (FolderNode child : children) {
            child.sort();
        }
    }

    @Override
    public String toString() {
        return "FolderNode(path=" + path + ", noteCount=" + noteCount + ", totalNoteCount=" + totalNoteCount + ", children=" + children + ")";
    }
}
