/*
 * Runs tasks held in TaskQueue objects on a shared thread pool. Queues with pending tasks wait in
 * waitingQueues; nextTask moves the first due task's queue into readyQueues as active, and
 * afterRun releases it and may reschedule the task. When nothing is due, one caller waits on this
 * object's monitor while awaitingWork is set, and updateQueue notifies it when queues change.
 * ensureThreads submits the shared runnable to add workers. These methods change the shared lists
 * without locking, and nextTask uses wait and notify, so callers must hold this runner's monitor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.TimeZone;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public final class TaskRunner {
    public static final TaskRunner shared;
    public final TaskBackend backend;
    public final Logger taskLogger;
    public int nextQueueId;
    public final ArrayList readyQueues;
    public final ArrayList waitingQueues;
    public boolean awaitingWork;
    public final TaskRunnable runnable;
    public int maxThreads;
    public int runningThreads;
    public long nextExecuteAt;
    public static final Logger logger;

    static {
        Logger taskRunnerLogger = Logger.getLogger(TaskRunner.class.getName());
        logger = taskRunnerLogger;
        String threadName = "" + HttpUtil.clientName + " TaskRunner";
        NamedThreadFactory threadFactory = new NamedThreadFactory(threadName, true);
        TaskBackend taskBackend = new TaskBackend();
        SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
        // The pool has no core threads, no upper bound and a 60-second keep-alive. The
        // SynchronousQueue hands each submitted runnable directly to an idle or newly created
        // thread from the named factory.
        taskBackend.executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, queue, threadFactory);
        shared = new TaskRunner(taskBackend);
    }

    public TaskRunner(TaskBackend backend) {
        this.backend = backend;
        this.taskLogger = logger;
        // Queue ids start at 10000, so newQueue names queues Q10000, Q10001 and so on.
        this.nextQueueId = 10000;
        this.readyQueues = new ArrayList();
        this.waitingQueues = new ArrayList();
        this.runnable = new TaskRunnable(this, (byte) 9);
    }

    /**
     * Fails with an illegal-state error unless task is its queue's active task. A delayNanos of -1
     * means no rerun; any other value reschedules the task unless the queue cancelled the active
     * task or is shut down. The queue rejoins waitingQueues only if it still has future tasks, and
     * skipEnsureThreads lets the caller avoid starting another worker.
     */
    public final void afterRun(Task task, long delayNanos, boolean skipEnsureThreads) {
        TimeZone utc = HttpUtil.UTC;
        TaskQueue queue = task.queue;
        if (queue.activeTask == task) {
            boolean cancelActiveTask = queue.cancelActiveTask;
            queue.cancelActiveTask = false;
            queue.activeTask = null;
            this.readyQueues.remove(queue);
            if (delayNanos != -1L && !cancelActiveTask && !queue.shutdown) {
                queue.schedule(task, delayNanos, true);
            }
            if (!queue.futureTasks.isEmpty()) {
                this.waitingQueues.add(queue);
                if (!skipEnsureThreads) {
                    this.ensureThreads();
                }
            }
            return;
        }
        CoroutineErrors.illegalState("Check failed.");
    }

    public final Task nextTask() {
        TimeZone utc = HttpUtil.UTC;
        while (true) {
            ArrayList waitingQueues = this.waitingQueues;
            if (waitingQueues.isEmpty()) {
                return null;
            }

            long now = System.nanoTime();
            int size = waitingQueues.size();
            long minDelay = Long.MAX_VALUE;
            int index = 0;
            Task readyTask = null;
            boolean multipleReady;

            // Picks the first task that is due and tracks the shortest remaining delay.
            while (true) {
                if (index >= size) {
                    multipleReady = false;
                    break;
                }
                TaskQueue candidateQueue = (TaskQueue) waitingQueues.get(index);
                index++;
                // Only the head task of each waiting queue is examined, so every waiting queue
                // must hold at least one future task.
                Task candidate = (Task) candidateQueue.futureTasks.get(0);
                long delay = Math.max(0L, candidate.nextExecuteNanoTime - now);
                if (delay > 0L) {
                    minDelay = Math.min(delay, minDelay);
                } else {
                    // A second due task ends the scan early and records that more than one task is
                    // ready.
                    if (readyTask != null) {
                        multipleReady = true;
                        break;
                    }
                    readyTask = candidate;
                }
            }

            ArrayList readyQueues = this.readyQueues;
            if (readyTask != null) {
                TimeZone readyUtc = HttpUtil.UTC;
                // Clears the scheduled time and moves the queue from waiting to ready with this
                // task active, so later scans skip the queue until afterRun.
                readyTask.nextExecuteNanoTime = -1L;
                TaskQueue queue = readyTask.queue;
                queue.futureTasks.remove(readyTask);
                waitingQueues.remove(queue);
                queue.activeTask = readyTask;
                readyQueues.add(queue);
                // Another worker is started when a second task was already due, or when no thread
                // is waiting and other queues still wait.
                if (multipleReady || !this.awaitingWork && !waitingQueues.isEmpty()) {
                    this.ensureThreads();
                }

                return readyTask;
            }

            // If another thread already waits, this one returns null. It first wakes the waiter
            // when the new minimum delay is shorter than that waiter's planned wake-up.
            if (this.awaitingWork) {
                if (minDelay < this.nextExecuteAt - now) {
                    this.notify();
                }
                return null;
            }

            this.awaitingWork = true;
            this.nextExecuteAt = now + minDelay;

            try {
                TimeZone waitUtc = HttpUtil.UTC;
                if (minDelay > 0L) {
                    // Splits the delay into the millisecond and nanosecond arguments of wait:
                    // 2,500,000 ns becomes 2 ms plus 500,000 ns.
                    long millis = minDelay / 1000000L;
                    long nanos = minDelay - 1000000L * millis;
                    if (millis > 0L || minDelay > 0L) {
                        this.wait(millis, (int) nanos);
                    }
                }
            } catch (InterruptedException e) {
                TimeZone cancelUtc = HttpUtil.UTC;
                // On interrupt, every queue's tasks are cancelled and waiting queues left without
                // future tasks are dropped. The outer loop then scans again.
                for (int i = readyQueues.size() - 1; -1 < i; --i) {
                    ((TaskQueue) readyQueues.get(i)).cancelAll();
                }

                for (int i = waitingQueues.size() - 1; -1 < i; --i) {
                    TaskQueue queue = (TaskQueue) waitingQueues.get(i);
                    queue.cancelAll();
                    if (queue.futureTasks.isEmpty()) {
                        waitingQueues.remove(i);
                    }
                }
            } finally {
                this.awaitingWork = false;
            }
        }
    }

    public final void updateQueue(TaskQueue queue) {
        TimeZone utc = HttpUtil.UTC;
        // A queue with an active task is left alone, since afterRun will place it. Otherwise the
        // queue is added to waitingQueues once, or removed when it has no future tasks.
        if (queue.activeTask == null) {
            boolean empty = queue.futureTasks.isEmpty();
            ArrayList waitingQueues = this.waitingQueues;
            if (!empty) {
                byte[] emptyBytes = EmptyArrays.EMPTY_BYTES;
                if (!waitingQueues.contains(queue)) {
                    waitingQueues.add(queue);
                }
            } else {
                waitingQueues.remove(queue);
            }
        }

        // Either wakes the waiting thread so it recomputes its delay or, when none waits, starts a
        // worker.
        if (this.awaitingWork) {
            this.notify();
            return;
        }
        this.ensureThreads();
    }

    public final TaskQueue newQueue() {
        int id;
        // Only the id counter increment runs under the lock.
        synchronized (this) {
            id = this.nextQueueId++;
        }
        return new TaskQueue(this, "Q" + id);
    }

    /**
     * Counts one more running thread and submits the shared runnable. Nothing is submitted once
     * runningThreads exceeds maxThreads.
     */
    public final void ensureThreads() {
        TimeZone utc = HttpUtil.UTC;
        int running = this.runningThreads;
        if (running > this.maxThreads) {
            return;
        }
        running++;
        this.runningThreads = running;
        ((ThreadPoolExecutor) this.backend.executor).execute(this.runnable);
    }
}
