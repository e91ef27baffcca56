/*
 * Groups emoji entries into one named category and sends the whole group through a Parcel. The
 * list is written inline after the category strings, and each element uses EmojiInfo's own parcel
 * format. getDisplayName gives the recent-use category a localized label and uses name for all
 * other categories.
 */
package com.galviza.audiolive.common.data

import android.os.Parcel
import android.os.Parcelable
import com.soldaren.melnorix.R
import com.galviza.framework.base.FwApp

data class EmojiInfoList(
    val type: String? = null,
    val enName: String? = null,
    val arName: String? = null,
    val name: String? = null,
    var infos: MutableList<EmojiInfo>? = null
) : IKeep, Parcelable {
    /**
     * The recent category ignores name and reads its label from the app context. Any other
     * category returns name, or an empty string when name is null.
     */
    fun getDisplayName(): String {
        if (type == EmojiInfo.TYPE_RECENT) {
            return FwApp.context.getString(R.string.recent)
        }
        return name ?: ""
    }



    /**
     * The list is preceded by a presence flag. A null list writes 0 and returns, while a non-null
     * list writes 1 and its size. Elements follow back to back with no header of their own.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(enName)
        dest.writeString(arName)
        dest.writeString(name)
        // 0 表示 null，1 后跟数量和各元素
        val infos = this.infos
        if (infos == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        // For example, two entries write 1, then 2, then two full EmojiInfo blocks. An empty list
        // writes 1 and then 0.
        dest.writeInt(infos.size)
        for (info in infos) {
            info.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmojiInfoList) return false

        if (type != other.type) return false
        if (enName != other.enName) return false
        if (arName != other.arName) return false
        if (name != other.name) return false
        // The lists compare element by element, so EmojiInfo.equals decides this, and it ignores
        // remainderTimes.
        if (infos != other.infos) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (enName?.hashCode() ?: 0)
        result = 31 * result + (arName?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (infos?.hashCode() ?: 0)
        return result
    }

    /**
     * Reads in the same order that writeToParcel writes, delegating each list element to
     * EmojiInfo.CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<EmojiInfoList> {
        override fun createFromParcel(parcel: Parcel): EmojiInfoList {
            val type = parcel.readString()
            val enName = parcel.readString()
            val arName = parcel.readString()
            val name = parcel.readString()
            val infos: ArrayList<EmojiInfo>?
            if (parcel.readInt() == 0) {
                infos = null
            } else {
                // A written size of 0 gives back an empty list rather than null, which keeps the
                // null and empty cases distinct.
                val size = parcel.readInt()
                infos = ArrayList(size)
                var i = 0
                while (i != size) {
                    infos.add(EmojiInfo.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return EmojiInfoList(
                type = type,
                enName = enName,
                arName = arName,
                name = name,
                infos = infos
            )
        }

        override fun newArray(size: Int): Array<EmojiInfoList?> {
            return arrayOfNulls(size)
        }
    }
}
