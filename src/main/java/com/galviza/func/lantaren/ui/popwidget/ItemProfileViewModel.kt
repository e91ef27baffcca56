/*
 * Holds one room's profile and the viewer's follow and membership flags as LiveData, filled by
 * requests to RoomService2. getRoomInfo and followRoom start their requests in viewModelScope, but
 * the unfollow and leave requests are suspend functions that the caller must run in its own
 * coroutine. Each request turns an exception into a null result. The follow, unfollow and leave
 * requests do nothing on a null result; on success they update the matching flag, post SaveEvent
 * on the RxBus, send a report and show a toast, and otherwise they show the server's message.
 * Exceptions raised while handling a result are logged and not rethrown.
 */
package com.galviza.func.lantaren.ui.popwidget

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.api2.ServiceFactory
import app.api3.RoomService2
import app.valrilor.ValriLorEvent
import app.util2.RxBus
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.func.lantaren.data.RoomInfo
import event.SaveEvent

class ItemProfileViewModel: ViewModel(
) {

    /**
     * Observers get null here when the room-info request throws or its response has no body.
     */
    val roomInfo = MutableLiveData<RoomInfo>()

    /**
     * Set by the follow and unfollow requests, and reset from the room info's isFollow, which
     * defaults to false.
     */
    val followState = MutableLiveData<Boolean>()
    val joinState = MutableLiveData<Boolean>()

    /** Loads the room's profile into roomInfo. */
    fun getRoomInfo(roomId: Long?) {
        viewModelScope.launch { getRoomInfoRequest(roomId) }
    }

    /** Follows the room; followState turns true on success. */
    fun followRoom(roomId: Long) {
        // The same id is used twice: once as the API argument and once as the report item id.
        viewModelScope.launch { followRoomRequest(roomId, roomId) }
    }

    /**
     * roomIdValue is sent to the API as a string; roomId only labels the report, so a null roomId
     * is reported as the text "null".
     */
    suspend fun followRoomRequest(roomIdValue: Long, roomId:Long?) {
        // A failed request is treated like a missing response
        val result = try {
            ServiceFactory.createApi(RoomService2::class.java).followRoom(roomIdValue.toString())
        } catch (e: Exception) {
            null
        }
        if (result != null) {
            try {
                if (result.isSuccess) {
                    RxBus.Holder.INSTANCE.post(SaveEvent())
                    // postValue works from any thread; if several values are posted before the
                    // main thread runs, observers see only the last one.
                    followState.postValue(true)
                    ReportBuilder()
                        .eventName("follow_room")
                        .itemId("${roomId}")
                        .send(true)
                    ToastUtils2.showToastRes(R.string.pop_following)
                } else {
                    ToastUtils2.showToastMessage(result.message)
                }
            }catch (e:Exception){
                Log.e("LantaRenViewModel","$e")
                e.printStackTrace()
            }
        }
    }

    suspend fun getRoomInfoRequest(roomId: Long?) {
        // Unlike the other requests, a null result is not skipped here.
        val result = try {
            ServiceFactory.createApi(RoomService2::class.java).getRoomInfo(roomId)
        } catch (e: Exception) {
            null
        }
        try {
            // When the request throws, the result is null, so roomInfo becomes null and both flags
            // become false, replacing any earlier values.
            roomInfo.postValue(result?.body)
            followState.postValue(result?.body?.isFollow ?: false)
            joinState.postValue(result?.body?.isJoin ?: false)
        }catch (e:Exception){
            Log.e("LantaRenViewModel","$e")
            e.printStackTrace()
        }

    }

    /**
     * The caller chooses the coroutine scope; nothing in this class launches this request.
     */
    suspend fun unFollowRoomRequest(roomIdValue: Long, roomId:Long?) {
        val result = try {
            ServiceFactory.createApi(RoomService2::class.java).unfollowRoom(roomIdValue.toString())
        } catch (e: Exception) {
            null
        }
        if (result != null) {
            try {
                if (result.isSuccess) {
                    RxBus.Holder.INSTANCE.post(SaveEvent())
                    followState.postValue(false)
                    ReportBuilder().eventName("unfollow_room").itemId("$roomId").send()
                    ToastUtils2.showToastRes(R.string.pop_unfollowed)
                } else {
                    ToastUtils2.showToastMessage(result.message)
                }
            }catch (e:Exception){
                Log.e("LantaRenViewModel","$e")
                e.printStackTrace()
            }
        }
    }

    /**
     * Leaving a room changes joinState only; followState keeps its current value.
     */
    suspend fun unJoinRoomRequest(roomIdValue: Long, roomId: Long?) {
        val result = try {
            ServiceFactory.createApi(RoomService2::class.java).unjoinRoom(roomIdValue.toString())
        } catch (e: Exception) {
            null
        }
        if (result != null) {
            try {
                if (result.isSuccess) {
                    joinState.postValue(false)
                    ToastUtils2.showToastRes(R.string.pop_non_member_tips)
                    RxBus.Holder.INSTANCE.post(SaveEvent())
                    // Unlike follow and unfollow, leaving a room also posts ValriLorEvent.
                    RxBus.Holder.INSTANCE.post(ValriLorEvent())
                    ReportBuilder().eventName("unjoin_room").itemId("$roomId").send()
                } else {
                    ToastUtils2.showToastText(result.message)
                }
            } catch (e: Exception) {
                Log.e("LantaRenViewModel","$e")
                e.printStackTrace()
                // This is the only request that shows a generic failure toast, and only when
                // handling a result throws; a request that fails outright produces a null result
                // and no toast.
                ToastUtils2.showToastRes(R.string.operation_failed)
            }
        }
    }
}
