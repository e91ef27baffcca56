/*
 * Passes system memory-pressure callbacks on to Glide so its caches can shrink, and after each one
 * posts a further task to a background thread through ThreadHelper; configuration changes are
 * ignored.
 */
package app.memory

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import com.bumptech.glide.Glide
import com.facebook.appevents.f
import com.galviza.audiolive.common.utils.ThreadHelper

class AppMemoryCallbacks constructor(application: Application) :
    ComponentCallbacks2 {
    private val application: Application

    init {
        this.application = application
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Do nothing.
    }

    override fun onLowMemory() {
        Glide.get(application).onLowMemory()

        ThreadHelper.postBackground(com.facebook.appevents.iap.a_2(5))
    }

    override fun onTrimMemory(level: Int) {
        // The trim level goes through unchanged, so Glide decides how much to release for each
        // level.
        Glide.get(application).onTrimMemory(level)

        ThreadHelper.postBackground(f(4))
    }
}
