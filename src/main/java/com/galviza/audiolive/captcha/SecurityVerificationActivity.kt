/*
 * Runs a verification screen where the user enters a phone number or email, passes a NetEase
 * captcha, receives a code and submits it. Tapping the verify button opens the captcha dialog,
 * capped by an hourly counter kept in the "sp_init" store. A "true" result in onValidate asks the
 * view model to send the code, and the confirm button then sends the entered code back for
 * checking. The view model owns the countdown, loading and verified state, which this activity
 * observes to lock the resend button, show an overlay and close itself. Phone and email drafts are
 * kept separately, so switching modes restores what was typed.
 */
package com.galviza.audiolive.captcha

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.soldaren.melnorix.R
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.data.Country
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.CountryCodeMaps
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.utils.runThrottledDefault
import com.galviza.audiolive.databinding.ActivitySecurityVerificationBinding
import app.logging.AppLogger
import app.util2.KeyboardUtils
import app.util2.SpKv
import app.util2.dpToPx
import app.util2.JsonUtils
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import util.putInt
import util.putLong
import util.sp

/**
 * 验证码请求与确认逻辑见 [SecurityVerificationViewModel]。
 */
class SecurityVerificationActivity : BaseActivity(), CaptchaListener, TextWatcher {

    /**
     * Shared with the observers set up in initData. It holds verifyType, codeSent and the
     * countdown job that this activity starts and cancels.
     */
    private val viewModel by viewModels<SecurityVerificationViewModel>()

    // 网易云盾的captchaId(从前一个页面传入)
    private val mCaptchaId: String? by lazy {
        // Read once on first access. It is null if the caller passed no extra; the captcha is then
        // built with a null id and the view model receives an empty string.
        intent.getStringExtra(ARG_CAPTCHA_ID)
    }

    /**
     * Lazy, so the binding is created on first use in onCreate, when setContentView asks for its
     * root.
     */
    private val binding by lazy {
        ActivitySecurityVerificationBinding.inflate(layoutInflater)
    }

    // 网易提供的captcha实例
    private val captcha: Captcha = Captcha.getInstance()

    // 当前选中的区号
    private var currentCountryMcc: String? = null

    /**
     * Last text typed in phone mode. onTextChanged writes it and changeVerifyWay(1) restores it.
     */
    private var lastPhoneText: String? = null

