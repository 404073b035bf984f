/*
 * Exposes a RequestCallable as an Observable that, for each subscriber, runs the callable once and
 * emits its result through a DeferredScalarDisposable, or reports the failure. A null result
 * counts as an error. The same callable can also be run directly through call().
 */
package unnamed;

import io.reactivex.internal.observers.DeferredScalarDisposable;

import java.util.concurrent.Callable;

public final class CallableSingle extends Observable implements Callable {
    public final RequestCallable callable;

    public CallableSingle(RequestCallable requestCallable) {
        this.callable = requestCallable;
    }

    @Override // unnamed.Observable
    public final void subscribeActual(Observer observer) {
        DeferredScalarDisposable deferredScalarDisposable = new DeferredScalarDisposable(observer);
        observer.onSubscribe(deferredScalarDisposable);
        // 4 marks an already disposed subscription
        if (deferredScalarDisposable.get() == 4) {
            return;
        }
        Object value;
        try {
            // The callable runs only after onSubscribe, so the observer can dispose first and skip
            // the work entirely.
            value = this.callable.call();
            if (value == null) {
                throw new NullPointerException("Callable returned null");
            }
        } catch (Throwable error) {
            CloseUtilKt.throwIfFatal(error);
            // The subscriber may have disposed while the callable ran; its error then cannot reach
            // the observer and goes to RxPlugins.onError instead.
            if (deferredScalarDisposable.get() == 4) {
                RxPlugins.onError(error);
            } else {
                observer.onError(error);
            }
            return;
        }
        deferredScalarDisposable.complete(value);
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Runs without any subscriber. A null result throws NullPointerException here rather than
        // being returned.
        Object value = this.callable.call();
        if (value != null) {
            return value;
        }
        throw new NullPointerException("The callable returned a null value");
    }
}
