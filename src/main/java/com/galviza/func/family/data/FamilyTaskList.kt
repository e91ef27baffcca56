/*
 * Holds the two task lists for a family, interactive and cumlative, and carries them across a
 * Parcel by hand. TaskListCreator reads back exactly what writeToParcel writes, in the same order.
 * A null list, an empty list and a list with null elements each come back as they were sent.
 */
package com.galviza.func.family.data

import android.os.Parcel
import android.os.Parcelable
import com.galviza.audiolive.common.data.IKeep

data class FamilyTaskList(
    @JvmField val interactive: List<InteractiveTask?>? = null,
    @JvmField val cumlative: List<CumulativeTask?>? = null
) : IKeep, Parcelable {

    // Each list is written as a presence flag, its size, then a presence flag and the data for every element
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list is written as a single 0 with no size, so the reader consumes nothing more
        // for it.
        if(interactive==null){
            dest.writeInt(0)
        }else{
            // For example, [a, null] writes 1, 2, 1, a's own parcel data, 0.
            dest.writeInt(1)
            dest.writeInt(interactive.size)
            for (task in interactive) {
                if (task == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    task.writeToParcel(dest, flags)
                }
            }
        }
        // This section starts right after the last interactive element, so the reader must finish
        // the whole interactive list before reading this flag.
        if(cumlative==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(cumlative.size)
            for (task in cumlative) {
                if (task == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    task.writeToParcel(dest, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object{

        @JvmField
        val CREATOR: Parcelable.Creator<FamilyTaskList> = TaskListCreator()
    }

    class TaskListCreator : Parcelable.Creator<FamilyTaskList> {

        override fun createFromParcel(source: Parcel): FamilyTaskList {
            // The size read here sets both the ArrayList capacity and how many element flags
            // repeat consumes.
            val interactive = if (source.readInt() == 0) null else {
                val size = source.readInt()
                ArrayList<InteractiveTask?>(size).apply {
                    repeat(size) {
                        add(source.run {  if (readInt() == 0) null else InteractiveTask.CREATOR.createFromParcel(this) })
                    }
                }
            }
            val cumlative = if (source.readInt() == 0) null else {
                val size = source.readInt()
                ArrayList<CumulativeTask?>(size).apply {
                    repeat(size) {
                        add(source.run {  if (readInt() == 0) null else CumulativeTask.CREATOR.createFromParcel(this) })
                    }
                }
            }
            // Both lists come back as ArrayList, or as null when their flag was 0.
            return FamilyTaskList(interactive, cumlative)
        }

        override fun newArray(size: Int): Array<FamilyTaskList?> {
            return arrayOfNulls(size)
        }

    }
}
