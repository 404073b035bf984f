/*
 * Four static getters each return one filled vector icon with a 24 by 24 size and viewport,
 * building it on the first call and returning the stored instance after that. Every getter reads
 * its own static cache field in another class, builds only when that field is null, and writes the
 * field only after build succeeds. Three getters use IconBuilder, SolidBrush and VectorPathBuilder
 * and return ImageVector; placeIcon uses VectorBuilder, SolidFill and PathNodesBuilder and returns
 * VectorIcon. No getter depends on another, so they can be called in any order.
 */
package unnamed;

/**
 * Cut from ComposableContent variants 9-11 and ScreenContentLambda kind 5 (same lines, not built): the inlined
 * copies of the icon library's Filled.Camera, Filled.Exposure, Filled.Brush and Filled.Place builders that the
 * image info rows held; the rows (NotesLabelLambda, PhotoInfoLambda) now call the library's getters.
 */
public abstract class PhotoInfoIcons {
    /**
     * The cache is the static field LensIconCache.icon, not a field of this class, so any other
     * code that writes that field changes what this method returns.
     */
    static ImageVector lensIcon() {
                        // The vector icon is built once on first use and kept in a static field.
                        // Later compositions reuse the stored ImageVector instead of rebuilding
                        // the path. Variants 10 and 11 follow the same pattern with their own
                        // fields.
                        ImageVector icon = LensIconCache.icon;
                        if (icon == null) {
                            // The path coordinates are in a 24 by 24 viewport, matching the size
                            // given to the builder.
                            IconBuilder builder = new IconBuilder("Filled.Camera", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                    false, 96);
                            SolidBrush brush = new SolidBrush(-72057594037927936L);
                            VectorPathBuilder path = new VectorPathBuilder((byte) 1);
                            // Six subpaths follow, each opened by moveTo. The absolute calls
                            // (moveTo, lineTo, curveTo) take viewport coordinates, while the
                            // Relative calls offset from the current point: from (9.4, 10.5),
                            // lineToRelative(4.77, -8.26) ends at (14.17, 2.24), and curveTo then
                            // ends at (12, 2).
                            path.moveTo(9.4F, 10.5F);
                            path.lineToRelative(4.77F, -8.26F);
                            path.curveTo(13.47F, 2.09F, 12.75F, 2.0F, 12.0F, 2.0F);
                            path.curveToRelative(-2.4F, 0.0F, -4.6F, 0.85F, -6.32F, 2.25F);
                            path.lineToRelative(3.66F, 6.35F);
                            // Tracing from (12, 2): the curve ends at (5.68, 4.25), the next line
                            // at (9.34, 10.6), and this step at (9.4, 10.5). That is the moveTo
                            // point, so close adds no visible edge.
                            path.lineToRelative(0.06F, -0.1F);
                            path.close();
                            path.moveTo(21.54F, 9.0F);
                            path.curveToRelative(-0.92F, -2.92F, -3.15F, -5.26F, -6.0F, -6.34F);
                            path.lineTo(11.88F, 9.0F);
                            path.horizontalLineToRelative(9.66F);
                            path.close();
                            path.moveTo(21.8F, 10.0F);
                            path.horizontalLineToRelative(-7.49F);
                            path.lineToRelative(0.29F, 0.5F);
                            path.lineToRelative(4.76F, 8.25F);
                            path.curveTo(21.0F, 16.97F, 22.0F, 14.61F, 22.0F, 12.0F);
                            path.curveToRelative(0.0F, -0.69F, -0.07F, -1.35F, -0.2F, -2.0F);
                            path.close();
                            path.moveTo(8.54F, 12.0F);
                            path.lineToRelative(-3.9F, -6.75F);
                            path.curveTo(3.01F, 7.03F, 2.0F, 9.39F, 2.0F, 12.0F);
                            path.curveToRelative(0.0F, 0.69F, 0.07F, 1.35F, 0.2F, 2.0F);
                            path.horizontalLineToRelative(7.49F);
                            path.lineToRelative(-1.15F, -2.0F);
                            path.close();
                            path.moveTo(2.46F, 15.0F);
                            path.curveToRelative(0.92F, 2.92F, 3.15F, 5.26F, 6.0F, 6.34F);
                            // The helper gets two points, and the second repeats this subpath's
                            // start (2.46, 15).
                            ComposeHelpers.lineToLineToClose(path, 12.12F, 15.0F, 2.46F, 15.0F);
                            path.moveTo(13.73F, 15.0F);
                            path.lineToRelative(-3.9F, 6.76F);
                            path.curveToRelative(0.7F, 0.15F, 1.42F, 0.24F, 2.17F, 0.24F);
                            path.curveToRelative(2.4F, 0.0F, 4.6F, -0.85F, 6.32F, -2.25F);
                            path.lineToRelative(-3.66F, -6.35F);
                            // From (13.73, 15) the steps reach (9.83, 21.76), (12, 22), (18.32,
                            // 19.75) and (14.66, 13.4). This last offset returns to (13.73, 15)
                            // before close.
                            path.lineToRelative(-0.93F, 1.6F);
                            path.close();
                            // path.nodes is read after the last close, so every subpath above goes
                            // into this one addPath call, with the solid brush passed beside the
                            // nodes.
                            IconBuilder.addPath(builder, path.nodes, brush, null, 1.0F, 0, 2, 1.0F);
                            icon = builder.build();
                            // The field is written only after build returns. If building throws,
                            // the cache stays null and the next call tries again.
                            LensIconCache.icon = icon;
                        }
                        return icon;
    }

