/*
 * A drawing node that holds child nodes and draws each one in list order onto the same canvas. The
 * paint style and int are passed through unchanged, and the group's stored matrix is handed to
 * every child.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.Iterator;

public final class DrawableGroup extends DrawNode {
    public final ArrayList children;
    public final Matrix matrix;

    public DrawableGroup(ArrayList arrayList, Matrix matrix) {
        this.children = arrayList;
        this.matrix = matrix;
    }

    @Override
    public final void draw(Matrix matrix, PaintStyle paintStyle, int i, Canvas canvas) {
        // Children are drawn with the group's own matrix, not the one passed in
        Iterator it = this.children.iterator();
        // Later children are drawn after earlier ones, so on overlap they appear on top.
        while (it.hasNext()) {
            ((DrawNode) it.next()).draw(this.matrix, paintStyle, i, canvas);
        }
    }
}
