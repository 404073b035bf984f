package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Folder tree with root and total note counts.
 */
public final class NoteFolderTree {
    public final int rootNoteCount;

    public final int totalNoteCount;

    public final List folders;

    public NoteFolderTree(int rootNoteCount, int totalNoteCount, List folders) {
        this.rootNoteCount = rootNoteCount;
        this.totalNoteCount = totalNoteCount;
        this.folders = folders;
    }

    // Adds the folder, then descends into its children only when the policy accepts it.
    public static final void collectFolders(List builder, Function1 policy, FolderNode folder) {
        builder.add(folder);
        // Unboxing throws NullPointerException if the policy returns null. A rejected folder is
        // still listed; only its descendants are skipped.
        if (((Boolean)policy.invoke(folder)).booleanValue()) {
            Iterator iterator = folder.children.iterator();
            while (iterator.hasNext()) {
                NoteFolderTree.collectFolders(builder, policy, (FolderNode) iterator.next());
            }
        }
    }

    /**
     * Depth-first pre-order: each folder precedes its accepted descendants, and top-level order is
     * kept.
     */
    public final List flatten(Function1 policy) {
        List result = new ArrayList();
        Iterator iterator = this.folders.iterator();
        while (iterator.hasNext()) {
            NoteFolderTree.collectFolders(result, policy, (FolderNode) iterator.next());
        }
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        // Otherwise both counts and the folder list must match; list equality is order-sensitive.
        if(this != other) {
            if(!(other instanceof NoteFolderTree) || this.rootNoteCount != ((NoteFolderTree)other).rootNoteCount || this.totalNoteCount != ((NoteFolderTree)other).totalNoteCount || !this.folders.equals(((NoteFolderTree)other).folders)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same three fields equals compares, so equal trees hash equal.
        return this.folders.hashCode() + (Integer.hashCode(this.totalNoteCount) + Integer.hashCode(this.rootNoteCount) * 0x1F) * 0x1F;
    }

    @Override
    public final String toString() {
        return "NoteFolderTree(rootNoteCount=" + this.rootNoteCount + ", totalNoteCount=" + this.totalNoteCount + ", folders=" + this.folders + ")";
    }

    /**
     * The tree of the folders that hold notes, from the folder of each note ("" is the top level):
     * every folder and its parents, sorted by name, with the notes directly in each and in all below.
     */
    public static NoteFolderTree build(List<String> categories) {
        FolderNode root = new FolderNode("", "");
        int rootCount = 0;
        for (String category : categories) {
            String path = org.zalsarel.mobile.core.FolderPathUtils.normalize(category);
            if (path.isEmpty()) {
                rootCount++;
                continue;
            }
            FolderNode node = root;
            for (String part : path.split("/")) {
                node = node.child(part);
                node.totalNoteCount++;
            }
            node.noteCount++;
        }
        root.sort();
        return new NoteFolderTree(rootCount, categories.size(), root.children);
    }
    /** The folder at [path] (ASCII case ignored), or null when the tree has none (PendingFolderSelectionEffect). */
    public final FolderNode find(String path) {
        for (Object folder : flatten(node -> Boolean.TRUE)) {
            if (((FolderNode) folder).path.equalsIgnoreCase(path)) {
                return (FolderNode) folder;
            }
        }
        return null;
    }
}
