/*
 * Assembles an ImageVector from paths and nested groups. A stack of open VectorGroups starts with
 * the root group, and addPath appends each path node to the group on top. build closes the
 * remaining groups from the innermost outward, turning each into a VectorGroupNode in its parent's
 * children, and then wraps the root in the result. The built flag makes the builder single use, so
 * any addPath or build after a successful build reaches StateChecks.fail.
 */
package unnamed;

import java.util.ArrayList;

public final class ImageVectorBuilder {
    /**
     * Becomes true only at the end of a successful build.
     */
    public boolean built;
    public final float defaultHeight;
    public final float defaultWidth;
    /**
     * The bottom entry is always rootGroup, because build never pops the last entry.
     */
    public final ArrayList groupStack;
    public final String name;
    public final VectorGroup rootGroup;
    public final boolean autoMirror;
    public final int tintBlendMode;
    public final long tintColor;
    public final float viewportHeight;
    public final float viewportWidth;

    // defaultsMask bits mark arguments that take their default value
    public ImageVectorBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tintColor, int tintBlendMode, boolean autoMirror, int defaultsMask) {
        // For example, a mask of 33 (1 + 32) replaces name with "" and tintColor with an
        // unspecified transparent color, while the blend mode and autoMirror keep the values
        // passed in.
        tintColor = (defaultsMask & 32) != 0 ? ArrowUpIcons.color(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaceSet.unspecified) : tintColor;
        name = (defaultsMask & 1) != 0 ? "" : name;
        tintBlendMode = (defaultsMask & 64) != 0 ? 5 : tintBlendMode;
        autoMirror = (defaultsMask & 128) != 0 ? false : autoMirror;
        this.name = name;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.tintColor = tintColor;
        this.tintBlendMode = tintBlendMode;
        this.autoMirror = autoMirror;
        this.groupStack = new ArrayList();
        VectorGroup vectorGroup = new VectorGroup(null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, 1023);
        this.rootGroup = vectorGroup;
        // Pushing the root first means the stack is never empty, so addPath always has a group to
        // add to.
        this.groupStack.add(vectorGroup);
    }

    public static void addPath(ImageVectorBuilder builder, ArrayList pathData, Color2 fill, Color2 stroke, float strokeLineWidth, int strokeLineCap, int strokeLineJoin, float strokeLineMiter) {
        if (builder.built) {
            StateChecks.fail("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
        ArrayList stack = builder.groupStack;
        ((VectorGroup) stack.get(stack.size() - 1)).children.add(new VectorPathNode("", pathData, 0, fill, 1.0f, stroke, 1.0f, strokeLineWidth, strokeLineCap, strokeLineJoin, strokeLineMiter, 0.0f, 1.0f, 0.0f));
    }

    public final ImageVector build() {
        if (this.built) {
            StateChecks.fail("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
        while (true) {
            ArrayList stack = this.groupStack;
            // Only the root remains at this point. Its children, including every closed group,
            // become the top VectorGroupNode.
            if (stack.size() <= 1) {
                VectorGroupNode rootNode = new VectorGroupNode(this.rootGroup.name, this.rootGroup.rotation, this.rootGroup.pivotX, this.rootGroup.pivotY, this.rootGroup.scaleX, this.rootGroup.scaleY, this.rootGroup.translateX, this.rootGroup.translateY, this.rootGroup.clipPathData, this.rootGroup.children);
                ImageVector imageVector = new ImageVector(this.name, this.defaultWidth, this.defaultHeight, this.viewportWidth, this.viewportHeight, rootNode, this.tintColor, this.tintBlendMode, this.autoMirror);
                this.built = true;
                return imageVector;
            }
            if (this.built) {
                StateChecks.fail("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
            }
            // Close the innermost open group and attach it to its parent
            VectorGroup vectorGroup = (VectorGroup) stack.remove(stack.size() - 1);
            // Closing inner groups first means each node already holds its finished children. For
            // example, with a stack of [root, A, B], the first pass adds B to A, the second adds A
            // to root, and the third returns.
            ArrayList parentChildren = ((VectorGroup) stack.get(stack.size() - 1)).children;
            VectorGroupNode groupNode = new VectorGroupNode(vectorGroup.name, vectorGroup.rotation, vectorGroup.pivotX, vectorGroup.pivotY, vectorGroup.scaleX, vectorGroup.scaleY, vectorGroup.translateX, vectorGroup.translateY, vectorGroup.clipPathData, vectorGroup.children);
            parentChildren.add(groupNode);
        }
    }
}
