/*
 * Converts packed colors between two color spaces by going through XYZ coordinates. The first
 * constructor picks, for each side, either the space itself or its ComposeLayout.toXyz form,
 * depending on the model check. For intent 3 it also precomputes per-channel scale factors.
 * convert reads the channels, maps them to XYZ with middleSpace, applies any scale, and builds the
 * result with destinationSpace.
 */
package unnamed;

public class ColorTransform {
  public final ColorSpace sourceSpace;
  public final ColorSpace middleSpace;
  public final ColorSpace destinationSpace;
  public final float[] channelScale;

  public ColorTransform(ColorSpace source, ColorSpace destination, int intent) {
    ColorSpace adaptedSource = Icons.matches(source.model, 12884901888L) ? ComposeLayout.toXyz(source) : source;
    ColorSpace adaptedDestination = Icons.matches(destination.model, 12884901888L) ? ComposeLayout.toXyz(destination) : destination;

    float[] referenceWhite = IconsSetB.REFERENCE_WHITE;
    float[] adaptScale = null;
    // Scaling applies only for intent 3 and only when exactly one side passes the model check. If
    // the source matches, each factor is its white point over the reference white; if the
    // destination matches, each factor is the reference white over its white point.
    if (intent == 3) {
      boolean isSource = Icons.matches(source.model, 12884901888L);
      boolean isDestination = Icons.matches(destination.model, 12884901888L);
      if (isSource != isDestination) {
        RgbSpace rgbSpace = (RgbSpace) (isSource ? source : destination);
        float[] srcXyzWp = isSource ? rgbSpace.whitePoint.toXyz() : referenceWhite;
        float[] dstXyzWp = isDestination ? rgbSpace.whitePoint.toXyz() : referenceWhite;

        adaptScale =
                new float[]{
                        srcXyzWp[0] / dstXyzWp[0],
                        srcXyzWp[1] / dstXyzWp[1],
                        srcXyzWp[2] / dstXyzWp[2]
                };
      }
    }
    this.sourceSpace = destination;
    this.middleSpace = adaptedSource;
    this.destinationSpace = adaptedDestination;
    this.channelScale = adaptScale;
  }

  public long convert(long color) {
    float r = Color3.getRed(color);
    float g = Color3.getGreen(color);
    float b = Color3.getBlue(color);
    float a = Color3.getAlpha(color);

    long xy = this.middleSpace.toXyz(r, g, b);
    // toXyz packs x into the high 32 bits and y into the low 32 bits as float bit patterns.
    float x = Float.intBitsToFloat((int) (xy >> 32));
    float y = Float.intBitsToFloat((int) (xy & 0xffffffffL));
    float z = this.middleSpace.toZ(r, g, b);

    if (this.channelScale != null) {
      x *= this.channelScale[0];
      y *= this.channelScale[1];
      z *= this.channelScale[2];
    }

    long c = this.destinationSpace.fromXyz(x, y, z, a, this.sourceSpace);
    return c;
  }

  public ColorTransform(ColorSpace sourceSpace, ColorSpace middleSpace, ColorSpace destinationSpace, float[] channelScale) {
    this.sourceSpace = sourceSpace;
    this.middleSpace = middleSpace;
    this.destinationSpace = destinationSpace;
    this.channelScale = channelScale;
  }
}
