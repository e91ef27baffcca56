/*
 * Screen that starts and stops CoreService through a ServerManager broadcast receiver, shows an
 * http address on port 8080 and lets the user open it in a browser. onCreate wires the buttons,
 * registers ServerManager for a non-exported broadcast action and clicks start at once, which
 * shows a loading dialog. The public callbacks onServerStart, onServerStop and onServerError close
 * that dialog, switch which buttons are visible and set or clear the browse URL. A second receiver
 * reacts to Wi-Fi and connectivity broadcasts by refreshing the signal icon, the hint text and the
 * address. onDestroy stops the service and unregisters both receivers.
 */
package com.galviza.server.sample

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat

import app.util2.NetworkUtils2
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.server.databinding.ActivityServerBinding
import dialog.LoadingDialog
import network.LocalAddressUtils
import titlebar.TitleBarHelper
import java.net.InetAddress

@Route(path = "/server_group/MainActivity")
class MainActivity : BaseActivity(), View.OnClickListener {
    /**
     * Created on first use in showDialog and reused by every later start or stop request.
     */
    var mDialog: LoadingDialog? = null
    private var mServerManager: ServerManager? = null

    /**
     * Target of the browse button; set by onServerStart or by the network receiver, cleared on
     * stop and error, and browsing does nothing while it is null or empty.
     */
    private var mRootUrl: String? = null

    private val binding: ActivityServerBinding by lazy {
        ActivityServerBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        com.galviza.audiolive.common.utils.StatusBarUtils.setStatusBarColorAlpha(
            this,
            Color.WHITE,
            0
        )
        TitleBarHelper.initTitleBar(this, getString(R.string.pc_upload), Color.BLACK)

        binding.btnStart.setOnClickListener(this)
        binding.btnStop.setOnClickListener(this)
        binding.btnBrowse.setOnClickListener(this)

        // ServerManager keeps this activity and the service intent, so start and stop use the same
        // intent and stopService matches the service started earlier.
        val serverManager = ServerManager()
        serverManager.activity = this
        val intent = Intent(this, CoreService::class.java)
        serverManager.intent = intent
        mServerManager = serverManager
        // Registered as not exported, so only broadcasts from this app reach ServerManager; API 34
        // and later use the platform overload, older versions go through ContextCompat.
        val filter = IntentFilter("com.yanzhenjie.andserver.receiver")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(serverManager, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            ContextCompat.registerReceiver(this, serverManager, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }

        // Must run after the listeners and mServerManager are set, otherwise the non-null
        // assertions in onClick would throw.
        binding.btnStart.performClick()

        // All four actions go to the same receiver, so any Wi-Fi state, signal or connectivity
        // change triggers a full refresh.
        val networkIntentFilter = IntentFilter()
        networkIntentFilter.addAction("android.net.wifi.STATE_CHANGE")
        networkIntentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED")
        networkIntentFilter.addAction("android.net.wifi.RSSI_CHANGED")
        networkIntentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(
                receiver, networkIntentFilter
            )
        } else {
            registerReceiver(
                receiver, networkIntentFilter
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Depends on ServerManager's activity still being set; a null there throws before either
        // receiver is unregistered.
        mServerManager!!.apply {
            this.activity!!.stopService(this.intent)
            this.activity!!.unregisterReceiver(this)
        }
        unregisterReceiver(receiver)
    }

    /**
     * The dialog cannot be cancelled by back or outside taps, so it stays up until one of the
     * server callbacks closes it; the isShowing check avoids showing it twice.
     */
    private fun showDialog() {
        if (mDialog == null) {
            mDialog =
                LoadingDialog(this, R.style.LoadingWaitDialog)

            mDialog!!.setCancelable(false)
            mDialog!!.setCanceledOnTouchOutside(false)
            mDialog!!.setContentView(R.layout.loading_wait_dialog)
        }

        if (!mDialog!!.isShowing) mDialog!!.show()
    }

    private fun closeDialog() {
        if (null != mDialog) {
            if (mDialog!!.isShowing) mDialog!!.dismiss()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_start -> {
                showDialog()
                mServerManager!!.activity!!.startService(mServerManager!!.intent)
            }

            R.id.btn_stop -> {
                showDialog()
                mServerManager!!.activity!!.stopService(mServerManager!!.intent)
            }

            R.id.btn_browse -> if (!TextUtils.isEmpty(mRootUrl)) {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(mRootUrl)
                startActivity(intent)
            }

            else -> {}
        }
    }

    fun onServerStart(ip: String?) {
        closeDialog()
        binding.btnStart.visibility = View.GONE
        binding.btnStop.visibility = View.VISIBLE
        binding.btnBrowse.visibility = View.VISIBLE
        // With an empty ip the URL is cleared but tvLink keeps its previous text.
        if (!TextUtils.isEmpty(ip)) {
            mRootUrl = "http://$ip:8080/"
            binding.tvLink.text = mRootUrl
        } else {
            mRootUrl = null
        }
    }

    fun onServerStop() {
        closeDialog()
        mRootUrl = null
        binding.btnStart.visibility = View.VISIBLE
        binding.btnStop.visibility = View.GONE
        binding.btnBrowse.visibility = View.GONE
        binding.tvMessage.setText(R.string.server_stop_succeed)
    }

    /**
     * Same reset as onServerStop, but shows the given message instead of the fixed stop text.
     */
    fun onServerError(message: String?) {
        closeDialog()
        mRootUrl = null
        binding.btnStart.visibility = View.VISIBLE
        binding.btnStop.visibility = View.GONE
        binding.btnBrowse.visibility = View.GONE
        binding.tvMessage.text = message
    }


    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // 根据WiFi信号强度取得对应的图标
            val wifiLevel = obtainWifiInfo()
            binding.iv.setImageLevel(wifiLevel)
            val networkName = NetworkUtils2.networkTypeName()
            // Only an exact "WIFI" type counts as connected, so mobile data shows the connect
            // prompt and leaves the URL untouched.
            val hasNetwork = "WIFI" == networkName

            if (hasNetwork) {
                binding.tip.text =
                    getString(R.string.open_a_pc_browser_and_enter_the_above_address)
            } else {
                binding.tip.text = getString(R.string.please_connect_network)
            }


            // 如果当前有可用的WiFi网络
            if (hasNetwork) {
                val inetAddress: InetAddress? = LocalAddressUtils.getLocalAddress()
                val hostAddress = inetAddress?.hostAddress
                // The URL is overwritten only when a local address is found; otherwise the
                // previous one stays.
                if (!TextUtils.isEmpty(hostAddress)) {
                    mRootUrl = "http://$hostAddress:8080/"
                    binding.tvLink.text = mRootUrl
                }
            }
        }
    }


    // 获取WiFi信号等级
    private fun obtainWifiInfo(): Int {
        // Returns a level from 0 to 4, 0 being weakest, which setImageLevel uses to pick the icon;
        // a null BSSID, meaning no connected access point, also gives 0.
        val wifiManager =
            applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
        val winfo = wifiManager.connectionInfo
        if (null != winfo.bssid) {
            // 链接信号强度
            val signalLevel = WifiManager.calculateSignalLevel(winfo.rssi, 5)
            return signalLevel
        }
        return 0
    }
}
