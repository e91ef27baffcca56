/*
 * Hosts four wallet pages (coins, red diamonds, diamonds, game coins) in a swipeable pager with
 * matching tabs, and opens on the tab picked by the "index" extra. onCreate copies intent extras
 * into fields and into WalletViewModel, builds the fragments and wires the clicks. The view
 * model's payResult drives a blocking progress overlay. onResume checks local orders, passes the
 * pay API's readiness to PayStateHandler and starts the wallet dialog scene, which onPause clears.
 * Tab changes and clicks send report events, and onDestroy asks the user service to reload user
 * info.
 */
package com.galviza.wallet.act

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import titlebar.TitleBarHelper
import app.router.ServiceRouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.soldaren.melnorix.R
import com.netease.tech.uibus.UIBusService
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.config.AppConfig
import com.galviza.audiolive.common.dialog.DialogQueue
import com.galviza.audiolive.common.dialog.Scene
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.user.UserRouterService
import com.galviza.audiolive.common.utils.RechargeGuideHelper
import com.galviza.audiolive.common.utils.ServiceLocator
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.ui_component.adapter.FragmentsAdapter
import com.galviza.wallet.databinding.ActivityWalletBinding
import com.galviza.wallet.fragment.CoinsFragmentV2
import com.galviza.wallet.fragment.DiamondsFragment
import com.galviza.wallet.fragment.GameCoinsFragment
import com.galviza.wallet.fragment.RedDiamondsFragment
import com.galviza.wallet.viewmodel.PayStateHandler
import com.galviza.wallet.viewmodel.PayViewModel
import com.galviza.wallet.viewmodel.WalletViewModel

/**
 * The activity is its own tab listener and is registered in onCreate, so only onTabSelected does
 * any work.
 */
@Route(path = "/wallet/WalletActivity")
class WalletActivity : BaseActivity(), TabLayout.OnTabSelectedListener {

    companion object {
        /**
         * The factory reads activity.refer when the view model is first created, which is at the
         * payFrom assignment in onCreate, after refer has been read from the intent.
         */
        @JvmStatic
        fun createViewModelFactory(activity: WalletActivity) =
            WalletViewModel.Factory(activity.application, "WalletActivity", activity.refer, activity.labelB)

        /** The details entry's click. */
        @JvmStatic
        fun getClickRule(binding: ActivityWalletBinding, activity: WalletActivity, v: View?) =
            with(activity) { binding.onDetailClick() }

        /** The help-center button opens the help page and reports the tap. */
        @JvmStatic
        fun onHelpCenterClick(view: View?) {
            val appConfig = AppConfig.configReady
            // If the locator returns no UIBusService, no page opens, but the help-click report
            // below is still sent.
            ServiceLocator.getService(UIBusService::class.java)?.apply {
                openUri(
                    "appscheme://app.example/dynamicLink?id=11",
                    null
                )
            }
            ReportBuilder().eventName("wallet_coin_help_click")
                .send()
        }

        /**
         * Returns null when the activity has no intent or no "label" extra.
         */
        @JvmStatic
        fun readLabelB(owner: WalletActivity): String? = owner.intent?.getStringExtra("label")

        @JvmStatic
        fun inflateBinding(owner: WalletActivity): ActivityWalletBinding = ActivityWalletBinding.inflate(owner.layoutInflater)

        /**
         * The flag travels as the string "true" or "false", and onCreate compares it with "true",
         * ignoring case.
         */
        @JvmStatic
        fun start(context: Context, autoFirstRecharge: Boolean) {
            launch(context, autoFirstRecharge)
        }

        fun launch(context: Context, autoFirstRecharge: Boolean) {
            // param1 is always sent as an empty string from here.
            val intent = Intent(context, WalletActivity::class.java).putExtra("param1", "")
                .putExtra("autoFirstRecharge", autoFirstRecharge.toString())
            context.startActivity(intent)
        }
    }


    /**
     * Lazy, so the intent is read on first use. getLabel returns this value.
     */
    private val labelB by lazy { readLabelB(this) }

    override fun getLabel(): String? = labelB

    /**
     * Set only in onCreate from the "refer" extra. It is used as the label on tab reports and is
     * handed to the view model factory.
     */
    var refer: String? = null
        private set

    override fun getPageName(): String = "RechargePage"

