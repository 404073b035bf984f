/*
 * Turns an Integer index into work on a scroll state: each call builds a
 * MainActivityKt$NoteFastScroller$1$1$1 block holding the stored scroll state and that index, and
 * hands it to nc2.L with the stored scope.
 */
package org.zalsarel.mobile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.fa3;
import unnamed.nc2;
import unnamed.o30;
import unnamed.rq0;

public final class FastScrollJumpAction implements Function1 {
    public final o30 scope;
    public final androidx.compose.foundation.j scrollState;

    public FastScrollJumpAction(o30 scope, androidx.compose.foundation.j scrollState) {
        this.scope = scope;
        this.scrollState = scrollState;
    }

    @Override // unnamed.rq0
    public final Object invoke(Object obj) {
        // obj must be a non-null Integer, because unboxing null throws NullPointerException.
        int intValue = (Integer) obj;
        // A new block is built on every call, so each index gets its own block sharing the one
        // scroll state.
        nc2.L(this.scope, null, null, new MainActivityKt$NoteFastScroller$1$1$1(this.scrollState, intValue, null), 3);
        return Unit.a;
    }
}
