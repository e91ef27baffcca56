/*
 * Carries one applicant's profile fields and a status code, and moves them between Android
 * components through a Parcel. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order into the constructor. Any field that
 * is added, removed or reordered must be changed on both sides together.
 */
package com.galviza.func.gonghui.data

import android.os.Parcel
import android.os.Parcelable
import com.galviza.audiolive.common.data.HeaderEffectsTextStyle
import com.galviza.audiolive.common.data.IKeep

data class ApplyUserInfo(
    var id: Long? = null,
    var userId: String? = null,
    var userName: String? = null,
    var gender: String? = null,
    var userLevelUrl: String? = null,
    var userCharmLevelUrl: String? = null,
    var userVipLevelUrl: String? = null,
    var aristocratUrl: String? = null,
    var headAvatar: String? = null,
    var effectsUrl: String? = null,
    val contentStyle: HeaderEffectsTextStyle? = null,
    var status: Int = 0
) : IKeep, Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading int flag marks whether the nullable id follows
        if(id == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // The flag is 1 here, so the reader takes the long next; with flag 0, no long is
            // written at all.
            dest.writeLong(id!!)
        }
        dest.writeString(userId)
        dest.writeString(userName)
        dest.writeString(gender)
        dest.writeString(userLevelUrl)
        dest.writeString(userCharmLevelUrl)
        dest.writeString(userVipLevelUrl)
        dest.writeString(aristocratUrl)
        dest.writeString(headAvatar)
        dest.writeString(effectsUrl)
        // The style is written as a nested Parcelable, and a null style comes back as null.
        dest.writeParcelable(contentStyle, flags)
        dest.writeInt(status)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApplyUserInfo> {
        override fun createFromParcel(parcel: Parcel): ApplyUserInfo {
            // The reads mirror writeToParcel field by field. A parcel starting 1, 42L gives id 42,
            // while a leading 0 gives id null and the next read is userId.
            return ApplyUserInfo(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(ApplyUserInfo::class.java.classLoader),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ApplyUserInfo?> {
            return arrayOfNulls(size)
        }
    }


}
