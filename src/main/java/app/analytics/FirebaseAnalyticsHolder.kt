/*
 * Lazily creates and caches a FirebaseAnalytics instance by double-checked locking: the volatile
 * field is read unlocked, and a null reading rechecks under the lock before creating it.
 */
package app.analytics

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseAnalyticsHolder {
    @JvmField
    val lock = Any()

    @Volatile
    @JvmField
    var analytics: FirebaseAnalytics? = null

    @JvmStatic
    fun getAnalytics(): FirebaseAnalytics = analytics ?: synchronized(lock) {
        analytics ?: run {
            FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
        }.also {
            analytics = it
        }
    }
}
