package com.galviza.audiolive.act

import com.galviza.melnorix.bundle.game.api.GameBundleManagerService
import router.RouteNavigator

/**
 * What the debug screen's plugin report lists: the screens that run inside a plugin, each with the
 * plugin that holds it. The app's plugins are its game bundles; each bundle's game screen is
 * listed under the game's name.
 */
object AppInfoProvider {

    /** Game name (or id) to the bundle id that runs it. */
    fun getAllFragmentNames(): Map<String, String?>? {
        val service = RouteNavigator.getInstance().navigation(GameBundleManagerService::class.java) ?: return null
        val names = LinkedHashMap<String, String?>()
        service.allGameBundles?.forEach { bundle ->
            if (bundle?.gameId != null) {
                names[bundle.gameName ?: bundle.gameId] = bundle.gameId
            }
        }
        return names
    }

    /** No activity of this app runs inside a plugin: game bundles run in the host's web view. */
    fun getAllActivityClassName(): Map<String, String?>? = emptyMap()
}
