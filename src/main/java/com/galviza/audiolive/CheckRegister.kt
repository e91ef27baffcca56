/*
 * Marks the register task done on the server, then sends a first-login report tagged with the last
 * login type and clears the config-ready flag.
 */
package com.galviza.audiolive

import app.api2.AppApiService
import app.api2.ServiceFactory
import com.galviza.audiolive.common.config.AppConfig
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.user.UserLoginHelper

//完成注册任务并上报首次登录
suspend fun checkRegister() {
    try {
        ServiceFactory.createApi(AppApiService::class.java).finishRegisterTask()
    } catch (e: Exception) {
        //失败时忽略，继续上报
    }
    // Reached even when the register call fails.
    ReportBuilder()
        .eventName("user_first_login")
        .refer(UserLoginHelper.lastLoginType())
        .send(true)
    AppConfig.configReady = false
}
