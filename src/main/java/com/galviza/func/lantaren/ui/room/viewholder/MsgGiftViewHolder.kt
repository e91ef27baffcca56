/*
 * Renders a gift message bubble. It works out a receiver label from the message's send type and
 * builds a colored spannable sentence. It also shows the gift icon with a count ordered for the
 * layout direction, and toggles the send-back button, the details action and the top-gift banner.
 * Every optional view is set to visible or gone on each bind, since a reused holder keeps whatever
 * the previous message set. binding is created in createContentView, which has to run before bind.
 */
package com.galviza.func.lantaren.ui.room.viewholder

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.click.ClickRouter
import app.util2.ImageLoader
import com.soldaren.melnorix.R
import com.melnorix.user.badges.BadgeClickHandler
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.framework.base.FwApp
import com.galviza.func.backpack.ClickDispatchListener
import com.galviza.func.lantaren.databinding.RoomMsgGiftRecordBinding
import com.galviza.func.lantaren.ui.base.MsgEntity

class MsgGiftViewHolder(private val parentGroup: ViewGroup, isSendMsg: Boolean) : BaseBubbleMsgViewHolder(parentGroup, isSendMsg) {

    lateinit var binding: RoomMsgGiftRecordBinding

    /**
     * 礼物信息为 IM 自定义消息
     */
    override fun bind(msgEntity: MsgEntity) {
        super.bind(msgEntity)
        val toUser = UserInfo()
        // Send type 0 or 1 labels the receiver with a localized group phrase, and 2 uses the first
        // target's nickname (empty if the list is empty); any other or null type leaves toUser as
        // freshly constructed.
        when (msgEntity.customMsg?.sendType) {
            0 -> {
                msgEntity.let {
                    toUser.userId = FwApp.instance.resources.getString(R.string.sent_everyone_in_room) ?: ""
                    toUser.nickName = FwApp.instance.resources.getString(R.string.sent_everyone_in_room) ?: ""
                }
            }
            1 -> {
                msgEntity.let {
                    toUser.userId = FwApp.instance.resources.getString(R.string.sent_everyone_on_mic) ?: ""
                    toUser.nickName = FwApp.instance.resources.getString(R.string.sent_everyone_on_mic) ?: ""
                }
            }
            2 -> {
                msgEntity.let {
                    toUser.nickName = it.customMsg?.toUserSimpleInfo?.getOrNull(0)?.nickName ?: ""
                }
            }
        }
        //礼物图标
        val giftIcon = msgEntity.customMsg?.giftInfo?.imgUrl ?: ""
        //礼物数量
        val giftCount = msgEntity.customMsg?.giftInfo?.giftNum ?: 0
        val prefix = "x"
        // Keeps the count readable in either direction: a count of 5 gives "x 5" left-to-right and
        // "5 x" in a right-to-left layout.
        val giftCountText = if (ScreenUtils.isRtlLayout()) {
            "$giftCount $prefix"
        } else {
            "$prefix $giftCount"
        }

        val result = SpannableStringBuilder()
        var customizedSentPrefix = ""
        // Gift type 2 builds an optional colored prefix plus a formatted sentence, while every
        // other type builds the simpler sent-to-receiver form.
        if (msgEntity.giftType == 2) {
            if (msgEntity.rareGift == 1) {
                customizedSentPrefix = "${FwApp.instance.resources.getString(R.string.lucky_strike) ?: ""} "
                val prefixColorSpan = ForegroundColorSpan(Color.parseColor("#FFC978"))
                val prefixStartIndex = result.length
                result.append(customizedSentPrefix)
                result.setSpan(prefixColorSpan, prefixStartIndex, result.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            val nickName = toUser.nickName ?: ""
            val bigGift = FwApp.instance.resources.getString(R.string.surprise_box) ?: ""
            val msgText =
                binding.root.resources.getString(R.string.sent_s_to_s, bigGift, nickName)
            result.append(msgText)

            // 单独设置特殊字符颜色
            val colorSpan = ForegroundColorSpan(Color.parseColor("#CAA0FF"))
            // indexOf works on msgText alone, so the prefix length is added to map it into result;
            // with a 6-character prefix and the box name at index 5 of msgText, the span starts at
            // 11.
            val keyStartIndex = msgText.indexOf(bigGift) + customizedSentPrefix.length
            result.setSpan(
                colorSpan,
                keyStartIndex,
                keyStartIndex + bigGift.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // A blank nickname gets no span; otherwise only its first occurrence in msgText is
            // colored.
            if (nickName.isNotBlank()) {
                // 单独设置特殊字符颜色
                val colorSpan = ForegroundColorSpan(Color.parseColor("#FFAB00"))
                val keyStartIndex = msgText.indexOf(nickName) + customizedSentPrefix.length
                result.setSpan(
                    colorSpan,
                    keyStartIndex,
                    keyStartIndex + nickName.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            result.append(FwApp.instance.resources.getString(R.string.msg_sent) ?: "")
            result.append(" ")
            val receiverColorSpan = ForegroundColorSpan(Color.parseColor("#FFAB00"))
            // The start index is taken after the space is appended, so only the receiver's name is
            // colored.
            val receiverStartIndex = result.length
            result.append(toUser.nickName ?: "")
            result.setSpan(
                receiverColorSpan,
                receiverStartIndex,
                result.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        val msgContent = SpannedString(result)

        binding.tvMsgContent.text = msgContent
        // A free gift replaces the built sentence entirely, choosing the wording by whether the
        // sender is the current user.
        if (msgEntity.isFreeMaterGift) {
            binding.tvMsgContent.text =
                if (msgEntity.userId == UserInfoService.getUserInfo()?.userId) FwApp.instance.getString(
                    R.string.mater_free_gift_des_me
                ) else FwApp.instance.getString(R.string.mater_free_gift_des_other)
        }
        ImageLoader.loadImage(binding.ivGiftIc, giftIcon)
        binding.tvGiftCount.text = giftCountText

        secondaryLazy.value.text = FwApp.instance.getString(R.string.send_back)
        // The send-back button shows only on the self bubble, for a free gift, when the sender is
        // someone other than the current user.
        secondaryLazy.value.visibility =
            if (isSelfBubble && msgEntity.isFreeMaterGift && msgEntity.userId != UserInfoService.getUserInfo()?.userId)
                View.VISIBLE
            else View.GONE
        secondaryLazy.value.setOnClickListener(
            BadgeClickHandler(
                7
            )
        )
        // Details are offered only for gift type 2; the listener receives both the message and
        // this holder.
        if (msgEntity.giftType == 2) {
            binding.detailsAction.visibility = View.VISIBLE
            binding.detailsAction.setOnClickListener(ClickDispatchListener(msgEntity,this))
        } else {
            binding.detailsAction.visibility = View.GONE
        }


        // The banner needs a top-gift flag and a winner with a user id. Its text depends on
        // whether this message's sender is that winner.
        if (msgEntity.customMsg?.topGift == true
            && msgEntity.customMsg?.topOccupyWinnerInfo?.userId != null
        ) {
            binding.topGiftLayout.visibility = View.VISIBLE
            binding.tvDesc.text = if (msgEntity.userId == msgEntity.customMsg?.topOccupyWinnerInfo?.userId) {
                FwApp.instance.resources.getString(R.string.occupy_by_self) ?: ""
            } else {
                FwApp.instance.resources.getString(
                    R.string.gift_message_occupy,
                    msgEntity.customMsg?.topOccupyWinnerInfo?.nickName
                )
            }
            binding.btn.setOnClickListener(ClickRouter(17,this,msgEntity))
        } else {
            binding.topGiftLayout.visibility = View.GONE
        }
    }

    /**
     * Inflates without attaching to parentGroup, since the base holder places the returned view,
     * and keeps the binding that bind relies on.
     */
    override fun createContentView(): View {
        val view = LayoutInflater.from(context).inflate(
            R.layout.room_msg_gift_record,
            parentGroup,
            false
        )
        binding = RoomMsgGiftRecordBinding.bind(view)
        return binding.root
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
