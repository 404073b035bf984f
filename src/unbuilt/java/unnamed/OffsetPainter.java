/*
 * draw takes the draw cache scope and builds a circle outline from half the width stored in the
 * size. It wraps packedOffset in a KindedValue, then hands these, the content and the clip flag to
 * OffsetDrawLambda through drawWith.
 */
package unnamed;

public final class OffsetPainter implements Filter {

    public final long packedOffset;
    public final BeforeChangeListener content;
    public final boolean clipToBounds;

    public OffsetPainter(long packedOffset, BeforeChangeListener content, boolean clipToBounds) {
        this.packedOffset = packedOffset;
        this.content = content;
        this.clipToBounds = clipToBounds;
    }

    @Override
    public final Object draw(Object p0) {
        DrawCacheScope scope = (DrawCacheScope) p0;
        // half of the packed width taken from the upper 32 bits of the size
        OutlineShape outline = OutlineUtils.createCircle(scope, Float.intBitsToFloat((int) (scope.drawState.size() >> 32)) / 2.0f);
        KindedValue value = new KindedValue(5, packedOffset);
        return scope.drawWith(new OffsetDrawLambda(content, clipToBounds, outline, value, (byte) 0));
    }
}
