package unnamed;

/**
 * The composition local R8 had merged into Constants with the database migrations.
 */
public abstract class LayoutConstants {
    /**
     * Built once when the class loads, from the default initial value provider.
     */
    public static final ThemeKey2 layoutConstraints;

    static {
        InitialValueProvider initState;
        initState = InitialValueProvider.DEFAULT;
        layoutConstraints = new ThemeKey2(initState, (byte) 0);
    }
}
