/*
 * Races connection plans for a call. It launches a new plan at most once every 250 ms, schedules
 * each plan's connect attempt on the task runner, and polls the queue for finished steps. The
 * first successful step cancels the other attempts and becomes the result. IOExceptions are
 * gathered, with later ones attached to the first as suppressed, and that first one is thrown when
 * the loop ends without success.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.ech.EchUntrustedException;

public final class ConnectionFinder implements ConnectionSource {
   public final Call call;
   public final TaskRunner taskRunner;
   /**
    * Deadline for launching another plan; connectNew resets it to now plus 250 ms.
    */
   public long nextRunNanos;
   /**
    * Plans with connect attempts in flight. connectNew adds them, a polled step removes its plan,
    * and cancelPending clears the list.
    */
   public final CopyOnWriteArrayList connections;
   public final LinkedBlockingDeque queue;

   public ConnectionFinder(Call call, TaskRunner taskRunner) {
      this.call = call;
      this.taskRunner = taskRunner;
      this.nextRunNanos = Long.MIN_VALUE;
      this.connections = new CopyOnWriteArrayList();
      this.queue = new LinkedBlockingDeque();
   }

   /**
    * Cancels every in-flight plan and appends each plan's retry, when there is one, to the back of
    * the call's deferred plans.
    */
   public final void cancelPending() {
      CopyOnWriteArrayList connections = this.connections;
      Iterator iterator = connections.iterator();

      while(iterator.hasNext()) {
         Plan plan = (Plan)iterator.next();
         plan.cancel();
         Plan retry = plan.retryPlan();
         if (retry == null) {
            continue;
         }
         this.call.deferredPlans.addLast(retry);
      }

      connections.clear();
   }

   @Override
   public final Connection findConnection() {
      try {
         IOException firstException = null;
         try {
            while(!this.connections.isEmpty() || this.call.hasMorePlans(null)) {
               if (this.call.state.canceled) {
                  throw new IOException("Canceled");
               }

               long now = System.nanoTime();
               long awaitNanos = this.nextRunNanos - now;
               PlanStep step;
               // With attempts in flight and the stagger not yet elapsed, it only waits. For
               // example, after a launch at t=0, a pass at t=100 ms polls for up to 150 ms.
               if (!this.connections.isEmpty() && awaitNanos > 0L) {
                  step = null;
               } else {
                  step = this.connectNew();
                  awaitNanos = 250000000L;
                  this.nextRunNanos = now + 250000000L;
               }

               if (step == null) {
                  // Wait for an in-flight connect attempt to report back.
                  TimeUnit unit = TimeUnit.NANOSECONDS;
                  CopyOnWriteArrayList connections = this.connections;
                  // A poll timeout leaves step null and restarts the loop, and that pass may
                  // launch another plan.
                  if (!connections.isEmpty() && (step = (PlanStep)this.queue.poll(awaitNanos, unit)) != null) {
                     connections.remove(step.plan);
                  } else {
                     step = null;
                  }

                  if (step == null) {
                     continue;
                  }
               }

               // A step with no follow-up plan and no error is a success: rivals are cancelled,
               // and a plan that isn't ready yet finishes connecting here.
               if (step.nextPlan == null && step.throwable == null) {
                  this.cancelPending();
                  if (!step.plan.isReady()) {
                     step = step.plan.connectStep();
                  }

                  // That extra connect step can still fail or produce a follow-up plan, and then
                  // it falls through to the handling below.
                  if (step.nextPlan == null && step.throwable == null) {
                     return step.plan.toConnection();
                  }
               }

               Throwable failure = step.throwable;
               if (failure != null) {
                  if (!(failure instanceof IOException)) {
                     throw failure;
                  }

                  if (firstException == null) {
                     firstException = (IOException)failure;
                  } else {
                     ExceptionUtils.addSuppressed(firstException, failure);
                  }

                  // Stops trying plans, so the collected exceptions are thrown at once.
                  if ((IOException)failure instanceof EchUntrustedException) {
                     break;
                  }
               }

               Plan nextPlan = step.nextPlan;
               if (nextPlan != null) {
                  // Follow-up plans go to the front of the deferred plans.
                  this.call.deferredPlans.addFirst(nextPlan);
               }
            }
         } finally {
            this.cancelPending();
         }

         throw firstException;
      } catch (Throwable e) {
         // Rethrows the throwable unwrapped, letting a checked IOException leave a method that
         // doesn't declare it.
         throw sneakyThrow(e);
      }
   }

   /**
    * Takes the call's next plan, if there is one. A ready plan becomes an immediate step, and a
    * plan whose creation threw becomes its stored failure step. Any other plan is recorded as in
    * flight and scheduled to connect with no delay, and then null is returned.
    */
   public final PlanStep connectNew() {
      Call call = this.call;
      if (call.hasMorePlans(null)) {
         Plan plan;
         try {
            plan = call.nextPlan();
         } catch (Throwable e) {
            plan = new FailedPlan(e);
         }

         if (plan.isReady()) {
            return new PlanStep(plan, null, 6);
         }
         if (plan instanceof FailedPlan) {
            return ((FailedPlan)plan).result;
         }

         this.connections.add(plan);
         String name = TaskNames.PREFIX + " connect " + call.address.location.describe();
         this.taskRunner.newQueue().schedule(new ConnectTask(name, plan, this), 0L);
      }

      return null;
   }

   @Override
   public final Call getCall() {
      return this.call;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
