/*
 * Shows the total coins of a lucky gift result and opens a detail dialog on tap. bindResult sums
 * the awards into the coin label. It then installs a click listener that passes the whole result,
 * serialized to JSON, to LuckyGiftResultDetailDialog.
 */
package com.galviza.gift.widght

import com.galviza.gift.dialog.LuckyGiftResultDetailDialog
import com.blankj.utilcode.util.GsonUtils
import android.os.Bundle
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.LuckyGiftResultList
import com.galviza.gift.databinding.ViewLuckyGiftMultiBinding

class LuckyGiftMultiView(context: Context) : FrameLayout(context) {
    lateinit var binding: ViewLuckyGiftMultiBinding

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_lucky_gift_multi, this, false)
        addView(view)
        binding = ViewLuckyGiftMultiBinding.bind(view)
    }

    @SuppressLint("SetTextI18n")
    fun bindResult(result: LuckyGiftResultList?, fm: FragmentManager) {
        // A null result or award list changes nothing, so the previous label and listener remain.
        // Null awards count as 0; for example, 100, null and 250 show "+350".
        result?.let { itResult ->
            itResult.awardList?.let { itAwardList ->
                var total = 0L
                itAwardList.forEachIndexed { _, it ->
                    it.award?.let { coin ->
                        total += coin
                    }
                }
                binding.tvCoin.text = "+$total"
                // Each bind replaces the listener, so a tap always opens the last bound result.
                binding.clDetail.setOnClickListener {
                    // The detail dialog lists every award of this result.
                    LuckyGiftResultDetailDialog().apply {
                        // The result goes in as JSON under "lucky_award", and the dialog is shown
                        // with the tag "lucky_gift_detail".
                        arguments = Bundle().apply { putString("lucky_award", GsonUtils.toJson(itResult)) }
                    }.show(fm, "lucky_gift_detail")
                }
            }
        }
    }
}
