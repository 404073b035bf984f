/*
 * Groups the same nine values that NavigationItemContent passes to NavigationItems.content, in the
 * same order, but without the composer or the two flag words.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function3;

/**
 * Holds the arguments of one navigation item. Every field is final and set only in the
 * constructor.
 */
public final class NavigationItemSpec {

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
     * Stores each argument as given, with no null checks or copying, so a null or shared object
     * goes straight into its field.
     */
    public NavigationItemSpec(hd1 modifier, ComposableLambda leadingIcon, tm2 titleStyle, tm2 subtitleStyle, ComposableLambda trailingContent, Function3 body, float elevation, ShapeSpec shape, ColorSpec colors) {
        this.modifier = modifier;
        this.leadingIcon = leadingIcon;
        this.titleStyle = titleStyle;
        this.subtitleStyle = subtitleStyle;
        this.trailingContent = trailingContent;
        this.body = body;
        this.elevation = elevation;
        this.shape = shape;
        this.colors = colors;
    }
}
