/*
 * Runs one of eight small callbacks on a stored target, chosen by the mode byte, and returns Unit
 * except where noted. The branches place a placeable at the origin, cancel a task or resume a
 * continuation when a Throwable arrives, record a focus flag, handle a copy key, cancel a pending
 * awaiter with an error, apply a matrix through a node's owner, or read a list element. Mode 2
 * returns null and mode 5 returns a Boolean.
 */
package unnamed;

import android.view.KeyEvent;

import androidx.compose.foundation.text.KeyCommand;

import kotlin.collections.builders.ListBuilder;

public final class ActionHandler implements Filter {
    public final byte mode;
    /**
     * Not final; the no-arg constructor leaves it null.
     */
    public Object target;

    public ActionHandler(Object target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object var) {
        byte action = this.mode;
        boolean handled = false;
        Unit result = Unit.INSTANCE;
        switch (action) {
            case 0:
                PlacementScope.place((PlacementScope) var, (Placeable) this.target, 0, 0);
                return result;
            case 1: {
                // The throwable is not used; any value leads to cancel().
                Throwable it = (Throwable) var;
                ((CancellableTask) this.target).cancel();
                return result;
            }
            case 2: {
                int it = ((Number) var).intValue();
                ((ListBuilder) this.target).get(it);
                return null;
            }
            case 3: {
                Throwable it = (Throwable) var;
                ((SuspendedContinuation) this.target).resumeWith(result);
                return result;
            }
            case 4: {
                boolean focused = (Boolean) var;
                BooleanHolder holder = (BooleanHolder) this.target;
                if (holder != null) {
                    holder.value = focused;
                }
                return result;
            }
            case 5: {
                KeyEvent keyEvent = ((KeyEventWrapper) var).nativeKeyEvent;
                androidx.compose.foundation.text.selection.i manager = (androidx.compose.foundation.text.selection.i) this.target;
                // Returns true only when the default key mapping gives COPY; any other key yields
                // false.
                if (KeyMappings.defaultKeyMapping.map(keyEvent) == KeyCommand.COPY) {
                    manager.e();
                    handled = true;
                }
                return handled;
            }
            case 6: {
                Throwable error = (Throwable) var;
                androidx.compose.ui.input.pointer.c coroutine = (androidx.compose.ui.input.pointer.c) this.target;
                SuspendedContinuation awaiter = coroutine.h;
                if (awaiter != null) {
                    awaiter.cancel(error);
                }
                // Cleared even when no awaiter was set, so a second call finds nothing to cancel.
                coroutine.h = null;
                return result;
            }
            default: {
                float[] matrix = ((TransformMatrix) var).values;
                LayoutAwareNode node = (LayoutAwareNode) this.target;
                // Detached nodes are skipped without calling requireOwner.
                if (node.isAttached()) {
                    DelegatableNodes.requireOwner(node).applyMatrix(node, matrix);
                }
                return result;
            }
        }
    }

    /**
     * Mode 4 with a null target; the null check in case 4 makes invoke do nothing until target is
     * assigned.
     */
    public ActionHandler() {
        mode = 4;
    }
}
