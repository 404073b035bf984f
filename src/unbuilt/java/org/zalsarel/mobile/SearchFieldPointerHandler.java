/*
 * Handles pointer input for a compact search field. It passes the pointer scope, a new block
 * holding queryState, and the continuation to gestures.e.j. The result is returned unchanged when
 * it is COROUTINE_SUSPENDED, and replaced by Unit.a otherwise.
 */
package org.zalsarel.mobile;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import unnamed.eq1;
import unnamed.fa3;
import unnamed.j20;
import unnamed.w82;

public final class SearchFieldPointerHandler implements PointerInputEventHandler {
    public final MutableState queryState;

    public SearchFieldPointerHandler(MutableState queryState) {
        this.queryState = queryState;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(w82 pointerScope, j20 continuation) {
        Object result = androidx.compose.foundation.gestures.e.j(pointerScope, new MainActivityKt$CompactSearchField$2$1$1$1$1(this.queryState, null), continuation);
        // Passing COROUTINE_SUSPENDED back unchanged tells the caller the work will resume later;
        // any other result means the call has finished.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.a;
    }
}
