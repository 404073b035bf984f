package org.zalsarel.mobile.data;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import unnamed.ContinuationSink;
import unnamed.PullResult;
import unnamed.fa3;

/**
 * Applies pulled data and collection resets to the Room database.
 */
public final class RoomPullStore {
    public final ZalsaRelDatabase database;
    public RoomPullStore(ZalsaRelDatabase zalsaRelDatabase) {
        this.database = zalsaRelDatabase;
    }

    public final Object applyPull(String collectionId, PullResult pullResult, ContinuationSink continuation) {
        // An empty pull does no database work and completes at once.
        if (!pullResult.empty) {
            Object obj = androidx.room.f.b(continuation, new RoomPullStore$applyPull$2(this, collectionId, pullResult, null), this.database);
            // Only the suspension marker is passed through. Any other result becomes the same
            // completion value the empty case returns.
            if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return obj;
            }
        }
        return fa3.a;
    }
    public final Object resetCollection(String collectionId, ContinuationSink continuation) {
        Object obj = androidx.room.f.b(continuation, new RoomPullStore$resetCollection$2(this, collectionId, null), this.database);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return fa3.a;
    }
}
