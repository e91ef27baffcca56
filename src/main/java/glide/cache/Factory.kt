package glide.cache

import java.util.ArrayDeque
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * Per-key write locks of [DiskLruCacheWrapper] (as Glide's DiskCacheWriteLocker): puts of one key
 * share a [KeyLock] counted under this object's monitor; [release] drops it when the count reaches 0
 * and returns it to a small pool.
 */
class Factory {
    val locks = HashMap<String, KeyLock>()
    val pool = KeyLockPool()

    fun release(safeKey: String) {
        val keyLock: KeyLock
        synchronized(this) {
            keyLock = checkNotNull(locks[safeKey]) { "Released a key that was never locked: $safeKey" }
            check(keyLock.count >= 1) { "Cannot release a lock that is not held, safeKey: $safeKey" }
            keyLock.count--
            if (keyLock.count == 0) {
                val removed = locks.remove(safeKey)
                check(removed == keyLock) { "Removed the wrong lock for $safeKey" }
                pool.offer(removed)
            }
        }
        keyLock.lock.unlock()
    }

    class KeyLock {
        val lock: Lock = ReentrantLock()
        var count = 0
    }

    class KeyLockPool {
        private val pool = ArrayDeque<KeyLock>()

        fun obtain(): KeyLock = synchronized(pool) { pool.poll() } ?: KeyLock()

        fun offer(keyLock: KeyLock) {
            synchronized(pool) {
                if (pool.size < MAX_POOL_SIZE) pool.offer(keyLock)
            }
        }

        private companion object {
            const val MAX_POOL_SIZE = 10
        }
    }
}
