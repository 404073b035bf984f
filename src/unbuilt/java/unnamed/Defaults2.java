/*
 * Exposes Preset.STANDARD as a static default value.
 */
package unnamed;

public abstract class Defaults2 {

	public static final Preset value = Preset.STANDARD;
}
