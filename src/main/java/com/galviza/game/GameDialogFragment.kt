/*
 * Shows a game in a full-screen, transparent web view inside a dialog. onCreateDialog builds the
 * window, installs the JS bridge, subscribes to RxBus events and reports whether the game service
 * resolved. It then asks that service to start the game named by the arguments, and dismisses
 * itself if the start fails. Subscriptions collect in one CompositeDisposable that onDestroyView
 * disposes. onDestroy detaches the listener and bridge, blanks and destroys the web view, and
 * stops the game bundle. The web view pauses and resumes together with the fragment.
 */
package com.galviza.game

import com.galviza.audiolive.common.report.ReportBuilder
import android.app.Dialog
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
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.netease.plugin.webcontainer.service.WebViewWrapperService
import com.galviza.audiolive.common.webview.GameWebView
import com.galviza.framework.base.FwApp
import com.galviza.func.gonghui.ui.anchor.LambdaDispatcher
import com.galviza.func.lantaren.ui.mate.MateCallback
import com.galviza.func.lantaren.ui.pk.DispatchLambda
import com.galviza.func.lantaren.ui.room.RoomEventHandler
import com.galviza.func.lantaren.ui.room.RoomEventRouter
import com.galviza.func.lantaren.ui.room.RoomFactorySupplier
import com.galviza.func.lantaren.ui.room.c2c.C2cMultiCallback
import com.galviza.func.lantaren.ui.room.fragment.RoomFragmentClickListener
import com.galviza.game.databinding.ActivityGameMainBinding
import com.galviza.melnorix.bundle.game.api.GameBundleManagerService
import event.LongValueEvent
import event.MicEvent
import event.PositionEvent
import event.TypeTimeEvent
import event.UserAccountEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import schedulers.MainThreadScheduler
import app.util2.RxBus
import app.webview.FullscreenChromeClient
import app.webview.WebResourceClient

@Route(path = "/game/GameDialogFragment")
class GameDialogFragment : AppCompatDialogFragment(), GameWebView.GameListener, WebResourceClient.PageLoadingListener {
    /**
     * With a null or empty id no game is started; onDestroy still calls stopGameBundle for an
     * empty id, and only null skips it.
     */
    private val gameId: String? by lazy {
        arguments?.getString(AppConst.KEY_GAME_ID)
    }

    private val gameRatio: String? by lazy {
        arguments?.getString(AppConst.KEY_GAME_RATIO)
    }

    /**
     * A missing value becomes an empty string, and gameExtra2 and gameExtra3 below do the same, so
     * startGameBundle never receives a null extra.
     */
    private val gameExtra1 by lazy {
        val extra1 = arguments?.getString(AppConst.KEY_GAME_EXTRA_1)
        if (extra1 == null) {
            ""
        } else {
            extra1
        }
    }

    /**
     * Normalised to "1" or "0": only the exact string "1" survives, and any other value or a
     * missing one counts as "0".
     */
    private val pkFlag by lazy {
        val flag = arguments?.getString(AppConst.KEY_GAME_EXTRA_2)
        if (flag == "1") {
            flag
        } else {
            "0"
        }
    }

    /**
     * Normalised the same way; when it is "1", gameRatio is not applied to the game layer.
     */
    private val portraitFlag by lazy {
        val flag = arguments?.getString(AppConst.KEY_GAME_EXTRA_4)
        if (flag == "1") {
            flag
        } else {
            "0"
        }
    }

    private val gameExtra2 by lazy {
        val extra2 = arguments?.getString(AppConst.KEY_GAME_EXTRA_2)
        if (extra2 == null) {
            ""
        } else {
            extra2
        }
    }

    private val gameExtra3 by lazy {
        val extra3 = arguments?.getString(AppConst.KEY_GAME_EXTRA_3)
        if (extra3 == null) {
            ""
        } else {
            extra3
        }
    }

    /**
     * Resolved through ARouter on first use; a null result is reported as a false start status and
     * prevents the game from starting.
     */
    private val bundleManagerService: GameBundleManagerService? by lazy { ARouter.getInstance().navigation(GameBundleManagerService::class.java) }
    private val webViewWrapperService: WebViewWrapperService? by lazy { WebViewWrapperService.getIntance() }

