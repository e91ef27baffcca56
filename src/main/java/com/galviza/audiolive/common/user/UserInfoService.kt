/*
 * Keeps the logged-in user's profile and token in memory as LiveData and on disk in the
 * user_info_sp store, and wraps the server calls that change the user's social ties. getUserInfo
 * and getToken fall back to loadUserInfoFromCache when memory holds null, and that load goes
 * through updateUserInfo like a fresh server profile does. refreshUserInfo and updateGender fetch
 * or change the profile on the server and end in updateUserInfo. The friend, follow, block and
 * account calls each start a coroutine, call the server, then answer through callbacks, RxBus
 * events and analytics reports as each needs. logout tears the session down: it notifies other
 * modules, clears cookies and stored state through clearUserInfo, and opens the login screen.
 */
package com.galviza.audiolive.common.user

import util.putString
import util.putLong
import util.putInt
import util.putBoolean
import app.util2.SpKv
import android.os.Looper
import android.text.TextUtils
import android.webkit.CookieManager
import androidx.annotation.UiThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.chain3.HandlerChain
import com.soldaren.melnorix.R
import com.netease.plugin.datacollection.service.DataCollectionCustomService
import com.netease.plugin.webcontainer.utils.Foreground
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.helper.ActivityStack
import com.galviza.audiolive.common.helper.C2cConversationHelper
import com.galviza.audiolive.common.livedata.RedDotState
import com.galviza.audiolive.common.notify.NotificationPermissionHelper
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.service.LoginService
import com.galviza.audiolive.common.service.NewbieTaskService
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.ServiceLocator
import com.galviza.audiolive.common.utils.ThreadHelper
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import event.LongValueEvent
import event.UserAccountEvent
import region.DefaultDateFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.logging.AppLogger
import app.api2.AppApiService
import app.api2.ServiceFactory
import okhttp3.MultipartBody
import router.RouteNavigator
import userevent.LogoutEvent
import app.data.SimpleResult
import app.data.UserIdAndFlag
import app.data.UserIdAndSwitch
import app.util2.JsonUtils
import app.util2.RxBus

object UserInfoService {
    /**
     * Current profile; set directly on the main thread and posted from other threads, and set to
     * null by clearUserInfo.
     */
    val userInfoLiveData = MutableLiveData<UserInfo?>()
    /**
     * After logout this holds an empty string, not null, because clearUserInfo goes through
     * saveToken("").
     */
    private val tokenLiveData = MutableLiveData<String?>()
    /**
     * Turns true only when updateUserInfo runs with syncFlowVistorCount true, so a profile read
     * back from the cache does not count as loaded; clearUserInfo resets it.
     */
    var isUserInfoLoaded = false
    /**
     * Filled asynchronously from getAdminUserIds when the user's administratorType is 0, and null
     * otherwise, so right after updateUserInfo it may still hold the previous value.
     */
    var userIdList: List<Int>? = null
    var country: String? = null
    var pendingUserId:Int? = null
    /** The main screen asks a user whose gender is still unset (-1) to pick one. */
    var needGenderSelect = true

    /**
     * 添加好友
     */
    fun addFriend(
        userId: String?,
        msg: String,
        success: () -> Unit,
        error: (Int?) -> Unit = {},
        isRep: Boolean = false
    ) {
        // A null userId returns without calling either callback.
        userId ?: return
        val oldUserId = userId
        GlobalScope.launch(Dispatchers.Main) {
            var entity: ResponseEntity<Any>? = null
            // Any exception leaves entity null, which lands in the error(-1) branch below.
            try {
                entity = ServiceFactory.createApi(UserApi::class.java)
                    .friend(mapOf("userId" to userId, "message" to msg))
            } catch (e: Exception) {
            }
            if (entity != null) {
                if (entity.isSuccess) {
                    success()
                    // The reported event depends on isRep: add_friend_success when true,
                    // add_friend_apply otherwise.
                    if (isRep) {
                        ReportBuilder()
                            .eventName("add_friend_success")
                            .itemId(oldUserId)
                            .send()
                    } else {
                        ReportBuilder()
                            .eventName("add_friend_apply")
                            .itemId(oldUserId)
                            .send()
                    }
                } else {
                    // A server-side failure shows the server's message and passes its code on; -1
                    // below means no response at all.
                    ToastUtils2.showToastMessage(entity.message)
                    error(entity.code)
                }
            } else {
                error(-1)
            }
        }
    }

