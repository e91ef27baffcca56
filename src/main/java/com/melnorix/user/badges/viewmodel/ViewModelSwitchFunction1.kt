/*
 * A one-argument callback serving three view models, chosen by kind. Kind 0 groups a received
 * badge list by badgeRating into the view model's group list and posts it. Kind 1 calls send() on
 * a stage-specific a_2.b call, then shows the mate dialog views for stage 0, 1 or 2 and sets the
 * title. Any other kind passes the view model, fragment and a pair to
 * GiftListDialogFragment.sendGiftResult.
 */
package com.melnorix.user.badges.viewmodel

import android.view.View

import androidx.constraintlayout.core.motion.a_2
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import app.dispatch.SortComparator

import com.melnorix.user.model.UserBadgeWearingGroupModel
import com.galviza.audiolive.common.data.badge.BadgeSimpleData
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.func.lantaren.ui.mate.MateDialogFragment
import com.galviza.func.lantaren.ui.mate.MateDialogViewModel
import com.galviza.gift.dialog.GiftDialogViewModel
import com.galviza.gift.dialog.GiftListDialogFragment

import java.util.TreeMap

class ViewModelSwitchFunction1(
    val kind: Int,
    val viewModel: ViewModel,
    val argument: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        when (kind) {
            0 -> {
                val liveData = argument
                val viewModel = viewModel
                val receivedBadges = it as List<BadgeSimpleData>?
                val tempMap = TreeMap<Int, MutableList<BadgeSimpleData>>(SortComparator(1))
                // Ratings 3, 1, 3 yield two entries, with rating 3 holding copies of two badges. A
                // null list leaves the map empty.
                receivedBadges?.forEach { badgeSimpleData ->
                    if (tempMap.containsKey(badgeSimpleData.badgeRating)) {
                        tempMap[badgeSimpleData.badgeRating]?.add(badgeSimpleData.copy())
                    } else {
                        tempMap[badgeSimpleData.badgeRating] = arrayListOf(badgeSimpleData.copy())
                    }
                }
                val tempGroups = (viewModel as MyBadgeWearViewModel).groups
                // groups is cleared and refilled in place, so every post carries the same list
                // instance; a null input posts an empty list.
                tempGroups.clear()
                tempMap.entries.forEach {
                    tempGroups.add(UserBadgeWearingGroupModel(it.key, it.value))
                }
                (liveData as MediatorLiveData<List<UserBadgeWearingGroupModel>>).postValue(tempGroups)
                return Unit
            }

            1 -> {
                val dialog = (viewModel as MateDialogViewModel)
                val vm = argument as MateDialogFragment
                val state = it as Int?
                when (state) {
                    0 -> {
                        a_2.b("mate_stageone_show").refer(if (dialog.source == "recommend") "1" else
                            "2").actionParam(if ((UserInfoService.pendingUserId ?: 0) > 0) "1" else "2").send()
                    }

                    1 -> {
                        a_2.b("mate_stagetwo_show").refer(if (dialog.source == "recommend") "1" else
                            "2").actionParam(if ((UserInfoService.pendingUserId ?: 0) > 0) "1" else "2").send()
                    }

                    2 -> {
                        a_2.b("mate_stagethree_show").refer(if (dialog.source == "recommend") "1" else
                            "2").actionParam(if ((UserInfoService.pendingUserId ?: 0) > 0) "1" else "2").send()
                    }
                }

                // With no binding, no views change, but the stage call has already been sent.
                vm.binding?.let {
                    // Stage 0 shows change, choose and price; stage 1 shows contactLoading and
                    // ivTalkBorder; stage 2 shows busy and matchOthers. A null or other state
                    // hides all seven views and sets the title to null.
                    it.change.visibility = if (state == 0) View.VISIBLE else View.GONE
                    it.choose.visibility = if (state == 0) View.VISIBLE else View.GONE
                    it.price.visibility = if (state == 0) View.VISIBLE else View.GONE
                    it.contactLoading.visibility = if (state == 1) View.VISIBLE else
                        View.GONE
                    it.ivTalkBorder.visibility = if (state == 1) View.VISIBLE else
                        View.GONE
                    it.busy.visibility = if (state == 2) View.VISIBLE else View.GONE
                    it.matchOthers.visibility = if (state == 2) View.VISIBLE else View.GONE
                    it.title.text = when (state) {
                        0 -> vm.getString(com.soldaren.melnorix.R.string.voice_mate_match_friend_for_you)
                        1 -> vm.getString(com.soldaren.melnorix.R.string.voice_mate_match_waiting)
                        2 -> vm.getString(com.soldaren.melnorix.R.string.voice_mate_match_busy)
                        else -> null
                    }
                }
                return Unit
            }

            else -> {
                // The argument must be a Pair or null; any other type fails the cast.
                return GiftListDialogFragment.sendGiftResult(viewModel as GiftDialogViewModel, argument as GiftListDialogFragment, it as Pair<*, *>?)
            }
        }
    }
}
