/*
 * Binds a list of VIP level cards into RecyclerView pages, one FragmentVipLevelBinding per item.
 * Each bind fills the level and threshold texts, then decides whether to show the user's
 * experience marker. The marker shows when the user's value lies in the card's left–right range,
 * or on level 16 once the user has reached it. In the range case, the marker's horizontal margin
 * is offset in proportion to the user's distance from the threshold. The caller must set viewWidth
 * before pages are bound.
 */
package com.galviza.wallet.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.ViewUtils2
import com.galviza.wallet.data.VipCardModel
import com.galviza.wallet.databinding.FragmentVipLevelBinding
import kotlin.math.abs

class VipLevelPagerAdapter(
    private val vipCardDatas: List<VipCardModel>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Page width in pixels, used to scale the marker offset. It must be non-null before
     * onBindViewHolder reaches the range case, or the `!!` throws.
     */
    var viewWidth: Int? = null


    override fun getItemCount(): Int {
        return vipCardDatas.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as VipLevelHolder).binding
        val data: VipCardModel? = vipCardDatas[position]
        data ?: return
        val currentTextView = binding.vipExperience
        currentTextView.text = data.vipValue
        ViewUtils2.setTextColorDelayed(currentTextView,
            Color.parseColor("#F8F6F4"), Color.parseColor("#B49385"))
        ViewUtils2.setCalvierFont(currentTextView)
        val vipLevelTextView = binding.vipLevel
        val currentExpTextView = binding.currentExp
        val dayLverTextView = binding.vipExpContainer
        vipLevelTextView.text = "VIP${data.vipLevel}"
        ViewUtils2.setTextColorDelayed(vipLevelTextView,
            Color.parseColor("#F8F6F4"), Color.parseColor("#B49385"))
        ViewUtils2.setCalvierFont(vipLevelTextView)
        // userVipLevelValue, leftMinValue and rightMaxValue must all be non-null here, and
        // vipValue must parse as an Int.
        if (data.userVipLevelValue!! >= data.leftMinValue!!
            && data.userVipLevelValue!! <= data.rightMaxValue!!) {
            val lp = dayLverTextView.layoutParams as ConstraintLayout.LayoutParams
            // Offset the marker by the user's value relative to this level, scaled to a quarter of the view width
            val count = data.userVipLevelValue!! - data.vipValue!!.toInt()
            // Below the threshold, the gap is scaled against the lower span, and a quarter of
            // viewWidth uses integer division. For example, with leftMin 100, vipValue "200", user
            // 150 and viewWidth 800: count is -50, and mat = 50/100*200 = 100. That gives
            // marginEnd 100, or marginStart -100 in RTL.
            if (count < 0) {
                val mat = abs(count).toFloat() / (data.vipValue!!.toInt() - data.leftMinValue!!) * (viewWidth!! / 4)
                if (ScreenUtils.isRtlLayout()) {
                    lp.marginStart = -mat.toInt()
                } else {
                    lp.marginEnd = mat.toInt()
                }
            } else if (count > 0) {
                // Above the threshold, the gap is scaled against the upper span. With rightMax
                // 400, vipValue "200", user 300 and viewWidth 800: mat = 100/200*200 = 100, so
                // marginEnd becomes -100.
                val mat = count.toFloat() / (data.rightMaxValue!! - data.vipValue!!.toInt()) * (viewWidth!! / 4)
                lp.marginEnd = -mat.toInt()
            } else {
                // Holders are recycled, so margins left by an earlier bind are cleared when the
                // user sits exactly on the threshold.
                lp.marginStart = 0
                lp.marginEnd = 0
            }
            dayLverTextView.layoutParams = lp
            dayLverTextView.visibility = View.VISIBLE
            currentExpTextView.text = data.userVipLevelValue.toString()
        } else if (data.vipLevel == 16 && data.userVipLevel!! >= 16) {
            dayLverTextView.visibility = View.VISIBLE
            currentExpTextView.text = data.userVipLevelValue.toString()
        } else {
            dayLverTextView.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            FragmentVipLevelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VipLevelHolder(binding)
    }

    inner class VipLevelHolder(val binding: FragmentVipLevelBinding) :
        RecyclerView.ViewHolder(binding.root)
}
