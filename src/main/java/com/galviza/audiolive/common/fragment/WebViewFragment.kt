/*
 * A fragment that loads a web page from its "param1" argument into a WebView. create stores the
 * url and param2, and onCreate reads them back. onViewCreated installs a JS bridge on the WebView
 * before loading the host-transformed url, and onReload shows a loading callback and loads the url
 * again. onDestroy uninstalls the bridge, destroys the WebView and, on a BaseActivity host, calls
 * initLanguage. All of these reach the WebView through one lazy binding, so they act on the same
 * instance.
 */
package com.galviza.audiolive.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldaren.melnorix.R
import com.netease.plugin.webcontainer.service.WebViewWrapperService
import com.netease.plugin.webcontainer.utils.UrlTransformer
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.databinding.FragmentWebViewBinding
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.utils.ServiceLocator
import com.galviza.framework.base.FwApp
import app.logging.AppLogger

class WebViewFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun createBinding(f: WebViewFragment) = f.binding

        @JvmStatic
        fun create(
            url: String,
            param2: String?
        ): WebViewFragment {
            return WebViewFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", url)
                    putString("param2", param2)
                }
            }
        }
    }

    /**
     * Replaced by its transformed form on every load, so a reload transforms the
     * already-transformed url again.
     */
    private var url: String? = null
    private var param2: String? = null
    /**
     * Inflated lazily with no parent; the first access, at the latest in onCreateView, builds the
     * view.
     */
    private val binding by lazy {
        FragmentWebViewBinding.bind(
            layoutInflater.inflate(R.layout.fragment_web_view, null)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            url = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The bridge is removed while the WebView is still alive, since destroy() comes next.
        ServiceLocator.getService(WebViewWrapperService::class.java)
            ?.uninstallJsBridge(binding.webview)
        binding.webview.destroy()
        // initLanguage runs only when the host is a BaseActivity.
        if (activity is BaseActivity) {
            (activity as BaseActivity).initLanguage()
        }
    }

    /**
     * Unlike onReload, this reloads the current page with no loading callback and no url
     * transform.
     */
    fun reload() {
        binding.webview.reload()
    }

    override fun onReload(view: View?) {
        showCallBack(LoadingCallback::class.java)
        url?.let {
            url = UrlTransformer.innerH5UrlHostTransformer(it)
            AppLogger.info("WebViewFragment.reload=$url")
            // If the transformer yields null, the untransformed url is loaded instead.
            binding.webview.loadUrl(url ?: it)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bridge is installed before loadUrl, so it is in place from the first page load.
        ServiceLocator.getService(WebViewWrapperService::class.java)
            ?.installJsBridge(FwApp.appContext, binding.webview, null, null)


        url?.let {
            url = UrlTransformer.innerH5UrlHostTransformer(it)
            AppLogger.info("WebViewFragment.url=$url")
            binding.webview.loadUrl(url ?: it)
        }

    }

}
