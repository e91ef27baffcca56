/*
 * Describes an event with an optional code and name plus a selection flag, readable through Gson
 * names and sendable through a Parcel. The Parcel form is a presence int for eventCode, the long
 * when present, the name string, then selected as 1 or 0.
 */
package com.galviza.wallet.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Event(
    @SerializedName("eventCode") val eventCode: Long? = null,
    @SerializedName("eventName") val eventName: String? = null,
    @JvmField val selected: Boolean = false
) : Parcelable {

    companion object {
        @JvmStatic
        fun withSelected(event: Event, selected: Boolean): Event {
            // Because the fields are val, selection changes through a new copy and the given event
            // stays unchanged.
            return event.run { copy(selected = selected) }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Event> = object : Parcelable.Creator<Event> {
            override fun createFromParcel(parcel: Parcel): Event {
                // Reads in the same order that writeToParcel writes; a 0 flag means no long
                // follows.
                return Event(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Event?> {
                val array = kotlin.arrayOfNulls<Event>(size)
                return array
            }
        }
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        val code = eventCode
        // For example, a null code writes only 0, while code 42 writes 1 and then 42L.
        if (code == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(code)
        }
        dest.writeString(eventName)
        dest.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

}
