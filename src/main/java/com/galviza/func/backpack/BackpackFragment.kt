/*
 * Shows the user's backpack as a tab pager with one list page per item category fetched from the
 * backpack API. After the view is created, loadData runs the request in the lifecycle scope and
 * switches the load-state overlay to loading, empty, error or success. On success, onLoadSuccess
 * stores the tabs and builds the pager from getFragments and getTabTitles, which both read the
 * stored tab list. It then jumps to the tab whose tag type equals the "index" argument. The
 * companion helpers handle back, the route to the expired-items page, and the route into this
 * page.
 */
package com.galviza.func.backpack

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.kingja.loadsir.callback.SuccessCallback
import com.galviza.audiolive.common.fragment.TabViewPagerFragment
import com.galviza.audiolive.common.loadsir.EmptyCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.func.backpack.data.BackpackTab
import com.galviza.func.backpack.databinding.FragmentBackpackBinding
import com.galviza.func.backpack.list.BackpackListFragment
import app.api2.ServiceFactory
import app.backpack.BackpackApi
import kotlinx.coroutines.launch

/**
 *@Description 背包页面
 */
@Route(path = "/backpack/BackpackFragment")
class BackpackFragment : TabViewPagerFragment() {

    private val binding by lazy { FragmentBackpackBinding.inflate(layoutInflater) }
    /**
     * Parsed from a string argument: "3" gives 3, while a missing value or a non-number such as
     * "abc" gives 0. It is compared with tag types, not with tab positions.
     */
    private val index: Int by lazy {
        try {
            arguments?.getString("index")?.toInt() ?: 0
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Stays null until a non-empty response arrives, so until then both pager builders return
     * empty arrays.
     */
    private var tabList: List<BackpackTab>? = null

    override fun getFragments(): Array<Fragment> {
        var temp = arrayOf<Fragment>()
        tabList?.forEach {
            val tagType = it.tagType
            // Each tab gets a list page whose "tagType" argument is -1 when the tab has no tag
            // type. Pages follow the same order as the titles.
            temp += BackpackListFragment().apply {
                val bundle = Bundle()
                bundle.putInt("tagType", tagType ?: -1)
                arguments = bundle
            }
        }
        return temp
    }

    override fun getTabTitles(): Array<String> {
        var temp = arrayOf<String>()
        tabList?.forEach {
            // Arabic falls back to the English name when no Arabic name is set
            val name = if (AppHelper.getLanguage2() == "ar") {
                it.tagTypeNameAr ?: it.tagTypeNameEn
            } else {
                // Outside Arabic, a tab with no English name gets an empty title.
                it.tagTypeNameEn
            } ?: ""
            temp += name
        }
        return temp
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadData()
    }

    private fun initView() {
        binding.ivBack.setOnClickListener { closeOnBack(this@BackpackFragment, it) }
        binding.ivExpired.setOnClickListener {
            //过期道具页
            openExpiredPage(this, it)
        }
        binding.tvExpired.setOnClickListener {
            //过期道具页
            ARouter.getInstance().build("/common/BaseEmptyActivity")
                .withString(
                    "routerStr",
                    "/backpack/BackpackExpiredFragment"
                ).navigation(context)
        }
        // Binds the loading, empty and error overlays to the content container, which showCallBack
        // then switches between.
        registerLoadService(binding.containerContent)
    }

    override fun onReload(v: View?) {
        super.onReload(v)
        // Shows the loading overlay before the request, because loadData only sets the overlay
        // once a result or a failure arrives.
        showCallBack(LoadingCallback::class.java)
        loadData()
    }

    private fun loadData() {
        lifecycleScope.launch {
            try {
                val data = ServiceFactory.createApi(BackpackApi::class.java).getBackpackTabs()
                if (data.isSuccess) {
                    val list = data.body
                    // An empty or null body counts as an empty backpack, and tabList is left
                    // unchanged.
                    if (list.isNullOrEmpty()) {
                        showCallBack(EmptyCallback::class.java)
                    } else {
                        showCallBack(SuccessCallback::class.java)
                        onLoadSuccess(list)
                    }
                } else showCallBack(ErrorCallback::class.java)
            } catch (e: Exception) {
                showCallBack(ErrorCallback::class.java)
            }
        }
    }

    private fun onLoadSuccess(list: List<BackpackTab>) {
        // Assigned before the pager is built, because getFragments and getTabTitles read this
        // field.
        tabList = list
        initTabViewPager2(binding.tabLayout, binding.viewPager)
        tabList?.let {
            it.forEachIndexed { i, tab ->
                val tagType = tab.tagType
                // A later match replaces an earlier one. With tag types [0, 2, 5] and index 5,
                // position 2 is selected. With no match, the pager keeps its default position.
                if (tagType != null && tagType == index) {
                    binding.viewPager.setCurrentItem(i, false)
                }
            }
        }
    }

    companion object {
        /** Back: closes the screen. */
        @JvmStatic
        fun closeOnBack(target: BackpackFragment, v: View?) = with(target) {
            activity?.finish()
        }

        /** The binding (lazy value), for the shared value supplier. */
        @JvmStatic
        fun inflateBinding(target: BackpackFragment): Any? = target.binding

        /** Opens the expired items page in the common empty activity. */
        @JvmStatic
        fun openExpiredPage(f: BackpackFragment, v: View?) {
            ARouter.getInstance().build("/common/BaseEmptyActivity")
                .withString(
                    "routerStr",
                    "/backpack/BackpackExpiredFragment"
                ).navigation(f.context)
        }

        /** The expired-items icon in the title bar opens the same page as the text link. */
        @JvmStatic
        fun openExpiredPageFromIcon(f: BackpackFragment, v: View?) = openExpiredPage(f, v)

        /** The tag type the page opens on: the "index" argument, 0 when absent or not a number. */
        @JvmStatic
        fun initIndex(f: BackpackFragment): Int = f.index

        /**
         * 跳转至背包页
         */
        @JvmStatic
        fun navigationInner(context: Context) {
            // No "index" argument is passed, so the page tries to open on the tab whose tag type
            // is 0.
            ARouter.getInstance().build("/common/BaseEmptyActivity")
                .withString("routerStr", "/backpack/BackpackFragment")
                .navigation(context)
        }
    }
}
