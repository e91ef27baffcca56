/*
 * Holds one badge's display state and moves it between Android components as a Parcelable. The
 * secondary constructor reads fields back in exactly the order writeToParcel writes them, and the
 * list of level entries is nested inline using that class's own parcel format. reportType picks a
 * label from position and type for callers that need one.
 */
package com.galviza.audiolive.common.data.badge

import android.os.Parcel
import android.os.Parcelable
import com.galviza.audiolive.common.data.IKeep

data class BadgeDetailData(
    var badgeId: String?=null,
    var position: Int?=null,
    var type: Int =0,//10->荣誉徽章,20->成就徽章,30->活动徽章
    var badgeName: String?=null,
    var unlocked: Boolean=false,//已经获得
    var currentLevel: Int=0,//当前点亮等级
    var levelBadges: List<BadgeLevelDetailData>?=null,//徽章各等级数据
    var wear: Boolean=false,//佩戴中
    var currentCondition : Int=0,
    var merged : Boolean=false,
    var mergeData: String?=null,
    var expireTime: String?=null,
    var permanent: Boolean=false,
    var currentCount: Int=0, //当前已获得的徽章数
    var mergeCount: Int=0,         //当前合并成就徽章的值
    var activityUrl : String?=null,
    var oldBadge: Boolean=false
):IKeep, Parcelable {
    
    /**
     * Room position wins over type. For example, position 1 with type 20 gives "badge_room",
     * position 0 with type 20 gives "badge_achievement", and type 10 or a null position with an
     * unknown type gives "".
     */
    val reportType: String get()=if (position == BADGE_POSITION_ROOM) {
        "badge_room"
    } else when (type) {
        BADGE_TYPE_ACHIEVEMENT -> {
            "badge_achievement"
        }
        BADGE_TYPE_ACTIVITY -> {
            "badge_activity"
        }
        else -> ""
    }
    
    /**
     * Each read must line up with the matching write in writeToParcel, so adding, removing or
     * reordering a field means changing both methods in step.
     */
    constructor(parcel: Parcel): this(
            parcel.readString(),
            // position is preceded by a presence flag
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt(),parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt(),
            // level badges: presence flag, size, then each item
            if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The list is presized to the written count, and each item reads its own fields
                // straight from the shared parcel. The nested class must therefore consume exactly
                // what its writeToParcel produced, or every later field shifts.
                ArrayList<BadgeLevelDetailData>(size).apply {
                    repeat(size) {
                        add(BadgeLevelDetailData.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readInt() != 0, parcel.readInt(), parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt() != 0
    )
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(badgeId)
        // The local copy of the mutable property lets the compiler smart-cast it to Int for
        // writeInt.
        val position = position
        if (position == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(position)
        }
        parcel.writeInt(type)
        parcel.writeString(badgeName)
        parcel.writeInt(if (unlocked) 1 else 0)
        parcel.writeInt(currentLevel)
        val levelBadges = levelBadges
        if (levelBadges == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(levelBadges.size)
            for (levelBadge in levelBadges) {
                // Items carry no per-item presence flag, so the list can only hold non-null
                // entries.
                levelBadge.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (wear) 1 else 0)
        parcel.writeInt(currentCondition)
        parcel.writeInt(if (merged) 1 else 0)
        parcel.writeString(mergeData)
        parcel.writeString(expireTime)
        parcel.writeInt(if(permanent)1 else 0)
        parcel.writeInt(currentCount)
        parcel.writeInt(mergeCount)
        parcel.writeString(activityUrl)
        parcel.writeInt(if (oldBadge) 1 else 0)
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    companion object {
        const val BADGE_POSITION_PERSONAL = 0//个人中心徽章位置
        const val BADGE_POSITION_ROOM = 1//房间徽章位置
    
        const val BADGE_TYPE_HONOR = 10//荣誉徽章
        const val BADGE_TYPE_ACHIEVEMENT = 20//成就徽章
        const val BADGE_TYPE_ACTIVITY = 30//活动徽章
        @JvmField
        val CREATOR = object : Parcelable.Creator<BadgeDetailData> {
            override fun createFromParcel(parcel: Parcel): BadgeDetailData {
                return BadgeDetailData(parcel)
            }
        
            // The returned array holds only nulls, and the framework fills it afterwards.
            override fun newArray(size: Int): Array<BadgeDetailData?> {
                return arrayOfNulls(size)
            }
        }
    }
    
}
