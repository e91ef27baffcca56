/*
 * Carries an optional result code and an optional PopupControl, and keeps nulls intact when
 * parceled.
 */
package com.galviza.audiolive.common.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 新用户弹奖励
 */
data class NewUserRewardInfo(
    val result:Int? = null,
    val popupControl: PopupControl? = null
):IKeep,Parcelable{

    class ParcelCreator : Parcelable.Creator<NewUserRewardInfo> {
        /**
         * For example, a result of 5 is read as flag 1 then 5, while a flag of 0 reads nothing
         * more and gives null.
         */
        override fun createFromParcel(source: Parcel): NewUserRewardInfo {
            // each nullable field is preceded by a presence flag (0 = null)
            return NewUserRewardInfo(
                result = if (source.readInt() == 0) null else source.readInt(),
                popupControl = if (source.readInt() != 0) PopupControl.CREATOR.createFromParcel(source) else null)
        }

        override fun newArray(size: Int): Array<NewUserRewardInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val result = this.result
        if (result == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(result)
        }
        val popupControl = this.popupControl
        if (popupControl == null) {
            dest.writeInt(0)
            // Nothing follows the 0 flag, which matches the reader skipping PopupControl parsing
            // when the flag is 0.
            return
        }
        dest.writeInt(1)
        // PopupControl writes its own fields inline, and createFromParcel reads them back at the
        // same position through PopupControl.CREATOR.
        popupControl.writeToParcel(dest, flags)
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<NewUserRewardInfo> = ParcelCreator()
    }
}
