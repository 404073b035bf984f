/*
 * Builds, on each call, one of three values chosen by the constructor's kind byte: an eraser
 * vector icon (21), a highlighter vector icon (22), or the map from every annotation tool to its
 * (icon, label string id) pair (23). The two icon cases share one method: make a 24 by 24
 * ImageVectorBuilder, add paths through the static addPath, then call build(). The map case takes
 * its pen icon from IconsSetD, its arrow, rectangle and text icons from Material icons, and its
 * highlighter and eraser icons from two values held in ImageAnnotationEditorKt. Any other kind
 * makes invoke throw IllegalArgumentException.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.NorthEastKt;
import androidx.compose.material.icons.filled.TextFieldsKt;
import androidx.compose.material.icons.outlined.CropSquareKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import org.zalsarel.mobile.AnnotationTool;
import org.zalsarel.mobile.ImageAnnotationEditorKt;
import org.zalsarel.mobile.R;

/**
 * The annotation editor's tool icons and list (LazyValueSupplier cases 21 to 23, moved out with their lines).
 */
public final class AnnotationToolIcons implements Function0<Object> {
    /**
     * Fixed at construction and read only by invoke's switch. Values other than 21, 22 and 23
     * reach the default branch.
     */
    public final byte kind;

    public AnnotationToolIcons(byte kind) {
        this.kind = kind;
    }

