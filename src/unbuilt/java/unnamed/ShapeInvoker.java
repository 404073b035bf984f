/*
 * Composable callback that captures image-dialog inputs at construction and, when invoked, renders
 * ImageUiUtils.ImageInfoDialog with them. The composer is passed in, and the Unit-like fa3.a is
 * returned.
 */
package unnamed;

public final class ShapeInvoker implements ComposeFunction2 {

    public final ImageItem shapeState;
    public final bv1 sizeState;
    public final rx0 borderState;
    public final boolean clipEnabled;
    public final Action startColor;
    public final Action endColor;
    public final mn1 paddingState;

    public ShapeInvoker(ImageItem shapeState, bv1 sizeState, rx0 borderState, boolean clipEnabled, Action startColor, Action endColor, mn1 paddingState, int flags) {
        this.shapeState = shapeState;
        this.sizeState = sizeState;
        this.borderState = borderState;
        this.clipEnabled = clipEnabled;
        this.startColor = startColor;
        this.endColor = endColor;
        this.paddingState = paddingState;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        lr0 composer = (lr0) composerArg;
        ((Integer) changedArg).getClass();
        // The flags passed to the dialog come from the constant 197185 through H, not from the
        // changed argument.
        int updatedFlags = ComposeUtils2.H(197185);
        ImageUiUtils.ImageInfoDialog(this.shapeState, sizeState, borderState, this.clipEnabled, startColor, endColor, paddingState, composer, updatedFlags);
        return fa3.a;
    }
}
