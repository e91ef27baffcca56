/*
 * Gift describes one item the user can send, either a shop gift (type GIFT) or a bag item (type
 * BAG), whose bag details come from giftAndEquipment. Every constructor field has a default, so
 * missing data leaves nullable values null. The methods read from giftInfo and price or from
 * giftAndEquipment, depending on type.
 */
package com.galviza.gift.data

import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.IKeep
import com.galviza.audiolive.common.service.TopOccupyWinnerInfo

data class Gift(
    val currency: Int? = null,
    val discount: Double? = null,
    val displayName: String? = null,
    val effectiveType: String? = null,
    val effectiveUrl: String? = null,
    val identityLevel: Int? = null,
    val price: Long? = null,
    val purchaseId: String? = null,
    val purchaseLevel: Long? = null,
    val tips: List<Tip?>? = null,
    val url: String? = null,
    @SerializedName("quantity")
    var quantity: Int = 0,
    @SerializedName("giftInfo")
    var giftInfo: GiftInfo? = null,
    var time: Long = -1L,
    var selected: Boolean = false,
    var type: Int = GIFT,
    var innerId: String? = null,
    var giftAndEquipment: GiftAndEquipment? = null,
    var giftAndEquipments: List<GiftAndEquipment>? = null,
    val giftType: Int? = null,
    val topGift: Boolean = false,
    val topOccupyWinnerInfo: TopOccupyWinnerInfo? = null,
    /** How many of this gift were sent recently, as the panel's recent-send map gives it. */
    var recentSend: Int = 0
) : IKeep {
    companion object {
        const val GIFT = -1
        const val BAG = 0

        /**
         * HOLDER is one shared placeholder with purchaseId "HOLDER", and its var fields are
         * visible to every holder of the reference.
         */
        val HOLDER = Gift(purchaseId = "HOLDER", quantity = 0)
    }

    fun isSelected(): Boolean = selected

    fun canCombo(): Boolean {
        // A bag item combos only if its equipment type is 0, its quantity is positive and that
        // equipment's giftInfo combo is 1.
        return if (type == BAG) {
            giftAndEquipment?.type == 0 &&
                    quantity > 0 &&
                    giftAndEquipment?.giftInfo?.combo == 1
        } else {
            giftInfo?.combo == 1
        }
    }

    fun getPriceText(): String {
        // Any type other than GIFT, including BAG, shows userGiftValue, and a null value shows as
        // "0".
        return if (type == GIFT) {
            "${price ?: 0}"
        } else {
            "${giftAndEquipment?.userGiftValue ?: 0}"
        }
    }

    fun getValidityTime(): String? {
        // A non-blank unActivityTime wins. Otherwise type 1 equipment returns the blank value, or
        // "" if it is null, and everything else returns null.
        if (giftAndEquipment?.unActivityTime.isNullOrBlank().not()) {
            return giftAndEquipment?.unActivityTime!!
        }
        if (giftAndEquipment?.type == 1) {
            return giftAndEquipment?.unActivityTime ?: ""
        }
        return null
    }
}
