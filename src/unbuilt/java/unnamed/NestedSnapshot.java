/*
 * A child snapshot that calls the parent's onNestedOpened when constructed and its onNestedClosed
 * at most once, on close or after a successful apply. tryApply merges into the parent instead of a
 * global state. It fails when the parent is already applied or disposed, computes merges before
 * taking SnapshotSupport.LOCK, and under the lock applies its changes, hands over its modified set
 * and records its id in the parent. Its previous ids and pin handles are also moved to the parent.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

public final class NestedSnapshot extends WritableSnapshot {
    public final WritableSnapshot parent;
    public boolean finished;

    public NestedSnapshot(long id, androidx.compose.runtime.snapshots.a invalid, Callback readCallback, Callback writeCallback, WritableSnapshot parent) {
        super(id, invalid, readCallback, writeCallback);
        this.parent = parent;
        parent.onNestedOpened();
    }

    @Override
    public final void close() {
        if (!disposed) {
            super.close();
            // finished keeps close and tryApply from both calling onNestedClosed, so each
            // onNestedOpened is matched by one close notification.
            if (!finished) {
                finished = true;
                parent.onNestedClosed();
            }
        }
    }

    @Override
    public final ComposeNodeSetter tryApply() {
        WritableSnapshot parentSnapshot = parent;
        if (parentSnapshot.applied || parentSnapshot.disposed) {
            return new FailedApply(this);
        }
        ChangeSet changes = modified;
        long snapshotId = id;
        HashMap map;
        if (changes != null) {
            // Merges are computed only when something was modified, and they are computed before
            // the lock is taken.
            map = SnapshotSupport.computeMerges(parent.currentId(), this, parent.getInvalid());
        } else {
            map = null;
        }
        Object lock = SnapshotSupport.LOCK;
        synchronized (lock) {
            SnapshotSupport.validateOpen(this);
            // When there are no changes, the snapshot closes without applying anything, but its id
            // and handles are still passed to the parent below.
            if (changes == null || changes.size == 0) {
                closeWithoutChanges();
            } else {
                ComposeNodeSetter result = applyChanges(parent.currentId(), changes, map, parent.getInvalid());
                // A failed apply returns before applied and finished are set, so the parent is not
                // yet told that the nested snapshot has closed.
                if (!result.equals(ApplyOutcomes.SUCCESS)) {
                    return result;
                }
                ChangeSet parentChanges = parent.modifiedSet();
                // When the parent has no modified set yet, it adopts the child's set directly, and
                // the child drops its own reference to it.
                if (parentChanges != null) {
                    parentChanges.addAll(changes);
                } else {
                    parent.setModifiedSet(changes);
                    modified = null;
                }
            }
            if (v31.j(parent.currentId(), snapshotId) < 0) {
                parent.advance();
            }
            SnapshotBase base = parent;
            base.setInvalid(base.getInvalid().b(snapshotId).a(previousIds));
            parent.recordPreviousId(snapshotId);
            WritableSnapshot pinTarget = parent;
            int handle = pinHandle;
            // pinHandle is reset to -1 before the copy, so a non-negative handle moves to the
            // parent exactly once and is appended to the end of the parent's previousPinHandles.
            pinHandle = -1;
            if (handle >= 0) {
                int[] handles = pinTarget.previousPinHandles;
                int length = handles.length;
                int[] grown = Arrays.copyOf(handles, length + 1);
                grown[length] = handle;
                pinTarget.previousPinHandles = grown;
            }
            WritableSnapshot idTarget = parent;
            androidx.compose.runtime.snapshots.a ids = previousIds;
            synchronized (lock) {
                idTarget.previousIds = idTarget.previousIds.d(ids);
            }
            WritableSnapshot handleTarget = parent;
            int[] ownHandles = previousPinHandles;
            // This snapshot's handles are appended after the parent's; for example, parent [3] and
            // own [5, 7] give [3, 5, 7]. If the parent has none, it simply takes this array.
            if (!(ownHandles.length == 0)) {
                int[] existing = handleTarget.previousPinHandles;
                if (!(existing.length == 0)) {
                    int existingLength = existing.length;
                    int ownLength = ownHandles.length;
                    int[] combined = Arrays.copyOf(existing, existingLength + ownLength);
                    System.arraycopy(ownHandles, 0, combined, existingLength, ownLength);
                    ownHandles = combined;
                }
                handleTarget.previousPinHandles = ownHandles;
            }
        }
        applied = true;
        if (!finished) {
            finished = true;
            parent.onNestedClosed();
        }
        return ApplyOutcomes.SUCCESS;
    }
}
