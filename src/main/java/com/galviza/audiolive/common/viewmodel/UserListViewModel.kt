/*
 * Holds the user lists and recipient selection for the gift panel and user cards. Selection lives
 * in plain ID lists (selectedUserIds, giftSelectedIds, selectedCpIds) and is written into
 * GiftUser.selected by reposting copies of the matching list. mergedGiftUsers is rebuilt from
 * selfUserInfo and seatUsers whenever either of them, or micUsers, changes, and each rebuild marks
 * selection from selectedUserIds. toggleUser and selectUser are the click entry points, and both
 * refuse to clear the last selected user, showing a toast instead. micUsers is used to tag
 * selected users as on-mic and to test whether the selection equals the mic list.
 */
package com.galviza.audiolive.common.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import com.galviza.audiolive.common.user.UserApi
import kotlinx.coroutines.launch
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.GiftUser
import com.galviza.audiolive.common.data.IntimacyListRp
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import com.galviza.framework.livedata.BusMutableLiveData

class UserListViewModel : ViewModel() {

    /** 用户信息 UserInfo 总线 */
    val userInfoBus = BusMutableLiveData<UserInfo>()

    val userInfoLiveData = MutableLiveData<UserInfo>()

    /** 送礼对象：打开礼物面板前设置，礼物面板读取 */
    val targetUser = MutableLiveData<UserInfo?>()

    /** 送礼对象类型（群聊中送给全部成员时为 5） */
    val giftTargetTypeLiveData = MutableLiveData<Int>()

    /** 群聊成员列表及其第一个成员 */
    val memberListLiveData = MutableLiveData<MutableList<UserInfo>>()
    val firstMemberLiveData = MutableLiveData<UserInfo>()

    /** 需要弹出资料卡的用户 */
    val userCardLiveData = MutableLiveData<UserInfo>()

    /**
     * Loads a user's profile into userInfoLiveData; with showCard it is also posted to
     * userCardLiveData so the screen opens the user's card. Failures are dropped.
     */
    fun loadUserInfo(userId: String?, showCard: Boolean) {
        // viewModelScope cancels the request when the ViewModel is cleared and resumes on the main
        // thread, which is why the values can be set directly.
        viewModelScope.launch {
            val entity = try {
                ServiceFactory.createApi(UserApi::class.java).getUserInfoById(userId, "other")
            } catch (e: Exception) {
                null
            }
            // If nothing arrives, both LiveData keep their previous user.
            if (entity != null && entity.isSuccess && entity.body != null) {
                userInfoLiveData.value = entity.body
                if (showCard) userCardLiveData.value = entity.body
            }
        }
    }

    /** 麦上用户列表 */
    val micUsers = MutableLiveData<List<UserInfo>>()

    /** 等待抱麦用户列表 */
    val pendingUsers = MutableLiveData<List<UserInfo>>()

    /** 房间观众列表 */
    val audienceUsers = MutableLiveData<List<UserInfo>>()

    /** 礼物面板用户列表 */
    val giftUsers = MutableLiveData<List<GiftUser>>()

    /** true：点击时只保留被点击的用户；false：可勾选 / 取消多个用户 */
    var multiSelectMode: Boolean = false

    /* ============================================================
       内部状态：选中的用户
       ============================================================ */

    /**
     * mergedGiftUsers 中选中的用户 ID；
     * 为空时 updateMediatorSelection 默认选中 selfUserInfo。
     */
    val selectedUserIds = ArrayList<String>()

    /**
     * giftUsers 中选中的用户 ID；
     * 为空时 updateGiftSelection 默认选中 giftUsers 中的所有用户。
     */
    private val giftSelectedIds = ArrayList<String>()

    /** 已选人数 */
    val selectedCount = MutableLiveData<Int>()

    /* ============================================================
       自己 & 麦上用户视图列表
       ============================================================ */

    val selfUserInfo = MutableLiveData<UserInfo>()

