/*
 * Shows a full-screen reply-depth dialog whose rows come from a view model shared with the host
 * activity. The companion's show() decides between opening this dialog and going straight to the
 * wallet detail screen. That choice uses a timestamp kept under one preferences key. The OK button
 * writes that timestamp when the checkbox is ticked, and show() resets it to zero after displaying
 * the dialog. Tapping outside the panel, or the close button, dismisses the dialog.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page

import common.FastClickChecker
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.activityViewModels
import com.tencent.qcloud.tuikit.tuichat.databinding.DialogReplyDeepBinding
import com.tencent.qcloud.tuikit.tuichat.ui.adapter.IMReplyDeepAdapter
import com.galviza.audiolive.common.data.IMReplyDeep
import com.tencent.qcloud.tuikit.tuichat.ui.viewmodel.TUIC2CChatViewModel
import com.galviza.audiolive.common.config.AppConfig
import com.galviza.audiolive.common.utils.AppHelper
import app.util2.SpKv
import lifecycle.ActivityTracker
import java.util.concurrent.TimeUnit
import kotlin.math.absoluteValue

class IMReplyDeepDialogFragment : AppCompatDialogFragment() {

    /**
     * Inflated on first access; onCreateView returns its root, and the companion helpers reach
     * into this same instance.
     */
    private val binding by lazy { DialogReplyDeepBinding.inflate(layoutInflater) }
    private val adapter by lazy { IMReplyDeepAdapter() }

    /**
     * Scoped to the host activity, so the dialog reads the list that activity's view model holds.
     */
    private val viewModel: TUIC2CChatViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent window background leaves only the layout's own drawing visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        initWindow(dialog)
        initView()
        initListener()

    }

    /**
     * The window fills the screen, so any tap outside the panel lands on the root, whose listener
     * dismisses.
     */
    private fun initWindow(dialog: Dialog?) {
        dialog?.window?.let { window ->
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = params
            window.setGravity(Gravity.CENTER)
        }
    }

    private fun initView() {
        binding.run {
            // With no item animator, list updates redraw without change animations.
            recycleView.itemAnimator = null
            recycleView.adapter = adapter

            // The load is requested before observing; LiveData delivers its latest value once the
            // view is started, so a fast result is not lost.
            viewModel.loadReplyDeepData()
            viewModel.replyDeepListLiveData.observe(viewLifecycleOwner) {
                init(this@IMReplyDeepDialogFragment, it)
            }

        }
    }

    private fun initListener() {
        binding.run {
            // Because the panel is clickable, taps on it stop there instead of reaching the root's
            // dismiss listener.
            viewBg.setOnClickListener {
                // consume
            }
            ivTop.setOnClickListener { onTopClick(it) }

            root.setOnClickListener {
                dismissAllowingStateLoss()
            }

            btnDetail.setOnClickListener {
                // Rapid repeat taps are ignored; if the bus service is null, nothing opens.
                if (!FastClickChecker.isFastClick()) {
                    AppHelper.getUIBusService()?.openUri("melnorix://melnorix/wallet/WalletDetailActivity?index=1", null)
                }
            }
            btnOk.setOnClickListener { onViewClicked(this@IMReplyDeepDialogFragment, it) }

            ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }

    }

    companion object {
        /** The OK button closes the dialog. */
        @JvmStatic
        fun onViewClicked(fragment: IMReplyDeepDialogFragment, view: View?) {
            // A ticked box stores the current time, which show() uses to hold the dialog back for
            // seven days.
            if (fragment.binding.radio.isChecked) {
                SpKv.getInstance("sp_init").putLong2(System.currentTimeMillis(), "reply_deep_dialog_not_show__time", false)
            }
            fragment.dismissAllowingStateLoss()
        }

        /** Taps that only need to be consumed. */
        @JvmStatic
        fun handleViewClick(view: View?) {
        }

        /** First lazy value of the screen (its binding), for the shared initializer dispatcher. */
        @JvmStatic
        fun lazyInit(target: IMReplyDeepDialogFragment): Any? = target.binding

        /** The top image only takes the tap, so it does not reach the root (which dismisses). */
        @JvmStatic
        fun onTopClick(view: View?) {
        }

        /** Rows from the view model's reply-depth list go to the adapter (null: nothing shown yet). */
        @JvmStatic
        fun init(fragment: IMReplyDeepDialogFragment, list: List<*>?) {
            // Elements that are not IMReplyDeep are dropped, and a null list is passed through as
            // null.
            fragment.adapter.submitList(list?.filterIsInstance<IMReplyDeep>())
        }

        /** The detail button: the wallet's income detail. */
        @JvmStatic
        fun toCreateConvrsation(fragment: IMReplyDeepDialogFragment, view: View?) {
            if (!FastClickChecker.isFastClick()) {
                AppHelper.getUIBusService()?.openUri("melnorix://melnorix/wallet/WalletDetailActivity?index=1", null)
            }
        }

        @JvmStatic
        fun createAdapter() = IMReplyDeepAdapter()

        @JvmStatic
        fun show() {
            val activity = ActivityTracker.getInstance().currentActivity
            // Nothing happens at all, not even the fallback, unless the current activity is an
            // AppCompatActivity.
            if (activity is AppCompatActivity) {
                try {
                    val current = System.currentTimeMillis()
                    val time = SpKv.getInstance("sp_init").getLong("reply_deep_dialog_not_show__time")
                    // The absolute difference is used, so a stored time in the future also counts
                    // by its distance. For example, a mark set 3 days ago gives 3 < 7, so the
                    // wallet screen opens instead of the dialog.
                    val shouldShow = (current - time).absoluteValue >= TimeUnit.DAYS.toMillis(7)
                    if (shouldShow && AppConfig.isNewUserGuide) {
                        val fragment = IMReplyDeepDialogFragment()
                        fragment.show(activity.supportFragmentManager, null)
                        // Once shown, the mark is reset to zero, so the next check measures from
                        // zero.
                        SpKv.getInstance("sp_init").putLong2(0L, "reply_deep_dialog_not_show__time", false)
                    } else {
                        AppHelper.getUIBusService()?.openUri("melnorix://melnorix/wallet/WalletDetailActivity?index=1", null)
                    }
                } catch (e: Exception) {
                    // Any exception is only printed, and neither screen opens.
                    e.printStackTrace()
                }
            }
        }
    }
}
