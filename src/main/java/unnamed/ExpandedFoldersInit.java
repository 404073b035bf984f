/*
 * Builds the starting set of expanded folders from a folder scope's path. The path is lower-cased,
 * split on '/', and every leading prefix is collected. The prefixes are returned in a Compose
 * mutable state with structural equality.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import org.zalsarel.mobile.data.FolderScope;

/**
 * The folders the folder drawer starts with expanded: every folder above and including the one the
 * list shows, lower-cased (DispatchTask case 1).
 */
public final class ExpandedFoldersInit implements Function0 {
    public final Object target;

    public ExpandedFoldersInit(FolderScope target) {
        this.target = target;
    }

    @Override
    public final Object invoke() {
                    String path = ((FolderScope) this.target).getPath();
                    int length = path.length();
                    StringBuilder builder = new StringBuilder(length);
                    // Only ASCII 'A' to 'Z' (65 to 90) change; for example 'B' (66) plus 32 gives
                    // 'b' (98). Non-ASCII letters keep their case.
                    for (int i = 0; i < path.length(); i++) {
                        int ch = path.charAt(i);
                        // ASCII upper case to lower case
                        if (65 <= ch && ch < 91) {
                            ch += 32;
                            ch = (char) ch;
                        }
                        builder.append((char) ch);
                    }
                    // Empty parts are dropped, so "/Work//Notes/" gives ["work", "notes"].
                    Iterable parts = java.util.Arrays.stream(builder.toString().split("/")).filter(part -> !part.isEmpty()).collect(java.util.stream.Collectors.toList());
                    Iterator iterator = parts.iterator();
                    // every leading part of the path: "a", "a/b", "a/b/c"
                    Object prefixes;
                    // A path with no non-empty parts, such as "" or "/", yields an empty list, so
                    // nothing starts expanded.
                    if (!iterator.hasNext()) {
                        prefixes = CollectionsKt.emptyList();
                    } else {
                        Object prefix = iterator.next();
                        ArrayList list = new ArrayList<>();
                        list.add(prefix);
                        while (iterator.hasNext()) {
                            String part = (String) iterator.next();
                            // Each prefix extends the previous one: ["a", "b", "c"] gives "a",
                            // then "a/b", then "a/b/c".
                            prefix = (String) prefix + "/" + part;
                            list.add(prefix);
                        }
                        prefixes = list;
                    }
                    // With structural equality, writing an equal list later does not count as a
                    // change.
                    return SnapshotStateKt.mutableStateOf(prefixes, SnapshotStateKt.structuralEqualityPolicy());
                }
    }
