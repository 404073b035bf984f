/*
 * Holds two static ThemeKey values, each built from its own SpecProvider once when the class
 * loads.
 */
package unnamed;

public abstract class ThemeSpecs {
    public static final ThemeKey lightSpec;
    public static final ThemeKey darkSpec;

    static {
        SpecProvider lightProvider = new SpecProvider((byte) 27);
        lightSpec = new ThemeKey(lightProvider, (byte) 0);
        SpecProvider darkProvider = new SpecProvider((byte) 28);
        darkSpec = new ThemeKey(darkProvider, (byte) 0);
    }
}
