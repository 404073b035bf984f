/*
 * Turns an ObservableFuture into a suspending result for a worker. A future that is already done
 * is read at once: get is retried after an interruption, the interrupt flag is restored
 * afterwards, and an ExecutionException is unwrapped to its cause. Otherwise the coroutine
 * suspends on a cancellable waiter that a listener on the future resumes, and cancellation is
 * routed to FutureCancellation.
 */
package unnamed

import androidx.work.DirectExecutor
import java.util.concurrent.ExecutionException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object WorkFutureAwaiter {
    @JvmField
    val TAG: String = WorkLogger.tagWithPrefix("WorkerWrapper")

    @JvmStatic
    suspend fun awaitFutureResult(future: ObservableFuture, worker: WorkerHandle): Any? {
        try {
            if (future.isDone) {
                var interrupted = false
                while (true) {
                    val result: Any?
                    try {
                        result = future.get()
                    } catch (unused: InterruptedException) {
                        interrupted = true
                        continue
                    } catch (th: Throwable) {
                        if (interrupted) {
                            Thread.currentThread().interrupt()
                        }
                        throw th
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                    return result
                }
            }
        } catch (e: ExecutionException) {
            throw e.cause!!
        }
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            val waiter = CancellableWaiter(1, SharedUtils.intercepted(continuation))
            waiter.initCancellability()
            // The listener runs on whichever thread completes the future.
            future.addListener(FutureResultForwarder(future, waiter, false, 13), DirectExecutor.INSTANCE)
            waiter.invokeOnCancellation(FutureCancellation(worker, future, 13))
            waiter.getResult()
        }
    }
}
