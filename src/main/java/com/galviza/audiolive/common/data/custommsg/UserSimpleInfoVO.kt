/*
 * Carries a compact user profile for custom messages that can be converted to and from UserInfo
 * and passed through Android Parcels. The two companion mappers copy a shared set of profile
 * fields between UserInfo and this class. writeToParcel and the CREATOR's createFromParcel
 * serialize every constructor field in one fixed order. Nullable Int and nested config fields
 * carry a leading 0/1 presence flag, so the reader and writer must always change together.
 */
package com.galviza.audiolive.common.data.custommsg

import android.os.Parcel
import android.os.Parcelable
import com.galviza.audiolive.common.data.HeaderEffectsTextStyle
import com.galviza.audiolive.common.data.IKeep
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.widget.CustomTagConfig
import com.galviza.audiolive.common.widget.LightTextConfig

/**
 * createFromParcel passes its values by position, so parameter order matters: reordering or
 * inserting a parameter shifts every value read after it. levelUrl, aristocratUrl and
 * wealthLevelUrl default to an empty string, the other optional fields to null, and titled to 0.
 */
data class UserSimpleInfoVO(
    var userId: String? = null,
    var userViewId: String? = null,
    var headAvatar: String? = null,
    var nickName: String? = null,
    var level: Int? = null,
    var aristocratStatus: Int? = null,
    var effectsUrl: String? = null,
    var contentStyle: HeaderEffectsTextStyle? = null,
    var chatBubbleUrl: String? = null,
    var colorName: LightTextConfig? = null,

    var levelUrl: String? = "", //等级icon
    var aristocratUrl: String? = "", //贵族icon
    var vipUrl: String? = null, //vip icon
    var userNewUrl: String? = null, //新用户icon
    //公会成员标识
    var familyTag: CustomTagConfig? = null,
    var gender: Int? = null,
    var age: Int? = null,
    var deepLinkUrl: String? = null,

    var identityTagName: String? = null,
    //财富等级icon
    var wealthLevelUrl: String? = "",
    //装扮icon列表
    var badgeIconList: MutableList<String>? = null,
    var titled: Int = 0


) : IKeep, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserSimpleInfoVO> = object : Parcelable.Creator<UserSimpleInfoVO> {
            override fun createFromParcel(parcel: Parcel): UserSimpleInfoVO {
                // Reads values in exactly the order writeToParcel writes them. Each nullable Int
                // reads a flag first: a 1 followed by 7 gives a level of 7, while a single 0 gives
                // null and the next read moves on to aristocratStatus.
                return UserSimpleInfoVO(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    }else {
                        parcel.readInt()
                    },
                    if (parcel.readInt() == 0) {
                        null
                    }else {
                        parcel.readInt()
                    },
                    parcel.readString(),
                    parcel.readParcelable(UserSimpleInfoVO::class.java.classLoader),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    }else {
                        // The nested config was written inline without a class name, so after a 1
                        // flag its own CREATOR reads it directly.
                        LightTextConfig.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    }else {
                        CustomTagConfig.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    }else {
                        parcel.readInt()
                    },
                    if (parcel.readInt() == 0) {
                        null
                    }else {
                        parcel.readInt()
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<UserSimpleInfoVO?> {
                // Gives the Parcel framework an empty array of the requested size to fill.
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun createFromUserInfo(info: UserInfo?): UserSimpleInfoVO {
            val simpleInfo = UserSimpleInfoVO()
            simpleInfo.userId = info?.userId
            simpleInfo.userViewId = info?.userViewId
            simpleInfo.nickName = info?.nickName
            simpleInfo.headAvatar = info?.headAvatar
            simpleInfo.chatBubbleUrl = info?.chatBubbleUrl
            simpleInfo.effectsUrl = info?.effectsUrl
            simpleInfo.contentStyle = info?.contentStyle
            simpleInfo.colorName = info?.nickNameStyle
            simpleInfo.levelUrl = info?.levelUrl
            simpleInfo.aristocratUrl = info?.aristocratUrl
            simpleInfo.vipUrl = info?.vipUrl
            simpleInfo.userNewUrl = info?.userNewUrl
            simpleInfo.familyTag = info?.familyTag
            simpleInfo.gender = info?.gender
            simpleInfo.age = info?.age
            simpleInfo.deepLinkUrl = info?.deepLinkUrl
            simpleInfo.identityTagName = info?.identityTagName
            simpleInfo.wealthLevelUrl = info?.wealthLevelUrl
            simpleInfo.badgeIconList = info?.badgeIconList
            return simpleInfo
        }

        @JvmStatic
        fun mapToUserInfo(vo: UserSimpleInfoVO?): UserInfo {
            return with(UserInfo()) {
                userId = vo?.userId
                userViewId = vo?.userViewId
                nickName = vo?.nickName
                headAvatar = vo?.headAvatar
                chatBubbleUrl = vo?.chatBubbleUrl
                effectsUrl = vo?.effectsUrl
                contentStyle = vo?.contentStyle
                nickNameStyle = vo?.colorName
                levelUrl = vo?.levelUrl
                aristocratUrl = vo?.aristocratUrl
                vipUrl = vo?.vipUrl
                userNewUrl = vo?.userNewUrl
                familyTag = vo?.familyTag
                // Unlike the other fields, null gender and age never reach UserInfo: they become
                // -1 and 0.
                gender = vo?.gender ?: -1
                age = vo?.age ?: 0
                deepLinkUrl = vo?.deepLinkUrl
                identityTagName = vo?.identityTagName
                wealthLevelUrl = vo?.wealthLevelUrl
                badgeIconList = vo?.badgeIconList
                // This return exits mapToUserInfo from inside the with block and hands back the
                // UserInfo receiver.
                return this
            }
        }
    }

    /**
     * Writes fields in constructor order, and createFromParcel must mirror any change made here.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(userViewId)
        dest.writeString(headAvatar)
        dest.writeString(nickName)
        // A presence flag, then the value: a level of 5 writes 1 and then 5, while null writes
        // only 0.
        if (level == null) {
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            dest.writeInt(level!!)
        }
        if (aristocratStatus == null) {
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            dest.writeInt(aristocratStatus!!)
        }
        dest.writeString(effectsUrl)
        dest.writeParcelable(contentStyle, flags)
        dest.writeString(chatBubbleUrl)
        if (colorName == null) {
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            // The nested config writes its own fields inline after the flag, and
            // LightTextConfig.CREATOR reads them back.
            colorName?.writeToParcel(dest, flags)
        }
        dest.writeString(levelUrl)
        dest.writeString(aristocratUrl)
        dest.writeString(vipUrl)
        dest.writeString(userNewUrl)
        if (familyTag == null) {
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            familyTag?.writeToParcel(dest, flags)
        }
        if (gender == null) {
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            dest.writeInt(gender!!)
        }
        if (age == null) {
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            dest.writeInt(age!!)
        }
        dest.writeString(deepLinkUrl)
        dest.writeString(identityTagName)
        dest.writeString(wealthLevelUrl)
        dest.writeStringList(badgeIconList)
        // titled is written without a flag and is read back by the final readInt.
        dest.writeInt(titled)
    }

    /**
     * Returning 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
