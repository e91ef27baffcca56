/*
 * Holds the state of a PK match between a red and a blue side, turns its end and current
 * timestamps into an mm:ss countdown string, and moves itself across Android Parcels.
 * writeToParcel and PkInfoCreator.createFromParcel form a pair that must touch the same fields in
 * the same order with the same encodings. Nullable numbers and lists carry an int presence flag
 * first, and lists then carry their size and each UserInfo as a Serializable. The companion
 * CREATOR hands the creator to the framework, so any constructor field added later needs matching
 * positions in both methods.
 */
package com.galviza.audiolive.common.data

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

public data class PkInfo(
    var pkStatus: Int? = null, //PK状态，0 表示处于PK中
    var pkRule: Int? = null,// PK规则
    var includedRed: Int? = null,// 是否包含红方
    var startTime: Long? = null,// 开始时间（毫秒时间戳）
    var currTime: Long? = null,// 当前时间（毫秒时间戳）
    var endTime: Long? = null,// 结束时间（毫秒时间戳）
    var pkPunishment: String? = null, //pk惩罚
    var redScore: Long = 0L, //红队积分
    var blueScore: Long = 0L, //蓝队积分
    var blueUserInfo: List<UserInfo>? = null,// 蓝方用户信息
    var redUserInfo: List<UserInfo>? = null,// 红方用户信息
    var roomUserPkMvpVO: UserInfo? = null,//pkMVP
    var roomUserPkCharmVO: UserInfo? = null,//PK魅力榜用户信息

) : IKeep, Parcelable {
    /**
     * Left-pads values below 10 with one zero, so 7 becomes "07"; values of 10 or more print in
     * full, so minutes above 99 give three digits, e.g. "100".
     */
    private fun formatInt(interger: Int): String {
        if (interger < 10) {
            return String.format(Locale.US, "0%d", interger)
        }

        return String.format(Locale.US, "%d", interger)
    }

    private fun formatTime(timeLong: Long): String {
        // A negative span, such as when delayTime exceeds the time remaining, shows as "00:00"
        // rather than a negative clock.
        if (timeLong < 0) {
            return "00:00"
        }

        // Milliseconds are truncated to whole seconds and then split into minutes and leftover
        // seconds; 125999 ms gives 125 s, which is 2 min and 5 s, "02:05".
        val second = timeLong / 1000
        val minOfSecond = 60
        val min = (second / minOfSecond)
        val remainSecond = (second % minOfSecond)
        return String.format(Locale.US, "%s:%s", formatInt(min.toInt()), formatInt(remainSecond.toInt()))
    }

    /**
     * Returns the remaining PK time minus delayTime as mm:ss, or an empty string when pkStatus is
     * not 0, a timestamp is missing, or the current time is past the end. For example, endTime -
     * currTime = 65000 and delayTime = 5000 leave 60000 ms, "01:00".
     */
    fun formatPkTime(delayTime: Long) : String{
        if (pkStatus != 0 || endTime == null || currTime == null) {
            return ""
        }

        // Equal timestamps pass this check and format as "00:00", since any positive delayTime
        // makes the span negative and formatTime clamps it.
        if (currTime!! > endTime!!) {
            return ""
        }

        return formatTime(endTime!! - currTime!! - delayTime)

    }
    /**
     * True only when pkStatus is exactly 0; a null status counts as not in PK.
     */
    fun isPkRoom(): Boolean{
        return pkStatus != null && pkStatus == 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are prefixed with a presence flag: 0 = null, 1 = value follows
        if (pkStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pkStatus!!)
        }
        if (pkRule == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pkRule!!)
        }
        if (includedRed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(includedRed!!)
        }
        if (startTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(startTime!!)
        }
        if (currTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(currTime!!)
        }
        if (endTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(endTime!!)
        }
        // writeString carries null by itself, so pkPunishment needs no presence flag.
        dest.writeString(pkPunishment)
        dest.writeLong(redScore)
        dest.writeLong(blueScore)
        // A null list writes only the flag 0, while an empty list writes 1 and then size 0, so the
        // reader rebuilds null and empty as different values.
        if (blueUserInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(blueUserInfo!!.size)
            val iterator = blueUserInfo!!.iterator()
            while (iterator.hasNext()) {
                val userInfo = iterator.next()
                dest.writeSerializable(userInfo)
            }
        }
        if (redUserInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(redUserInfo!!.size)
            val iterator = redUserInfo!!.iterator()
            while (iterator.hasNext()) {
                val userInfo = iterator.next()
                dest.writeSerializable(userInfo)
            }
        }
        // These two nullable objects get no presence flag; the reader takes whatever
        // readSerializable returns at this position, null included.
        dest.writeSerializable(roomUserPkMvpVO)
        dest.writeSerializable(roomUserPkCharmVO)
    }

    /**
     * 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    public class PkInfoCreator : Parcelable.Creator<PkInfo> {
        override fun createFromParcel(parcel: Parcel): PkInfo {
            // Each read consumes the presence flag first and reads the value only when the flag is
            // non-zero, mirroring writeToParcel; reordering either side shifts every later field.
            val pkStatus = if (parcel.readInt() == 0) null else parcel.readInt()
            val pkRule = if (parcel.readInt() == 0) null else parcel.readInt()
            val includedRed = if (parcel.readInt() == 0) null else parcel.readInt()
            val startTime = if (parcel.readInt() == 0) null else parcel.readLong()
            val currTime = if (parcel.readInt() == 0) null else parcel.readLong()
            val endTime = if (parcel.readInt() == 0) null else parcel.readLong()
            val pkPunishment = parcel.readString()
            val redScore = parcel.readLong()
            val blueScore = parcel.readLong()
            val blueUserInfo = if (parcel.readInt() == 0) null else {
                val blueUserInfoSize = parcel.readInt()
                // Capacity comes from the size written just before the elements.
                val tmpList = ArrayList<UserInfo>(blueUserInfoSize)
                repeat(blueUserInfoSize) {
                    // The cast expects the UserInfo objects that writeToParcel wrote in this same
                    // slot.
                    tmpList.add(parcel.readSerializable() as UserInfo)
                }
                tmpList
            }
            val redUserInfo = if (parcel.readInt() == 0) null else {
                val redUserInfoSize = parcel.readInt()
                val tmpList = ArrayList<UserInfo>(redUserInfoSize)
                repeat(redUserInfoSize) {
                    tmpList.add(parcel.readSerializable() as UserInfo)
                }
                tmpList
            }
            val roomUserPkMvpVO = parcel.readSerializable() as UserInfo?
            val roomUserPkCharmVO = parcel.readSerializable() as UserInfo?

            return PkInfo(pkStatus, pkRule, includedRed, startTime, currTime, endTime, pkPunishment, redScore, blueScore, blueUserInfo, redUserInfo, roomUserPkMvpVO, roomUserPkCharmVO)
        }

        override fun newArray(size: Int): Array<PkInfo?> {
            return arrayOfNulls(size)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<PkInfo> = PkInfoCreator()
    }
}