    /**
     * Reloads from the cache only when the token is null; an empty token left by logout is
     * returned as it is.
     */
    fun getToken():String?{
        if (tokenLiveData.value == null){
            loadUserInfoFromCache()
        }
        return tokenLiveData.value
    }

    @UiThread
    fun observeUserInfoForever(observer: Observer<in UserInfo?>) {
        userInfoLiveData.observeForever(observer)
    }

    @UiThread
    fun observeUserInfo(lifecycleOwner: LifecycleOwner,observer: Observer<UserInfo?>) {
        userInfoLiveData.observe(lifecycleOwner, observer)
     }

    /** The service itself, for callers that reach it through an instance. */
    @JvmStatic
    val instance: UserInfoService get() = this

    /** The logged-in user, as getUserInfo gives it. */
    fun currentUser(): UserInfo? = getUserInfo()

    /**
     * When called off the main thread, the cache load posts its value, so this call can still
     * return null even though a user is stored.
     */
    fun getUserInfo(): UserInfo? {
        if (userInfoLiveData.value == null) {
            loadUserInfoFromCache()
        }
        return userInfoLiveData.value
    }

    @UiThread
    fun loadUserInfoFromCache() {
        // Both keys default to an empty string when nothing is stored.
        val str = SpKv.getInstance("user_info_sp").preferences.getString("USER_INFO_STR_USER", "")
        val token = SpKv.getInstance("user_info_sp").preferences.getString("USER_INFO_STR_TOKEN", "")
        // A token already held in memory is never overwritten by the stored one; the stored token
        // is used only to fill an empty slot.
        if (tokenLiveData.value.isNullOrEmpty() && !token.isNullOrEmpty()) {
            if (Thread.currentThread().id == Looper.getMainLooper().thread.id) {
                tokenLiveData.value = token
            } else {
                tokenLiveData.postValue(token)
            }
        }
        if (str!!.isNotEmpty()) {
            val userInfo = JsonUtils.fromJson2(str, UserInfo::class.java)
            if (userInfo != null) {
                // syncFlowVistorCount false keeps cached counts out of RedDotState and leaves
                // isUserInfoLoaded false, but the other steps of updateUserInfo still run,
                // including rewriting the cache and fetching the admin list.
                updateUserInfo(userInfo, syncFlowVistorCount = false)
            }
        }
    }

