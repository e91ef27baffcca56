/*
 * Holds a chat author's profile, with keys mapped from JSON by the Gson SerializedName
 * annotations, and flattens it into an Android Parcel and back. writeToParcel writes every
 * property in one fixed sequence, and PaidChatAuthorInfoCreator rebuilds the object by reading
 * that same sequence straight into the constructor's positional arguments. Any property added,
 * removed or reordered must change the constructor, the writer and the reader together. The static
 * CREATOR field is how the Android framework finds the reader.
 */
package com.galviza.audiolive.common.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.widget.CustomTagConfig

/**
 * Defaults apply when a key is absent. Note that gender defaults to -1, while the other Int
 * properties default to 0.
 */
data class PaidChatAuthorInfo(
    @SerializedName("userId")
    var userId: String? = null,

    @SerializedName("nickName")
    var nickName: String? = null,

    @SerializedName("age")
    var age: Int = 0,

    @SerializedName("headAvatar")
    var headAvatar: String? = null,

    @SerializedName("gender")
    var gender: Int = -1,

    @SerializedName("level")
    var level: Int = 0,

    @SerializedName("levelUrl")
    var levelUrl: String? = null,

    @SerializedName("vipLevel")
    var vipLevel: Int = 0,

    @SerializedName("vipUrl")
    var vipUrl: String? = null,

    @SerializedName("aristocratUrl")
    var aristocratUrl:String? = null,

    @SerializedName("familyTag")
    var familyTag: CustomTagConfig? = null,

    @SerializedName("bio")
    var bio: String? = null,

    @SerializedName("imgList")
    var imgList:MutableList<String> ?= null,

    @SerializedName("activeStatus")
    var activeStatus:Int = 0,

    /**
     * voiceCard : string
     * 声音卡片 链接地址
     */
    @SerializedName("voiceCard")
    var voiceCard: String? = null,

    /**
     * 声音卡片 时长
     */
    @SerializedName("voiceDuration")
    var voiceDuration: Double = 0.0,

    /**
     * 是否是用户发送消息
     */
    @SerializedName("isAccost")
    var isAccost:Boolean = false,


    /**
     * 用户manageId
     */
    @SerializedName("userShowId")
    var userShowId: String? = null,

    @SerializedName("recallLevel")
    var recallLevel:String? = null,

    /**
     * 是否是hotchat1v1直播达人
     * 1是 0否
     */
    @SerializedName("is1V1Anchor")
    var is1V1Anchor:Int = 0,

    /**
     * 是否是hotchat1v1付费文本用户
     * 1是 0否
     */
    @SerializedName("is1V1PaidTextUser")
    var is1V1PaidTextUser:Int = 0,

    /**
     * 地区，例如pk
     */
    @SerializedName("displayCountry")
    var displayCountry:String? = null,

    /**
     * new user icon
     */
    @SerializedName("userNewUrl")
    var userNewUrl:String? = null,

    var isSelected: Boolean = true,

    var showAccostAnimator: Boolean = false,
) : IKeep,Parcelable {

    // The order of these writes is the wire format. For example, swapping level and gender here
    // without swapping the reads would give back gender 5 and level 2 for an author written with
    // gender 2 and level 5.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(nickName)
        dest.writeInt(age)
        dest.writeString(headAvatar)
        dest.writeInt(gender)
        dest.writeInt(level)
        dest.writeString(levelUrl)
        dest.writeInt(vipLevel)
        dest.writeString(vipUrl)
        dest.writeString(aristocratUrl)
        // The mutable property is copied into a local so it can be smart-cast to non-null. The
        // leading Int is a presence flag: 0 means null and nothing else follows; 1 means the tag's
        // own fields follow.
        val familyTag = this.familyTag
        if (familyTag == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            familyTag.writeToParcel(dest, flags)
        }
        dest.writeString(bio)
        // A null imgList is written as a null list, and createStringArrayList on the reading side
        // returns null for it.
        dest.writeStringList(imgList)
        dest.writeInt(activeStatus)
        dest.writeString(voiceCard)
        dest.writeDouble(voiceDuration)
        // Booleans travel as Ints. The reader turns any nonzero value into true.
        dest.writeInt(if (isAccost) 1 else 0)
        dest.writeString(userShowId)
        dest.writeString(recallLevel)
        dest.writeInt(is1V1Anchor)
        dest.writeInt(is1V1PaidTextUser)
        dest.writeString(displayCountry)
        dest.writeString(userNewUrl)
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeInt(if (showAccostAnimator) 1 else 0)
    }

    // Returns 0 because none of the written values needs special handling such as file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }


    // Reads the 25 values in exactly the order writeToParcel wrote them, passing them positionally
    // to the 25 constructor parameters.
    class PaidChatAuthorInfoCreator : Parcelable.Creator<PaidChatAuthorInfo> {
        override fun createFromParcel(parcel: Parcel) = PaidChatAuthorInfo(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else CustomTagConfig.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
        )

        /**
         * Gives the framework a typed array of nulls for deserializing arrays of this class.
         */
        override fun newArray(size: Int) = arrayOfNulls<PaidChatAuthorInfo?>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is what Android looks for when
         * unparcelling by class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PaidChatAuthorInfo> = PaidChatAuthorInfoCreator()

    }
}
