/*
 * Measures its single child with bounds taken from the incoming constraints according to
 * direction. It then reports a size built with aw1.n from the child's c and g values and places
 * the child through an nk2 block.
 */
package unnamed;

import androidx.compose.foundation.layout.Direction;

public final class DirectionalFlexLayout extends ln1 implements androidx.compose.ui.node.a {
    public Direction direction;
    public vq0 arrangement;

    @Override
    public final ll1 l(ol1 measureScope, gl1 measurable, long j) {
        Direction direction = this.direction;
        Direction direction2 = Direction.Vertical;
        int n = 0;
        // Only Vertical keeps z00.j(j) as the first bound, and only Horizontal keeps z00.i(j) as
        // the third. In every other case those bounds are 0.
        int j2 = (direction != direction2) ? 0 : z00.j(j);
        Direction direction3 = this.direction;
        Direction direction4 = Direction.Horizontal;
        if (direction3 == direction4) {
            n = z00.i(j);
        }
        q72 placeable = measurable.d(a10.a(j2, z00.h(j), n, z00.g(j)));
        int n2 = aw1.n(placeable.c, z00.j(j), z00.h(j));
        int n3 = aw1.n(placeable.g, z00.i(j), z00.g(j));
        nk2 block = new nk2(this, n2, placeable, n3, measureScope);
        return measureScope.U0(n2, n3, kotlin.collections.b.W(), block);
    }
}
