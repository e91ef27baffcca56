/*
 * Holds one activity entry that Gson fills through the SerializedName keys and that can be passed
 * through an Android Parcel. writeToParcel writes the five strings in constructor order, and
 * TTActBeanCreator reads them back in that same order.
 */
package com.galviza.audiolive.common.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * des:直播间搭车活动
 * <p>
 */
data class TTActBean(
    @SerializedName("image")
    var image: String?=null,
    @SerializedName("startTime")
    var startTime: String?=null,
    @SerializedName("endTime")
    var endTime:String?=null,
    @SerializedName("id")
    var id: String?=null,
    @SerializedName("link")
    var link:String?=null
): IKeep, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(image)
        writeString(startTime)
        writeString(endTime)
        writeString(id)
        writeString(link)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TTActBean> = TTActBeanCreator()
    }

    class TTActBeanCreator : Parcelable.Creator<TTActBean> {
        override fun createFromParcel(source: Parcel): TTActBean {
            // Reads must stay in write order (image, startTime, endTime, id, link). Swapping two
            // would silently put values into the wrong fields.
            return TTActBean(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<TTActBean?> {
            return arrayOfNulls(size)
        }
    }
}
