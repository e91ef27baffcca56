/*
 * Renders one day of the sign-in reward strip. It picks drawables, text, colours and badges from
 * the model's status, currentDay, multiple and isLucky values, then loads its image. The flags
 * argument packs two layout switches, read before the null check, so a null model leaves every
 * view unchanged. Status 0 shows a +count title and allows the multiplier badge. Any other status
 * shows the divider in place of the title and uses its own background.
 */
package com.melnorix.user.sign

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import app.util2.ImageLoader
import util.dpToPx
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.FragmentSignInDialogItemBinding
import com.melnorix.user.model.SignRewardModel
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.widget.GradientBorderDrawable
import com.galviza.framework.base.FwApp

/**
 * 将签到日模型绑定到签到弹窗子项。
 */
object SignDayItemBinder {

    fun bindDayItem(model: SignRewardModel?, binding: FragmentSignInDialogItemBinding, width: Int, flags: Int) {
        val icon = binding.icon
        val titleText = binding.titleText
        val divider = binding.divider
        val countText = binding.countText
        val contentText = binding.contentText
        val contentLayout = binding.contentLayout

        //** begin: packed layout flags **
        val hideTopDay = (flags and 4) != 0
        // Bit 4 sets hideTopDay and, through isHome, the label colour of days other than today.
        // Bit 8 forces columnWidth to 0, so the icon keeps its own size. For example, flags 4 with
        // width 120 resizes the icon to 120, while flags 12 leaves it alone.
        val columnWidth = if ((flags and 8) != 0) 0 else width
        val isHome = !hideTopDay
        //** end: packed layout flags **

        model ?: return

        // A null status falls to the else branch here, while the day-label colour below treats
        // null as 0.
        contentLayout.background = when (model.status) {
            0 -> {
                // currentDay is nullable, so only an explicit true counts as today.
                if (model.currentDay == true) {
                    GradientBorderDrawable(
                        colors = intArrayOf(Color.parseColor("#A686FF"),Color.parseColor("#E5C5FF")),
                        positions = floatArrayOf(0f, 1f),
                        borderWidth = dpToPx(0).toFloat(),
                        radii = GradientBorderDrawable.RadiusHelper.createRadii(dpToPx(8).toFloat(), GradientBorderDrawable.RadiusType.ALL)
                    )
                } else {
                    GradientBorderDrawable(
                        colors = intArrayOf(Color.parseColor("#F4F4F4"),Color.parseColor("#F4F4F4")),
                        positions = floatArrayOf(0f, 1f),
                        borderWidth = dpToPx(0).toFloat(),
                        radii = GradientBorderDrawable.RadiusHelper.createRadii(dpToPx(8).toFloat(), GradientBorderDrawable.RadiusType.ALL)
                    )
                }
            }
            else -> {
                GradientBorderDrawable(
                    colors = intArrayOf(Color.parseColor("#FFEC99"),Color.parseColor("#FFEC99")),
                    positions = floatArrayOf(0f, 1f),
                    borderWidth = dpToPx(0).toFloat(),
                    radii = GradientBorderDrawable.RadiusHelper.createRadii(dpToPx(8).toFloat(), GradientBorderDrawable.RadiusType.ALL)
                )
            }
        }
        if (model.status == 0) {
            divider.visibility = View.INVISIBLE
            titleText.visibility = View.VISIBLE
            titleText.text = "+${model.count}"
            if (model.currentDay == true) {
                titleText.setTextColor(Color.WHITE)
            } else {
                titleText.setTextColor(Color.parseColor("#603AC0"))
            }
        } else {
            divider.visibility = View.VISIBLE
            // INVISIBLE keeps the title's space in the layout, unlike GONE.
            titleText.visibility = View.INVISIBLE
        }
        if (model.currentDay == true) {
            // A failure to load the font is swallowed, and the current typeface stays.
            runCatching {
                contentText.typeface = ResourcesCompat.getFont(contentText.context,  R.font.gilroy_bold)
            }
            // Today's item shows the localized today string instead of its day number.
            contentText.text = FwApp.instance.resources.getString(R.string.today) ?: ""
            if (model.status == 0) {
                contentText.setTextColor(Color.WHITE)
                contentText.background = GradientBorderDrawable(
                    colors = intArrayOf(Color.parseColor("#A686FF"),Color.parseColor("#E5C5FF")),
                    positions = floatArrayOf(0f, 1f),
                    borderWidth = dpToPx(0).toFloat(),
                    radii = GradientBorderDrawable.RadiusHelper.createRadii(dpToPx(8).toFloat(), GradientBorderDrawable.RadiusType.B)
                )
            } else {
                contentText.setTextColor(Color.parseColor("#FFA61D"))
                contentText.setBackgroundColor(Color.parseColor("#FFEC99"))
            }
        } else {
            contentText.text = model.day.toString()
            // A null status counts as 0 here. Non-positive statuses pick one of two colours by
            // isHome, and positive statuses use the same colour as the item background's else
            // branch.
            val sb = if ((model.status ?: 0) <= 0) {
                if (isHome) {
                    "#EDE8F2"
                } else {
                    "#EFE5FA"
                }
            } else {
                "#FFEC99"
            }
            contentText.background = GradientBorderDrawable(
                colors = intArrayOf(Color.parseColor(sb),Color.parseColor(sb)),
                positions = floatArrayOf(0f, 1f),
                borderWidth = dpToPx(0).toFloat(),
                radii = GradientBorderDrawable.RadiusHelper.createRadii(dpToPx(8).toFloat(), GradientBorderDrawable.RadiusType.B)
            )
            // Only positive statuses set a text colour in this branch; other statuses keep
            // whatever colour the view already has.
            if ((model.status ?: 0) > 0){
                contentText.setTextColor(Color.parseColor("#FFA61D"))
            }
        }

        // The multiplier badge needs status 0 and a multiple above 1, and a null multiple counts
        // as 0. For example, 2 gives x2, while 1 or null hides the badge.
        if (model.status == 0 && (model.multiple ?: 0L) > 1L) {
            countText.visibility = View.VISIBLE
            countText.text = "x${model.multiple}"
        } else {
            countText.visibility = View.GONE
        }

        // Resizing happens only with bit 4 set, bit 8 clear and a positive width, and only when
        // the icon has margin layout params.
        if (hideTopDay && columnWidth > 0) {
            val params = icon.layoutParams
            if (params is ViewGroup.MarginLayoutParams) {
                params.width = columnWidth
                params.height = columnWidth
                // The margin is minus a quarter of the width plus 22dp. For example, width 120
                // gives -30 plus dipToPx(22) pixels.
                params.bottomMargin = -columnWidth / 4 + ScreenUtils.dipToPx(icon.context, 22)
                icon.layoutParams = params
            }
        }

        val luckyTipView = binding.luckyTipText
        ImageLoader.load(icon, model.image)
        // The lucky tip is only made visible here. Its corner radius type switches between LT_RB
        // and LB_RT by AppHelper.isArabic().
        if (model.isLucky == true) {
            luckyTipView.visibility = View.VISIBLE
            luckyTipView.background = GradientBorderDrawable(
                colors = intArrayOf(Color.parseColor("#A091FF"), Color.parseColor("#8850FF"),
                    Color.parseColor("#9250FF"), Color.parseColor("#FFB4E5")),
                positions = floatArrayOf(0f, 0.33f, 0.66f, 1f),
                borderWidth = dpToPx(0).toFloat(),
                radii = GradientBorderDrawable.RadiusHelper.createRadii(
                    dpToPx(8).toFloat(),
                    if (AppHelper.isArabic()) GradientBorderDrawable.RadiusType.LT_RB else GradientBorderDrawable.RadiusType.LB_RT
                )
            )
        }
    }
}
