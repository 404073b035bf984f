/*
 * Stores every argument of one di3.e call plus two bit masks, then replays that call from f, using
 * the composer passed to f. Nothing is computed in the constructor. Each stored field is handed to
 * di3.e unchanged, except the two masks, which go through jw1.H first.
 */
package unnamed;

public final class BasicTextContent implements vq0 {
    public final y23 textStyle;
    public final mn1 modifier;
    public final boolean enabled;
    public final s40 visualTransform;
    public final k43 style;
    public final s51 keyboardOptions;
    public final a23 textLayoutSettings;
    public final jp1 inputSession;
    public final pq decorations;
    public final u40 onTextLayout;
    public final r22 scrollState;
    public final androidx.compose.foundation.j interactionSource;
    /**
     * changedBits has bit 0 forced on before it reaches jw1.H; defaultBits reaches jw1.H as
     * stored.
     */
    public final int changedBits;
    public final int defaultBits;

    public BasicTextContent(y23 textStyle, mn1 modifier, boolean enabled, s40 visualTransform, k43 style, s51 keyboardOptions, a23 textLayoutSettings, jp1 inputSession, pq decorations, u40 onTextLayout, r22 scrollState, androidx.compose.foundation.j interactionSource, int changed, int defaults) {

        this.textStyle = textStyle;
        this.modifier = modifier;
        this.enabled = enabled;
        this.visualTransform = visualTransform;
        this.style = style;
        this.keyboardOptions = keyboardOptions;
        this.textLayoutSettings = textLayoutSettings;
        this.inputSession = inputSession;
        this.decorations = decorations;
        this.onTextLayout = onTextLayout;
        this.scrollState = scrollState;
        this.interactionSource = interactionSource;
        this.changedBits = changed;
        this.defaultBits = defaults;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // The first argument must be an lr0 and the second an Integer. A null or wrongly typed
        // second argument fails at the cast or the getClass call, before di3.e is reached.
        lr0 composer = (lr0) obj;
        ((Integer) obj2).getClass();
        int iks = jw1.H(this.changedBits | 1);
        int iks2 = jw1.H(this.defaultBits);

        di3.e(this.textStyle, this.modifier, this.enabled, this.visualTransform, this.style, this.keyboardOptions, this.textLayoutSettings, this.inputSession, this.decorations, this.onTextLayout, this.scrollState, this.interactionSource, composer, iks, iks2);
        // f always returns fa3.a, whatever di3.e does.
        return fa3.a;
    }
}
