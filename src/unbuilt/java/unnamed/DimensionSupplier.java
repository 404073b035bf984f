/*
 * Returns the tracked width when action is 0 and the height for any other action, converting the
 * stored int to a boxed Float on each call.
 */
package unnamed;

public final class DimensionSupplier implements BeforeChangeListener {

    public final SizeTracker delegate;

    public final byte action;

    public DimensionSupplier(SizeTracker tracker, byte action) {
        this.action = action;
        this.delegate = tracker;
    }

    @Override
    public final Object invoke() {
        float width;
        switch (action) {
            case 0:
                width = (float) delegate.size.width.getIntValue();
                break;
            default:
                width = (float) delegate.size.height.getIntValue();
                break;
        }
        return width;
    }

}
