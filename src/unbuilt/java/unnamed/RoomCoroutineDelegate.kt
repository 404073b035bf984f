/*
 * Forwards a() and the suspending b(sql, block) to the held delegate. The delegate is cast to
 * androidx.room.coroutines.c when kind is 0 and to androidx.room.coroutines.f for any other kind.
 */
package unnamed

class RoomCoroutineDelegate(val delegate: Any?, val kind: Byte) : iy1, dv1 {
    override fun a(): c32 = when (kind.toInt()) {
        0 -> (delegate as androidx.room.coroutines.c).b_2
        else -> (delegate as androidx.room.coroutines.f).b_2
    }

    override suspend fun b(sql: String, block: qk0): Any? = when (kind.toInt()) {
        0 -> (delegate as androidx.room.coroutines.c).b(sql, block)
        else -> (delegate as androidx.room.coroutines.f).b(sql, block)
    }
}
