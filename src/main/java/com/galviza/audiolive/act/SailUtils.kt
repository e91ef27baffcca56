package com.galviza.audiolive.act

import com.galviza.audiolive.NoopAsyncEventListener
import com.galviza.melnorix.bundle.game.api.GameBundle
import com.galviza.melnorix.bundle.game.api.GameBundleManagerService
import router.RouteNavigator

/**
 * The game-bundle actions of the debug screen: install every known bundle that is not installed
 * yet, and fetch the remote bundle list again (the same list MainActivity refreshes at start).
 */
object SailUtils {

    private fun service(): GameBundleManagerService? =
        RouteNavigator.getInstance().navigation(GameBundleManagerService::class.java)

    /** Starts the download of each enabled bundle not installed yet; installed ones are kept. */
    fun downloadGameBundle() {
        val service = service() ?: return
        service.allGameBundles?.forEach { bundle ->
            if (bundle != null && bundle.enabled && bundle.installState != GameBundle.INSTALL_STATE.INSTALLED) {
                service.installRemoteGameBundlePackage(bundle, NoopAsyncEventListener())
            }
        }
    }

    /** Reloads the remote bundle list, which updates bundles with a newer version. */
    fun checkGameUpdate() {
        // The current time is appended so that every request URL is distinct.
        service()?.refreshRemoteGameBundleInfo(
            "https://cdn.example/app/game_list3.json?t=" + System.currentTimeMillis(),
            NoopAsyncEventListener()
        )
    }
}
