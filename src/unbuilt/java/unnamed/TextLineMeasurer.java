/*
 * Produces layout constraints whose height fits a requested number of text lines in the resolved
 * style. The first call measures a one-line and a two-line sample text and caches the first-line
 * height and the per-line step. NaN in either field means the samples are not yet measured. Widths
 * and the maximum height pass through unchanged.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import kotlin.collections.EmptyList;

public final class TextLineMeasurer {
  public final TextStyle density;
  public final TextDefaults textDefaults;
  public final FontResolver fontFamilyResolver;
  public final LayoutDirection layoutDirection;
  public final TextStyle resolvedDensity;
  public float lineHeightStep;
  public float firstLineHeight;
  public static TextLineMeasurer instance;

  public TextLineMeasurer(
      LayoutDirection layoutDirection,
      TextStyle density,
      FontResolver fontFamilyResolver,
      TextDefaults textDefaults) {
    this.layoutDirection = layoutDirection;
    this.density = density;
    this.fontFamilyResolver = fontFamilyResolver;
    this.textDefaults = textDefaults;
    this.resolvedDensity = HeaderValidator.resolve(density, layoutDirection);
    // NaN marks the metrics as unmeasured until getLineConstraints fills them in.
    this.lineHeightStep = Float.NaN;
    this.firstLineHeight = Float.NaN;
  }

  public long getLineConstraints(int lines, long constraints) {
    float firststepheight = firstLineHeight;
    float lineheightstep = lineHeightStep;

    // Measure one- and two-line sample text once and cache the resulting line metrics.
    if (Float.isNaN(firststepheight) || Float.isNaN(lineheightstep)) {
      String oneLineText = MeasureTexts.oneLine;
      String twoLineText = MeasureTexts.twoLines;
      EmptyList empty = EmptyList.INSTANCE;
      TextIntrinsics oneLine = new TextIntrinsics(oneLineText, this.resolvedDensity, empty, empty, this.textDefaults, this.fontFamilyResolver, false);
      TextIntrinsics twoLines = new TextIntrinsics(twoLineText, this.resolvedDensity, empty, empty, this.textDefaults, this.fontFamilyResolver, true);
      int maxlines = 1;
      int minlines = 1;
      long constra0 = BitFieldPacker.packDefault(0, 0, 0, 0, 15);
      androidx.compose.ui.text.a back = new androidx.compose.ui.text.a(oneLine, minlines, maxlines, constra0);
      // The one-line sample's f is taken as the first-line height, and the two-line sample's f
      // minus it becomes the step.
      float maxstringheight = back.f;
      androidx.compose.ui.text.a back2 = new androidx.compose.ui.text.a(twoLines, 2, 1, BitFieldPacker.packDefault(0, 0, 0, 0, 15));
      float topheight = back2.f;
      float doublelineheight = topheight;
      lineheightstep = doublelineheight - maxstringheight;
      firststepheight = maxstringheight;
      this.firstLineHeight = firststepheight;
      this.lineHeightStep = lineheightstep;
    }
    int height;
    // One line keeps the incoming minimum height. More lines use the first height plus one step
    // per extra line, rounded and clamped between 0 and the maximum height. Example: first 20,
    // step 18 and 3 lines give 56, or 50 if the maximum height is 50.
    if (lines == 1) {
      height = ConstraintValues.getMinHeight(constraints);
    } else {
      int i = lines - 1;
      height = Math.round(firststepheight + (lineheightstep * i));
      height = Math.max(0, height);
      int maxHeight = ConstraintValues.getMaxHeight(constraints);
      if (height > maxHeight) {
        height = maxHeight;
      }
    }
    return BitFieldPacker.pack(ConstraintValues.getMinWidth(constraints), ConstraintValues.getMaxWidth(constraints), height, ConstraintValues.getMaxHeight(constraints));
  }
}
