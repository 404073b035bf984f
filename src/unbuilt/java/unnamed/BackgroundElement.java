/*
 * Describes a background by a color and a brush. createItemView builds a new vi node from these
 * values, and bindItemView copies them onto an existing node and then calls MathUtil.x on it.
 * equals and hashCode both use the same two fields.
 */
package unnamed;

final class BackgroundElement extends ActionProviderBase {
    public final long color;
    public final j92 brush;

    public BackgroundElement(long color, j92 brush) {
        this.color = color;
        this.brush = brush;
    }

    @Override
    public final boolean equals(Object obj) {
        BackgroundElement backgroundElement = obj instanceof BackgroundElement ? (BackgroundElement) obj : null;
        // A null argument or one of another type gives false.
        return backgroundElement != null && nr2.a(this.color, backgroundElement.color) && ObjectEquality.g(this.brush, backgroundElement.brush);
    }

    @Override
    public final int hashCode() {
        return this.brush.hashCode() + bp1.b(1.0f, Long.hashCode(this.color) * 961, 31);
    }

    @Override // unnamed.ActionProviderBase
    public final Node createItemView() {
        vi backgroundNode = new vi();
        backgroundNode.t = this.color;
        backgroundNode.u = this.brush;
        backgroundNode.v = 9205357640488583168L;
        return backgroundNode;
    }

    @Override // unnamed.ActionProviderBase
    public final void bindItemView(Node node) {
        vi backgroundNode = (vi) node;
        backgroundNode.t = this.color;
        j92 newBrush = this.brush;
        // The node is invalidated only when the brush differs, so a new color alone is stored
        // without this call.
        if (!ObjectEquality.g(backgroundNode.u, newBrush)) {
            backgroundNode.u = newBrush;
            ComposeUtils.invalidateNode(backgroundNode);
        }
        MathUtil.x(backgroundNode);
    }
}
