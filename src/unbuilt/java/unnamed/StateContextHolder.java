/*
 * Combines MutableStateHolder and ContextHolder without adding members.
 */
package unnamed;

public interface StateContextHolder extends MutableStateHolder, ContextHolder {
}