    /** The one user a gift goes to when the gift list is opened for a single person (mini card). */
    val currentUserInfo = MutableLiveData<UserInfo?>()
    val seatUsers = MutableLiveData<List<UserInfo>>()

    /**
     * 收礼对象列表（自己 + 麦上用户合并后的视图层结果）
     *
     * 顺序约定：
     *   - 第一个位置是自己
     *   - 后面是麦上其他用户（按 seatUsers 顺序）
     *
     * 选中状态记在 selectedUserIds。
     */
    val mergedGiftUsers = MediatorLiveData<List<GiftUser>>()

    /**
     * 初始化合并逻辑：
     * 自己信息、麦上用户或 seatUsers 变化时重新合并，
     * 顺序为「自己 → 麦上用户」
     */
    init {
        // Rebuilds the list from scratch: self first, then seatUsers in order, with nulls dropped.
        // The argument is ignored, so one lambda serves all three sources. Example: self A, seats
        // [B, C] and selectedUserIds [C] give A flagged as self, then B, then C selected. If self
        // also sits in seatUsers, self appears twice and both entries are flagged.
        val sourceObserver = { _: List<UserInfo>? ->
            val self = selfUserInfo.value
            val seats = seatUsers.value
            mergedGiftUsers.postValue(listOf<UserInfo>()
                .plusElement(self)
                .filterNotNull()
                .plus(seats.orEmpty()).filterNotNull().map { user ->
                    GiftUser(
                        user.userId ?: "",
                        user.nickName ?: "",
                        user.headAvatar,
                        self?.userId == user.userId,
                    ).apply { selected = selectedUserIds.contains(user.userId) }
                })
        }

        mergedGiftUsers.addSource(selfUserInfo) { _ ->
            sourceObserver(null)
        }
        mergedGiftUsers.addSource(micUsers) { _ ->
            sourceObserver(null)
        }
        // micUsers also triggers a rebuild, even though the merged list is built only from self
        // and seats.
        mergedGiftUsers.addSource(seatUsers, sourceObserver)
    }

    /**
     * giftUsers 中被选中（giftSelectedIds）的用户，并标记是否在麦上
     */
    fun getSelectedGiftUsers(): List<GiftUser> {
        // isMic is set on the objects stored in giftUsers themselves, unlike the selection
        // updates, which work on copies.
        val micIds = micUsers.value?.map { it.userId }
        return giftUsers.value
            ?.filter { giftSelectedIds.contains(it.userId) }
            ?.map { user ->
                user.apply {
                    this.isMic = micIds?.contains(user.userId) == true
                }
            } ?: emptyList()
    }

    /**
     * mergedGiftUsers 中被选中（selectedUserIds）的用户，并标记是否在麦上
     */
    fun getSelectedMicGiftUsers(): List<GiftUser> {
        val micIds = micUsers.value?.map { it.userId }
        return mergedGiftUsers.value
            ?.filter { selectedUserIds.contains(it.userId) }
            ?.map { detailUser ->
                detailUser.apply { isMic = micIds?.contains(detailUser.userId) == true }
            } ?: emptyList()
    }

    /**
     * 当前选中用户 与 麦位上用户 的同步关系：
     *
     * - 返回 true：麦上用户不为空，且选中用户正好等于麦上用户（集合一样）
     * - 返回 false：其他情况
     */
    fun isSelectionSynced(): Boolean {
        val mic = micUsers.value?.map { it.userId }
        // The check works like set equality and ignores duplicates, so a selection of [A, A]
        // against mic [A] counts as synced; an empty or unset mic list always gives false.
        return !mic.isNullOrEmpty() && mic.containsAll(selectedUserIds) && selectedUserIds.containsAll(mic)
    }

    /**
     * 判断某个 userId 是否在当前麦位列表中。
     */
    fun isMicUser(userId: String?): Boolean {
        if (userId.isNullOrEmpty()) return false
        val mic = micUsers.value?.map { it.userId }
        return mic?.contains(userId) == true
    }

