/*
 * Read access to a held value plus a checked flag, nothing more.
 */
package unnamed;

public interface ToggleState {
    Object getValue();

    boolean isChecked();
}
