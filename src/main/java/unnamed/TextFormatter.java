/*
 * Contract for producing display text from a title and a description.
 */
package unnamed;

public interface TextFormatter {
    CharSequence format(String title, String description);
}
