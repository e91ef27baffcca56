/*
 * Holds a task notification whose JSON keys Gson maps through the SerializedName annotations, and
 * copies it through an Android Parcel. Each nullable number is written as an int flag (0 absent, 1
 * present) followed by its value, and strings are written directly. The constructor must read the
 * nine fields in the same order that writeToParcel writes them. CREATOR rebuilds instances for the
 * platform.
 */
package com.galviza.audiolive.common.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserTaskNotify(
    @SerializedName("rewardType")
    val rewardType: Int? = null,

    @SerializedName("taskType")
    val taskType:Int? = null,
    @SerializedName("taskId")
    val taskId: Int? = null,
    @SerializedName("userId")
    val userId:String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("rewardCount")
    val rewardCount: Double? = null,
    @SerializedName("usdCount")
    val usdCount: Double? = null,
    @SerializedName("rewardImage")
    val rewardImage: String? = null,
    @SerializedName("link")
    val link: String? = null,
) : Parcelable {


    /**
     * Kotlin evaluates the arguments left to right, so every flag read is followed at once by its
     * own value read before the next field begins.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeUnless { it == 0 }?.let {
            // takeUnless yields null for flag 0, so let skips readDouble; any other flag reads the
            // double, matching the 1 written for a present value.
            parcel.readDouble()
        },
        parcel.readInt().takeUnless { it == 0 }?.let {
            parcel.readDouble()
        },
        parcel.readString(),
        parcel.readString()
    )

    /**
     * This lists every field.
     */
    override fun toString(): String {
        return "UserTaskNotify(" +
                "rewardType=$rewardType, " +
                "taskType=$taskType, " +
                "taskId=$taskId, " +
                "userId=$userId, " +
                "title=$title, " +
                "rewardCount=$rewardCount, " +
                "usdCount=$usdCount, " +
                "rewardImage=$rewardImage, " +
                "link=$link)"
    }

    /**
     * For rewardType = 3 and taskType = null this writes ints 1 and 3, then a lone 0 with no
     * value; any change in order here would misalign every later read in the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        rewardType.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        taskType.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        taskId.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeString(userId)
        parcel.writeString(title)
        // Doubles use the same flag scheme, so rewardCount = 2.5 becomes int 1 followed by double
        // 2.5.
        rewardCount.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        usdCount.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        parcel.writeString(rewardImage)
        parcel.writeString(link)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserTaskNotify> {
        override fun createFromParcel(parcel: Parcel): UserTaskNotify {
            return UserTaskNotify(parcel)
        }

        override fun newArray(size: Int): Array<UserTaskNotify?> {
            return arrayOfNulls(size)
        }
    }

}
