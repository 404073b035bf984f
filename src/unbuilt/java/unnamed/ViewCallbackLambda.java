/*
 * Adapts a value-plus-continuation callback to two actions chosen by kind. Kind 0 registers the
 * target's delegate and view on API 34 and above and only null-checks it on earlier releases.
 * Every other kind forwards the received number as a float to the target's h_2 member; both
 * branches return Unit.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public final class ViewCallbackLambda implements ResultTransform {
    public final byte kind;
    public final Object target;

    public ViewCallbackLambda(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object value, Continuation continuation) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    Unit unitValue = (Unit) value;
                    // The target is cast through ViewHolder to RetryPolicy, so a target of any
                    // other type throws ClassCastException here.
                    RetryPolicy policy = (RetryPolicy) (ViewHolder) target;
                    if (Build.VERSION.SDK_INT >= 34) {
                        ViewRegistry.register(policy.delegate(), (View) policy.target);
                    } else {
                        // On releases below 34 only getClass runs, which throws if policy is null
                        // but otherwise does nothing.
                        policy.getClass();
                    }
                    return unit;
                }
            default:
                {
                    // Any Number is accepted: an Integer 2 and a Float 2.0 both become 2.0f before
                    // being passed on.
                    float floatValue = ((Number) value).floatValue();
                    ((androidx.compose.ui.platform.e) target).h_2.h(floatValue);
                    return unit;
                }
        }
    }
}
