package unnamed;

/**
 * Mutable box for one StateValue; the field stays null until assigned.
 */
public final class ValueHolder {
    public StateValue state;
}
