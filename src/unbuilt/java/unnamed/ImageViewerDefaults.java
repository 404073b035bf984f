/*
 * Holds one shared Marker, built from the byte 24 when the class initializes.
 */
package unnamed;

public final class ImageViewerDefaults {
    public static final Marker DEFAULT_SPEC = new Marker((byte) 24);
}
