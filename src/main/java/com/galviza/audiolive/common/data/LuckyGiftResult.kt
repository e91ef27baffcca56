/*
 * Carries one lucky-gift award entry. Gson reads it through the serialized names, and Android
 * passes it between components as a Parcelable.
 */
package com.galviza.audiolive.common.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LuckyGiftResult(
    @SerializedName(value = "userId")
    val userId: String? = null,
    @SerializedName(value = "headAvatar")
    val headAvatar: String? = null,
    @SerializedName(value = "award")
    var award: Long? = null
) : IKeep, Serializable, Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them. A zero flag restores a null
     * award; any other flag value is followed by the long that is read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(headAvatar)
        // A presence flag precedes the nullable award value
        val award = this.award
        // Returning right after the zero flag means no long is written, which matches the reader
        // skipping readLong in that case.
        if (award == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeLong(award)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LuckyGiftResult> {

        override fun createFromParcel(parcel: Parcel): LuckyGiftResult {
            return LuckyGiftResult(parcel)
        }

        override fun newArray(size: Int): Array<LuckyGiftResult?> {
            return arrayOfNulls(size)
        }
    }
}
