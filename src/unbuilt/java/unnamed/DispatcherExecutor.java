/*
 * Adapts a task dispatcher to java.util.concurrent.Executor. When the dispatcher reports that
 * dispatching is needed for an empty coroutine context, each runnable is sent through it;
 * otherwise the runnable runs at once on the calling thread. toString shows the dispatcher.
 */
package unnamed;

import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;

public final class DispatcherExecutor implements Executor {
    public final TaskDispatcher context;

    public DispatcherExecutor(TaskDispatcher dispatcher) {
        this.context = dispatcher;
    }

    @Override
    public final void execute(Runnable runnable) {
        TaskDispatcher dispatcher = this.context;
        EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.c;
        if (ModifierUtils.isDispatchNeeded(dispatcher, emptyCoroutineContext)) {
            ModifierUtils.dispatch(dispatcher, emptyCoroutineContext, runnable);
        } else {
            runnable.run();
        }
    }

    @Override
    public final String toString() {
        return this.context.toString();
    }
}
