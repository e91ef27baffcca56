/*
 * Carries one family task record that can be passed between Android components as a Parcelable.
 * writeToParcel flattens the six fields in a fixed order and CREATOR rebuilds them in that same
 * order, so any change to one side must be mirrored in the other.
 */
package com.galviza.func.family.data

import android.os.Parcel
import android.os.Parcelable
import com.galviza.audiolive.common.data.IKeep

/**
 * 家族任务
 */
data class InteractiveTask(
    @JvmField val taskId: String? = null,// 任务id
    @JvmField val taskName: String? = null,// 任务名称
    @JvmField val url: String? = null,
    @JvmField val experienceValue: Long? = null,// 经验值
    @JvmField val isReceive: Int? = null,
    @JvmField val link : String? = null, // 跳转地址
) : IKeep, Parcelable {

    // Nullable numbers are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(taskId)
        dest.writeString(taskName)
        dest.writeString(url)
        // For example, a null experienceValue writes only the 0 flag, so the reader sees 0,
        // returns null without reading a long, and its next readInt is already the isReceive flag.
        if (experienceValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(experienceValue)
        }
        if (isReceive == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(isReceive)
        }
        dest.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<InteractiveTask> {
        override fun createFromParcel(parcel: Parcel): InteractiveTask {
            return InteractiveTask(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InteractiveTask?> {
            return arrayOfNulls(size)
        }
    }
}
