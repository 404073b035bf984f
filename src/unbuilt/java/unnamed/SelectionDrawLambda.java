/*
 * Draw action that draws the node's own content and then a rectangle using the stored brush,
 * offsets and shape.
 */
package unnamed;

public final class SelectionDrawLambda implements Action {

    public final Brush drawStyle;
    public final long startOffset;
    public final long endOffset;
    public final Shape shape;

    public SelectionDrawLambda(SolidBrush solidBrush, long startOffset, long endOffset, Shape rectangleShape) {
        this.drawStyle = solidBrush;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.shape = rectangleShape;
    }

    @Override
    public final Object invoke(Object scope) {
        ActionEvent event = (ActionEvent) scope;
        // Drawing the content before drawRect puts the rectangle on top; reversing the two calls
        // would cover the rectangle with the content.
        event.drawContent();
        DrawUtils.drawRect(
                event,
                this.drawStyle,
                this.startOffset,
                this.endOffset,
                0.0f,
                this.shape,
                104
        );
        return UnitValue.INSTANCE;
    }
}
