/*
 * Builds a state-dependent list of shape appearances from the item children of an XML element.
 * inflateItems treats a PaintWrapper as a growing builder. Its blendMode is the item count, paint
 * the default shape, shader the int[][] state specs, and colorFilter the matching shape array. The
 * constructor then snapshots those four fields. Both arrays must be non-null and are indexed and
 * grown together, so they need the same starting length.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;

import java.io.IOException;

import org.zalsarel.mobile.R;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ShapeStateList {

    public final int stateCount;
    public final ShapeAppearanceParser defaultShape;
    public final int[][] stateSpecs;
    public final ShapeAppearanceParser[] stateShapes;

    public ShapeStateList(PaintWrapper builder) {
        this.stateCount = builder.blendMode;
        this.defaultShape = (ShapeAppearanceParser) builder.paint;
        this.stateSpecs = (int[][]) builder.shader;
        this.stateShapes = (ShapeAppearanceParser[]) builder.colorFilter;
    }

    public static void inflateItems(
            PaintWrapper builder,
            Context context,
            XmlResourceParser parser,
            AttributeSet attrs,
            Resources.Theme theme)
                    throws IOException, XmlPullParserException {
        // Only direct children are read; the loop stops at the end tag that closes the parent
        // element.
        int innerDepth = parser.getDepth() + 1;
        int type;
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
            int depth = parser.getDepth();
            if (depth < innerDepth && type == XmlPullParser.END_TAG) {
                break;
            }
            if (type == XmlPullParser.START_TAG
                    && depth <= innerDepth
                    && parser.getName().equals("item")) {
                final Resources res = context.getResources();
                // Attributes are resolved against the theme when one is given, and against plain
                // resources otherwise.
                final TypedArray attributes =
                        theme != null
                                ? theme.obtainStyledAttributes(attrs, Styleables.shapeAppearanceState, 0, 0)
                                : res.obtainAttributes(attrs, Styleables.shapeAppearanceState);

                // Index 0 is the shape appearance style and index 1 its overlay, each 0 when
                // absent.
                int shapeAppearanceId = attributes.getResourceId(0, 0);
                int overlayId = attributes.getResourceId(1, 0);

                ShapeAppearanceParser shapeAppearanceModel =
                        ShapeAppearanceParser.fromStyle(
                                        context, shapeAppearanceId, overlayId, new FixedCornerSize(0.0F))
                                .build();

                attributes.recycle();

                // Every other attribute becomes a state: its id when true and its negated id when
                // false. Example: checked true, enabled false plus a shapeAppearance attribute
                // gives checked and minus enabled, trimmed to j = 2.
                int j = 0;
                int[] stateSet = new int[attrs.getAttributeCount()];
                for (int i = 0; i < stateSet.length; i++) {
                    int attr = attrs.getAttributeNameResource(i);
                    // We take all of the states as is, except for the styles. They will be
                    // replaced by the specified style resource for the item
                    if (attr == R.attr.shapeAppearance
                            || attr == R.attr.shapeAppearanceOverlay) {
                        continue;
                    }
                    stateSet[j++] = attrs.getAttributeBooleanValue(i, false) ? attr : -attr;
                }
                stateSet = StateSet.trimStateSet(stateSet, j);
                // The first item becomes the default shape, and so does any later item with no
                // states, which replaces the earlier default.
                if (builder.blendMode == 0 || stateSet.length == 0) {
                    builder.paint = shapeAppearanceModel;
                }

                // When full, both arrays grow by ten slots and keep their first blendMode entries;
                // with 3 items in length-3 arrays, they become length 13.
                if (builder.blendMode >= ((int[][]) builder.shader).length) {
                    int[][] stateSpecs = new int[builder.blendMode + 10][];
                    System.arraycopy(
                            (int[][]) builder.shader, 0, stateSpecs, 0, builder.blendMode);
                    builder.shader = stateSpecs;

                    ShapeAppearanceParser[] shapeStates =
                            new ShapeAppearanceParser[builder.blendMode + 10];
                    System.arraycopy(
                            (ShapeAppearanceParser[]) builder.colorFilter, 0, shapeStates, 0, builder.blendMode);
                    builder.colorFilter = shapeStates;
                }

                ((int[][]) builder.shader)[builder.blendMode] = stateSet;
                ((ShapeAppearanceParser[]) builder.colorFilter)[builder.blendMode] = shapeAppearanceModel;

                builder.blendMode++;
            }
        }
    }
}
