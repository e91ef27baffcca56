/*
 * Describes one payment channel shown as a selectable row, with its optional product list, and
 * moves it through a Parcel. writeToParcel and CoinsPayChannelCreator.createFromParcel must read
 * and write the same fields in the same order. The productList is sent as a presence flag, then a
 * size, then each CoinProductData record. The companion diff callback drives list updates: rows
 * are matched by payChannel and their contents are compared on selection and display fields. A
 * change in selection yields a payload, so a row can update only its selected state.
 */
package com.galviza.wallet.data

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.galviza.audiolive.common.data.IKeep

data class CoinsPayChannelData(
    var isSelected: Boolean = false,
    var productList: MutableList<CoinProductData>? = null,
    var sort: Int = 0,
    var channelDesc: String? = null,
    var country: String = "OTHERS",
    var payType: String? = null,
    var payLogoUrl: String? = null,
    var payChannel: String? = null,
    var payChannelCode: String? = null,
    var paymentDetail: String? = null,
    var paymentType: String? = null,
    var payPlatform: String? = null,
    var channelActivityLogo: String? = null,
    var channelActivityDesc: String? = null,
    var showFirstRecharge: Int = 0,
) : IKeep, Parcelable {

    /**
     * Returns false for null and compares only sort through payPlatform. It ignores isSelected,
     * productList, channelActivityLogo, channelActivityDesc and showFirstRecharge, so two entries
     * that differ only in selection count as the same content.
     */
    fun isContentSame(data: CoinsPayChannelData?): Boolean {
        if (data == null) {
            return false
        }
        if (data.sort != sort) {
            return false
        }
        if (data.channelDesc != channelDesc) {
            return false
        }
        if (data.country != country) {
            return false
        }
        if (data.payType != payType) {
            return false
        }
        if (data.payLogoUrl != payLogoUrl) {
            return false
        }
        if (data.payChannel != payChannel) {
            return false
        }
        if (data.payChannelCode != payChannelCode) {
            return false
        }
        if (data.paymentDetail != paymentDetail) {
            return false
        }
        if (data.paymentType != paymentType) {
            return false
        }
        if (data.payPlatform != payPlatform) {
            return false
        }
        return true
    }

    /**
     * The write order is: isSelected, the productList block, sort, eleven strings from channelDesc
     * to channelActivityDesc, then showFirstRecharge. A new field must go in at the same position
     * here and in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean is stored as an int: 1 for true, 0 for false.
        parcel.writeInt(if (isSelected) 1 else 0)
        val list = productList
        if (list == null) {
            // A lone 0 marks a null list, and the reader then reads no size. A list of two items
            // writes 1, 2, then two item records; an empty list writes 1, 0.
            parcel.writeInt(0)
        } else {
            // presence flag, then size, then each item
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                // Each item is written inline, so the reader depends on CoinProductData.CREATOR
                // consuming exactly what this call wrote.
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(sort)
        parcel.writeString(channelDesc)
        // country is a non-null type, which the !! in createFromParcel relies on.
        parcel.writeString(country)
        parcel.writeString(payType)
        parcel.writeString(payLogoUrl)
        parcel.writeString(payChannel)
        parcel.writeString(payChannelCode)
        parcel.writeString(paymentDetail)
        parcel.writeString(paymentType)
        parcel.writeString(payPlatform)
        parcel.writeString(channelActivityLogo)
        parcel.writeString(channelActivityDesc)
        parcel.writeInt(showFirstRecharge)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoinsPayChannelData> = CoinsPayChannelCreator()

        const val PAYLOAD_SELECTED_CHANGE = "p_selected"

        @JvmField
        val diff: DiffUtil.ItemCallback<CoinsPayChannelData> = object : DiffUtil.ItemCallback<CoinsPayChannelData>() {
            override fun areItemsTheSame(
                oldItem: CoinsPayChannelData,
                newItem: CoinsPayChannelData,
            ): Boolean {
                // Row identity is payChannel alone, so two entries with the same payChannel, or
                // with both null, are treated as the same row.
                return oldItem.payChannel == newItem.payChannel
            }

            override fun areContentsTheSame(
                oldItem: CoinsPayChannelData,
                newItem: CoinsPayChannelData,
            ): Boolean {
                // Unlike isContentSame, this includes isSelected, so toggling selection makes the
                // contents differ and leads DiffUtil to ask getChangePayload.
                return newItem.isSelected == oldItem.isSelected
                        && newItem.sort == oldItem.sort
                        && newItem.channelDesc == oldItem.channelDesc
                        && newItem.country == oldItem.country
                        && newItem.payType == oldItem.payType
                        && newItem.payLogoUrl == oldItem.payLogoUrl
                        && newItem.payChannel == oldItem.payChannel
                        && newItem.payChannelCode == oldItem.payChannelCode
                        && newItem.paymentDetail == oldItem.paymentDetail
                        && newItem.paymentType == oldItem.paymentType
                        && newItem.payPlatform == oldItem.payPlatform
            }

            override fun getChangePayload(oldItem: CoinsPayChannelData, newItem: CoinsPayChannelData): Any? {
                // The payload is returned whenever selection differs, even if other fields changed
                // as well.
                if (oldItem.isSelected != newItem.isSelected) {
                    return PAYLOAD_SELECTED_CHANGE
                }
                // The default from DiffUtil.ItemCallback returns null, which asks for a full
                // rebind of the row.
                return super.getChangePayload(oldItem, newItem)
            }
        }
    }

    class CoinsPayChannelCreator : Parcelable.Creator<CoinsPayChannelData> {
        override fun createFromParcel(parcel: Parcel): CoinsPayChannelData {
            val isSelected = parcel.readInt() != 0
            // A 0 flag means a null list and no size follows; any other value means a size and
            // that many items come next.
            val productList: ArrayList<CoinProductData>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<CoinProductData>(size)
                for (i in 0 until size) {
                    list.add(CoinProductData.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // The arguments are positional and follow the constructor order, which matches the
            // write order in writeToParcel.
            return CoinsPayChannelData(
                isSelected,
                productList,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        /**
         * Gives an array of nulls of the requested length.
         */
        override fun newArray(size: Int): Array<CoinsPayChannelData?> {
            return arrayOfNulls(size)
        }
    }
}
