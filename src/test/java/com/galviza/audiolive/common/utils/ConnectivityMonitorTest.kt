/*
 * Makes a connected Wi-Fi network the active one, broadcasts CONNECTIVITY_ACTION, and checks that
 * ConnectivityMonitor then reports WIFI as its networkName.
 */
package com.galviza.audiolive.common.utils

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import com.galviza.framework.base.FwApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/** On the app's start-up, the network name the app sends (netType header) follows connectivity changes. */
@RunWith(RobolectricTestRunner::class)
class ConnectivityMonitorTest {

    @Test
    fun theNetworkNameFollowsAConnectivityChange() {
        val cm = FwApp.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Obtained before the network changes and the broadcast is sent, so the monitor already
        // exists to hear it.
        ConnectivityMonitor.getInstance()
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        FwApp.app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Drains the main looper so the broadcast is delivered before networkName is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("WIFI", ConnectivityMonitor.getInstance().networkName)
    }
}
