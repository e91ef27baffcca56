/*
 * A one-argument callback whose kind picks one of six branches, casting receiver and argument to
 * the types that branch expects. Kind 0 places worn badges from a received list into the view
 * model's wear slots, updates the shared wearing counts and posts the slots. Kind 3 posts a
 * Boolean derived from the current room and the selected flag. The remaining kinds hand their
 * values to fragment or service methods. Each cast fails if a kind is built with the wrong
 * receiver or argument.
 */
package com.melnorix.user.badges.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.melnorix.user.badges.fragment.CommonBadgeWearFragment
import com.melnorix.user.ui.UserCenterFragment
import com.melnorix.user.ui.me.HomePageMeV3Fragment
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.data.badge.BadgeSimpleData
import com.galviza.audiolive.common.dialog.UserProfileBottomMenuFragment
import com.galviza.func.match.float_.FloatCallData
import com.galviza.func.match.service.FloatCallService
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.wallet.fragment.RedDiamondsFragment

import kotlin.math.min

class SwitchFunction1(val kind: Int, val `receiver`: Any?, val `argument`: Any?) :
    Function1<Any?, Any?> {
  override fun invoke(it: Any?): Any? {
    when (this.kind) {
      0 -> {
         val handler = this.`receiver` as MyBadgeWearViewModel
         val mergedData = this.`argument` as MediatorLiveData<Array<BadgeSimpleData?>>
         val slots = handler.wearSlots
         val badges = it as List<BadgeSimpleData>?
         val worn = badges?.filter { badge -> badge.wear } ?: ArrayList()
         // Only the first slots.size worn badges are kept, in list order, and only then sorted by
         // descending order. For example, with 5 worn badges and 3 slots, the last 2 are dropped
         // whatever their order.
         handler.wearingBadges = ArrayList(worn.subList(0, min(slots.size, worn.size)).sortedWith { first, second ->
           (BadgeOrderComparator(0).invoke(first, second) as Number).toInt()
         })
         // The slots array is reused, so placements from the previous update must be cleared
         // first.
         slots.fill(null)
         for (badge in handler.wearingBadges) {
           // order is 1-based: order 2 goes to slots[1]. A later badge with the same order
           // overwrites the earlier one. Negative orders, and orders above the slot count, are
           // never placed.
           val index = badge.order - 1
           if (index >= 0 && index < slots.size) {
             slots[badge.order - 1] = badge
             continue
           }
           // A badge without a position takes the first free slot
           if (badge.order == 0) {
             // Because of the descending sort, order-0 badges come after every positive order, so
             // they only fill gaps the positioned badges left.
             val freeIndex = slots.indexOfFirst { slot -> slot == null }
             if (freeIndex != -1) {
               // The chosen 1-based position is written back onto the badge itself.
               badge.order = freeIndex + 1
               slots[freeIndex] = badge
             }
           }
         }
         // The count is the size of wearingBadges, so it includes badges that got no slot. A
         // wearType other than 0 or 1 updates neither count.
         when (handler.wearType) {
           0 -> CommonBadgeWearFragment.totalPersonalWearingCount = handler.wearingBadges.size
           1 -> CommonBadgeWearFragment.totalRoomWearingCount = handler.wearingBadges.size
         }
         // The same array instance is posted on every update; refreshWearState runs after the post
         // is queued.
         mergedData.postValue(slots)
         handler.refreshWearState()
         return Unit
      }
      1 -> {
         val container = this.`receiver`
         val menuItem = this.`argument`
        return UserCenterFragment.initMenu(menuItem as UserCenterFragment,container as UserProfileBottomMenuFragment,(it as Int?))
      }
      2 -> return HomePageMeV3Fragment.setCommImageUrl(this.`receiver` as HomePageMeV3Fragment,this.`argument` as UserInfo,it as Int?)
      3 -> {
         val er = this.`receiver` as MutableLiveData<RoomInfo?>
         val scrolledMap = this.`argument` as MediatorLiveData<Boolean>
         val selected = it as Boolean?
         val roomInfo = er.value
         // Net result: true only when the room is a game room and selected is not true. A null
         // selected counts as not selected.
         if (roomInfo != null && roomInfo.isGameRoom() && selected == true) {
           scrolledMap.postValue(false)
         } else {
           val currentRoomInfo = er.value
           if (currentRoomInfo != null && currentRoomInfo.isGameRoom()) {
             if (selected != true) {
               scrolledMap.postValue(true)
             } else {
               scrolledMap.postValue(false)
             }
           } else {
             scrolledMap.postValue(false)
           }
         }
         return Unit
      }
      4 -> return RedDiamondsFragment.updateSupportFragmentManager(this.`receiver` as RedDiamondsFragment,this.`argument` as String,it as Long?)
      else -> {
        val floatCallData = this.`receiver` as FloatCallData
        val cb = this.`argument` as Function1<Any?, Any?>
        // The argument must be a non-null Boolean. The callback receives FloatCallService.start's
        // result when it is true, and false otherwise.
        if (it as Boolean) {
          cb(FloatCallService.start(floatCallData))
        } else {
          cb(false)
        }
        return Unit
      }
    }
  }
}
