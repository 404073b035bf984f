/*
 * Runs one of several background jobs selected by tag, casting input, extra and env to the types
 * that job expects. Branches start a text action mode, cancel work found by a spec-id query, start
 * emoji font loading on a given executor, run a task or computation and report its outcome to an
 * observer unless already cancelled, scroll a note to a heading, finish a work-processor execution
 * and notify its listeners, or turn a worker's final state into a reschedule flag. Casts fail when
 * a tag is paired with inputs of other types.
 */
package unnamed

import android.content.Context
import android.text.Spanned
import androidx.work.WorkInfo
import androidx.work.impl.WorkDatabase
import java.util.ArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import org.zalsarel.mobile.HeadingScrollTarget

@Suppress("UNCHECKED_CAST")
class WorkerRunnable(
    @JvmField val input: Any?,
    @JvmField val extra: Any?,
    @JvmField val env: Any?,
    @JvmField val tag: Byte,
) : Runnable {
    override fun run() {
        // Tags 0 through 6 have their own branches; every other tag handles a worker's final
        // state.
        when (tag.toInt()) {
            0 -> {
                val manager = input as androidx.compose.foundation.text.contextmenu.internal.a
                val short = extra as TextMenuSession
                val resume = env as MenuCloser
                manager.h = manager.a.startActionMode(ActionModeCallback(short), 1)
                if (manager.h == null) {
                    // No action mode could be started
                    resume.close()
                }
            }
            1 -> {
                val workDatabase = input as WorkDatabase
                val workSpecId = extra as String
                env as androidx.work.impl.b
                val queries = workDatabase.w()
                // Each id from the SpecIdQuery result is cancelled through env in list order; an
                // empty result cancels nothing.
                val elements = androidx.room.util.a.b(queries.database, true, false, SpecIdQuery(workSpecId, 1)) as List<String>
                val it = elements.iterator()
                while (it.hasNext()) {
                    val id = it.next()
                    WorkOps.cancel(env, id)
                }
            }
            2 -> {
                val loaderConfig = input as EmojiConfigLoader
                val initCallback = extra as LoaderCallback
                env as ThreadPoolExecutor
                try {
                    val fontConfig = EmojiFontProviders.create(loaderConfig.context as Context)
                    // A null config throws inside the try, so it takes the same path as any load
                    // failure: onFailed, then executor shutdown.
                    if (fontConfig == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val loader = fontConfig.loader as FontRequestLoader
                    // The executor is set under the loader's lock before load is called.
                    synchronized(loader.lock) {
                        loader.executor = env
                    }
                    fontConfig.loader.load(LoadCallbackRelay(initCallback, env))
                } catch (t: Throwable) {
                    initCallback.onFailed(t)
                    // After a failure env is shut down, so it must not be reused.
                    env.shutdown()
                }
            }
            3 -> {
                val wasCancelled = input as AtomicBoolean
                val observer = extra as androidx.concurrent.futures.b
                val action = env as VoidTask
                // When the flag is already set, neither observer.a nor observer.b is called. A
                // throw from action.run goes to observer.b instead of observer.a(null).
                if (!wasCancelled.get()) {
                    try {
                        action.run()
                        observer.a(null)
                    } catch (t: Throwable) {
                        observer.b(t)
                    }
                }
            }
            4 -> {
                val callback = input as HeadingScrollTarget
                val textView = extra as NoteTextView
                val slug = env as String
                val headingPattern = MarkdownUtils.taskListPattern
                val layout = textView.text as? Spanned
                callback.scrollTo(
                    layout?.let {
                        val slugifiedName = MarkdownUtils.slugify(slug)
                        // Find the heading
                        val spans = it.getSpans(0, it.length, HeadingSpan::class.java)
                        // Only the first heading whose slugified text equals the slugified target
                        // is used; later duplicates are ignored.
                        val heading = spans.firstOrNull { span ->
                            MarkdownUtils.slugify(it.subSequence(it.getSpanStart(span), it.getSpanEnd(span)).toString()) == slugifiedName
                        }
                        if (heading != null) {
                            val lineY = textView.layout?.let { ll ->
                                val spanStart = it.getSpanStart(heading)
                                // The scroll target is the top of the line containing the
                                // heading's start offset.
                                val lineForSpanStart = ll.getLineForOffset(spanStart)
                                ll.getLineTop(lineForSpanStart)
                            }
                            lineY
                        } else {
                            null
                        }
                    },
                )
            }
            5 -> {
                val operation = input as WorkProcessor
                val future = extra as FutureHolder
                val id = env as androidx.work.impl.d
                // An interrupted wait or a failed future both count as needing a reschedule.
                val needsReschedule = try {
                    future.future.get() as Boolean
                } catch (e: InterruptedException) {
                    true
                } catch (e2: ExecutionException) {
                    true
                }
                val workSpec: WorkId
                val workRunIds: List<ExecutionListener>
                synchronized(operation.lock) {
                    workSpec = WorkIds.idOf(id.a)
                    val workSpecId = workSpec.workSpecId
                    val currentWorkerWrapper = operation.getWrapper(workSpecId)
                    // Identity check: the wrapper is removed only if the registry still holds this
                    // exact one, so a newer wrapper for the same spec id stays registered.
                    if (currentWorkerWrapper === id) {
                        operation.removeWrapper(workSpecId)
                    }
                    WorkLogger.get().debug(WorkProcessor.TAG, WorkProcessor::class.java.simpleName + " " + workSpecId + " executed; reschedule = " + needsReschedule)
                    val handlers = operation.listeners
                    // Listeners are copied under the lock and notified after it is released, so
                    // callbacks run without holding operation.lock and changes to the listener
                    // list during notification do not affect this pass.
                    workRunIds = ArrayList(handlers)
                }
                for (handler in workRunIds) {
                    handler.onExecuted(workSpec, needsReschedule)
                }
            }
            6 -> {
                val wasCancelled2 = input as AtomicBoolean
                val observer2 = extra as androidx.concurrent.futures.b
                val computation = env as ValueProducer
                // Same pattern as tag 3, but the computed value is passed to observer2.a.
                if (!wasCancelled2.get()) {
                    try {
                        val result = computation.execute()
                        observer2.a(result)
                    } catch (t: Throwable) {
                        observer2.b(t)
                    }
                }
            }
            else -> {
                val previousWorker = input as WorkerState
                val shouldRescheduleRef = extra as Ref.BooleanRef
                val workerWrapper = env as androidx.work.impl.d
                // Each known worker state sets shouldRescheduleRef.element: finished states by the
                // result logic below, cancelled to false, stopped via d(reason), and interrupted
                // via d(-256) or a failure.
                if (previousWorker is FinishedState) {
                    val result = previousWorker.result
                    var rescheduled = false
                    val stateResolver = workerWrapper.h
                    val id = workerWrapper.c
                    // The statement built with SpecIdStatement runs whatever the looked-up state
                    // is, even null.
                    val state = stateResolver.getState(id)
                    val progressQueries = workerWrapper.g.v()
                    androidx.room.util.a.b(progressQueries.database, false, true, SpecIdStatement(id, 21))
                    // A null state skips all handling and leaves rescheduled false.
                    if (state != null) {
                        if (state == WorkInfo.State.RUNNING) {
                            val isUnconstrained = workerWrapper.a
                            val label = workerWrapper.k
                            // SuccessResult is tested first, so the !is RetryResult branch catches
                            // every other non-retry result as a failure.
                            when (result) {
                                is SuccessResult -> {
                                    WorkLogger.get().info(WrapperTags.TAG, "Worker result SUCCESS for $label")
                                    // If isInterrupted reports true, c() handles the worker
                                    // instead of marking it succeeded.
                                    if (isUnconstrained.isInterrupted()) {
                                        workerWrapper.c()
                                    } else {
                                        stateResolver.setState(WorkInfo.State.SUCCEEDED, id)
                                        val outputData = result.output
                                        androidx.room.util.a.b(stateResolver.database, false, true, OutputUpdate(outputData, id, 8))
                                        // One timestamp is taken so every dependent enqueued in
                                        // this pass gets the same last-enqueue time.
                                        val now = System.currentTimeMillis()
                                        val dependencies = workerWrapper.i
                                        val dependentWorkerIds = dependencies.getDependents(id) as List<String>
                                        for (depId in dependentWorkerIds) {
                                            // A dependent is enqueued only while BLOCKED and when
                                            // its DependencyQuery yields true; each enqueued id is
                                            // also collected in workerWrapper.n.
                                            if (stateResolver.getState(depId) === WorkInfo.State.BLOCKED &&
                                                androidx.room.util.a.b(dependencies.database, true, false, DependencyQuery(depId, 12)) as Boolean
                                            ) {
                                                WorkLogger.get().info(WrapperTags.TAG, "Setting status to enqueued for ".plus(depId))
                                                stateResolver.setState(WorkInfo.State.ENQUEUED, depId)
                                                stateResolver.setLastEnqueueTime(depId, now)
                                                workerWrapper.n.add(depId)
                                            }
                                        }
                                    }
                                }
                                !is RetryResult -> {
                                    WorkLogger.get().info(WrapperTags.TAG, "Worker result FAILURE for $label")
                                    if (isUnconstrained.isInterrupted()) {
                                        workerWrapper.c()
                                    } else {
                                        workerWrapper.f(result)
                                    }
                                }
                                else -> {
                                    WorkLogger.get().info(WrapperTags.TAG, "Worker result RETRY for $label")
                                    workerWrapper.b(-256)
                                    rescheduled = true
                                }
                            }
                        } else if (!state.a()) {
                            // A non-RUNNING state for which a() is false is rescheduled with -512.
                            workerWrapper.b(-512)
                            rescheduled = true
                        }
                    }
                    // Only the retry and -512 paths set this true; every other finished path
                    // reports false.
                    shouldRescheduleRef.element = rescheduled
                } else if (previousWorker is CancelledState) {
                    workerWrapper.a(FailureResult())
                    shouldRescheduleRef.element = false
                } else if (previousWorker is StoppedState) {
                    val shouldRescheduleWorker = previousWorker.reason
                    shouldRescheduleRef.element = workerWrapper.d(shouldRescheduleWorker)
                } else {
                    // Any other state reports through noWhenBranchMatched and returns without
                    // setting the flag.
                    if (previousWorker !is InterruptedState) {
                        ElementHelpers.noWhenBranchMatched()
                        return
                    }
                    if (previousWorker.needsReschedule) {
                        shouldRescheduleRef.element = workerWrapper.d(-256)
                    } else {
                        workerWrapper.a(FailureResult())
                        shouldRescheduleRef.element = false
                    }
                }

                val mergedInputData = workerWrapper.e
            }
        }
    }
}
