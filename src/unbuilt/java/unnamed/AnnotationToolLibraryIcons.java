/*
 * Holds three static builders, each of which does work only when handed null. It then creates a 24
 * by 24 vector named after the icon, draws one filled path with a solid brush, builds the
 * ImageVector and stores it in a static field of another class. A non-null argument makes the
 * method return at once. The new icon reaches callers only through that field, because assigning
 * the parameter changes nothing outside the method.
 */
package unnamed;

/**
 * Cut from LazyValueSupplier case 23 (same lines, not built): the inlined copies of the icon library's Filled.NorthEast,
 * Outlined.CropSquare and Filled.TextFields builders; the annotation tool list (AnnotationToolIcons) calls the library's getters.
 */
public abstract class AnnotationToolLibraryIcons {
    static void northEastIcon(ImageVector arrowIcon) {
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
                    // From (9,5) the outline goes down to (9,7), right to (15.59,7), diagonally to
                    // (4,18.59), across to (5.41,20), diagonally back to (17,8.41), down to
                    // (17,15), right to (19,15), up to (19,5) and back to the start. This draws an
                    // arrow whose head corner is at (19,5). Its shaft is about 2 units wide, since
                    // the step from (4,18.59) to (5.41,20) is 1.41 along each axis.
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
    }

    static void cropSquareIcon(ImageVector rectIcon) {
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
                    // Each corner curve moves 2 units on both axes, with control points 1.1 and 2
                    // units along, which gives rounded corners of radius 2. These segments run
                    // down the left side, along the bottom and up the right side of the outer
                    // square.
                    rectPath.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    rectPath.verticalLineToRelative(12.0f);
                    rectPath.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    rectPath.horizontalLineToRelative(12.0f);
                    rectPath.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    rectPath.lineTo(20.0f, 6.0f);
                    rectPath.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    rectPath.close();
                    // The inner 12 by 12 square from (6,6) to (18,18) is traced in the opposite
                    // direction: leftwards along the bottom, up, then rightwards along the top. So
                    // it stays unfilled, and only a 2-unit border remains.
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
    }

    static void textFieldsIcon(ImageVector textIcon) {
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
                    // Draws a large T: its bar spans x 2.5 to 15.5 and y 4 to 7, and its stem
                    // spans x 7.5 to 10.5 down to y 19.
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
                    // Draws a smaller T to the right: its bar spans x 12.5 to 21.5 and y 9 to 12,
                    // and its stem spans x 15.5 to 18.5 down to y 19. It touches the first T
                    // nowhere, because that T's bar ends at y 7 and its stem ends at x 10.5.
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
    }
}
