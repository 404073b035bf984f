/*
 * Restart lambda for a text field call: it captures every argument and, when invoked with a
 * composer, passes them to TextFieldComposables.textField in the same order, followed by the
 * composer and flags, then returns Unit.
 */
package unnamed;

public final class TextFieldUpdateScope implements ComposeFunction {
    public final String text;
    public final Callback onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final TextStyle textStyle;
    public final KeyboardConfig keyboardConfig;
    public final KeyboardActionHandler keyboardActionHandler;
    public final boolean singleLine;
    public final int maxLines;
    /**
     * Narrowed to a byte, so values above 127 wrap; for example, 200 is stored as -56. maxLines
     * stays a full int.
     */
    public final byte minLines;
    public final TextTransformation textTransformation;
    public final Callback onLayout;
    public final InteractionTracker interactionTracker;
    public final Color2 cursorColor;
    public final androidx.compose.runtime.internal.a decoration;
    /**
     * Kept as a full int, so no flag bits are lost before invoke. defaultFlags, by contrast, is
     * narrowed to a short.
     */
    public final int changedFlags;
    public final short defaultFlags;

    public TextFieldUpdateScope(String text, Callback onValueChange, Modifier modifier, boolean enabled, TextStyle textStyle, KeyboardConfig keyboardConfig, KeyboardActionHandler keyboardActionHandler, boolean singleLine, int maxLines, int minLines, TextTransformation textTransformation, Callback onLayout, InteractionTracker interactionTracker, Color2 cursorColor, androidx.compose.runtime.internal.a decoration, int changedFlags, int defaultFlags) {
        this.text = text;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.keyboardConfig = keyboardConfig;
        this.keyboardActionHandler = keyboardActionHandler;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = (byte) minLines;
        this.textTransformation = textTransformation;
        this.onLayout = onLayout;
        this.interactionTracker = interactionTracker;
        this.cursorColor = cursorColor;
        this.decoration = decoration;
        this.changedFlags = changedFlags;
        this.defaultFlags = (short) defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // Sets bit 0 of the stored flags before ComposeUtils2.updateChangedFlags; for example, a
        // stored 4 becomes 5.
        int updatedFlags = ComposeUtils2.updateChangedFlags(this.changedFlags | 1);
        // The composer is inserted after decoration, and the argument order must match textField's
        // parameters, since many adjacent parameters share a type.
        TextFieldComposables.textField(this.text, this.onValueChange, this.modifier, this.enabled, this.textStyle, this.keyboardConfig, this.keyboardActionHandler, this.singleLine, this.maxLines, this.minLines, this.textTransformation, this.onLayout, this.interactionTracker, this.cursorColor, this.decoration, composer, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
