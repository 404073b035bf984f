/*
 * Declares a single measure step that turns a MeasureRequest into MeasuredContent.
 */
package unnamed;

public interface ContentMeasurer {

    MeasuredContent measure(MeasureRequest intrinsicMeasurable);
}
