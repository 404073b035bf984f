@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.room.util.a
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.ContinuationImpl
import org.zalsarel.mobile.data.NoteDao

class NoteTransactions(
    val database: androidx.room.d
) : NoteDao {

    val converters = Converters(13)
    val upsertAdapter: AdapterPair

    init {
        upsertAdapter = AdapterPair(InsertAdapter(this, 3), UpdateAdapter(this), 15)
    }

    /**
     * The suspension marker must be returned unchanged so the caller suspends. Any other result is
     * discarded and Unit is returned.
     */
    fun deleteNote(title: String, continuation: ContinuationImpl): Any? {
        val result = a.d(continuation, StatementBlock(title, 6), database, false, true)
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    fun loadNote(title: String, continuation: CoroutineContinuation): Any? {
        // The read passes the opposite pair of flags from the writes and returns the runner's
        // result directly.
        return a.d(continuation, StatementBlock(title, this, 10), database, true, false)
    }

    fun saveNote(note: NoteEntity, continuation: ContinuationImpl): Any? {
        val result = a.d(continuation, NoteWrite(this, note, 17), database, false, true)
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }
}
