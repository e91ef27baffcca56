/*
 * Holds one reward's id, its texts in three languages and two image URLs, chooses the text to
 * show, and copies itself through an Android Parcel using the CREATOR companion. The write and
 * read sides list the fields in the same order, with a 0/1 flag in front of the nullable id.
 */
package com.galviza.audiolive.common.data

import android.os.Parcel
import android.os.Parcelable
import com.galviza.audiolive.common.utils.AppHelper

data class RocketReward(
    @JvmField var rewardId: Long? = null,//奖励ID
    @JvmField var rewardText: String? = null,
    @JvmField var rewardTextEn: String? = null,
    @JvmField var rewardTextAr: String? = null,
    @JvmField var rewardUrl: String? = null,
    @JvmField var rewardBgUrl: String? = null,
) : IKeep, Parcelable {

    /**
     * Uses the Arabic text only when the app language is "ar", then falls back to the English text
     * and then to the default text. An empty string counts as missing, so with "ar" and
     * rewardTextAr = "" the English text is returned. The result can still be null if all three
     * are empty.
     */
    fun getText(): String? {
        var text: String? = null
        if ("ar" == AppHelper.getLanguage2()) {
            text = rewardTextAr
        }
        if (android.text.TextUtils.isEmpty(text)) {
            text = rewardTextEn
        }
        if (android.text.TextUtils.isEmpty(text)) {
            text = rewardText
        }
        return text
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag tells the reader whether a long follows, which lets a null id survive the round
        // trip.
        if (rewardId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(rewardId!!)
        }
        parcel.writeString(rewardText)
        parcel.writeString(rewardTextEn)
        parcel.writeString(rewardTextAr)
        parcel.writeString(rewardUrl)
        parcel.writeString(rewardBgUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RocketReward> {
        override fun createFromParcel(parcel: Parcel) = RocketReward(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<RocketReward>(size)
    }
}
