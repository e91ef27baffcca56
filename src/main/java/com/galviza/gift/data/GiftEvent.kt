/*
 * Bundles a sent gift, its combo position and optional surprise-box, styling and top-occupy data
 * into one event that can be posted on RxBus, since it extends RxBus.BusEvent.
 */
package com.galviza.gift.data

import app.util2.RxBus
import com.galviza.audiolive.common.data.custommsg.GiftInfo
import com.galviza.audiolive.common.data.custommsg.SurpriseBoxGroupVO
import com.galviza.audiolive.common.data.custommsg.SurpriseBoxVO
import com.galviza.audiolive.common.service.TopOccupyWinnerInfo
import com.galviza.gift.api.SendGift

/**
 * The titledOnUserIds, titledBackground and goImgUrl parameters have no defaults, so callers must
 * pass them even as null. playSource is the only var, and as a data-class property it counts in
 * equals and hashCode.
 */
data class GiftEvent constructor(
    val sendGift: SendGift,
    val gift: Gift,
    val comboId: String?,
    val comboNumber: Int,
    val giftType: Int = 0,
    val surpriseBoxVOS: MutableList<SurpriseBoxVO>? = null,
    val surpriseBoxGroupVOS: List<SurpriseBoxGroupVO>? = null,
    val giftInfoMap: Map<String, GiftInfo>? = null,
    val rareGift: Int = 0,
    val showLimit:Int = 0,
    val background: String? = null,
    val broadcastBackground: String? = null,
    val isVip: Boolean? = false,
    val topColor: String? = null,
    val bottomColor: String? = null,
    val backgroundUrl: String? = null,
    var playSource: String = "",
    val titledOnUserIds:List<String>?,
    val titledBackground:String?,
    val goImgUrl:String?,
    val topGift : Boolean = false,
    val topOccupyWinnerInfo: TopOccupyWinnerInfo? = null
) : RxBus.BusEvent()
