/*
 * Holds one cumulative task's texts, links and optional experience value, and makes it Parcelable.
 * writeToParcel writes the fields in a fixed order, and CumulativeTaskCreator reads them back in
 * that same order, so the two must always change together.
 */
package com.galviza.func.family.data

import android.os.Parcel
import android.os.Parcelable
import com.galviza.audiolive.common.data.IKeep

/**
 * Cumulative tasks
 */
data class CumulativeTask(
    val taskName: String? = null,
    val url: String? = null,

    val iconUrl: String? = null,

    val fromText: String? = null,

    val toText: String? = null,
    val experienceValue: Long? = null,
    ) : IKeep, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CumulativeTask> = CumulativeTaskCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(taskName)
        dest.writeString(url)
        dest.writeString(iconUrl)
        dest.writeString(fromText)
        dest.writeString(toText)
        // A nullable Long has no direct write, so null becomes flag 0 with nothing after it. For
        // example, 250 is written as 1 and then 250.
        if (experienceValue == null) {
            dest.writeInt(0)
        }
        else {
            // presence flag followed by the value
            dest.writeInt(1)
            dest.writeLong(experienceValue)
        }
    }

    class CumulativeTaskCreator : Parcelable.Creator<CumulativeTask> {
        override fun createFromParcel(source: Parcel): CumulativeTask {
            val taskName = source.readString()
            val url = source.readString()
            val iconUrl = source.readString()
            val fromText = source.readString()
            val toText = source.readString()
            // Any nonzero flag means a Long follows. This mirrors the 0 or 1 flag that
            // writeToParcel writes.
            val hasValue = source.readInt() != 0
            val experienceValue = if (hasValue) source.readLong() else null

            return CumulativeTask(taskName, url, iconUrl, fromText, toText, experienceValue)
        }

        /**
         * Returns an array of the given size filled with nulls, as the Parcelable.Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<CumulativeTask?> {
            return arrayOfNulls(size)
        }
    }
}
