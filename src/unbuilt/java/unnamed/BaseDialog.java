/*
 * Declares a final subclass of d40 that adds no members of its own.
 */
package unnamed;

public final class BaseDialog extends d40 {
}
