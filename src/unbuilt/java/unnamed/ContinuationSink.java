/*
 * Receives the result of a suspended computation through resumeWith, within the context that
 * getContext returns.
 */
package unnamed;

public interface ContinuationSink<T> {
    ExecutionContext getContext();

    void resumeWith(Object result);
}
