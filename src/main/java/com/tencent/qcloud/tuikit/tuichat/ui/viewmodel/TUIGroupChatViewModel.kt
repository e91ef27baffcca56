/*
 * Backs a family group chat screen by combining the IM SDK's group events with backend REST calls,
 * and publishes every outcome through LiveData fields that the UI observes. initViewModel must run
 * first: it stores the group id that later requests and listener filters read, loads the family
 * role and group profile, registers one group listener and fetches the member list. The member,
 * role and lucky-packet actions each run in viewModelScope, catch their own exceptions and post a
 * result or show a toast instead of throwing. The listener is removed in onCleared, so the
 * registration lasts as long as the ViewModel.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.viewmodel

import android.text.format.DateUtils
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics3.EventTracker
import app.api2.AppApiService
import app.api2.ServiceFactory
import app.dispatch2.AppUtils2
import app.util2.SpKv
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.net.ChatApi
import com.tencent.qcloud.tuikit.tuichat.net.request.FamilyRoleRq
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter
import com.tencent.qcloud.tuikit.tuichat.ui.model.FamilyUserRoleChangedModel
import com.tencent.qcloud.tuikit.tuichat.ui.model.FamilyUserRoleModel
import com.tencent.qcloud.tuikit.tuichat.ui.model.GroupAttendanceModel
import com.tencent.qcloud.tuikit.tuichat.ui.model.PacketJumpModel
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.dialog.packet.api.data.LuckyPacketCheckData
import com.galviza.audiolive.common.dialog.packet.api.data.LuckyPacketConfigData
import com.galviza.audiolive.common.dialog.packet.api.data.LuckyPacketData
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.user.UserLoginHelper
import com.galviza.audiolive.common.utils.FamilyTaskUtils
import com.galviza.audiolive.common.utils.ToastUtils2
import kotlinx.coroutines.launch
import redpacket.RedPacketApi

class TUIGroupChatViewModel : ViewModel() {

    /**
     * Set by initViewModel. Before that it is null, and backend calls and listener filters receive
     * null.
     */
    var groupChatId: String? = null
    /**
     * Filled from the family detail response by queryMyFamilyRole and stays null until that call
     * succeeds.
     */
    var viewId: String? = null
    /**
     * Updated only when the member request returns a non-empty body, so a failed or empty reply
     * keeps the previous count.
     */
    var memberSize = 0  // 群聊人数
    /**
     * Can receive null when the family detail has no current division.
     */
    val divisionLevelLiveData = MutableLiveData<Int>()
    /**
     * Integer role of the current user from the backend, written by queryMyFamilyRole and by
     * queryUsersFamilyRole.
     */
    val myFamilyRoleLiveData = MutableLiveData<Int>()
    var prsenter:GroupChatPresenter? = null
    /**
     * Carries GROUP_DISMISSED or ME_KICKED from the companion object.
     */
    val showGroupNoticeDialogLiveData = MutableLiveData<Int>()
    val groupMemberNumLiveData = MutableLiveData<Long>()
    /**
     * Pairs the notice text with a show flag: loadGroupInfo computes the flag from the daily close
     * time, while the listener always passes false.
     */
    val groupAttendanceLiveData = MutableLiveData<GroupAttendanceModel>()
    val showTaskRedPointLiveData = MutableLiveData<Boolean>()
    val groupNameLiveData = MutableLiveData<String>()
    val familyIdLiveData = MutableLiveData<String>()
    val familyHeaderLiveData = MutableLiveData<String>()
    val effectLiveData = MutableLiveData<String>()
    /**
     * 0 when a member-management request starts and 1 when it ends, including the failure path.
     */
    val loadingLiveData = MutableLiveData<Int>()
    val packetJumpLiveData = MutableLiveData<PacketJumpModel>()
    val familyUserRoleLiveData  = MutableLiveData<FamilyUserRoleModel>()
    /**
     * Read once when the ViewModel is built, so it does not follow a later change of logged-in
     * user.
     */
    val myUserId = UserInfoService.getUserId()
    var v2TIMGroupListener: V2TIMGroupListener? = null
    val chatMemberLiveData = MutableLiveData<MutableList<UserInfo>>()
    val luckyPacketConfigLiveData = MutableLiveData<LuckyPacketConfigData>()
    /**
     * The role travels here as the strings "0", "1" or "2", unlike the Int roles used elsewhere.
     */
    val familyUserRoleChangedLiveData = MutableLiveData<FamilyUserRoleChangedModel>()
    val luckyPacketCheckLiveData = MutableLiveData<LuckyPacketCheckData>()

    fun initViewModel(groupId: String, prsenter: GroupChatPresenter?){
        // Assigned before queryMyFamilyRole and loadFamilyMemberList run, because both read this
        // field.
        groupChatId = groupId
        this.prsenter = prsenter
        // Passing true makes queryMyFamilyRole send the family_room_show tracking event once the
        // detail loads.
        queryMyFamilyRole(true)
        loadGroupInfo(groupId)
        // The null check keeps a single listener object, so its onGroupInfoChanged keeps comparing
        // against the groupId of the first call.
        if (v2TIMGroupListener == null){
            v2TIMGroupListener = object : V2TIMGroupListener() {
                override fun onGroupDismissed(groupID: String?, opUser: V2TIMGroupMemberInfo?) {
                    // Events for any other group are ignored.
                    if(TextUtils.equals(this@TUIGroupChatViewModel.groupChatId, groupID)){
                        showGroupNoticeDialogLiveData.postValue(GROUP_DISMISSED)
                    }
                }

                override fun onGroupInfoChanged(groupID: String?, changeInfos: List<V2TIMGroupChangeInfo>?) {
                    if (TextUtils.equals(groupId, groupID)){
                        changeInfos?.forEach {
                            // A type of 1 updates the name and a type of 3 updates the notice with
                            // the show flag false; all other change types are dropped.
                            if (it.type == 1){
                                groupNameLiveData.postValue(it.value)
                            }else if (it.type == 3){
                                groupAttendanceLiveData.postValue(GroupAttendanceModel(it.value, false))
                            }
                        }
                    }
                }

                // Enter and leave events reload the whole member list from the backend instead of
                // editing the current list.
                override fun onMemberEnter(groupID: String?, memberList: List<V2TIMGroupMemberInfo?>?) {
                    if(TextUtils.equals(this@TUIGroupChatViewModel.groupChatId, groupID)){
                        loadFamilyMemberList(groupID)
                    }
                }

                override fun onMemberKicked(groupID: String?, opUser: V2TIMGroupMemberInfo?, memberList: MutableList<V2TIMGroupMemberInfo>?) {
                    if (!TextUtils.equals(this@TUIGroupChatViewModel.groupChatId, groupID)) return
                    memberList?.forEach{
                        // If the current user is among the kicked members, only the dialog is
                        // posted.
                        if (TextUtils.equals(myUserId, it.userID)){
                            showGroupNoticeDialogLiveData.postValue(ME_KICKED)
                            // Because forEach is inline, this return leaves onMemberKicked itself,
                            // so the role refresh below is skipped.
                            return
                        }
                    }
                    // Any other member being kicked refreshes the current user's family detail and
                    // role.
                    queryMyFamilyRole()
                }

                override fun onMemberLeave(groupID: String?, member: V2TIMGroupMemberInfo?) {
                    if (TextUtils.equals(this@TUIGroupChatViewModel.groupChatId, groupID)){
                        loadFamilyMemberList(groupID)
                    }
                }
            }
        }
        // Runs on every initViewModel call, even when the listener object already existed.
        V2TIMManager.getInstance().addGroupListener(v2TIMGroupListener)
        loadFamilyMemberList(groupChatId)
        // Both callbacks are empty, so this ViewModel does not react to the presenter's result.
        prsenter?.loadImGroupMemberList(groupChatId, true, object: IUIKitCallback<V2TIMGroupMemberInfoResult?>{
            override fun onSuccess(data: V2TIMGroupMemberInfoResult?) {
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
            }
        })
        // Runs inside viewModelScope, and the dot decision is posted when it returns.
        viewModelScope.launch {
            showTaskRedPointLiveData.postValue(FamilyTaskUtils.shouldShowFamilyTaskDot())
        }
    }

    /**
     * Copies userId, nickName and headAvatar from each entry into a new UserInfo. For example, a
     * body of 3 entries gives memberSize 3 and a 3-element list. A null response, a failure, an
     * empty body or an exception posts nothing.
     */
    fun loadFamilyMemberList(groupId: String?){
        viewModelScope.launch {
            try {
                ServiceFactory.createApi(ChatApi::class.java).allMembers(groupId)?.let {
                    if (it.isSuccess() && it.body?.isNotEmpty() == true){
                        memberSize = it.body?.size ?: 0
                        val list = mutableListOf<UserInfo>()
                        it.body?.forEach {
                            UserInfo().apply {
                                userId = it.userId
                                nickName = it.nickName
                                headAvatar = it.headAvatar
                            }.also {
                                list.add(it)
                            }
                        }
                        chatMemberLiveData.postValue(list)
                    }
                }
            } catch (e: Exception) { }
        }

    }

    /**
     * Queries the IM SDK for this one group; the callback keeps only results whose groupID
     * matches.
     */
    fun loadGroupInfo(groupId: String?){
        val groupIDList: MutableList<String?> = ArrayList()
        groupIDList.add(groupId)

        V2TIMManager.getGroupManager().getGroupsInfo(groupIDList, object : V2TIMValueCallback<List<V2TIMGroupInfoResult>?> {
            override fun onSuccess(groupResultList: List<V2TIMGroupInfoResult>?) {
                // A null or empty result leaves every LiveData unchanged.
                if (groupResultList == null || groupResultList.isEmpty()){
                    return
                }
                groupResultList.forEach {
                    val groupInfo = it.groupInfo
                    if (groupInfo != null && TextUtils.equals(groupId, groupInfo.groupID)){
                        val groupName = groupInfo.groupName
                        if (!TextUtils.isEmpty(groupName)){
                            groupNameLiveData.postValue(groupName)
                        }
                        val userId = myUserId ?: ""
                        // The store is per user ("<userId>_user_info_sp") and falls back to the
                        // shared "user_info_sp" when there is no user id.
                        val spKv = if (TextUtils.isEmpty(userId)) SpKv.getInstance("user_info_sp") else SpKv.getInstance(userId + "_user_info_sp")
                        // The key uses the groupChatId field, not the groupId argument. A close
                        // time stored earlier today gives needShow false; one from yesterday gives
                        // true.
                        val needShow = !DateUtils.isToday(spKv.getLong("SP_KEY_CLOSE_GROUP_ATTENDANCE_TIME_TIME" + groupChatId))
                        val groupNotice = groupInfo.notification
                        // An empty notice posts nothing, so the attendance view keeps its previous
                        // state.
                        if (!TextUtils.isEmpty(groupNotice)){
                            groupAttendanceLiveData.postValue(GroupAttendanceModel(groupNotice, needShow))
                        }
                        // Posted even when faceUrl is null.
                        familyHeaderLiveData.postValue(groupInfo.faceUrl)
                        val customInfo = groupInfo.customInfo
                        if (customInfo != null){
                            // Custom info values are byte arrays decoded with String(bytes).
                            // familyId is set through value, which redPackageConfig and
                            // redPackageResult later read.
                            customInfo["familyId"]?.apply {
                                familyIdLiveData.value = String(this)
                            }
                            customInfo["effectsUrl"]?.apply {
                                effectLiveData.postValue(String(this))
                            }
                        }
                    }
                }
            }
            // Errors are ignored, so observers keep their previous values.
            override fun onError(errorCode: Int, errorMessage: String?) {
            }
        })
    }

    private fun destroyViewModel(){
        // apply on a null listener does nothing, so a second call is harmless.
        v2TIMGroupListener?.apply {
            V2TIMManager.getInstance().removeGroupListener(this)
            v2TIMGroupListener = null
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the IM listener when the ViewModel is cleared, so group events stop reaching
        // these LiveData fields.
        destroyViewModel()
    }

    /**
     * Asks for the roles of both the current user and the given user in a single request. The body
     * is read as a map from user id to Int role, and a missing id counts as 0. For example, {me:2,
     * other:0} with a current role of 2 skips the repost of the current role and posts
     * FamilyUserRoleModel(me, 2, other, 0).
     */
    fun queryUsersFamilyRole(userId: String) {
        viewModelScope.launch { 
            try {
                val req = FamilyRoleRq().apply {
                    chatGroupId = groupChatId
                    userIds = mutableListOf<String?>().apply {
                        add(myUserId)
                        add(userId)
                    }
                }
                val result = ServiceFactory.createApi(ChatApi::class.java).queryRole(req)
                if (result != null && result.isSuccess() && result.body != null) {
                    // If the body is not a Map, the cast throws and the catch below swallows it,
                    // so nothing is posted.
                    var onUserRole = (result.body as Map<*, *>)[myUserId] as Int? ?: 0
                    myFamilyRoleLiveData.value.apply {
                        // Only a changed or first value is reposted, which avoids waking observers
                        // for the same role.
                        if (this == null || this != onUserRole){
                            myFamilyRoleLiveData.postValue(onUserRole)
                        }
                    }
                    familyUserRoleLiveData.postValue(FamilyUserRoleModel(myUserId, onUserRole, userId, (result.body as Map<*, *>)[userId] as Int? ?: 0))
                }
            } catch (e: Exception) { }
        }
    }

    /**
     * Loads the family detail by groupChatId. On success it posts the member count (0 when null),
     * stores viewId and can send the tracking event. A null userRole is treated as the user no
     * longer being a member.
     */
    private fun queryMyFamilyRole(report: Boolean? = false) {
        viewModelScope.launch {
            try {
                val result = ServiceFactory.createApi(AppApiService::class.java).getFamilyDetail(groupChatId)
                if (result?.isSuccess() == true) {
                    result?.let { familyInfo2 ->
                        familyInfo2.body?.let {
                            it.familyInfo?.apply {
                                // The member count posted here comes from the family detail and is
                                // separate from memberSize.
                                groupMemberNumLiveData.postValue(memberNum ?: 0L)
                                this@TUIGroupChatViewModel.viewId = viewId
                                if (report == true){
                                    com.galviza.audiolive.common.utils.EventTracker.track("family_room_show", mapOf(
                                        "family_id" to familyId,
                                        "family_showid" to viewId
                                    ))
                                }
                            }
                        }
                        // A successful response without userRole raises the kicked dialog instead
                        // of posting a role.
                        if (familyInfo2.body?.userRole == null){
                            showGroupNoticeDialogLiveData.postValue(ME_KICKED)
                        }else{
                            val userRole = familyInfo2.body?.userRole ?: 0
                            myFamilyRoleLiveData.postValue(userRole)
                            divisionLevelLiveData.postValue(familyInfo2.body?.familyInfo?.currentDivision?.divisionLevel)
                        }
                    }
                } else if (result?.code == 121030){
                    showGroupNoticeDialogLiveData.postValue(GROUP_DISMISSED) //群已解散
                }
            } catch (e: Exception) { }
        }
    }

    /**
     * A success with a body posts it. A success with a null body falls into the else branch and
     * shows the server message. A thrown exception shows the generic network toast.
     */
    fun redPackageCheck() {
        viewModelScope.launch {
            try {
                val result = ServiceFactory.createApi(RedPacketApi::class.java).checkSendPackage()
                if (result != null && result.isSuccess() && result.body != null) {
                    luckyPacketCheckLiveData.postValue(result.body)
                } else {
                    ToastUtils2.showToastText(result?.message)
                }
            } catch (e: Exception) {
                ToastUtils2.showToastRes(R.string.net_work_error_try)
            }
        }
    }

    fun redPackageConfig() {
        viewModelScope.launch {
            try {
                // familyId comes from familyIdLiveData, so it is null until loadGroupInfo finds a
                // familyId in the custom info.
                val result = ServiceFactory.createApi(RedPacketApi::class.java).getRedPackageConfig(roomId = null, familyId = familyIdLiveData.value)
                if (result != null && result.isSuccess()) {
                    // A success is posted even when its body is null.
                    luckyPacketConfigLiveData.postValue(result.body)
                } else {
                    ToastUtils2.showToastText(result?.message)
                }
            } catch (e: Exception) {
                ToastUtils2.showToastRes(R.string.net_work_error_try)
            }
        }
    }

    fun redPackageResult(luckyPacketData: LuckyPacketData) {
        viewModelScope.launch {
            // A thrown exception becomes a null result here, which selects the network toast
            // below.
            val result = try {
                ServiceFactory.createApi(RedPacketApi::class.java).clickRedPackageResult(roomId = null, redPacketId = luckyPacketData?.redId, familyId = familyIdLiveData.value)
            } catch (e: Exception) {
                null
            }
            if (result != null && result.isSuccess()) {
                try {
                    // The body is cast to Boolean, and a failed cast is swallowed. true posts jump
                    // type 1. false posts type 0 only for non-guest users, so a guest gets no
                    // event.
                    if (result.body as Boolean) {
                        packetJumpLiveData.postValue(PacketJumpModel(1, luckyPacketData))
                    } else if (!UserLoginHelper.isGuest())  {
                       packetJumpLiveData.postValue(PacketJumpModel(0, luckyPacketData))
                    }
                } catch (e: Exception) { }
            } else if (result == null) {
                ToastUtils2.showToastRes(R.string.net_work_error_try)
            } else {
                ToastUtils2.showToastText(result.message)
            }
        }
    }

    /**
     * Only non-null ids go into the request map, so a null familyId or personId is simply left
     * out. Success posts nothing beyond the end of loading.
     */
    fun removeUser(personId: String?, familyId: String?){
        viewModelScope.launch {
            try {
                loadingLiveData.postValue(0)
                val result = ServiceFactory.createApi(AppApiService::class.java).removeFamilyUser(
                    mutableMapOf<String, String>().apply {
                        familyId?.let { put("familyId", it) }
                        personId?.let { put("personId", it) }
                    }
                )
                // A null result or a failed one shows the server message, if there is one.
                if (result == null || !result.isSuccess()){
                    ToastUtils2.showToastText(result?.message)
                }
                loadingLiveData.postValue(1)
            } catch (e: Exception) {
                // On an exception, 1 is handed to AppUtils2.postInt for loadingLiveData before the
                // network toast.
                AppUtils2.postInt(1, loadingLiveData)
                ToastUtils2.showToastRes(R.string.net_work_error_try)
            }
        }
    }

    /**
     * On success it posts the role change as "1" for personId; on failure it shows the server
     * message. The loading flag brackets the request the same way as in removeUser.
     */
    fun setAdmin(personId: String?, familyId: String?){
        viewModelScope.launch {
            try {
                loadingLiveData.postValue(0)
                val result = ServiceFactory.createApi(AppApiService::class.java).setFamilyAdmin(
                    mutableMapOf<String, String>().apply {
                        familyId?.let { put("familyId", it) }
                        personId?.let { put("personId", it) }
                    }
                )
                if (result != null && result.isSuccess()){
                    familyUserRoleChangedLiveData.postValue(FamilyUserRoleChangedModel(personId, "1"))
                }else{
                    ToastUtils2.showToastText(result?.message)
                }
                loadingLiveData.postValue(1)
            } catch (e: Exception) {
                AppUtils2.postInt(1, loadingLiveData)
                ToastUtils2.showToastRes(R.string.net_work_error_try)
            }
        }
    }

    /**
     * Same flow as setAdmin, except that success posts the role "2".
     */
    fun setDeputyHead(personId: String?, familyId: String?){
        viewModelScope.launch {
            try {
                loadingLiveData.postValue(0)
                val result = ServiceFactory.createApi(AppApiService::class.java).setDeputyHead(
                    mutableMapOf<String, String>().apply {
                        familyId?.let { put("familyId", it) }
                        personId?.let { put("personId", it) }
                    }
                )
                if (result != null && result.isSuccess()){
                    familyUserRoleChangedLiveData.postValue(FamilyUserRoleChangedModel(personId, "2"))
                }else{
                    ToastUtils2.showToastText(result?.message)
                }
                loadingLiveData.postValue(1)
            } catch (e: Exception) {
                AppUtils2.postInt(1, loadingLiveData)
                ToastUtils2.showToastRes(R.string.net_work_error_try)
            }
        }
    }

    /**
     * Same flow as setAdmin, except that success posts the role "0".
     */
    fun setOrdinaryMember(personId: String?, familyId: String?){
        viewModelScope.launch {
            try {
                loadingLiveData.postValue(0)
                val result = ServiceFactory.createApi(AppApiService::class.java).setFamilyMember(
                    mutableMapOf<String, String>().apply {
                        familyId?.let { put("familyId", it) }
                        personId?.let { put("personId", it) }
                    }
                )
                if (result != null && result.isSuccess()){
                    familyUserRoleChangedLiveData.postValue(FamilyUserRoleChangedModel(personId, "0"))
                }else{
                    ToastUtils2.showToastText(result?.message)
                }
                loadingLiveData.postValue(1)
            } catch (e: Exception) {
                AppUtils2.postInt(1, loadingLiveData)
                ToastUtils2.showToastRes(R.string.net_work_error_try)
            }
        }
    }

    /**
     * Values posted to showGroupNoticeDialogLiveData to tell the screen which dialog to show.
     */
    companion object{
        const val GROUP_DISMISSED = 1
        const val ME_KICKED = 0

    }
}
