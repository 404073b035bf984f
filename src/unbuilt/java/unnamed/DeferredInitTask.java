/*
 * A Runnable whose action depends on mode. Mode 0 hands a mode-1 copy of itself to a new
 * background executor. Any other mode schedules a StartupJob through StartupScheduler using its
 * default delay.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DeferredInitTask implements Runnable {
   public final byte mode;
   public final Context context;

   @Override
   public final void run() {
      byte currentMode = this.mode;
      Context appContext = this.context;
      switch (currentMode) {
         case 0:
            TimeUnit unit = TimeUnit.MILLISECONDS;
            LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
            // Zero core threads, at most one thread and a keep-alive of 0 ms, so the single worker
            // thread ends as soon as its queue is drained.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 0L, unit, queue);
            // The mode-1 copy runs the default branch on the worker thread.
            executor.execute(new DeferredInitTask(appContext, (byte)1));
            return;
         default:
            long delay = StartupScheduler.defaultDelay;
            StartupScheduler.schedule(appContext, new StartupJob((byte)2), delay, false);
      }
   }

   public DeferredInitTask(Context context, byte mode) {
      this.mode = mode;
      this.context = context;
   }
}
