/*
 * Runs the entry login screen. It shows a looping background video or a still image, plus login
 * buttons chosen by remote config and intent extras. Each button goes through a throttled click, a
 * fresh session id, click reports and a network check before calling the login service or the
 * server. Third-party tokens from loginService.login go to LoginApi.thirdLogin on the IO
 * dispatcher, and each result reaches onLoginEntity on the main thread, which stores the user and
 * picks the next page; the guest button calls LoginApi.guestLogin instead. RxBus events close the
 * screen or rerun visibility and relayoutLoginBtn, whose phone and guest placement depends on
 * which buttons are showing.
 */
package com.galviza.login.act

import util.sp
import com.galviza.audiolive.common.utils.runThrottled
import util.putString
import util.put
import app.util2.SpKv
import app.analytics.FirebaseAnalyticsHolder
import com.galviza.audiolive.common.utils.EventTracker
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import auth.GoogleLoginEvent
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.video.VideoSize
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.soldaren.melnorix.R
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.actdialog.ActDialogUtils
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.base.BaseDialogFragment
import com.galviza.audiolive.common.config.AppConfig
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.data.Country
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.dialog.CMPGoogleDialog
import com.galviza.audiolive.common.dialog.CustomReferrerInfoDialog
import com.galviza.audiolive.common.helper.HTProtectHelper
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.service.LoginService
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AdjustAttributionHandler
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.CountryUtils
import com.galviza.audiolive.common.utils.CountryCodeMaps
import com.galviza.audiolive.common.utils.GlobalNaviHolder
import com.galviza.audiolive.common.utils.DeviceLevel
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import com.galviza.login.api.LoginServiceImpl
import com.galviza.login.databinding.ActivityLoginBinding
import app.util2.AccountState
import app.util2.RxBus
import com.galviza.audiolive.MultiActionFunction
import com.galviza.func.lantaren.ui.mate.MateDispatchFunction
import com.melnorix.user.viewmodel.ViewModelActionFunction
import event.FlagEvent
import events.IpCountryInitEvent
import event.VoteEvent
import app.login.LoginFinishAction
import events.LoginConfigEvent
import app.api2.ServiceFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import net.LoginApi
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/login_func/LoginActivity")
class LoginActivity : BaseActivity(){
    /**
     * Time of the previous tap on the referrer title; together with clickCount it forms the
     * five-tap counter in clickReferrerTitle.
     */
    private var lastClickTime = 0L
    private var clickCount = 0
    private var pageStartTime = 0L
    /**
     * Start of the current token request, set just before loginService.login; the token callback
     * subtracts it to report the wait in milliseconds. The Google, Facebook and Line paths share
     * this one field.
     */
    var time:Long = 0L
    /**
     * Holds CMPGoogleDialog.showSafe's return, so onCreate and the IpCountryInitEvent handler call
     * it again only while no earlier call returned true.
     */
    private var cmpDialogShowed = false
    val binding by lazy { inflateBinding(this) }
    /**
     * Created on first use and released in onDestroy. onStart and onStop toggle playback, so the
     * player is built even on low-end devices, where initLoginBg never gives it a surface or
     * media.
     */
    val player: ExoPlayer by lazy { ExoPlayer.Builder(this).build() }
    /**
     * The "from" extra that start() puts in; finish() sends the login-finish broadcast only when
     * it is "web".
     */
    val refer: String? by lazy { intent?.getStringExtra("from") }
    private var param1:String? = null
    /**
     * UUID made at each login click; report() sends it as the label, so the reports of one attempt
     * share it. It is null until the first click.
     */
    private var session:String? = null
    /**
     * Copy of the phone button's layout params taken by the first relayoutLoginBtn call, before
     * any edit there, and used to put the button back in that placement.
     */
    private var phoneXmlParams: ConstraintLayout.LayoutParams? = null

    /**
     * A LoginServiceImpl from supplyDefault; onCreate calls init(this) on it before any button can
     * start a login.
     */
    private val loginService: LoginService by lazy { supplyDefault() }
    /**
     * The "withGuest" extra, "true" when absent; toBoolean gives true only for "true" in any
     * letter case, so any other text hides the guest button and shows the back arrow.
     */
    val withGuest by lazy {
        val withGuest = intent?.getStringExtra("withGuest") ?: "true"
        withGuest.toBoolean()
    }

