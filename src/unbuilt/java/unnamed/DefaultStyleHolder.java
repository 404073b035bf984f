package unnamed;

/**
 * Adds nothing to LinkUtilsLibraryStatics; it exists as a separate concrete type.
 */
public final class DefaultStyleHolder extends LinkUtilsLibraryStatics {
}
