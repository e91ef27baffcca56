/*
 * Shows a full-screen, transparent dialog that hosts a game web page, taking the game id, layout
 * ratio and URL from the fragment arguments. onCreateDialog builds the window and installs the JS
 * bridge. It subscribes to several RxBus events into one shared CompositeDisposable and reports
 * whether the bundle manager service resolved. It loads the URL only when that service exists and
 * a game id is present. onDestroyView disposes the subscriptions, while onDestroy detaches the
 * listener and bridge, blanks and destroys the web view, and stops the game bundle. The back key
 * goes through onBackIntercept, which walks the page history before asking to quit.
 */
package com.galviza.game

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
import app.logging.AppLogger
import app.webview.FullscreenChromeClient
import app.webview.WebResourceClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.netease.plugin.webcontainer.service.WebViewWrapperService
import com.galviza.audiolive.common.utils.ServiceLocator
import com.galviza.audiolive.common.webview.GameWebView
import com.galviza.audiolive.fragment.friend.DispatchingClickListener
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.ui.mate.MateCallback
import com.galviza.func.lantaren.ui.pk.DispatchLambda
import com.galviza.func.lantaren.ui.popwidget.valrilor.list.IndexedSupplier
import com.galviza.func.lantaren.ui.room.RoomEventRouter
import com.galviza.func.lantaren.ui.room.RoomFactorySupplier
import com.galviza.func.lantaren.ui.room.c2c.C2cMultiCallback
import com.galviza.game.databinding.DialogGamePlayBinding
import com.galviza.melnorix.bundle.game.api.GameBundleManagerService
import event.LongValueEvent
import event.PositionEvent
import event.TypeTimeEvent
import event.UserAccountEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.util2.RxBus
import schedulers.MainThreadScheduler
import com.galviza.audiolive.common.dialog.CommonDialog
import com.soldaren.melnorix.R

@Route(path = "/game/UrlGameDialogFragment")
class UrlGameDialogFragment : AppCompatDialogFragment(), GameWebView.GameListener, WebResourceClient.PageLoadingListener {
    /**
     * Filled on demand by addDisposable and reset to null in onDestroyView, so a later
     * addDisposable starts a fresh composite.
     */
    var disposables: CompositeDisposable? = null
        private set
    //游戏ID
    val gameId by lazy {
        arguments?.getString("gameId")
    }
    //布局尺寸大小
    val ratio by lazy {
        arguments?.getString("ratio")
    }

    /**
     * Compared with "1" in onCreateDialog; only that exact value lets a TypeTimeEvent close the
     * dialog.
     */
    val featureFlag by lazy(IndexedSupplier(this, 17))
    val gameUrl by lazy { arguments?.getString("gameUrl") }
    val bundleManagerService by lazy {
        ARouter.getInstance().navigation(GameBundleManagerService::class.java)
    }
    val webViewService by lazy { ServiceLocator.getService(WebViewWrapperService::class.java) }
    /**
     * Inflated once and shared by the dialog content and every lifecycle callback, so onDestroy
     * tears down the same web view the dialog showed.
     */
    val binding by lazy { DialogGamePlayBinding.inflate(layoutInflater) }

    /** The binding, for the tasks posted on the game's container. */
    fun viewBinding() = binding

    init {
        // Created but never read.
        lazy(RoomFactorySupplier(this, 18))
    }

