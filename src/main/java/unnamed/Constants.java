package unnamed;

public abstract class Constants {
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
