package com.galviza.audiolive.common.activity

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.media3.exoplayer.offline.ActionDispatchRunnable
import com.galviza.audiolive.common.adapter.TabAdapter
import com.galviza.audiolive.common.data.TTActBean
import com.galviza.audiolive.common.data.WebTabBean
import com.galviza.wallet.fragment.WalletLazyProvider
import com.netease.plugin.webcontainer.activities.WebViewActivity
import com.netease.plugin.webcontainer.utils.UrlTransformer
import java.util.Stack

/**
 * Web page opened from the activity center (actSource "act"): the page of one activity with a tab
 * row of the other web activities ("actData") at the bottom; a tab loads its link in place.
 */
open class TabWebViewActivity : WebViewActivity() {

    /** One tab per activity of actData: its image, its link, checked when shown. */
    val tabs = ArrayList<WebTabBean>()

    var tabRecyclerView: RecyclerView? = null

    var selectedIndex = 0

    /** The tabs selected so far, in order. */
    val selectTabList = Stack<Int>()

    private val tabAdapter by lazy { WalletLazyProvider(this, 7).invoke() as TabAdapter }

    private var tabUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) return
        initTabs(intent.extras)
    }

    private fun initTabs(bundle: Bundle?) {
        @Suppress("DEPRECATION")
        val acts = bundle?.getParcelableArrayList<TTActBean>("actData")
        if (acts.isNullOrEmpty()) return
        val url = bundle.getString("url")
        for (act in acts) {
            tabs.add(WebTabBean(act.image, act.link, false))
        }
        selectedIndex = tabs.indexOfFirst { it.uri == url }.coerceAtLeast(0)
        tabs[selectedIndex].isCheck = true
        selectTabList.push(selectedIndex)

        val recyclerView = RecyclerView(this)
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = tabAdapter
        widgetContainer.addView(
            recyclerView,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
        )
        tabRecyclerView = recyclerView
        recyclerView.post(ActionDispatchRunnable(this, 21))
    }

    /** The page [reloadWeb] loads next (a tab's link). */
    fun setUrl(url: String?) {
        tabUrl = url
    }

    override fun reloadWeb() {
        val url = tabUrl ?: return super.reloadWeb()
        webView.post { webView.loadUrl(UrlTransformer.innerH5UrlHostTransformer(url)) }
    }

    companion object {
        /** Read by the web router to make sure this page is present before starting it. */
        @JvmField
        var presenceFlag = 0
    }
}
