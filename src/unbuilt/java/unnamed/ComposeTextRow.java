/*
 * Stores seven arguments and, when invoked with a Composer, passes them straight to
 * ObjectEquality.a along with NoteIcons.O of the full flags OR 1. The Integer second argument is
 * only null-checked, and Unit is returned.
 */
package unnamed;

public final class ComposeTextRow implements ComposableFunction2 {
    public final String subtitle;
    public final wq0 theme;
    public final String title;
    public final boolean enabled;
    public final BeforeChangeListener onClick;
    public final Modifier modifier;
    public final short flags;
    private final int allFlags;

    public ComposeTextRow(wq0 theme, String title, String subtitle, boolean enabled, BeforeChangeListener onClick, Modifier modifier, int flags) {
        this.theme = theme;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        // Only the low 16 bits of flags are kept in this field.
        this.flags = (short) flags;
        // allFlags keeps the full int, and it is the value invoke uses; flags holds only the
        // truncated copy.
        this.allFlags = flags;
    }

    @Override // unnamed.ComposableFunction2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ObjectEquality.a(this.theme, this.title, this.subtitle, this.enabled, this.onClick, this.modifier, composer, NoteIcons.O(this.allFlags | 1));
        return Unit.a;
    }
}
