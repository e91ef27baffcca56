/*
 * Hosts a game web page as an ordinary fragment inside a room screen. onCreate reads the room id,
 * owner flag, game id, settlement type, refer and URL from the arguments. onCreateView returns an
 * empty FrameLayout container, and onViewCreated moves the separately inflated page layout into
 * it, installs the JS bridge, loads the URL and reports a load step with the installed bundle
 * version. Both bindings are lazy and last as long as the fragment, not the view: onDestroyView
 * only empties the container, while onDestroy removes the bridge, stops the game bundle and
 * destroys the web view.
 */
package com.galviza.game

import com.galviza.audiolive.common.report.ReportBuilder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.logging.AppLogger
import app.webview.WebResourceClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.soldaren.melnorix.R
import com.netease.plugin.webcontainer.service.WebViewWrapperService
import com.galviza.audiolive.common.base.SmartBaseFragment
import com.galviza.audiolive.common.utils.ServiceLocator
import com.galviza.audiolive.common.webview.GameWebView
import com.galviza.game.databinding.FragmentGameBinding
import com.galviza.game.databinding.FragmentGameUrlBinding
import com.galviza.melnorix.bundle.game.api.GameBundleManagerService

@Route(path = "/game/UrlGameFragment")
class UrlGameFragment : SmartBaseFragment(), WebResourceClient.PageLoadingListener {

    private var isRoomOwner: Boolean = false
    private var gameId: String? = null

    //结算类型
    private var gameSettlementType: String? = null
    private var gameUrl: String? = null
    private var refer: String? = null
    /**
     * Gets -1 when the arguments lack a room id; stays null when there are no arguments at all,
     * and is then reported as the text "null".
     */
    private var roomSystemId: Long? = null

    /**
     * Resolved through the companion's no-argument newInstance, that is ARouter; null when no
     * implementation is registered.
     */
    private val gameBundleManagerService by lazy { newInstance() }
    private val webViewWrapperService by lazy {
        ServiceLocator.getService(WebViewWrapperService::class.java)
    }




    /**
     * Checks the children in order game_layer, game_webview, progress_bar, with missingId tracking
     * the first one absent. For example, game_layer present but no web view gives an error naming
     * game_webview. game_layer is only checked and is not kept in the binding.
     */
    private val binding by lazy {
        val view = layoutInflater.inflate(R.layout.fragment_game_url, null, false)
        var missingId = R.id.game_layer
        if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.game_layer) != null) {
            missingId = R.id.game_webview
            val webView = ViewBindings.findChildViewById<GameWebView>(view, R.id.game_webview)
            if (webView != null) {
                missingId = R.id.progress_bar
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
                if (progressBar != null) {
                    return@lazy FragmentGameUrlBinding(view as ConstraintLayout, webView, progressBar)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    /**
     * Root FrameLayout that onCreateView hands to the fragment; the page layout is added into it
     * later.
     */
    private val containerBinding by lazy {
        val view = layoutInflater.inflate(R.layout.fragment_game, null, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        FragmentGameBinding(view as FrameLayout)
    }
    private var isStop = true

    /**
     * Sets hardware acceleration on the whole host activity window, not only on this fragment.
     */
    private fun initWebView() {
        activity?.apply {
            window?.apply {
                setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
            }
        }

        binding.webView.apply {

            requestFocus(View.FOCUS_DOWN)
        }
        // The web view is made visible on both page finish and any resource error, so it shows
        // whether the load succeeds or fails.
        var client = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                binding.webView.visibility = View.VISIBLE
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                binding.webView.visibility = View.VISIBLE
            }
        }
        // Uses the application context and no chrome client; if the service is not found, the page
        // loads without a bridge.
        webViewWrapperService?.installJsBridge(context?.applicationContext, binding.webView, client, null)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            roomSystemId = getLong(ARG_ROOM_ID, -1)
            isRoomOwner = getBoolean(ARG_IS_OWNER, false)
            gameId = getString("gameId")
            gameSettlementType = getString("gameSettlementType")
            refer = getString("gameRefer")
            gameUrl = getString("gameUrl")
        }
    }

    /**
     * The lazy container is the same instance across view re-creations, which is why onDestroyView
     * has to empty it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return containerBinding.rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the bridge and stops the bundle before destroying the web view.
        webViewWrapperService?.uninstallJsBridge(binding.webView)

        gameId?.apply {
            gameBundleManagerService?.stopGameBundle(this)
        }
        binding.webView.destroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the retained page layout so that the next onViewCreated can add it again.
        containerBinding.rootView.removeAllViews()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
        // Hides the progress bar on every resume.
        showLoading(false)
        isStop = false
    }

    override fun onStop() {
        super.onStop()
        isStop = true
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // A view can have only one parent, so the page is detached from any earlier parent
            // first. Any failure is only printed, and setup and loading still go ahead.
            if (binding.rootView.parent != null) {
                (binding.rootView.parent as ViewGroup).removeView(binding.rootView)
            }
            containerBinding.rootView.addView(binding.rootView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs on every onViewCreated, so a re-created view installs the bridge again on the same
        // retained web view.
        initWebView()

        AppLogger.info("UrlGameFragment.gameUrl=${gameUrl}")
        gameUrl?.apply {
            binding.webView.loadUrl(this)
        }
        // itemId is the room id as text ("-1" or "null" when it is missing). extra2 is null when
        // the service, the installed bundle or its version is missing.
        ReportBuilder().eventName("LoadMelsaLorResult")
                .itemId(roomSystemId.toString())
                .actionParam(gameId)
                .extra1("step1")
                .extra2(gameBundleManagerService?.getInstallGameBundle(gameId)?.version?.toVersionString())
                .send()
    }

    override fun showLoading(isLoading: Boolean) {
        binding.progressBar?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    companion object {
        /** The web view wrapper service (lazy value), for the shared route provider. */
        @JvmStatic
        fun provideWebViewWrapperService(): WebViewWrapperService? =
            ServiceLocator.getService(WebViewWrapperService::class.java)

        /** The lazy bindings (page and its web container), for the shared dispatchers. */
        @JvmStatic
        fun provideBinding(fragment: UrlGameFragment) = fragment.binding

        /** The game bundle manager (lazy value). */
        @JvmStatic
        fun newInstance(): GameBundleManagerService? =
            ARouter.getInstance().navigation(GameBundleManagerService::class.java)

        /**
         * Exposes the lazy container binding, which inflates it on first call.
         */
        @JvmStatic
        fun provideContainerBinding(fragment: UrlGameFragment) = fragment.containerBinding

        private const val TAG = "LudoFragment"
        private const val ARG_ROOM_ID = "ARG_ROOM_ID"
        private const val ARG_IS_OWNER = "ARG_IS_OWNER" //是否是房主

        /**
         * Sets only the room id, owner flag and settlement type. A fragment built this way has no
         * gameId or gameUrl, so it loads nothing unless the caller adds them to the arguments.
         */
        @JvmStatic
        fun newInstance(roomId: Long, isOwner: Boolean, gameSettlementTye: String?): UrlGameFragment {
            val fragment = UrlGameFragment()
            val args = Bundle().apply {
                putLong(ARG_ROOM_ID, roomId) //房间Id
                putBoolean(ARG_IS_OWNER, isOwner)
                putString("gameSettlementType", gameSettlementTye) //结算类型
            }
            fragment.arguments = args
            return fragment
        }
    }
}
