/*
 * Holds the state of a screen that sends a security code and then checks it. getVerifyCode calls
 * sendCode, and when the body is true it starts a 60-second countdown for the active verifyType.
 * startCountDownTask drives a once-per-second flow whose collector decrements that countdown and
 * posts it to countdownLiveData. checkVerifyCode calls verifyCode and, on success, posts the
 * current time to verifiedTimeLiveData. Both requests set loadingLiveData around the call, report
 * failures through reportAction and show a toast.
 */
package com.galviza.audiolive.captcha

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.soldaren.melnorix.R
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.ToastUtils2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import app.logging.AppLogger
import app.api2.ServiceFactory

class SecurityVerificationViewModel : ViewModel() {

    /**
     * Remaining seconds of the active type's countdown, posted on each tick, and 0 once it has run
     * out.
     */
    val countdownLiveData = MutableLiveData<Long>()
    /**
     * Wall-clock millis of the latest successful check, so each success posts a distinct value.
     */
    val verifiedTimeLiveData = MutableLiveData<Long>()
    val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Seconds left for type 1. Requests and ticks run in separate coroutines, so both read and
     * write it.
     */
    @Volatile
    var firstCountdown = 0L

    @Volatile
    var secondCountdown = 0L

    /**
     * Set to true after the first successful send and never reset in this class.
     */
    var codeSent: Boolean = false

    var countDownJob: Job? = null
    /**
     * A value of 1 selects firstCountdown, and any other value selects secondCountdown.
     */
    var verifyType = 1

    /**
     * Emits once per second from Int.MAX_VALUE downward, so in practice it suspends until the
     * collecting coroutine is cancelled.
     */
    suspend fun startCountDownTask() {
        flow {
            for (i in Int.MAX_VALUE downTo 0) {
                emit(i)
                delay(1000)
            }
        }.collect(CountDownCollector(this))
    }

    // Called once per second; decrements the countdown of the current verification type.
    private class CountDownCollector(val model: SecurityVerificationViewModel) :
        FlowCollector<Int> {
        /**
         * The emitted value is ignored, and each call counts as one tick. For example, with type 1
         * and firstCountdown at 60, it posts 59.
         */
        override suspend fun emit(value: Int) {
            if (model.verifyType == 1) {
                if (model.firstCountdown > 0) {
                    model.firstCountdown--
                    model.countdownLiveData.postValue(model.firstCountdown)
                } else if (model.countdownLiveData.value != 0L) {
                    model.countdownLiveData.postValue(0)
                }
            } else if (model.secondCountdown > 0) {
                model.secondCountdown--
                model.countdownLiveData.postValue(model.secondCountdown)
            } else if (model.countdownLiveData.value != 0L) {
                model.countdownLiveData.postValue(0)
            }
        }
    }

    suspend fun getVerifyCode(captchaId: String, validate: String, target: String, mcc: String) {
        try {
            loadingLiveData.postValue(true)
            // Read once, so the request's type and the countdown it sets refer to the same mode
            // even if verifyType changes during the call.
            val type = verifyType
            val map = hashMapOf<String, String>(
                "captchaId" to captchaId,
                "validate" to validate,
                "type" to type.toString(),
                "target" to target,
                "countryPhoneCode" to mcc
            )
            val result = ServiceFactory
                .createApi(SecurityVerificationApi::class.java)
                .sendCode(map)
            // A null result or a non-success status goes to the outer else. A success with a body
            // that is not true is handled inside.
            if (result != null && result.isSuccess()){
                if (result.body == true) {
                    ToastUtils2.showToastRes(R.string.toast_sent_successfully)
                    if (type == 1) {
                        firstCountdown = 60
                    } else {
                        secondCountdown = 60
                    }
                    codeSent = true
                }else{
                    // The report carries the code with a leading dollar sign.
                    reportAction("getVerifyCodeError", "\$${result.code}", result.message)
                    Log.e(TAG, "getVerifyCode error ${result.code}")
                    ToastUtils2.showToastOrDefault(result.message)
                }
            }else{
                reportAction("getVerifyCodeError", "\$${result?.code}", result?.message)
                Log.e(TAG, "getVerifyCode error ${result?.code}")
                ToastUtils2.showToastOrDefault(result?.message)
            }
        } catch (e: Exception) {
            AppLogger.errorWithTrace("getVerifyCode error: ${e.message}", e)
            // Any thrown exception is reported with code -1 and shown as a network error.
            reportAction("getVerifyCodeError", "-1", e.message)
            ToastUtils2.showNetworkError()
        } finally {
            // Runs on every path, so the loading flag is always cleared.
            loadingLiveData.postValue(false)
        }
    }

    suspend fun checkVerifyCode(captchaId: String, target: String, mcc: String, verificationCode: String) {
        try {
            Log.i(TAG, "checkVerifyCode captchaId=$captchaId target=$target mcc=$mcc")
            loadingLiveData.postValue(true)
            val type = verifyType
            val map = hashMapOf<String, String>(
                "captchaId" to captchaId,
                "verificationCode" to verificationCode,
                "type" to type.toString(),
                "target" to target,
                "countryPhoneCode" to mcc
            )
            val result = ServiceFactory
                .createApi(SecurityVerificationApi::class.java)
                .verifyCode(map)
            if (result != null && result.isSuccess()){
                if (result.body == true) {
                    ToastUtils2.showIconToastById(
                        R.drawable.ic_toast_success_white,
                        R.string.verified_success
                    )
                    // The current time is posted so observers fire again on each repeated success.
                    verifiedTimeLiveData.postValue(System.currentTimeMillis())
                }else{
                    ToastUtils2.showIconToastById(
                        R.drawable.ic_toast_error_white,
                        R.string.wrong_verificaiton_code_s
                    )
                    // Here the code and message are joined into a single extra, unlike the report
                    // in getVerifyCode.
                    reportAction("checkVerifyCodeError", "${result.code}, ${result.message}")
                }
            }else{
                ToastUtils2.showIconToastById(
                    R.drawable.ic_toast_error_white,
                    R.string.wrong_verificaiton_code_s
                )
                reportAction("checkVerifyCodeError", "${result?.code}, ${result?.message}")
            }
        } catch (e: Exception) {
            AppLogger.error(TAG, "checkVerifyCode error: ${e.message}", e)
            reportAction("checkVerifyCodeError", "-1", e.message)
            ToastUtils2.showNetworkError()
        } finally {
            loadingLiveData.postValue(false)
        }
    }

    /**
     * Sends a security_verification_action event with up to three extras, and extra4 is always
     * null.
     */
    fun reportAction(
        actionParam: String,
        extra: String?,
        extra2: String? = null,
        extra3: String? = null
    ) {
        ReportBuilder()
            .eventName("security_verification_action")
            .actionParam(actionParam)
            .extra(extra)
            .extra2(extra2)
            .extra3(extra3)
            .extra4(null)
            .send(false)
    }

    companion object {
        private const val TAG = "TT_SecurityVerification"
    }

}
