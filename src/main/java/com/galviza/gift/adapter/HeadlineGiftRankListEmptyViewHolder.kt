/*
 * Fills a blank placeholder row with either an error view or an empty-state view, chosen by the
 * isError flag of a HeadlineGiftRankEmpty entry. Each bind inflates a new view and swaps it into
 * the root FrameLayout.
 */
package com.galviza.gift.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.databinding.LoadsirEmptyWhiteTextBinding
import com.galviza.audiolive.common.databinding.LoadsirErrorWhiteTextBinding
import com.galviza.gift.data.HeadlineGiftRankModel

class HeadlineGiftRankListEmptyViewHolder(val rootView: FrameLayout) :
    HeadlineGiftRankListBaseViewHolder(rootView) {
    companion object {
        const val viewType = 0
    }

    override fun bind(data: HeadlineGiftRankModel) {
        // Any other subtype counts as not an error and shows the empty view.
        val isError = data is HeadlineGiftRankModel.HeadlineGiftRankEmpty && data.isError
        val view: View = if (isError) {
            LoadsirErrorWhiteTextBinding.bind(
                LayoutInflater.from(rootView.context)
                    .inflate(R.layout.loadsir_error_white_text, rootView, false)
            ).apply {
                root.setOnClickListener {
                }
            }.root
        } else {
            LoadsirEmptyWhiteTextBinding.bind(
                LayoutInflater.from(rootView.context)
                    .inflate(R.layout.loadsir_empty_white_text, rootView, false)
            ).run {
                this.root
            }
        }
        // Removing the old children first stops a recycled row from stacking one placeholder on
        // top of another.
        rootView.removeAllViews()
        rootView.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT))
    }
}
