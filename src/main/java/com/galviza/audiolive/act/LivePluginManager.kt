package com.galviza.audiolive.act

import android.content.Context
import com.galviza.melnorix.bundle.game.api.GameBundle
import com.galviza.melnorix.bundle.game.api.GameBundleManagerService
import router.RouteNavigator

/**
 * Answers the debug screen's plugin report from the game-bundle manager, the app's plugins: a
 * plugin is downloaded when its bundle is installed on the device, and loaded when it is installed
 * and ready to start.
 */
class LivePluginManager(val context: Context) {

    private val service: GameBundleManagerService? =
        RouteNavigator.getInstance().navigation(GameBundleManagerService::class.java)

    fun isLoadedPlugin(name: String): Boolean =
        service?.getInstallGameBundle(name)?.installState == GameBundle.INSTALL_STATE.INSTALLED

    fun isPluginDownloaded(name: String): Boolean = service?.getInstallGameBundle(name) != null
}
