/*
 * Drives the phone login, sign-up, password-reset and phone-binding screens: each action calls the
 * account API in viewModelScope and answers through LiveData, with navigationEvent naming the next
 * screen. A phone-entry method stores phoneCode and phoneNumber, a code check keeps codeToken, and
 * a password method sends codeToken with an MD5 hash of the password, so these steps must run in
 * that order on one instance. A companion map of send times enforces a 60-second resend cooldown
 * per number, which startIntervalTime shows as a countdown. Each step reports analytics through
 * reportLoginEvent, labelled with one session id per instance.
 */
package com.galviza.login.viewModel

import android.content.Context
import android.os.Bundle
import android.text.Editable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.soldaren.melnorix.R
import app.analytics3.AnalyticsLogger
import app.api2.ServiceFactory
import app.util2.RxBus
import app.util2.Md5Utils
import app.util2.SpKv
import util.prefs
import bf.BindAccountHolder
import bf.BindPhoneHolder
import com.galviza.audiolive.common.config.AppConfig
import com.galviza.audiolive.common.data.Country
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.helper.CommonDialogHelper
import com.galviza.audiolive.common.helper.HTProtectHelper
import com.galviza.audiolive.common.referrer.ReferrerAdjustHelper
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AdjustAttributionHandler
import com.galviza.audiolive.common.utils.CountryCodeMaps
import com.galviza.audiolive.common.utils.CountryUtils
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import com.galviza.login.api.CheckCode
import com.galviza.login.data.requestParam.Regist
import com.galviza.login.data.requestParam.RequestSendVerifyCode
import com.galviza.login.data.requestParam.ResponseSendVerifyCode
import login.BindParam
import login.UserAccountApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.UUID

/**
 * Holds state across several screens of the flow. The Factory below builds it with no arguments,
 * so every input comes from method calls and from the stored country preference read in init.
 */
class PhoneLoginViewModel : ViewModel() {

    /**
     * Carries the next destination as a plain string such as "enter_password", "set_password" or
     * "main_home". Values are posted, so observers get them on the main thread, and a second post
     * made before delivery can replace the first.
     */
    val navigationEvent = MutableLiveData<String?>(null)

    /**
     * isLoading covers the three phone-entry requests, isSendingCode covers the resend in
     * sendVerifyCode, and isSetPasswordLoading covers the two password-setting requests.
     */
    val isLoading = MutableLiveData(false)
    val isSendingCode = MutableLiveData(false) // 发送验证码加载状态
    val isSetPasswordLoading = MutableLiveData(false) // 设置密码加载状态

    val selectedCountry = MutableLiveData<Country>()
    /**
     * Can be posted as null when a request threw, because the response then stays null and its
     * message is posted anyway.
     */
    val toastMessage = MutableLiveData<String?>(null) // 用于显示错误的 Toast
    val countryList = MutableLiveData<List<Country>>() // 国家代码列表

    /**
     * Written by sendVerifyCode and by both code checks. Each resend clears it first, so an old
     * error does not stay on screen.
     */
    val verifyCodeError = MutableLiveData<String?>(null) // 验证码错误信息
    val resendText = MutableLiveData<String?>(null)
    /**
     * Starts false and only turns true on the final tick of startIntervalTime.
     */
    val resendEnabled = MutableLiveData(false)
    /**
     * Only one countdown runs at a time, because startIntervalTime cancels this job before it
     * launches a new one.
     */
    var intervalJob: Job? = null
    /**
     * Seconds left in the cooldown. It is recomputed from the stored send time on each start and
     * then decremented by the running job.
     */
    var countdownSeconds = 60

    val passwordError = MutableLiveData<String?>(null) // 密码错误信息
    val isPasswordLoading = MutableLiveData<Boolean>(false) // 密码加载状态

    var loginStep = 0
    /**
     * One random value per ViewModel instance, sent as the label of every report so that all
     * events of one flow can be grouped.
     */
    val sessionId: String = UUID.randomUUID().toString()
    var phoneCode: String? = null
    var phoneNumber: String? = null

