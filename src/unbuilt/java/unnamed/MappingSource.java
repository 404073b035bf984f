/*
 * Wraps an upstream ty1 so that each observer passed to c is wrapped in a MultiModeOperator
 * carrying the mapper before being handed to the upstream's b.
 */
package unnamed;

public final class MappingSource extends ty1 {
    public final ty1 upstream;
    public final ErrorReporter mapper;

    public MappingSource(ty1 observable, ErrorReporter function) {
        this.upstream = observable;
        this.mapper = function;
    }

    @Override
    public final void c(az1 observer) {
        // A new wrapper is built on every call to c, so separate observers share no operator
        // state.
        MultiModeOperator mapper = new MultiModeOperator(observer, this.mapper);
        this.upstream.b(mapper);
    }
}
