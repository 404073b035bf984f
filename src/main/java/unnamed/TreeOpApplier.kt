/*
 * Applies a list of tree edits to a snapshot of named, parent-linked items and their key links,
 * and orders items by their full name chains. applyOperations runs the operations in list order,
 * so each one sees the items and links made by the ones before it. Add and remove find items by a
 * name path that starts at the root (parent id 0), matching names with equalsIgnoreCaseAscii,
 * while a move rewrites link keys. buildChains turns each item into a list of names from the root
 * down and sorts the items by it.
 */
package unnamed

import kotlin.math.min

object TreeOpApplier {
    fun applyOperations(dl: NoteTagSnapshot, list: List<TreeOperation>): NoteTagSnapshot {
        var ds = dl

        // new items get negative ids below the smallest existing one
        val itemsIter = dl.tags.iterator()
        val minId: Long?
        if (itemsIter.hasNext()) {
            var minv: Long = itemsIter.next().id
            while (itemsIter.hasNext()) {
                val value = itemsIter.next().id
                if (minv > value) {
                    minv = value
                }
            }
            minId = minv
        } else {
            minId = null
        }
        // Each created item takes nextId minus one, so new ids stay below zero and below every
        // existing id: with existing ids 3, 5 and -2 the start is -2, and new items get -3, then
        // -4; with no items or only positive ids the start is 0, and the first new id is -1.
        var nextId = min(0L, minId ?: 0L)

        for (operation in list) {
            val items: List<TitledItem> = ds.tags
            val links: Set<NoteTagLink> = ds.links
            if (operation is AddPathOperation) {

                val pathx = operation.path
                if (pathx.isEmpty()) {
                    // nothing to add
                } else {

                    // Missing segments are added to a fresh copy of the list, so later segments of
                    // the same path can find items created just before them, and the link is
                    // attached to the id of the last segment.
                    val items2 = items.toMutableList()
                    var parent: Long = 0L

                    for (name in pathx) {
                        val found: TitledItem? = items2.firstOrNull {
                            it.parentId == parent && equalsIgnoreCaseAscii(it.name, name)
                        }
                        val curId: Long
                        if (found != null) {
                            curId = found.id
                        } else {
                            val nid = nextId + -1L
                            nextId = nid
                            curId = nid
                            items2.add(TitledItem(nid, name, parent))
                        }
                        parent = curId
                    }

                    val xk = NoteTagLink(parent, operation.key)
                    val kl2 = links + xk

                    ds = NoteTagSnapshot(items2, kl2)
                }
            } else if (operation is RemoveOperation) {

                val pathx = operation.path

                // The walk stops at the first segment with no matching child and leaves found
                // null, so nothing is removed; an empty path also leaves found null.
                var found: TitledItem? = null
                var parent: Long = 0L

                for (name in pathx) {
                    found = items.firstOrNull {
                        it.parentId == parent && equalsIgnoreCaseAscii(it.name, name)
                    }
                    if (found == null) {
                        break
                    }
                    parent = found.id
                }

                if (found != null) {
                    val xk = NoteTagLink(found.id, operation.key)
                    val kl2 = links - xk

                    ds = NoteTagSnapshot.withLinks(ds, kl2)
                }
            } else if (operation is MoveOperation) {
                // remap items with exactly 'from' to 'to'
                if (operation.from != operation.to) {
                    val mapped = run {
                        val b3 = LinkedHashSet<NoteTagLink>()
                        // Each link whose key equals from is rebuilt with key to, and the other
                        // links are kept; the LinkedHashSet keeps the original link order.
                        for (x in links) {
                            b3.add(
                                if (x.key == operation.from) {
                                    NoteTagLink(x.tagId, operation.to)
                                } else x
                            )
                        }
                        b3
                    }

                    ds = NoteTagSnapshot.withLinks(ds, mapped)
                }
            }
        }
        return ds
    }

    fun equalsIgnoreCaseAscii(a: String, b: String): Boolean {
        // only the ASCII letters A-Z are folded to lower case
        if (a.length != b.length) return false
        for (i in a.indices) {
            val ca = a[i]
            val cb = b[i]
            // Only A to Z are shifted by the fixed ASCII gap, so "Abc" matches "aBC", but an
            // accented capital never matches its lower-case form.
            val la = if (ca in 'A'..'Z') (ca.code + ('a' - 'A')).toChar() else ca
            val lb = if (cb in 'A'..'Z') (cb.code + ('a' - 'A')).toChar() else cb
            if (la != lb) return false
        }
        return true
    }

    fun buildChains(list: List<TitledItem>): List<Pair<TitledItem, List<String>>> {
        val map = list.associateBy { it.id }
        val b = mutableListOf<Pair<TitledItem, List<String>>>()
        for (item in list) {
            val segs = ArrayDeque<String>()
            val visited = LinkedHashSet<Long>()
            var cur: TitledItem? = map[item.id]
            while (cur != null) {
                // The visited set ends the walk on a parent cycle instead of looping forever; a
                // parent id that is not in the list also ends the chain, so that chain starts at
                // the highest ancestor that was found.
                if (!visited.add(cur.id)) break
                segs.addFirst(cur.name)
                val pid = cur.parentId
                if (pid == 0L) {
                    cur = null
                } else {
                    cur = map[pid]
                }
            }
            b.add(Pair(item, segs.toList()))
        }
        // Sorted by the chain of names, case-insensitively, so a parent comes before its children.
        return b.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.second.joinToString("\u001f") })
    }
}
