/*
 * Supplies row layout policies. The default arrangement and alignment share one static instance,
 * and any other pair is remembered in composition.
 */
package unnamed;

public abstract class StyleDefaults {
    public static final RowLayoutPolicy DefaultStyle = new RowLayoutPolicy(Arrangements.defaultHorizontal, BoxAlignment.defaultVertical);

    public static final RowLayoutPolicy rememberStyle(HorizontalArrangement horizontalArrangement, VerticalAlignment verticalAlignment, UiComposer composer, int i) {
        // The default pair skips remembering entirely and still opens and closes a replace group,
        // so the group structure matches the other branch.
        if (Equality.areEqual(horizontalArrangement, Arrangements.defaultHorizontal) && Equality.areEqual(verticalAlignment, BoxAlignment.defaultVertical)) {
            composer.startReplaceGroup(-1073830487);
            composer.end(false);
            return DefaultStyle;
        }
        composer.startReplaceGroup(-1073779616);
        boolean z = true;
        // An input counts as changed when the caller's flags mark it as changed, or when the flags
        // leave it uncertain and composer.changed reports a difference.
        boolean z2 = ((i & 14 ^ 6) > 4 && composer.changed(horizontalArrangement)) || (i & 6) == 4;
        if (((i & 112 ^ 48) <= 32 || !composer.changed(verticalAlignment)) && (i & 48) != 32) {
            z = false;
        }
        Object remembered = composer.rememberedValue();
        if (z2 || z || remembered == EmptyMarker.EMPTY) {
            remembered = new RowLayoutPolicy(horizontalArrangement, verticalAlignment);
            composer.updateRememberedValue(remembered);
        }
        RowLayoutPolicy policy = (RowLayoutPolicy) remembered;
        composer.end(false);
        return policy;
    }
}
