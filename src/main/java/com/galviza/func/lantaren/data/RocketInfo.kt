/*
 * Keeps a rocket panel's level ladder, scores and reset times, and turns them into display values:
 * a level label, two progress fractions and an hours:minutes:seconds countdown. The calculators
 * read only constructor values, so they can be called in any order. selectedIndex decides which
 * level's rewards are read. For Parcelable, writeToParcel and the CREATOR companion must write and
 * read the fields in the same order, with an int 0/1 marker before each nullable number and before
 * the list.
 */
package com.galviza.func.lantaren.data

import android.os.Parcel
import android.os.Parcelable
import com.galviza.audiolive.common.data.IKeep
import com.galviza.audiolive.common.data.RocketReward
import java.util.Locale

/**
 * The six trailing var fields can change after construction; changing selectedIndex changes what
 * safetyGetRocketReward returns.
 */
data class RocketInfo(
    val levelValue: Long? = null,
    val currentValue: Long? = null,
    val levelNextValue: Long? = null,
    val levelList: List<RocketLevel>? = null,
    val resetTime: Long? = null,
    val currentTime: Long? = null,
    var selectedIndex: Int = 0,//切换面板时选中的index
    var rules: String? = null,//规则
    var selectedColor: String? = null,
    var themeBg: String? = null,
    var progressBg: String? = null,
    var progressImgUrl: String? = null,
) : IKeep, Parcelable {
    /**
     * Values below 10 get a leading zero, so 7 becomes "07" and 12 stays "12"; larger values are
     * never cut.
     */
    private fun formatInt(number: Int): String {
        return if (number < 10) {
            String.format(Locale.US, "0%d", number)
        } else {
            String.format(Locale.US, "%d", number)
        }
    }

    /**
     * Splits a millisecond count into whole hours, minutes within the hour (ss) and seconds within
     * the minute (mm), dropping leftover milliseconds. For example, 3,723,500 gives 3723 s and 62
     * min, which is "01:02:03". Hours do not wrap at 24.
     */
    private fun formatTime(time: Long): String {
        // A span that is already past shows as all zeros.
        if (time < 0) {
            return "00:00:00"
        }
        val second: Long = time / 1000
        val mi: Long = second / 60
        val hh: Long = mi / 60
        val ss: Long = mi % 60
        val mm = second % 60
        return String.format(
            Locale.US,
            "%s:%s:%s",
            formatInt(hh.toInt()),
            formatInt(ss.toInt()),
            formatInt(mm.toInt())
        )
    }

    /**
     * 根据当前积分值计算符合的等级
     */
    fun calculateCurrentLevel(): String? {
        if (levelList == null) {
            return null
        }
        // Picks by openStatus only, not by any score: the first level with openStatus 0 wins,
        // otherwise the last level. An empty list falls through to null.
        levelList.forEachIndexed { index, rocketLevel ->
            if (rocketLevel.openStatus == 0 || index == levelList.size - 1) {
                return "LV${rocketLevel.level}"
            }
        }
        return null
    }

    /**
     * 根据当前积分值计算进度
     */
    fun calculateProgress(): Float {
        if (levelValue == null || levelList.isNullOrEmpty()) {
            return 0F
        }
        val levelValue: Long = levelValue
        val levelList: List<RocketLevel> = levelList
        var currentIndex = 0//当前等级
        var currentLevelValue = 0L//当前等级的分值
        var nextLevelValue = 0L//下一等级的分值
        var totalCount = levelList.size//总等级数
        run loop@{
            // Every entry is scanned, so the last one whose threshold is at or below levelValue
            // sets currentIndex (its position plus one) and currentLevelValue. Thresholds are
            // therefore expected in ascending order, and a null threshold counts as 0.
            levelList.forEachIndexed { index, rocketLevel ->
                if (levelValue >= (rocketLevel.levelValue ?: 0)) {
                    currentLevelValue = rocketLevel.levelValue ?: 0
                    currentIndex = index + 1
                }
            }
        }
        // Once every threshold is reached, next equals current and the partial term below becomes
        // 0.
        nextLevelValue = if (levelList.size > currentIndex) {
            levelList[currentIndex].levelValue ?: 0
        } else {
            currentLevelValue
        }

        // Whole steps count as currentIndex/totalCount, and the partial step adds its fraction
        // divided by a fixed 6. For thresholds 100 to 600 in steps of 100 and levelValue 250:
        // currentIndex is 2 and the range is 200–300, so the result is 2/6 + 0.5/6 ≈ 0.417.
        return currentIndex * 1F / totalCount + if (nextLevelValue - currentLevelValue == 0L) 0F else {
            (levelValue - currentLevelValue) * 1F / (
                nextLevelValue - currentLevelValue
                ) / 6
        }
    }

    fun calculateProgressV2(): Float {
        // Plain ratio, used only when levelNextValue is positive; 30 of 120 gives 0.25. The result
        // is not clamped, so a current value above the next value gives more than 1.
        if ((levelNextValue ?: 0L) > 0) {
            return try {
                ((currentValue ?: 0L) * 1f) / (levelNextValue ?: 0L)
            } catch (e: Exception) {
                0F
            }
        }
        return 0F
    }

    /**
     * Time left until resetTime, minus the gap between openTime and lastTime, formatted by
     * formatTime. If resetTime − currentTime is 60,000 and the two times are 5,000 apart, the
     * result is "00:00:55".
     */
    fun getTimerDes(openTime: Long, lastTime: Long): String {
        //系统当前时间
        if (currentTime == null || resetTime == null || currentTime <= 0 || resetTime <= 0 || resetTime < currentTime) {
            // Missing, non-positive or already-passed times give an empty string rather than a
            // zero clock.
            return ""
        }
        if (openTime <= 0 || lastTime <= 0) {
            return ""
        }
        //两次mic rocket数据差值
        val diff = Math.abs(openTime - lastTime)
        return formatTime(resetTime - currentTime - diff)
    }

    fun safetyGetRocketLevel(index: Int, rocketLevelList: List<RocketLevel>?): RocketLevel? {
        // Gives null for a null list or for an index not below its size.
        return if (rocketLevelList != null && rocketLevelList.size > index) rocketLevelList[index] else null
    }

    fun safetyGetRocketReward(index: Int): RocketReward? {
        // Rewards come from the level at selectedIndex, so the selection must be set before a
        // reward is read. An out-of-range selection or index gives null.
        val rewardList = if (levelList != null && selectedIndex < levelList.size) levelList[selectedIndex].rewardList else null

        return if (rewardList != null && rewardList.size > index) rewardList[index] else null
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable Long is written as a 1 followed by its value, or as a lone 0. The list
        // writes its size before its items. createFromParcel reads in exactly this order, so any
        // field added or moved here must be mirrored there.
        with(dest) {
            if (levelValue == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(levelValue)
            }
            if (currentValue == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(currentValue)
            }
            if (levelNextValue == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(levelNextValue)
            }
            if (levelList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(levelList.size)
                levelList.forEach {
                    writeParcelable(it, flags)
                }
            }
            if (resetTime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(resetTime)
            }
            if (currentTime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(currentTime)
            }
            writeInt(selectedIndex)
            writeString(rules)
            writeString(selectedColor)
            writeString(themeBg)
            writeString(progressBg)
            writeString(progressImgUrl)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "RocketInfo(levelValue=$levelValue, currentValue=$currentValue, levelNextValue=$levelNextValue, levelList=$levelList, resetTime=$resetTime, currentTime=$currentTime, selectedIndex=$selectedIndex, rules=$rules, selectedColor=$selectedColor, themeBg=$themeBg, progressBg=$progressBg, progressImgUrl=$progressImgUrl)"
    }

    companion object CREATOR : Parcelable.Creator<RocketInfo> {
        override fun createFromParcel(parcel: Parcel): RocketInfo {
            return with(parcel) {
                // Arguments are evaluated left to right, so the reads follow the write order field
                // by field.
                RocketInfo(
                    if (readInt() == 0) null else readLong(),
                    if (readInt() == 0) null else readLong(),
                    if (readInt() == 0) null else readLong(),
                    if (readInt() == 0) null else mutableListOf<RocketLevel>().apply {
                        // Reads the size, then that many items; a null item read back throws
                        // because of the non-null assertion.
                        repeat(readInt()) {
                            add(parcel.readParcelable<RocketLevel>(RocketLevel::class.java.classLoader)!!)
                        }
                    },
                    if (readInt() == 0) null else readLong(),
                    if (readInt() == 0) null else readLong(),
                    readInt(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<RocketInfo?> {
            return arrayOfNulls(size)
        }
    }


}
