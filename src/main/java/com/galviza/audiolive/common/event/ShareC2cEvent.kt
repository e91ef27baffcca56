/*
 * Defines a bus event that carries a share message for a user, plus optional room details and
 * optional H5 activity details, and makes it Parcelable. Each class writes its fields to a Parcel
 * in a fixed order, and its CREATOR reads them back in that same order. A nullable nested object
 * or nullable Long is preceded by an int flag: 0 means null and 1 means a value follows. Any
 * change to a field list must be made in both the writer and the matching CREATOR, or later reads
 * shift onto the wrong bytes.
 */
package com.galviza.audiolive.common.event

import android.os.Parcel
import android.os.Parcelable

import com.galviza.audiolive.common.data.IKeep
import app.util2.RxBus

/**
 * userId is the only var here, and equals and hashCode both use it, so changing it after the event
 * is put in a hash-based collection changes its hash.
 */
data class ShareC2cEvent(
    var userId: String? = null,
    val shareMsg: String? = null,
    val shareType: Int = 0,
    val roomInfo: RoomInfo? = null,
    val h5ActivityInfo: H5ActivityInfo? = null,
) : RxBus.BusEvent(), IKeep, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareC2cEvent> =
            object : Parcelable.Creator<ShareC2cEvent> {
                // Reads in the same order writeToParcel writes. For each nested object, a flag int
                // of 0 yields null; any other value makes the nested CREATOR consume that object's
                // fields from the same parcel.
                override fun createFromParcel(parcel: Parcel): ShareC2cEvent = ShareC2cEvent(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else RoomInfo.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) H5ActivityInfo.CREATOR.createFromParcel(parcel) else null
                )

                override fun newArray(size: Int): Array<ShareC2cEvent?> = arrayOfNulls(size)
            }
    }

    /**
     * Room details that travel inside the event's parcel; roomSystemId is nullable, so it needs
     * its own presence flag.
     */
    class RoomInfo(
        val roomId: String? = null,
        val roomSystemId: Long? = null,
        val roomName: String? = null,
        val roomCover: String? = null,
    ) : IKeep, Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RoomInfo> =
                object : Parcelable.Creator<RoomInfo> {
                    // The int read before the Long decides whether a Long follows; reading the
                    // Long with no flag check would consume roomName's data on a null id.
                    override fun createFromParcel(parcel: Parcel): RoomInfo = RoomInfo(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readString(),
                        parcel.readString()
                    )

                    override fun newArray(size: Int): Array<RoomInfo?> = arrayOfNulls(size)
                }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(roomId)
                // A flag is needed because a Parcel Long cannot hold null; a null id writes only
                // 0, and a set id writes 1 followed by the value.
                if (roomSystemId == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeLong(roomSystemId)
                }
                writeString(roomName)
                writeString(roomCover)
            }
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    class H5ActivityInfo(
        val shareType: Int = 0,
        var activityTitle: String? = null,
        var activityCover: String? = null,
        val activitySlogan: String? = null,
        var clickUrl: String? = null,
        var version: Int = 1,
    ) : IKeep, Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<H5ActivityInfo> =
                object : Parcelable.Creator<H5ActivityInfo> {
                    // Argument order matches writeToParcel below: shareType, title, cover, slogan,
                    // clickUrl, version.
                    override fun createFromParcel(parcel: Parcel): H5ActivityInfo =
                        H5ActivityInfo(
                            parcel.readInt(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readInt()
                        )

                    override fun newArray(size: Int): Array<H5ActivityInfo?> = arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt(shareType)
                writeString(activityTitle)
                writeString(activityCover)
                writeString(activitySlogan)
                writeString(clickUrl)
                writeInt(version)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(userId)
            writeString(shareMsg)
            writeInt(shareType)
            // The 0 or 1 flag lets createFromParcel tell whether RoomInfo's fields follow; only in
            // the 1 case does the nested writer append them.
            if (roomInfo == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                roomInfo?.writeToParcel(dest, flags)
            }
            if (h5ActivityInfo == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                h5ActivityInfo?.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents() = 0

    /**
     * Compares all five constructor fields; the nested objects are compared with their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareC2cEvent) return false
        if (userId != other.userId) return false
        if (shareMsg != other.shareMsg) return false
        if (shareType != other.shareType) return false
        if (roomInfo != other.roomInfo) return false
        if (h5ActivityInfo != other.h5ActivityInfo) return false
        return true
    }

    /**
     * Uses the usual 31-multiplier fold with null counted as 0. Example: only shareType = 2 set
     * gives 0, 0, 2, 62, then 1922.
     */
    override fun hashCode(): Int {
        var result = userId?.hashCode() ?: 0
        result = 31 * result + (shareMsg?.hashCode() ?: 0)
        result = 31 * result + shareType
        result = 31 * result + (roomInfo?.hashCode() ?: 0)
        result = 31 * result + (h5ActivityInfo?.hashCode() ?: 0)
        return result
    }

}
