/*
 * Keeps fixed delay and retry settings, a Handler bound to the supplied looper, and one task built
 * from the first listener, while the second listener is only stored. Closing resets the state and
 * removes that task from the handler reached through the callback holder.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class DelayedTaskScheduler implements AutoCloseable {
    public long timestamp;
    public final MultiHolder callback;
    public int state;
    public final short initialDelay;
    public final short maxDelay;
    public final byte backoffFactor;
    public final byte retryCount;
    public final Handler handler;
    public final SchedulerTask task;
    public final TaskListener listener;

    public DelayedTaskScheduler(Looper looper, TaskListener taskListener, TaskListener taskListener2) {
        Handler handler = new Handler(looper);
        this.callback = new MultiHolder(this, (byte) 28);
        this.state = 0;
        this.initialDelay = 1000;
        this.maxDelay = 5000;
        this.backoffFactor = 2;
        this.retryCount = 5;
        this.handler = handler;
        this.task = new SchedulerTask(this, taskListener, (byte) 6);
        this.listener = taskListener2;
    }

    @Override // java.lang.AutoCloseable
    public final void close() {
        this.state = 0;
        ((DelayedTaskScheduler) this.callback.value).handler.removeCallbacks(this.task);
    }
}
