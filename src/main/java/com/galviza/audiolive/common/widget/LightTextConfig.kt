/*
 * Holds two pairs of color strings and a type. It compares by value and can be sent through a
 * Parcel or through Java serialization.
 */
package com.galviza.audiolive.common.widget

import android.os.Parcel
import android.os.Parcelable
import com.galviza.audiolive.common.data.IKeep
import java.io.Serializable

class LightTextConfig(
    val startColor: String,
    val endColor: String,
    val nameType:Int = 0,
    val lightStartColor:String = "",
    val lightEndColor:String = ""
) : IKeep, Parcelable, Serializable {

    override fun equals(other: Any?): Boolean {
        return if (other is LightTextConfig) {
            startColor == other.startColor && endColor == other.endColor && nameType == other.nameType
                    && lightStartColor == other.lightStartColor && lightEndColor == other.lightEndColor
        } else {
            false
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the same order createFromParcel reads them. Changing one order without
     * the other puts values into the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(startColor)
        dest.writeString(endColor)
        dest.writeInt(nameType)
        dest.writeString(lightStartColor)
        dest.writeString(lightEndColor)
    }

    /**
     * The companion is named CREATOR so it appears as the static CREATOR field that Parcelable
     * lookup needs.
     */
    companion object CREATOR : Parcelable.Creator<LightTextConfig> {
        override fun createFromParcel(parcel: Parcel): LightTextConfig {
            // The non-null asserts hold because writeToParcel writes these non-null fields, so no
            // null string is read back.
            return LightTextConfig(
                parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LightTextConfig?> {
            return arrayOfNulls(size)
        }
    }
}
