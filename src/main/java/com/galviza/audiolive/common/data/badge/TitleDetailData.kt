/*
 * Holds a title's display text, image and link URLs, timing, ids and ordering, and lets it travel
 * between Android components as a Parcelable. writeToParcel flattens the fields in one fixed
 * order, and Creator.createFromParcel reads them back in that same order, so the two must always
 * change together. The CREATOR field is what the framework uses to rebuild instances.
 */
package com.galviza.audiolive.common.data.badge

import android.os.Parcel
import android.os.Parcelable
import com.galviza.audiolive.common.data.IKeep

/**
 * Every constructor parameter has a default, so TitleDetailData() gives null strings, zeroed
 * numbers and isEmpty false.
 */
data class TitleDetailData(
    var imgUrl: String? = null,
    var description: String? = null,
    var name: String? = null,
    var conditionText: String? = null,
    var status: Int? = 0,
    var linkUrl: String? = null,
    var startTime: Long? = 0,
    var endTime: Long? = 0,
    var titleId: Long? = 0,
    var iconUrl: String? = null,
    var titleSeriesId: Long? = 0,
    var order: Int? = 0,
    var isEmpty: Boolean = false
): IKeep, Parcelable {

    // Nullable numbers are written as a presence flag (0 or 1) followed by the value when present
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Strings are written directly because Parcel.writeString records a null itself, so they
        // need no presence flag.
        dest.writeString(imgUrl)
        dest.writeString(description)
        dest.writeString(name)
        dest.writeString(conditionText)
        // Copying the mutable property into a local lets the null check smart-cast it, since a var
        // property could change between the check and the write.
        val status = status
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status)
        }
        dest.writeString(linkUrl)
        val startTime = startTime
        if (startTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(startTime)
        }
        val endTime = endTime
        if (endTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(endTime)
        }
        val titleId = titleId
        if (titleId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(titleId)
        }
        dest.writeString(iconUrl)
        val titleSeriesId = titleSeriesId
        if (titleSeriesId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(titleSeriesId)
        }
        val order = order
        if (order == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(order)
        }
        // The Boolean is stored as an int, with 1 for true and 0 for false.
        dest.writeInt(if (isEmpty) 1 else 0)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TitleDetailData> {
        override fun createFromParcel(parcel: Parcel): TitleDetailData {
            // Arguments are read in the written order. For example, a null status writes only a 0
            // flag, so reading 0 yields null without consuming a value, while a 1 flag is followed
            // by reading the int. The order check is inverted but means the same thing.
            return TitleDetailData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size with every slot null, ready to be filled.
         */
        override fun newArray(size: Int): Array<TitleDetailData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TitleDetailData> = Creator()
    }
}
