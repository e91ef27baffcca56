/*
 * Hosts the total ranking web page in fl_container, with back, refresh and help buttons.
 * onViewCreated builds the page URL from the scheme, the wap host, the default language and the
 * second language code. It creates the WebViewFragment and commits it at once, before setting the
 * click listeners. The listeners call companion functions: back finishes the activity, refresh
 * reloads the web page, and help opens the ranking help URL through the app router.
 */
package com.galviza.audiolive.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.fragment.WebViewFragment
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.databinding.FragmentTotalRankBinding

/**
 * The route path lets the router build this fragment by path.
 */
@Route(path = "/app/TotalRankFragment")
class TotalRankFragment : BaseFragment(){
    private val binding by lazy { FragmentTotalRankBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val transaction = childFragmentManager.beginTransaction()
        val webViewFragment = WebViewFragment.create(
            "${AppUrls.httpScheme}://${AppUrls.getWapHost()}/total_rank?country=${AppHelper.getDefaultLanguage()}&lang=${AppHelper.getLanguage2()}",
            null
        )
        // commitNow runs the transaction at once, so the web fragment is attached before refresh
        // can reach it.
        transaction.replace(R.id.fl_container, webViewFragment).commitNowAllowingStateLoss()

        // Passes this fragment so the companion can finish its activity.
        binding.ivBack.setOnClickListener { onViewClicked(this, it) }
        binding.refresh.setOnClickListener { onWebViewClick(webViewFragment, it) }
        binding.ivHelp.setOnClickListener { onViewClicked(it) }

    }

    /**
     * inflateBinding inflates the target's views if no earlier access has done so.
     */
    companion object {
        /** The binding (lazy value), for the shared value supplier. */
        @JvmStatic
        fun inflateBinding(target: TotalRankFragment): Any? = target.binding

        /** The help icon opens the ranking's help page; if uiRouter is null, the tap does nothing. */
        @JvmStatic
        fun onViewClicked(view: View) {
            // The help URL is built the same way as the page URL, under /total_rank/help. The view
            // argument is not used.
            AppHelper.getRouter()?.openUri(
                "${AppUrls.httpScheme}://${AppUrls.getWapHost()}/total_rank/help?country=${AppHelper.getDefaultLanguage()}&lang=${AppHelper.getLanguage2()}",
                null
            )
        }

        @JvmStatic
        fun onViewClicked(fragment: TotalRankFragment, view: View?) {
            // If the fragment has no activity, the tap does nothing.
            fragment.activity?.finish()
        }

        // Static form of the refresh button the shared click table calls.
        fun onWebViewClick(webViewFragment: WebViewFragment, v: View?) = webViewFragment.reload()

        @JvmStatic
        fun newInstance() = TotalRankFragment()
    }
}