    /**
     * Inflated on first access in onCreateDialog, and the same binding stays in place for the
     * fragment's life, so onDestroy can still reach the web view after onDestroyView has run.
     */
    internal val binding: ActivityGameMainBinding by lazy { ActivityGameMainBinding.inflate(layoutInflater) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = OutsideTouchDialog(requireContext(), theme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.window?.run {
            // The keyboard neither resizes the window nor opens on its own, so the game surface
            // keeps its size.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            // A transparent background and a MATCH_PARENT window let the game layer sit over
            // whatever lies behind the dialog.
            setBackgroundDrawable(ColorDrawable(0))
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
        }
        dialog.backInterceptor = RoomFactorySupplier(this, 17)
        dialog.run {
            window?.run {
                setFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                )
            }
        }
        // When the wrapper service is null no bridge is installed; otherwise this fragment is
        // passed as the page-loading listener, and the chrome client shows full-screen content in
        // gameLayer.
        webViewWrapperService?.run {
            installJsBridge(
                FwApp.instance,
                binding.gameWebView,
                WebResourceClient(this@GameDialogFragment, false),
                FullscreenChromeClient(activity, binding.gameLayer)
            )
        }
        // Colour 0 together with background alpha 0 makes the web view fully transparent.
        binding.gameWebView.setBackgroundColor(0)
        binding.gameWebView.background.alpha = 0
        binding.gameWebView.settings.run {
            allowUniversalAccessFromFileURLs = false
            allowFileAccess = true
            allowFileAccessFromFileURLs = true
        }
        binding.gameWebView.setGameListener(this)
        // Each LongValueEvent calls the page's onListenBackView JavaScript function with the
        // event's value, on the main thread, where WebView has to be used.
        addDisposable(
            RxBus.Holder.INSTANCE.toFlowable(LongValueEvent::class.java)
                .observeOn(MainThreadScheduler.get())
                .subscribe { binding.gameWebView.loadUrl("javascript:onListenBackView(${it.value})") }
        )
        // The TypeTimeEvent subscription exists only when pkFlag is "1".
        if ("1" == pkFlag) {
            addDisposable(
                RxBus.Holder.INSTANCE.toFlowable(TypeTimeEvent::class.java)
                    .observeOn(MainThreadScheduler.get())
                    .subscribe(C2cMultiCallback(DispatchLambda(this,20),7))
            )
        }
        addDisposable(
            RxBus.Holder.INSTANCE.toFlowable(PositionEvent::class.java)
                .observeOn(MainThreadScheduler.get())
                .subscribe(RoomEventRouter(MateCallback(this,19),8))
        )
        addDisposable(
            RxBus.Holder.INSTANCE.toFlowable(UserAccountEvent::class.java)
                .observeOn(MainThreadScheduler.get())
                .subscribe(RoomEventHandler(LambdaDispatcher(this@GameDialogFragment, 28),7))
        )
        binding.viewTopSpace.setOnClickListener(RoomFragmentClickListener(this,7))

        // True when the game service resolved; it is reported as extra1 before any start attempt,
        // whatever the outcome.
        var startStatus = bundleManagerService != null
        ReportBuilder().eventName("game_dialog_fragment")
            .itemId(gameId)
            .extra1(startStatus.toString())
            .send()
        // Example: gameRatio "16:9" with portraitFlag not "1" sets that dimension ratio on
        // gameLayer, and the posted requestLayout applies it on a later pass.
        if (startStatus && !TextUtils.isEmpty(gameId)) {
            if (!TextUtils.equals(portraitFlag, "1")) {
                if (!TextUtils.isEmpty(gameRatio)) {
                    (binding.gameLayer.layoutParams as ConstraintLayout.LayoutParams).apply {
                        dimensionRatio = gameRatio
                        binding.gameLayer.layoutParams = this
                        binding.gameLayer.post { binding.gameLayer.requestLayout() }
                    }
                }
            }
            // 启动游戏
           val gameStarted = bundleManagerService!!.startGameBundle(
                binding.gameWebView,
                gameId,
                pkFlag,
                gameExtra1,
                gameExtra2,
                gameExtra3
            )
            // A false return from startGameBundle closes the dialog at once;
            // dismissAllowingStateLoss still works if the state has already been saved.
            if (!gameStarted) {
                dismissAllowingStateLoss()
            }
        }
        // Carries this fragment's hashCode; the PositionEvent subscription made above also
        // receives it, later, on the main thread.
        RxBus.Holder.INSTANCE.post(PositionEvent(hashCode()))
        return dialog
    }

    /**
     * Creates the composite on first use; after onDestroyView has set it to null, a later call
     * starts a fresh one.
     */
    fun addDisposable(disposable: Disposable){
        if(disposables == null){
            disposables = CompositeDisposable()
        }
        disposables?.add(disposable)

    }

    override fun onGameClose() {
        dismissAllowingStateLoss()
    }

    override fun setOrientation(direction: Int) {

    }

    override fun updateJoinUsers(usersJson: String?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.Holder.INSTANCE.post(MicEvent())
        // The listener is cleared before the page is unloaded, so no game callback reaches this
        // fragment during teardown.
        binding.gameWebView.setGameListener(null)
        webViewWrapperService?.run {
            uninstallJsBridge(binding.gameWebView)
        }
        // Blank content stops the running page, then the history is cleared and the view is
        // removed from its parent; destroy comes last, once the view is detached.
        binding.gameWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        binding.gameWebView.clearHistory()
        ((binding.gameWebView.parent) as ViewGroup?)?.removeView(binding.gameWebView)
        binding.gameWebView.removeAllViews()
        binding.gameWebView.destroy()
        // Stops the bundle for any non-null id, including one whose start was never attempted.
        gameId?.let { bundleManagerService?.stopGameBundle(it) }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing ends every RxBus subscription, so none of them touches the binding once the
        // view is gone; setting the field to null lets addDisposable build a new composite.
        if(disposables?.isDisposed == false){
            disposables?.dispose()
        }
        disposables = null
    }

    override fun onPause() {
        super.onPause()
        binding.gameWebView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.gameWebView.onResume()
        // enablePlatformNotifications is looked up by reflection, and if it can't be found or
        // invoked the exception is caught and resuming carries on.
        try {
            val platformNotificationsEnabled =
                WebView::class.java.getMethod("enablePlatformNotifications")
            platformNotificationsEnabled.invoke(null)
        } catch (e: Exception) {

        }
    }

    override fun onStop() {
        super.onStop()
        // Mirrors onResume: platform notifications are turned off through reflection while the
        // fragment is stopped.
        try {
            val platformNotificationsDisabled =
                WebView::class.java.getMethod("disablePlatformNotifications")
            platformNotificationsDisabled.invoke(null)
        } catch (e: Exception) {

        }
    }

    override fun showLoading(show: Boolean) {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Null until the first addDisposable call, and null again after onDestroyView.
     */
    private var disposables:CompositeDisposable? = null
}
