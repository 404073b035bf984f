/*
 * Scheduler task that runs a wrapped Runnable, passing the submission time and blocking flag to
 * the base class.
 */
package unnamed;

public final class ScheduledTask extends SchedulerTask {
   public final Runnable runnable;

   public ScheduledTask(Runnable runnable, long submissionTime, boolean blocking) {
      super(submissionTime, blocking);
      this.runnable = runnable;
   }

   public final void run() {
      this.runnable.run();
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("Task[");
      Runnable task = this.runnable;
      // The text is the runnable's simple class name, its hexIdentity, the submission time and the
      // mode, for example Task[Worker@<id>, 1000, Non-blocking].
      StringBuilder prefix = builder.append(task.getClass().getSimpleName()).append('@').append(ComparisonUtils.hexIdentity(task)).append(", ").append(this.submissionTime).append(", ");
      String mode;
      if (this.blocking) {
         mode = "Blocking";
      } else {
         mode = "Non-blocking";
      }

      return prefix.append(mode).append(']').toString();
   }
}
