/*
 * Keeps a tree of NodeEntry objects under scopes. Each list passed to addScopes forms one path
 * down the tree, and each entry on the path is tagged with the call's key. applyChanges prepares
 * the tree, runs dispatchMain and then dispatchFinal over the top-level entries, and cleans up.
 * While it runs, isDispatching makes removeScope and dispatchPending only record their requests,
 * which are carried out once dispatch ends. scopesByKey is a scratch map that addScopes fills and
 * then clears.
 */
package unnamed;

import java.util.List;

public final class ObserverRegistry {
    public boolean hasPendingChanges;
    public boolean hasPendingRemovals;
    public boolean hasPendingScopeRemovals;
    public boolean isDispatching;
    public final InputOwner owner;
    public final GrowableArray deferredRemovals = new GrowableArray();
    public final NodeParent scopes = new NodeParent();
    public final LongKeyedMap scopesByKey = new LongKeyedMap(10);

    public ObserverRegistry(InputOwner owner) {
        this.owner = owner;
    }

    /**
     * Walks the list from the root and skips detached nodes; each attached node becomes the parent
     * of the next one. While earlier nodes have matched, the child holding an equal node is
     * reused. After the first miss, every later node gets a new entry. Example: with root→A→B
     * already present, the list [A, C, B] reuses A, creates C under A, and creates a new B under
     * C.
     */
    public final void addScopes(long key, List list, boolean track) {
        int size = list.size();
        boolean matching = true;
        NodeParent root = this.scopes;
        NodeParent parent = root;
        LongKeyedMap byKey = this.scopesByKey;
        for (int i = 0; i < size; i++) {
            ModifierNode2 node = (ModifierNode2) list.get(i);
            if (node.isAttached) {
                node.onDetach = new DispatchAction(this, node, (byte) 27);
                NodeEntry entry = null;
                if (matching) {
                    EntryList children = parent.children;
                    int count = children.size;
                    Object[] items = children.content;
                    int index = 0;
                    while (true) {
                        if (index >= count) {
                            break;
                        } else if (((NodeEntry) items[index]).node.equals(node)) {
                            entry = (NodeEntry) items[index];
                            break;
                        } else {
                            index++;
                        }
                    }
                    if (entry != null) {
                        // A reused entry is flagged matched and gains the key. A newly created
                        // entry also gains the key but is not flagged.
                        entry.matched = true;
                        entry.pointerIds.add(key);
                        if (track) {
                            // With track set, every entry touched in this call is also collected
                            // under key in scopesByKey, for the markTracked pass below.
                            Object tracked = byKey.get(key);
                            if (tracked == null) {
                                GrowableArray created = new GrowableArray();
                                byKey.put(key, created);
                                tracked = created;
                            }
                            ((GrowableArray) tracked).add(entry);
                        }
                    } else {
                        matching = false;
                    }
                }
                if (entry == null) {
                    entry = new NodeEntry(node);
                    entry.pointerIds.add(key);
                    if (track) {
                        Object tracked = byKey.get(key);
                        if (tracked == null) {
                            tracked = new GrowableArray();
                            byKey.put(key, tracked);
                        }
                        ((GrowableArray) tracked).add(entry);
                    }
                    parent.children.add(entry);
                }
                parent = entry;
            }
        }
        // For each key in scopesByKey, every top-level entry receives markTracked with that key
        // and the entries collected for it.
        if (track) {
            long[] keys = byKey.keys;
            Object[] values = byKey.values;
            long[] metadata = byKey.metadata;
            int lastIndex = metadata.length - 2;
            if (lastIndex >= 0) {
                int group = 0;
                // Visit every occupied slot, eight metadata bytes per group.
                while (true) {
                    long word = metadata[group];
                    // The constant equals 0x8080808080808080L. A group is skipped when every byte
                    // has its high bit set and its lowest bit clear, so none of its bytes can be
                    // an occupied slot under 128.
                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                        // Groups before lastIndex read 8 slots. For group == lastIndex, ~0 >>> 31
                        // is 1, so the last group reads only 7.
                        int slotCount = 8 - (~(group - lastIndex) >>> 31);
                        int slot = 0;
                        while (slot < slotCount) {
                            // A low byte under 128 marks an occupied slot, whose key and value sit
                            // at index group * 8 + slot.
                            if ((255 & word) < 128) {
                                int index = (group << 3) + slot;
                                long entryKey = keys[index];
                                GrowableArray tracked = (GrowableArray) values[index];
                                EntryList children = root.children;
                                int count = children.size;
                                Object[] items = children.content;
                                for (int k = 0; k < count; k++) {
                                    ((NodeEntry) items[k]).markTracked(entryKey, tracked);
                                }
                            }
                            word >>= 8;
                            slot++;
                        }
                        // A group with fewer than 8 slots can only be the last one, so the scan
                        // stops there.
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastIndex) {
                        break;
                    }
                    group++;
                }
            }
        }
        // Clearing the map here means scopesByKey holds data only during a single addScopes call.
        byKey.clear();
    }

    /**
     * Returns false without dispatching when scopes.prepare rejects the batch. Otherwise it
     * returns true when any top-level entry's dispatchMain or dispatchFinal returned true.
     */
    public final boolean applyChanges(EventBatch batch, boolean enabled) {
        EntryList children = this.scopes.children;
        if (!this.scopes.prepare(batch.changes, this.owner, batch, enabled)) {
            return false;
        }
        boolean handled = true;
        this.isDispatching = true;
        int count = children.size;
        Object[] items = children.content;
        boolean mainHandled = false;
        for (int i = 0; i < count; i++) {
            // Putting the call before || ensures that every entry is dispatched, even after an
            // earlier entry has already reported that it handled the batch.
            mainHandled = ((NodeEntry) items[i]).dispatchMain(batch, enabled) || mainHandled;
        }
        // The child count and the array are read again for the final pass instead of reusing the
        // values from the main pass.
        int finalCount = children.size;
        Object[] finalItems = children.content;
        boolean finalHandled = false;
        for (int i = 0; i < finalCount; i++) {
            finalHandled = ((NodeEntry) finalItems[i]).dispatchFinal(batch) || finalHandled;
        }
        this.scopes.cleanUp(batch);
        if (!finalHandled && !mainHandled) {
            handled = false;
        }
        // With dispatch over, the deferred work runs in a fixed order: scope removals first, then
        // a pending dispatchPending, then clearing the children.
        this.isDispatching = false;
        if (this.hasPendingScopeRemovals) {
            this.hasPendingScopeRemovals = false;
            GrowableArray removals = this.deferredRemovals;
            int removalCount = removals.size;
            for (int i = 0; i < removalCount; i++) {
                // isDispatching is already false at this point, so removeScope acts immediately
                // instead of deferring the removal again.
                removeScope((ModifierNode2) removals.get(i));
            }
            removals.clear();
        }
        if (this.hasPendingChanges) {
            this.hasPendingChanges = false;
            dispatchPending();
        }
        if (this.hasPendingRemovals) {
            this.hasPendingRemovals = false;
            this.scopes.children.clear();
        }
        return handled;
    }

    /**
     * During dispatch this only records that it was requested. Otherwise it cancels every
     * top-level entry and then clears the root's children, unless hasPendingRemovals is set.
     */
    public final void dispatchPending() {
        if (this.isDispatching) {
            this.hasPendingChanges = true;
            return;
        }
        NodeParent root = this.scopes;
        EntryList children = root.children;
        int count = children.size;
        Object[] items = children.content;
        for (int i = 0; i < count; i++) {
            ((NodeEntry) items[i]).cancel();
        }
        if (this.hasPendingRemovals) {
            this.hasPendingRemovals = true;
        } else {
            root.children.clear();
        }
    }

    /**
     * Removes every entry whose node equals node, at any depth, and cancels it. The subtree under
     * a removed entry is not searched further. During dispatch, the node is queued for
     * applyChanges to remove later.
     */
    public final void removeScope(ModifierNode2 node) {
        if (this.isDispatching) {
            this.hasPendingScopeRemovals = true;
            this.deferredRemovals.add(node);
            return;
        }
        GrowableArray stack = this.scopes.stack;
        // The stack is a field shared through scopes, so it is cleared first to keep entries from
        // an earlier walk out of this one.
        stack.clear();
        stack.add(this.scopes);
        while (stack.isNotEmpty()) {
            NodeParent current = (NodeParent) stack.removeAt(stack.size - 1);
            int i = 0;
            while (true) {
                EntryList children = current.children;
                if (i < children.size) {
                    NodeEntry entry = (NodeEntry) children.content[i];
                    if (entry.node.equals(node)) {
                        // i is left unchanged after a removal, so the child that now sits at index
                        // i is checked next.
                        current.children.remove(entry);
                        entry.cancel();
                    } else {
                        stack.add(entry);
                        i++;
                    }
                } else {
                    break;
                }
            }
        }
    }
}
