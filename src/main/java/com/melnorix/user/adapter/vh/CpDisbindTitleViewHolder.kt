/*
 * Binds a section header row of the disband list. An item with type 0 gets the cp title in a
 * purple-to-pink gradient with the cp star icon. Every other type value gets the confidant title
 * in a blue gradient with the confidant star icon. In both branches the text is built in a fresh
 * SpannableStringBuilder, and applyGradient receives the two colors and a block that appends the
 * localized title. Both the text and the icon are set on every bind, so a recycled header never
 * keeps the other section's look.
 */
package com.melnorix.user.adapter.vh

import com.galviza.framework.base.FwApp
import android.graphics.Color
import android.text.SpannableStringBuilder
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.LayoutItemDisBindCpTitleBinding
import com.melnorix.user.net.model.rp.IntimacyDisbindItem
import com.galviza.audiolive.common.widget.string.applyGradient
import com.galviza.ui_component.adapter.SimpleAdapter

class CpDisbindTitleViewHolder(val binding: LayoutItemDisBindCpTitleBinding) : SimpleAdapter.BaseViewHolder<IntimacyDisbindItem>(binding.root) {
    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * A null item makes this cast throw; the title strings come from the application's resources
     * rather than from the item view's.
     */
    override fun bind(item: IntimacyDisbindItem?, payloads: MutableList<Any>?) {
        (item as IntimacyDisbindItem).apply {
            if (this.type == 0) {
                binding.apply {
                    titleText.apply {
                        text = SpannableStringBuilder().apply {
                            applyGradient(
                                intArrayOf(
                                    Color.parseColor("#A268FF"),
                                    Color.parseColor("#FD84FF")
                                )
                            ) { append(FwApp.application.resources.getString(R.string.cp) ?: "") }
                        }
                    }
                    titleIcon.apply {
                        setImageResource(R.drawable.user_ic_star_cp)
                    }
                }
            } else {
                binding.apply {
                    titleText.apply {
                        text = SpannableStringBuilder().apply {
                            applyGradient(
                                intArrayOf(
                                    Color.parseColor("#495BFF"),
                                    Color.parseColor("#4EBFFF")
                                )
                            ) { append(FwApp.application.resources.getString(R.string.confidant) ?: "") }
                        }
                    }
                    titleIcon.apply {
                        setImageResource(R.drawable.user_ic_star_confidant)
                    }
                }
            }
        }
    }
}
