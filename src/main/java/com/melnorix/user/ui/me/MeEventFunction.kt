/*
 * Single-argument callback that combines two stored values with the call argument, with type
 * picking the branch. Type 2 handles the result of a family join: it tracks the event, then
 * updates the list according to the result code. Types 0 and 3 forward to static helpers. Every
 * other code, including 1, reaches the else branch and casts to BaseSeatListFragment.
 */
package com.melnorix.user.ui.me

import android.view.View
import app.analytics3.EventTracker
import app.data.model.FamilyInfoX
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity
import com.galviza.func.actcenter.databinding.DialogBottomChooseRoomBinding
import com.galviza.func.actcenter.dialog.BottomSheetChooseRoomDialog
import com.galviza.func.family.join.JoinFamilyItemDelegate
import com.galviza.func.match.chat.AudioChatFragment
import com.galviza.func.lantaren.ui.room.fragment.BaseSeatListFragment
import com.opensource.svgaplayer.SVGAVideoEntity

class MeEventFunction(val type: Int, val first: Any?, val second: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> HomePageMeV2Fragment.onVisitorsTabClick(first as HomePageMeV2Fragment, second as UserInfo, p1 as Int)
            2 -> {
                first as FamilyInfoX
                val holder = second as JoinFamilyItemDelegate.JoinFamilyItemViewHolder
                val code = p1 as Int

                // The event is tracked before the code is read, so it is sent for every result
                // code.
                EventTracker.trackMap(
                    "family_join",
                    hashMapOf<String, Any?>(
                        "family_id" to first.familyId,
                        "refer" to "family_list",
                        "family_showid" to first.viewId
                    )
                )

                // Code 1 marks this family's joinStatus as 2 and refreshes its row. Code 2 hides
                // the action on all rows. Any other code changes nothing after the tracking.
                when (code) {
                    1 -> {
                        first.joinStatus = 2

                        holder.recyclerView.refreshItem(first)
                    }
                    2 -> {
                        // hideAction is static, so it applies to every holder of this type, not
                        // only this one.
                        JoinFamilyItemDelegate.JoinFamilyItemViewHolder.hideAction = true
                        val recyclerView = holder.recyclerView
                        // All rows are rebound; with 12 items, rows 0 to 11 are redrawn.
                        recyclerView.adapter.notifyItemRangeChanged(0, holder.recyclerView.adapter.items.size)
                    }
                }
                Unit
            }
            3 -> AudioChatFragment.onMinimizeResult(first as AudioChatFragment, second as Function1<Boolean, Unit>, p1 as Boolean)
            else -> BaseSeatListFragment.reportMainEmojiProgress(first as BaseSeatListFragment, second as LantaRenSeatEntity, p1 as SVGAVideoEntity)
        }
    }
}
