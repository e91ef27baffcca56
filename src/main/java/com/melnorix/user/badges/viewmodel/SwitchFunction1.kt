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
      // no caller creates case 0
      0 -> throw IllegalStateException("no caller creates case $kind")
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
         // Posts true only when the current room is a game room and selected is not true. Every
         // other case posts false.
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
      // no caller creates case 4
      4 -> throw IllegalStateException("no caller creates case $kind")
      else -> {
        val floatCallData = this.`receiver` as FloatCallData
        val cb = this.`argument` as Function1<Any?, Any?>
        // A null argument fails this cast. cb receives the start result, or false without
        // starting.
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
