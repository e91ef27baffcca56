/*
 * A single row of a family task list, where viewType decides whether the row is a group title or
 * holds an interactive or cumulative task. It is parceled by hand: writeToParcel and TaskCreator
 * use one field order, which is viewType, groupTitle, then for each nested task a 0/1 presence
 * flag with that task's data only when the flag is 1.
 */
package com.galviza.func.family.data

import android.os.Parcel
import android.os.Parcelable
import com.galviza.audiolive.common.data.IKeep

data class FamilyTask(
    @JvmField var viewType: Int = 0,
    @JvmField var groupTitle: String? = null,
    @JvmField var interactive: InteractiveTask? = null,
    @JvmField var cumulative: CumulativeTask? = null
) : IKeep,Parcelable {
    companion object {

        /**
         * These are the values for viewType; the default of 0 matches none of them.
         */
        const val TYPE_TITLE = 1001

        const val TYPE_TASK_INTERACTIVE = 1002

        const val TYPE_TASK_CUMULATIVE = 1003

        @JvmField
        val CREATOR: Parcelable.Creator<FamilyTask> = TaskCreator()
    }


    class TaskCreator : Parcelable.Creator<FamilyTask> {

        override fun createFromParcel(source: Parcel): FamilyTask {
            // Arguments are evaluated in order, so these reads follow the write order; reading out
            // of step would shift every later field.
            return FamilyTask(
                source.readInt(),
                source.readString(),
                source.run {  if (readInt() == 0) null else InteractiveTask.CREATOR.createFromParcel(this) },
                source.run {  if (readInt() == 0) null else CumulativeTask.CREATOR.createFromParcel(this) },
            )
        }

        override fun newArray(size: Int): Array<FamilyTask?> {
            return arrayOfNulls(size)
        }

    }




    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(viewType)
        dest.writeString(groupTitle)
        // A 0 flag with no data lets the reader produce null without calling
        // InteractiveTask.CREATOR.
        if (interactive != null) {
            dest.writeInt(1)
            interactive?.writeToParcel(dest,flags)
        } else {
            dest.writeInt(0)
        }

        if (cumulative != null) {
            dest.writeInt(1)
            cumulative?.writeToParcel(dest,flags)
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
