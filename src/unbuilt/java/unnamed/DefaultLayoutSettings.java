/*
 * Concrete subclass of SettingsBase that adds no fields or behavior.
 */
package unnamed;

public final class DefaultLayoutSettings extends SettingsBase {
}
