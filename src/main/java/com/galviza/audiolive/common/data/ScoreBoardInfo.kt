/*
 * Holds a scoreboard's switch, timestamps and per-user scores, and derives from them a mm:ss
 * countdown, a user's score and a check for the top score. Parcelable is written by hand:
 * writeToParcel emits each nullable field as an int flag (0 for null, 1 for present) followed by
 * its value, and CREATOR reads them back in the same order, so the two must change together. List
 * entries use the same flag-then-UserScore scheme. startTimeStamp travels through the parcel but
 * no method here reads it.
 */
package com.galviza.audiolive.common.data

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import java.util.Locale

data class ScoreBoardInfo(
    @JvmField var scoreboardSwitch: Boolean? = null,
    @JvmField var systemTimeStamp: Long? = null,
    @JvmField var startTimeStamp: Long? = null,
    @JvmField var endTimeStamp: Long? = null,
    @JvmField var scoreboards: MutableList<UserScore?>? = null
) : IKeep, Parcelable {
    /**
     * Pads values below 10 with a leading zero, so 7 gives "07" and 42 gives "42"; Locale.US keeps
     * the digits ASCII.
     */
    private fun formatInt(number: Int): String {
        var formatResult = if (number < 10) {
            "0%d".format(Locale.US, number)
        } else {
            "%d".format(Locale.US, number)
        }
        return formatResult
    }

    /**
     * Turns milliseconds into mm:ss. For example, 125500 becomes 125 seconds, then 2 minutes and 5
     * seconds, giving "02:05". Minutes are not capped, so 3600000 gives "60:00".
     */
    private fun formatTime(time: Long): String {
        if (time < 0) return "00:00"
        val ms = time / 1000
        val minute = ms / 60
        val second = ms % 60
        return "%s:%s".format(Locale.US, formatInt(minute.toInt()), formatInt(second.toInt()))
    }

    /**
     * Remaining time is endTimeStamp minus systemTimeStamp minus localTimeStamp. With end 600000,
     * system 480000 and local 30000, that is 90000, giving "01:30". The result is empty when the
     * switch is not true, a stamp is null or the system time is already past the end. A negative
     * remainder shows as "00:00".
     */
    fun formatScoreTime(localTimeStamp: Long): String {
        val endTime = endTimeStamp
        val ts = systemTimeStamp
        return if (scoreboardSwitch == true
            && endTime != null
            && ts != null
            && ts <= endTime
        ) {
            formatTime(endTime - ts - localTimeStamp)
        } else {
            ""
        }
    }

    /**
     * Returns null for a null or empty id, a missing list, no matching entry or a match whose
     * score is null; with duplicate ids the first entry wins.
     */
    fun getScore(userId: String?): Long? {
        if (TextUtils.isEmpty(userId)){
            return null
        }
        return scoreboards?.firstOrNull {
            it?.userId == userId
        }?.score
    }

    /**
     * Null entries and null scores count as 0, and ties still count as the top score, so 50
     * against [50, 30] is true. A missing or empty list also gives true, while zero, negative or
     * null input gives false.
     */
    fun isMaxScore(score: Long?): Boolean {
        if (score == null || score <= 0) return false
        return scoreboards?.all {
            val temp = it?.score ?: 0
            return@all score >= temp
        } ?: true
    }

    companion object CREATOR : Parcelable.Creator<ScoreBoardInfo> {
        override fun createFromParcel(parcel: Parcel): ScoreBoardInfo {
            // The Boolean takes two ints: the presence flag, then 1 or 0 for its value.
            val scoreboardSwitch = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            val systemTimeStamp = if (parcel.readInt() != 0) parcel.readLong() else null
            val startTimeStamp = if (parcel.readInt() != 0) parcel.readLong() else null
            val endTimeStamp = if (parcel.readInt() != 0) parcel.readLong() else null
            // The list is read as a presence flag, then its size, then a flag and a UserScore body
            // for each element; flagged-null elements come back as null.
            val scoreboards = if (parcel.readInt() != 0) {
                val temp = mutableListOf<UserScore?>()
                val size = parcel.readInt()
                repeat(size) {
                    temp.add(if (parcel.readInt() != 0) UserScore.CREATOR.createFromParcel(parcel) else null)
                }
                temp
            } else null
            return ScoreBoardInfo(
                scoreboardSwitch,
                systemTimeStamp,
                startTimeStamp,
                endTimeStamp,
                scoreboards,
            )
        }

        override fun newArray(size: Int): Array<ScoreBoardInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The write order here must match the read order in createFromParcel exactly, or every later
     * field is read from the wrong offset.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val scoreboardSwitch = this.scoreboardSwitch
        if (scoreboardSwitch == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (scoreboardSwitch) 1 else 0)
        }
        val systemTimeStamp = this.systemTimeStamp
        if (systemTimeStamp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(systemTimeStamp)
        }
        val startTimeStamp = this.startTimeStamp
        if (startTimeStamp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(startTimeStamp)
        }
        val endTimeStamp = this.endTimeStamp
        if (endTimeStamp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(endTimeStamp)
        }
        val scoreboards = this.scoreboards
        if (scoreboards == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(scoreboards.size)
            scoreboards.forEach {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    // The UserScore body is written inline, so UserScore.CREATOR must consume
                    // exactly what this writes.
                    it.writeToParcel(dest, flags)
                }
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ScoreBoardInfo(scoreboardSwitch=$scoreboardSwitch, systemTimeStamp=$systemTimeStamp, startTimeStamp=$startTimeStamp, endTimeStamp=$endTimeStamp, scoreboards=$scoreboards)"
    }


}
