package com.galviza.func.lantaren.ui.room.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api2.ServiceFactory
import api.RoomService
import app.model.StringTriple
import app.util.LantaRenUserInfo
import com.soldaren.melnorix.R
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomDef
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.func.lantaren.data.BattleValueOnMicRoomModel
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.data.SendBattleValueOnMicParams
import kotlinx.coroutines.delay
import java.util.ArrayList
import java.util.HashMap

class LantaRenViewModel {


    val roomInfoLive= MutableLiveData<RoomInfo>()

    // 在线观众
    val topNLive= MutableLiveData<List<StringTriple>>()

    // 房间人数
    val onlineNumLive= MutableLiveData<Long>()

    // 对战明细
    val battleDetailLive= MutableLiveData<Any>()

    // 麦位PK值
    val battleValueLive= MutableLiveData<BattleValueOnMicRoomModel>()


    val userEmojiMap = HashMap<String,TRTCVoiceRoomDef.UserInfo>()
    val pendingSeatUserIds = mutableListOf<LantaRenUserInfo>()



    private suspend fun getBattleValueOnMic(roomSystemId: String,onMicUserIds:List<String>) {
        try {
            val response = ServiceFactory.createApi(RoomService::class.java)
                .sendBattleValueOnMic(SendBattleValueOnMicParams(roomSystemId, onMicUserIds))
            if (response.isSuccess()) {
                val battleValue=BattleValueOnMicRoomModel()
                battleValue.roomId=roomSystemId
                battleValue.battleValues=response.body

                // Assigning value directly requires the main thread, unlike the postValue calls
                // elsewhere, so this must run on a main-thread dispatcher or it throws.
                battleValueLive.value=battleValue
            }
        } catch (e: Exception) {

            e.printStackTrace()
        }
    }
    private suspend fun getBattleDetail(battleId: String) {
        try {
            val response = ServiceFactory.createApi(RoomService::class.java)
                .getBattleDetail(battleId)
            if (response.isSuccess()) {
                battleDetailLive.postValue(response.body)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun getAudienceList(){
        try {

            val startTime=System.currentTimeMillis()
            val response = ServiceFactory.createApi(RoomService::class.java)
                .getTopOnlineAudience(roomInfoLive.value?.roomSystemId, 3)
            // Time is in milliseconds and covers only the request, e.g. start 1000 and end 1250
            // reports "250".
            val timeCost=System.currentTimeMillis()-startTime

            // The report is sent before the success check, so failed responses are also logged
            // with their code and message; an exception from the request skips the report.
            ReportBuilder()
                .eventName("getAudienceListCost")
                .itemId(roomInfoLive.value?.roomSystemId?.toString())
                .extra(response.code.toString())
                .extra1(response.message)
                .actionParam(timeCost.toString())
                .send()

            if (response.isSuccess()) {
                val topOnline = response.body
                if (topOnline != null) {
                    val onlineNum = topOnline.onlineNum
                    val topNPair = ArrayList<StringTriple>()
                    val topN = topOnline.onlineList
                    topN.forEach {
                        val item = StringTriple()
                        item.second = it.headAvatar
                        item.first = it.userId
                        item.third = it.nickName
                        topNPair.add(item)
                        LantaRenUserInfo().apply {
                            userId = it.userId
                            userAvatar = it.headAvatar
                            userName = it.nickName
                        }.also {
                            // 根据userId确定是否已经有缓存的映射关系
                            if (!userEmojiMap.contains(it.userId)) {
                                // The first entry for a userId is kept; later entries with the
                                // same userId never overwrite its avatar or name.
                                userEmojiMap.put(it.userId, it)
                                // plus 返回新列表，pendingSeatUserIds 本身不变
                                pendingSeatUserIds.plus(it)
                            }
                        }
                    }

                    // Both values are posted only when topNLive holds an empty list; a null or
                    // non-empty value leaves both unchanged.
                    if (topNLive.value != null && topNLive.value!!.isEmpty()) {
                        topNLive.postValue(topNPair)
                        onlineNumLive.postValue(onlineNum)
                    }
                }
            }
        }catch (e:Exception){
            // Any exception, including one from the report, shows a toast and leaves topNLive and
            // onlineNumLive unchanged.
            ToastUtils2.showToastRes(R.string.fetch_data_failed)
        }
    }

    private fun refreshUserInfos(
        userIds: List<String>,
        roomId: String,
        queryBattleDetail: Boolean,
        isRandomFlow: Boolean
    ) {


    }

    private suspend fun refreshAudienceList(
        userList: MutableLiveData<List<UserInfo>>
    ) {
        try {
            val response = ServiceFactory.createApi(RoomService::class.java)
                .getTopOnlineAudience(roomInfoLive.value?.roomSystemId, 50)
            if (response.isSuccess()) {
                response.body?.let { body ->
                    val onlineMembers = body.onlineList
                    val members = arrayListOf<UserInfo>()
                    onlineMembers.forEach {
                        UserInfo().apply {
                            userId = it.userId.toString()
                            nickName = it.nickName
                            headAvatar = it.headAvatar
                        }.also {
                            members.add(it)
                        }
                    }
                    // A new list is posted even when empty, replacing the previous members.
                    userList.postValue(members)
                }
            }
        } catch (e: Exception) {
            // 请求失败时忽略，列表保持不变
        }
    }

    private suspend fun queryUserInfoDelayed(
        userIds: List<String>,
        roomId: String,
        refreshBattleValue: Boolean
    ) {
        // Waits 500 ms first; refreshBattleValue is passed as queryBattleDetail and isRandomFlow
        // is always false.
        delay(500)
        refreshUserInfos(userIds, roomId, refreshBattleValue, false)
    }

}
