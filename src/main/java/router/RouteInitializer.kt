package router

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Router settings applied before RouteNavigator.configure()/init(); called under the
 * navigator's class lock.
 */
object RouteInitializer {
    /** Prints the router's stack traces with its log, which RouteNavigator.configure() turns on. */
    @JvmStatic
    fun prepare() {
        ARouter.printStackTrace()
    }
}