    /**
     * Nothing is cached here. Every call allocates a new builder or new pairs, so a caller that
     * wants one shared instance has to keep the first result itself.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 21: {
                // The eraser is a filled block from (2.5, 14.8) to (12.7, 16) plus a 2-wide
                // outline of the whole eraser that starts from the same corner (2.5, 14.8). The
                // final move and line draw an open underline at y 21 from x 12.5 to 21.
                ImageVectorBuilder eraserIcon = new ImageVectorBuilder(
                        "Eraser",
                        24.0f,
                        24.0f,
                        24.0f,
                        24.0f,
                        0L,
                        0,
                        false,
                        224);
                // Passed as the fill with a null stroke and width 0, so this path is only filled.
                SolidBrush fillBrush = new SolidBrush(-72057594037927936L);
                // 32 is only the starting capacity; each list holds fewer nodes than that.
                ArrayList fillPath = new ArrayList(32);
                fillPath.add(new PathMoveTo(2.5f, 14.8f));
                fillPath.add(new PathLineTo(7.0f, 10.3f));
                fillPath.add(new PathLineTo(12.7f, 16.0f));
                fillPath.add(new PathLineTo(8.2f, 20.5f));
                fillPath.add(PathClose.INSTANCE);
                ImageVectorBuilder.addPath(
                        eraserIcon,
                        fillPath,
                        fillBrush,
                        null,
                        0.0f,
                        0,
                        0,
                        4.0f);
                // Passed as the stroke with a null fill, so both subpaths below are outlined and
                // never filled.
                SolidBrush strokeBrush = new SolidBrush(-72057594037927936L);
                ArrayList strokePath = new ArrayList(32);
                strokePath.add(new PathMoveTo(19.5f, 9.2f));
                strokePath.add(new PathLineTo(13.8f, 3.5f));
                strokePath.add(new PathLineTo(2.5f, 14.8f));
                strokePath.add(new PathLineTo(8.2f, 20.5f));
                strokePath.add(PathClose.INSTANCE);
                // A second move starts a new subpath, so the underline is not joined to the closed
                // outline before it.
                strokePath.add(new PathMoveTo(12.5f, 21.0f));
                strokePath.add(new PathLineTo(21.0f, 21.0f));
                ImageVectorBuilder.addPath(
                        eraserIcon,
                        strokePath,
                        null,
                        strokeBrush,
                        2.0f,
                        1,
                        1,
                        4.0f);
                // The built value is returned as Object, so callers cast it.
                return eraserIcon.build();
            }
            case 22: {
                // The highlighter is a filled tip quadrilateral and a 2-wide outline of the body
                // that shares the tip's edge from (7.7, 11.7) to (11.3, 15.3). A 3-wide line at y
                // 21 runs from x 3.5 to 20.5.
                ImageVectorBuilder highlighterIcon = new ImageVectorBuilder(
                        "Highlighter",
                        24.0f,
                        24.0f,
                        24.0f,
                        24.0f,
                        0L,
                        0,
                        false,
                        224);
                // Same fill-only setup as the eraser's block: null stroke and width 0.
                SolidBrush fillBrush = new SolidBrush(-72057594037927936L);
                ArrayList fillPath = new ArrayList(32);
                fillPath.add(new PathMoveTo(7.7f, 11.7f));
                fillPath.add(new PathLineTo(11.3f, 15.3f));
                fillPath.add(new PathLineTo(8.3f, 18.3f));
                fillPath.add(new PathLineTo(4.7f, 14.7f));
                fillPath.add(PathClose.INSTANCE);
                ImageVectorBuilder.addPath(
                        highlighterIcon,
                        fillPath,
                        fillBrush,
                        null,
                        0.0f,
                        0,
                        0,
                        4.0f);
                SolidBrush bodyBrush = new SolidBrush(-72057594037927936L);
                ArrayList bodyPath = new ArrayList(32);
                // The body starts at (20.3, 6.3), passes (16.7, 2.7), then traces the shared tip
                // edge. The close runs from (11.3, 15.3) back to (20.3, 6.3).
                bodyPath.add(new PathMoveTo(20.3f, 6.3f));
                bodyPath.add(new PathLineTo(16.7f, 2.7f));
                bodyPath.add(new PathLineTo(7.7f, 11.7f));
                bodyPath.add(new PathLineTo(11.3f, 15.3f));
                bodyPath.add(PathClose.INSTANCE);
                ImageVectorBuilder.addPath(
                        highlighterIcon,
                        bodyPath,
                        null,
                        bodyBrush,
                        2.0f,
                        1,
                        1,
                        4.0f);
                // A two-point open path is used with a null fill, so only its stroke appears.
                // Unlike the body, this call passes 0 instead of 1 as its second int argument.
                SolidBrush tipBrush = new SolidBrush(-72057594037927936L);
                ArrayList tipPath = new ArrayList(32);
                tipPath.add(new PathMoveTo(3.5f, 21.0f));
                tipPath.add(new PathLineTo(20.5f, 21.0f));
                ImageVectorBuilder.addPath(
                        highlighterIcon,
                        tipPath,
                        null,
                        tipBrush,
                        3.0f,
                        1,
                        0,
                        4.0f);
                // Returns a new icon for each call, as in the eraser case.
                return highlighterIcon.build();
            }
            // Six tools in this order: pen, highlighter, arrow, rectangle, text and eraser. Each
            // entry pairs the tool with an (icon, label string id) pair.
            case 23: {
                // Each tool becomes Pair(tool, Pair(icon, label)). The label is a string resource
                // id, boxed to Integer.
                AnnotationTool pen = AnnotationTool.PEN;
                ImageVector penIcon = IconsSetD.penIcon();
                Integer penLabel = R.string.image_annotation_tool_pen;
                Pair penPair = new Pair(
                        penIcon,
                        penLabel);
                Pair penEntry = new Pair(
                        pen,
                        penPair);
                AnnotationTool highlighter = AnnotationTool.HIGHLIGHTER;
                // The value read here is cast to ImageVector. A value of another type throws
                // ClassCastException before the map is built.
                ImageVector highlighterIcon = (ImageVector) ImageAnnotationEditorKt.localContentColorB.getValue();
                Integer highlighterLabel = R.string.image_annotation_tool_highlighter;
                Pair highlighterPair = new Pair(
                        highlighterIcon,
                        highlighterLabel);
                Pair highlighterEntry = new Pair(
                        highlighter,
                        highlighterPair);
                AnnotationTool arrow = AnnotationTool.ARROW;
                // The arrow uses the filled NorthEast icon, while the rectangle below uses the
                // outlined CropSquare icon.
                ImageVector arrowIcon = NorthEastKt.getNorthEast(Icons.Filled.INSTANCE);
                Integer arrowLabel = R.string.image_annotation_tool_arrow;
                Pair arrowPair = new Pair(
                        arrowIcon,
                        arrowLabel);
                Pair arrowEntry = new Pair(
                        arrow,
                        arrowPair);
                AnnotationTool rectangle = AnnotationTool.RECTANGLE;
                ImageVector rectIcon = CropSquareKt.getCropSquare(Icons.Outlined.INSTANCE);

                Integer rectLabel = R.string.image_annotation_tool_rectangle;
                Pair rectPair = new Pair(
                        rectIcon,
                        rectLabel);
                Pair rectEntry = new Pair(
                        rectangle,
                        rectPair);
                AnnotationTool text = AnnotationTool.TEXT;
                ImageVector textIcon = TextFieldsKt.getTextFields(Icons.Filled.INSTANCE);

                // The text and eraser entries are built inline, with the same Pair(tool,
                // Pair(icon, label)) shape as the four before them.
                Pair[] tools = new Pair[]{
                        penEntry,
                        highlighterEntry,
                        arrowEntry,
                        rectEntry,
                        new Pair(
                                text,
                                new Pair(
                                        textIcon,
                                        R.string.image_annotation_tool_text)),
                        new Pair(
                                AnnotationTool.ERASER,
                                new Pair(
                                        (ImageVector) ImageAnnotationEditorKt.localContentColorA.getValue(),
                                        R.string.image_annotation_tool_eraser))};
                // Kotlin's mapOf keeps insertion order and lets a later duplicate key replace an
                // earlier one. The six keys here are distinct enum constants, so the map has six
                // entries in pen-to-eraser order.
                return MapsKt.mapOf(tools);
            }
            default: {
                // Reached for any kind other than 21 to 23. The exception carries no message.
                throw new IllegalArgumentException();
            }
        }
    }
}
