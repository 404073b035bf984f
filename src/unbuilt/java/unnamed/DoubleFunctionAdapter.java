/*
 * Adapts a Callback to DoubleUnaryOperator by boxing the input, running the callback as a
 * FunctionReference and unboxing the Number it returns. Both variant branches do exactly the same.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;

public final class DoubleFunctionAdapter implements DoubleUnaryOperator {
    public final Callback function;
    public final byte variant;

    public DoubleFunctionAdapter(Callback callback, byte b) {
        this.variant = b;
        this.function = callback;
    }

    @Override
    public final double applyAsDouble(double d) {
        // The cast throws ClassCastException if the callback is not a FunctionReference.
        FunctionReference functionReference = (FunctionReference) this.function;
        switch (this.variant) {
            case 0:
                return ((Number) functionReference.execute(Double.valueOf(d))).doubleValue();
            default:
                return ((Number) functionReference.execute(Double.valueOf(d))).doubleValue();
        }
    }
}
