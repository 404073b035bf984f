/*
 * Composable lambda that forwards its three captured values to one material3 call, in one of two
 * modes fixed by the constructor used. The three-argument constructor sets type 1, which lets the
 * composer skip the call when its change flags allow it. The four-argument constructor sets type
 * 0, which always makes the call with recomputed flags.
 */
package unnamed;

public final class AppBarContent implements ComposeFunction2 {
    public final byte type;
    public final androidx.compose.runtime.internal.a titleContent;
    public final androidx.compose.runtime.internal.a actionsContent;
    public final Brush scrollBehavior;

    public AppBarContent(final androidx.compose.runtime.internal.a titleContent, final androidx.compose.runtime.internal.a actionsContent, final Brush scrollBehavior) {
        super();
        this.type = 1;
        this.titleContent = titleContent;
        this.actionsContent = actionsContent;
        this.scrollBehavior = scrollBehavior;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final byte type = this.type;
        final Unit instance = Unit.INSTANCE;
        final Brush scrollBehavior = this.scrollBehavior;
        final androidx.compose.runtime.internal.a actionsContent = this.actionsContent;
        final androidx.compose.runtime.internal.a titleContent = this.titleContent;
        final Composer composer = (Composer)o;
        final Integer n = (Integer)o2;
        switch (type) {
            default: {
                // For n = 2, n & 1 is 0 and (n & 3) equals 2, so the composer may skip;
                // skipToGroupEnd then keeps the earlier output of this group.
                if (composer.shouldExecute(n & 0x1, (n & 0x3) != 0x2)) {
                    androidx.compose.material3.b.k(titleContent, actionsContent, scrollBehavior, composer, 0);
                    return instance;
                }
                composer.skipToGroupEnd();
                return instance;
            }
            case 0: {
                // Only checks that the Integer is not null; its value is not used in this mode.
                n.getClass();
                androidx.compose.material3.b.k(titleContent, actionsContent, scrollBehavior, composer, DividerComposables.updateChangedFlags(1));
                return instance;
            }
        }
    }

    public AppBarContent(final androidx.compose.runtime.internal.a titleContent, final androidx.compose.runtime.internal.a actionsContent, final Brush scrollBehavior, final int n) {
        super();
        this.type = 0;
        this.titleContent = titleContent;
        this.actionsContent = actionsContent;
        this.scrollBehavior = scrollBehavior;
    }
}