    companion object {
        @JvmStatic
        fun inflateBinding(activity: LoginActivity): ActivityLoginBinding = ActivityLoginBinding.inflate(activity.layoutInflater)

        /** The question mark opens the login feedback page. */
        @JvmStatic
        fun onFeedbackClick(view: View?) {
            val nav = AppHelper.getRouter()

            // Built from the current scheme, wap host and app language; if getRouter returns null
            // the tap does nothing.
            val h5Url =
                "${AppUrls.httpScheme}://${AppUrls.getWapHost()}/feedback?type=login&lang=${AppHelper.getLanguage()}&h5_fullScreen=true"
            nav?.openUri(h5Url,null)
        }

        @JvmStatic
        fun onCmpCountryInit(activity: LoginActivity, event: VoteEvent): Any? = activity.onCmpCountryInit()

        /** The back arrow (shown when guest login is off) closes the screen. */
        @JvmStatic
        fun handleClick(activity: LoginActivity, view: View?) = activity.finish()

        /** Another login screen finished the login: this one closes too. */
        @JvmStatic
        fun onFinishEvent(activity: LoginActivity, event: LoginFinishAction?): Any? = activity.finish()

        /** A login button's first steps: a guest's register report, a new session, the click report. */
        private fun LoginActivity.startLoginClick(guestRefer: String, platform: String) {
            // In debug builds with skipGuestCheck set, the user is never treated as a guest, so no
            // guest register report goes out.
            val isGuest = if (AccountState.isDebug() && AppUrls.skipGuestCheck) {
                false
            } else {
                UserInfoService.getUserInfo()?.userType == "GUEST"
            }
            if (isGuest) {
                EventTracker.reportEvent("guest_registerclick", refer = guestRefer)
            }
            // A new session per click, so every later report() call of this attempt carries the
            // same label.
            session = UUID.randomUUID().toString()
            reportLoginClick(platform)
        }

        /** The Google login button. */
        @JvmStatic
        fun onGoogleButtonClick(target: LoginActivity, v: View?) = with(target) {
            // Wrapped in runThrottled with a 500 ms window, as are the other login buttons.
            runThrottled(this, 500L) {
                startLoginClick("2", "Google")
                // The spinner stays up until googleLogin hides it on a null token or onLoginEntity
                // hides it on any server answer.
                binding.progressBar.visibility = View.VISIBLE
                // isNetworkAvailable runs the second lambda even when offline, after the toast and
                // the no-net report.
                isNetworkAvailable({
                    ReportBuilder().eventName("google_click_no_net").send()
                }, {
                    report("google_getToken")
                    time = System.currentTimeMillis()
                    // The callback gets the platform token, a result code and a message; code,
                    // message and elapsed time go into the result report, then googleLogin takes
                    // the token.
                    loginService.login(this, 1) { token, code, msg ->
                        report("google_getToken_result", code.toString(), msg,
                            (System.currentTimeMillis() - time).toString())
                        googleLogin(token)
                    }
                })
            }
        }

        /** The Facebook login button. */
        @JvmStatic
        fun onFacebookButtonClick(target: LoginActivity, v: View?) = with(target) {
            runThrottled(this, 500L) {
                startLoginClick("1", "Facebook")
                isNetworkAvailable({
                    report("fb_click_no_net")
                }, {
                    report("fb_getToken")
                    time = System.currentTimeMillis()
                    // Facebook passes 2 here but 1 to thirdLogin in facebookLogin, while Google
                    // passes 1 here and 2 there.
                    loginService.login(this, 2) { token, code, msg ->
                        report("fb_getToken_result", code.toString(), msg,
                            (System.currentTimeMillis() - time).toString())
                        facebookLogin(token)
                    }
                })
            }
        }

        /** Five taps, each within 800 ms of the last, open the referrer settings. */
        @JvmStatic
        fun clickReferrerTitle(target: LoginActivity, v: View?) = with(target) {
            val currentTimeMillis = System.currentTimeMillis()
            // Example: taps at 0, 500, 1000, 1500 and 2000 ms give counts 1 to 5 and open the
            // dialog; a 900 ms gap resets the count to 1. A sixth quick tap makes 6, so the dialog
            // opens again only after a reset and five more taps.
            if (currentTimeMillis - lastClickTime < 800L) {
                clickCount++
            } else {
                clickCount = 1
            }
            lastClickTime = currentTimeMillis
            if (clickCount == 5) {
                val fragment: BaseDialogFragment = CustomReferrerInfoDialog()
                fragment.show(supportFragmentManager, null)
                EventTracker.reportEvent("CustomReferrerInfoDialog", actionParam = "show")
            }
        }

        /** An error of a login event stream is ignored. */
        @JvmStatic
        fun ignoreLineError(t: Throwable): Any = ignoreLoginError(t)

        /** An error of the Google login event stream is ignored. */
        @JvmStatic
        fun ignoreGoogleError(t: Throwable): Any = ignoreLoginError(t)

        /** The login service (the screen's first deferred value), for the shared supplier. */
        @JvmStatic
        fun supplyDefault(): LoginService = LoginServiceImpl()

        /** The login service, under the name the instance supplier calls. */
        @JvmStatic
        fun newInstance(): LoginService = supplyDefault()

        // Static forms the shared click/event tables call.
        fun onPhoneButtonClick(binding: ActivityLoginBinding, activity: LoginActivity, v: View?) = activity.onPhoneClick(binding)

        /**
         * Each accept function just passes the value on to the given function object.
         */
        fun acceptEvent(target: MultiActionFunction, t: Any?) { target.invoke(t) }

        fun acceptMate(target: MateDispatchFunction, t: Any?) { target.invoke(t) }

        fun acceptViewModelEvent(target: ViewModelActionFunction, t: Any?) { target.invoke(t) }

        /** An error of the screen's bus subscriptions is ignored. */
        @JvmStatic
        fun ignoreLoginError(error: Throwable) = Unit

        @JvmStatic
        fun start(context: Context, refer: String?) {
            val intent = Intent(context, LoginActivity::class.java).putExtra("from",refer)
            context.startActivity(intent)
        }
    }
    override fun getPageName(): String {
        return "LoginPage"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarUtils.setTransparent(this, null)
        intent?.apply {
            param1 = getStringExtra("param1")
        }
        // All four bus subscriptions observe on the main thread because their handlers touch
        // views; each is handed to addDisposable and its errors go to a no-op handler.
        RxBus.Holder.INSTANCE.toFlowable(GoogleLoginEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A Google login event closes this screen through the overridden finish().
                finish()
            }, { ignoreGoogleError(it) }).also {
                addDisposable(it)
            }
        RxBus.Holder.INSTANCE.toFlowable(FlagEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onForbiddenAccountEvent(it) }, { ignoreLoginError(it) }).also {
                addDisposable(it)
            }
        // New login config: button visibility is read again and the positions recomputed.
        RxBus.Holder.INSTANCE.toFlowable(LoginConfigEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                initLoginView()
                relayoutLoginBtn()
            }, { ignoreLoginError(it) }).also {
                addDisposable(it)
            }
        RxBus.Holder.INSTANCE.toFlowable(IpCountryInitEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onCmpCountryInit() }, { ignoreLoginError(it) }).also {
                addDisposable(it)
            }
        loginService.init(this)
        // Shows the last-used login badge; in this file only a successful guest login writes this
        // key, and at most one badge is made visible.
        val spUserInfo = SpKv.getInstance("user_info_sp")
        when(spUserInfo.getString("last_LOGINKEY")){
            "last_GUEST"->{
                binding.tvGuestLast.isVisible = true
            }
            "last_PHONE"->{
                binding.tvPhoneLast.isVisible = true
            }
            "last_GOOGLE"->{
                binding.tvGoogleLast.isVisible = true
            }
            "last_FACEBOOK"->{
                binding.tvFbLast.isVisible = true
            }
            "last_LINE"->{
                binding.tvLineLast.isVisible = true
            }
            else->{}
        }
        // The guest button needs both the intent extra and AppConfig.showGuestLogin.
        if(withGuest && AppConfig.showGuestLogin) {
            binding.guest.isVisible = true
        }else {
            binding.guest.isVisible = false
        }
        if (!withGuest){
            binding.ivBack.isVisible = true
            binding.ivBack.setOnClickListener { handleClick(this@LoginActivity, it) }
        }else{
            binding.ivBack.isVisible = false
        }
        // initLoginView runs before the final relayoutLoginBtn because it hides the Line button,
        // whose visibility picks the layout case.
        initLoginBg()
        initLoginView()
        binding.apply {
            tvQus.setOnClickListener { onFeedbackClick(it) }
            phone.setOnClickListener { onPhoneButtonClick(this, this@LoginActivity, it) }
            guest.setOnClickListener {
                // Same steps as the other buttons: new session, guest report with refer "5", click
                // report, then guestLogin, which runs even when the network check fails.
                runThrottled(this, 500L) {
                    session = UUID.randomUUID().toString()
                    val isGuest = if (AccountState.isDebug() && AppUrls.skipGuestCheck) {
                        false
                    } else {
                        UserInfoService.getUserInfo()?.userType == "GUEST"
                    }
                    if (isGuest) {
                        EventTracker.reportEvent("guest_registerclick", refer = "5")
                    }
                    reportLoginClick("Guest")
                    isNetworkAvailable({
                        report("guest_click_no_net")
                    }, {
                        guestLogin()
                    })
                }
            }
            // Each span starts at the length recorded before its text is appended and ends at the
            // new length, so only the terms and privacy words are clickable.
            val sp = SpannableStringBuilder()
            sp.append(getString(R.string.login_tip))
            val span = TermsClickableSpan()
            var index = sp.length
            sp.append(getString(R.string.terms_of_service))
            sp.setSpan(span,index,sp.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            sp.append(getString(R.string.and))
            val span1 = PrivacyClickableSpan()
            index = sp.length
            sp.append(getString(R.string.privacy_policy))
            sp.setSpan(span1,index,sp.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            val end = getString(R.string.ar_end)
            sp.append(end)
            textView.text = SpannedString(sp)
            // LinkMovementMethod lets the TextView pass taps to the clickable spans.
            textView.movementMethod = LinkMovementMethod.getInstance()
            // 800ms 内连续点击 5 次打开归因配置弹窗
            viewReferrerConfig.setOnClickListener { clickReferrerTitle(this@LoginActivity, it) }
        }

        // If this call returns false, the IpCountryInitEvent handler tries the dialog again later.
        if (!cmpDialogShowed) {
            Log.d("CMP_google","LoginActivity onCreate CMPGoogleDialog")
            cmpDialogShowed = CMPGoogleDialog.showSafe(this, false)
        }
        // Runs last, after every visibility set in onCreate, so this first call also caches the
        // phone button's untouched params.
        relayoutLoginBtn()
    }
    /** The login config's flag event: guest visibility is worked out again. */
    internal fun onForbiddenAccountEvent(event: FlagEvent) {
        if (withGuest) {
            if (AppConfig.showGuestLogin) {
                binding.guest.visibility = View.VISIBLE
            } else {
                binding.guest.visibility = View.GONE
            }
        } else {
            binding.guest.visibility = View.GONE
        }
        // Guest visibility decides which layout case applies.
        relayoutLoginBtn()
    }

    /** The IP's country is known (IpCountryInitEvent; the shared callback names it VoteEvent). */
    private fun onCmpCountryInit() {
        Log.d("CMP_google", "LoginActivity observer IpCountryInitEvent")
        if (!cmpDialogShowed) {
            cmpDialogShowed = CMPGoogleDialog.showSafe(this, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player this screen created lazily.
        player.release()
    }

    override fun onResume() {
        super.onResume()
        // Debug shortcut: with skipGuestCheck on, every resume of a guest-enabled screen starts a
        // guest login at once, with no click and no new session.
        if (withGuest && AccountState.isDebug() && AppUrls.skipGuestCheck) {
            guestLogin()
        }
    }

    override fun onStart() {
        pageStartTime = System.currentTimeMillis()
        super.onStart()
        // Resumes the background video; onStop pauses it.
        player.setPlayWhenReady(true)
    }
    override fun finish() {
        // The back arrow and the bus events all close the screen through this override.
        GlobalNaviHolder.reset()
        // A web page that asked for login (LoginJsPlugin, from=web) waits for this broadcast.
        if (refer == "web") androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent("com.africa.news.ACTION_LOGIN_FINISH"))
        super.finish()
        if (UserInfoService.getUserInfo() != null) {//已经登录过,刷新下活动弹窗配置
            ActDialogUtils.loadActConfigScope()
        }
    }
    override fun onStop() {
        super.onStop()
        player.setPlayWhenReady(false)
    }

    private fun onPhoneClick(binding: ActivityLoginBinding) {
        runThrottled(binding, 500L) {
            session = UUID.randomUUID().toString()
            val isGuest = if (AccountState.isDebug() && AppUrls.skipGuestCheck) {
                false
            } else {
                UserInfoService.getUserInfo()?.userType == "GUEST"
            }
            if (isGuest) {
                EventTracker.reportEvent("guest_registerclick", refer = "3")
            }
            reportLoginClick("Phone")
            isNetworkAvailable({
                report("phone_click_no_net")
            }, {
                // PhoneLoginActivity is started with 0 here and with 2 from openBindPhonePage.
                PhoneLoginActivity.start(this@LoginActivity, 0)
            })
        }
    }

    private fun initLoginBg(){
        // Low-end devices get the still image, and the player is never given a surface or media.
        if (DeviceLevel.isLowEndDevice()){
            binding.svBg.visibility = View.INVISIBLE
            binding.ivBg.isVisible = true
            return
        }
        binding.ivBg.isVisible = false
        binding.svBg.isVisible = true
        player.setVideoSurfaceView(binding.svBg)
        val dsf = DefaultDataSource.Factory(this)
        // The video is read from the app's assets as a progressive stream.
        val uri = Uri.parse("file:///android_asset/login.mov")
        val mediaSource = ProgressiveMediaSource.Factory(dsf, DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(uri))
        player.setMediaSource(mediaSource)
        player.prepare()
        val listener = object : Player.Listener {
            // Any playback error swaps the video surface for the still image.
            override fun onPlayerError(error: PlaybackException) {
                binding.svBg.visibility = View.INVISIBLE
                binding.ivBg.visibility = View.VISIBLE
            }
            override fun onVideoSizeChanged(videoSize: VideoSize) {
                // Example: a 1080x1920 video gives a ratio of 0.5625.
                binding.arfl.setAspectRatio(videoSize.width.toFloat() / videoSize.height)
            }
        }
        player.addListener(listener)
        // Loops the single item; playWhenReady starts it once it is prepared.
        player.repeatMode = Player.REPEAT_MODE_ONE
        player.setPlayWhenReady(true)
    }
    private fun initLoginView(){
        // Uses the active Remote Config values; a LoginConfigEvent runs this method again.
        val isGoogleOpen = FirebaseRemoteConfig.getInstance().getBoolean("show_google_login_btn")
        if (isGoogleOpen){
            binding.google.visibility = View.VISIBLE
            // A listener is set only when the button is shown.
            binding.google.setOnClickListener { onGoogleButtonClick(this@LoginActivity, it) }
        }else{
            binding.google.visibility = View.GONE
        }
        val isFbOpen = FirebaseRemoteConfig.getInstance().getBoolean("show_fb_login_btn")
        if (isFbOpen){
            binding.facebook.visibility = View.VISIBLE
            binding.facebook.setOnClickListener { onFacebookButtonClick(this@LoginActivity, it) }
        }else{
            binding.facebook.visibility = View.GONE
        }
        // Line is always hidden here, which relayoutLoginBtn reads to pick its case.
        binding.lineLogin.visibility = View.GONE
    }

    private fun onLineLoginClick() {
        // Same flow as Google and Facebook, with 3 passed to loginService.login and guest refer
        // "6"; the token goes to lineLogin.
        runThrottled(this, 500L) {
            val isGuest = if (AccountState.isDebug() && AppUrls.skipGuestCheck) {
                false
            } else {
                UserInfoService.getUserInfo()?.userType == "GUEST"
            }
            if (isGuest) {
                EventTracker.reportEvent("guest_registerclick", refer = "6")
            }
            session = UUID.randomUUID().toString()
            reportLoginClick("Line")
            isNetworkAvailable({
                report("line_click_no_net")
            }, {
                report("line_getToken")
                time = System.currentTimeMillis()
                loginService.login(this, 3) { token, code, msg ->
                    report("line_getToken_result", code.toString(), msg,
                        (System.currentTimeMillis() - time).toString())
                    lineLogin(token)
                }
            })
        }
    }

    // 无网络时提示并执行 actionNotAvailable，之后仍会执行 action
    private fun isNetworkAvailable(actionNotAvailable: () -> Unit, action: () -> Unit) {
            // Both states stay null if the system call throws, which counts as offline.
            var mobile: NetworkInfo.State? = null
            var wifi: NetworkInfo.State? = null
            try {
                val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)?.state
                wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.state
            } catch (e: Exception) {
            }

            // Online means mobile or Wi-Fi is CONNECTED; a connecting network or any other state
            // counts as offline.
            if (mobile!= NetworkInfo.State.CONNECTED && wifi!= NetworkInfo.State.CONNECTED){
                ToastUtils2.showResource(R.string.net_work_error_try)
                actionNotAvailable.invoke()
            }

        action.invoke()
    }

    private fun reportLoginClick(loginType:String){
        // Sent through EventTracker, not ReportBuilder, so it carries no session label.
        EventTracker.track("login_button_click", mapOf(
            Pair("login_channel", loginType)))
    }
    fun report(eventId:String, append1:String? = null, append2:String? = null, append3:String? = null,append4:String? = null,register:Boolean = false,consume: Boolean = false){
        // append1 to append4 fill extra to extra3 in order; refer is "register" when register is
        // true, else "login"; consume goes to send.
        ReportBuilder().eventName(eventId)
            .refer(if (register) "register" else "login")
            .extra(append1)
            .extra1(append2)
            .extra2(append3)
            .extra3(append4)
            .label(session)
            .send(consume)
    }

    private fun relayoutLoginBtn() {
        val lineLogin = binding.lineLogin
        val guest = binding.guest
        val root = binding.root
        val phone = binding.phone
        // Only the first call copies the phone params into phoneXmlParams; later calls reuse that
        // copy, so it keeps the placement from before any edit here.
        val xmlParams = phoneXmlParams ?: (phone.layoutParams as? ConstraintLayout.LayoutParams)
            ?.let { ConstraintLayout.LayoutParams(it) }.also { phoneXmlParams = it }
        // Cases where the original placement fits: all three buttons shown, or phone alone.
        if ((lineLogin.visibility == View.VISIBLE && phone.visibility == View.VISIBLE && guest.visibility == View.VISIBLE)
            || (lineLogin.visibility == View.GONE && phone.visibility == View.VISIBLE && guest.visibility == View.GONE)) {
            // A fresh copy each time, so edits below never change the cached params.
            xmlParams?.let { phone.layoutParams = ConstraintLayout.LayoutParams(it) }
            return
        }
        // Line and phone side by side: each is pushed in from its edge by half of the screen width
        // minus 216 dp. Example: at 1080 px wide and density 3, 216 dp is 648 px, so the margin is
        // (1080 - 648) / 2 = 216 px.
        if (lineLogin.visibility == View.VISIBLE && phone.visibility == View.VISIBLE && guest.visibility == View.GONE) {
            val lineParams = lineLogin.layoutParams
            if (lineParams is ConstraintLayout.LayoutParams) {
                lineParams.marginStart =
                    (ScreenUtils.getScreenWidth(root.context) - ScreenUtils.dipToPx(root.context, 216)) / 2
                lineLogin.layoutParams = lineParams
            }
            val phoneParams = phone.layoutParams
            if (phoneParams is ConstraintLayout.LayoutParams) {
                // With start UNSET and end tied to the parent, marginEnd alone sets the phone
                // button's place.
                phoneParams.startToStart = ConstraintLayout.LayoutParams.UNSET
                phoneParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                phoneParams.marginEnd =
                    (ScreenUtils.getScreenWidth(root.context) - ScreenUtils.dipToPx(root.context, 216)) / 2
                phone.layoutParams = phoneParams
            }
        } else if (lineLogin.visibility == View.GONE && phone.visibility == View.VISIBLE && guest.visibility == View.VISIBLE) {
            val phoneParams = phone.layoutParams
            if (phoneParams is ConstraintLayout.LayoutParams) {
                phoneParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                phoneParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
                phoneParams.marginStart =
                    (ScreenUtils.getScreenWidth(root.context) - ScreenUtils.dipToPx(root.context, 216)) / 2
                phone.layoutParams = phoneParams
            }
            val guestParams = guest.layoutParams
            if (guestParams is ConstraintLayout.LayoutParams) {
                guestParams.marginEnd =
                    (ScreenUtils.getScreenWidth(root.context) - ScreenUtils.dipToPx(root.context, 216)) / 2
                guest.layoutParams = guestParams
            }
        }
    }

    private fun facebookLogin(token: String?) {
        // A null token ends the attempt: the spinner goes and the failure is reported, with no
        // toast on this path.
        if (token == null) {
            binding.progressBar.visibility = View.GONE
            report("fb_thirdLogin_result", "error", "token is null", consume = true)
            return
        }
        // lifecycleScope ties the request to the activity; the work runs on IO and switches to
        // Main for onLoginEntity.
        lifecycleScope.launch(Dispatchers.IO) {
            report("fb_thirdLogin")
            // Fetched on the IO thread before each request and sent as the last thirdLogin
            // argument.
            val protectToken = HTProtectHelper.getToken("YOUR_HTPROTECT_BUSINESS_ID")
            val response = try {
                ServiceFactory.create(LoginApi::class.java)
                    .thirdLogin(
                        token, 1, "", "", "",
                        protectToken
                    )
            } catch (e: Exception) {
                // A thrown request becomes a null response, which onLoginEntity handles as a
                // failure.
                report("fb_thirdLogin_result", "error", e.message, consume = true)
                null
            }
            withContext(Dispatchers.Main) {
                onLoginEntity(response)
            }
        }
    }

    private fun googleLogin(token: String?) {
        if (token == null) {
            binding.progressBar.visibility = View.GONE
            report("google_thirdLogin_result", "error", "token is null", consume = true)
            // Unlike Facebook and Line, Google shows a network-error toast on both of its failure
            // paths.
            ToastUtils2.showText(FwApp.app.resources.getString(R.string.net_work_error_try) ?: "")
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            report("google_thirdLogin")
            val protectToken = HTProtectHelper.getToken("YOUR_HTPROTECT_BUSINESS_ID")
            val response = try {
                ServiceFactory.create(LoginApi::class.java)
                    .thirdLogin(
                        token, 2, "", "", "",
                        protectToken
                    )
            } catch (e: Exception) {
                report("google_thirdLogin_result", "error", e.message, consume = true)
                ToastUtils2.showText(FwApp.app.resources.getString(R.string.net_work_error_try) ?: "")
                null
            }
            withContext(Dispatchers.Main) {
                onLoginEntity(response)
            }
        }
    }

    private fun lineLogin(token: String?) {
        if (token == null) {
            binding.progressBar.visibility = View.GONE
            report("line_thirdLogin_result", "error", "token is null", consume = true)
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            report("line_thirdLogin")
            val protectToken = HTProtectHelper.getToken("YOUR_HTPROTECT_BUSINESS_ID")
            val response = try {
                // Line passes 6 to thirdLogin and 3 to loginService.login.
                ServiceFactory.create(LoginApi::class.java)
                    .thirdLogin(
                        token, 6, "", "", "",
                        protectToken
                    )
            } catch (e: Exception) {
                report("line_thirdLogin_result", "error", e.message, consume = true)
                null
            }
            withContext(Dispatchers.Main) {
                onLoginEntity(response)
            }
        }
    }

    private fun onLoginEntity(response: ResponseEntity<UserInfo>?) {
        // The spinner is hidden first, so every outcome clears it.
        binding.progressBar.visibility = View.GONE
        val userInfo = response?.body
        // A missing response, a non-success answer or a missing body all stop here with a toast of
        // the server message.
        if (response == null || !response.isSuccess || userInfo == null) {
            ToastUtils2.show(response?.message)
            return
        }
        // The token is saved before updateUserInfo, and only when the body carries one.
        userInfo.token?.let { UserInfoService.saveToken(it) }
        UserInfoService.updateUserInfo(userInfo)
        // toBind is nullable and only true counts, and it wins over register; in those two
        // branches this screen stays open, and only the main-page branch calls finish().
        when {
            userInfo.toBind == true -> openBindPhonePage()
            userInfo.register -> openSetProfile()
            else -> {
                ARouter.getInstance().build("/app/main").navigation()
                finish()
            }
        }
    }

    private fun guestLogin() {
        binding.progressBar.visibility = View.VISIBLE
        // Runs on Main, so views and toasts are set directly; the spinner is hidden before the
        // result is checked.
        lifecycleScope.launch(Dispatchers.Main) {
            report("guest_login")
            val response = try {
                ServiceFactory.create(LoginApi::class.java).guestLogin(emptyMap())
            } catch (e: Exception) {
                report(
                    "guest_login_result",
                    "error",
                    e.message
                )
                null
            }
            binding.progressBar.visibility = View.GONE
            if (response != null && response.isSuccess) {
                // Success with no body: the user is told to sign in another way and nothing is
                // saved.
                if (response.body == null) {
                    ToastUtils2.show("Sign in another way please")
                    return@launch
                }
                // Read back in onCreate to show the last-used badge on the guest button.
                SpKv.getInstance("user_info_sp").put("last_LOGINKEY","last_GUEST",true)
                report(
                    "guest_login_result",
                    "success",
                    response.message,
                    response.body?.toBind?.toString(),
                    register = response.body?.register?:false
                )
                // The Adjust event goes out only after attribution has been received.
                if (AdjustAttributionHandler.attributionReceived) {
                    Adjust.trackEvent(AdjustEvent("YOUR_ADJUST_EVENT_TOKEN"))
                }
                val bundle = Bundle()
                bundle.putString("method", "guest")
                FirebaseAnalyticsHolder.getAnalytics().logEvent("login",bundle)
                response.body?.token?.let { UserInfoService.saveToken(it) }
                UserInfoService.updateUserInfo(response.body)
                // 游客登录
                ARouter.getInstance().build("/app/main").navigation()
                finish()
            } else {
                // An exception already sent its own error report; only a server answer reports
                // "fail".
                if (response != null) {
                    report(
                        "guest_login_result",
                        "fail",
                        response.message
                    )
                }
                ToastUtils2.show(response?.message)
            }
        }
    }

    /**
     * A countryId found in nameMap is used directly. Otherwise the saved INIT_COUNTRY_SEL choice
     * wins over CountryUtils.countryCode.
     */
    fun openSetProfile(countryId:String? = null) {
        // A null countryId becomes empty, and Locale.US uppercasing makes a lower-case code such
        // as "eg" match an upper-case key.
        val coutry_Id = countryId?:""
        var mCountryId = coutry_Id.uppercase(Locale.US)
        val iso2Name = CountryCodeMaps.flags
        // Only the flags map decides; the englishNames and phoneCodes lookups may still return
        // null, and Country gets those values as they are.
        if(iso2Name.containsKey(mCountryId)){
            val countryName =  iso2Name[mCountryId]
            val iso3Name = CountryCodeMaps.englishNames[mCountryId]
            val iso1Name = CountryCodeMaps.phoneCodes[mCountryId]
            val country = Country(mCountryId, iso1Name, iso3Name, countryName)
            SetProfileActivity.start(this,country,null)
            return
        }
        var countryCode = CountryUtils.countryCode
        // 国家码为 CN 或为空时用 SA 兜底
        val spInit = SpKv.getInstance("sp_init")
        // A saved selection replaces CountryUtils.countryCode. Example: countryCode "CN" with no
        // saved choice ends as "SA"; with "EG" saved, "EG" is used.
        val countrySel = spInit.sp.getString("INIT_COUNTRY_SEL","")!!
        if (countrySel.isNotEmpty()){
            countryCode = countrySel
        }
        mCountryId = if( countryCode== "CN" || countryCode.isEmpty()){
            "SA"
        }else {
            countryCode
        }
        // The fallback code is not checked against the maps, so a code missing from them gives a
        // Country with null names.
        val iso2Name_ = iso2Name[mCountryId]
        val iso3Name_ = CountryCodeMaps.englishNames[mCountryId]
        val iso1Name_ = CountryCodeMaps.phoneCodes[mCountryId]
        val bb_country = Country(mCountryId, iso1Name_, iso3Name_, iso2Name_)
        SetProfileActivity.start(this,bb_country,null)

    }

    fun openBindPhonePage() {
        // Called from onLoginEntity when the server asks for phone binding.
        PhoneLoginActivity.start(this, 2)
    }

}