    /**
     * Set to "login", "sign" or "bind" once the server answers a phone-entry request. Every report
     * sends it as actionParam, and in sendVerifyCode the value "bind" removes the forget/register
     * label.
     */
    var phoneAction: String? = null // 用于记录当前操作类型

    /**
     * Set only when tryCheckCode succeeds. registerOrModifyPassword and
     * settingBindPhoneSetPassword send it, so it stays null if no code check has succeeded on this
     * instance.
     */
    var codeToken: String? = null // 用于 set password 的参数
    val setPasswordError = MutableLiveData<String?>(null)

    /**
     * A country saved under INIT_COUNTRY_SEL wins over CountryUtils.countryCode. Whichever code
     * results, "CN" or an empty code is replaced by "SA".
     */
    init {
        // 获取初始化状态下存储的国家信息
        var countryCode = CountryUtils.countryCode
        val flag = SpKv.getInstance("sp_init")
        val initCountry = flag.prefs.getString("INIT_COUNTRY_SEL", "")!!
        if (initCountry.length > 0) {
            countryCode = initCountry
        }
        if (countryCode == "CN" || countryCode.isEmpty()) {
            countryCode = "SA"
        }
        // Codes missing from CountryCodeMaps yield null here, and the Country is built with those
        // nulls.
        val phoneCodeValue = CountryCodeMaps.phoneCodes[countryCode]
        val flagValue = CountryCodeMaps.flags[countryCode]
        val countryName = CountryCodeMaps.englishNames[countryCode]

        val country = Country(countryCode, phoneCodeValue, countryName, flagValue)
        // postValue sets the value only on a later main-thread pass. Methods that read
        // selectedCountry.value!! therefore need this value delivered before the user acts.
        selectedCountry.postValue(country)
    }

    // 登录、注册时发送验证码
    fun loginOrSignup(context: Context, phoneNum: Editable?) {
        // Reports "number_next" before validating, so blank input is still reported. The dial code
        // and the alpha-2 code both come from the selected country.
        phoneCode = selectedCountry.value!!.phoneCode
        val countryCodeAlpha2 = selectedCountry.value!!.countryCode
        reportLoginEvent("number_next", phoneCode, phoneNum.toString())
        if (phoneCode == null || selectedCountry.value == null || phoneNum == null || phoneNum.isBlank()) {
            return
        }
        phoneCode = selectedCountry.value!!.phoneCode
        phoneNumber = phoneNum.toString()
        // The cooldown key is the dial code joined to the digits as typed. If a code was sent at
        // t0 and Next is pressed at t0+30 s, 30000 < 60000. No request is made; the countdown
        // resumes at 30 s and the register code page opens again.
        val key = phoneCode + phoneNum

        if (phoneSendTimes.containsKey(key)) {
            val canSend = System.currentTimeMillis() - (phoneSendTimes[phoneCode + phoneNum] ?: 0L) >= 60 * 1000
            if (!canSend) { // 60 秒内已发送过，继续倒计时
                startIntervalTime(phoneCode + phoneNum)
                postVerifyCodeType(1)
                return
            }
        }
        viewModelScope.launch {
            isLoading.postValue(true)
            var responseEntity: ResponseEntity<ResponseSendVerifyCode>? = null

            try {
                val api = ServiceFactory.createApi(UserAccountApi::class.java)
                val requestSendVerifyCode = RequestSendVerifyCode(phoneNum.toString(), phoneCode, countryCodeAlpha2)

                responseEntity = api.checkUserAndSendVerifyCode(requestSendVerifyCode)

            } catch (e: Exception) {
                // After a thrown call responseEntity stays null. Besides the network toast, the
                // branch below then posts a null toastMessage and skips the fail report.
                reportLoginEvent("number_next_result", "error", e.message, is_jump_create = true)
                val networkErrorMsg = FwApp.instance.resources.getString(R.string.net_work_error_try)
                ToastUtils2.showToastText(networkErrorMsg ?: "")
            }
            isLoading.postValue(false)
            // Only code 1 counts as success. Code 121056 also opens a dialog built on the caller's
            // context, and 101000 also shows the server message as a direct toast.
            if (responseEntity == null || responseEntity.code != 1) {
                toastMessage.postValue(responseEntity?.message)
                if (responseEntity != null) {
                    reportLoginEvent("number_next_result", "fail", responseEntity.message, is_jump_create = true)
                }
                if (responseEntity?.code == 121056) { // 设备异常dialog
                    CommonDialogHelper.showCommonDialog(context, responseEntity!!.message)
                }
                if (responseEntity?.code == 101000) {
                    ToastUtils2.showToastText(responseEntity!!.message)
                }
            } else {
                val data = responseEntity.body
                // An existing account goes straight to the password screen, and no cooldown is
                // recorded. A new number continues down the sign-up path.
                if(data?.isExists == true){//登录
                    navigationEvent.postValue("enter_password")
                    phoneAction = "login"
                    reportLoginEvent("number_next_result", "login", responseEntity.message, is_jump_create = true)
                }else{//注册
                    reportLoginEvent("number_next_result", "sign", responseEntity.message, data!!.isSend.toString(), is_jump_create = true)
                    phoneAction = "sign"
                    // The send time is recorded only when the server says a code went out. This
                    // starts the 60-second cooldown for this key.
                    if (data!!.isSend) { // 记录发送时间并开始倒计时
                        phoneSendTimes[phoneCode + phoneNum] = System.currentTimeMillis()
                        startIntervalTime(phoneCode + phoneNum)
                        postVerifyCodeType(1)
                    } else {
                        toastMessage.postValue(responseEntity.message)
                    }
                }
            }
        }
    }


