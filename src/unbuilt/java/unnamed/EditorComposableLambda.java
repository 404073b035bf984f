/*
 * Captures every argument of an EditorField call, so the call can be replayed later with a new
 * Composer. invoke reissues EditorField with the stored values and ignores its second argument.
 */
package unnamed;

public final class EditorComposableLambda implements ComposableFunction2 {
    public final androidx.compose.runtime.internal.a content;
    public final boolean enabled;
    public final boolean singleLine;
    public final byte minLines;
    /**
     * Holds the caller's changed flags exactly as received; they are adjusted only when invoke
     * runs.
     */
    public final int changed;
    public final int maxLines;
    public final Filter onDone;
    public final Filter onValueChange;
    public final FilterWrapper filterWrapper;
    public final Modifier modifier;
    public final ReadSink readSink;
    public final String text;
    public final TextInputOptions options;
    public final TextStyle textStyle;
    public final TextStyleSpec textStyleSpec;
    public final short defaults;
    public final ClipHolder clipHolder;

    public EditorComposableLambda(String str, Filter filter, Modifier modifier, boolean z, TextStyle textStyle, TextStyleSpec textStyleSpec, FilterWrapper filterWrapper, boolean z2, int i, int i2, TextInputOptions textInputOptions, Filter filter2, ReadSink readSink, ClipHolder clipHolder, androidx.compose.runtime.internal.a content, int i3, int i4) {
        this.text = str;
        this.onValueChange = filter;
        this.modifier = modifier;
        this.enabled = z;
        this.textStyle = textStyle;
        this.textStyleSpec = textStyleSpec;
        this.filterWrapper = filterWrapper;
        this.singleLine = z2;
        this.maxLines = i;
        // minLines is narrowed to a byte and defaults to a short, so values outside those ranges
        // wrap. For example, a minLines of 200 is stored as -56.
        this.minLines = (byte) i2;
        this.options = textInputOptions;
        this.onDone = filter2;
        this.readSink = readSink;
        this.clipHolder = clipHolder;
        this.content = content;
        this.changed = i3;
        this.defaults = (short) i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Sets the lowest bit of the stored flags and then runs them through updateChangedFlags.
        // Because this uses only the stored fields, every replay starts from the same flags,
        // whatever invoke receives.
        int updateChangedFlags = NoteIcons.updateChangedFlags(this.changed | 1);
        EditorFieldKt.EditorField(this.text, this.onValueChange, this.modifier, this.enabled, this.textStyle, this.textStyleSpec, this.filterWrapper, this.singleLine, this.maxLines, this.minLines, this.options, this.onDone, this.readSink, this.clipHolder, this.content, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
