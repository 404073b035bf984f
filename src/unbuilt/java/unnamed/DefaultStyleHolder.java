package unnamed;

/**
 * Adds nothing to LinkUtils; it exists as a separate concrete type.
 */
public final class DefaultStyleHolder extends LinkUtils {
}
