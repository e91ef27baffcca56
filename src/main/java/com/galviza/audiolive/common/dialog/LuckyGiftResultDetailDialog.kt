/*
 * A dialog fragment that lists the lucky gift results passed in its arguments. onCreateView
 * returns the inflated binding with no title bar. onStart centres the window and sizes it to 300 ×
 * 443 dp. onViewCreated attaches the adapter, submits the list, writes the result count into the
 * description and makes both buttons dismiss.
 */
package com.galviza.audiolive.common.dialog

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.RequiresApi
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseDialogFragment
import com.galviza.audiolive.common.data.LuckyGiftResult
import com.galviza.audiolive.common.databinding.DialogLuckyGiftResultDetailBinding
import com.galviza.audiolive.common.dialog.adpter.LuckyGiftResultListAdapter
import com.galviza.audiolive.common.utils.ScreenUtils

/**
 * 幸运礼物中奖结果弹窗
 */
class LuckyGiftResultDetailDialog : BaseDialogFragment() {
    companion object {
        /**
         * The caller stores an ArrayList of LuckyGiftResult under this key.
         */
        const val BUNDLE_PARCELABLE = "bundle_parcelable"

        @JvmStatic
        fun createAdapter(): LuckyGiftResultListAdapter {
            // The adapter gets a function reference, and that handler ignores the row.
            return LuckyGiftResultListAdapter(::onResultItemClicked)
        }

        /** A result row's click does nothing. */
        @JvmStatic
        fun onResultItemClicked(result: LuckyGiftResult) {}

        @JvmStatic
        fun createBinding(d: LuckyGiftResultDetailDialog) = d.createBinding()

        /** closeButton's click. */
        @JvmStatic
        fun onCloseClicked(d: LuckyGiftResultDetailDialog, v: View?) = d.dismiss()
    }

    val binding by lazy { createBinding() }
    private val mAdapter by lazy { createAdapter() }
    /**
     * Read once from the arguments; it is null when there are no arguments or the key is missing.
     */
    private val awardList by lazy { loadAwardList() }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }
    override fun onStart() {
        // requireContext throws when the fragment is not attached; any exception here is caught
        // and ignored, so onStart returns normally.
        try {
            super.onStart()
            dialog?.apply {
                window?.apply {
                    setGravity(Gravity.CENTER)
                    attributes?.apply {
                        width = ScreenUtils.dipToPx(this@LuckyGiftResultDetailDialog.requireContext(),300)
                        height = ScreenUtils.dipToPx(this@LuckyGiftResultDetailDialog.requireContext(),443)
                        // The changed params take effect only when they are written back through
                        // the attributes setter.
                        attributes = this
                    }
                }
            }
        } catch (ex: Exception) {

        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.awardList.adapter = mAdapter
        // A null list leaves the adapter empty.
        awardList?.let {
            mAdapter.submitList(it)
        }
        // The count fills the string resource as text: five results give "5", and a null list
        // gives "0".
        binding.descText.text = String.format(getString(R.string.lucky_gift_drawing_results_android), (awardList?.size ?: 0).toString())
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.okButton.setOnClickListener {
            dismiss()
        }
    }

    private fun createBinding(): DialogLuckyGiftResultDetailBinding {
        return DialogLuckyGiftResultDetailBinding.inflate(layoutInflater)
    }

    private fun loadAwardList(): ArrayList<LuckyGiftResult>? {
        return arguments?.getParcelableArrayList(BUNDLE_PARCELABLE)
    }
}
