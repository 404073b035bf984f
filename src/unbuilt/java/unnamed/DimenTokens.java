/*
 * Declares shared size constants, each a DimenValue built by DimenFactory from the number in its
 * name, plus a zero-size DimenSpec, all created once when the class first loads.
 */
package unnamed;

public abstract class DimenTokens {

    public static final DimenValue SIZE_48 = DimenFactory.create(48.0f);

    public static final DimenValue SIZE_28 = DimenFactory.create(28.0f);

    public static final DimenValue SIZE_32 = DimenFactory.create(32.0f);

    public static final DimenValue SIZE_4 = DimenFactory.create(4.0f);

    public static final DimenValue SIZE_16 = DimenFactory.create(16.0f);

    public static final DimenValue SIZE_20 = DimenFactory.create(20.0f);

    public static final DimenValue SIZE_12 = DimenFactory.create(12.0f);

    public static final DimenValue SIZE_8 = DimenFactory.create(8.0f);

    public static final DimenSpec ZERO_SPEC;

    static {
        new DimenSpec(48.0f);
        new DimenSpec(28.0f);
        new DimenSpec(32.0f);
        new DimenSpec(4.0f);
        new DimenSpec(16.0f);
        new DimenSpec(20.0f);
        new DimenSpec(12.0f);
        // ZERO_SPEC is a blank static final field, so this single assignment inside the static
        // block is required for the class to compile.
        ZERO_SPEC = new DimenSpec(0.0f);
        new DimenSpec(8.0f);
    }
}
