/*
 * Holds one shared LocalProvider, built once at class load from a DefaultValueProvider.
 */
package unnamed;

public abstract class DefaultConfig {
    public static final LocalProvider defaultInstance;

    static {
        DefaultValueProvider defaultValueProvider = new DefaultValueProvider((byte) 19);
        defaultInstance = new LocalProvider(defaultValueProvider, (byte) 1);
    }
}
