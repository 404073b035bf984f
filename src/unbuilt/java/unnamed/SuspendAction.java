/*
 * Single-method contract: execute takes a ValueCollector and a ContinuationSink and returns an
 * Object.
 */
package unnamed;

public interface SuspendAction {
    Object execute(ValueCollector scope, ContinuationSink sink);
}
