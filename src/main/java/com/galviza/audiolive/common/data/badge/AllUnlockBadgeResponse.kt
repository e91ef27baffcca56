/*
 * Holds a user's unlocked badge list together with badge points, rank and total, and flattens them
 * to and from a Parcel. writeToParcel writes a presence flag, then the list size and each item,
 * then points, rank and total. CREATOR reads the same fields back in that exact order, so any
 * change on one side must be mirrored on the other.
 */
package com.galviza.audiolive.common.data.badge

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.IKeep

/**
 * <p>类描述：成就列表</p>
 */
data class AllUnlockBadgeResponse(
    /**
     * 成就列表（用户已经解锁）
     */
    @SerializedName("badgeList")
    var badgeList: MutableList<BadgeSimpleData>? = null,

    /**
     * 成就点数
     */
    @SerializedName("badgePoints")
    var badgePoints: Long = 0,

    /**
     * 排名
     */
    @SerializedName("rank")
    var rank: Int = 0,

    /**
     * 拥有成就数量
     */
    @SerializedName("total")
    var total: Int = 0
) : IKeep, Parcelable {

    /**
     * 生成parcel数据
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        val __badgeList = badgeList;
        // A 0 flag marks a null list so the reader can tell null from empty; an empty list writes
        // 1 and then size 0.
        if (__badgeList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(__badgeList.size)
            val iter = __badgeList.iterator()
            while (iter.hasNext()) {
                val item = iter.next()
                item.writeToParcel(this, flags)
            }
        }
        writeLong(badgePoints)
        writeInt(rank)
        writeInt(total)
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AllUnlockBadgeResponse> {
            override fun createFromParcel(parcel: Parcel): AllUnlockBadgeResponse {
                return with(parcel) {
                    AllUnlockBadgeResponse(if (readInt() == 0) {
                        null
                    } else {
                        // Reads the size first, then builds that many items, each read in turn
                        // from the parcel's current position.
                        MutableList<BadgeSimpleData>(readInt()) {
                            BadgeSimpleData.CREATOR.createFromParcel(parcel)
                        }
                    }, readLong(), readInt(), readInt())
                }

            }

            override fun newArray(size: Int): Array<AllUnlockBadgeResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
