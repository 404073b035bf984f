/*
 * Sets a static default index of zero when the class initializes.
 */
package unnamed;

public abstract class DefaultConstants {
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
        SizeUtils.toColor(4284900966L);
        SizeUtils.unitValue(3, 0.0f);
    }
}
