/*
 * Function object that routes one value to one of many screens, picked by type. Each case casts
 * functionObj and p1 to the types that case expects and passes them to a function on that screen's
 * class. For the gift dialog, it sets the fields directly instead. A type paired with the wrong
 * object or value fails at the cast. Any type above 10 treats functionObj as a
 * SweetRefreshRecyclerView and sets p1 as its data with false.
 */
package com.galviza.gift.dialog

import com.tencent.qcloud.tuikit.tuiconversation.event.TopRecommendInfoEvent
import com.galviza.audiolive.common.data.gift.UserGiftDetailModel
import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView
import com.galviza.gift.data.GiftEvent
import com.galviza.gift.fragment.GiftPlayerFragment
import com.galviza.login.act.UnbindActivity
import com.galviza.message.fragment.FriendReqListFragment
import com.galviza.message.fragment.MessageFragment
import com.galviza.wallet.fragment.CoinsFragmentV2
import com.galviza.wallet.fragment.CoinsProductListFragment
import com.galviza.wallet.fragment.FirstRechargeFragment
import com.galviza.wallet.fragment.PayChannelDialogFragment
import com.galviza.wallet.fragment.RecordListFragment
import com.opensource.svgaplayer.SVGAVideoEntity
import java.util.Date

class FragmentCallback(
    private val functionObj: Any?,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                (functionObj as TitledGiftSendDialogFragment).apply {
                    // A null p1 is stored into giftDetail first, and then the !! below throws
                    // NullPointerException.
                    val gift = p1 as UserGiftDetailModel?
                    giftDetail = gift
                    bindGift(gift!!)
                }
            }
            1 -> {
                // Here functionObj is itself a callback, handed over together with the parsed SVGA
                // entity.
                GiftPlayerFragment.onVideoItemParsed(functionObj as (Any?) -> Unit?, p1 as SVGAVideoEntity)
            }
            // no caller creates case 2 (nothing constructs FragmentCallback)
            2 -> throw IllegalStateException("no caller creates case 2")
            3 -> {
                // Cases 3, 5 and 10 cast p1 to non-null types, so a null value throws there. Cases
                // 4, 6, 7, 8 and 9 accept null.
                UnbindActivity.onLoadingChanged(functionObj as UnbindActivity?, p1 as Boolean)
            }
            4 -> {
                // The List<*> cast checks only that p1 is a List; its element types are not
                // checked here.
                FriendReqListFragment.onListChanged(functionObj as FriendReqListFragment?, p1 as List<*>?)
            }
            5 -> {
                MessageFragment.onTopRecommendEvent(functionObj as MessageFragment?, p1 as TopRecommendInfoEvent)
            }
            6 -> {
                CoinsFragmentV2.onValueChanged(functionObj as CoinsFragmentV2?, p1 as String?)
            }
            7 -> {
                CoinsProductListFragment.submitCoinList(functionObj as CoinsProductListFragment?, p1 as List<*>?)
            }
            8 -> {
                FirstRechargeFragment.onPackListChanged(functionObj as FirstRechargeFragment?, p1 as List<*>?)
            }
            9 -> {
                PayChannelDialogFragment.showCurrentCountry(
                    functionObj as PayChannelDialogFragment?,
                    p1 as String?
                )
            }
            10 -> {
                RecordListFragment.onDateChanged(functionObj as RecordListFragment?, p1 as Date)
            }
            else -> {
                (functionObj as SweetRefreshRecyclerView).setData(
                    p1 as List<*>?,
                    false
                )
            }
        }
    }
}
