/*
 * Describes one payment channel, read by Gson from JSON keys named like each property, and passes
 * it between Android components as a Parcelable. writeToParcel and ParcelCreator.createFromParcel
 * share one field order: six strings, the subscribe flag as an int, two nullable ints each as a
 * presence flag plus value, then two strings.
 */
package com.galviza.wallet.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PayChannel(
    @SerializedName("country")
    val country:String?=null,

    @SerializedName("payChannelCode")
    val payChannelCode:String?=null,

    @SerializedName("payChannelName")
    val payChannelName:String?=null,

    @SerializedName("payLogoUrl")
    val payLogoUrl:String?=null,

    @SerializedName("payDetail")
    val payDetail:String?=null,

    @SerializedName("payType")
    val payType:String?=null,

    @SerializedName("supportSubscribe")
    val supportSubscribe:Boolean=false,

    @SerializedName("supportSend")
    val supportSend:Int?=0,

    @SerializedName("illustrateStatus")
    val illustrateStatus:Int?=0,

    @SerializedName("link")
    val link:String?=null,

    @SerializedName("remark")
    val remark:String?=null,

    ):Parcelable{

    /**
     * The write order here is the parcel format, so adding, removing or reordering a field without
     * the same change in createFromParcel shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.country)
        dest.writeString(this.payChannelCode)
        dest.writeString(this.payChannelName)
        dest.writeString(this.payLogoUrl)
        dest.writeString(this.payDetail)
        dest.writeString(this.payType)
        // Stored as 1 or 0 and read back as true for any nonzero int.
        dest.writeInt(if (this.supportSubscribe) 1 else 0)
        // nullable ints: presence flag followed by the value
        val supportSend = this.supportSend
        if (supportSend == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example supportSend = 3 writes 1 then 3, while null writes only 0, so the reader
            // takes one or two ints.
            dest.writeInt(supportSend)
        }
        val illustrateStatus = this.illustrateStatus
        if (illustrateStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(illustrateStatus)
        }
        dest.writeString(this.link)
        dest.writeString(this.remark)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ParcelCreator : Parcelable.Creator<PayChannel>{

        override fun createFromParcel(parcel: Parcel): PayChannel {
            // Arguments are evaluated left to right, so the reads follow the write order; each
            // conditional reads the presence flag first and reads the value only when the flag is
            // nonzero.
            return PayChannel(parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),parcel.readString())
        }

        override fun newArray(size: Int): Array<PayChannel?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }
}
