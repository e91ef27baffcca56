/*
 * Shows a full-screen, transparent popup for new users, built from a NewUserRewardInfo passed as a
 * Parcelable argument: up to three equipment rewards, up to two discount cards and a jump button.
 * onViewCreated sets up the window, then the button, then the data, and then picks a behaviour
 * from abTestGroup. Group 1 cannot be closed and leaves only the jump button; any other value
 * shows the close control and closes on a root tap. Both click paths report an event and dismiss,
 * and onDismiss passes this on to dismissListener.
 */
package com.galviza.audiolive.common.dialog

import common.FastClickChecker
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.BundleCompat

import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseDialogFragment
import com.galviza.audiolive.common.data.Equipment
import com.galviza.audiolive.common.data.NewUserRewardInfo
import com.galviza.audiolive.common.databinding.FragmentNewUserRewardDialogBinding
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.framework.base.FwApp

import app.util2.ImageLoader


class NewUserRewardDialogFragment() : BaseDialogFragment() {
    /**
     * Inflated on first access with the fragment's layoutInflater, so onCreateView and every later
     * access share one view tree; the inflater passed to onCreateView is not used.
     */
    private val binding: FragmentNewUserRewardDialogBinding by lazy {
        FragmentNewUserRewardDialogBinding.inflate(layoutInflater)
    }

    /**
     * Called from onDismiss each time the dialog is dismissed; it is a plain field, not part of
     * the arguments, so it has to be set on the instance before it is shown.
     */
    var dismissListener: DismissListener? = null

    /**
     * Read from the arguments once, on first access; it is null when there are no arguments or
     * newInstance got null, and then initData returns early.
     */
    val data: NewUserRewardInfo? by lazy {
        arguments?.let { BundleCompat.getParcelable(it, ARG_PARAM_DATA, NewUserRewardInfo::class.java) }
    }