    /**
     * Same pattern as lensIcon, with the cache held in ArrowUpIcons.exposure.
     */
    static ImageVector exposureIcon() {
                        ImageVector icon = ArrowUpIcons.exposure;
                        if (icon == null) {
                            IconBuilder builder = new IconBuilder("Filled.Exposure", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                    false, 96);
                            SolidBrush brush = new SolidBrush(-72057594037927936L);
                            VectorPathBuilder path = ComposeHelpers.pathMoveLine(19.0F, 3.0F, 5.0F, 3.0F);
                            path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                            path.verticalLineToRelative(14.0F);
                            path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                            path.horizontalLineToRelative(14.0F);
                            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            path.lineTo(21.0F, 5.0F);
                            path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                            path.close();
                            // This subpath goes (6, 7), (11, 7), (11, 8.5), and the helper gets
                            // (6, 8.5) and then the start point (6, 7). That makes a 5 by 1.5
                            // rectangle.
                            path.moveTo(6.0F, 7.0F);
                            path.horizontalLineToRelative(5.0F);
                            path.verticalLineToRelative(1.5F);
                            ComposeHelpers.lineToLineToClose(path, 6.0F, 8.5F, 6.0F, 7.0F);
                            path.moveTo(19.0F, 19.0F);
                            path.lineTo(5.0F, 19.0F);
                            ComposeHelpers.lineToVerticalRelativeClose(path, 19.0F, 5.0F, 14.0F);
                            // Traced from (14.5, 16), the outline passes (14.5, 18), (16, 18),
                            // (16, 16), (18, 16), (18, 14.5), (16, 14.5), (16, 12.5), (14.5,
                            // 12.5), (14.5, 14.5) and (12.5, 14.5), then reaches (12.5, 16). This
                            // is a plus-shaped outline with arms 1.5 wide.
                            path.moveTo(14.5F, 16.0F);
                            path.verticalLineToRelative(2.0F);
                            path.lineTo(16.0F, 18.0F);
                            path.verticalLineToRelative(-2.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineToRelative(-1.5F);
                            path.horizontalLineToRelative(-2.0F);
                            path.verticalLineToRelative(-2.0F);
                            path.horizontalLineToRelative(-1.5F);
                            path.verticalLineToRelative(2.0F);
                            path.horizontalLineToRelative(-2.0F);
                            path.lineTo(12.5F, 16.0F);
                            path.close();
                            IconBuilder.addPath(builder, path.nodes, brush, null, 1.0F, 0, 2, 1.0F);
                            icon = builder.build();
                            ArrowUpIcons.exposure = icon;
                        }
                        return icon;
    }

    /**
     * Same pattern, with the cache held in CommonUtils.brushIcon.
     */
    static ImageVector brushIcon() {
                        ImageVector icon = CommonUtils.brushIcon;
                        if (icon == null) {
                            IconBuilder builder = new IconBuilder("Filled.Brush", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                    false, 96);
                            SolidBrush brush = new SolidBrush(-72057594037927936L);
                            VectorPathBuilder path = ComposeHelpers.pathMoveTo(7.0F, 14.0F);
                            path.curveToRelative(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
                            path.curveToRelative(0.0F, 1.31F, -1.16F, 2.0F, -2.0F, 2.0F);
                            path.curveToRelative(0.92F, 1.22F, 2.49F, 2.0F, 4.0F, 2.0F);
                            path.curveToRelative(2.21F, 0.0F, 4.0F, -1.79F, 4.0F, -4.0F);
                            path.curveToRelative(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
                            path.close();
                            path.moveTo(20.71F, 4.63F);
                            // From (20.71, 4.63) the points run (19.37, 3.29), (18.98, 3.29), (9,
                            // 12.25), (11.75, 15) and (20.71, 6.04). The last relative curve ends
                            // back at (20.71, 4.63).
                            path.lineToRelative(-1.34F, -1.34F);
                            path.curveToRelative(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
                            path.lineTo(9.0F, 12.25F);
                            path.lineTo(11.75F, 15.0F);
                            path.lineToRelative(8.96F, -8.96F);
                            path.curveToRelative(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                            path.close();
                            IconBuilder.addPath(builder, path.nodes, brush, null, 1.0F, 0, 2, 1.0F);
                            icon = builder.build();
                            CommonUtils.brushIcon = icon;
                        }
                        return icon;
    }

    /**
     * Unlike the other getters, this one returns a VectorIcon and not an ImageVector, so its
     * callers need that type. Its cache is PlaceIconCache.placeIcon.
     */
    static VectorIcon placeIcon() {
                // Place icon, built once and cached
                VectorIcon placeIcon = PlaceIconCache.placeIcon;
                if (placeIcon == null) {
                    VectorBuilder vy = new VectorBuilder("Filled.Place", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    SolidFill cs = new SolidFill(-72057594037927936L);
                    PathNodesBuilder wt = LayoutSupport.pathBuilder(12.0F, 2.0F);
                    wt.curveTo(8.13F, 2.0F, 5.0F, 5.13F, 5.0F, 9.0F);
                    wt.curveToRelative(0.0F, 5.25F, 7.0F, 13.0F, 7.0F, 13.0F);
                    // A reflective curve mirrors the previous curve's second control point, so
                    // only one control point and the end are given. From (12, 22) this ends at
                    // (19, 9), and the next curve ends at (12, 2), the start point.
                    wt.reflectiveCurveToRelative(7.0F, -7.75F, 7.0F, -13.0F);
                    wt.curveToRelative(0.0F, -3.87F, -3.13F, -7.0F, -7.0F, -7.0F);
                    wt.close();
                    // The four curves pass (9.5, 9), (12, 6.5) and (14.5, 9), then return to (12,
                    // 11.5). This traces a loop of radius 2.5 around (12, 9).
                    wt.moveTo(12.0F, 11.5F);
                    wt.curveToRelative(-1.38F, 0.0F, -2.5F, -1.12F, -2.5F, -2.5F);
                    wt.reflectiveCurveToRelative(1.12F, -2.5F, 2.5F, -2.5F);
                    wt.reflectiveCurveToRelative(2.5F, 1.12F, 2.5F, 2.5F);
                    wt.reflectiveCurveToRelative(-1.12F, 2.5F, -2.5F, 2.5F);
                    wt.close();
                    VectorBuilder.addPath(vy, wt.nodes, cs, null, 1.0F, 0, 2, 1.0F);
                    placeIcon = vy.build();
                    PlaceIconCache.placeIcon = placeIcon;
                }
                return placeIcon;
    }
}
