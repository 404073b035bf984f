/*
 * Implements a one-argument callback whose byte `kind` chooses one of four jobs, each
 * parameterized by the single long captured at construction. Kind 0 builds a cached draw for a
 * round handle sized from the cache scope. Kind 1 resumes a waiting continuation with a callback's
 * result for the long. Kind 2 writes a cursor-handle semantics entry carrying the long. Any other
 * kind runs a workspec query for rows enqueued at or after the long and maps each row to an `hh3`.
 */
package unnamed;

import android.graphics.Path;

import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.selection.SelectionHandleAnchor;
import androidx.work.BackoffPolicy;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo$State;

import java.util.ArrayList;

import kotlin.Result;

public final class MultiCaseLambda implements rq0 {
    /**
     * Values 0 to 2 have explicit cases; every other value runs the database query.
     */
    public final byte kind;

    /**
     * Used as a color value in kind 0, a callback argument in kind 1, a semantics value in kind 2,
     * and a minimum `last_enqueue_time` in the query.
     */
    public final long threshold;

    public MultiCaseLambda(long threshold, byte kind) {
        this.kind = kind;
        this.threshold = threshold;
    }

    /**
     * Kind 0 returns the result of `cacheScope.b`, kinds 1 and 2 return `fa3.a`, and the query
     * path returns the ArrayList of rows.
     */
    @Override
    public final Object g(Object obj) {
        fa3 unit = fa3.a;
        byte kind = this.kind;
        long threshold = this.threshold;
        switch (kind) {
            case 0:
                nr cacheScope = (nr) obj;
                // Takes the upper 32 bits of the packed value from `cacheScope.c.i()`, reads them
                // as float bits and halves them. For example, an upper half holding 48.0f gives a
                // radius of 24.0f.
                float radius = Float.intBitsToFloat((int) (cacheScope.c.i() >> 32)) / 2;
                nx0 handleImage = g93.u(cacheScope, radius);
                zm colorFilter = new zm(5, threshold);
                return cacheScope.b(new i7(radius, handleImage, colorFilter, (byte) 0));
            case 1:
                mq awaiter = (mq) obj;
                rq0 callback = awaiter.b_2;
                // Nothing happens unless both the callback and the continuation are present.
                if (callback != null) {
                    js continuation = awaiter.a;
                    if (continuation != null) {
                        // A throw from the callback is wrapped in `Result.Failure`, so the
                        // continuation is resumed with a failure instead of the exception escaping
                        // `g`.
                        try {
                            obj = callback.g(Long.valueOf(threshold));
                        } catch (Throwable th) {
                            obj = new Result.Failure(th);
                        }
                        continuation.h(obj);
                    }
                }
                return unit;
            case 2:
                ym2 semantics = (ym2) obj;
                xm2 key = tl2.a;
                Handle handle = Handle.Cursor;
                SelectionHandleAnchor anchor = SelectionHandleAnchor.Middle;
                // Stores a Cursor handle with the Middle anchor, the captured long and the flag
                // true under the key `tl2.a`.
                semantics.a(key, new sl2(handle, threshold, anchor, true));
                return unit;
            default:
                androidx.sqlite.driver.a connection = (androidx.sqlite.driver.a) obj;
                connection.getClass();
                // Selects rows with state code 2, 3 or 5 that were enqueued at or after the
                // threshold, newest first.
                xv2 statement = connection.b("SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC");
                // The `finally` closes the statement whether mapping succeeds or throws.
                try {
                    // Binds the threshold to the only placeholder, index 1.
                    statement.l(1, threshold);
                    // Column positions are resolved by name once, before the loop, so row reads do
                    // not depend on the column order of SELECT *.
                    int idIndex = xx1.k(statement, "id");
                    int stateIndex = xx1.k(statement, "state");
                    int workerClassNameIndex = xx1.k(statement, "worker_class_name");
                    int inputMergerClassNameIndex = xx1.k(statement, "input_merger_class_name");
                    int inputIndex = xx1.k(statement, "input");
                    int outputIndex = xx1.k(statement, "output");
                    int initialDelayIndex = xx1.k(statement, "initial_delay");
                    int intervalDurationIndex = xx1.k(statement, "interval_duration");
                    int flexDurationIndex = xx1.k(statement, "flex_duration");
                    int runAttemptCountIndex = xx1.k(statement, "run_attempt_count");
                    int backoffPolicyIndex = xx1.k(statement, "backoff_policy");
                    int backoffDelayDurationIndex = xx1.k(statement, "backoff_delay_duration");
                    int lastEnqueueTimeIndex = xx1.k(statement, "last_enqueue_time");
                    int minimumRetentionDurationIndex = xx1.k(statement, "minimum_retention_duration");
                    int scheduleRequestedAtIndex = xx1.k(statement, "schedule_requested_at");
                    int runInForegroundIndex = xx1.k(statement, "run_in_foreground");
                    int outOfQuotaPolicyIndex = xx1.k(statement, "out_of_quota_policy");
                    int periodCountIndex = xx1.k(statement, "period_count");
                    int generationIndex = xx1.k(statement, "generation");
                    int nextScheduleTimeOverrideIndex = xx1.k(statement, "next_schedule_time_override");
                    int nextScheduleTimeOverrideGenerationIndex = xx1.k(statement, "next_schedule_time_override_generation");
                    int stopReasonIndex = xx1.k(statement, "stop_reason");
                    int traceTagIndex = xx1.k(statement, "trace_tag");
                    int backoffOnSystemInterruptionsIndex = xx1.k(statement, "backoff_on_system_interruptions");
                    int requiredNetworkTypeIndex = xx1.k(statement, "required_network_type");
                    int requiredNetworkRequestIndex = xx1.k(statement, "required_network_request");
                    int requiresChargingIndex = xx1.k(statement, "requires_charging");
                    int requiresDeviceIdleIndex = xx1.k(statement, "requires_device_idle");
                    int requiresBatteryNotLowIndex = xx1.k(statement, "requires_battery_not_low");
                    int requiresStorageNotLowIndex = xx1.k(statement, "requires_storage_not_low");
                    int triggerContentUpdateDelayIndex = xx1.k(statement, "trigger_content_update_delay");
                    int triggerMaxContentDelayIndex = xx1.k(statement, "trigger_max_content_delay");
                    int contentUriTriggersIndex = xx1.k(statement, "content_uri_triggers");
                    ArrayList arrayList = new ArrayList();
                    // Each call to `j` advances one row; an empty result yields an empty list.
                    while (statement.j()) {
                        String id = statement.e(idIndex);
                        // Stored integer codes are converted to enums by `yy1` helpers; backoff
                        // policy, out-of-quota policy and network type are converted the same way.
                        WorkInfo$State state = yy1.D((int) statement.getLong(stateIndex));
                        String workerClassName = statement.e(workerClassNameIndex);
                        String inputMergerClassName = statement.e(inputMergerClassNameIndex);
                        byte[] blob = statement.getBlob(inputIndex);
                        h40 emptyData = h40.b;
                        h40 input = tv.y(blob);
                        h40 output = tv.y(statement.getBlob(outputIndex));
                        long initialDelay = statement.getLong(initialDelayIndex);
                        long intervalDuration = statement.getLong(intervalDurationIndex);
                        long flexDuration = statement.getLong(flexDurationIndex);
                        int runAttemptCount = (int) statement.getLong(runAttemptCountIndex);
                        BackoffPolicy backoffPolicy = yy1.A((int) statement.getLong(backoffPolicyIndex));
                        long backoffDelayDuration = statement.getLong(backoffDelayDurationIndex);
                        long lastEnqueueTime = statement.getLong(lastEnqueueTimeIndex);
                        long minimumRetentionDuration = statement.getLong(minimumRetentionDurationIndex);
                        long scheduleRequestedAt = statement.getLong(scheduleRequestedAtIndex);
                        // Booleans are stored as integers, and any nonzero value counts as true.
                        boolean runInForeground = ((int) statement.getLong(runInForegroundIndex)) != 0;
                        OutOfQuotaPolicy outOfQuotaPolicy = yy1.C((int) statement.getLong(outOfQuotaPolicyIndex));
                        int periodCount = (int) statement.getLong(periodCountIndex);
                        int generation = (int) statement.getLong(generationIndex);
                        long nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideIndex);
                        int nextScheduleTimeOverrideGeneration = (int) statement.getLong(nextScheduleTimeOverrideGenerationIndex);
                        int stopReason = (int) statement.getLong(stopReasonIndex);
                        // Only the trace tag and the backoff flag are tested with `isNull`; every
                        // other column is read directly.
                        String traceTag = statement.isNull(traceTagIndex) ? null : statement.e(traceTagIndex);
                        Integer backoffFlag = statement.isNull(backoffOnSystemInterruptionsIndex) ? null : Integer.valueOf((int) statement.getLong(backoffOnSystemInterruptionsIndex));
                        // 0 becomes false, 1 becomes true, and a null column stays null instead of
                        // defaulting.
                        Boolean backoffOnSystemInterruptions = backoffFlag == null ? null : Boolean.valueOf(backoffFlag.intValue() != 0);
                        NetworkType requiredNetworkType = yy1.B((int) statement.getLong(requiredNetworkTypeIndex));
                        qr1 requiredNetworkRequest = yy1.Z(statement.getBlob(requiredNetworkRequestIndex));
                        boolean requiresCharging = ((int) statement.getLong(requiresChargingIndex)) != 0;
                        boolean requiresDeviceIdle = ((int) statement.getLong(requiresDeviceIdleIndex)) != 0;
                        boolean requiresBatteryNotLow = ((int) statement.getLong(requiresBatteryNotLowIndex)) != 0;
                        boolean requiresStorageNotLow = ((int) statement.getLong(requiresStorageNotLowIndex)) != 0;
                        long triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayIndex);
                        long triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayIndex);
                        // The constraint columns, including content URI triggers decoded by
                        // `yy1.f`, are grouped into one `y00` before the row object is built.
                        arrayList.add(new hh3(id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, new y00(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, yy1.f(statement.getBlob(contentUriTriggersIndex))), runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
        }
    }
}