    /**
     * Follows the same cooldown and request pattern as loginOrSignup, with three differences: it
     * asks sendVerifyCode for type 3, skips the account-exists branch, and opens verify page code
     * 3.
     */
    fun bindPhone(phoneNum: Editable?) { // 绑定手机号码
        phoneCode = selectedCountry.value!!.phoneCode
        val countryCodeAlpha2 = selectedCountry.value!!.countryCode
        reportLoginEvent("bind_number_next", phoneCode, phoneNum.toString())
        if (phoneCode == null || selectedCountry.value == null || phoneNum == null || phoneNum.isBlank()) {
            return
        }
        phoneCode = selectedCountry.value!!.phoneCode
        phoneNumber = phoneNum.toString()
        val key = phoneCode + phoneNum

        if (phoneSendTimes.containsKey(key)) {
            val canSend = System.currentTimeMillis() - (phoneSendTimes[phoneCode + phoneNum] ?: 0L) >= 60 * 1000
            if (!canSend) { // 60 秒内已发送过，继续倒计时
                startIntervalTime(phoneCode + phoneNum)
                postVerifyCodeType(3)
                return
            }
        }
        viewModelScope.launch {
            isLoading.postValue(true)
            var responseEntity: ResponseEntity<ResponseSendVerifyCode>? = null

            try {
                val api = ServiceFactory.createApi(UserAccountApi::class.java)
                val type = 3 // 手机号绑定
                val requestSendVerifyCode = RequestSendVerifyCode(phoneNum.toString(), phoneCode, countryCodeAlpha2, type)

                responseEntity = api.sendVerifyCode(requestSendVerifyCode)

            } catch (e: Exception) {
                // Positional arguments fill reportLoginEvent's parameters in order, so here the
                // dial code lands in is_success and the number in msg.
                reportLoginEvent("bind_number_next_result", "error", e.message, phoneCode, phoneNum.toString())
                val networkErrorMsg = FwApp.instance.resources.getString(R.string.net_work_error_try)
                ToastUtils2.showToastText(networkErrorMsg ?: "")
            }
            isLoading.postValue(false)
            if (responseEntity == null || responseEntity.code != 1) {
                toastMessage.postValue(responseEntity?.message)
                if (responseEntity != null) {
                    reportLoginEvent("bind_number_next_result", "fail", responseEntity.message, phoneCode, phoneNum.toString())
                }
            } else {
                val data = responseEntity.body
                reportLoginEvent("bind_number_next_result", "success", responseEntity.message, data!!.isSend.toString(), phoneCode, phoneNum.toString())

                phoneAction = "bind"
                if (data!!.isSend) { // 记录发送时间并开始倒计时
                    phoneSendTimes[phoneCode + phoneNum] = System.currentTimeMillis()
                    startIntervalTime(phoneCode + phoneNum)
                    postVerifyCodeType(3)
                } else {
                    toastMessage.postValue(responseEntity.message)
                }
            }
        }
    }

