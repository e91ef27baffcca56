/*
 * Builds an image disk cache in an image_manager_disk_cache folder under the app cache directory,
 * capped at maxSize bytes.
 */
package glide.cache

import android.content.Context
import com.bumptech.glide.load.engine.cache.DiskCache
import java.io.File

class DiskCacheFactory(val appContext: Context, val maxSize: Long) : DiskCache.Factory {
    override fun build(): DiskCache? {
        val cacheDir = File(appContext.cacheDir, "image_manager_disk_cache")
        // Returns null when the folder can neither be created nor found as an existing directory.
        if (cacheDir.mkdirs() || cacheDir.exists() && cacheDir.isDirectory) {
            return DiskLruCacheWrapper(cacheDir, maxSize)
        }
        return null
    }
}
