package com.melnorix.user.badges.viewmodel

import com.galviza.audiolive.common.report.ReportBuilder
import android.view.View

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
                // A null list leaves the groups empty. Each badge is copied, so group entries
                // don't share instances with the incoming list.
                receivedBadges?.forEach { badgeSimpleData ->
                    if (tempMap.containsKey(badgeSimpleData.badgeRating)) {
                        tempMap[badgeSimpleData.badgeRating]?.add(badgeSimpleData.copy())
                    } else {
                        tempMap[badgeSimpleData.badgeRating] = arrayListOf(badgeSimpleData.copy())
                    }
                }
                val tempGroups = (viewModel as MyBadgeWearViewModel).groups
                // groups is cleared and refilled in place, so the posted list is the same instance
                // the view model keeps.
                tempGroups.clear()
                tempMap.entries.forEach {
                    tempGroups.add(UserBadgeWearingGroupModel(it.key, it.value))
                }
                (liveData as MediatorLiveData<List<UserBadgeWearingGroupModel>>).postValue(tempGroups)
                return Unit
            }


            // no caller creates any other case (1)
            else -> throw IllegalStateException("no caller creates case $kind")
        }
    }
}
