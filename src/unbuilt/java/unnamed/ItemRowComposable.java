/*
 * Keeps an icon row's arguments so it can be run again as a composable lambda. Each compose call
 * forwards them to IconButtonComposable.draw.
 */
package unnamed;

public final class ItemRowComposable implements ComposeFunction2 {
    public final long id;
    public final VectorIcon imageVector;
    public final String label;
    public final UiModifier modifier;
    public final int changedFlags;

    public ItemRowComposable(VectorIcon vectorIcon, String str, UiModifier modifier, long j, int i) {
        this.imageVector = vectorIcon;
        this.label = str;
        this.modifier = modifier;
        this.id = j;
        this.changedFlags = i;
    }

    @Override
    public final Object compose(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).intValue();
        // ORs 1 into the stored flags before updateChangedFlags. The flags integer passed by the
        // caller is read but ignored.
        int flags = ComposeUtils2.updateChangedFlags(this.changedFlags | 1);
        IconButtonComposable.draw(this.imageVector, this.label, this.modifier, this.id, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
