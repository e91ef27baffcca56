/*
 * Describes a payment order to be created and can pass between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, because a
 * Parcel stores no field names. CREATOR rebuilds instances through that constructor.
 */
package com.galviza.wallet.api

import android.os.Parcel
import android.os.Parcelable
import com.galviza.audiolive.common.data.IKeep

data class OrderInit(
    val amount: String? = null,
    val currency: String? = null,
    val productId: String? = null,
    val thirdProductId: String? = null,
    val orderType: String? = null,// 1消费型2订阅型
    val payChannel: String? = null,
    val payDetail: String? = null,
    val firstPay: Boolean? = null, // 首充
    val country: String? = null,
    val payType: String? = null,
    val from: String? = null,
    val coinSellerUserId: String? = null,
    val refer: String? = null,
    var yiDunToken: String? = null,//风控点检测申请Token
) : IKeep, Parcelable {

    /**
     * Reads the fields in declaration order. firstPay takes two ints: a presence flag and then the
     * value. So a null is read as flag 0, and true is read as 1 then 1.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // presence flag first, then the value itself
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(currency)
        parcel.writeString(productId)
        parcel.writeString(thirdProductId)
        parcel.writeString(orderType)
        parcel.writeString(payChannel)
        parcel.writeString(payDetail)
        // Writing a flag before the value keeps null distinct from false. This must match the
        // constructor's two readInt calls, or every later string would be read from the wrong
        // position.
        if (firstPay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (firstPay) 1 else 0)
        }
        parcel.writeString(country)
        parcel.writeString(payType)
        parcel.writeString(from)
        parcel.writeString(coinSellerUserId)
        parcel.writeString(refer)
        parcel.writeString(yiDunToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * SUBSCRIBE and CONSUMPTION are the orderType codes, matching the inline note on that field.
     */
    companion object {
        /**
         * 订阅
         */
        const val SUBSCRIBE = "2"

        /**
         * 消费
         */
        const val CONSUMPTION = "1"

        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderInit> {
            override fun createFromParcel(parcel: Parcel): OrderInit {
                return OrderInit(parcel)
            }

            override fun newArray(size: Int): Array<OrderInit?> {
                return arrayOfNulls(size)
            }
        }
    }
}
