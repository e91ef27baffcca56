/*
 * Describes a game entry with its size, icon, image, name, settlement type and address, and makes
 * it Parcelable. Both ratio methods turn width and height into a "w:h" string, with a fixed
 * fallback when either is missing or not positive. CREATOR reads back exactly the layout that
 * writeToParcel writes.
 */
package com.galviza.audiolive.common.data

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

data class GameInfo(
    @JvmField val id: String? = null,
    @JvmField val width: Long? = null,
    @JvmField val height: Long? = null,
    @JvmField val iconUrl: String? = null,//图标
    @JvmField val imageUrl: String? = null,
    @JvmField val gameName: String? = null,
    @JvmField val gameSettlementType: String? = null,
    @JvmField val remoteUrl: String? = null//游戏地址
) : IKeep, Parcelable {
    companion object {
        const val DEFAULT_SUPER_WINNER_RATIO = "640:850"

        @JvmField
        val CREATOR: Parcelable.Creator<GameInfo> = object : Parcelable.Creator<GameInfo> {
            override fun createFromParcel(parcel: Parcel): GameInfo {
                return GameInfo(
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readLong()
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readLong()
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<GameInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A null, zero or negative side gives "640:785"; otherwise width 720 and height 1280 yield
     * "720:1280". Locale.US keeps the digits ASCII whatever the device locale.
     */
    fun getRatio(): String {
        return if ((width ?: 0L) <= 0L || (height ?: 0L) <= 0L) {
            "640:785"
        } else {
            "%d:%d".format(Locale.US, width, height)
        }
    }

    /**
     * Uses the same check as getRatio but falls back to DEFAULT_SUPER_WINNER_RATIO, so a null
     * height gives "640:850".
     */
    fun getSuperWinnerRatio(): String {
        return if ((width ?: 0L) <= 0L || (height ?: 0L) <= 0L) {
            DEFAULT_SUPER_WINNER_RATIO
        } else {
            "%d:%d".format(Locale.US, width, height)
        }
    }

    /**
     * Field order here must match createFromParcel exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // A leading 0/1 marks whether each nullable size follows
        if (width == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(width)
        }
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(height)
        }
        parcel.writeString(iconUrl)
        parcel.writeString(imageUrl)
        parcel.writeString(gameName)
        parcel.writeString(gameSettlementType)
        parcel.writeString(remoteUrl)
    }

    override fun describeContents(): Int {
        return 0
    }
}
