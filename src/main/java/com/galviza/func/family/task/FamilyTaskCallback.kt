/*
 * Wraps three different callbacks in one Function1, picked by kind. Kind 0 passes a Boolean click
 * result to FamilyTaskFragment, and kind 1 passes a nullable CreateCondition to
 * FamilyCreateFragment. Any other kind turns a nullable RoomInfo and a playing flag into a go-home
 * flag. receiver and extra are cast again on every call, so their types must match kind or the
 * cast throws.
 */
package com.galviza.func.family.task

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.galviza.func.family.FamilyCreateViewModel
import com.galviza.func.family.data.InteractiveTask
import com.galviza.func.family.ui.FamilyCreateFragment
import com.galviza.func.lantaren.data.RoomInfo
import family.model.CreateCondition

class FamilyTaskCallback(
    val kind: Int,
    val receiver: Any,
    val extra: Any
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when(kind) {
            0 -> {
                // p1 must be a non-null Boolean here, because the plain cast throws on null.
                FamilyTaskFragment.handleGetClickResult(
                    receiver as FamilyTaskFragment,
                    extra as InteractiveTask,
                    p1 as Boolean
                )
            }
            1 -> {
                FamilyCreateFragment.handleCreateCondition(
                    receiver as FamilyCreateFragment,
                    extra as FamilyCreateViewModel,
                    p1 as CreateCondition?
                )
            }
            else -> {
                val livePlaying = receiver as LiveData<Boolean>
                val canGoHome = extra as MediatorLiveData<Boolean>
                // A null room counts as not a game room, so it posts false.
                val roomInfo = p1 as RoomInfo?
                if (roomInfo?.isGameRoom() == true && livePlaying.value == true) {
                    // 房间是开黑房且正在玩
                    canGoHome.postValue(false)
                } else {
                    // Only a game room with a playing flag that is false or unset posts true. For
                    // example, a game room with playing null gives true.
                    if (roomInfo?.isGameRoom() == true && livePlaying.value != true ) {
                        // 房间是开黑房且没有正在玩
                        canGoHome.postValue(true)
                    } else {
                        // 房间不是开黑房
                        canGoHome.postValue(false)
                    }
                }
            }
        }
    }

}
