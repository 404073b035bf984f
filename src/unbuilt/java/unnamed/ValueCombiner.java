/*
 * Two shared combiners chosen by kind: FIRST (kind 0) turns a colour value into ARGB, and SECOND
 * (any other kind) merges two accessibility action entries field by field.
 */
package unnamed;

public final class ValueCombiner implements BinaryOperation
{
    public static final ValueCombiner FIRST;
    public static final ValueCombiner SECOND;
    public final byte kind;
    
    static {
        FIRST = new ValueCombiner((byte)0);
        SECOND = new ValueCombiner((byte)1);
    }
    
    public ValueCombiner(final byte kind) {
        this.kind = kind;
    }
    
    @Override
    public final Object combine(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                final AccessibilityActionEntry accessibilityActionEntry = (AccessibilityActionEntry)o;
                final AccessibilityActionEntry accessibilityActionEntry2 = (AccessibilityActionEntry)o2;
                // values of the first entry win, missing ones come from the second
                String label;
                // The first entry may be null; the second is read only for a field the first
                // lacks, and must then be non-null. For example, first (no label, action A) and
                // second (label L, action B) give (L, A).
                if (accessibilityActionEntry == null || (label = accessibilityActionEntry.label) == null) {
                    label = accessibilityActionEntry2.label;
                }
                ActionLambda action;
                if (accessibilityActionEntry == null || (action = accessibilityActionEntry.action) == null) {
                    action = accessibilityActionEntry2.action;
                }
                return new AccessibilityActionEntry(label, action);
            }
            case 0: {
                final long value = ((ColorValue)o2).value;
                // 16 marks an unspecified colour
                if (value != 16L) {
                    return ArrowUpIcons.toArgb(value);
                }
                // An unspecified colour yields Boolean false rather than an ARGB value.
                return false;
            }
        }
    }
}
