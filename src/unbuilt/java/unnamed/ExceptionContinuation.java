/*
 * Context element that receives an exception with the context it arose in and may rethrow it.
 */
package unnamed;

public interface ExceptionContinuation extends ContextElement {
    void handleException(ExecutionContext switch_context, Throwable ex) throws Throwable;
}
