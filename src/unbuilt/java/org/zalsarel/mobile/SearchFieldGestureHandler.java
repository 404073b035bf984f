/*
 * Pointer input handler for the compact search field. It passes a block holding the search state
 * to androidx.compose.foundation.gestures.e.h, together with the pointer scope and the
 * continuation.
 */
package org.zalsarel.mobile;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import unnamed.Continuation;
import unnamed.MutableStateHolder;
import unnamed.PointerScope;

public final class SearchFieldGestureHandler implements PointerInputEventHandler {
    public final MutableState searchState;

    public SearchFieldGestureHandler(MutableState searchState) {
        this.searchState = searchState;
    }

    @Override
    public final Object invoke(PointerScope pointerScope, Continuation continuation) {
        Object h = androidx.compose.foundation.gestures.e.h(pointerScope, new MainActivityKt$CompactSearchField$2$1$1(searchState, null), continuation);
        // The suspended marker is returned unchanged so the caller can resume later, and any other
        // outcome becomes Unit.
        if (h == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return h;
        }
        return Unit.INSTANCE;
    }
}
