/*
 * Stores the arguments and two flag words of one NavigationItems.content call so that the call can
 * be repeated later through the two-argument function interface. When invoked, the first argument
 * is cast to ComposerState and passed on as the composer, and the second is not used. Each flag
 * word passes through NoteIcons.updateChangedFlags before the repeat, and the call's result is
 * discarded in favour of UnitValue.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda: calls NavigationItems.content again with the captured arguments and flags.
 */
public final class NavigationItemContent implements Function2 {

    public final hd1 modifier;
    public final ComposableLambda leadingIcon;
    public final tm2 titleStyle;
    public final tm2 subtitleStyle;
    public final ComposableLambda trailingContent;
    public final Function3 body;
    public final float elevation;
    public final ShapeSpec shape;
    public final ColorSpec colors;
    /**
     * Kept exactly as the constructor received it; render changes only local copies, so each call
     * starts from the same two words.
     */
    public final int changedBits;
    public final int changedBits2;

    public NavigationItemContent(hd1 modifier, ComposableLambda leadingIcon, tm2 titleStyle, tm2 subtitleStyle, ComposableLambda trailingContent, Function3 body, float elevation, ShapeSpec shape, ColorSpec colors, int localChangedBits, int localChangedBits2) {
        this.modifier = modifier;
        this.leadingIcon = leadingIcon;
        this.titleStyle = titleStyle;
        this.subtitleStyle = subtitleStyle;
        this.trailingContent = trailingContent;
        this.body = body;
        this.elevation = elevation;
        this.shape = shape;
        this.colors = colors;
        this.changedBits = localChangedBits;
        this.changedBits2 = localChangedBits2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return render(p0, p1);
    }

    public final Object render(Object p0, Object p1) {
        // Any other type of p0 throws ClassCastException here, and p1 is never read.
        ComposerState composer = (ComposerState) p0;
        // Sets bit 0 of the first flags word only, the same bit DrawerContent tests with changed &
        // 1. The second word is passed on without it.
        int localChanged1 = this.changedBits | 1;
        int localChanged = NoteIcons.updateChangedFlags(localChanged1);
        int localChanged2 = NoteIcons.updateChangedFlags(this.changedBits2);
        NavigationItems.content(this.modifier, this.leadingIcon, this.titleStyle, this.subtitleStyle, this.trailingContent, this.body, this.elevation, this.shape, this.colors, composer, localChanged, localChanged2);
        return UnitValue.INSTANCE;
    }
}
