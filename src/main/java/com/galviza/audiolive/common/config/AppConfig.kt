package com.galviza.audiolive.common.config

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import app.api2.AppApiService
import app.api2.ResponseTransformer
import app.api2.ServiceFactory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnorix.user.ui.mate.MateDispatchFunction
import com.melnorix.user.ui.setting.ConfigResponseHandler
import com.galviza.audiolive.common.user.UserInfoService
import app.data.model.FeedbackOption
import app.util2.SpKv

object AppConfig {

    var blockedUserIds: List<String>? = null
    var bannerList: List<FeedbackOption>? = null
    var onlineMaxVersionAndroid: Int = 0
    var isAgencyEnabled: Boolean = false
    var enableLuckyPacket: Boolean = true
    /** Guest login offered on the login screen (guest_login_switch). */
    var showGuestLogin: Boolean = false
    var pageSize: Int = 2
    var maxRetryCount: Int = 0
    var retryIntervalSeconds: Int = 0
    @JvmField
    var topUserIds: List<String>? = null
    var configSource: String? = null
    var configVersion: String? = null
    var currentUserId = ""
    var defaultTabIndex = 1
    /** The pay confirm's second dialog reads this setting as its type: 0 puts "yes" on its ok button. */
    val payConfirmType: Int get() = defaultTabIndex
    /** The pay-confirm dialog step the current user reached (pay_confirm_dialog_step in the user's USER_INFO_SP store). */
    val payConfirmDialogStep: Int
        get() = SpKv.getInstance("${UserInfoService.getUserInfo()?.userId ?: ""}USER_INFO_SP").preferences.getInt("pay_confirm_dialog_step", 0)
    var hiddenEntryList:List<String>? = null
    /**
     * 游戏类型标识列表
     */
    var gameTypeList = listOf("ludo", "voicechat", "textchat", "paidtextchat", "okey101", "", "domino", "teenpatti", "billiards", "knifehit")
    /** Targets of the guest/new-user start tab (home_target_game_type): these new-user types open the game tab. */
    val targetUserTypes get() = gameTypeList
    /** room_popup_config: seconds after the last touch (slipDelayTime) / of activity (activeDelayTime) before the recommend dialog. */
    var recV3TouchDelay = 20
    var recV3ActiveDelay = 60
    var isShowNewAgency = false
    var isMaintenance =false
    var isNewUserGuide = false
    init {
        onlineMaxVersionAndroid = SpKv.getInstance("sp_init").preferences.getInt("online_max_version_android", -1)

        isShowNewAgency = SpKv.getInstance("apollo").getBoolean("isShowNewAgency")
        SpKv.getInstance("apollo").getString("message_top_userid_list")?.let {
            if(it.isNotEmpty()){
                try {
                    topUserIds = Gson().fromJson(it, object : TypeToken<List<String>>() {}.type)
                    removeAdminFromTopUsers()
                }catch ( e:Exception){

                }
            }
        }
        UserInfoService.observeUserInfoForever(UserInfoObserver())
    }

    @SuppressLint("CheckResult")
    fun fetchConfigs(keys: Array<String>) {
        val request = ServiceFactory.createApi(AppApiService::class.java).getApolloConfigByList(keys)
            .compose(ResponseTransformer())
        val onResult = ConfigResponseHandler(3)
        val onError = MateDispatchFunction(2)
        request.subscribe({ onResult(it) }, { onError(it) })
    }

    fun refreshConfigs(){
        fetchConfigs(arrayOf())
    }

    class StringListTypeToken1 : TypeToken<List<String>>()
    class StringListTypeToken2 : TypeToken<List<String>>()
    class StringListTypeToken3 : TypeToken<List<String>>()
    class StringListTypeToken4 : TypeToken<List<String>>()
    class StringListTypeToken5 : TypeToken<List<String>>()
    class ObjectListTypeToken : TypeToken<List<FeedbackOption>>()
    /** Set on a fresh registration; MainActivity then finishes the register task once. */
    var configReady = false
    val registerCheckEnabled get() = configReady
    /** room_popup_config: most recommend dialogs a day (maxPopUpBoxNum) and seconds between two (popUpBoxInterval). */
    var recV3DailyCount = 2
    val recV3DialogMaxCount get() = recV3DailyCount
    var recV3Interval = 1800
    /** Seconds between two popups of the dialog queue in one scene (dialog_queue_interval_second). */
    var showInterval = 10L

    fun removeAdminFromTopUsers() {
        if (topUserIds?.contains("melnorix_admin_0001") == true) {
            val list = topUserIds?.toMutableList()
            list?.remove("melnorix_admin_0001")
            topUserIds = list
        }
    }

    fun shouldForceUpdate(context: Context): Boolean {
        val appVersionCode = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0
        }
        val onlineVersion = onlineMaxVersionAndroid
        if (appVersionCode != onlineVersion && onlineVersion != -1) {
            val userInfo = UserInfoService.getUserInfo()
            if (userInfo == null || userInfo.viVi != 1) {
                return true
            }
        }
        return false
    }

}
