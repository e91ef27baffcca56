/*
 * Shows a store screen where a tab strip sits above a pager of sub-fragments, with one fragment
 * per tab that the view model delivers. onCreate connects the view model's load state, progress,
 * rate-limit and tab LiveData to handlers in this class. It then registers the loading area and
 * attaches the pager adapter. Each tab delivery refills the fragment list that the adapter shares,
 * and the pager then jumps to the tab whose id came with the intent. The companion's static
 * functions forward into the private members, and most user actions send a report tagged with
 * refer.
 */
package com.galviza.mall

import common.FastClickChecker
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.CoinNotEnoughDialogCallback
import com.galviza.audiolive.common.utils.RechargeGuideHelper
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.mall.databinding.ActivityMallBinding
import com.galviza.mall.fragment.MallSubFragment
import com.galviza.ui_component.adapter.FragmentsAdapter
import mall.MallTab
import titlebar.TitleBarHelper

@Route(path = "/mall_func/MallActivity")
class MallActivity : BaseActivity(), TabLayout.OnTabSelectedListener {
    private val viewModel by viewModels<MallViewModel> { supplyDefault() }
    private val binding by lazy { ActivityMallBinding.inflate(layoutInflater) }
    /**
     * The adapter is built on this same list object, so tab changes must clear and refill it in
     * place; assigning a new list would leave the pager showing the old fragments.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Lazy, so the fragment manager and lifecycle are read only on first use, when the pager's
     * adapter is set in onCreate.
     */
    private val pagerAdapter by lazy { createPagerAdapter(this) }
    /**
     * Every report from this screen is sent with this value.
     */
    private var refer: String = "mall"
    private var param1: String? = null