    /**
     * Creating the composite on first use means every subscription added before onDestroyView is
     * disposed there together.
     */
    fun addDisposable(disposable: Disposable) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables!!.add(disposable)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the fragment's theme; the window is sized to the whole screen with a transparent
        // background, so the layout alone decides what is visible.
        return OutsideTouchDialog(requireContext(), theme).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.rootView)
            window?.apply {
                // The keyboard neither resizes nor pans the game, and it starts hidden.
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                attributes = attributes.apply {
                    gravity = Gravity.CENTER
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
            // The back key is routed to onBackIntercept instead of closing the dialog directly.
            backInterceptor = ::onBackIntercept
        }.also {
            it.apply {
                window?.apply {
                    setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
                }
            }

            //初始化WebView
            webViewService?.apply {
                // The WebResourceClient reports page loading back to this fragment as its
                // PageLoadingListener; if the service is not found, no bridge is installed and the
                // page still loads.
                installJsBridge(FwApp.instance, binding.webView, WebResourceClient(this@UrlGameDialogFragment, false), FullscreenChromeClient(activity, binding.container))
            }
            // Background colour 0 and alpha 0 keep the web view see-through until the page paints,
            // matching the transparent window.
            binding.webView.setBackgroundColor(0)
            binding.webView.background.setAlpha(0)
            binding.webView.settings
                .apply {
                    // Plain file access stays on, but file URLs may not reach other files or other
                    // origins.
                    allowUniversalAccessFromFileURLs = false
                    allowFileAccess = true
                    allowFileAccessFromFileURLs = false

                }
            binding.webView.setGameListener(this)
            val bus = RxBus.Holder.INSTANCE
            // Each LongValueEvent value is handed to the page's onListenBackView function through
            // a javascript: URL, on the main thread.
            addDisposable(bus.toFlowable(LongValueEvent::class.java).observeOn(MainThreadScheduler.get())
                    .subscribe { binding.webView.loadUrl("javascript:onListenBackView(${it.value})") })
            // A null flag or any value other than "1" leaves TypeTimeEvent unobserved.
            if ("1" == featureFlag) {
                addDisposable(bus.toFlowable(TypeTimeEvent::class.java).observeOn(MainThreadScheduler.get())
                        .subscribe { dismissAllowingStateLoss() })
            }
            // Each subscription goes into the shared composite, so all of them end together in
            // onDestroyView.
            addDisposable(bus.toFlowable(PositionEvent::class.java).observeOn(MainThreadScheduler.get())
                    .subscribe(C2cMultiCallback(DispatchLambda(this, 22), 9)))
            addDisposable(bus.toFlowable(UserAccountEvent::class.java).observeOn(MainThreadScheduler.get())
                    .subscribe(RoomEventRouter(MateCallback(this, 21), 10)))
            binding.topSpace.setOnClickListener(DispatchingClickListener(this, 27))
            // This only tests that the service resolved; it is reported as the text "true" or
            // "false" in extra1.
            var isInstalled = bundleManagerService != null
            val builder = ReportBuilder().eventName("game_dialog_fragment")
            // The report is sent before the load checks, so it fires even when nothing is loaded.
            builder.itemId(gameId).extra1("" + isInstalled).send()
            // Example: service present, gameId "g1", ratio empty keeps the default container size
            // and loads gameUrl if it is non-null; with an empty gameId the web view stays blank.
            if (isInstalled && !TextUtils.isEmpty(gameId)) {
                if (!TextUtils.isEmpty(ratio)) {
                    //设置比例
                    var lp = binding.container.layoutParams as ConstraintLayout.LayoutParams
                    // The argument is passed straight to ConstraintLayout as a dimension ratio
                    // such as "16:9"; posting requestLayout re-measures the container once it is
                    // attached.
                    lp.dimensionRatio = ratio
                    binding.container.layoutParams = lp
                    binding.container.post { binding.container.requestLayout() }
                }
                AppLogger.info("UrlGameDialogFragment.gameUrl=${gameUrl}")
                gameUrl?.apply {
                    binding.webView.loadUrl(this)
                }
            }
            // Runs after all subscriptions exist and marks the event with this instance's
            // hashCode.
            val lockEventId = hashCode()
            bus.post(PositionEvent(lockEventId))

        }
    }

    /**
     * Teardown order: detach the game listener, remove the bridge, blank the page, clear history,
     * take the view out of its parent, and only then destroy it.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.webView.setGameListener(null)
        webViewService?.apply {
            uninstallJsBridge(binding.webView)
        }
        // Loading an empty page stops the game's script from running before destroy.
        binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        binding.webView.clearHistory()
        val parent = binding.webView.parent
        if (parent != null) {
            (parent as ViewGroup).removeView(binding.webView)
        }
        binding.webView.removeAllViews()
        binding.webView.destroy()


        // The game bundle is stopped only when both the service and a game id exist.
        bundleManagerService?.apply {
            gameId?.let {
                stopGameBundle(it)
            }
        }
    }

    /**
     * Disposes every bus subscription; nulling the field lets addDisposable build a new composite
     * if the view is created again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
        disposables = null
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()

        // The static method is looked up by reflection and called with a null receiver; if the
        // lookup or the call throws, the error is silently ignored.
        try {
            val method = WebView::class.java.getMethod("enablePlatformNotifications")
            method.invoke(null)
        } catch (e: Exception) {
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            // Mirrors the reflective call in onResume and likewise ignores any failure.
            val method = WebView::class.java.getMethod("disablePlatformNotifications")
            method.invoke(null)
        } catch (e: Exception) {
        }
    }

    /**
     * Back first walks the page's history; with no earlier page it asks before quitting. Back is
     * consumed either way.
     */
    private fun onBackIntercept(): Boolean {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            val builder = CommonDialog.Builder(requireContext())
            builder.setTitle(R.string.quit_game)
            // OK closes the prompt and then this game dialog; Cancel closes only the prompt.
            builder.setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss(); dismiss() }
            builder.setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            builder.show()
        }
        return true
    }

    override fun onGameClose() {
        // Allows state loss, so the page can close the game even after the host has saved its
        // state.
        dismissAllowingStateLoss()
    }

    override fun updateJoinUsers(json: String) {
    }
    override fun setOrientation(orientation: Int) {

    }

    override fun showLoading(isLoading: Boolean) {
        // The progress bar is hidden whatever isLoading says.
        binding.progressBar.visibility = View.GONE
    }
}
