/*
 * Captures the arguments of one Closeables.render call so that the call can be run again as a
 * composable function.
 */
package unnamed;

public final class ContentSlot implements ComposableFunction2 {

    public final Filter content;
    public final Filter footer;

    public final Filter header;
    public final Modifier modifier;

    public final short flags;

    public ContentSlot(Filter filter, Modifier modifier, Filter filter2, Filter filter3, int i) {
        this.content = filter;
        this.modifier = modifier;
        this.header = filter2;
        this.footer = filter3;
        // The int flags are narrowed to short, so any bits above the low 16 are dropped.
        this.flags = (short) i;
    }

    @Override // unnamed.ComposableFunction2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        Filter content = this.content;
        Modifier modifier = this.modifier;
        Filter filter = this.header;
        Filter filter2 = this.footer;
        // The incoming changed value is not used. The stored flags get bit 0 forced on before
        // updateChangedFlags, so stored flags of 6 go in as 7.
        Closeables.render(content, modifier, filter, filter2, composer, ChangedFlags.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