    /**
     * Email counterpart of lastPhoneText, restored by changeVerifyWay(2).
     */
    private var lastEmailText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setTranslucentStatusBar(this, null)
        setContentView(binding.root)
        initViews()
        initData()
        // The job is stored on the view model so that finish can cancel it before destruction.
        viewModel.countDownJob = lifecycleScope.launch { viewModel.startCountDownTask() }
    }

    override fun finish() {
        // Removed before finishing so that later text changes no longer overwrite the saved phone
        // or email drafts.
        binding.inputInfoLayout.removeTextChangedListener(this)
        viewModel.countDownJob?.cancel()
        viewModel.countDownJob = null
        super.finish()
    }

    @SuppressLint("CommitTransaction")
    private fun initViews() {
        binding.toolBar.setNavigationOnClickListener { finish() }
        // Any checked id other than the phone button is treated as email (way 2).
        binding.groupWayVerifying.setOnCheckedChangeListener { _, id ->
            if (id == R.id.btn_phone) {
                changeVerifyWay(1)
            } else {
                changeVerifyWay(2)
            }
        }
        binding.btnVerify.setOnClickListener {
            // Throttled so that rapid taps do not start several captcha dialogs. Blank input only
            // sets the field's error instead of starting the captcha.
            runThrottledDefault({
                val info = binding.inputInfoLayout.text
                if (!info.isNullOrBlank()) {
                    showCaptchaDialog()
                } else {
                    binding.inputInfoLayout.error = ""
                }
            }, this)
        }
        binding.btnConfirm.setOnClickListener { onVerifyClick() }
        // Enables confirm only when the code text is not blank; changeConfirmClickable also
        // requires that a code has been sent.
        binding.inputCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                val confirmClickable = !p0.isNullOrBlank()
                changeConfirmClickable(confirmClickable)
            }
        })
        binding.inputInfoLayout.addTextChangedListener(this)
        binding.prefix.setOnClickListener { onCountryCodeClick() }
        changeConfirmClickable(false)
        // Checking the phone button fires the listener above, so the screen starts in phone mode
        // with its hint and numeric input type. Both text watchers are already attached by then.
        binding.groupWayVerifying.check(R.id.btn_phone)
        // 消费点击事件,不向下传递
        binding.flContainer.setOnClickListener { onEmptyClick(it) }
        // The default prefix uses the app's default language as the key into the CountryCodeMaps
        // tables. A missing entry gives null, and showCountryCode skips any country whose phone
        // code is null.
        val language = AppHelper.getDefaultLanguage()
        val countryMcc = CountryCodeMaps.flags[language]
        val countryP1 = CountryCodeMaps.englishNames[language]
        val countryCode = CountryCodeMaps.phoneCodes[language]
        showCountryCode(Country(language, countryCode, countryP1, countryMcc))
    }

    private fun initData() {
        // Each LiveData has one handler: countdown seconds drive the resend button, a verified
        // time closes the screen, and the loading flag toggles the overlay.
        viewModel.countdownLiveData.observe(this) {
            updateResendCountdown(it)
        }
        viewModel.verifiedTimeLiveData.observe(this) {
            finishOnCountdownEnd(it)
        }
        viewModel.loadingLiveData.observe(this) {
            updateContainerVisibility(it)
        }
    }

    /**
     * Finishes on any emission; the seconds value is not read.
     */
    private fun finishOnCountdownEnd(countdownSecond: Long) {
        finish()
    }

    /**
     * Changes enabled state and colour only when they disagree with the countdown; otherwise it
     * just refreshes the label. For example, 60 disables the button and shows resend with "60s",
     * 59 only rewrites the label to "59s", and 0 re-enables the button with white text and the
     * get-code label.
     */
    private fun updateResendCountdown(countdownSecond: Long) {
        val isEnd = countdownSecond <= 0
        if (isEnd != binding.btnVerify.isEnabled) {
            binding.btnVerify.isEnabled = isEnd
            if (isEnd) {
                binding.btnVerify.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.white,
                        null
                    )
                )
                binding.btnVerify.setText(
                    resources.getString(
                        R.string.get_code
                    )
                )
            } else {
                binding.btnVerify.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.color_cc,
                        null
                    )
                )
                binding.btnVerify.setText(
                    resources.getString(
                        R.string.resend_s,
                        "${countdownSecond}s"
                    )
                )
            }
        } else if (!isEnd) {
            // Still counting and already disabled, so only the seconds in the label change.
            binding.btnVerify.setText(
                resources.getString(
                    R.string.resend_s,
                    "${countdownSecond}s"
                )
            )
        }
    }

    private fun updateContainerVisibility(show: Boolean) {
        // The container's click listener consumes taps, so while it is visible they are not passed
        // down.
        binding.flContainer.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun onCountryCodeClick() {
        runThrottledDefault({ showCountryPicker(this) }, this)
    }

    /**
     * Hides the keyboard first if the code field has focus, then submits the code. Throttling
     * stops quick repeated taps from submitting the code more than once.
     */
    private fun onVerifyClick() {
        runThrottledDefault({
            if (binding.inputCode.isFocused) {
                KeyboardUtils.hindKeyboard(binding.inputCode)
            }
            checkVerifyCode()
        }, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 203 is the request code that showCountryPicker passes to ARouter. Only that request with
        // result code 198 is read, and a bad or wrongly typed "country" extra is logged instead of
        // thrown.
        if (requestCode == 203 && resultCode == 198) {
            try {
                (data?.getSerializableExtra("country") as Country?)?.let {
                    showCountryCode(it)
                }
            } catch (e: Exception) {
                AppLogger.error(TAG, "onActivityResult", e)
            }
        }
    }

    /**
     * Reads the current inputs on the main thread, then calls the suspending check with an empty
     * string in place of each null.
     */
    private fun checkVerifyCode() {
        val captchaId = mCaptchaId
        val code = binding.inputCode.text?.toString()
        val phone = binding.inputInfoLayout.text?.toString()
        val mcc = currentCountryMcc
        lifecycleScope.launch { viewModel.checkVerifyCode(captchaId ?: "", phone ?: "", mcc ?: "", code ?: "") }
    }

    // 更改确认按钮的可点击状态
    private fun changeConfirmClickable(clickable: Boolean) {
        // Before any code has been sent, the button stays disabled and grey whatever the code
        // field holds.
        if (!viewModel.codeSent) {
            // 未发送验证码时
            binding.btnConfirm.isEnabled = false
            binding.btnConfirm.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.color_cc,
                    null
                )
            )
        } else {
            binding.btnConfirm.isEnabled = clickable
            if (clickable) {
                binding.btnConfirm.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.white,
                        null
                    )
                )
            } else {
                binding.btnConfirm.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.color_cc,
                        null
                    )
                )
            }
        }
    }

    // 修改验证方式: 1 手机, 2 邮箱
    private fun changeVerifyWay(newWay: Int) {
        Log.i(TAG, "changeVerifyWay newWay=$newWay")
        // Must be set before setText below. setText fires onTextChanged, which picks the draft
        // field by verifyType, so the restored or cleared text lands in the new mode's draft
        // instead of overwriting the other mode's draft.
        viewModel.verifyType = newWay
        if (newWay == 1) {
            binding.prefix.visibility = View.VISIBLE
            binding.midSplit.visibility = View.VISIBLE
            // A saved draft is restored with the cursor at its end; otherwise the field is cleared
            // and the phone hint is shown.
            if (!lastPhoneText.isNullOrBlank()) {
                binding.inputInfoLayout.setText(lastPhoneText)
                binding.inputInfoLayout.setSelection(lastPhoneText?.length ?: 0)
            } else {
                binding.inputInfoLayout.setText(null)
                binding.inputInfoLayout.hint = resources.getString(R.string.input_phone_number)
            }
            // Digits only; the country code is shown separately in the prefix view.
            binding.inputInfoLayout.inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            binding.prefix.visibility = View.GONE
            binding.midSplit.visibility = View.GONE
            if (!lastEmailText.isNullOrEmpty()) {
                binding.inputInfoLayout.setText(lastEmailText)
                binding.inputInfoLayout.setSelection(lastEmailText?.length ?: 0)
            } else {
                binding.inputInfoLayout.setText(null)
                binding.inputInfoLayout.hint = resources.getString(R.string.input_email)
            }
            binding.inputInfoLayout.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS//输入内容为邮箱输入类型
        }
    }

    /**
     * Shows a toast and returns when the hourly limit is reached. Otherwise it rebuilds the
     * captcha with this activity as listener, so onCaptchaShow, onValidate, onError and onClose
     * all report back here. Any exception while building or showing the captcha is reported
     * through the view model instead of crashing.
     */
    private fun showCaptchaDialog() {
        try {
            // 每小时最多显示验证码弹窗10次
            if (!checkCaptchaDialogLimit()) {
                ToastUtils2.showToastRes(R.string.code_verify_reach_max_count)
                return
            }
            val webViewConfig = CaptchaConfiguration.Builder()
                .captchaId(mCaptchaId)
                .listener(this)
                .hideCloseButton(true)
                .touchOutsideDisappear(true)
                .setRadius(8.dpToPx())
                .setUser(UserInfoService.getUserId())
                .setUiParams(JsonUtils.toJson(getCaptchaUIParamJson()))
                .build(this)
            // init must come before validate, which opens the dialog with the configuration just
            // built.
            captcha.init(webViewConfig)
            captcha.validate()
        } catch (e: Exception) {
            viewModel.reportAction(
                "showCaptchaDialogError",
                e.message
            )
        }
    }

    /**
     * Decides whether another dialog may be shown. The one-hour window starts at the first check
     * after the previous window has run out, and a stored time of 0 always starts a new window;
     * onCaptchaShow raises the counter. Example: if the window began 40 minutes ago with count 10,
     * the check returns false; 65 minutes after its start, a new window begins with count 0 and
     * the check returns true.
     */
    private fun checkCaptchaDialogLimit(): Boolean {
        // 检测获取验证码弹窗打开次数限制 每小时10次
        val lastTime =
            SpKv.getInstance("sp_init").sp.getLong(SP_KEY_SHOW_DIALOG_LAST_TIME, 0L)
        val now = System.currentTimeMillis()
        val timeDiff = now - lastTime
        // 超过最小时间间隔时重新计数
        if (timeDiff > 1 * 60 * 60 * 1000) {
            Log.d(TAG, "checkCaptchaDialogLimit# exceed the interval duration")
            // Starts the new window at now and then resets the show count.
            SpKv.getInstance("sp_init").putLong(now, SP_KEY_SHOW_DIALOG_LAST_TIME, false)
            SpKv.getInstance("sp_init").putInt(0, SP_KEY_SHOW_DIALOG_NUMBER, true)
            return true
        } else {
            // Inside the window the stored count is compared with 10; a missing count reads as 0.
            val count = SpKv.getInstance("sp_init").sp.getInt(SP_KEY_SHOW_DIALOG_NUMBER, 0)
            Log.d(TAG, "checkCaptchaDialogLimit# check in 1 hour and show number=$count")
            // 检测总次数 1小时内最多10次
            if (count < 10) {
                return true
            }
            return false
        }
    }

    /**
     * Ignores a null country or one without a phone code, leaving the previous prefix and
     * currentCountryMcc in place. The prefix shows the flag and a space when a flag exists, then
     * "+" and the code; for example, phone code "44" with no flag gives "+44". runCatching
     * swallows any error while building it.
     */
    private fun showCountryCode(country: Country?) {
        runCatching {
            if (country?.phoneCode != null) {
                this.currentCountryMcc = country.phoneCode
                binding.prefix.text = buildString {
                    val flag = country.flag
                    if (!flag.isNullOrEmpty()) {
                        append(flag)
                        append(" ")
                    }
                    append("+").append(country.phoneCode)
                }
            }
        }
    }

    companion object {
        /** Opens the country-code picker for a result (request 203), starting at the user's country. */
        @JvmStatic
        fun showCountryPicker(activity: SecurityVerificationActivity): Any? {
            // The picker receives the user's display country, or null when there is no user info.
            val info = UserInfoService.getUserInfo()
            return ARouter.getInstance()
                .build("/user/EmptyHolderActivity")
                .withString(
                    "routerStr",
                    "/login_func/CountryCodeV2Fragment"
                )
                .withString("statusBar", "true")
                .withBoolean("showWarningDialog", false)
                .withString("countryCode", info?.displayCountry)
                .navigation(activity, 203)
        }

        /** Taps on the page's background are consumed, not passed down. */
        @JvmStatic
        fun onEmptyClick(view: View?) = Unit

        // Static forms the shared click/observer tables call.
        fun onVerifyClick(activity: SecurityVerificationActivity, view: View?) = activity.onVerifyClick()

        /**
         * A null loading state is treated as hidden.
         */
        fun updateContainerVisibility(activity: SecurityVerificationActivity, show: Boolean?) =
            activity.updateContainerVisibility(show == true)

        /**
         * A null countdown is treated as 0, which re-enables the resend button.
         */
        fun updateResendCountdown(activity: SecurityVerificationActivity, countdownSecond: Long?) =
            activity.updateResendCountdown(countdownSecond ?: 0L)

        /**
         * Returns Unit typed as Any for callers that expect a value.
         */
        @JvmStatic
        fun finishOnCountdownEnd(activity: SecurityVerificationActivity, countdownSecond: Long?): Any {
            activity.finishOnCountdownEnd(countdownSecond ?: 0L)
            return Unit
        }

        private const val TAG = "TT_SecurityVerification"
        private const val ARG_CAPTCHA_ID = "captchaId"
        private const val SP_KEY_SHOW_DIALOG_LAST_TIME = "security_captcha_dialog_limit_last_time"
        private const val SP_KEY_SHOW_DIALOG_NUMBER = "security_captcha_dialog_show_number"

        /**
         * The captcha id travels as an extra and is read lazily by mCaptchaId.
         */
        @JvmStatic
        fun start(context: Context, captchaId: String?) {
            val intent =
                Intent(context, SecurityVerificationActivity::class.java)
                    .putExtra(ARG_CAPTCHA_ID, captchaId)
            context.startActivity(intent)
        }
    }

    /**
     * Saves the whole current text as the active mode's draft. 1 is phone and any other value is
     * email, matching changeVerifyWay.
     */
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        val textBeforeBlank = p0?.toString()
        if (viewModel.verifyType == 1) {
            lastPhoneText = textBeforeBlank
        } else {
            lastEmailText = textBeforeBlank
        }
    }

    override fun beforeTextChanged(
        p0: CharSequence?,
        p1: Int,
        p2: Int,
        p3: Int
    ) {
    }

    override fun afterTextChanged(p0: Editable?) {
    }

    /**
     * Counts each shown dialog toward the limit that checkCaptchaDialogLimit enforces. The count
     * is read and written back, so it keeps growing until a new window resets it.
     */
    override fun onCaptchaShow() {
        Log.i(TAG, "onCaptchaShow")
        // 展示弹窗事件
        val count = SpKv.getInstance("sp_init").sp.getInt(SP_KEY_SHOW_DIALOG_NUMBER, 0)
        SpKv.getInstance("sp_init").putInt(count + 1, SP_KEY_SHOW_DIALOG_NUMBER, true)
    }

    /**
     * A close is only reported and logged; no state changes here.
     */
    override fun onClose(p0: Captcha.CloseType?) {
        viewModel.reportAction("captchaClose", p0?.name)
        Log.i(TAG, "onCaptchaClose closeType=${p0?.name}")
    }

    /**
     * Reports the error code and message, then tells the user with a toast.
     */
    override fun onError(p0: Int, p1: String?) {
        viewModel.reportAction("captchaError", p0.toString(), p1)
        Log.i(TAG, "onCaptchaError code=$p0 msg=$p1")
        ToastUtils2.showToastRes(R.string.code_verify_error_message)
    }

    /**
     * The parameters are positional: result string, validate token, message, captcha type and
     * error token.
     */
    override fun onValidate(
        p0: String?,
        p1: String?,
        p2: String?,
        p3: String?,
        p4: String?
    ) {
        val captchaResult = p0 // true|false
        val validate = p1
        val msg = p2
        val captchaType = p3
        val errorValidate = p4
        Log.i(
            TAG,
            "onCaptchaValidate result=$captchaResult validate=$validate msg=$msg captchaType=$captchaType errorValidate=$errorValidate"
        )
        // Only the literal string "true" counts as passed. The validate token then goes to the
        // view model with the current input text and prefix code, each null becoming an empty
        // string.
        if (captchaResult == "true") {
            val captchaId = mCaptchaId
            val target = binding.inputInfoLayout.text?.toString()
            val mcc = currentCountryMcc
            lifecycleScope.launch { viewModel.getVerifyCode(captchaId = captchaId ?: "", target = target ?: "", mcc = mcc ?: "", validate = validate ?: "") }
        } else {
            // A failed check is only reported, so the user can tap verify again, within the hourly
            // limit.
            viewModel.reportAction(
                "onValidateFalse",
                msg,
                captchaType,
                errorValidate
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the captcha instance after the activity is destroyed.
        captcha.destroy()
    }

    /**
     * Builds the JSON given to setUiParams. It holds a localized slider tip, rounded corners for
     * the image panel and control bar, a grey control bar, and popup styles that make the title
     * bar's border and text transparent.
     */
    private fun getCaptchaUIParamJson(): JsonObject {
        val captchaParams = JsonObject()
        // 自定义文案,样式等
        val customTexts = JsonObject()
        customTexts.addProperty(
            "slideTip",
            resources.getString(R.string.drag_right_to_fill_the_puzzle)
        )
        captchaParams.add("customTexts", customTexts)
        val customStyles = JsonObject()
        val imagePanel = JsonObject()
        imagePanel.addProperty(
            "borderRadius",
            8
        )
        customStyles.add("imagePanel", imagePanel)
        val controlBar = JsonObject()
        controlBar.addProperty(
            "borderRadius",
            4
        )
        controlBar.addProperty(
            "background",
            "#EEEEEE"
        )
        customStyles.add("controlBar", controlBar)
        captchaParams.add("customStyles", customStyles)
        val popupStyles = JsonObject()
        popupStyles.addProperty(
            "capBarBorderColor",
            "transparent"
        )
        popupStyles.addProperty(
            "capBarTextColor",
            "transparent"
        )
        popupStyles.addProperty(
            "radius",
            8
        )
        popupStyles.addProperty(
            "capBarHeight",
            14
        )
        popupStyles.addProperty(
            "capBarTextSize",
            8
        )
        captchaParams.add("popupStyles", popupStyles)
        return captchaParams
    }
}
