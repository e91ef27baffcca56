/*
 * Shows the summed award of a lucky-gift result list as a "+N" label. The constructor inflates the
 * layout into this frame, confirms that its required children exist and builds the binding by
 * hand. setData then sums the awards into the label.
 */
package com.galviza.gift.widght

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.LuckyGiftResult
import com.galviza.gift.databinding.ViewLuckyGiftSingleBinding

class LuckyGiftSingleView : FrameLayout {
    lateinit var binding:ViewLuckyGiftSingleBinding


    constructor(context: Context?) : super(context!!) {
        val contentView = LayoutInflater.from(this.context).inflate(R.layout.view_lucky_gift_single, this, false)
        addView(contentView)
        // 逐个检查必需的子 View，缺失时抛出带资源名的异常
        var missingId = R.id.iv_coin
        if (ViewBindings.findChildViewById<AppCompatImageView>(contentView, R.id.iv_coin) != null) {
            missingId = R.id.tv_coin
            val coinText = ViewBindings.findChildViewById<AppCompatTextView>(contentView, R.id.tv_coin)
            if (coinText != null) {
                missingId = R.id.tv_title
                if (ViewBindings.findChildViewById<AppCompatTextView>(contentView, R.id.tv_title) != null) {
                    // Only the root and the coin text reach the binding; the other two views are
                    // checked but not kept.
                    binding = ViewLuckyGiftSingleBinding(contentView as ConstraintLayout, coinText)
                    return
                }
            }
        }
        val resourceName = contentView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @SuppressLint("SetTextI18n")
    fun setData(list: List<LuckyGiftResult>?) {
        // A null list leaves the label as it was, and an empty list shows "+0".
        list ?: return
        var total = 0L
        // Null awards are skipped: awards 10, null and 5 give "+15".
        list.forEach {
            it.award?.let {
                total += it
            }
        }
        binding.singleCountText.text = "+${total}"
    }
}
