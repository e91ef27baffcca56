package router

import java.util.Locale
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric plugin (META-INF/services): each test starts as a fresh process of the app would. The app's process-wide
 * singletons that its start-up sets up once are reset before the test's application is created, so that this
 * application sets them up again: ARouter and RouteNavigator (else they keep the first test's application as their
 * context), the activity tracker and Foreground (else they watch the first test's activities), TUIKit's context (else its
 * activities start from the first test's application), the battle's sub TRTC (else it keeps the first test's signature), the settings stores'
 * cache and the MMKV stores behind it (else they keep the first test's values and context), the fast-click guard's last tap, the main
 * screen's dialog chain (else it keeps the first test's links and shown dialog), and the default locale.
 */
class FreshProcessPerTest : TestEnvironmentLifecyclePlugin {
    private val startLocale = Locale.getDefault()

    override fun onSetupApplicationState() {
        Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear").apply { isAccessible = true }.invoke(null)
        for (name in listOf("com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter")) {
            set(name, "hasInit", false)
        }
        set(RouteNavigator::class.java.name, "initialized", false)
        set("lifecycle.ActivityTracker", "sInstance", null)
        set("app.lantaren.LantaRenManager", "instance", null)
        set("com.netease.plugin.webcontainer.utils.Foreground", "instance", null)
        set("com.tencent.qcloud.tuicore.TUIConfig", "appContext", null)
        set("com.tencent.trtcvoiceroom.model.impl.trtc.LantaRenSubTRTCService", "mInstance", null)
        set("common.FastClickChecker", "lastClickTime", 0L)
        (field("app.util2.SpKv", "mCaches").get(null) as MutableMap<*, *>).clear()
        (field("app.chain3.HandlerChain", "INSTANCES").get(null) as MutableMap<*, *>).clear()
        (field("com.tencent.mmkv.MMKV", "INSTANCES").get(null) as MutableMap<*, *>).clear()
        set("app.util2.AppState", "ready", false)
        Locale.setDefault(startLocale)
    }

    private fun field(className: String, name: String) =
        Class.forName(className).getDeclaredField(name).apply { isAccessible = true }

    private fun set(className: String, name: String, value: Any?) = field(className, name).set(null, value)
}
