/*
 * Holds one room record that can be built from JSON through Gson and passed between Android
 * components as a Parcelable. writeToParcel writes every constructor field in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, passing them to the constructor by
 * position. The nested livesInfo entries and tag entries are written inline by calling their own
 * writeToParcel, so a single parcel can hold a tree of rooms. When a field is added, removed or
 * moved, the constructor, the writer and the reader must all change together.
 */
package com.galviza.func.family.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.GameInfo
import com.galviza.audiolive.common.data.IKeep

data class FamilyRoomInfo(
    @JvmField var roomLogo: String? = null,
    @JvmField var roomSystemId: Long? = null,
    @JvmField var roomId: String? = null,
    @JvmField var roomName: String? = null,
    @JvmField var roomCover: String? = null,
    @JvmField var roomIcon: String? = null,
    @JvmField var typeImage: String? = null,
    @JvmField var homeownerId: String? = null,
    @JvmField var income: Long = 0L,
    @JvmField var level: Int? = null,
    @JvmField var memberNum: Int = 0,
    @JvmField var language: MutableList<String>? = null,
    @JvmField var country: String? = null,
    @JvmField var displayCountry: String? = null,
    @JvmField var languageName: MutableList<String>? = null,
    @JvmField var announcement: String? = null,
    @JvmField var homeownerName: String? = null,
    @JvmField var homeownerAvatar: String? = null,
    @JvmField var welcomeLanguage: String? = null,
    @JvmField var autoOnMicInvite: Int? = 0,
    @JvmField var memberFee: Int? = null,
    @JvmField var takeMicPermission: Int? = null,
    @JvmField var enterRoomPermission: Int? = null,
    @JvmField var onlinePeopleNum: Int? = null,
    @JvmField var type: Int? = null,
    @JvmField var gameInfo: GameInfo? = null,
    @JvmField var time: Long? = null,
    @JvmField var enterPassword: String? = null,
    private var isAdministrator: Boolean = false,
    @JvmField var isJoin: Boolean = false,
    @JvmField var isFollow: Boolean = false,
    @JvmField var sortId: String? = null,
    @JvmField var memberNumMax: Int? = 0,
    @JvmField var configLogoUrls: MutableList<String>? = null,
    @JvmField var topic: String? = null,
    @SerializedName("livesInfo")
    val livesInfo: MutableList<FamilyRoomInfo>? = null,



    @SerializedName("roomPanel")
    var roomPanel: String? = null,

    @SerializedName("roomFrame")
    var roomFrame: String? = null,

    @SerializedName("roomEffect")
    var roomEffect: String? = null,

    @SerializedName("roomReception")
    var roomReception: String? = null,

    @JvmField var tag: MutableList<FamilyRoomTag>? = null,


    ) : IKeep, Parcelable {

    // Returns the online count as a decimal string, or an empty string when the count is unknown.
    // For example, 42 gives "42" and null gives "".
    fun formatOnlineNum(): String {
        return onlinePeopleNum?.toString() ?: ""
    }



    // Returns 0 because the parcel carries no special contents, such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Nullable boxed values and lists are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write sequence below is the wire format. Each write must match, in type and order,
        // the read at the same position in createFromParcel, or every later field will be read
        // from the wrong bytes.
        dest.writeString(roomLogo)
        // The property is copied into a local because Kotlin cannot smart-cast a mutable property
        // to non-null. The same pattern is used for each flagged value below.
        val roomSystemId = this.roomSystemId
        if (roomSystemId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(roomSystemId)
        }
        dest.writeString(roomId)
        dest.writeString(roomName)
        dest.writeString(roomCover)
        dest.writeString(roomIcon)
        dest.writeString(typeImage)
        dest.writeString(homeownerId)
        // income and memberNum are non-null primitives, so they are written directly with no
        // presence flag.
        dest.writeLong(income)
        val level = this.level
        if (level == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(level)
        }
        dest.writeInt(memberNum)
        // writeStringList handles a null list itself, and createStringArrayList restores it as
        // null, so no separate flag is written here.
        dest.writeStringList(language)
        dest.writeString(country)
        dest.writeString(displayCountry)
        dest.writeStringList(languageName)
        dest.writeString(announcement)
        dest.writeString(homeownerName)
        dest.writeString(homeownerAvatar)
        dest.writeString(welcomeLanguage)
        // autoOnMicInvite defaults to 0 but is still nullable, so it still needs the flag. A
        // parcel made from a null value reads back as null, not 0.
        val autoOnMicInvite = this.autoOnMicInvite
        if (autoOnMicInvite == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(autoOnMicInvite)
        }
        val memberFee = this.memberFee
        if (memberFee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(memberFee)
        }
        val takeMicPermission = this.takeMicPermission
        if (takeMicPermission == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(takeMicPermission)
        }
        val enterRoomPermission = this.enterRoomPermission
        if (enterRoomPermission == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(enterRoomPermission)
        }
        val onlinePeopleNum = this.onlinePeopleNum
        if (onlinePeopleNum == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(onlinePeopleNum)
        }
        val type = this.type
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(type)
        }
        // writeParcelable also records the class name, which is why the reader needs a class
        // loader to rebuild gameInfo.
        dest.writeParcelable(gameInfo, flags)
        val time = this.time
        if (time == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(time)
        }
        dest.writeString(enterPassword)
        // Booleans are written as 1 or 0 and read back with != 0, so any nonzero value counts as
        // true.
        dest.writeInt(if (isAdministrator) 1 else 0)
        dest.writeInt(if (isJoin) 1 else 0)
        dest.writeInt(if (isFollow) 1 else 0)
        dest.writeString(sortId)
        val memberNumMax = this.memberNumMax
        if (memberNumMax == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(memberNumMax)
        }
        dest.writeStringList(configLogoUrls)
        dest.writeString(topic)
        // livesInfo is written as the flag, then the count, then each entry's fields inline, with
        // no class name. For example, two entries give 1, 2, the first room's full field sequence,
        // then the second's. Each entry also writes its own livesInfo, so nesting is recursive.
        val livesInfo = this.livesInfo
        if (livesInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(livesInfo.size)
            for (item in livesInfo) {
                item.writeToParcel(dest, flags)
            }
        }


        // These four strings come after livesInfo, so the reader finds them only after it has
        // consumed every nested room.
        dest.writeString(roomPanel)
        dest.writeString(roomFrame)
        dest.writeString(roomEffect)
        dest.writeString(roomReception)
        // tag is the last field in the format. The return after its null flag ends the write, so
        // any field added after this block would be skipped whenever tag is null.
        val tag = this.tag
        if (tag == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(tag.size)
        for (item in tag) {
            // Each tag writes itself inline, and FamilyRoomTag.CREATOR reads it back at the
            // matching point.
            item.writeToParcel(dest, flags)
        }

    }


    // CREATOR must be a static field named CREATOR so that Parcel can find it. @JvmField exposes
    // it as that static field.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FamilyRoomInfo> = object : Parcelable.Creator<FamilyRoomInfo> {
            override fun createFromParcel(parcel: Parcel): FamilyRoomInfo {
                // Every argument consumes exactly the bytes its matching write produced. Kotlin
                // evaluates arguments left to right, which keeps the reads in write order.
                return FamilyRoomInfo(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readParcelable(FamilyRoomInfo::class.java.classLoader),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        // A 0 flag means livesInfo was null, and no count or entries follow.
                        null
                    } else {
                        // The count sizes the ArrayList up front, and each entry is rebuilt by
                        // calling CREATOR again, the same way it was written.
                        val size = parcel.readInt()
                        val list = ArrayList<FamilyRoomInfo>(size)
                        repeat(size) {
                            list.add(FamilyRoomInfo.CREATOR.createFromParcel(parcel))
                        }
                        list
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        // A 0 flag for tag means null. Since tag is last, nothing is read after
                        // it.
                        null
                    } else {
                        val size = parcel.readInt()
                        // The list is presized to the stored count, and FamilyRoomTag.CREATOR
                        // reads each tag in the order it was written.
                        val list = ArrayList<FamilyRoomTag>(size)
                        repeat(size) {
                            list.add(FamilyRoomTag.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
                )
            }

            // newArray returns an array of the requested size with every slot null, as
            // Parcelable.Creator requires.
            override fun newArray(size: Int): Array<FamilyRoomInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

}
