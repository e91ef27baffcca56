/*
 * Holds the honor popup's display settings and an optional rank list, and moves them across
 * Android Parcels. writeToParcel writes the fields in a fixed order: countdown, six strings, a 0/1
 * flag, then the list size and each RankInfo. CREATOR.createFromParcel reads them back in exactly
 * that order. Any added or reordered field must change both methods together.
 */
package com.galviza.audiolive.common.data.custommsg

import android.os.Parcel
import android.os.Parcelable
import com.galviza.audiolive.common.data.IKeep

//荣誉弹窗数据结构
data class HonorPopupInfo (
    @JvmField val countdown :Int = 10, // 弹窗超时时间
    @JvmField val popBackgroundImage :String? = "", // 弹窗背景图
    @JvmField val popAnimationVideo :String? = "", // 弹窗动效
    @JvmField val buttonBgColor :String? = "", // 按钮背景颜色
    @JvmField val textColor :String? = "",  // 弹窗文案颜色
    @JvmField val jumpUrl :String? = "", // 跳转链接
    @JvmField val popId :String? = "",
    @JvmField val rankList:List<RankInfo>? = null
    ) :IKeep, Parcelable {

    override fun toString(): String {
        return "HonorPopupInfo(countdown=$countdown, popBackgroundImage=$popBackgroundImage, popAnimationVideo=$popAnimationVideo, buttonBgColor=$buttonBgColor, textColor=$textColor, jumpUrl=$jumpUrl, popId=$popId, rankList=$rankList)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(countdown)
        dest.writeString(popBackgroundImage)
        dest.writeString(popAnimationVideo)
        dest.writeString(buttonBgColor)
        dest.writeString(textColor)
        dest.writeString(jumpUrl)
        dest.writeString(popId)
        // A leading 0 marks a null list. An empty list still writes flag 1 and size 0, so it comes
        // back empty rather than null.
        if (rankList == null){
            dest.writeInt(0)
        }else{
            // 标记非空，随后写入列表长度和各元素
            dest.writeInt(1)
            dest.writeInt(rankList!!.size)
            rankList!!.forEach {
                // Each RankInfo writes itself inline, so its layout must match what
                // RankInfo.CREATOR.createFromParcel reads during unparceling.
                it.writeToParcel(dest,flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HonorPopupInfo> {
        override fun createFromParcel(parcel: Parcel): HonorPopupInfo {
            // Arguments are read by position, not by name. The constructor defaults, such as
            // countdown 10, do not apply here, so a null string that was written stays null.
            return HonorPopupInfo(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // The capacity is the written size. For example, a size of 3 reads three
                    // RankInfo entries in turn from the current parcel position.
                    val list = ArrayList<RankInfo>(size)
                    for (i in 0 until size) {
                        list.add(RankInfo.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<HonorPopupInfo?> {
            return arrayOfNulls(size)
        }
    }


}
