/*
 * Holds one task entry whose fields Gson fills from the named JSON keys, and lets it travel
 * between Android components as a Parcel. Each nullable number goes out as a presence flag (1 or
 * 0), followed by the value only when the flag is 1, while strings are written directly. The
 * parcel constructor must read fields in the same order writeToParcel writes them: id,
 * rewardCount, rewardImage, rewardType, status, title.
 */
package com.galviza.audiolive.common.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Task(
    @SerializedName("id")
    private val id: Int? = null,
    @SerializedName("rewardCount")
    private val rewardCount: Double? = null,
    @SerializedName("rewardImage")
    private val rewardImage: String? = null,
    @SerializedName("rewardType")
    private val rewardType: Int? = null,
    @SerializedName("status")
    private val status: Int? = null,
    @SerializedName("title")
    private val title: String? = null,
):Parcelable {
    companion object CREATOR : Parcelable.Creator<Task> {
        override fun createFromParcel(parcel: Parcel): Task {
            return Task(parcel)
        }

        override fun newArray(size: Int): Array<Task?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each readInt() == 0 test consumes the flag before the value. A null id writes only 0, so the
     * next readInt() is already rewardCount's flag.
     */
    constructor(parcel: Parcel) : this(
        id = if (parcel.readInt() == 0) null else parcel.readInt(),
        rewardCount = if (parcel.readInt() == 0) null else parcel.readDouble(),
        rewardImage = parcel.readString(),
        rewardType = if (parcel.readInt() == 0) null else parcel.readInt(),
        status = if (parcel.readInt() == 0) null else parcel.readInt(),
        title = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A present id of 5 writes 1 then 5; a null id writes just 0, which keeps the stream
        // aligned with the constructor.
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        rewardCount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(rewardImage)
        rewardType?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        status?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }
}
