/*
 * Static selection-handle constants set once when the class loads: a handle spec of size 30 with
 * the flag true, a stroke width of 3, and an EdgePadding with 12 as its first and third values and
 * 0 for the other two.
 */
package unnamed;

public final class TextSelectionDefaults {
    public static final HandleSpec handleSpec;
    public static final float handleStrokeWidth;
    public static final EdgePadding handlePadding;

    static {
        int handleSize = 30;
        handleSpec = new HandleSpec(handleSize, true);

        handleStrokeWidth = 3.0f;

        ModifierFactory.padding(12.0f, 0.0f, 4.0f, 0.0f, 10);

        int token = SelectionTokens.token;

        float horizontal = 12.0f;

        handlePadding = new EdgePadding(horizontal, 0.0f, horizontal, 0.0f);
    }
}
