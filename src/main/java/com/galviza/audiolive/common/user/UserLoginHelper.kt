/*
 * Reads the stored last login method and, for guest accounts, sends the user to the login screen.
 * checkNeedLogin and interceptIfNotLogin both run showLoginIfGuest, which records the prompt in
 * hasPrompted.
 */
package com.galviza.audiolive.common.user

import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.utils.EventTracker
import router.RouteNavigator
import app.util2.AccountState
import app.util2.SpKv

/**
 * 用户登陆逻辑帮助类
 */

object UserLoginHelper {
    fun lastLoginType(): String {
        // Maps stored keys such as "last_GOOGLE" to "google"; a missing or unknown key gives an
        // empty string.
        return when(SpKv.getInstance("user_info_sp").getString("last_LOGINKEY")){
            "last_PHONE" ->{
                "phone"
            }
            "last_GUEST" ->{
                "guest"
            }
            "last_GOOGLE" ->{
                "google"
            }
            "last_FACEBOOK" ->{
                "facebook"
            }
            "last_LINE" ->{
                "line"
            }
            else ->{
                ""
            }
        }
    }

    /**
     * 默认为true
     */
    var loginEnabled: Boolean = true

    /** The login screen was opened for a guest since the main screen was last created. */
    var hasPrompted: Boolean = false

    fun isGuest(): Boolean {
        // 测试环境下不视为游客
        if (AccountState.isDebugMode() && AppUrls.isTestEnv) return false
        // Missing user info counts as not a guest.
        return UserInfoService.getUserInfo()?.userType == "GUEST"
    }

    @JvmStatic
    fun checkNeedLogin(): Boolean = showLoginIfGuest()

    @JvmStatic
    fun interceptIfNotLogin(): Boolean = showLoginIfGuest()

    @JvmStatic
    fun showLoginIfGuest(): Boolean {
        if (isGuest()) {
            // Set here but never cleared in this object.
            hasPrompted = true
            EventTracker.reportEventWithDefaults(
                "guest_registershow"
            )
            RouteNavigator.getInstance()
                .build("/login_func/LoginActivity")
                .withString("withGuest", "false")
                .withString("from","guest_need_login")
                .navigation()
            // True tells the caller to stop the action it guarded.
            return true
        }
        return false
    }
}