    /**
     * Identical to bindPhone, including request type 3, except that both the cooldown path and the
     * success path open verify page code 4. tryCheckCode later sends that code to set_password
     * instead of modify_password.
     */
    fun settingBindPhone(phoneNum: Editable?) { // 设置内绑定手机号码
        phoneCode = selectedCountry.value!!.phoneCode
        val countryCodeAlpha2 = selectedCountry.value!!.countryCode
        reportLoginEvent("bind_number_next", phoneCode, phoneNum.toString())
        if (phoneCode == null || selectedCountry.value == null || phoneNum == null || phoneNum.isBlank()) {
            return
        }
        phoneCode = selectedCountry.value!!.phoneCode
        phoneNumber = phoneNum.toString()
        val key = phoneCode + phoneNum

        if (phoneSendTimes.containsKey(key)) {
            val canSend = System.currentTimeMillis() - (phoneSendTimes[phoneCode + phoneNum] ?: 0L) >= 60 * 1000
            if (!canSend) { // 60 秒内已发送过，继续倒计时
                startIntervalTime(phoneCode + phoneNum)
                postVerifyCodeType(4)
                return
            }
        }
        viewModelScope.launch {
            isLoading.postValue(true)
            var responseEntity: ResponseEntity<ResponseSendVerifyCode>? = null

            try {
                val api = ServiceFactory.createApi(UserAccountApi::class.java)
                val type = 3 // 手机号绑定
                val requestSendVerifyCode = RequestSendVerifyCode(phoneNum.toString(), phoneCode, countryCodeAlpha2, type)

                responseEntity = api.sendVerifyCode(requestSendVerifyCode)

            } catch (e: Exception) {
                reportLoginEvent("bind_number_next_result", "error", e.message, phoneCode, phoneNum.toString())
                val networkErrorMsg = FwApp.instance.resources.getString(R.string.net_work_error_try)
                ToastUtils2.showToastText(networkErrorMsg ?: "")
            }
            isLoading.postValue(false)
            if (responseEntity == null || responseEntity.code != 1) {
                toastMessage.postValue(responseEntity?.message)
                if (responseEntity != null) {
                    reportLoginEvent("bind_number_next_result", "fail", responseEntity.message, phoneCode, phoneNum.toString())
                }
            } else {
                val data = responseEntity.body
                reportLoginEvent("bind_number_next_result", "success", responseEntity.message, data!!.isSend.toString(), phoneCode, phoneNum.toString())

                phoneAction = "bind"
                if (data!!.isSend) { // 记录发送时间并开始倒计时
                    phoneSendTimes[phoneCode + phoneNum] = System.currentTimeMillis()
                    startIntervalTime(phoneCode + phoneNum)
                    postVerifyCodeType(4)
                } else {
                    toastMessage.postValue(responseEntity.message)
                }
            }
        }
    }

