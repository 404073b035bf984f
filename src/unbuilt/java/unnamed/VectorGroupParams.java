/*
 * Holds the parameters of one vector group: a name, a rotation around a pivot, scale, translation,
 * clip path data and a child list. The constructor's mask marks which arguments are replaced by
 * defaults, one bit per argument in order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public final class VectorGroupParams {
    public final ArrayList children;
    public final List clipPathData;
    public final String name;
    public final float pivotX;
    public final float pivotY;
    public final float rotation;
    public final float scaleX;
    public final float scaleY;
    public final float translateX;
    public final float translateY;

    public VectorGroupParams(String name, float rotation, float pivotX, float pivotY, float scaleX, float scaleY, float translateX, float translateY, List clipPathData, int mask) {
        List clipPath;
        // Bits map in argument order: 1 name, 2 rotation, 4 pivotX, 8 pivotY, 16 scaleX, 32
        // scaleY, 64 translateX, 128 translateY, 256 clip path. A set bit discards the argument,
        // so mask 48 forces both scales to 1 whatever was passed.
        if ((mask & 1) != 0) {
            name = "";
        }
        if ((mask & 2) != 0) {
            rotation = 0.0f;
        }
        if ((mask & 4) != 0) {
            pivotX = 0.0f;
        }
        if ((mask & 8) != 0) {
            pivotY = 0.0f;
        }
        if ((mask & 16) != 0) {
            // Scales default to 1 rather than 0, so a group with unspecified scale keeps its size.
            scaleX = 1.0f;
        }
        if ((mask & 32) != 0) {
            scaleY = 1.0f;
        }
        if ((mask & 64) != 0) {
            translateX = 0.0f;
        }
        if ((mask & 128) != 0) {
            translateY = 0.0f;
        }
        if ((mask & 256) != 0) {
            clipPath = EmptyList.c;
        } else {
            clipPath = clipPathData;
        }
        // Each instance gets its own new ArrayList, which stays mutable, unlike clipPathData when
        // it defaults to EmptyList.c.
        ArrayList childList = new ArrayList();
        this.name = name;
        this.rotation = rotation;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.translateX = translateX;
        this.translateY = translateY;
        this.clipPathData = clipPath;
        this.children = childList;
    }
}
