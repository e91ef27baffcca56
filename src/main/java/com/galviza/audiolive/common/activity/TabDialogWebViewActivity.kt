/*
 * Adds a bottom tab row to a dialog web page. onCreate turns the actData list into one tab per
 * activity and selects the tab whose link equals url. It then places a horizontal RecyclerView at
 * the bottom of widgetContainer and scrolls it to that tab.
 */
package com.galviza.audiolive.common.activity

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galviza.audiolive.common.adapter.TabAdapter
import com.galviza.audiolive.common.data.TTActBean
import com.galviza.audiolive.common.data.WebTabBean
import com.galviza.login.fragment.BindingFactory
import com.netease.plugin.webcontainer.activities.DialogWebViewActivity
import java.util.Stack

/**
 * The dialog-styled web page opened from the activity center (actSource "dialog"), with the same
 * tab row of the other web activities ("actData") as [TabWebViewActivity].
 */
open class TabDialogWebViewActivity : DialogWebViewActivity() {

    val tabs = ArrayList<WebTabBean>()

    var tabRecyclerView: RecyclerView? = null

    var selectedIndex = 0

    val selectTabList = Stack<Int>()

    /**
     * Built on first use in onCreate by casting BindingFactory's result to TabAdapter; any other
     * result type throws ClassCastException there.
     */
    private val tabAdapter by lazy { BindingFactory(this, 15).invoke() as TabAdapter }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) return
        @Suppress("DEPRECATION")
        val acts = intent.extras?.getParcelableArrayList<TTActBean>("actData")
        // With no actData the page stays a plain dialog: tabs stays empty, tabRecyclerView stays
        // null and nothing is pushed.
        if (acts.isNullOrEmpty()) return
        for (act in acts) {
            tabs.add(WebTabBean(act.image, act.link, false))
        }
        // indexOfFirst gives -1 when no link equals url; for links a, b, c and url b the index is
        // 1, for url d it is -1, coerced to 0 so the first tab is selected.
        selectedIndex = tabs.indexOfFirst { it.uri == url }.coerceAtLeast(0)
        tabs[selectedIndex].isCheck = true
        // The selection stack starts with the tab shown at creation.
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
        // Posted so the scroll runs once the list is attached and laid out.
        recyclerView.post { recyclerView.scrollToPosition(selectedIndex) }
    }

    companion object {
        /** Read by the web router to make sure this page is present before starting it. */
        @JvmField
        var presenceFlag = 0
    }
}
