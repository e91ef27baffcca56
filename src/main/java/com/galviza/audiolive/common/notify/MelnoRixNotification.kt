/*
 * Carries one push notification's fields and passes them between components as an Android
 * Parcelable. An instance comes from a string map through fromMap, from a parcel through
 * ParcelCreator, or from the constructor directly. ParcelCreator reads back what writeToParcel
 * writes, in the same order. Booleans travel as 0 or 1 ints, and each nullable Int travels as a
 * presence flag followed by the value when present.
 */
package com.galviza.audiolive.common.notify

import android.os.Parcel
import android.os.Parcelable
import com.galviza.audiolive.common.data.IKeep
import kotlin.jvm.JvmField

/**
 * Every property is mutable and defaults to null or false, so a bare MelnoRixNotification() is
 * valid and fields can be filled later.
 */
data class MelnoRixNotification(
    var picUrl: String? = null,
    var body: String? = null,
    var pushTime: String? = null,
    var actionUrl: String? = null,
    var title: String? = null,
    var pushId: String? = null,
    var type: String? = null,
    var isSilent: String? = null,
    var isPull: Boolean = false,
    var chatUserId: String? = null,
    var isChat: Boolean = false,
    var isPopup: Boolean = false,
    var preId: Int? = null,
    var pushType: String? = null,
    var sendUserId: String? = null,
    var groupId: String? = null,
    var quickRemindTime: Int? = null
) : Parcelable, IKeep {

    /**
     * Reads booleans as single bytes and preId through readValue, and stops after groupId, so
     * quickRemindTime keeps its null default; ParcelCreator does not call this constructor.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    companion object {
        // @JvmField exposes CREATOR as a plain static field, which is where the Android parcel
        // machinery looks for a Parcelable's creator.
        @JvmField
        val CREATOR: Parcelable.Creator<MelnoRixNotification> = ParcelCreator()

        @JvmStatic
        fun parseData(map: Map<String, String>) = MelnoRixNotification.fromMap(map)

        // Each present value must be a String or null, or the cast throws ClassCastException;
        // missing keys give null. isPopup is true only for the exact string "true" under key
        // isPop, so "TRUE" or a Boolean true gives false. Fields not set here keep their defaults.
        fun fromMap(data: Map<String, Any?>): MelnoRixNotification {
            return MelnoRixNotification(
                picUrl = data["picUrl"] as String?,
                body = data["body"] as String?,
                pushTime = data["pushTime"] as String?,
                actionUrl = data["actionUrl"] as String?,
                title = data["title"] as String?,
                pushId = data["pushId"] as String?,
                type = data["type"] as String?,
                isSilent = data["isSilent"] as String?,
                isPopup = "true" == data["isPop"],
            )
        }
    }

    class ParcelCreator : Parcelable.Creator<MelnoRixNotification> {
        /**
         * For preId, a leading 0 means null and a 1 means the next int is the value: the ints 1,
         * 42 give preId 42, while a lone 0 gives null and the next int read belongs to pushType's
         * position onward.
         */
        override fun createFromParcel(parcel: Parcel) = MelnoRixNotification(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<MelnoRixNotification>(size)
    }

    /**
     * Any change, addition or reordering of writes here must be mirrored in createFromParcel, or
     * every later field is read from the wrong position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(picUrl)
        dest.writeString(body)
        dest.writeString(pushTime)
        dest.writeString(actionUrl)
        dest.writeString(title)
        dest.writeString(pushId)
        dest.writeString(type)
        dest.writeString(isSilent)
        dest.writeInt(if (isPull) 1 else 0)
        dest.writeString(chatUserId)
        dest.writeInt(if (isChat) 1 else 0)
        dest.writeInt(if (isPopup) 1 else 0)
        // Nullable ints are written as a presence flag followed by the value
        val preId = this.preId
        if (preId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(preId)
        }
        dest.writeString(pushType)
        dest.writeString(sendUserId)
        dest.writeString(groupId)
        // Copying the mutable property to a local lets the compiler smart-cast it to Int after the
        // null check.
        val quickRemindTime = this.quickRemindTime
        if (quickRemindTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(quickRemindTime)
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
