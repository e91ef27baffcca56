/*
 * Holds one backpack list entry and carries it between Android components as a Parcelable.
 * viewType is compared against the companion's TYPE_ constants. formatTime builds the expiry
 * label: an active item gets remaining time from its stored end and system times, corrected by
 * timeDelta, and any other item returns its inactive expiry text as is. writeToParcel and
 * EquipmentCreator.createFromParcel must handle fields in the same order, with each nullable Int
 * or Long preceded by a 0/1 presence marker.
 */
package com.galviza.func.backpack.data

import android.os.Parcel
import android.os.Parcelable
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.HeaderEffectsTextStyle
import com.galviza.audiolive.common.data.IKeep
import com.galviza.audiolive.common.widget.LightTextConfig
import com.galviza.framework.base.FwApp
import java.util.Locale

data class Equipment(
    var viewType: Int = 0,
    var groupTitle: String? = null,
    var isEquipped: Boolean = false, //是否是装备

    //装备选择
    var isSelected: Boolean = false,
    var equipmentId: String? = null,
    var equipmentUrl: String? = null,
    var equipmentEffectUrl: String? = null, //特效动画
    var contentStyle: HeaderEffectsTextStyle? = null,
    var equipmentName: String? = null, //装备名称
    var equipmentNewStatus: Int = 0,
    var equipmentNewViewStatus: Int? = null,
    var activityStatus: Int = 0, //当前模版状态 0-未激活 1-有效
    var unActivityTime: String? = null, //未激活的有效期
    var unActivityEndTime: String? = null, //未激活的时间
    var equipmentSystemTime: Long? = null,
    var equipmentEndTime: Long? = null, //有效期结束时间
    var equipmentType: String? = null, //装备类型
    var equipmentPositionType: Int? = null,
    var timeDelta: Long? = 0, //时间差
    var colorName: LightTextConfig? = null,
    var total: Int = 1,
    var batchId: String? = null,
) : IKeep, Parcelable {

    companion object {
        const val TYPE_TITLE = 1001
        const val TYPE_EQUIPMENT = 1002
        const val TYPE_NOT_EQUIPMENT = 1003

        const val TYPE_GET_MORE = 1004

        /**
         * JvmField exposes CREATOR as a static field on Equipment, which Android looks up when
         * rebuilding the object from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Equipment> = EquipmentCreator()
    }

    /**
     * Pads values below 10 with one leading zero, so 7 becomes "07" and 12 stays "12".
     */
    private fun formatInt(hour: Int): String {
        return if (hour < 10) {
            String.format(Locale.US, "0%d", hour)
        } else {
            String.format(Locale.US, "%d", hour)
        }
    }

    /**
     * Only activityStatus 1 computes a countdown; a missing end or system time then yields an
     * empty string. Any other status returns unActivityEndTime unchanged, which may be null.
     */
    fun formatTime(): String? {
        if (activityStatus == 1) {
            val endTime = equipmentEndTime
            val curTime = equipmentSystemTime
            if (endTime == null || curTime == null) {
                return ""
            }
            // A null timeDelta counts as zero. For example, end 10,000,000 minus system 6,000,000
            // minus delta 400,000 leaves 3,600,000 ms, shown as "01:00:00".
            return formatTime(endTime - curTime - (timeDelta ?: 0))
        } else {
            return unActivityEndTime
        }
    }

    /**
     * A negative remaining time yields an empty string. Under one day the result is HH:MM:SS, so
     * the hour modulo 24 never wraps. A day or more is shown as a day count.
     */
    private fun formatTime(time: Long): String {
        if (time < 0) {
            return ""
        }
        val dayTime = 86400000L
        return if (time < dayTime) { //24小时的毫秒数
            // For example, 3,725,000 ms gives 3725 seconds, 62 whole minutes, hour 1, minute 2 and
            // second 5, producing "01:02:05".
            var time1 = time / 1000
            val min = time1 / 60
            val hour = min / 60 % 24
            val minute = min % 60
            val second = time1 % 60
            String.format(
                Locale.US,
                "%s:%s:%s",
                formatInt(hour.toInt()),
                formatInt(minute.toInt()),
                formatInt(second.toInt())
            )
        } else {
            // Whole days are rounded down and then one is added. 129,600,000 ms (1.5 days) gives
            // day 1 and shows 2; exactly 86,400,000 ms also shows 2. The x_days string supplies
            // the format for this count.
            val day = time / dayTime
            String.format(
                Locale.US,
                FwApp.a.getString(R.string.x_days),
                day + 1
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order in createFromParcel. Adding, removing or reordering a
     * field on only one side shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(viewType)
        dest.writeString(groupTitle)
        dest.writeInt(if (isEquipped) 1 else 0)
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeString(equipmentId)
        dest.writeString(equipmentUrl)
        dest.writeString(equipmentEffectUrl)
        dest.writeParcelable(contentStyle, flags)
        dest.writeString(equipmentName)
        dest.writeInt(equipmentNewStatus)
        // The presence marker lets null and a real value survive the round trip; createFromParcel
        // reads the value only after a marker of 1.
        if (equipmentNewViewStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(equipmentNewViewStatus!!)
        }
        dest.writeInt(activityStatus)
        dest.writeString(unActivityTime)
        dest.writeString(unActivityEndTime)
        if (equipmentSystemTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(equipmentSystemTime!!)
        }
        if (equipmentEndTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(equipmentEndTime!!)
        }
        dest.writeString(equipmentType)
        if (equipmentPositionType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(equipmentPositionType!!)
        }
        // timeDelta keeps its null through the round trip, so formatTime still treats it as zero
        // after unparcelling.
        if (timeDelta == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(timeDelta ?: 0)
        }
        dest.writeParcelable(colorName, flags)
        dest.writeInt(total)
        dest.writeString(batchId)
    }

    class EquipmentCreator : Parcelable.Creator<Equipment> {
        override fun createFromParcel(parcel: Parcel): Equipment {
            // Nullable numbers are read back as null when their marker is 0. Nested parcelables
            // load with Equipment's class loader.
            return Equipment(
                viewType = parcel.readInt(),
                groupTitle = parcel.readString(),
                isEquipped = parcel.readInt() != 0,
                isSelected = parcel.readInt() != 0,
                equipmentId = parcel.readString(),
                equipmentUrl = parcel.readString(),
                equipmentEffectUrl = parcel.readString(),
                contentStyle = parcel.readParcelable(Equipment::class.java.classLoader),
                equipmentName = parcel.readString(),
                equipmentNewStatus = parcel.readInt(),
                equipmentNewViewStatus = if (parcel.readInt() == 0) null else parcel.readInt(),
                activityStatus = parcel.readInt(),
                unActivityTime = parcel.readString(),
                unActivityEndTime = parcel.readString(),
                equipmentSystemTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                equipmentEndTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                equipmentType = parcel.readString(),
                equipmentPositionType = if (parcel.readInt() == 0) null else parcel.readInt(),
                timeDelta = if (parcel.readInt() != 0) parcel.readLong() else null,
                colorName = parcel.readParcelable(Equipment::class.java.classLoader),
                total = parcel.readInt(),
                batchId = parcel.readString(),
            )
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<Equipment?> {
            return arrayOfNulls(size)
        }
    }
}
