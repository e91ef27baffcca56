/*
 * Decides when to show a time-limited tip bubble and a gift carousel animation in a voice room,
 * and then shows them. Limits come from a JSON record that is saved under "gift_bubble_anim".
 * showBubble and showCarouselAnim each change the JsonObject passed in and save it back through
 * SpKv before anything is displayed. showTip sizes the bubble, gives it a background and starts an
 * endless wobble held in animator. cancelAnimator stops that wobble. playGiftCarousel plays a
 * random carousel icon, or falls back to showGiftSvg.
 */
package com.galviza.func.lantaren.ui.room.utils

import util.formatTime
import android.animation.ValueAnimator
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.NinePatchDrawable
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.GiftBubbleResultData
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.ViewUtils2
import com.galviza.audiolive.common.widget.SvgaView
import com.galviza.framework.base.FwApp
import com.galviza.func.actcenter.ui.ViewClickDispatcher
import com.galviza.func.lantaren.databinding.TrtcvoiceroomActivityMainBinding
import app.util2.ImageLoader
import app.util2.SpKv
import java.util.Date

class GiftBubbleHelper(
    val binding: TrtcvoiceroomActivityMainBinding,
    val bubbleData: GiftBubbleResultData,
    roomId: Long
) {
    /**
     * Holds the running wobble animation from showTip, or null when none is running.
     */
    var animator: ValueAnimator? = null
    val roomId = roomId

    fun showBubble(animStr: JsonObject){
        // A bubble is shown only when it has both an id and a message.
        bubbleData.bubble?.id ?: return
        bubbleData.bubble?.message ?: return
        // If startTime or endTime is missing, the defaults make the time-window check below fail,
        // so nothing is shown.
        val startTime = bubbleData.bubble?.startTime ?: Long.MAX_VALUE
        val endTime = bubbleData.bubble?.endTime ?: Long.MIN_VALUE
        val times = bubbleData.bubble?.frequency ?: 0
        val currentTime = System.currentTimeMillis()
        if(currentTime > startTime && currentTime < endTime && times > 0){
            val tempBubbleId = if(animStr.has("bubbleId")) animStr.get("bubbleId").asString else null
            // For the same bubble, the saved count rises until it reaches frequency. With
            // frequency 3 and a stored count of 2, the count becomes 3 and the tip shows. On the
            // next call, 3 < 3 is false, so nothing happens.
            if(tempBubbleId != null && tempBubbleId == bubbleData.bubble?.id){
                val showTimes = if(animStr.has("bubbleShown")) animStr.get("bubbleShown").asInt else 0
                if(showTimes < times){
                    animStr.addProperty("bubbleShown", showTimes + 1)
                    SpKv.getInstance("user_info_sp").putString2("gift_bubble_anim", animStr.toString(), false)
                    showTip()
                }
            }else{
                // If no bubble id is stored, or a different one is, the count restarts at 1 for
                // this bubble.
                animStr.addProperty("bubbleShown", 1)
                animStr.addProperty("bubbleId", bubbleData.bubble?.id)
                SpKv.getInstance("user_info_sp").putString2("gift_bubble_anim", animStr.toString(), false)
                showTip()
            }
        }

    }

    fun showCarouselAnim(animStr: JsonObject){
        bubbleData.carousel ?: return
        val currentDate = Date()
        val currentDateStr = formatTime("yyyy-MM-dd", currentDate)
        val animDate = if(animStr.has("animDate")) animStr.get("animDate").asString else ""

        // The room list only carries over within the same calendar day.
        if(animDate == currentDateStr){
            val roomIds = if(animStr.has("animRoomIds")) animStr.get("animRoomIds").asJsonArray else JsonArray()
            // This check allows at most three rooms per day. The list starts with one room on a
            // new day, grows to 2 and then 3, and a size of 3 fails the check.
            if(roomIds.size() <= 2){
                // A room that already played its animation today is skipped.
                roomIds.forEach {
                    if(it.asLong == roomId){
                        return
                    }
                }
                // This gives about a 70% chance to play in a new room. If the roll fails, nothing
                // is saved, so the room can try again on a later call.
                if(Math.random() > 0.3){
                    roomIds.add(roomId)
                    animStr.add("animRoomIds", roomIds)
                }else{
                    return
                }
            }else{
                return
            }
        }else{
            // On a new day, the list is reset to this room only, and the animation always plays.
            animStr.addProperty("animDate", currentDateStr)
            val roomIds = JsonArray()
            roomIds.add(roomId)
            animStr.add("animRoomIds", roomIds)
        }
        // The record is saved before playback, so the limits hold even if loading the animation
        // fails.
        SpKv.getInstance("user_info_sp").putString2("gift_bubble_anim", animStr.toString(), false)
        binding.svgaEffect.loadUrl(bubbleData.carousel?.giftSvg,
            LowDecibelRetryCallback(this)
        )
    }

    fun cancelAnimator(){
        animator?.removeAllUpdateListeners()
        animator?.cancel()
        animator = null
    }

    fun showTip() {
        val giftTip = binding.titleText
        val rootView = binding.root
        val giftTipLayout = binding.tagLayout
        giftTip.text = bubbleData.bubble?.message
        ImageLoader.load(
            binding.avatarImage,
            bubbleData.bubble?.icon
        )
        giftTipLayout.setOnClickListener(ViewClickDispatcher(this, 22))
        var giftTipBg = FwApp.instance.resources.getDrawable(R.drawable.bg_tip)
        // The background is flipped only for non-Arabic layouts. Any failure is swallowed and the
        // unflipped drawable is kept.
        if (!AppHelper.isArabic()) {
            try {
                if(giftTipBg is BitmapDrawable){
                    giftTipBg = ViewUtils2.flipBitmap(rootView.context, giftTipBg)
                }else if(giftTipBg is NinePatchDrawable){
                    giftTipBg = ViewUtils2.flipNinePatch(rootView.context, giftTipBg, (ScreenUtils.measureTextWidth(
                        binding.titleText).toFloat() + ScreenUtils.floatDipToPx(rootView.context, 55F)
                            ).toInt()
                    )
                }
            }catch (e: Throwable){

            }
        }
        giftTipLayout.background = giftTipBg
        giftTipLayout.visibility = View.VISIBLE
        // The width is the title text width plus 55dp, the same value passed to flipNinePatch.
        // This keeps the nine-patch and the layout the same size.
        giftTipLayout.layoutParams = giftTipLayout.layoutParams.apply {
            width = (ScreenUtils.measureTextWidth(
                binding.titleText).toFloat() + ScreenUtils.floatDipToPx(rootView.context, 55F)
                    ).toInt()
        }
        // The wobble repeats forever, so any earlier animator is stopped first to keep animations
        // from stacking.
        cancelAnimator()
        val offSet = ScreenUtils.dipToPx(rootView.context, 5)
        // These keyframes are handed to ViewTranslateAnimatorListener together with a 5dp offset,
        // and each cycle ends at 0.
        animator = ValueAnimator.ofFloat(
            0.0F, 0.5F, 1.0F, -0.5F,
            0.5F, -0.25F, 0.125F, 0.0F
        ).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 2200L
            addUpdateListener(
                ViewTranslateAnimatorListener(offSet, giftTipLayout)
            )
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    fun showGiftSvg(){
        val svgUrl = bubbleData.carousel?.giftSvg
        val beforeUrl = SvgaView.lastCanvasHash
        binding.svgaEffect.loadUrl(svgUrl, null)
    }

    companion object{
        @JvmStatic
        fun playGiftCarousel(helper: GiftBubbleHelper){
            val svgUrls = helper.bubbleData.carousel?.gitIcons
            if(svgUrls.isNullOrEmpty()){
                helper.showGiftSvg()
                return
            }
            // Math.random() is below 1, so the index stays in range. For example, with 3 URLs,
            // 0.99 × 3 = 2.97, which truncates to 2.
            val svgUrl = svgUrls.get((Math.random() * svgUrls.size).toInt())
            helper.binding.svgaEffect.loadUrl(svgUrl, LowDecibelStartCallback(helper))
        }
    }

}
