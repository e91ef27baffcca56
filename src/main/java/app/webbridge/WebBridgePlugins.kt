package app.webbridge

import com.netease.plugin.webcontainer.jsbridge.LDJSPlugin
import com.netease.plugin.webcontainer.jsbridge.service.JSPluginService

/**
 * Registers the app's JS bridges with the web container, as the app does for its game plugin: each
 * action is reachable from pages as AFJsApi.<plugin>.<action>, with its parameters first and its
 * callback last.
 */
object WebBridgePlugins {

    private val BRIDGE_ACTIONS = arrayOf(
        "report", "updateSp", "request", "openUrl", "nativeJava", "activity", "service", "provider",
        "broadcast", "getToken", "playPreview", "getStatusBarHeight", "goBack", "openShare",
    )

    @JvmStatic
    fun register(service: JSPluginService) {
        add(service, "bridge", BridgeJsPlugin(), *BRIDGE_ACTIONS)
        add(service, "account", LoginJsPlugin(), "login")
        add(service, "share", ShareJsPlugin(), "share")
    }

    private fun add(service: JSPluginService, name: String, plugin: LDJSPlugin, vararg actions: String) {
        service.addJSPlugin(name, plugin)
        for (action in actions) {
            service.addJsMapping(name, action, "AFJsApi.$name.$action", true, true)
        }
    }
}
