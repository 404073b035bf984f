/*
 * Provides the suspending hasNext/next pair of a receive iterator over a segmented channel.
 * hasNext2 claims cells by atomically incrementing a shared counter, maps each counter value to a
 * segment and cell, and stores a received element in state so the next call to next() returns it.
 * When no element is ready, it creates a cancellable continuation, keeps it in continuation, and
 * passes this iterator as the waiter, so onCancellation can reach it. state moves among
 * NO_RECEIVE_RESULT, an element and CHANNEL_CLOSED; next() must follow hasNext2 and resets state.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

public class ChannelIterator<E>(
    @JvmField val channel: kotlinx.coroutines.channels.a<E>
) : ReceiveWaiter {

    @JvmField
    var continuation: SuspendedContinuation<Boolean>? = null

    @JvmField
    var state: Any? = ChannelSymbols.NO_RECEIVE_RESULT

    override fun onCancellation(segment: LinkedSegment?, index: Int) {
            // A no-op when no continuation is stored.
            continuation?.onCancellation(segment, index)
    }


    // Returns true or false when the answer is known at once, otherwise the result of the suspended continuation.
    fun hasNext2(continuationImpl: ContinuationImpl): Any? {
        val current = state
        // An element left by an earlier hasNext2 and not yet taken by next() answers true without
        // claiming another cell; CHANNEL_CLOSED falls through and re-checks the channel.
        if (current !== ChannelSymbols.NO_RECEIVE_RESULT && current !== ChannelSymbols.CHANNEL_CLOSED) {
            return true
        }
        // Cell lookup starts from the channel's current receive segment, taken from l.
        var segment: ReceiveSegment = kotlinx.coroutines.channels.a.l
            .get(channel) as ReceiveSegment



        while (true) {
            // Check if the channel is not closed
            if (channel.x()) {
                state = ChannelSymbols.CHANNEL_CLOSED
                val e: Throwable? = channel.n()
                if (e != null) throw e
                return false
            }
            // Read the next counter value
            val counter = kotlinx.coroutines.channels.a.h.getAndIncrement(channel)
            val segmentSize = ChannelSymbols.SEGMENT_SIZE
            // For example, with a segment size of 32, counter 70 maps to segment 2, cell 6.
            val segmentId = counter / segmentSize
            val cellIndex = (counter % segmentSize).toInt()
            // Is this segment the required one?
            val cellSegment: ReceiveSegment = if (segment.id != segmentId) {
                // Find the required segment
                channel.i(segmentId, segment)
                    ?: // no segment for this id, restart
                    continue
            } else {
                // This segment is required
                segment
            }
            // This first attempt passes a null waiter, so nothing is registered on the cell.
            val result = channel.J(cellSegment, cellIndex, counter, null)

            if (result !== ChannelSymbols.SUSPEND) {
                if (result === ChannelSymbols.FAILED) {
                    // An unusable cell is skipped: the loop moves to this segment and claims the
                    // next counter; cleanPrev runs only when the counter is below channel.s().
                    if (counter < channel.s()) cellSegment.cleanPrev()
                    segment = cellSegment
                    continue
                }
                // No element was ready and, with a null waiter, nothing was registered; the same
                // cell is tried again with this iterator as waiter.
                if (result === ChannelSymbols.SUSPEND_NO_WAITER) {

                    // The continuation is stored in `continuation` so that it can be resumed later.
                    val cont = CancellableContinuations.getOrCreate(CoroutineIntrinsics.intercepted(continuationImpl))
                    continuation = cont
                    try {
                        // Same segment, cell and counter as the first attempt, now with this
                        // iterator passed as waiter.
                        val result2 = channel.J(cellSegment, cellIndex, counter, this)
                        if (result2 === ChannelSymbols.SUSPEND) {
                            // Registration succeeded, so the continuation stays stored and the
                            // call ends in awaitResult below.
                            onCancellation(cellSegment, cellIndex)
                        } else {
                            // Stays true unless the retry loop already resumed or registered the continuation
                            var resumeWithTrue = true
                            if (result2 === ChannelSymbols.FAILED) {
                                // Clean up, then retry from the current receive segment
                                if (counter < channel.s())
                                    cellSegment.cleanPrev()

                                var retrySegment: ReceiveSegment = kotlinx.coroutines.channels.a.l
                                    .get(channel) as ReceiveSegment

                                while (true) {
                                    // Check if the channel is not closed
                                    if (channel.x()) {
                                        // Non-null here, because it was set before the try and
                                        // each branch that clears it also leaves the loop.
                                        val con = continuation!!

                                        continuation = null
                                        state = ChannelSymbols.CHANNEL_CLOSED
                                        val ex = channel.n()
                                        if (ex == null)
                                            // A close without a cause ends iteration with false;
                                            // otherwise the continuation is resumed with the
                                            // failure.
                                            con.resumeWithResult(Result.success(false))
                                        else
                                            con.resumeWithResult(Result.failure(ex))
                                        resumeWithTrue = false
                                        break
                                    }
                                    // Read the next counter value
                                    val retryCounter = kotlinx.coroutines.channels.a.h.getAndIncrement(channel)
                                    val retrySegmentSize = ChannelSymbols.SEGMENT_SIZE
                                    val retrySegmentId = retryCounter / retrySegmentSize
                                    val retryIndex = (retryCounter % retrySegmentSize).toInt()

                                    // Is this segment the required one?
                                    retrySegment = if (retrySegment.id != retrySegmentId) {
                                        // Find the required segment
                                        channel.i(retrySegmentId, retrySegment)
                                            ?: // no segment for this id, restart
                                            continue
                                    } else {
                                        // This segment is required
                                        retrySegment
                                    }

                                    // Try to retrieve an element from this cell
                                    val retryResult = channel.J(retrySegment, retryIndex, retryCounter, this)
                                    if (retryResult === ChannelSymbols.SUSPEND) {
                                        onCancellation(retrySegment, retryIndex)
                                        resumeWithTrue = false
                                        break
                                    }
                                    if (retryResult === ChannelSymbols.FAILED) {
                                        if (retryCounter < channel.s())
                                            retrySegment.cleanPrev()
                                        // continue to the next iteration of this loop
                                        continue
                                    }
                                    if (retryResult === ChannelSymbols.SUSPEND_NO_WAITER) {
                                        // With a non-null waiter this result is not expected; the
                                        // throw reaches the catch below, which releases the
                                        // continuation before rethrowing.
                                        throw IllegalStateException("unexpected")

                                    } else {
                                        // Successfully retrieved a value
                                        retrySegment.cleanPrev()
                                        // The retrieved element is stored for next(), and the
                                        // continuation is resumed with true after the loop.
                                        this.state = retryResult
                                        this.continuation = null
                                        break
                                    }

                                }
                            } else {
                                // Successfully retrieved a value
                                cellSegment.cleanPrev()
                                state = result2
                                continuation = null
                            }

                            if (resumeWithTrue)
                                // Reached only when an element was stored in state; close and
                                // SUSPEND paths clear resumeWithTrue.
                                cont.resumeValue(true, null)
                        }

                    } catch (e: Throwable) {
                        // Any exception releases the claimed continuation before propagating.
                        cont.releaseClaimed()
                        throw e
                    }
                    // Yields the value the continuation was resumed with, or the suspension marker
                    // when it is still waiting.
                    return cont.awaitResult()
                } else {
                    // Element received on the first attempt, so no continuation is created and
                    // true is returned at once.
                    cellSegment.cleanPrev()
                    // Successfully retrieved a value
                    state = result
                    return true
                }
            } else {
                // A null-waiter attempt is not expected to report SUSPEND; null is returned after
                // Failures.fail.
                Failures.fail("unreachable")
                return null
            }

        }

    }


    public operator fun next(): Any? {
        val result = state
        if (result === ChannelSymbols.NO_RECEIVE_RESULT) {
            Failures.fail("`hasNext()` has not been invoked")
            return null
        }

        // Resetting before the close check means every call, including the throwing one, leaves
        // the next hasNext2 to claim a fresh cell.
        state = ChannelSymbols.NO_RECEIVE_RESULT
        if (result === ChannelSymbols.CHANNEL_CLOSED) {
            // After close, next() throws the exception produced by channel.o() instead of
            // returning a value.
            throw channel.o()
        }

        return result
    }



}