    // 发送验证码
    fun sendVerifyCode(type: Int) { // type: 2 - 忘记密码, 1 - 注册
        // Resends a code for the number kept by an earlier phone-entry step. It returns silently
        // if no number was kept.
        if (phoneCode.isNullOrEmpty() || phoneNumber.isNullOrBlank()) {
            return
        }
        verifyCodeError.postValue(null) // 清空 toast
        reportLoginEvent("sendVerifyCode", if (type == 2) "forget" else "register")

        val key = phoneCode + phoneNumber
        // Inside the cooldown this only restarts the countdown; it makes no request and posts no
        // navigation.
        if (phoneSendTimes.containsKey(key)) {
            val canSend = System.currentTimeMillis() - (phoneSendTimes[phoneCode + phoneNumber] ?: 0L) >= 60 * 1000
            if (!canSend) { // 60 秒内已发送过，继续倒计时
                startIntervalTime(phoneCode + phoneNumber)
                return
            }
        }

        viewModelScope.launch {
            isSendingCode.postValue(true)
            var responseEntity: ResponseEntity<ResponseSendVerifyCode>? = null

            try {
                val api = ServiceFactory.createApi(UserAccountApi::class.java)
                val type = type
                // Unlike the phone-entry requests, no alpha-2 country code is passed here.
                val requestSendVerifyCode = RequestSendVerifyCode(phoneNumber.toString(), phoneCode.toString(), sendType = type)

                responseEntity = api.sendVerifyCode(requestSendVerifyCode)

            } catch (e: Exception) {
                reportLoginEvent("sendVerifyCode_result", "error", e.message, if (phoneAction == "bind") null else if (type == 2) "forget" else "register", is_jump_create = true)
            }

            isSendingCode.postValue(false)

            // Success also needs body.isSend to be true. A thrown call leaves the response null,
            // so a null error is posted and no fail report is sent.
            if (responseEntity == null || responseEntity.code != 1 || !responseEntity.body!!.isSend) {
                if (responseEntity != null) {
                    reportLoginEvent("sendVerifyCode_result", "fail", responseEntity.message, if (phoneAction == "bind") null else if (type == 2) "forget" else "register", is_jump_create = true)
                }
                verifyCodeError.postValue(responseEntity?.message)
            } else {
                reportLoginEvent("sendVerifyCode_result", "success", responseEntity.message, if (phoneAction == "bind") null else if (type == 2) "forget" else "register", is_jump_create = true)

                // Forgot-password sends (type 2) leave the send time unrecorded. When no earlier
                // entry exists for this key, the cooldown check above never blocks their resends,
                // and startIntervalTime falls back to the current time, so it still counts a full
                // 60 s.
                if (type != 2) {
                    phoneSendTimes[phoneCode + phoneNumber] = System.currentTimeMillis()
                }
                startIntervalTime(phoneCode + phoneNumber)
            }
        }
    }


    /**
     * Shows the remaining cooldown for a key as "resend (Ns)" and re-enables resend when the count
     * ends.
     */
    fun startIntervalTime(key: String) {
        resendEnabled.postValue(false)
        // 根据上次发送时间计算剩余秒数
        countdownSeconds = (((phoneSendTimes[key] ?: System.currentTimeMillis()) + 60 * 1000 - System.currentTimeMillis() + 999) / 1000).toInt()
        var baseResendText = FwApp.instance.getString(R.string.resend)
        resendText.postValue(baseResendText + " (${countdownSeconds}s)") // 立即显示初始倒计时

        // Cancelling first keeps two jobs from decrementing the shared countdownSeconds at the
        // same time.
        intervalJob?.cancel() // 取消前一个计时任务
        intervalJob = viewModelScope.launch {
            // Runs exactly countdownSeconds one-second ticks. The last tick brings the count to
            // zero, restores the plain label and enables resend.
            repeat(countdownSeconds) {
                delay(1000)
                countdownSeconds--
                if (countdownSeconds <= 0) {
                    resendText.postValue(baseResendText)
                    resendEnabled.postValue(true)
                } else {
                    resendText.postValue(baseResendText + " (${countdownSeconds}s)")
                }
            }
        }
    }

    // 根据类型跳转到对应的验证码页面
    fun postVerifyCodeType(loginActionCode: Int) {
        // 1 opens the register code page, 2 the modify-password one, 3 the bind one and 4 the
        // settings-bind one. Any other code posts nothing.
        when (loginActionCode) {
            1 -> navigationEvent.postValue("verify_code_register")
            2 -> navigationEvent.postValue("verify_code_modify_password")
            3 -> navigationEvent.postValue("verify_code_type_bind")
            4 -> navigationEvent.postValue("verify_code_type_setting_bind")
        }
    }

