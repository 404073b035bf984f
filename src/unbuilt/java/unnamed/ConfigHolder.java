/*
 * Provides one shared ConfigValue, built with kind 7 when the class loads.
 */
package unnamed;

public final class ConfigHolder {
    public static final ConfigValue config = new ConfigValue((byte) 7);
}
