/*
 * Stores pulled sync changes for one collection in the Room database. Each write runs as one Room
 * transaction whose body is delegated to PullTransactions, so a failure leaves nothing
 * half-applied. Both methods are coroutine entry points: they return the suspension marker while
 * the transaction is pending and Unit once it has finished.
 */
package org.zalsarel.mobile.data;

import androidx.room.RoomDatabaseKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import unnamed.PullResult;

public final class RoomPullStore implements PullStore {
    public final ZalsaRelDatabase database;
    public RoomPullStore(ZalsaRelDatabase zalsaRelDatabase) {
        this.database = zalsaRelDatabase;
    }

    @Override
    public final Object applyPull(String collectionId, PullResult pullResult, Continuation<? super Unit> continuation) {
        // An empty pull result skips the transaction and returns Unit at once.
        if (!pullResult.getEmpty()) {
            Object obj = RoomDatabaseKt.withTransaction(this.database,
                    c -> PullTransactions.applyPull(this, collectionId, pullResult, c), continuation);
            // Passing the marker back lets the caller's coroutine resume when the transaction
            // completes.
            if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return obj;
            }
        }
        return Unit.INSTANCE;
    }
    @Override
    public final Object resetCollection(String collectionId, Continuation<? super Unit> continuation) {
        // Unlike applyPull, a reset always opens a transaction, even when nothing would change.
        Object obj = RoomDatabaseKt.withTransaction(this.database,
                c -> PullTransactions.resetCollection(this, collectionId, c), continuation);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }
}
