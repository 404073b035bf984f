/*
 * Holds one shared ModeSpec built from 0, while createDefault builds a new one from 6 on every
 * call.
 */
package unnamed;

public abstract class Defaults {
    public static final ModeSpec defaultInstance = new ModeSpec(0);

    public static final ModeSpec createDefault() {
        return new ModeSpec(6);
    }
}
