/*
 * Holds a value that any thread can set, and hands it to the main thread by posting one task.
 * postValue stores the value under a lock. It posts postTask only when the slot held UNSET, so
 * several calls made before the task runs produce a single post and leave only the newest value
 * stored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class LiveValue {
    /**
     * Marker meaning that no posted value is waiting; it is compared by identity.
     */
    public static final Object UNSET = new Object();
    public final DispatchRunnable postTask;
    public final Object lock;
    public final WeakIterableMap observers;

    public boolean pending;
    public boolean dispatched;

    public volatile Object data;
    public volatile Object startValue;

    public LiveValue() {
        final Sentinel initial = ComposeConstants.DEFAULT_VALUE;
        this.lock = new Object();
        this.observers = new WeakIterableMap();
        this.data = UNSET;
        this.postTask = new DispatchRunnable(this,  (byte) 5);
        this.startValue = initial;
    }

    public final void postValue(final Object value) {
        final boolean notpostedbefore;
        synchronized (this.lock) {
            // Checking and storing under one lock means two racing posts cannot both see UNSET and
            // post twice.
            notpostedbefore = this.data == UNSET;
            this.data = value;
        }

        if (!notpostedbefore) {
            return;
        } else {
            final MainExecutor mainExecutor = MainExecutor.getInstance();
            final DispatchRunnable task = this.postTask;
            final HandlerExecutor executor = mainExecutor.delegate;
            // Lazily create the main-thread handler with double-checked locking.
            if (executor.mainHandler == null) {
                final Object object;
                synchronized (object = executor.lock) {
                    if (executor.mainHandler == null) {
                        Handler handler;
                            handler = Handler.createAsync(Looper.getMainLooper());

                        executor.mainHandler = handler;
                    }
                }
            }
            // The lazily created async main-thread handler is reused for every later post.
            executor.mainHandler.post(task);
        }
    }


}