    /**
     * Checks the SMS code against the kept number. On success, codes 1 and 4 go to set_password
     * and any other code goes to modify_password.
     */
    fun tryCheckCode(loginActionCode: Int, vc: String?) { // type: 2 - 忘记密码, 1 - 注册
        val checkCodeType = when (loginActionCode) {
            1 -> "register"
            2 -> "forget"
            3 -> "bind"
            4 -> "setting_bind"
            else -> null
        }
        // Reported before validation, so empty input still produces a check_code event.
        reportLoginEvent("check_code", vc, checkCodeType, phoneNumber)
        if (vc.isNullOrEmpty() || phoneNumber.isNullOrEmpty()) {
            return
        }
        viewModelScope.launch {

            var result: ResponseEntity<CheckCode>? = null

            val type = loginActionCode // 忘记密码为2，注册为1
            val map = mapOf("countryPhoneCode" to phoneCode.toString(), "phone" to phoneNumber.toString(), "code" to vc)

            try {
                val api = ServiceFactory.createApi(UserAccountApi::class.java)
                result = api.checkVerifyCode(map)
            } catch (e: Exception) {
                reportLoginEvent("check_code_result", vc, checkCodeType, "error", e.message)
                e.message
            }

            // Any failure, including a thrown call, posts BindAccountHolder on RxBus before
            // showing the server message.
            if (result == null || result.code != 1) {
                if (result != null) {
                    reportLoginEvent("check_code_result", vc, checkCodeType, "fail", result.code.toString())
                }
                RxBus.SingletonHolder.INSTANCE.post(BindAccountHolder()) // 验证码校验失败时发送通知
                verifyCodeError.postValue(result?.message)
            } else {
                reportLoginEvent("check_code_result", vc, checkCodeType, "success")

                if(type == 1 || type == 4) {//注册或者设置内绑定手机号
                    navigationEvent.postValue("set_password")
                }else{//修改密码
                    navigationEvent.postValue("modify_password")
                }
                // viewModelScope runs on the main thread and postValue delivers on a later pass of
                // it, so this token is stored before the navigation observer runs.
                codeToken = result.body!!.codeToken // 记录 token
            }
        }
    }


    /**
     * Checks the code and binds the number in a single call, with no codeToken or password step.
     */
    fun checkVerifyCodeAndBindPhone(vc: String) {//设置内绑定手机号输入验证码页
        reportLoginEvent("check_code_bind", vc, "bind", phoneNumber)
        if (vc.isNullOrEmpty() || phoneNumber.isNullOrEmpty()) {
            return
        }

        viewModelScope.launch {
            var result: ResponseEntity<Boolean>? = null
            try {
                val api = ServiceFactory.createApi(UserAccountApi::class.java)
                val map = mapOf("countryPhoneCode" to phoneCode.toString(), "phone" to phoneNumber.toString(), "code" to vc)
                result = api.checkVerifyCodeAndBindPhone(map)
            } catch (e: Exception) {
                reportLoginEvent("check_code_bind_result", vc, "bind", "error", e.message)
            }
            // Success needs isSuccess() and a body of true. Anything else, including a thrown
            // call, goes to the failure branch.
            if (result != null && result.isSuccess() && result.body!!) {
                reportLoginEvent("check_code_bind_result", vc, "bind", "success")

                val userInfo = UserInfoService.getUserInfo()
                // A cached user with gender -1 is sent to profile setup. A known gender, or no
                // cached user, goes to the home screen.
                if (userInfo != null && userInfo.gender == -1) {
                    navigationEvent.postValue("set_profile")
                } else {
                    navigationEvent.postValue("main_home")
                }
            } else {
                if (result != null) {
                    reportLoginEvent("check_code_bind_result", vc, "bind", "fail", result.code.toString())
                }
                RxBus.SingletonHolder.INSTANCE.post(BindAccountHolder()) // 验证码校验失败时发送通知
                verifyCodeError.postValue(result?.message)
            }
        }
    }