    /**
     * 统一的“选人入口”，外部只需要根据当前 UI 模式传入参数即可。
     *
     * @param userId          被点击的用户 ID
     * @param currentGiftMode true = 操作礼物面板的 giftSelectedIds；false = 操作 selectedUserIds
     *
     * - multiSelectMode=true：只保留被点击的用户；若它本来就是唯一的选中用户，则提示
     * - multiSelectMode=false：
     *   * 未选中 → 勾选
     *   * 已选中且 > 1 → 取消勾选
     *   * 已选中且只剩 1 个 → 提示并保持唯一勾选状态（不允许全部取消）
     */
    fun toggleUser(userId: String, currentGiftMode: Boolean) {
        // multiSelectMode is checked first, so in that mode currentGiftMode only decides which
        // list is replaced.
        when {
            // ============ multiSelectMode=true：只保留被点击的用户 ============
            multiSelectMode -> {
                if (currentGiftMode) {
                    val existing = giftSelectedIds.find { it == userId }

                    if (existing != null) {
                        if (giftSelectedIds.size == 1) {

                            ToastUtils2.showToastText(FwApp.a.getString(R.string.you_can_remove_people))
                        }
                    }
                    giftSelectedIds.clear()
                    giftSelectedIds.add(userId)
                    updateGiftSelection()
                } else {
                    val existing = selectedUserIds.find { it == userId }
                    if(existing!= null){
                        if (selectedUserIds.size == 1) {
                            ToastUtils2.showToastText(FwApp.a.getString(R.string.you_can_remove_people) )
                        }
                    }
                    selectedUserIds.clear()
                    selectedUserIds.add(userId)
                    updateMediatorSelection()
                }
                return
            }

            // ============ 礼物面板：勾选 / 取消 ============
            currentGiftMode -> {
                val existing = giftSelectedIds.find { it == userId }
                // Example: with [A, B] selected, clicking B leaves [A]; clicking A then shows the
                // toast and returns before updateGiftSelection, so nothing is reposted.
                if (existing == null) {
                    giftSelectedIds.add(userId)
                } else {
                    if (giftSelectedIds.size == 1) {
                        ToastUtils2.showToastText(FwApp.a.getString(R.string.you_can_remove_people) )
                        return
                    } else {
                        giftSelectedIds.remove(existing)
                    }
                }
                updateGiftSelection()
            }

            // ============ 收礼对象列表：勾选 / 取消 ============
            else -> {
                val existing = selectedUserIds.find { it == userId }
                if (existing == null) {
                    selectedUserIds.add(userId)
                } else {
                    if (selectedUserIds.size == 1) {
                        ToastUtils2.showToastText(FwApp.a.getString(R.string.you_can_remove_people))
                        return
                    } else {
                        selectedUserIds.remove(existing)
                    }
                }
                updateMediatorSelection()
            }
        }
    }

    /**
     * 刷新 giftUsers 的选中状态：
     *
     * - 如果 giftSelectedIds 为空则默认选中 giftUsers 中的所有用户。
     */
    private fun updateGiftSelection() {
        // The defaults are written into giftSelectedIds, so later toggles start from the full
        // list; users with a null userId are skipped.
        if (giftSelectedIds.isEmpty() && giftUsers.value != null) {
            giftUsers.value?.let { list ->
                for (giftUser in list) {
                    giftUser.userId?.let { giftSelectedIds.add(it) }
                }
            }
        }
        // Observers receive copies rather than the old objects; if giftUsers has no value, null is
        // posted.
        giftUsers.postValue(
            giftUsers.value?.map { user ->
                user.copy().apply {
                    selected = giftSelectedIds.contains(user.userId)
                }
            }
        )
    }
    fun updateMediatorSelection() {
        var selfUserInfo0 = selfUserInfo.value
        // Only self's id is added, and only when selfUserInfo has a value; otherwise the selection
        // stays empty.
        if (selectedUserIds.isEmpty() && selfUserInfo0 != null) {
            // 未选中任何人时，默认选自己
            selectedUserIds.add(selfUserInfo0.userId)
        }
        // The current value is mapped, so a rebuild still waiting in postValue is not yet
        // reflected here.
        mergedGiftUsers.postValue(mergedGiftUsers.value?.map { giftUser ->
            giftUser.copy().apply {
                selected = selectedUserIds.contains(giftUser.userId)
            }
        })
    }

