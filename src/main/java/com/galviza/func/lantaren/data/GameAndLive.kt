/*
 * Holds a background colour, id, name and image list with non-null defaults, for Gson mapping and
 * Parcel transfer. equals, hashCode and toString are written by hand over the same four fields, so
 * a new field must be added to all three and to both parcel methods.
 */
package com.galviza.func.lantaren.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class GameAndLive(
    @SerializedName("backgroundColor")
val backgroundColor: String = "",
    @SerializedName("id")
val id: String = "",
    @SerializedName("name")
val name: String = "",
    @SerializedName("images")
val images: List<String> = emptyList<String>()
) : Parcelable {
    override fun toString(): String {
        return "GameAndLive(backgroundColor=$backgroundColor, id=$id, images=$images, name=$name)"
    }

    /**
     * Combines the fields in the order backgroundColor, id, images, name with factor 31. For the
     * defaults, empty strings hash to 0 and the empty list to 1, so result goes 0, 0, 1, then 31.
     */
    override fun hashCode(): Int {
        var result = backgroundColor.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + images.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GameAndLive) {
            return false
        }
        return backgroundColor == other.backgroundColor &&
            id == other.id &&
            images == other.images &&
            name == other.name
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GameAndLive> {
            // named arguments keep the parcel read order
            override fun createFromParcel(source: Parcel) = GameAndLive(
                backgroundColor = source.readString()!!,
                id = source.readString()!!,
                images = source.createStringArrayList()!!,
                name = source.readString()!!,
            )

            override fun newArray(size: Int): Array<GameAndLive?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(backgroundColor)
        dest.writeString(id)
        dest.writeStringList(images)
        dest.writeString(name)
    }
}