    /**
     * 刷新用户信息
     */
    fun refreshUserInfo() {
        // GlobalScope has no dispatcher of its own, so this runs on Dispatchers.Default and
        // updateUserInfo takes its postValue path.
        GlobalScope.launch {
            val entity =  try {
                ServiceFactory.createApi(UserApi::class.java).getUserInfoById(null, "other")
            } catch (e: Exception) {
                null
            }
            // Failed or thrown requests are dropped silently, and the current profile stays as it
            // is.
            if (entity != null && entity.isSuccess) {
                updateUserInfo(entity.body)
            }
        }
    }
    /**
     * Sends only the gender field as a multipart form, then refetches the whole profile on
     * success, so memory and cache take the server's copy rather than a local edit.
     */
    fun updateGender(gender: Int) {
        GlobalScope.launch {
            try {
                val builder = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                builder.addFormDataPart(
                    "gender",
                    gender.toString()
                )
                val baseResponse = ServiceFactory.createApi(
                    AppApiService::class.java
                )
                    .modifyUserInfo(builder.build())
                if (baseResponse.isSuccess) {
                    refreshUserInfo()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Order matters here: country and the date formatter first, then the data-collection user id,
     * then LiveData, then the disk copy, so observers and the cache see the same object.
     */
    fun updateUserInfo(info: UserInfo, syncFlowVistorCount: Boolean = true) {
        country = info.country
        DefaultDateFormatter.country = info.country
        DefaultDateFormatter.refresh()
        ServiceLocator.getService(DataCollectionCustomService::class.java)?.resetUserId(info.userId)

        val infoStr = JsonUtils.toJson2(info)
        if (Thread.currentThread().id == Looper.getMainLooper().thread.id) {
            userInfoLiveData.value = info
        } else {
            userInfoLiveData.postValue(info)
        }
        // Only non-empty JSON is written, so a failed serialisation keeps the previous cached
        // profile.
        if (infoStr!!.isNotEmpty()) {
            SpKv.getInstance("user_info_sp").putString("USER_INFO_STR_USER", infoStr, true)
        }
        // For administratorType 0 the admin id list is fetched in the background; a failed fetch
        // stores null.
        if (info.administratorType == 0) {
            GlobalScope.launch {
                val userAdminsBean = try {
                    ServiceFactory.createApi(UserApi::class.java).getAdminUserIds("")
                } catch (e: Exception) {
                    null
                }
                userIdList= userAdminsBean?.body
            }
        }else{
            userIdList= null
        }
        if (syncFlowVistorCount) {
            RedDotState.updateFollowsCount(info.followersNum)
            RedDotState.updateVisitorsCount(info.visitorsNum)
            isUserInfoLoaded = true
        }
        // only touches the handler chain instance so that it gets created
        HandlerChain.getInstance()
    }

    /**
     * The token is published to LiveData before it is persisted.
     */
    fun saveToken(token: String) {
        if (Thread.currentThread().id == Looper.getMainLooper().thread.id) {
            tokenLiveData.value = token
        } else {
            tokenLiveData.postValue(token)
        }
        val taskStart = SpKv.getInstance("no_point_config").preferences.getLong("POP_START", 0L)
        // POP_START records the time of the first non-empty token and is written only while it is
        // still 0. Example: the first login stores the current time, later logins keep it, and
        // logout's saveToken("") leaves it untouched.
        if (taskStart == 0L && !TextUtils.isEmpty(token)){ //首次登录
            SpKv.getInstance("no_point_config").putLong(System.currentTimeMillis(), "POP_START", true)
        }
        SpKv.getInstance("user_info_sp").putString("USER_INFO_STR_TOKEN", token, true)
    }

    /**
     * 登出清空用户信息
     */
    @JvmStatic
    fun clearUserInfo() {
        // Clears the token in memory and on disk through the same path a login uses.
        saveToken("")
        // postValue is used even on the main thread, so the null arrives later, and a getUserInfo
        // call made right after can still return the old user.
        userInfoLiveData.postValue(null)
        isUserInfoLoaded = false
        // With the stored string emptied, a later loadUserInfoFromCache finds no profile to
        // restore.
        SpKv.getInstance("user_info_sp").putString("USER_INFO_STR_USER", "", true)
        SpKv.getInstance("user_info_sp").putString("IM_STR_TOKEN", "", false)
        SpKv.getInstance("user_info_sp").putString("TRTC_STR_TOKEN", "", false)
        // Set back to true, so the next login is again treated as the first paid-match login.
        SpKv.getInstance("user_info_sp").putBoolean("IS_FIRST_PAID_MATCH_LOGIN", true, false)
        // These four reset the user_info_sp records that the reward, recharge and room
        // recommendation popups keep under the same keys (JSON strings, and the "never" flag).
        SpKv.getInstance("user_info_sp").remove2("show_new_user_reward_result")
        SpKv.getInstance("user_info_sp").remove2("show_first_recharge_result")
        SpKv.getInstance("user_info_sp").remove2("rec_v3_dialog_show_yet")
        SpKv.getInstance("user_info_sp").remove2("rec_v3_dialog_show_never")

        AppLogger.debug("UserInfoService.clearUserInfo")
    }

    /**
     * 登出
     */
    @JvmStatic
    fun logout() {
        // Errors while clearing the tracker's register info are printed and do not stop the
        // logout.
        try {
            EventTracker.popRegisterInfo.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The logout event and the newbie-task and login-service logouts run before local state is
        // cleared.
        RxBus.getCacheInstance().post(LogoutEvent())
        app.router.ServiceRouter.findService(NewbieTaskService::class.java) // an ARouter provider, not an OSGi service
            ?.logout()
        val loginService =
            RouteNavigator.getInstance().build("/login/LoginServiceImpl").navigation() as? LoginService
        loginService?.logout()
        val cookieManager = CookieManager.getInstance()
        // Removes every cookie held by the WebView cookie store, not only this user's.
        cookieManager.removeAllCookie()

        ThreadHelper.postBackground {
        }
        // Stored user state is cleared before the activity stack is finished and the login screen
        // is opened with from=logout.
        clearUserInfo()
        ActivityStack.finishAll()
        RouteNavigator.getInstance().build("/login_func/LoginActivity").withString("from", "logout").navigation()

        // -1 is the value that logout gives to both red-dot counts.
        RedDotState.updateFollowsCount(-1)
        RedDotState.updateVisitorsCount(-1)
        SpKv.getInstance("user_level").putInt(0, "UserLevel", false)

        // Resetting the follow counter means the push-permission prompt in followUser can show
        // again after the next login.
        SpKv.getInstance("push_dialog").putInt(0, "follow_user_count", false)
        SpKv.getInstance("push_dialog").putLong(0L, "push_permission_dialog", false)

        SpKv.getInstance("push_dialog").putBoolean("firstEnterFamilyList", true, false)
    }

    /**
     * Goes through getUserInfo, so it can trigger a cache load.
     */
    fun getUserId(): String? {
        return getUserInfo()?.userId
    }

    /** getUserId() as a property, the form Kotlin callers read. */
    val userId: String?
        @JvmName("userIdValue") get() = getUserId()


    /**
     * Same as followUser with an error callback that does nothing.
     */
    fun followUserWithDefaultError(userId: String?, logEvent: String, success: () -> Unit) {
        followUser(userId, logEvent, success, {
        })
    }

    fun followUser(
        userId: String?,
        logEvent: String,
        success: () -> Unit,
        error: () -> Unit,
    ) {
        userId ?: return
        val oldUserId = userId
        GlobalScope.launch(Dispatchers.Main) {
            var entity: ResponseEntity<Int>? = null
            try {
                entity = ServiceFactory.createApi(UserApi::class.java).follow(
                    mapOf("userId" to userId)
                )
            } catch (e: Exception) {
            }
            if (entity != null) {
                if (entity.isSuccess) {
                    // The resumed activity may be null; it is handed to the push-permission dialog
                    // as it is.
                    val activity = Foreground.resumeActivity.get()

                    // Counts successful follows in push_dialog. Example: 0 to 1 shows nothing, 1
                    // to 2 shows the push-permission dialog, and 3 or more shows nothing again
                    // until logout resets the count to 0.
                    val followCount = SpKv.getInstance("push_dialog").preferences.getInt("follow_user_count", 0) + 1

                    SpKv.getInstance("push_dialog").putInt(followCount, "follow_user_count", false)
                    if (followCount == 2) {
                        NotificationPermissionHelper.showPushPermissionDialog(
                            activity,
                            "push_follow_tow_users"
                        )
                    }
                    // The server's body decides the follow state sent on RxBus: 1 means following,
                    // and any other value means not following.
                    val isFollow = (entity.body == 1)
                    RxBus.getCacheInstance().post(UserIdAndSwitch(userId, isFollow))
                    success()
                    ReportBuilder()
                        .eventName("follow_user")
                        .itemId(oldUserId)
                        .label(logEvent)
                        .send()
                } else {
                    ToastUtils2.showToastText(entity.message)
                    error()
                }
            } else {
                error()
            }
        }
    }

    /**
     * The C2C conversation is deleted before the request and whatever its result, so it stays gone
     * even if blocking fails.
     */
    fun blockUser(userId: String?, success: () -> Unit, error: (code: Int, msg: String?) -> Unit) {
        userId?:return
        C2cConversationHelper.deleteC2cConversation(userId)
        GlobalScope.launch(Dispatchers.Main) {
            var entity: ResponseEntity<Any>? = null
            try {
                entity = ServiceFactory.createApi(UserApi::class.java).addToBlacklist(
                    mapOf("userId" to userId)
                )
            } catch (e: Exception) {
            }
            if (entity != null) {
                if (entity.isSuccess) {
                    // A true flag announces the block to subscribers; unBlockUser sends false for
                    // the same user.
                    RxBus.getCacheInstance().post(UserIdAndFlag(userId, true))
                    success()
                } else {
                    error(entity.code,entity.message)
                }
            } else {
                // With no response, the callback gets -1 and the localized network-error text.
                error(-1, FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "")
            }
        }
    }

    fun unBlockUser(userId: String?, success: () -> Unit,error: (code: Int, msg: String?) -> Unit) {
        userId?:return
        GlobalScope.launch(Dispatchers.Main) {
            var entity: ResponseEntity<Any>? = null
            try {
                entity = ServiceFactory.createApi(UserApi::class.java).removeFromBlacklist(
                    mapOf("userId" to userId)
                )
            } catch (e: Exception) {
            }
            if (entity != null) {
                if (entity.isSuccess) {
                    RxBus.getCacheInstance().post(UserIdAndFlag(userId, false))
                    success()
                } else {
                    error(entity.code,entity.message)
                }
            } else {
                // Unlike blockUser, a missing response here passes a null message.
                error(-1, null)
            }
        }
    }

    /**
     * 解除好友
     */
    fun unFriend(userId: String?, success: () -> Unit, error: () -> Unit = {}) {
        userId ?: return
        GlobalScope.launch(Dispatchers.Main) {
            var entity: ResponseEntity<Any>? = null
            try {
                entity = ServiceFactory.createApi(UserApi::class.java).unFriend(
                    mapOf("userId" to userId)
                )
            } catch (e: Exception) {
            }
            if (entity != null) {
                if (entity.isSuccess) {
                    // Subscribers get a SimpleResult with no user id, so they cannot tell which
                    // friend was removed.
                    RxBus.getCacheInstance().post(SimpleResult())
                    success()
                    ReportBuilder()
                        .eventName("unfriend_success")
                        .itemId(userId)
                        .send()
                } else {
                    error()
                }
            } else {
                error()
            }
        }
    }


    /**
     * Same as unfollowUser with an error callback that does nothing.
     */
    fun unfollowUserWithDefaultError(
        userId: String?,
        logEvent: String,
        success: () -> Unit,
    ) {
        unfollowUser(userId, logEvent, success, {
        })
    }

    fun unfollowUser(
        userId: String?,
        logEvent: String,
        success: () -> Unit,
        error: () -> Unit,
    ) {
        userId ?: return
        val oldUserId = userId
        GlobalScope.launch(Dispatchers.Main) {
            var entity: ResponseEntity<Int>? = null
            try {
                entity = ServiceFactory.createApi(UserApi::class.java).unFollow(
                    mapOf("userId" to userId)
                )
            } catch (e: Exception) {
            }
            if (entity != null) {
                if (entity.isSuccess) {
                    // As in followUser, the server's body sets the posted state instead of a fixed
                    // false.
                    val isFollow = entity.body == 1
                    RxBus.getCacheInstance().post(UserIdAndSwitch(userId, isFollow))
                    success()
                    ReportBuilder()
                        .eventName("unfollow_user")
                        .itemId(oldUserId)
                        .label(logEvent)
                        .send()
                } else {
                    error()
                }
            } else {
                error()
            }
        }
    }

    /**
     * 获取用户余额
     */
    fun getUserAccountInfo(postExchangeTokensEvent: Boolean = false){
        // Runs in a new main-thread scope, and runCatching discards any failure silently, so
        // callers learn of results only through the RxBus events.
        CoroutineScope(Dispatchers.Main).launch {
            runCatching {
                val resp = ServiceFactory.createApi(UserApi::class.java).getAccountInfo()
                if (resp.isSuccess) {
                    resp.body?.let {
                        RxBus.getCacheInstance().post(UserAccountEvent(it))
                        if (postExchangeTokensEvent) {
                            // The extra LongValueEvent carries only gameCoinsBalance and is sent
                            // only when the caller asks for it.
                            RxBus.getCacheInstance().post(LongValueEvent(it.gameCoinsBalance))
                        }
                    }
                }
            }
        }
    }
}
