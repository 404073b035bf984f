/*
 * Restartable composable block that holds every argument of one BadgeText.render call. When
 * invoked with a composer and an integer, it replays that call with the stored values, which lets
 * the composable be recomposed on its own.
 */
package unnamed;

public final class StyledTextContent implements ComposeBlock {
    public final ModifierChain modifier;
    public final boolean enabled;
    public final boolean singleLine;
    public final OutlineFactoryContract leadingStyle;
    public final OutlineFactoryContract trailingStyle;
    public final long paddingStart;
    public final long paddingTop;
    public final long paddingEnd;
    public final long paddingBottom;
    public final int minLines;
    public final int maxLines;

    public StyledTextContent(ModifierChain modifier, boolean enabled, boolean singleLine, OutlineFactoryContract leadingStyle, OutlineFactoryContract trailingStyle, long paddingStart, long paddingTop, long paddingEnd, long paddingBottom, int minLines, int maxLines) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.leadingStyle = leadingStyle;
        this.trailingStyle = trailingStyle;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.paddingBottom = paddingBottom;
        this.minLines = minLines;
        this.maxLines = maxLines;
    }

    @Override // unnamed.ComposeBlock
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // minLines | 1 sets bit 0 of the first flags value before updateChangedFlags (4 becomes
        // 5); maxLines goes through updateChangedFlags unchanged. The integer argument is only
        // checked for null.
        BadgeText.render(this.modifier, this.enabled, this.singleLine, this.leadingStyle, this.trailingStyle, this.paddingStart, this.paddingTop, this.paddingEnd, this.paddingBottom, (ComposerHandle) obj, ComposeUtils2.updateChangedFlags(this.minLines | 1), ComposeUtils2.updateChangedFlags(this.maxLines));
        return UnitValue.INSTANCE;
    }
}
