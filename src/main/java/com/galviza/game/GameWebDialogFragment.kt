/*
 * Hosts a web-based game in a transparent, full-screen dialog whose URL, id, aspect ratio and
 * flags come from fragment arguments read lazily. onCreateDialog builds the window and installs
 * the JS bridge on the binding's web view. It then subscribes to bus events that either feed
 * values into the page's JavaScript or close the dialog, sends a report, loads the URL and finally
 * posts its own hash so other open instances dismiss. All subscriptions share one
 * CompositeDisposable, which is released in onDestroyView, while onDestroy tears down the web view
 * and stops the game bundle.
 */
package com.galviza.game

import com.galviza.audiolive.common.utils.ServiceLocator
import com.galviza.audiolive.common.report.ReportBuilder
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.RxBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.netease.plugin.webcontainer.service.WebViewWrapperService
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.webview.GameWebView
import com.galviza.framework.base.FwApp
import com.galviza.game.databinding.ActivityGameMainBinding
import com.galviza.melnorix.bundle.game.api.GameBundleManagerService
import event.LongValueEvent
import event.MicEvent
import event.PositionEvent
import event.TypeTimeEvent
import event.UserAccountEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.reflect.Method
import app.webview.FullscreenChromeClient
import app.webview.WebResourceClient

/**
 * Registered with the router under this path, so callers can obtain the fragment by path rather
 * than by class.
 */
