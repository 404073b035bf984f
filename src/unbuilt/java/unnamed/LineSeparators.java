/*
 * Builds a marker from H and 10 via Texts.repeat, plus two copies joined by a newline.
 */
package unnamed;

public abstract class LineSeparators {
    public static final String repeatedMarker = Texts.repeat("H", 10);
    public static final String markerLines = LineSeparators.repeatedMarker + "\n" + LineSeparators.repeatedMarker;
}
