/*
 * A Flow subclass that only stores the transform function it is given.
 */
package unnamed;

public final class WrappedFlow
extends kotlinx.coroutines.flow.a {

    public final ComposableFunction2 transform;

    public WrappedFlow(ComposableFunction2 transform) {
        this.transform = transform;
    }
}
