/*
 * Callback that requires a non-null ColorHolder argument and acts on the held ComposeDensity
 * according to mode. Mode 0 sends dispatch(6, true) through the target cast to
 * ComposeDensityHandler; any other mode calls ComposeDensity.invalidate on the target. Every
 * branch returns UnitValue.INSTANCE.
 */
package unnamed;

public final class ActionCallback implements Callback {
    public ActionCallback(ComposeDensity activity, byte param) {
        super();
        this.mode = param;
        this.target = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result = UnitValue.INSTANCE;
        ColorHolder p0 = (ColorHolder) obj;
        switch (this.mode) {
            case 0:
                p0.getClass();
                ((ComposeDensityHandler) target).dispatch(6, true);
                return result;
            case 1:
                p0.getClass();
                ComposeDensity.invalidate(target);
                return result;
            default:
                p0.getClass();
                ComposeDensity.invalidate(target);
                return result;
        }
    }

    public final byte mode;
    public final ComposeDensity target;
}
