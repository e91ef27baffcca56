package net

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import app.util2.NetworkUtils2
import com.galviza.framework.base.FwApp

/**
 * Network set-up that SplashActivity posts once the device id is known: reads the current
 * network type into NetworkUtils2 (sent with requests and reports) and keeps it current as the
 * default network changes. Registers once per process.
 */
object NetworkInitializer {

    @Volatile
    private var registered = false

    @JvmStatic
    fun initialize() {
        NetworkUtils2.networkTypeName()
        if (registered) return
        val manager = FwApp.getContext()?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        try {
            manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    NetworkUtils2.networkTypeName()
                }

                override fun onLost(network: Network) {
                    NetworkUtils2.networkTypeName()
                }
            })
            registered = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
