/*
 * Holds the eleven arguments of one androidx.compose.material3 call and replays them when it is
 * invoked with a Composer. The Integer argument is unboxed but not used. Both stored flag words
 * pass through NoteIcons.updateChangedFlags at call time, and the changed word also has its low
 * bit set first.
 */
package unnamed;

public final class ComposableFunction implements ComposableFunction2 {
    public final BeforeChangeListener onClick;
    public final TextStyle textStyle;
    public final float elevation;
    public final Modifier modifier;
    public final ButtonColors colors;
    public final long containerColor;
    public final long contentColor;
    public final TextStyleSpec textStyleSpec;
    public final androidx.compose.runtime.internal.a content;
    /**
     * ORed with 1 before conversion on each invoke; defaultFlags is converted without that bit.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ComposableFunction(BeforeChangeListener beforeChangeListener, TextStyle textStyle, float f, Modifier modifier, ButtonColors buttonColors, long j, long j2, TextStyleSpec textStyleSpec, androidx.compose.runtime.internal.a aVar, int i, int i2) {
        this.onClick = beforeChangeListener;
        this.textStyle = textStyle;
        this.elevation = f;
        this.modifier = modifier;
        this.colors = buttonColors;
        this.containerColor = j;
        this.contentColor = j2;
        this.textStyleSpec = textStyleSpec;
        this.content = aVar;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        androidx.compose.material3.o.c(this.onClick, this.textStyle, this.elevation, this.modifier, this.colors, this.containerColor, this.contentColor, this.textStyleSpec, this.content, (Composer) obj, NoteIcons.updateChangedFlags(this.changedFlags | 1), NoteIcons.updateChangedFlags(this.defaultFlags));
        return Unit.INSTANCE;
    }
}
