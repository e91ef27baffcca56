/*
 * Holds a tag's text, image URL and color strings, and can travel in a Bundle or Intent either as
 * Serializable or as Parcelable. Parcel writing and reading use the same five fields in the same
 * order.
 */
package com.galviza.audiolive.common.widget

import android.os.Parcel
import android.os.Parcelable
import com.galviza.audiolive.common.data.IKeep
import java.io.Serializable

class CustomTagConfig(
    var text: String? = null,
    var tagUrl: String? = null,
    var startColor: String? = null,
    var endColor: String? = null,
    var borderColor: String? = null,
) : IKeep, Serializable, Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(tagUrl)
        dest.writeString(startColor)
        dest.writeString(endColor)
        dest.writeString(borderColor)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomTagConfig> {
        /**
         * The reads follow the exact order of writeToParcel; reordering either side would put
         * values into the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): CustomTagConfig {
            return CustomTagConfig(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator needs for array
         * unmarshalling.
         */
        override fun newArray(size: Int): Array<CustomTagConfig?> {
            return arrayOfNulls(size)
        }
    }

}
