/*
 * Holds one event's id, banner, title, status and start and end times, read by Gson under the
 * listed JSON keys and passed between Android components as a Parcelable. writeToParcel and
 * UserEventDataCreator must use the same field order: three strings, then a flag with an optional
 * status int, then two strings.
 */
package com.galviza.func.lantaren.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.IKeep

data class UserEventData(
    @SerializedName("eventId") var eventId: String? = null,
    @SerializedName("banner") var banner: String? = null,
    @SerializedName("eventTitle") var eventTitle: String? = null,
    @SerializedName("eventStatus") var eventStatus: Int? = 0,
    @SerializedName("eventStartTime") var eventStartTime: String? = null,
    @SerializedName("eventEndTime") var eventEndTime: String? = null,
) : IKeep, Parcelable {

    override fun describeContents() = 0

    /**
     * Reordering any write here without changing createFromParcel the same way shifts every later
     * field when the object is read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(eventId)
        dest.writeString(banner)
        dest.writeString(eventTitle)
        // A leading flag marks whether eventStatus is present
        eventStatus?.let { eventStatus->
            dest.writeInt(1)
            dest.writeInt(eventStatus)
        } ?: dest.writeInt(0)
        dest.writeString(eventStartTime)
        dest.writeString(eventEndTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserEventData> = UserEventDataCreator()
    }

    class UserEventDataCreator: Parcelable.Creator<UserEventData> {

        /**
         * Kotlin evaluates arguments left to right, so the flag is read before the status. A
         * status of 2 was written as 1, 2 and reads back as 2. A null status was written as a lone
         * 0, so it reads back as null without reading a second int.
         */
        override fun createFromParcel(dest: Parcel): UserEventData {
            return UserEventData(
                    dest.readString(),
                    dest.readString(),
                    dest.readString(),
                    if (dest.readInt() == 0) null else dest.readInt(),
                    dest.readString(),
                    dest.readString(),
                )
        }

        override fun newArray(size: Int): Array<UserEventData?> {
            return arrayOfNulls(size)
        }
    }
}
