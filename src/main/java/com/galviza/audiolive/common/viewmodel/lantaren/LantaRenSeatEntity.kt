/*
 * Represents one seat entry, including who sits in it, its mute and close flags and its game and
 * score values, and lets it travel between Android components as a Parcelable. writeToParcel and
 * the nested creator mirror each other: the creator reads values back in exactly the order they
 * were written and passes them positionally to the constructor. Each nullable value is written
 * after an int flag, 0 for absent and 1 for present, so the reader knows whether a value follows.
 * clearUserInfo empties the occupant fields while keeping the seat's own settings.
 */
package com.galviza.audiolive.common.viewmodel.lantaren

import android.os.Parcel
import android.os.Parcelable
import com.galviza.audiolive.common.data.EmojiInfo
import com.galviza.audiolive.common.data.HeaderEffectsTextStyle
import com.galviza.audiolive.common.data.IKeep
import com.galviza.audiolive.common.data.custommsg.UserSimpleInfoVO
import com.galviza.audiolive.common.widget.LightTextConfig

/**
 * The constructor parameter order is part of the parcel format, because createFromParcel passes
 * its reads by position. Reordering or inserting a parameter shifts every later value unless both
 * parcel methods change with it.
 */
data class LantaRenSeatEntity(
    var index : Int = 0,
    var userId : String? = null,
    var userName : String? = null,
    var userAvatar : String? = null,
    var effectUrl : String? = null,
    var contentStyle : HeaderEffectsTextStyle? = null,
    var isUsed : Boolean = false,
    var isClose : Boolean = false,
    var isSeatMute : Boolean = false,
    var isUserMute : Boolean = false,
    var isForceMute : Boolean = false,
    var isTalk : Boolean = false,
    var gender : String? = null,
    var levelUrl: String?=null,
    var aristocratUrl: String?=null,
    var teamType: Int?=null,
    var emojiSvga: String?=null,
    var isJoinGame : Boolean=false,
    var colorName : LightTextConfig? = null,
    var pkTeam:Int?=null,
    var scoreboardSwitch: Boolean?=null,
    var score:Long?=null,
    var isScoreMax:Boolean = false,
    var battleScore: Long?=null,
    var emojiInfo: EmojiInfo? = null,
    var userSimpleInfoVO:UserSimpleInfoVO?=null,
    var oldTalk: Boolean? = false
):IKeep,Parcelable {

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<LantaRenSeatEntity> = LantaRenSeatEntityCreator()
    }

    /**
     * Leaves index, contentStyle, isClose, all three mute flags, pkTeam, scoreboardSwitch,
     * emojiInfo and userSimpleInfoVO untouched. oldTalk goes back to false rather than null.
     */
    fun clearUserInfo() {
        userId = null
        userName = null
        userAvatar = null
        effectUrl = null
        isUsed = false
        isTalk = false
        gender = null
        levelUrl = null
        aristocratUrl = null
        teamType = null
        emojiSvga = null
        isJoinGame = false
        colorName = null
        score = null
        isScoreMax = false
        battleScore = null
        oldTalk = false
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(index)
        dest.writeString(userId)
        dest.writeString(userName)
        dest.writeString(userAvatar)
        dest.writeString(effectUrl)
        // writeParcelable stores the class name before the contents, so the reader must call
        // readParcelable with a class loader, not a specific CREATOR.
        dest.writeParcelable(contentStyle, flags)
        dest.writeInt(if(isUsed) 1 else 0)
        dest.writeInt(if(isClose) 1 else 0)
        dest.writeInt(if(isSeatMute) 1 else 0)
        dest.writeInt(if(isUserMute) 1 else 0)
        dest.writeInt(if(isForceMute) 1 else 0)
        dest.writeInt(if(isTalk) 1 else 0)
        dest.writeString(gender)
        dest.writeString(levelUrl)
        dest.writeString(aristocratUrl)
        // Presence-flag pattern: teamType 3 writes the ints 1 and 3, while null writes only 0. The
        // reader reads the flag first and reads a second int only when the flag is nonzero.
        if(teamType==null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(teamType?:0)
        }
        dest.writeString(emojiSvga)
        dest.writeInt(if(isJoinGame) 1 else 0)
        if(colorName == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Written without a class name, so the creator rebuilds it directly through
            // LightTextConfig.CREATOR after the flag.
            colorName?.writeToParcel(dest, flags)
        }
        if(pkTeam==null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pkTeam?:0)
        }
        if(scoreboardSwitch==null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Encodes three states: null is written as [0], false as [1, 0] and true as [1, 1].
            dest.writeInt(if(scoreboardSwitch==true) 1 else 0)
        }
        if(score==null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The flag is an int but the value is a long, and the creator reads it back with
            // readLong to match.
            dest.writeLong(score?:0)
        }
        dest.writeInt(if(isScoreMax) 1 else 0)
        if(battleScore==null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(battleScore?:0)
        }
        if (emojiInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            emojiInfo?.writeToParcel(dest, flags)
        }
        if (userSimpleInfoVO == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            userSimpleInfoVO?.writeToParcel(dest, flags)
        }
        // oldTalk is nullable even though it defaults to false, so it needs a flag like the other
        // optional values.
        if(oldTalk == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (oldTalk == true) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    class LantaRenSeatEntityCreator : Parcelable.Creator<LantaRenSeatEntity> {
        override fun createFromParcel(parcel: Parcel): LantaRenSeatEntity {
            // Each read consumes the next value in the parcel, so the argument order must match
            // writeToParcel step for step. One missing or extra read misaligns every field after
            // it.
            return LantaRenSeatEntity(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(LantaRenSeatEntity::class.java.classLoader),
                parcel.readInt()!=0,
                parcel.readInt()!=0,
                parcel.readInt()!=0,
                parcel.readInt()!=0,
                parcel.readInt()!=0,
                parcel.readInt()!=0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt()==0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readInt()!=0,
                if (parcel.readInt()==0) null else LightTextConfig.CREATOR.createFromParcel(parcel),
                if(parcel.readInt()==0) null else parcel.readInt(),
                if(parcel.readInt()==0) null else parcel.readInt()!=0,
                if(parcel.readInt()==0) null else parcel.readLong(),
                parcel.readInt()!=0,
                if(parcel.readInt()==0) null else parcel.readLong(),
                if (parcel.readInt()==0) null else EmojiInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt()==0) null else UserSimpleInfoVO.CREATOR.createFromParcel(parcel),
                if (parcel.readInt()==0) null else parcel.readInt()!=0
            )
        }

        /**
         * Returns an empty array of the requested size, with each slot null, for Parcel to fill.
         */
        override fun newArray(size: Int): Array<LantaRenSeatEntity?> {
            return arrayOfNulls(size)
        }

    }

}