    /**
     * Final step after tryCheckCode: sends codeToken with the password hash. Code 1 registers; any
     * other code is reported as "forget" and handled as a password change.
     */
    fun registerOrModifyPassword(loginActionCode: Int, password: String?) {
        if (password == null) {
            return
        }
        // Only the MD5 hash leaves the device; the plain password is not placed in the request.
        val md5Password = Md5Utils.md5(password)

        // Read on the calling thread before the coroutine moves to Dispatchers.IO.
        val countryCodeAlpha2 = selectedCountry.value!!.countryCode
        val checkCodeType = if (loginActionCode == 1) "register" else "forget"
        reportLoginEvent("set_password_next", checkCodeType)

        // Runs on the IO dispatcher, so every LiveData update inside goes through postValue.
        viewModelScope.launch(Dispatchers.IO) {
            isSetPasswordLoading.postValue(true)

            val str = "YOUR_HTPROTECT_BUSINESS_ID"
            // The token from HTProtectHelper travels inside Regist together with loginActionCode.
            val token = HTProtectHelper.getToken(str)

            var result: ResponseEntity<UserInfo>? = null
            try {
                val api = ServiceFactory.createApi(UserAccountApi::class.java)
                val registerData = Regist(phoneCode.toString(), countryCodeAlpha2, phoneNumber.toString(), md5Password, codeToken, loginActionCode, token)
                result = api.register(registerData)
            } catch (e: Exception) {
                reportLoginEvent("set_password_next_result", checkCodeType, "error", e.message)
            }

            isSetPasswordLoading.postValue(false)
            if (result == null || result.code != 1) {
                if (result != null) {
                    reportLoginEvent("set_password_next_result", checkCodeType, "fail", result.code.toString())
                }
                setPasswordError.postValue(result?.message)
            } else { // 成功
                // Records phone as the last login method; loginByPassword writes the same entry.
                SpKv.getInstance("user_info_sp").putString2("last_LOGINKEY", "last_PHONE", true)
                reportLoginEvent("set_password_next_result", checkCodeType, "success")

                if (loginActionCode == 1) { // 注册，保存 token，跳转资料设置
                    AppConfig.configReady = true
                    // Clears the cooldowns of every number, not just this one, once an account is
                    // created.
                    phoneSendTimes.clear()
                    val country = result.body!!.country ?: ""
                    // The server country is uppercased with Locale.US, so "sa" becomes "SA". The
                    // selection changes only when that code exists in phoneCodes.
                    val cc = country.uppercase(Locale.US)
                    if (CountryCodeMaps.phoneCodes.containsKey(cc)) { // 更新国家代码
                        val phoneCodeValue = CountryCodeMaps.phoneCodes[cc]
                        val flagValue = CountryCodeMaps.flags[cc]
                        val countryName = CountryCodeMaps.englishNames[cc]

                        val country = Country(cc, phoneCodeValue, countryName, flagValue)
                        selectedCountry.postValue(country)
                    }
                    navigationEvent.postValue("set_profile")

                    val params = Bundle()
                    params.putString("method", "phone_register")
                    AnalyticsLogger.logEvent("login", params)
                    // This Adjust event is tracked only after attribution has arrived. The
                    // modify-password and password-login success paths use the same check.
                    if (AdjustAttributionHandler.attributionReceived) {
                        Adjust.trackEvent(AdjustEvent("rp7749"))
                    }
                    // The token is saved before the user info is updated; the modify-password
                    // branch and loginByPassword keep the same order.
                    UserInfoService.saveToken(result.body!!.token)
                    UserInfoService.updateUserInfo(result.body!!)

                    ReferrerAdjustHelper.onReferrerReceived()
                } else { // 修改密码，保存token，跳转首页
                    val params = Bundle()
                    params.putString("method", "phone_modify_password")
                    AnalyticsLogger.logEvent("login", params)
                    if (AdjustAttributionHandler.attributionReceived) {
                        Adjust.trackEvent(AdjustEvent("rp7749"))
                    }
                    UserInfoService.saveToken(result.body!!.token)
                    UserInfoService.updateUserInfo(result.body!!)
                    navigationEvent.postValue("main_home")
                }
            }
        }
    }

