/*
 * Holds one static ThemeKey2 serializer, built once from a DefaultValueProvider when the class
 * loads.
 */
package unnamed;

public abstract class Defaults4 {

    public static final ThemeKey2 serializer;

    static {
        DefaultValueProvider defaultProvider = new DefaultValueProvider((byte) 25);
        serializer = new ThemeKey2(defaultProvider, (byte) 1);
    }
}
