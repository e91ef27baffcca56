/*
 * Shows a full-screen, transparent dialog that lists reply-speed rule rows. An activity-scoped
 * view model loads these rows and pushes them through LiveData into a list adapter. The static
 * show entry uses a stored timestamp and the maintenance flag to choose between opening this
 * dialog and opening the wallet detail screen. Inside the dialog, OK with the box ticked records
 * the current time under the key show reads, while close and root taps only dismiss.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page

import com.galviza.audiolive.common.data.IMDiamondRuleInfo
import common.FastClickChecker
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.util2.SpKv
import com.tencent.qcloud.tuikit.tuichat.databinding.DialogDiamondRuleBinding
import com.tencent.qcloud.tuikit.tuichat.ui.adapter.IMDiamondRuleAdapter
import com.tencent.qcloud.tuikit.tuichat.ui.viewmodel.TUIC2CChatViewModel
import com.galviza.audiolive.common.config.AppConfig
import com.galviza.audiolive.common.utils.AppHelper
import java.util.concurrent.TimeUnit

class IMReplySpeedDialogFragment : AppCompatDialogFragment() {

    /**
     * Inflated on first use, when onCreateView returns its root; every listener and initView then
     * reuse this same binding.
     */
    private val binding by lazy { createBinding() }
    private val adapter by lazy { createAdapter() }
    /**
     * Scoped to the hosting activity, so the loaded rows live in the activity's view model and
     * outlast this dialog's dismissal.
     */
    private val viewModel: TUIC2CChatViewModel by activityViewModels()

    private fun createBinding() = DialogDiamondRuleBinding.inflate(layoutInflater)

    private fun createAdapter() = IMDiamondRuleAdapter()


    private fun initListener() {

        // The panel and top image get empty listeners so they consume taps; without them a tap
        // there would fall through to the root and dismiss the dialog.
        binding.viewBg.setOnClickListener(::onPlaceholderClick)

        binding.ivTop.setOnClickListener(::onNoopClick)

        binding.root.setOnClickListener(::onDismissClick)

        binding.btnDetail.setOnClickListener(::onWalletClick)

        binding.btnOk.setOnClickListener(::onOkClick)

        binding.ivClose.setOnClickListener(::onCloseClick)
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onDismissClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onWalletClick(view: View) {
        // ignore repeated fast clicks
        if (!FastClickChecker.isFastClick()) {
            // Goes through the UI bus service; if that service is null, nothing opens.
            AppHelper.getUIBusService()?.openUri("melnorix://melnorix/wallet/WalletDetailActivity?index=1", null)
        }
    }

    private fun onOkClick(view: View) {
        //不再显示
        if (binding.radio.isChecked) {
            // Writes the current time under the key show reads, so show skips the dialog until
            // seven days have passed since this tap.
            SpKv.getInstance("sp_init").putLong(
                System.currentTimeMillis(),
                "reply_speed_dialog_not_show_again_time",
                false
            )
        }
        dismissAllowingStateLoss()
    }

    private fun onPlaceholderClick(view: View) {

    }

    private fun onNoopClick(view: View) {

    }

    private fun initView() {
        binding.recycleView.itemAnimator = null
        binding.recycleView.adapter = adapter

        // Loading is requested before observing; each emission of replySpeedListLiveData replaces
        // the adapter's rows while the view lifecycle is active.
        viewModel.loadReplySpeedData()

        viewModel.replySpeedListLiveData.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }


    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    private fun initWindow(dialog: Dialog?) {
        dialog?.window?.apply {
            // Both dimensions fill the screen, so the root covers the whole window and any tap
            // outside the consuming views reaches its dismiss listener.
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            setGravity(Gravity.CENTER)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Dialog样式修改
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initWindow(dialog)

        initView()
        initListener()
    }

    companion object {
        /** Taps that only need to be consumed. */
        @JvmStatic
        fun handleActionClick(view: View?) {
        }

        /** Taps that only need to be consumed. */
        @JvmStatic
        fun handleViewClick(view: View?) {
        }


        @JvmStatic
        fun onCloseClick(fragment: IMReplySpeedDialogFragment, view: View?) = fragment.dismissAllowingStateLoss()

        /** A tap on the dim root closes the dialog. */
        @JvmStatic
        fun onDismissClick(fragment: IMReplySpeedDialogFragment, view: View?) = fragment.dismissAllowingStateLoss()

        /** New reply-speed rows from the view model go to the list. */
        @JvmStatic
        fun onReplySpeedListChanged(fragment: IMReplySpeedDialogFragment?, list: List<IMDiamondRuleInfo>?) {
            // Does nothing when fragment is null.
            fragment?.adapter?.submitList(list)
        }

        @JvmStatic
        fun onClick(fragment: IMReplySpeedDialogFragment, view: View?) = fragment.dismissAllowingStateLoss()

        fun createAdapter() = IMDiamondRuleAdapter()

        @JvmStatic
        fun show(manager: FragmentManager) {
            try {
                val currentTimeMillis = System.currentTimeMillis()
                val lastTime =
                    SpKv.getInstance("sp_init").getLong("reply_speed_dialog_not_show_again_time")
                // Absolute difference, so a stored time in the future counts by its distance too;
                // with a stored 0 the interval equals the current epoch time and passes easily.
                val timeInterval = Math.abs(currentTimeMillis - lastTime)

                // Seven days is 604,800,000 ms. For example, a time stored three days ago gives
                // 259,200,000 ms, fails this check and opens the wallet screen instead. The dialog
                // needs both the interval and maintenance mode.
                if (timeInterval >= TimeUnit.DAYS.toMillis(7) && AppConfig.isMaintenance) {
                    IMReplySpeedDialogFragment().show(manager, null)
                    // Resets the stored time to 0 right after showing, so the next call passes the
                    // seven-day check again unless OK with the box ticked stores a new time.
                    SpKv.getInstance("sp_init").putLong(
                        0L, "reply_speed_dialog_not_show_again_time", false
                    )
                } else {
                    AppHelper.getUIBusService()?.openUri("melnorix://melnorix/wallet/WalletDetailActivity?index=1", null)
                }
            } catch (e: Exception) {
                // Exceptions from storage, showing or navigation are printed and swallowed, so
                // callers never see them.
                e.printStackTrace()
            }
        }

    }
}
