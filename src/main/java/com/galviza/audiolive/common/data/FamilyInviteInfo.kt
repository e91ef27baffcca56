/*
 * Carries a family's invite details and makes them Parcelable. writeToParcel and createFromParcel
 * must keep the same field order and the same null flag for the level, or later fields are read
 * from the wrong positions.
 */
package com.galviza.audiolive.common.data

import android.os.Parcel
import android.os.Parcelable

data class FamilyInviteInfo(
    val familyId: String? = null,
    val name: String? = null,
    val headAvatar: String? = null,
    val divisionLevel: Int? = 1,
    val familyViewId: String? = null,
): IKeep, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(familyId)
        parcel.writeString(name)
        parcel.writeString(headAvatar)
        // A leading 0/1 marks whether the nullable level follows
        if (divisionLevel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(divisionLevel)
        }
        parcel.writeString(familyViewId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FamilyInviteInfo> {
        override fun createFromParcel(parcel: Parcel): FamilyInviteInfo {
            return FamilyInviteInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString()
            )
        }

        /**
         * Returns a sized array of nulls for the platform to fill.
         */
        override fun newArray(size: Int): Array<FamilyInviteInfo?> {
            return arrayOfNulls(size)
        }
    }
}
