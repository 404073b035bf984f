package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;
import java.time.Instant;
import java.util.ArrayList;

import kotlin.Pair;

import org.zalsarel.mobile.AnnotationTool;
import org.zalsarel.mobile.ImageAnnotationEditorKt;
import org.zalsarel.mobile.R;
import org.zalsarel.mobile.core.InsertDateKind;

/**
 * Supplies one of several fixed values, chosen by kind.
 */
public final class LazyValueSupplier implements SelectCallback {
    /**
     * Picks the value that invoke returns. Kinds 0 to 27 have their own branches, and any other
     * kind returns unit, as kinds 9 to 11 do.
     */
    public final byte kind;

    /**
     * The receiver is not stored. This constructor differs from the other only in its parameter
     * list.
     */
    public LazyValueSupplier(androidx.room.a receiver, byte kind) {
        this.kind = kind;
    }

    public LazyValueSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.kind) {
            // Kinds 0 to 7, 14 to 17 and 25 wrap a start value with mutableStateOf: null, false,
            // an empty string or DATE. Only kind 6 computes its start value.
            case 0: {
                return StringResources.mutableStateOf(null);
            }
            case 1: {
                return StringResources.mutableStateOf(null);
            }
            case 2: {
                return StringResources.mutableStateOf(Boolean.FALSE);
            }
            case 3: {
                return StringResources.mutableStateOf("");
            }
            case 4: {
                return StringResources.mutableStateOf("");
            }
            case 5: {
                return StringResources.mutableStateOf(null);
            }
            case 6: {
                // The start time is one hour ahead, truncated to a whole minute but still in epoch
                // seconds. For example, now at 1000 gives 4600, and 4600/60*60 = 4560.
                return StringResources.mutableStateOf(Long.valueOf(Instant.now().plusSeconds(3600L).getEpochSecond()/60*60));
            }
            case 7: {
                return StringResources.mutableStateOf(Boolean.FALSE);
            }
            // Kinds 8 and 26 supply null as their value, and kind 13 supplies true.
            case 8: {
                return null;
            }
            case 9: {
                return unit;
            }
            case 10: {
                return unit;
            }
            case 11: {
                return unit;
            }
            // A 24 by 24 H. The uprights are 3 wide, at x 5 to 8 and 16 to 19, running from y 4 to
            // 20, and a bar from y 10.5 to 13.5 joins them. Relative steps add to the current
            // point, so (8, 4) moved 6.5 down reaches (8, 10.5).
            case 12: {
                ImageVectorBuilder iconb = new ImageVectorBuilder(
                        "Heading",
                        24.0f,
                        24.0f,
                        24.0f,
                        24.0f,
                        0L,
                        0,
                        false,
                        224);
                // Every icon in this class uses this same colour value for its brushes.
                SolidBrush fillColor = new SolidBrush(-72057594037927936L);
                PathBuilder path = new PathBuilder((byte) 1);
                path.moveTo(5.0f, 4.0f);
                path.horizontalLineToRelative(3.0f);
                path.verticalLineToRelative(6.5f);
                path.horizontalLineToRelative(8.0f);
                path.verticalLineTo(4.0f);
                path.horizontalLineToRelative(3.0f);
                path.verticalLineToRelative(16.0f);
                path.horizontalLineToRelative(-3.0f);
                path.verticalLineToRelative(-6.5f);
                path.horizontalLineTo(8.0f);
                path.verticalLineTo(20.0f);
                path.horizontalLineTo(5.0f);
                path.close();
                ImageVectorBuilder.addPath(
                        iconb,
                        path.nodes,
                        fillColor,
                        null,
                        0.0f,
                        0,
                        0,
                        4.0f);
                return iconb.build();
            }
            case 13: {
                return Boolean.TRUE;
            }
            case 14: {
                return StringResources.mutableStateOf("");
            }
            case 15: {
                return StringResources.mutableStateOf(Boolean.FALSE);
            }
            case 16: {
                return StringResources.mutableStateOf(null);
            }
            case 17: {
                return StringResources.mutableStateOf(null);
            }
            case 18: {
                // Looks up SQLiteDatabase.getThreadSession by reflection, and setAccessible lets
                // it be called whatever its visibility. Any failure, including errors, gives null,
                // so callers must handle null.
                try {
                    Method threadSessionMethod = SQLiteDatabase.class
                            .getDeclaredMethod("getThreadSession", new Class[0]);
                    threadSessionMethod.setAccessible(true);
                    return threadSessionMethod;
                } catch (Throwable e) {
                    return null;
                }
            }
            case 19: {
                try {
                    // Looks up beginTransaction on the return type of the method held in
                    // threadSessionMethod, with parameters (int, SQLiteTransactionListener, int,
                    // CancellationSignal). A missing method at any step gives null, and the
                    // parameter list must match exactly or the lookup fails and null is returned.
                    Method threadSessionMethod = (Method) SqliteReflection.threadSessionMethod.getValue();
                    if (threadSessionMethod != null) {
                        Class beginTransactionMethod = threadSessionMethod.getReturnType();
                        if (beginTransactionMethod != null) {
                            Class<?>[] parameterTypes = new Class[]{
                                    Integer.TYPE,
                                    SQLiteTransactionListener.class,
                                    Integer.TYPE,
                                    CancellationSignal.class};
                            return beginTransactionMethod.getDeclaredMethod(
                                    "beginTransaction",
                                    parameterTypes);
                        }
                    }

                    return null;
                } catch (Throwable e) {
                    return null;
                }
            }
            case 20: {
                // Always throws, because this kind has no value to supply.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            }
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
                SolidBrush strokeBrush = new SolidBrush(-72057594037927936L);
                ArrayList strokePath = new ArrayList(32);
                strokePath.add(new PathMoveTo(19.5f, 9.2f));
                strokePath.add(new PathLineTo(13.8f, 3.5f));
                strokePath.add(new PathLineTo(2.5f, 14.8f));
                strokePath.add(new PathLineTo(8.2f, 20.5f));
                strokePath.add(PathClose.INSTANCE);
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
                return highlighterIcon.build();
            }
            // Six tools in this order: pen, highlighter, arrow, rectangle, text and eraser. Each
            // entry pairs the tool with an (icon, label string id) pair.
            case 23: {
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
                ImageVector highlighterIcon = (ImageVector) ImageAnnotationEditorKt.localContentColorB.getValue();
                Integer highlighterLabel = R.string.image_annotation_tool_highlighter;
                Pair highlighterPair = new Pair(
                        highlighterIcon,
                        highlighterLabel);
                Pair highlighterEntry = new Pair(
                        highlighter,
                        highlighterPair);
                AnnotationTool arrow = AnnotationTool.ARROW;
                ImageVector arrowIcon = CloseUtilKt.northEastIcon;
                // The icon is built on first use and stored in the static field, so later calls
                // reuse it. The rectangle and text icons follow the same pattern.
                if (arrowIcon == null) {
                    ImageVectorBuilder arrowBuilder = new ImageVectorBuilder(
                            "Filled.NorthEast",
                            24.0f,
                            24.0f,
                            24.0f,
                            24.0f,
                            0L,
                            0,
                            false,
                            96);
                    SolidBrush arrowBrush = new SolidBrush(-72057594037927936L);
                    PathBuilder arrowPath = new PathBuilder((byte) 1);
                    // The shaft and the head are both 2 units thick. The 1.41 offsets, as in 15.59
                    // = 17 - 1.41 and 5.41 = 4 + 1.41, are 2 / sqrt(2), so the edges of the
                    // diagonal shaft, such as (4, 18.59) to (5.41, 20), lie 2 apart.
                    arrowPath.moveTo(9.0f, 5.0f);
                    arrowPath.verticalLineToRelative(2.0f);
                    arrowPath.horizontalLineToRelative(6.59f);
                    arrowPath.lineTo(4.0f, 18.59f);
                    arrowPath.lineTo(5.41f, 20.0f);
                    arrowPath.lineTo(17.0f, 8.41f);
                    arrowPath.verticalLineTo(15.0f);
                    arrowPath.horizontalLineToRelative(2.0f);
                    arrowPath.verticalLineTo(5.0f);
                    arrowPath.horizontalLineTo(9.0f);
                    arrowPath.close();
                    ImageVectorBuilder.addPath(
                            arrowBuilder,
                            arrowPath.nodes,
                            arrowBrush,
                            null,
                            1.0f,
                            0,
                            2,
                            1.0f);
                    arrowIcon = arrowBuilder.build();
                    CloseUtilKt.northEastIcon = arrowIcon;
                }

                Integer arrowLabel = R.string.image_annotation_tool_arrow;
                Pair arrowPair = new Pair(
                        arrowIcon,
                        arrowLabel);
                Pair arrowEntry = new Pair(
                        arrow,
                        arrowPair);
                AnnotationTool rectangle = AnnotationTool.RECTANGLE;
                ImageVector rectIcon = IconsSetC.cropSquareIcon;
                if (rectIcon == null) {
                    ImageVectorBuilder rectBuilder = new ImageVectorBuilder(
                            "Outlined.CropSquare",
                            24.0f,
                            24.0f,
                            24.0f,
                            24.0f,
                            0L,
                            0,
                            false,
                            96);
                    SolidBrush rectBrush = new SolidBrush(-72057594037927936L);
                    PathBuilder rectPath = Strings.startPath(
                            18.0f,
                            4.0f,
                            6.0f,
                            4.0f);
                    // The outer square spans 4 to 20 on both axes, with corners rounded over 2
                    // units. The control points at 1.1 shape each quarter curve.
                    rectPath.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    rectPath.verticalLineToRelative(12.0f);
                    rectPath.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    rectPath.horizontalLineToRelative(12.0f);
                    rectPath.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    rectPath.lineTo(20.0f, 6.0f);
                    rectPath.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    rectPath.close();
                    // The inner square spans 6 to 18, leaving a border 2 units wide between the
                    // two outlines.
                    rectPath.moveTo(18.0f, 18.0f);
                    rectPath.lineTo(6.0f, 18.0f);
                    rectPath.lineTo(6.0f, 6.0f);
                    rectPath.horizontalLineToRelative(12.0f);
                    rectPath.verticalLineToRelative(12.0f);
                    rectPath.close();
                    ImageVectorBuilder.addPath(
                            rectBuilder,
                            rectPath.nodes,
                            rectBrush,
                            null,
                            1.0f,
                            0,
                            2,
                            1.0f);
                    rectIcon = rectBuilder.build();
                    IconsSetC.cropSquareIcon = rectIcon;
                }

                Integer rectLabel = R.string.image_annotation_tool_rectangle;
                Pair rectPair = new Pair(
                        rectIcon,
                        rectLabel);
                Pair rectEntry = new Pair(
                        rectangle,
                        rectPair);
                AnnotationTool text = AnnotationTool.TEXT;
                ImageVector textIcon = TextIconHolder.textFieldsIcon;
                if (textIcon == null) {
                    ImageVectorBuilder textBuilder = new ImageVectorBuilder(
                            "Filled.TextFields",
                            24.0f,
                            24.0f,
                            24.0f,
                            24.0f,
                            0L,
                            0,
                            false,
                            96);
                    SolidBrush textBrush = new SolidBrush(-72057594037927936L);
                    PathBuilder textPath = new PathBuilder((byte) 1);
                    // Two T shapes share the baseline y 19. The large one has a top bar from x 2.5
                    // to 15.5 at y 4 to 7 and a stem at x 7.5 to 10.5. The small one has a top bar
                    // from x 12.5 to 21.5 at y 9 to 12 and a stem at x 15.5 to 18.5.
                    textPath.moveTo(2.5f, 4.0f);
                    textPath.verticalLineToRelative(3.0f);
                    textPath.horizontalLineToRelative(5.0f);
                    textPath.verticalLineToRelative(12.0f);
                    textPath.horizontalLineToRelative(3.0f);
                    textPath.verticalLineTo(7.0f);
                    textPath.horizontalLineToRelative(5.0f);
                    textPath.verticalLineTo(4.0f);
                    textPath.horizontalLineTo(2.5f);
                    textPath.close();
                    textPath.moveTo(21.5f, 9.0f);
                    textPath.horizontalLineToRelative(-9.0f);
                    textPath.verticalLineToRelative(3.0f);
                    textPath.horizontalLineToRelative(3.0f);
                    textPath.verticalLineToRelative(7.0f);
                    textPath.horizontalLineToRelative(3.0f);
                    textPath.verticalLineToRelative(-7.0f);
                    textPath.horizontalLineToRelative(3.0f);
                    textPath.verticalLineTo(9.0f);
                    textPath.close();
                    ImageVectorBuilder.addPath(
                            textBuilder,
                            textPath.nodes,
                            textBrush,
                            null,
                            1.0f,
                            0,
                            2,
                            1.0f);
                    textIcon = textBuilder.build();
                    TextIconHolder.textFieldsIcon = textIcon;
                }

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
                return kotlin.collections.b.a0(tools);
            }
            case 24: {
                // Reading the static field initializes DispatcherHolder if it is not already
                // initialized. The value itself is unused, and DefaultScopeValue is returned.
                Dispatcher dispatcher = DispatcherHolder.defaultDispatcher;
                return DefaultScopeValue.INSTANCE;
            }
            case 25: {
                return StringResources.mutableStateOf(InsertDateKind.DATE);
            }
            case 26: {
                return null;
            }
            case 27: {
                return new SizeValue(48.0f);
            }
            default: {
                return unit;
            }
        }
    }
}