    /**
     * Logs in with the number kept by loginOrSignup. A null password is hashed as an empty string
     * instead of being rejected.
     */
    fun loginByPassword(password: String?) { // 密码登录
        viewModelScope.launch {
            isPasswordLoading.postValue(true)

            reportLoginEvent("password_next")
            var responseEntity: ResponseEntity<UserInfo>? = null
            try {
                val params = hashMapOf<String, String>("countryPhoneCode" to phoneCode.toString(), "phone" to phoneNumber.toString(), "password" to Md5Utils.md5(password ?: ""))
                val api = ServiceFactory.createApi(UserAccountApi::class.java)
                responseEntity = api.login(params)
            } catch (e: Exception) {
                reportLoginEvent("password_next_result", "error", e.message, is_jump_create = true)
            }
            isPasswordLoading.postValue(false)

            // Only code 1 logs the user in. A thrown call leaves the response null and posts a
            // null passwordError.
            if (responseEntity != null && responseEntity.code == 1) {
                SpKv.getInstance("user_info_sp").putString2("last_LOGINKEY", "last_PHONE", true)
                reportLoginEvent("password_next_result", "success", is_jump_create = true)

                if (AdjustAttributionHandler.attributionReceived) {
                    Adjust.trackEvent(AdjustEvent("rp7749"))
                }

                val bundle = Bundle()
                bundle.putString("method", "phone_password")
                AnalyticsLogger.logEvent("login", bundle)
                UserInfoService.saveToken(responseEntity.body!!.token)
                UserInfoService.updateUserInfo(responseEntity.body!!)
                navigationEvent.postValue("main_home")
            } else {
                if (responseEntity != null) {
                    reportLoginEvent("password_next_result", "fail", responseEntity.code.toString(), responseEntity.message, is_jump_create = true)
                }
                passwordError.postValue(responseEntity?.message)
            }
        }
    }

    /**
     * Final step of the settings bind flow, after tryCheckCode with code 4: binds a PHONE account
     * using codeToken and the MD5 password.
     */
    fun settingBindPhoneSetPassword(password: String) {// 设置内绑定手机号，设置密码
        val checkCodeType = "setting_bind"

        val md5Password = Md5Utils.md5(password)

        val countryCode = selectedCountry.value!!.countryCode

        reportLoginEvent("set_password_next", checkCodeType)
        viewModelScope.launch {
            isSetPasswordLoading.postValue(true)
            var result: ResponseEntity<*>? = null
            try {
                val api = ServiceFactory.createApi(UserAccountApi::class.java)
                val bindData = BindParam(
                        accountType = "PHONE", phone = phoneNumber.toString(), countryPhoneCode = phoneCode.toString(), countryCode = countryCode, codeToken = codeToken, passWord = md5Password
                )
                result = api.bindAccount(bindData)
            } catch (e: Exception) {
                reportLoginEvent("set_password_next_result", checkCodeType, "error", e.message)
            }

            isSetPasswordLoading.postValue(false)
            if (result == null || result.code != 1) {
                if (result != null) {
                    reportLoginEvent("set_password_next_result", checkCodeType, "fail", result.code.toString())
                }
                setPasswordError.postValue(result?.message)
                // When the failure has no usable message, including a thrown call, a generic
                // network toast is shown in addition to setPasswordError.
                if (result?.message.isNullOrBlank()) {
                    ToastUtils2.showNetworkError()
                }
            } else { // 成功
                reportLoginEvent("set_password_next_result", checkCodeType, "success")
                // Success closes the screen and posts BindPhoneHolder on RxBus so other observers
                // can react to the new binding.
                navigationEvent.postValue("finish")
                RxBus.SingletonHolder.INSTANCE.post(BindPhoneHolder())
            }
        }
    }

    /**
     * Maps its parameters onto ReportBuilder as page_id→extra, item_id→extra1, is_success→extra2,
     * msg→extra3 and report_item_id→itemId. For example, ("password_next_result", "fail", code,
     * message) sends "fail" as extra, the code as extra1 and the message as extra2. is_jump_create
     * is passed to send.
     */
    fun reportLoginEvent(eventName: String, page_id: String? = null, item_id: String? = null, is_success: String? = null, msg: String? = null, report_item_id: String? = null, is_jump_create: Boolean = false) { // 登录流程
        ReportBuilder().eventName(eventName).refer("login_phone").extra(page_id).itemId(report_item_id).extra1(item_id).extra2(is_success).extra3(msg).label(sessionId).actionParam(phoneAction).send(is_jump_create)
    }

    companion object {
        /**
         * Lives in the companion, so cooldowns are shared by every instance and outlast any single
         * screen. Only a successful registration clears the map.
         */
        val phoneSendTimes = HashMap<String, Long>() // 存储手机号对应的上次发送短信的时间戳
    }



    /**
     * Ignores modelClass and always builds a PhoneLoginViewModel, so it should only be asked for
     * this class.
     */
    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PhoneLoginViewModel() as T
        }
    }
}
