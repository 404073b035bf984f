/*
 * Adds to MeasureNode a measure step that turns a MeasureRequest into a MeasuredLayout.
 */
package unnamed;

public interface LayoutMeasurer extends MeasureNode {

    MeasuredLayout measure(MeasureRequest boxMeasurable);
}
