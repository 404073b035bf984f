/*
 * Renders one menu item through MenuIcons.renderItem, using the label, enabled flag, retry count
 * and tag captured at construction, whenever it is invoked as a two-argument composable callback.
 * Both mode branches make the same call and return Unit.
 */
package unnamed;

public final class CallbackAction implements ComposableFunction2 {
    public final byte mode;
    public final String label;
    public final boolean enabled;
    public final Integer retryCount;
    public final String tag;

    public CallbackAction(final String label, final boolean enabled, final Integer retryCount,
                          final String tag,
                          final int flags, final byte mode) {
        this.mode = mode;
        this.label = label;
        this.enabled = enabled;
        this.retryCount = retryCount;
        this.tag = tag;
    }

    @Override
    public final Object invoke(final Object kl, final Object chahged) {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                // The first argument must be a Composer and the second a non-null Integer; the
                // cast and getClass throw otherwise.
                final Composer kl1 = (Composer) kl;
                ((Integer) chahged).getClass();
                final int i = NoteIcons.changedFlags(1);
                MenuIcons.renderItem(this.label, this.enabled, this.retryCount, this.tag, kl1, i);
                return unit;
            // Any mode other than 0 lands here and behaves the same way.
            default:
                final Composer kl2 = (Composer) kl;

                ((Integer) chahged).getClass();
                final int r = NoteIcons.changedFlags(1);
                MenuIcons.renderItem(this.label, this.enabled, this.retryCount, this.tag, kl2, r);
        }
        return unit;

    }
}
