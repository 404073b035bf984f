/*
 * Builds platform EdgeEffect objects on demand and caches one per edge field, each tinted with
 * color. Each effect is also sized for its orientation if size is non-zero when it is created. On
 * API 31 and above effects come from EdgeEffectApi31; below that a CompatEdgeEffect is built.
 * isActive and hasPull accept null, so callers can apply them to the cached fields, which stay
 * null until their getter first runs.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.EdgeEffect;

import androidx.compose.foundation.gestures.Orientation;

/**
 * Lazily creates and holds {@link EdgeEffect}s tinted with one color and sized to {@link #size}.
 */
public final class EdgeEffectPool {

    public final Context context;
    public final int color;

    public EdgeEffect bottomEdge;
    public EdgeEffect endEdge;
    public EdgeEffect innerEdge;
    public EdgeEffect leftEdge;
    public EdgeEffect outerEdge;
    public EdgeEffect rightEdge;
    public EdgeEffect startEdge;
    public EdgeEffect topEdge;

    /**
     * Two int dimensions packed into one long, one in the high 32 bits and one in the low 32 bits;
     * 0 means no size yet, and createEdge then leaves the effect unsized.
     */
    public long size;

    public EdgeEffectPool(Context context, int color) {
        this.context = context;
        this.color = color;
        this.size = 0;
    }

    public static boolean isActive(EdgeEffect edgeEffect) {
        if (edgeEffect == null) return false;
        return !edgeEffect.isFinished();
    }

    /**
     * Below API 31 the pull distance is taken as 0, so the result there is always false.
     */
    public static boolean hasPull(EdgeEffect edgeEffect) {
        if (edgeEffect == null) return false;
        float distance =
                Build.VERSION.SDK_INT >= 31
                        ? EdgeEffectApi31.getDistance(edgeEffect)
                        : 0f;
        return (distance != 0f);
    }

    public EdgeEffect createEdge(Orientation orientation) {
        EdgeEffect edgeEffect =
                Build.VERSION.SDK_INT >= 31
                        ? EdgeEffectApi31.create(context)
                        : new CompatEdgeEffect(context);
        edgeEffect.setColor(color);
        // Vertical passes the high half first and the low half second, and Horizontal swaps them;
        // for example, (100L << 32) | 40 gives setSize(100, 40) for Vertical and setSize(40, 100)
        // for Horizontal.
        if (!SizeUtils.equal(size, 0L)) {
            if (orientation == Orientation.Vertical) {
                edgeEffect.setSize((int) (size >> 32), (int) (size & 0xFFFFFFFFL));
            } else {
                edgeEffect.setSize((int) (size & 0xFFFFFFFFL), (int) (size >> 32));
            }
        }
        return edgeEffect;
    }

    /**
     * Each getter creates its effect on the first call and returns the cached instance afterwards;
     * an effect created while size is 0 stays unsized, because size is read only at creation.
     */
    public EdgeEffect getEndEdge() {
        EdgeEffect edgeEffect = endEdge;
        if (edgeEffect == null) {
            edgeEffect = createEdge(Orientation.Vertical);
            endEdge = edgeEffect;
        }
        return edgeEffect;
    }

    public EdgeEffect getStartEdge() {
        EdgeEffect edgeEffect = startEdge;
        if (edgeEffect == null) {
            edgeEffect = createEdge(Orientation.Horizontal);
            startEdge = edgeEffect;
        }
        return edgeEffect;
    }

    public EdgeEffect getTopEdge() {
        EdgeEffect edgeEffect = topEdge;
        if (edgeEffect == null) {
            edgeEffect = createEdge(Orientation.Horizontal);
            topEdge = edgeEffect;
        }
        return edgeEffect;
    }

    public EdgeEffect getBottomEdge() {
        EdgeEffect edgeEffect = bottomEdge;
        if (edgeEffect == null) {
            edgeEffect = createEdge(Orientation.Vertical);
            bottomEdge = edgeEffect;
        }
        return edgeEffect;
    }
}
