/*
 * Three no-argument notifications an implementer receives: reset, attached and detached.
 */
package unnamed;

public interface StateListener {
    void onReset();

    void onAttached();

    void onDetached();
}
