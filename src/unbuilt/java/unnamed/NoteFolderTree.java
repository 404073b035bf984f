package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.builders.ListBuilder;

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
    public static final void collectFolders(ListBuilder builder, Function1 policy, SearchQuery folder) {
        builder.add(folder);
        // Unboxing throws NullPointerException if the policy returns null. A rejected folder is
        // still listed; only its descendants are skipped.
        if (((Boolean)policy.j(folder)).booleanValue()) {
            Iterator iterator = folder.f.iterator();
            while (iterator.hasNext()) {
                NoteFolderTree.collectFolders(builder, policy, (SearchQuery) iterator.next());
            }
        }
    }

    /**
     * Depth-first pre-order: each folder precedes its accepted descendants, and top-level order is
     * kept.
     */
    public final ListBuilder flatten(Function1 policy) {
        ListBuilder result = ObjectEquality.s();
        Iterator iterator = this.folders.iterator();
        while (iterator.hasNext()) {
            NoteFolderTree.collectFolders(result, policy, (SearchQuery) iterator.next());
        }
        return result.i();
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
        return this.folders.hashCode() + ComposerEmitter.c(this.totalNoteCount, Integer.hashCode(this.rootNoteCount) * 0x1F, 0x1F);
    }

    @Override
    public final String toString() {
        return ComposerEmitter.n(this.rootNoteCount, this.totalNoteCount, "NoteFolderTree(rootNoteCount=", ", totalNoteCount=", ", folders=").append(this.folders).append(")").toString();
    }
}
