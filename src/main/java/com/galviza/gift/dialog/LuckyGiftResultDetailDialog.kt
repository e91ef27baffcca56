/*
 * Shows a fixed-size, centred dialog that lists every award of one lucky-gift draw, parsed from
 * the JSON string argument "lucky_award". onViewCreated fills the list adapter and the count text,
 * makes both buttons dismiss the dialog, and schedules an auto-close runnable on the main thread.
 * onDismiss cancels that runnable so it cannot fire once the dialog is gone.
 */
package com.galviza.gift.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.blankj.utilcode.util.GsonUtils
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseDialogFragment
import com.galviza.audiolive.common.data.LuckyGiftResultList
import com.galviza.audiolive.common.databinding.DialogLuckyGiftResultDetailBinding
import com.galviza.audiolive.common.dialog.adpter.LuckyGiftResultListAdapter
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.ThreadHelper

class LuckyGiftResultDetailDialog : BaseDialogFragment() {

    /**
     * Inflated on first access in onCreateView; every later access returns that same binding.
     */
    val binding by lazy { DialogLuckyGiftResultDetailBinding.inflate(layoutInflater) }

    private val mAdapter by lazy { createAdapter() }

    /**
     * Kept only so onDismiss can cancel it; it is null when no auto-close is pending.
     */
    private var mAutoCloseRunnable: Runnable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Removes the queued auto-close after a manual dismiss; nulling the field makes repeated
        // dismiss calls skip this block.
        mAutoCloseRunnable?.apply {
            ThreadHelper.getInstance().mainHandler.removeCallbacks(this)
            mAutoCloseRunnable = null
        }
    }

    override fun onStart() {
        try {
            super.onStart()
            dialog?.apply {
                window?.apply {
                    setGravity(Gravity.CENTER)
                    val params = attributes
                    // 根据需要设置宽度和高度
                    params.width = ScreenUtils.dipToPx(requireContext(), 300)
                    params.height = ScreenUtils.dipToPx(requireContext(), 443)
                    attributes = params
                }
            }
        } catch (e: Exception) {

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes the empty string, which skips parsing and leaves
        // luckyGiftList null.
        val luckyGiftAward = arguments?.getString("lucky_award") ?: ""
        val luckyGiftList = if (!TextUtils.isEmpty(luckyGiftAward)) {
            GsonUtils.fromJson(luckyGiftAward, LuckyGiftResultList::class.java)
        } else {
            null
        }
        binding.apply {
            awardList.adapter = mAdapter
            // When the list or its awardList is null, nothing is submitted and the list stays
            // empty.
            luckyGiftList?.awardList?.let {
                mAdapter.submitList(it)
            }
            closeButton.setOnClickListener { dismiss() }
            okButton.setOnClickListener { dismiss() }
            val str = getString(R.string.lucky_gift_drawing_results_android)
            // The count falls back to 0 when nothing parsed; for example, three awards fill the
            // format with the text "3".
            descText.text = String.format(str, (luckyGiftList?.awardList?.size ?: 0).toString())
        }
        mAutoCloseRunnable = Runnable {
            // The runnable can run after the fragment is removed or the dialog is hidden, so it
            // only dismisses while the dialog is attached and showing.
            if (isAdded && !isDetached && dialog?.isShowing == true) {
                dismiss()
            }
        }
        ThreadHelper.postMainDelayed(5 * 1000, mAutoCloseRunnable)

    }

    companion object {
        @JvmStatic
        fun createBinding(owner: LuckyGiftResultDetailDialog): DialogLuckyGiftResultDetailBinding = DialogLuckyGiftResultDetailBinding.inflate(owner.layoutInflater)

        /** The result list's adapter; a tap on a result does nothing here. */
        @JvmStatic
        fun createAdapter() = LuckyGiftResultListAdapter { }
    }
}
