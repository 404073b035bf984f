package unnamed;

/** An unrelated static R8 merged into ImageLoaderProvider (nothing in the app calls it). */
public final class ImageLoaderProviderStatics {
    /**
     * Throws NullPointerException on a null string. Returns true when at least one range matches.
     */
    public static boolean hasMatch(final String s) {
        s.getClass();
        return StringResources.matchRanges(s).count > 0;
    }
}
