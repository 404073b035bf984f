/*
 * Adapts stored arguments to a two-argument composable callback chosen by kind: kind 0 draws a
 * menu icon from an ImageVector and a name, and any other kind draws an account avatar. Both pass
 * the stored modifier and flags, and forward the stored changed value with bit 0 set through
 * NoteIcons.updateChangedFlags.
 */
package unnamed;

import org.zalsarel.mobile.ApplicationComponent;
import org.zalsarel.mobile.AudioPlayerKt;

public final class ComposeLambdaAction implements ComposableFunction2 {
    public final byte kind;
    public final Object target, name;
    public final Modifier modifier;
    /**
     * Stored as a short, as flags is stored as a byte, so larger constructor values are truncated.
     */
    public final short changed;
    public final byte flags;

    public ComposeLambdaAction(Object target, Object name, Modifier modifier, int changed, int flags, byte kind) {
        this.kind = kind;
        this.target = target;
        this.name = name;
        this.modifier = modifier;
        this.changed = (short) changed;
        this.flags = (byte) flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                MenuIcons.drawIcon((ImageVector) target, (String) name, modifier,
                    (Composer) composer, NoteIcons.updateChangedFlags(this.changed | 1), flags);
                return unit;
            }

            default: {
                AudioPlayerKt.AccountAvatar((ApplicationComponent) target,
                    (Account) name, modifier, (Composer) composer,
                    NoteIcons.updateChangedFlags(this.changed | 1), flags);
                return unit;
            }
        }
    }
}
