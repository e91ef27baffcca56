package router

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric plugin (META-INF/services): every test starts with ARouter and RouteNavigator uninitialised, so the
 * application of that test initialises them, as one process does on a device. Without it ARouter keeps the first
 * test's application as its context and its providers for the whole run, and screens it starts reach no later test.
 */
class ARouterPerTest : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear").apply { isAccessible = true }.invoke(null)
        for (name in listOf("com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter")) {
            Class.forName(name).getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        }
        RouteNavigator::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        // The activity tracker registers with the application that first asks for it: each test's application gets its own.
        Class.forName("lifecycle.ActivityTracker").getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }
}