    /* ============================================================
       礼物面板：收礼模式、CP 收礼对象
       ============================================================ */

    /** 收礼模式：1 全麦，2 全房间，3 自选，4 家族成员自选，5 全群 */
    val sendMode = MutableLiveData<Int>()

    /** true：当前礼物只能送给一个人（如免费礼物），点击只保留被点击的用户 */
    var onlySingle: Boolean = false

    /** 当前用户的 CP 列表（礼物面板 CP 页签的数据源） */
    val cpUserInfos = MutableLiveData<List<IntimacyListRp.IntimacyItemRp>?>()

    /** CP 页签下的收礼对象；没有 CP 时为 null */
    val cpUsers = MutableLiveData<List<GiftUser>?>()

    /** cpUsers 中选中的用户 ID */
    val selectedCpIds = ArrayList<String>()

    /** mergedGiftUsers 中选中的收礼对象，并标记是否在麦上 */
    fun getSelectedUsers(): List<GiftUser> = getSelectedMicGiftUsers()

    /** cpUsers 中选中的收礼对象，并标记是否在麦上 */
    fun getSelectedCpUsers(): List<GiftUser> {
        // Like getSelectedGiftUsers, this sets isMic on the stored cpUsers objects, not on copies.
        val micIds = micUsers.value?.map { it.userId }
        return cpUsers.value
            ?.filter { selectedCpIds.contains(it.userId) }
            ?.map { user -> user.apply { isMic = micIds?.contains(user.userId) == true } }
            ?: emptyList()
    }

    /** 选中的用户正好是麦上的全部用户 */
    fun isAllMicSelected(): Boolean = isSelectionSynced()

    fun isOnMic(userId: String?): Boolean = isMicUser(userId)

    /**
     * 礼物面板点选收礼人：cp = true 时操作 CP 列表，否则操作 mergedGiftUsers。
     * onlySingle 时只保留被点击的用户；否则勾选 / 取消，至少保留一个（提示）。
     */
    fun selectUser(userId: String, cp: Boolean) {
        // ids refers to one of the two public lists, so edits here are seen directly by
        // getSelectedUsers or getSelectedCpUsers.
        val ids = if (cp) selectedCpIds else selectedUserIds
        when {
            // onlySingle takes priority over toggling: the list becomes exactly [userId], with no
            // toast, even if that user was already selected.
            onlySingle -> {
                ids.clear()
                ids.add(userId)
            }
            !ids.contains(userId) -> ids.add(userId)
            // This branch is reached only when userId is already selected; as the sole entry, it
            // triggers the toast and nothing is reposted.
            ids.size == 1 -> {
                ToastUtils2.showToastText(FwApp.a.getString(R.string.you_can_remove_people))
                return
            }
            else -> ids.remove(userId)
        }
        // CP selection is reposted inline, while mergedGiftUsers goes through refreshUsers.
        if (cp) {
            cpUsers.postValue(cpUsers.value?.map { user ->
                user.copy().apply { selected = selectedCpIds.contains(user.userId) }
            })
        } else {
            refreshUsers()
        }
    }

    /**
     * 按 selectedUserIds 重新标记 mergedGiftUsers 的选中状态；与 updateMediatorSelection 不同，
     * 选中为空时不默认选自己（自选模式从空选择开始）。
     */
    fun refreshUsers() {
        // With an empty selection, every entry ends up unselected.
        mergedGiftUsers.postValue(mergedGiftUsers.value?.map { giftUser ->
            giftUser.copy().apply { selected = selectedUserIds.contains(giftUser.userId) }
        })
    }
}