    companion object {
        @JvmStatic
        fun createPagerAdapter(activity: MallActivity): FragmentsAdapter {
            return FragmentsAdapter(
                activity.supportFragmentManager,
                activity.lifecycle,
                activity.fragments
            )
        }

        @JvmStatic
        fun onBagClick(activity: MallActivity, view: View) = activity.onBagClick(view)

        /** The view model's factory (the screen's first deferred value), for the shared supplier. */
        @JvmStatic
        fun supplyDefault(): MallViewModel.Factory = MallViewModel.Factory()

        /** Static form of [postShowCallBack] for the shared function table. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun postShowCallBack(a: MallActivity, clazz: Class<*>) = a.postShowCallBack(clazz as Class<out Callback>)

        /** The posted success state of the loaded tabs. */
        @JvmStatic
        fun runPostedAction(a: MallActivity) = a.showCallBack(SuccessCallback::class.java)

        /**
         * Only param1 is set here, not "id", so a screen opened this way starts on tab 0.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MallActivity::class.java)
                .putExtra("param1", "")
            context.startActivity(intent)
        }

        @JvmStatic
        fun inflateBinding(a: MallActivity): ActivityMallBinding = ActivityMallBinding.inflate(a.layoutInflater)

        /**
         * A null list becomes empty, and elements that are not MallTab are dropped before the tabs
         * are rebuilt.
         */
        @JvmStatic
        fun setupTabs(a: MallActivity, list: List<*>?) {
            a.onTabsLoaded(list.orEmpty().filterIsInstance<MallTab>())
        }

        @JvmStatic
        fun setProgressVisible(a: MallActivity, visible: Boolean?) {
            // A null value hides the progress bar, the same as false.
            a.setProgressVisible(visible == true)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarUtils.setLightStatusBarIcons(this, true)
        StatusBarUtils.setStatusBarColorAlpha(this, Color.WHITE, 0)

        TitleBarHelper.initTitleBar(this, getString(R.string.store), null)
        ReportBuilder()
            .eventName("mall_page_show")
            .refer(refer)
            .actionParam(intent?.getStringExtra("from"))
            .send()

        //获取Args
        intent?.let {
            param1 = it.getStringExtra("param1")
        }

        // Load states are posted to the loading view rather than applied at once; see
        // postShowCallBack.
        viewModel.loadState.observe(this) { postShowCallBack(it) }
        viewModel.loading.observe(this) { setProgressVisible(it) }
        viewModel.rateLimitTime.observe(this) { onRechargeResult(it) }
        viewModel.tabs.observe(this) { onTabsLoaded(it!!) }
        registerLoadService(binding.loading)
        binding.viewpager.adapter = pagerAdapter
        binding.mallPackage.setOnClickListener {
            onBagClick(it)
        }
    }

    /**
     * Only requests the tabs again; the new list comes back through the tabs observer set up in
     * onCreate.
     */
    override fun onReload(v: View?) {
        viewModel.getTabs()
    }

    private fun onTabsLoaded(list: List<MallTab>) {
        // An empty list leaves the load state as it is, so only a non-empty result switches to
        // success.
        if (list.isNotEmpty()) {
            postShowCallBack(SuccessCallback::class.java)
        }
        // The index depends only on the incoming list and the intent, so computing it before the
        // fragments are replaced is fine.
        val index = findSelectedTabIndex(list)

        // The pager adapter was built on this same list, so replacing its contents here changes its
        // data, and the notifyDataSetChanged below is needed for the pager to see it.
        fragments.clear()
        fragments.addAll(createSubFragments(list))
        binding.tabLayout.bindViewPager(binding.viewpager, list.map { it.tabName }.toTypedArray())
        // Removing before adding keeps this activity registered once, even when tabs load several
        // times.
        binding.tabLayout.removeOnTabSelectedListener(this)
        binding.tabLayout.addOnTabSelectedListener(this)
        pagerAdapter.notifyDataSetChanged()
        // Jumps without scroll animation to the chosen tab.
        binding.viewpager.setCurrentItem(index, false)
    }

    private fun setProgressVisible(visible: Boolean) {
        binding.progressBar.isVisible = visible
    }

    //region 私有函数

    /**
     * 创建可供选择的fragments
     */
    private fun createSubFragments(tabs: List<MallTab>): List<Fragment> {
        return tabs.map {
            val fragment = MallSubFragment()
            fragment.arguments = Bundle().apply {
                // The sub-fragment receives its tab's id under "param1"; "param2" is always null.
                putString("param1", it.id)
                putString("param2", null)
            }
            fragment
        }
    }

    /**
     * Index of the tab whose id came with the intent; the last match wins, 0 if none matches.
     */
    private fun findSelectedTabIndex(tabs: List<MallTab>): Int {
        // With no "id" extra, selectedId is null and matches only tabs whose id is null. For
        // example, ids [a, b, a] with "a" give 2.
        val selectedId = intent.getStringExtra("id")
        var selectedIndex = 0
        tabs.forEachIndexed { index, mallTab ->
            if (mallTab.id == selectedId) {
                selectedIndex = index
            }
        }
        return selectedIndex
    }

    private fun postShowCallBack(clazz: Class<out Callback>) {
        // Posting delays showCallBack until the loading view's queued work runs, rather than
        // running it inside the current call.
        binding.loading.post {
            showCallBack(clazz)
        }
    }

    //endregion

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1234) {
            val userId = data?.getStringExtra("userId")
            val purchaseId = data?.getStringExtra("purchaseId")
            // A send happens only when both extras are present, but the report below is sent in
            // every case with this request code, even with null values.
            if (userId != null && purchaseId != null) {
                viewModel.send(userId, purchaseId)
            }
            ReportBuilder().eventName("send_select")
                .itemId(purchaseId)
                .actionParam(userId)
                .refer(refer)
                .send()

        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // If tab is null, the label becomes the text "null" and the id and name lookups fall back
        // to position 0; an out-of-range position yields null values instead of throwing.
        ReportBuilder().eventName("mall_tab_selected")
            .label(tab?.position.toString())
            .actionParam(viewModel.tabs.value?.getOrNull(tab?.position ?: 0)?.id)
            .extra(viewModel.tabs.value?.getOrNull(tab?.position ?: 0)?.tabName)
            .refer(refer)
            .send()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    internal fun onRechargeResult(coins: Long?) {
        // The report is sent before the guide is requested, whether or not the guide then appears.
        ReportBuilder().eventName("recharge_dialog")
            .refer(refer)
            .send()
        RechargeGuideHelper.tryShowRechargeGuide(
            this,
            "me_store",
            0,
            function = CoinNotEnoughDialogCallback(
                this,
                0,
                refer = "mall",
                label = "me_store",
            )
        )
    }

    private fun onBagClick(view: View) {
        // ignore repeated fast clicks
        if (FastClickChecker.isFastClick()) return
        // Opens a generic container route and passes the backpack fragment path for it to show.
        ARouter.getInstance().build("/common/BaseEmptyActivity")
            .withString("routerStr", "/backpack/BackpackFragment")
            .navigation(this)
        ReportBuilder().eventName("bag_click").refer(refer).send()
    }
}
