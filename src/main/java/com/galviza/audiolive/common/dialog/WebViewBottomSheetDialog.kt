/*
 * Dialog pinned to the bottom of the screen that hosts a web view. The web view loads the "url"
 * argument after it passes through UrlTransformer.innerH5UrlHostTransformer. onCreateView shapes
 * the window, onViewCreated installs the JS bridge, loads the page and applies the close-button
 * and corner options, and onDestroyView removes the bridge and destroys the web view. onReload
 * shows the loading state and loads the same URL again. A dismiss() call posts a LabelEvent
 * carrying the "dialog_tag" argument on RxBus.
 */
package com.galviza.audiolive.common.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import app.logging.AppLogger
import app.util2.RxBus
import com.soldaren.melnorix.R
import com.netease.plugin.webcontainer.service.WebViewWrapperService
import com.netease.plugin.webcontainer.utils.UrlTransformer
import com.galviza.audiolive.common.databinding.DialogBottomSheetWebviewV2Binding
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.utils.ServiceLocator
import com.galviza.framework.base.FwApp
import event.LabelEvent

class WebViewBottomSheetDialog : BaseDisposableDialogFragment() {

    /**
     * Each argument is read once on first use; a missing url or dialog_tag stays null, a missing
     * hideClose is false and a missing top_radius is 0.
     */
    private val mUrl by lazy {
        arguments?.getString("url")
    }
    private val hideClose by lazy {
        arguments?.getBoolean("hideClose") ?: false
    }
    private val topRadius by lazy {
        arguments?.getInt("top_radius") ?: 0
    }
    private val dialogTag by lazy {
        arguments?.getString("dialog_tag")
    }
    private val binding by lazy {
        DialogBottomSheetWebviewV2Binding.inflate(layoutInflater)
    }

    override fun getTheme(): Int {
        return R.style.rocket_dialog_style
    }

    /**
     * Only dismiss() posts the event. The close button, the web view's event listener and the
     * companion onClick use dismissAllowingStateLoss, which DialogFragment does not route through
     * this override.
     */
    override fun dismiss() {
        super.dismiss()
        RxBus.Holder.INSTANCE.post(LabelEvent(dialogTag))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Removes the title bar and the default background, then sizes the window to full width
        // and content height and anchors it to the bottom edge.
        dialog?.window?.run {
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            val wlp = attributes
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = wlp
            dialog?.window?.attributes?.gravity = Gravity.BOTTOM
        }
        return binding.root
    }

    /**
     * The bridge is removed while the web view is still alive, then the web view is destroyed
     * before the fragment's view teardown.
     */
    override fun onDestroyView() {
        ServiceLocator.getService(WebViewWrapperService::class.java)
            ?.uninstallJsBridge(binding.jsWeb)
        binding.jsWeb.destroy()
        super.onDestroyView()
    }

    /**
     * When url is null, only the loading state is shown and nothing is loaded.
     */
    override fun onReload(view: View?) {
        super.onReload(view)
        showCallBack(LoadingCallback::class.java)
        mUrl?.let {
            val websiteUrl = UrlTransformer.innerH5UrlHostTransformer(mUrl)
            AppLogger.debug("WebViewBottomSheetDialog.reload=$mUrl")
            binding.jsWeb.loadUrl(websiteUrl)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWebView()
        initView()
    }

    private fun initWebView() {
        // The bridge is installed before the first loadUrl so the page can reach it from the
        // start.
        ServiceLocator.getService(WebViewWrapperService::class.java)
            ?.installJsBridge(FwApp.appContext, binding.jsWeb, null, null)

        // Every event the web view reports to this listener closes the dialog.
        binding.jsWeb.setEventListener {
            dismissAllowingStateLoss()
        }
        mUrl?.let {
            val websiteUrl = UrlTransformer.innerH5UrlHostTransformer(mUrl)
            AppLogger.debug("WebViewBottomSheetDialog.url=$mUrl")
            binding.jsWeb.loadUrl(websiteUrl)
        }
    }

    private fun initView() {
        // Hidden only when hideClose is true, so a missing argument leaves the button visible.
        binding.closeBtn.visibility = if (hideClose != false) View.GONE else View.VISIBLE
        binding.closeBtn.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // The radius is used as given, without dp conversion. For example, 16 rounds both top
        // corners to 16f and squares the bottom ones, while 0 or less leaves the card's own
        // corners untouched.
        if (topRadius > 0) {
            binding.clCard.topRightRadius = topRadius.toFloat()
            binding.clCard.topLeftRadius = topRadius.toFloat()
            binding.clCard.bottomLeftRadius = 0f
            binding.clCard.bottomRightRadius = 0f
            binding.clCard.invalidate()
        }
    }

    companion object {
        /** The top corner radius (lazy value), for the shared value supplier. */
        @JvmStatic
        fun readTopRadius(target: WebViewBottomSheetDialog): Any? = target.topRadius

        /** closeBtn's click, the dialog's only one. */
        @JvmStatic
        fun onClick(d: WebViewBottomSheetDialog, v: View?) = d.dismissAllowingStateLoss()

        @JvmStatic
        fun readHideClose(d: WebViewBottomSheetDialog) = d.hideClose

        /**
         * Returns the tag that dismiss() posts, or null when none was given.
         */
        @JvmStatic
        fun provideValue(d: WebViewBottomSheetDialog) = d.dialogTag

        @JvmStatic
        fun readMUrl(d: WebViewBottomSheetDialog) = d.mUrl
    }


}
