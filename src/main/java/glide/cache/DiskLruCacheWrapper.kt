/*
 * Stores Glide disk-cache files in two DiskLruCache instances. Keys whose string contains
 * "preload-effect" go to a sibling ".effect" directory, and all other keys go to the main
 * directory capped at maxSize. Both caches open lazily under this object's monitor. After clear
 * both are dropped, so the next call reopens them. Writes are serialised per safe key through lock
 * objects kept in keyLocker, and IOExceptions from reads, writes and deletes are swallowed, so a
 * failure looks like a miss.
 */
package glide.cache

import com.bumptech.glide.disklrucache.DiskLruCache
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator
import java.io.File
import java.io.IOException

class DiskLruCacheWrapper(private val directory: File, private val maxSize: Long) : DiskCache {
    private var defaultCache: DiskLruCache? = null
    private var effectCache: DiskLruCache? = null
    private val safeKeyGenerator = SafeKeyGenerator()
    private val keyLocker = Factory()
    /**
     * Path built by appending .effect to the main directory, so /cache/images becomes
     * /cache/images.effect.
     */
    private val effectDirectory = File(directory.absolutePath + ".effect")


    @Synchronized
    @Throws(IOException::class)
    private fun getDiskCache(effect: Boolean): DiskLruCache? {
        val result: DiskLruCache?
        if (!effect) {
            if (defaultCache == null) {
                defaultCache = DiskLruCache.open(directory, 1, 1, maxSize)
            }
            result = defaultCache
        } else {
            if (effectCache == null) {
                // The effect cache has a fixed cap of 1 GiB (1024 × 1024 × 1024 bytes), whatever
                // maxSize is.
                effectCache =
                    DiskLruCache.open(effectDirectory, 1, 1, 1024L * 1024 * 1024)
            }
            result = effectCache
        }
        return result
    }

    @Synchronized
    private fun resetCache() {
        defaultCache = null
        effectCache = null
    }

    /**
     * Opens either cache that is not yet open just to delete it. It then drops both references
     * even when deletion fails, so later calls open fresh caches.
     */
    @Synchronized
    override fun clear() {
        try {
            getDiskCache(true)?.delete()
            getDiskCache(false)?.delete()
        } catch (ignored: IOException) {
            // Ignored.
        } finally {
            resetCache()
        }
    }

    override fun delete(key: Key) {
        val safeKey = safeKeyGenerator.getSafeKey(key)
        try {
            // Routes by the same key-string test that get and put use, so an entry is removed from
            // the cache it was written to.
            getDiskCache(key.toString().contains("preload-effect"))!!.remove(safeKey)
        } catch (ignored: IOException) {
            // Ignored.
        }
    }

    /**
     * Returns null on a miss or on any IOException.
     */
    override fun get(key: Key): File? {
        val safeKey = safeKeyGenerator.getSafeKey(key)
        var result: File? = null
        try {
            val diskCache = getDiskCache(key.toString().contains("preload-effect"))
            val value = diskCache?.get(safeKey)
            if (value != null) {
                result = value.getFile(0)
            }
        } catch (ignored: IOException) {
        }
        return result
    }

    override fun put(key: Key, writer: DiskCache.Writer) {
        val safeKey = safeKeyGenerator.getSafeKey(key)
        val keyLock: Factory.KeyLock
        synchronized(keyLocker) {
            // Under keyLocker's monitor, concurrent puts for one safe key share a single KeyLock,
            // and count records how many callers are using it.
            var lock = keyLocker.locks[safeKey]
            if (lock == null) {
                lock = keyLocker.pool.obtain()
                keyLocker.locks[safeKey] = lock
            }
            lock.count++
            keyLock = lock
        }
        keyLock.lock.lock()
        try {
            try {
                // We assume we only need to put once, so if data was written while we were trying to get
                // the lock, we can simply abort.
                val diskCache = getDiskCache(key.toString().contains("preload-effect"))!!
                // Another put for this key may have finished while this thread waited for the
                // lock.
                if (diskCache.get(safeKey) != null) {
                    return
                }

                var editor = diskCache.edit(safeKey)
                // Editor will be null if there are two concurrent puts.
                if (editor == null) {
                    // This IllegalStateException is not caught by the IOException handler. It
                    // reaches the caller after the outer finally releases the key.
                    throw IllegalStateException("Had two simultaneous puts for: $safeKey")
                } else {
                    try {
                        val file = editor.getFile(0)
                        // Commits only when the writer reports success. Otherwise
                        // abortUnlessCommitted discards the partly written file.
                        if (writer.write(file)) {
                            editor.commit()
                        }
                    } finally {
                        editor.abortUnlessCommitted()
                    }
                }
            } catch (ignored: IOException) {
            }
        } finally {
            // Runs on every exit path, including the early return, so the key is always handed
            // back to keyLocker.
            keyLocker.release(safeKey)
        }
    }
}
