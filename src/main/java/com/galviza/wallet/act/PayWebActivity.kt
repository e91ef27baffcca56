/*
 * Hosts a WebView payment page whose URL and order fields arrive as route arguments, installs a JS
 * bridge through WebViewWrapperService, and turns PayWebView's close and result callbacks into an
 * activity result and a PayResultEvent on RxBus. onCreate injects the arguments before it decodes
 * and loads the URL, and sets RESULT_CANCELED as the default that only onResult replaces.
 */
package com.galviza.wallet.act

import util.put
import app.util2.SpKv
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.util2.RxBus
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.netease.plugin.webcontainer.service.WebViewWrapperService
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.config.AppConfig
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.ServiceLocator
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.audiolive.common.widget.PayWebView
import com.galviza.wallet.databinding.ActivityPayWebBinding
import event.PayResultEvent
import app.logging.AppLogger
import router.RouteNavigator
import titlebar.TitleBarHelper

@Route(path = "/wallet_func/PayWebActivity")
class PayWebActivity : BaseActivity(), PayWebView.PayEventListener {

    @JvmField
    @Autowired(name = "pay_url")
    var payUrl: String? = null

    @JvmField
    @Autowired(name = "productId")
    var productId: String? = null

    @JvmField
    @Autowired(name = "orderId")
    var orderId: String? = null

    /**
     * Compared against AppConfig.hiddenEntryList and, with payDetail, used to pick the WebView
     * client; after a successful result it is saved as the user's picked channel.
     */
    @JvmField
    @Autowired(name = "payChannelCode")
    var payChannelCode: String? = null

    @JvmField
    @Autowired(name = "payDetail")
    var payDetail: String? = null

    val binding: ActivityPayWebBinding by lazy {
        ActivityPayWebBinding.inflate(layoutInflater)
    }

    private var webViewWrapperService: WebViewWrapperService? = null
    private var onResult = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection has to run before the fields are read below, since until then they hold their
        // null defaults.
        RouteNavigator.getInstance().inject(this)
        payUrl = Uri.decode(payUrl)
        TitleBarHelper.initTitleBar(this, "", null)
        StatusBarUtils.makeStatusBarTransparent(this)
        StatusBarUtils.setLightStatusBarIcons(this, true)
        window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        WebView.setWebContentsDebuggingEnabled(false)
        // channels listed in the config get a different user-agent marker
        if (AppConfig.hiddenEntryList?.contains(payChannelCode) == true) {
            binding.webview.setTag(R.id.webview_ua_add, -1)
        } else {
            binding.webview.setTag(R.id.webview_ua_add, 1)
        }
        webViewWrapperService = ServiceLocator.getService(WebViewWrapperService::class.java)
        // The fully qualified PayWebViewClient is the package-level class built with this
        // activity, not the empty nested class that the unqualified name in the else branch
        // resolves to.
        if (isDanaOrGoPay()) {
            initWebSetting()
            webViewWrapperService?.installJsBridge(application, binding.webview, com.galviza.wallet.act.PayWebViewClient(this), ProgressWebChromeClient())
        } else {
            webViewWrapperService?.installJsBridge(application, binding.webview, PayWebViewClient(), ProgressWebChromeClient())
        }
        // Set after the bridge install, so these are the file-access values in effect when loadUrl
        // runs.
        binding.webview.settings.allowUniversalAccessFromFileURLs = false
        binding.webview.settings.allowFileAccess = false
        binding.webview.settings.allowFileAccessFromFileURLs = false

        AppLogger.info("PayWebActivity.url=$payUrl")
        binding.webview.loadUrl(payUrl ?: "")

        binding.webview.setEventListener(this)

        // Leaving by back key or onClose before any onResult reports RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED)
    }

    /**
     * Plain string comparisons: true only for channel code "5" with payDetail exactly one of the
     * two JSON strings, so any change in spacing or key order gives false.
     */
    private fun isDanaOrGoPay(): Boolean {
        return ("5" == payChannelCode && "{\"paymentType\":\"A2\"}" == payDetail) || ("5" == payChannelCode && "{\"paymentType\":\"A7\"}" == payDetail)
    }

    private fun initWebSetting() {
        val settings = binding.webview.settings
        settings.domStorageEnabled = true
        settings.textZoom = 100
        settings.useWideViewPort = true
    }

    override fun onDestroy() {
        super.onDestroy()
        webViewWrapperService?.uninstallJsBridge(binding.webview)
        binding.webview.removeAllViews()
    }

    /**
     * Only the back key's ACTION_UP is consumed, and only while there is history; after one
     * in-page link, the first back returns to the first page and the next goes to the default
     * handling.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (binding.webview.canGoBack() && event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            binding.webview.goBack()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onPause() {
        super.onPause()
        binding.webview.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webview.onResume()
        try {
            val stopTimers = WebView::class.java.getMethod("enablePlatformNotifications")
            stopTimers.invoke(null)
        } catch (e: Exception) {
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            val resumeTimers = WebView::class.java.getMethod("disablePlatformNotifications")
            resumeTimers.invoke(null)
        } catch (e: Exception) {
        }
    }

    override fun onClose() {
        finish()
    }

    /**
     * Sets RESULT_OK for success and failure alike, so callers tell them apart from the posted
     * event; the activity only closes on onClose.
     */
    override fun onResult(result: Boolean, status: String, webOrderId: String) {
        Log.d("jdoe", "PayWebActivity onResult result=$result status=$status")
        setResult(Activity.RESULT_OK)
        if (result) {
            val userId = UserInfoService.getUserInfo()?.userId?.toString() ?: ""
            // Per-user store name, e.g. userId 42 gives 42USER_INFO_SP.
            val spHelper = SpKv.getInstance("${userId}USER_INFO_SP")
            spHelper.put("USER_THIRD_CHANNEL_CODE_PICKED", payChannelCode, false)
        }
        // Posted for both outcomes; TransparentGoogleBuyActivity subscribes to this event type and
        // finishes with it.
        RxBus.Holder.instance.post(PayResultEvent(result, productId, orderId, webOrderId, status))
    }

    class PayWebViewClient : WebViewClient()

    /**
     * Inner so it can reach binding.progress. At 30 a hidden bar is shown; at 100 it is hidden 500
     * ms later, and a later value below 100 shows it again.
     */
    inner class ProgressWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            val progressBar = binding.progress
            if (progressBar.visibility != View.VISIBLE && newProgress != 100) {
                progressBar.visibility = View.VISIBLE
            }
            if (newProgress == 100) {
                progressBar.postDelayed({
                    progressBar.visibility = View.GONE
                }, 500)
            }
        }
    }


    companion object {
        @JvmStatic
        fun inflateBinding(owner: PayWebActivity): ActivityPayWebBinding = ActivityPayWebBinding.inflate(owner.layoutInflater)
    }
}
