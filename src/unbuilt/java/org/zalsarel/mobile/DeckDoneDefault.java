/*
 * Returns, on each a() call, yy1.J applied to DeckDoneChange.NONE.
 */
package org.zalsarel.mobile;

import unnamed.qq0;
import unnamed.yy1;

public final class DeckDoneDefault implements qq0 {
    @Override
    public final Object a() {
        return yy1.J(DeckDoneChange.NONE);
    }
}