    /**
     * Inflated once on first access. setContentView and every click handler share this same
     * instance.
     */
    private val binding by lazy { ActivityWalletBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<WalletViewModel> { createViewModelFactory(this) }

    // Wallet type (the "index" extra) to tab position
    private val indexMap = hashMapOf(
        0 to 0,
        1 to 2,
        2 to 3,
        3 to 1
    )


    private var param1: String? = null
    /**
     * Sent as the action parameter on every tab-show report.
     */
    private var accessKey: String? = null

    /**
     * Becomes the view model's payFrom in onCreate, and is null when the extra is missing.
     */
    internal val coinSellerId by lazy {
        intent?.getStringExtra("coinSellerUserId")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarUtils.setLightStatusBarIcons(this, true)
        StatusBarUtils.setStatusBarColorAlpha(this, Color.WHITE, 0)
        // These fields must be filled before the view model is first touched, because its factory
        // reads refer.
        intent?.apply {
            param1 = getStringExtra("param1")
            refer = getStringExtra("refer")
        }
        Log.e("######", "onCreate label=$labelB")
        viewModel.payFrom = coinSellerId

        setupTitleBar()

        // Example: "index" = "1" maps to tab 2 (diamonds). A missing value, a non-numeric value or
        // an unknown value such as "7" falls back to tab 0.
        val index = indexMap[intent.getStringExtra("index")?.toIntOrNull() ?: 0] ?: 0
        accessKey = intent.getStringExtra("accessKey")
        viewModel.thirdGameAccount = accessKey

        val titles = arrayOf(
            getString(R.string.coins),
            getString(R.string.red_diamonds),
            getString(R.string.diamonds),
            getString(R.string.game_coins)
        )

        val pageNamePreT = labelB
        val viewChannel = intent.getBooleanExtra("viewChannel", false)

        // Only the coins page receives the caller's label and the viewChannel flag, and it is told
        // its refer is "wallet".
        val coinsFragment = CoinsFragmentV2().apply {
            arguments = Bundle().apply {
                putString("refer", "wallet")
                putString("bundle_pre_refer", pageNamePreT)
                putBoolean("viewChannel", viewChannel)
            }
        }
        val redDiamondsFragment = RedDiamondsFragment().apply {
            arguments = Bundle().apply {
            }
        }
        val diamondsFragment = DiamondsFragment().apply {
            arguments = Bundle().apply {
            }
        }
        val gameCoinsFragment = GameCoinsFragment().apply {
            arguments = Bundle().apply {
                putString("param1", null)
                putString("param2", null)
            }
        }
        // The list order must match titles and the positions in onTabSelected, because pager
        // position, tab position and report event all come from the same index.
        val fragments = arrayListOf<BaseFragment>(
            coinsFragment,
            redDiamondsFragment,
            diamondsFragment,
            gameCoinsFragment
        )

        val tabLayout = binding.tabLayout
        val helpCenter = binding.helpCenter
        val viewPager = binding.viewpager

        tabLayout.addOnTabSelectedListener(this)
        // An empty listener makes the overlay consume taps, so the pages beneath cannot be touched
        // while a payment is in progress.
        binding.blockProgress.setOnClickListener {
            // 点击不处理
        }
        viewPager.adapter = FragmentsAdapter(supportFragmentManager, lifecycle, fragments)
        viewPager.isUserInputEnabled = true
        // Jumps to the start tab with no scroll animation.
        viewPager.setCurrentItem(index, false)
        binding.tabLayout.bindViewPager(viewPager, titles)

        binding.details.setOnClickListener { getClickRule(binding, this, it) }
        // The help button is shown only when user info exists and its isShowCustomerService flag
        // equals 1. Otherwise it is hidden.
        val userInfo = UserInfoService.getUserInfo()
        if (userInfo != null && userInfo.isShowCustomerService == 1)
            helpCenter.visibility = View.VISIBLE
        else
            helpCenter.visibility = View.GONE

        helpCenter.setOnClickListener { onHelpCenterClick(it) }
        // true shows the blocking overlay and false hides it.
        viewModel.payResult.observe(this) {
            // 更新UI
            binding.blockProgress.visibility = if (it) View.VISIBLE else View.GONE
        }
        // RESULT_OK is set before anything has happened, so the caller gets OK however this page
        // is left.
        setResult(Activity.RESULT_OK)
        // Shows the first-recharge guide only when the "autoFirstRecharge" extra equals "true".
        if ("true".equals(intent.getStringExtra("autoFirstRecharge"), ignoreCase = true)) {
            RechargeGuideHelper.showFirstRechargeGuide(this, "newbie_welcome_popup", false) {}
        }
    }

    private fun setupTitleBar() {
        TitleBarHelper.initTitleBar(this, title = getString(R.string.wallet))
    }

    /**
     * Reverse lookup in indexMap. Example: pager item 2 gives type 1 and item 1 gives type 3. An
     * item with no match gives type 0.
     */
    private fun ActivityWalletBinding.onDetailClick() {
        val item = this.viewpager.currentItem
        val type = indexMap.entries.find { it.value == item }?.key ?: 0
        WalletDetailActivity.start(this@WalletActivity, type)
        ReportBuilder().eventName("wallet_detail_click")
            .send()
    }

    /**
     * Reloads user info as the wallet closes, if the router finds the service.
     */
    override fun onDestroy() {
        super.onDestroy()
        ServiceRouter.findService(UserRouterService::class.java)?.reloadUserInfo()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with DialogQueue.start in onResume, so the wallet scene is cleared each time the
        // page stops being in front.
        DialogQueue.currentScene = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from an outside payment screen.
        viewModel.checkLocalOrders()
        val vm: PayViewModel = viewModel
        vm.googlePayApi.runWhenReady { ready, code, message -> PayStateHandler(vm).invoke(ready, code, message) }
        DialogQueue.start(Scene.WALLET)
    }

    /**
     * Events are keyed by tab position, not wallet type. Any position above 3 sends an empty event
     * name.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab ?: return
        val pos = tab.position
        ReportBuilder().eventName(
            when (pos) {
                0 -> {
                    "wallet_coin_page_show"
                }

                1 -> {
                    "wallet_gems_page_show"
                }

                2 -> {
                    "wallet_diamond_page_show"
                }

                3 -> {
                    "wallet_token_page_show"
                }

                else -> {
                    ""
                }
            }
        )
            .actionParam(accessKey)
            .label(refer)
            .send()
    }

    /**
     * Nothing is reported when a tab is left.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }


    /**
     * Tapping the current tab again sends no new show event.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a cancelled result is reported, as "cancel". Every other result code is passed to
        // super and nothing more.
        if (resultCode == Activity.RESULT_CANCELED) {
            viewModel.reportPayEvent("web_pay_result", null, "cancel")
        }
    }
}
