package org.zalsarel.mobile

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import unnamed.Account
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File
import java.util.LinkedHashMap

/**
 * Loads account avatars from an in-memory and on-disk cache, fetching them on
 * demand through the supplied [fetcher].
 *
 * Entries are keyed by the account id.
 */
class AccountAvatarStore(
    private val directory: File,
    private val fetcher: suspend (Account) -> ByteArray?
) {
    private val cache = LinkedHashMap<String, Bitmap>()
    private val mutexes = LinkedHashMap<String, Mutex>()

    /** Returns the avatar for [account], or null when unavailable. */
    suspend fun load(account: Account): Bitmap? = withContext(Dispatchers.IO) {
        // Fast path that skips the per-account mutex when the bitmap is already in memory.
        synchronized(cache) { cache[account.id]?.let { return@withContext it } }
        // One mutex per account id, so concurrent loads of one account fetch once while other
        // accounts proceed.
        val mutex = synchronized(mutexes) { mutexes.getOrPut(account.id) { Mutex() } }
        mutex.withLock {
            // Checks again under the lock, since another caller may have filled the cache while
            // this one waited.
            synchronized(cache) { cache[account.id]?.let { return@withLock it } }
            // A missing, unreadable or undecodable disk file falls through to fetching.
            val cached = runCatching {
                File(directory, account.id).takeIf { it.isFile }?.readBytes()
            }.getOrNull()?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            if (cached != null) {
                synchronized(cache) { cache[account.id] = cached }
                return@withLock cached
            }
            val bytes = runCatching { fetcher(account) }.getOrNull() ?: return@withLock null
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return@withLock null
            // A failed disk write is ignored; the bitmap is still cached in memory and returned.
            runCatching {
                directory.mkdirs()
                File(directory, account.id).writeBytes(bytes)
            }
            synchronized(cache) { cache[account.id] = bitmap }
            bitmap
        }
    }

    /**
     * Removes the cached avatar file and the in-memory entries for [accountId].
     */
    suspend fun remove(accountId: String): Boolean = withContext(Dispatchers.IO) {
        synchronized(cache) { cache.remove(accountId) }
        synchronized(mutexes) { mutexes.remove(accountId) }
        File(directory, accountId).delete()
    }
}