@Route(path = "/game/GameWebDialogFragment")
class GameWebDialogFragment : AppCompatDialogFragment(), GameWebView.GameListener,
    WebResourceClient.PageLoadingListener {

    /**
     * Each argument is read once on first access, and is null when there is no arguments bundle or
     * no such key.
     */
    private val gameId by lazy {
        arguments?.getString(GAME_ID)
    }

    private val dimensionRatio by lazy {
        arguments?.getString(DIMENSION_RATIO)
    }

    private val roomTheme by lazy {
        arguments?.getString("roomTheme")
    }

    /**
     * Only the exact string "1" enables the ratio layout and closing on TypeTimeEvent; null or any
     * other value leaves both off.
     */
    private val enableFlag by lazy {
        arguments?.getString("enableFlag")
    }

    private val url by lazy {
        arguments?.getString(GAME_URL)
    }

    /**
     * getInt yields 0 for a missing key and null only without an arguments bundle; both count as
     * "not 1" in onCreateDialog.
     */
    private val screenMode by lazy {
        arguments?.getInt(INTENT_KEY_SCREEN)
    }

    /**
     * May be null; its presence alone sets isBundleGame and decides whether a bundle is stopped in
     * onDestroy.
     */
    private val bundleManager by lazy {
        ARouter.getInstance().navigation(GameBundleManagerService::class.java)
    }

    private val jsBridgeService by lazy {
        ServiceLocator.getService(WebViewWrapperService::class.java)
    }

    /**
     * Created on first add and nulled in onDestroyView, so a later add starts a fresh container.
     */
    private var disposables: CompositeDisposable? = null

    private fun addDisposable(disposable: Disposable) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables!!.add(disposable)
    }

    /**
     * The getter keeps the JVM name getBinding; the lazy delegate inflates once, so onCreateDialog
     * and onDestroy work on the same views.
     */
    @get:JvmName("getBinding")
    internal val binding by lazy {
        ActivityGameMainBinding.inflate(layoutInflater)
    }

    /** The binding, for the dispatchers that act on the page. */
    internal fun requireBinding() = binding

    /** Pushes the account's gold balance to the page. */
    private val goldBalanceCallback by lazy { GoldBalanceCallback(this, 0) }

    /**
     * All setup happens here rather than in onCreateView, because the inflated root is set
     * directly as the dialog's content.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = OutsideTouchDialog(requireContext(), theme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.window?.apply {
            // The keyboard stays hidden and neither resizes nor pans the window, so the game
            // layout is not shifted.
            setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            // A transparent background with MATCH_PARENT in both directions lets the dialog cover
            // the screen while only the game layer draws.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }

        dialog.backInterceptor = GameWebDialogSupplier(this, 0)
        // The same value is passed as flags and mask, which turns on hardware acceleration for
        // this window only.
        dialog.window?.setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        // Skipped entirely when no wrapper service is found; the resource client receives this
        // fragment as its loading listener and whether a URL was supplied.
        jsBridgeService?.run {
            installJsBridge(
                    FwApp.getApplicationContext(),
                    binding.gameWebView,
                    WebResourceClient(this@GameWebDialogFragment, !TextUtils.isEmpty(url)),
                    FullscreenChromeClient(activity, binding.gameLayer))
        }

        // Color 0 is fully transparent, and zeroing the background drawable's alpha keeps the page
        // from painting over the dialog backdrop.
        binding.gameWebView.setBackgroundColor(0)
        binding.gameWebView.background.alpha = 0
        binding.gameWebView.settings.allowUniversalAccessFromFileURLs = false
        binding.gameWebView.settings.allowFileAccess = true
        binding.gameWebView.settings.allowFileAccessFromFileURLs = true
        binding.gameWebView.setGameListener(this@GameWebDialogFragment)

        // The event value is spliced into a javascript: URL; a value of 3 runs onListenBackView(3)
        // in the page.
        addDisposable(RxBus.getInstance().toFlowable(
                LongValueEvent::class.java).observeOn(
                AndroidSchedulers.mainThread()).subscribe { event ->
            binding.gameWebView.loadUrl("javascript:onListenBackView(${event.value})")
        })
        if ("1" == enableFlag) {
            addDisposable(RxBus.getInstance().toFlowable(
                    TypeTimeEvent::class.java).observeOn(
                    AndroidSchedulers.mainThread()).subscribe { dismissAllowingStateLoss() })
        }
        // Subscribed before the post near the end of this method, so this dialog receives its own
        // announcement too.
        addDisposable(RxBus.getInstance().toFlowable(
                PositionEvent::class.java).observeOn(
                AndroidSchedulers.mainThread()).subscribe { event: PositionEvent ->
            // Events posted by this dialog itself carry its own hash and are ignored; another game
            // opening closes this one.
            if (event.position != hashCode()) {
                // The state-loss variant lets the dialog close even after the host has saved its
                // state.
                dismissAllowingStateLoss()
            }
        })

        addDisposable(RxBus.getInstance().toFlowable(
                UserAccountEvent::class.java).observeOn(
                AndroidSchedulers.mainThread()).subscribe { event: UserAccountEvent ->
            goldBalanceCallback(event)
        })

        // Tapping the spacer above the game closes the dialog.
        binding.viewTopSpace.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Evaluates to true whenever the manager service exists, independent of the game being
        // shown.
        val isBundleGame = bundleManager?.run {
            true
        } ?: false

        // With enableFlag "1", screenMode not 1 and a ratio such as "16:9", the game layer is
        // sized by ConstraintLayout to that ratio; reassigning layoutParams requests the relayout.
        if ("1" == enableFlag && (screenMode != 1)) {
            if (dimensionRatio.isNullOrEmpty().not()) {
                val layoutParams = binding.gameLayer.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.dimensionRatio = dimensionRatio
                binding.gameLayer.layoutParams = layoutParams
                binding.gameLayer.post {
                }
            }
        }

        // Records the game id, "true" or "false" for the bundle flag, and the URL.
        ReportBuilder().eventName("web_game_activity").itemId(gameId)
                .extra1(isBundleGame.toString()).extra2(url).send()

        Log.i("jdoe111", "gameWebview loadUrl:$url")
        // With a null URL nothing is loaded and the web view stays blank.
        url?.run {
            binding.gameWebView.loadUrl(this)
        }

        // Posted after every earlier subscription is in place, so any other instance listening for
        // PositionEvent dismisses itself.
        RxBus.getInstance().post(PositionEvent(hashCode()))

        addDisposable(RxBus.getInstance().toFlowable(
                LongValueEvent::class.java).observeOn(
                AndroidSchedulers.mainThread()).subscribe(
                { event -> binding.gameWebView.loadUrl("javascript:onListenBackView(${event.value})") },
                { }))
        addDisposable(RxBus.getInstance().toFlowable(
                UserAccountEvent::class.java).observeOn(
                AndroidSchedulers.mainThread()).subscribe { event: UserAccountEvent ->
            goldBalanceCallback(event)
        })

        if ("1" == enableFlag) {
            addDisposable(RxBus.getInstance().toFlowable(
                    TypeTimeEvent::class.java).observeOn(
                    AndroidSchedulers.mainThread()).subscribe(
                    { event: TypeTimeEvent? ->

                    },
                    { }))
        }

        return dialog
    }

    /**
     * The listener is cleared and the bridge removed before the web view is blanked, detached and
     * destroyed, so no page callback reaches a torn-down fragment; the bundle stops only when both
     * manager and gameId are present.
     */
    override fun onDestroy() {
        super.onDestroy()
        RxBus.getInstance().post(MicEvent())
        binding.gameWebView.setGameListener(null)
        jsBridgeService?.run {
            uninstallJsBridge(binding.gameWebView)
        }
        binding.gameWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        binding.gameWebView.clearHistory()
        (binding.gameWebView.parent as ViewGroup?)?.removeView(binding.gameWebView)
        binding.gameWebView.removeAllViews()
        binding.gameWebView.destroy()
        bundleManager?.let {
            gameId?.let { id ->
                it.stopGameBundle(id)
            }
        }
    }

    /**
     * Disposing here ends every bus subscription added in onCreateDialog, so none of them keep
     * touching the binding after the view goes.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
        disposables = null
    }

    /**
     * The page is told it is closing before the dialog is dismissed.
     */
    override fun onGameClose() {
        binding.gameWebView.loadUrl("javascript:onWebviewClose()")
        dismissAllowingStateLoss()
    }

    override fun setOrientation(orientation: Int) {
    }

    override fun updateJoinUsers(users: String?) {
    }

    /**
     * The progress bar is hidden whatever isLoading says.
     */
    override fun showLoading(isLoading: Boolean) {
        binding.progressBar.setVisibility(View.GONE)
    }

    override fun onPause() {
        super.onPause()
        binding.gameWebView.onPause()
    }

    /**
     * Platform notifications are re-enabled on resume and disabled in onStop; the calls go through
     * reflection, and any failure is ignored.
     */
    override fun onResume() {
        super.onResume()
        binding.gameWebView.onResume()
        // Hidden WebView API, invoked reflectively
        try {
            val m: Method = WebView::class.java.getMethod("enablePlatformNotifications")
            m.invoke(null)
        } catch (e: Exception) {
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            val m: Method = WebView::class.java.getMethod("disablePlatformNotifications")
            m.invoke(null)
        } catch (e: Exception) {
        }
    }

    companion object {
        /** Argument keys: the query parameters of the <scheme>://.../game/web?url=... link (HostUiRouter). */
        const val GAME_ID = "gameId"
        const val DIMENSION_RATIO = "ratio"
        const val GAME_URL = "thirdUrl"
        const val INTENT_KEY_SCREEN = "screenMode"
    }
}
