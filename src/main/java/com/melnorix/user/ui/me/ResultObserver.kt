/*
 * LiveData observer that updates a stored target when a value arrives, with type choosing both the
 * target's class and the action. Most codes forward to static helpers on fragments. Type 2 merges
 * the incoming flag with the other red-dot flags into a MediatorLiveData. Type 8 refreshes the IM
 * user profile when a user is present. The default branch exits the current room and stops the
 * float service when the user becomes null.
 */
package com.melnorix.user.ui.me

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.im.ImInitTask
import com.galviza.audiolive.common.data.Country
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.livedata.RedDotState
import com.galviza.func.lantaren.floatroom.FloatRoomService
import com.galviza.func.lantaren.ui.room.fragment.RoomEffectFragment
import com.galviza.func.lantaren.utils.RoomExitUtils
import com.galviza.login.fragment.EnterNumFragment
import com.galviza.login.fragment.PhoneCodeFragment
import com.galviza.login.fragment.VerifyCodeFragment
import com.galviza.wallet.fragment.DiamondsFragment

/**
 * target is held by this observer for as long as the observer stays registered.
 */
class ResultObserver(val target: Any, val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> HomePageMeV2BottomFragment.refreshAllAdapter(target as HomePageMeV2BottomFragment, value as UserInfo?)
            1 -> HomePageMeV2Fragment.updateVisitorsRedPoint(target as HomePageMeV2Fragment, value as Boolean?)
            2 -> {
                val liveData = target as MediatorLiveData<Boolean>
                // This is a non-null cast, so a null value throws.
                val showRed = value as Boolean
                // Missing values count as false. For example, showRed false and followRed true
                // post true.
                val hasRedDotOther = (RedDotState.visitorRed.value ?: false) ||
                        (RedDotState.followRed.value ?: false) ||
                        (RedDotState.vipRed.value ?: false) ||
                        (RedDotState.badgeRed.value ?: false)
                // postValue can be called off the main thread; several posts made before dispatch
                // deliver only the last one.
                liveData.postValue(showRed || hasRedDotOther)
            }
            3 -> RoomEffectFragment.updateSwitchVisibility(target as RoomEffectFragment, value as Int)
            4 -> EnterNumFragment.onCountryChanged(target as EnterNumFragment, value as Country?)
            5 -> PhoneCodeFragment.onCountriesLoaded(target as PhoneCodeFragment, value as List<*>?)
            6 -> VerifyCodeFragment.onErrorMessageChanged(target as VerifyCodeFragment, value as String?)
            7 -> DiamondsFragment.postShowCallBack(target as DiamondsFragment, value as Class<*>?)
            // Runs only when a non-null user arrives.
            8 -> if (value as UserInfo? != null) (target as ImInitTask).manager.updateUserProfile(null)
            else -> if (value as UserInfo? == null) {
                RoomExitUtils.exitCurrentRoom()
                (target as FloatRoomService).stopSelf()
            }
        }
    }
}
