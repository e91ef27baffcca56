/*
 * Holds a sign-in task as Gson parses it from the SerializedName keys, including its list of
 * SignRewardModel entries, and turns it into a Parcel and back. writeToParcel and
 * CREATOR.createFromParcel walk the six fields in the same order. title and vipTips are plain
 * strings, while the two Booleans and continuousDays are each a presence int followed by the
 * value. rewards is a presence int, a count, and then each reward's own inline layout. Both
 * methods must stay in step, since the parcel carries no field names to resync on.
 */
package com.melnorix.user.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.IKeep

data class SignTaskV3Model(
    @SerializedName("title")
    val title: String?,
    @SerializedName("isVip")
    val isVip: Boolean?,
    @SerializedName("vipTips")
    val vipTips: String?,
    @SerializedName("signInToday")
    val signInToday: Boolean?,
    @SerializedName("continuousDays")
    val continuousDays: Int?,
    @SerializedName("rewards")
    val rewards: List<SignRewardModel>?
) : IKeep, Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // title goes first with no flag, because writeString encodes null on its own.
        parcel.writeString(title)
        if (isVip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A set Boolean becomes two ints (1, then 1 or 0), and null becomes a single 0.
            parcel.writeInt(if (isVip) 1 else 0)
        }
        parcel.writeString(vipTips)
        if (signInToday == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (signInToday) 1 else 0)
        }
        if (continuousDays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(continuousDays)
        }
        if (rewards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rewards.size)
            // Each reward writes its full layout inline. Two rewards, for example, become flag 1,
            // count 2, then both reward blocks back to back, and SignRewardModel.CREATOR must read
            // them in that order.
            rewards.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SignTaskV3Model(title=$title, isVip=$isVip, vipTips=$vipTips, signInToday=$signInToday, continuousDays=$continuousDays, rewards=$rewards)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is SignTaskV3Model)
            return false

        if (title != other.title)
            return false
        if (isVip != other.isVip)
            return false
        if (vipTips != other.vipTips)
            return false
        if (signInToday != other.signInToday)
            return false
        if (continuousDays != other.continuousDays)
            return false
        // List equality requires the same size and rewards that are pairwise equal by
        // SignRewardModel.equals.
        if (rewards != other.rewards)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (isVip?.hashCode() ?: 0)
        result = 31 * result + (vipTips?.hashCode() ?: 0)
        result = 31 * result + (signInToday?.hashCode() ?: 0)
        result = 31 * result + (continuousDays?.hashCode() ?: 0)
        result = 31 * result + (rewards?.hashCode() ?: 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<SignTaskV3Model> {
        override fun createFromParcel(parcel: Parcel): SignTaskV3Model {
            val tempTitle = parcel.readString()
            var tempIsVip: Boolean?
            if (parcel.readInt() == 0) {
                tempIsVip = null
            } else {
                // Non-zero reads as true.
                tempIsVip = parcel.readInt() != 0
            }
            val tempVipTips = parcel.readString()
            var tempSignInToday: Boolean?
            if (parcel.readInt() == 0) {
                tempSignInToday = null
            } else {
                tempSignInToday = parcel.readInt() != 0
            }
            var tempContinuousDays: Int?
            if (parcel.readInt() == 0) {
                tempContinuousDays = null
            } else {
                tempContinuousDays = parcel.readInt()
            }
            // Stays null unless the flag is set. A count of 0 yields an empty list, not null.
            var tempRewards: ArrayList<SignRewardModel>? = null
            if (parcel.readInt() != 0) {
                val kCollectionSize =
                    parcel.readInt()
                tempRewards = ArrayList(kCollectionSize)
                for (i in 0 until kCollectionSize) {
                    // Each call consumes exactly one reward block and leaves the parcel at the
                    // start of the next.
                    tempRewards.add(
                        SignRewardModel.CREATOR.createFromParcel(
                            parcel
                        )
                    )
                }
            }
            return SignTaskV3Model(
                tempTitle,
                tempIsVip,
                tempVipTips,
                tempSignInToday,
                tempContinuousDays,
                tempRewards
            )
        }

        override fun newArray(size: Int): Array<SignTaskV3Model?> {
            return arrayOfNulls(size)
        }
    }
}
