/*
 * Hosts the aristocracy screen. It inflates its layout, tints the status bar, sets the title and
 * places an AristocracyParentFragment in fl_content, passing on the "default" intent extra. An
 * AristocracyViewModel built through the companion factory drives two observers: its loading flag
 * toggles a click-swallowing progress overlay, and its recharge-guide event opens the recharge
 * guide. Results for request code 1234 carry a user id and product id that trigger a gift send
 * through the view model plus a click report. Other requests that come back cancelled log a web
 * pay cancel event instead.
 */
package com.galviza.wallet.act

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.CoinNotEnoughDialogCallback
import com.galviza.audiolive.common.utils.RechargeGuideHelper
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.framework.base.FwApp
import com.galviza.wallet.databinding.ActivityAristocracyBinding
import com.galviza.wallet.fragment.AristocracyParentFragment
import com.galviza.wallet.viewmodel.AristocracyViewModel
import titlebar.TitleBarHelper

@Route(path = "/wallet/AristocracyActivity")
class AristocracyActivity : BaseActivity() {
    private var param1: String? = null
    private val binding: ActivityAristocracyBinding by lazy { createBinding() }

    internal fun createBinding() = ActivityAristocracyBinding.inflate(layoutInflater)

    /**
     * Read once, on first access, from the "default" intent extra. Any exception while reading
     * yields null, and onCreate forwards the value, null included, into the fragment's arguments.
     */
    val default: String? by lazy {
        try {
            intent?.getStringExtra("default")
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Created lazily through the companion factory, which builds AristocracyViewModel.Factory from
     * the activity's application.
     */
    private val viewModel: AristocracyViewModel by viewModels { createViewModelFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarUtils.setStatusBarColorAlpha(this, Color.parseColor("#1b162a"), 0)
        intent?.let { intent ->
            param1 = intent.getStringExtra(ARG_PARAM1)
        }
        TitleBarHelper.initTitleBar(this, FwApp.app.getString(R.string.aristocracy) ?: "", -1)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_content, AristocracyParentFragment().apply { arguments = Bundle().apply { putString("default", default) } })
            .commitAllowingStateLoss()
        // Swallows clicks so the content below cannot be touched while the progress overlay shows
        binding.blockProgress.setOnClickListener { }
        // Both observers are tied to this activity's lifecycle, so updates arrive only while it is
        // active and stop once it is destroyed.
        viewModel.showLoading.observe(this) { visible -> setBlockProgressVisible(this, visible) }
        viewModel.rechargeGuideEvent.observe(this) { openAristocracyPage(this, it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 1234 is handled as a gift result. The gift is sent only when both extras
        // are present, but the click report below goes out even if either is null.
        if (requestCode == 1234) {
            val userId = data?.getStringExtra("userId")
            val opt = data?.getStringExtra("productId")
            //赠送
            if (userId != null && opt != null) {
                viewModel.sendGift(userId, opt)
            }
            //上报赠送点击
            ReportBuilder().eventName("me_aristoc_click_send").itemId(opt).actionParam(userId).send()
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // Reached only for other request codes whose result is RESULT_CANCELED.
            viewModel.reportEvent("web_pay_result", null, "cancel")
        }
    }

    companion object {
        @JvmStatic
        fun createViewModelFactory(activity: AristocracyActivity) = AristocracyViewModel.Factory(activity.application)

        /** The blocking progress shows while the aristocracy data loads. */
        @JvmStatic
        fun setBlockProgressVisible(activity: AristocracyActivity, visible: Boolean?) = with(activity) {
            // Only true shows the overlay; false or null hides it.
            binding.blockProgress.visibility = if (visible == true) View.VISIBLE else View.GONE
        }

        /** Coins ran short: the recharge guide shows. */
        @JvmStatic
        fun openAristocracyPage(activity: AristocracyActivity, time: Long?): Any {
            // Uses the "aristocracy" source with 0, the same source and 0 given to the
            // coin-shortage callback, and returns Unit.
            RechargeGuideHelper.tryShowRechargeGuide(
                activity,
                "aristocracy",
                0,
                CoinNotEnoughDialogCallback(activity, 0, "aristocracy", "aristocracy")
            )
            return Unit
        }

        private const val ARG_PARAM1 = "param1"

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, AristocracyActivity::class.java).apply {
                // Launches with an empty param1 extra, which onCreate stores. No "default" extra
                // is set, so the fragment receives null for it.
                putExtra(ARG_PARAM1, "")
            }
            context.startActivity(intent)
        }
    }
}