    /**
     * A null equipment sets null text and passes a null URL to ImageLoader, so a missing entry
     * leaves its slot blank but still visible.
     */
    private fun bindItemView(equipment: Equipment?, imageView: AppCompatImageView, tvView: TextView) {
        tvView.text = equipment?.equipmentName
        ImageLoader.load(imageView, equipment?.equipmentUrl)
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        val reward = data ?: return
        // getOrNull keeps a null list or a list shorter than three from throwing; entries after
        // the third are not shown.
        val equipmentItem1 = reward.popupControl?.equipmentList?.getOrNull(0)
        val equipmentItem2 = reward.popupControl?.equipmentList?.getOrNull(1)
        val equipmentItem3 = reward.popupControl?.equipmentList?.getOrNull(2)
        bindItemView(equipmentItem1, binding.ivReward1, binding.tvReward1)
        bindItemView(equipmentItem2, binding.ivReward2, binding.tvReward2)
        bindItemView(equipmentItem3, binding.ivReward3, binding.tvReward3)

        // 14 is in dp because the second argument is true; this one span object is attached to
        // both discount strings below.
        val absoluteSizeSpan = AbsoluteSizeSpan(14, true)
        val discount = FwApp.app.resources.getString(R.string.discount) ?: ""
        val item1 = reward.popupControl?.discountList?.getOrNull(0)
        // A missing first discount hides the whole cl1 card instead of showing empty fields.
        if (item1 == null) {
            binding.cl1.visibility = View.GONE
        } else {
            binding.cl1.visibility = View.VISIBLE
            binding.tvCount.text = item1.discountRate.toString()
            binding.tvCoinsTips.text = item1.discountDesc
            // The text is a percent sign, a newline, then the discount label, and the span covers
            // only the label from index 2; with a three-character label the string has length 5
            // and the span runs from 2 to 5, leaving the percent sign at its default size.
            var spannableString = SpannableString("%\n$discount")
            spannableString.setSpan(absoluteSizeSpan, 2, 2 + discount.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // A negative extra spacing of 3 pixels pulls the label line up toward the percent
            // sign.
            binding.tvDiscount.setLineSpacing(-3.0f, 1.0f)
            binding.tvDiscount.text = spannableString
        }

        val item2 = reward.popupControl?.discountList?.getOrNull(1)
        // Same handling as the first card, with the second list entry feeding cl2 and its own
        // views.
        if (item2 == null) {
            binding.cl2.visibility = View.GONE
        } else {
            binding.cl2.visibility = View.VISIBLE
            binding.tvReCount.text = item2.discountRate.toString()
            binding.tvDlTips.text = item2.discountDesc
            var spannableString2 = SpannableString("%\n$discount")
            spannableString2.setSpan(absoluteSizeSpan, 2, 2 + discount.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvReDiscount.setLineSpacing(-3.0f, 1.0f)
            binding.tvReDiscount.text = spannableString2
        }
    }

    private fun initView() {
        binding.tvEnter.setOnClickListener { onJumpClicked() }
        binding.tvEnter.text = data?.popupControl?.jumpButtonName
    }

    private fun initWindow(dialog: Dialog?) {
        // The existing attributes object is changed and then assigned back, which makes the window
        // apply it; dimAmount 0 leaves the screen behind undimmed.
        dialog?.window?.attributes?.let {
            it.dimAmount = 0.0f
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = WindowManager.LayoutParams.MATCH_PARENT
            dialog.window?.attributes = it
        }
        dialog?.window?.setGravity(Gravity.CENTER)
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
        // The transparent background is set before the full-screen layout, so only the layout's
        // own background shows and the default dialog background does not.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initWindow(dialog)
        initView()
        initData()

        // Any value other than 1, including null data, takes the closable path and reports item B.
        if (data?.popupControl?.abTestGroup != 1) {
            EventTracker.reportEventWithDefaults("new_user_reward_show", itemId = "B")
            isCancelable = true
            binding.close.visibility = View.VISIBLE
            // The empty listener makes the reward area clickable, so taps inside it are consumed
            // there and never reach the root's close listener.
            binding.clickArea.setOnClickListener { }
            // Tapping outside the reward area closes the popup
            binding.root.setOnClickListener { onCloseClicked() }
        } else {
            EventTracker.reportEventWithDefaults("new_user_reward_show", itemId = "A")
            // With cancel disabled, back presses do not close the dialog, the empty root listener
            // swallows taps, and the jump button is the only way out.
            isCancelable = false
            binding.root.setOnClickListener { }
            binding.close.visibility = View.GONE
        }
        // Group 1 maps to type_b and every other value to type_a; both click reports repeat this
        // same mapping for actionParam.
        val source = if (data?.popupControl?.abTestGroup == 1) "type_b" else "type_a"
        EventTracker.reportEventWithDefaults("social_popup_show", itemId = "newbie_welcome_popup", refer = source, actionParam = true)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun onJumpClicked() {
        // When FastClickChecker.isFastClick() returns true the tap is dropped: no report, no navigation, no dismiss.
        if (FastClickChecker.isFastClick()) {
            return
        }
        EventTracker.reportEventWithDefaults(
            "social_popup_click",
            itemId = "button",
            refer = "newbie_welcome_popup",
            actionParam = if (data?.popupControl?.abTestGroup == 1) "type_b" else "type_a",
            label = "collect",
            extra = true
        )
        // If the service is null nothing opens, but the popup still dismisses;
        // dismissAllowingStateLoss lets this run even after state has been saved.
        AppHelper.getUIBusService()?.openUri(data?.popupControl?.jumpUrl, null)
        dismissAllowingStateLoss()
    }

    /**
     * Reports the close with the same refer and group mapping as the jump click, then dismisses,
     * which leads to onDismiss and the listener.
     */
    private fun onCloseClicked() {
        EventTracker.reportEventWithDefaults(
            "social_popup_click",
            itemId = "close",
            refer = "newbie_welcome_popup",
            actionParam = if (data?.popupControl?.abTestGroup == 1) "type_b" else "type_a",
            label = "close",
            extra = true
        )
        dismissAllowingStateLoss()
    }

    companion object {
        private const val ARG_PARAM_DATA = "param_data"

        /**
         * Static forwarders that take the fragment as a parameter and read or call its member; the
         * View argument of the click forwarders is ignored.
         */
        @JvmStatic
        fun createBinding(f: NewUserRewardDialogFragment): FragmentNewUserRewardDialogBinding = f.binding

        /** The data argument's lazy initializer. */
        @JvmStatic
        fun readData(f: NewUserRewardDialogFragment): NewUserRewardInfo? = f.data

        @JvmStatic
        fun onJumpClicked(f: NewUserRewardDialogFragment, v: View?) = f.onJumpClicked()

        @JvmStatic
        fun onCloseClicked(f: NewUserRewardDialogFragment, v: View?) = f.onCloseClicked()

        /**
         * The only place the argument is written; a null data is stored as a null entry, and the
         * popup then shows the layout's defaults in the closable mode.
         */
        @JvmStatic
        fun newInstance(data: NewUserRewardInfo?) =
            NewUserRewardDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PARAM_DATA, data)
                }
            }
    }

    /**
     * The listener runs after the base handling, for button dismissals and also for cancels while
     * isCancelable is true.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onAction()
    }
}
