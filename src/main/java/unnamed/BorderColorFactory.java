/*
 * Draws a right triangle into the bottom-right corner of the draw area in the colour held by
 * threshold. Its two legs lie along the right and bottom edges, and each is inset pixels long,
 * where inset is 5 converted to pixels by the draw scope.
 */
package unnamed;

import android.graphics.Path;

import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The long-click mark of an editor toolbar item (MultiCaseLambda's kind 3, moved out): a small
 * triangle in the item's colour (threshold) in the bottom-right corner of the icon.
 */
public final class BorderColorFactory implements Function1 {
    /**
     * Packed Compose colour, handed unchanged to DrawScopes.drawPath.
     */
    public final long threshold;

    public BorderColorFactory(long threshold, byte kind) {
        this.threshold = threshold;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        long threshold = this.threshold;
        DrawScope drawScope = (DrawScope) obj;
        drawScope.getClass();
        float inset = DrawScopes.toPx(drawScope, 5.0f);
        AndroidPath trianglePath = (AndroidPath) AndroidPath_androidKt.Path();
        DrawContext drawContext = drawScope.getDrawContext();
        // The packed size holds the width's float bits in its high 32 bits and the height's in its
        // low 32 bits, so right and bottom are the area's far edges.
        float right = Float.intBitsToFloat((int) (DrawScopes.packedSize(drawContext) >> 32));
        float bottom = Float.intBitsToFloat((int) (DrawScopes.packedSize(drawContext) & 4294967295L));
        Path path = trianglePath.getInternalPath();
        // The vertices are (right, bottom - inset), (right, bottom) and (right - inset, bottom).
        // For example, a 48x48 px area with inset 10 px gives (48,38), (48,48) and (38,48), and
        // close joins the last point back to the first.
        path.moveTo(right, bottom - inset);
        trianglePath.lineTo(Float.intBitsToFloat((int) (DrawScopes.packedSize(drawContext) >> 32)), Float.intBitsToFloat((int) (DrawScopes.packedSize(drawContext) & 4294967295L)));
        trianglePath.lineTo(Float.intBitsToFloat((int) (DrawScopes.packedSize(drawContext) >> 32)) - inset, Float.intBitsToFloat((int) (DrawScopes.packedSize(drawContext) & 4294967295L)));
        path.close();
        DrawScopes.drawPath(drawScope, trianglePath, threshold);
        return unit;
    }
}
