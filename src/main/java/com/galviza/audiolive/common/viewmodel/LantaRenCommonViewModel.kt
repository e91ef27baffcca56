package com.galviza.audiolive.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity

/**
 * The room state that the room's activity shares with the pages and sheets it hosts (gift list,
 * game center, member lists, log fragments), read through activityViewModels(). The room screen
 * fills it as it joins and updates the room; the readers only observe.
 */
class LantaRenCommonViewModel : ViewModel() {

    /** System id of the room, as text. */
    val roomId = MutableLiveData<String>()

    /** The id shown to users. */
    val roomShowId = MutableLiveData<String>()

    /** Report extra of the room (its type and game), sent with the room's events. */
    val roomExtra = MutableLiveData<String>()

    /** Where the user came into the room from, for the events' refer. */
    val userRefer = MutableLiveData<String>()

    /** Role of the user in the room (owner, admin, member...). */
    val role = MutableLiveData<String>()

    val isPk = MutableLiveData<Boolean>()

    val isGameRoom = MutableLiveData<Boolean>()

    val seatList = MutableLiveData<List<LantaRenSeatEntity>>()

    val currentRoomInfo = MutableLiveData<CurrentRoom>()

    /** Text of the member list's header line. */
    val textLiveData = MutableLiveData<String>()

    val roomIdLiveData: MutableLiveData<String> get() = roomId

    val roomExtraInfo: MutableLiveData<String> get() = roomExtra

    val roleLiveData: MutableLiveData<String> get() = role

    /** The joined room as the gift sheets key it. */
    data class CurrentRoom(val roomUniqueId: String?)
}
