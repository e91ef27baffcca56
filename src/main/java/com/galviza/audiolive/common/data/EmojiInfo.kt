/*
 * Holds one emoji entry's display data and the state of an interactive emoji, and carries it
 * between Android components as a Parcelable. The companion builds lucky-ball entries from a
 * RoomMessageInteractEmoji and checks whether an entry is interactive. writeToParcel and CREATOR
 * must read and write the fields in the same order, or every field after the first mismatch is
 * read wrong. Equality and hashing cover every field except remainderTimes, so two entries that
 * differ only in play count compare equal.
 */
package com.galviza.audiolive.common.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.galviza.audiolive.common.data.custommsg.RoomMessageInteractEmoji

/**
 * Only showResult, result, countdown and remainderTimes are var, so only the interactive state can
 * change after construction; the identity and image fields stay fixed.
 */
data class EmojiInfo(
    val id: String? = null,
    val url: String? = null,
    val dynamicUrl: String? = null,
    val type: String? = null,
    val useLevel: Int? = null,
    val levelUrl: String? = null,
    val picUrl: String? = null,
    val picUri: Uri? = null,
    /**
     * 互动类表情类型
     */
    val interactType: Int = -1,
    var showResult: Boolean = false,
    var result: Int = -1,
    var countdown: Long = 5L,
    /** How many times the seat plays the emoji: 1 for the sender, INTERACT_TYPE_LUCKY_BALL_UNKNOWN_RESULT until others see the result. */
    var remainderTimes: Int = 1
) : IKeep, Parcelable {

    /**
     * type:
     * 1 骰子
     * 2 数字
     * 3 石头剪刀布
     * 4 自定义的互动表情
     */
    companion object {
        //普通图片
        const val ID_PIC = "pic"

        //互动的骰子
        const val ID_DICE = "1"

        //互动的数字
        const val ID_NUMBER = "2"

        //互动的剪刀石头布
        const val ID_ROS = "3"

        //最近使用
        const val TYPE_RECENT = "recent"

        //自定义互动表情类型，包括 幸运球、幸运猫、发财数字机、骰子房
        const val TYPE_SPECIAL_EMOJI = "4"

        //幸运球，结果未知
        const val INTERACT_TYPE_LUCKY_BALL_UNKNOWN_RESULT = 99999

        //幸运球
        const val INTERACT_TYPE_LUCKY_BALL = 1

        //幸运猫
        const val INTERACT_TYPE_LUCKY_CAT = 2

        //发财数字机
        const val INTERACT_TYPE_LUCKY_NUMBER_MACHINE = 3

        //骰子房
        const val INTERACT_TYPE_DICE_ROOM = 4

        //剪刀石头布
        const val INTERACT_TYPE_FINGER_GUESSING = 5

        /**
         * Returns null for a null emoji or an unknown status. Otherwise it returns a lucky-ball
         * entry whose result is parsed from the message's result pieces.
         */
        fun fromInteractEmoji(emoji: RoomMessageInteractEmoji?): EmojiInfo?{
            emoji?:return null
            var result = -1
            // Parsing errors are swallowed here. If the joined text is not a valid Int, for
            // example because it is too long or not numeric, toInt throws and result stays -1.
            try {
                result = if (emoji.result.isNullOrEmpty()) {
                    -1
                }else{
                    // The pieces are joined with no separator before parsing. For example, pieces
                    // 1 and 2 give "12", which parses to 12.
                    emoji.result?.joinToString("")?.trim()?.toInt() ?: -1
                }
            }catch (e: Exception){

            }
            // Both known statuses produce the same type, interactType, countdown and result. They
            // differ only in showResult: status 1 (countdown running) hides the result, and status
            // 2 (drawn) shows it.
            return when(emoji.status){
                1 ->{//倒计时，进行中
                    EmojiInfo(
                        type = TYPE_SPECIAL_EMOJI,
                        interactType = INTERACT_TYPE_LUCKY_BALL,
                        showResult = false,
                        countdown = emoji.countdown,
                        result = result
                    )
                }
                2 ->{//已开奖
                    EmojiInfo(
                        type = TYPE_SPECIAL_EMOJI,
                        interactType = INTERACT_TYPE_LUCKY_BALL,
                        showResult = true,
                        countdown = emoji.countdown,
                        result = result
                    )
                }
                else -> {
                   null
                }
            }
        }
        /**
         * Both checks must pass. A TYPE_SPECIAL_EMOJI entry that keeps the default interactType of
         * -1 returns false, and so does any entry of another type.
         */
        fun isInteractEmoji(info: EmojiInfo?): Boolean{
            info?:return false
            return info.type == TYPE_SPECIAL_EMOJI &&
                listOf(INTERACT_TYPE_LUCKY_BALL_UNKNOWN_RESULT,
                        INTERACT_TYPE_LUCKY_BALL,
                        INTERACT_TYPE_LUCKY_CAT,
                        INTERACT_TYPE_LUCKY_NUMBER_MACHINE,
                        INTERACT_TYPE_DICE_ROOM,
                        INTERACT_TYPE_FINGER_GUESSING
                        ).contains(info.interactType)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<EmojiInfo> = object : Parcelable.Creator<EmojiInfo> {
            override fun createFromParcel(parcel: Parcel): EmojiInfo {
                // Named arguments are evaluated in the order written, so these reads follow the
                // write order of writeToParcel exactly.
                return EmojiInfo(
                    id = parcel.readString(),
                    url = parcel.readString(),
                    dynamicUrl = parcel.readString(),
                    type = parcel.readString(),
                    useLevel = if (parcel.readInt() == 0) null else parcel.readInt(),
                    levelUrl = parcel.readString(),
                    picUrl = parcel.readString(),
                    picUri = parcel.readParcelable(EmojiInfo::class.java.classLoader),
                    interactType = parcel.readInt(),
                    showResult = parcel.readInt() != 0,
                    result = parcel.readInt(),
                    countdown = parcel.readLong(),
                    remainderTimes = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<EmojiInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Fields go out in a fixed order that createFromParcel reads back one for one. Adding or
     * moving a field needs the same change on both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(url)
        dest.writeString(dynamicUrl)
        dest.writeString(type)
        // 0 表示 null，1 后跟具体值
        val useLevel = this.useLevel
        // For example, useLevel 3 writes 1 and then 3, while null writes a single 0.
        if (useLevel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(useLevel)
        }
        dest.writeString(levelUrl)
        dest.writeString(picUrl)
        dest.writeParcelable(picUri,flags)
        dest.writeInt(interactType)
        dest.writeInt(if (showResult) 1 else 0)
        dest.writeInt(result)
        dest.writeLong(countdown)
        dest.writeInt(remainderTimes)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * remainderTimes is not compared, so changing it never changes equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmojiInfo) return false
        if (id != other.id) return false
        if (url != other.url) return false
        if (dynamicUrl != other.dynamicUrl) return false
        if (type != other.type) return false
        if (useLevel != other.useLevel) return false
        if (levelUrl != other.levelUrl) return false
        if (picUrl != other.picUrl) return false
        if (picUri != other.picUri) return false
        if (interactType != other.interactType) return false
        if (showResult != other.showResult) return false
        if (result != other.result) return false
        if (countdown != other.countdown) return false
        return true
    }

    /**
     * Uses the same fields as equals, leaving out remainderTimes, so equal entries always hash
     * alike. Each null field contributes 0.
     */
    override fun hashCode(): Int {
        var result1 = id?.hashCode() ?: 0
        result1 = 31 * result1 + (url?.hashCode() ?: 0)
        result1 = 31 * result1 + (dynamicUrl?.hashCode() ?: 0)
        result1 = 31 * result1 + (type?.hashCode() ?: 0)
        result1 = 31 * result1 + (useLevel?.hashCode() ?: 0)
        result1 = 31 * result1 + (levelUrl?.hashCode() ?: 0)
        result1 = 31 * result1 + (picUrl?.hashCode() ?: 0)
        result1 = 31 * result1 + (picUri?.hashCode() ?: 0)
        result1 = 31 * result1 + interactType
        result1 = 31 * result1 + showResult.hashCode()
        result1 = 31 * result1 + result
        result1 = 31 * result1 + countdown.hashCode()
        return result1
    }
}
