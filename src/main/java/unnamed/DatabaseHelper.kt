package unnamed

class DatabaseHelper(val database: androidx.room.d) {
    /**
     * Built once per helper, so all calls on this helper share one policy instance.
     */
    val retryPolicy =
        RetryPolicy(
            RecordInsertAdapter(0),
            RecordUpdateAdapter(0),
            15,
        )

    // Read-only, outside a transaction.
    suspend fun readValue(recordId: String): Any? {
        return androidx.room.util.a.d(ReadValueBlock(recordId, 0), database, true, false)
    }

    // Writable, inside a transaction.
    suspend fun saveRecord(record: RecordEntity) {
        androidx.room.util.a.d(SaveRecordBlock(this, record, 2), database, false, true)
    }
}
