/*
 * Keeps the current user logged in to the IM SDK and the TRTC voice room, and keeps the IM
 * offline-push config up to date. Construction happens once, through the companion getter. It
 * initialises the IM SDK in the main process, restores both cached signatures from shared
 * preferences, and subscribes to user changes, foreground and unlock events and the Firebase push
 * token. login2 picks a cached or a fresh IM signature and then calls loginIm; an already
 * logged-in IM then leads to fetchTrtcUserSig and loginTrtc, which use the same cached-or-fetched
 * pattern for the TRTC signature. Fetched signatures are stamped with a start time and written
 * back to preferences, and the subscriptions are collected in one shared CompositeDisposable.
 */
package app.im

import android.text.TextUtils
import android.util.Log
import app.api2.AppApiService
import app.api2.ResponseCodeInterceptor
import app.api2.ServiceFactory
import com.google.firebase.messaging.FirebaseMessaging
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.mars.xlog.Log as XLog
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom
import com.tencent.trtcvoiceroom.model.impl.trtc.LantaRenSubTRTCService
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.tencent.UserSig
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.ui.room.c2c.C2cMultiCallback
import event.JoinEvent
import event.UnlockEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import app.api2.ResponseTransformer
import app.util2.JsonUtils
import app.util2.ProcessUtils
import app.util2.RxBus
import app.util2.SpKv

class LoginManager2 {
    @JvmField
    var imUserIdCache: String? = null
    @JvmField
    var trtcUserIdCache: String? = null
    /**
     * Set only from a successful, non-empty Firebase token result; until then
     * updateOfflinePushConfig returns without sending anything.
     */
    @JvmField
    var offlinePushToken: String? = null
    @JvmField
    var cachedUserSig: UserSig? = null
    /**
     * Collects the event-bus subscriptions made in init and the Disposable of each API request
     * made by this class.
     */
    @JvmField
    val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * IM signature held in memory. It is filled from the IM_STR_TOKEN preference at construction
     * or lazily by getImUserSig, and replaced whenever login2 fetches a new one.
     */
    @JvmField
    var imUserSig: UserSig? = null
    /**
     * TRTC signature held in memory. It is filled from TRTC_STR_TOKEN at construction or by
     * getTrtcUserSig, and replaced when fetchTrtcUserSig fetches a new one.
     */
    @JvmField
    var trtcUserSig: UserSig? = null

    /** Cleared on UnlockEvent. */
    var active: Boolean = true

    companion object {
        /**
         * Written only inside the synchronized block of instance2; volatile so that a thread
         * reading it outside the lock sees the assigned reference.
         */
        @Volatile
        @JvmField
        var instance: LoginManager2? = null

        /**
         * Double-checked locking: the first check skips the lock once the manager exists, and the
         * second check inside the lock stops two threads that both saw null from each building
         * one, which would run init, and its SDK setup and subscriptions, twice.
         */
        @JvmStatic
        val instance2: LoginManager2
            get() {
                if (instance == null) {
                    synchronized(LoginManager2::class.java) {
                        if (instance == null) {
                            instance = LoginManager2()
                        }
                    }
                }
                return instance!!
            }

        /**
         * Sends one analytics event. A null or empty name sends nothing, and an exception thrown
         * while building or sending is caught here, so it does not propagate into the login
         * callbacks that report through this method.
         */
        @JvmStatic
        fun reportEvent(eventName: String?, code: String?, msg: String?) {
            try {
                if (!TextUtils.isEmpty(eventName)) {
                    ReportBuilder()
                        .eventName(eventName)
                        .refer("g")
                        .extra2(code)
                        .extra3(msg)
                        .extra4(null)
                        .send()
                }
            } catch (ignore: Exception) {
            }
        }
    }

    init {
        val imManager = ImManager.getInstance()
        val context = FwApp.app
        // Only the main process initialises the IM SDK; other processes still restore the
        // signatures and register the listeners below.
        if (ProcessUtils.isMainProcess()) {
            val config = V2TIMSDKConfig()
            config.logLevel = 3
            V2TIMManager.getInstance().initSDK(context, ImConfig.sdkAppId, config,
                ImSdkListener(imManager)
            )
        }
        // Signatures are stored as JSON strings. The empty default means nothing was saved, and
        // the matching field then stays null.
        val imSigKeyJson =
            SpKv.getInstance("user_info_sp").preferences.getString("IM_STR_TOKEN", "")
        val trtcSigKeyJson =
            SpKv.getInstance("user_info_sp").preferences.getString("TRTC_STR_TOKEN", "")
        if (!TextUtils.isEmpty(imSigKeyJson)) {
            imUserSig = JsonUtils.fromJson2(imSigKeyJson, UserSig::class.java)
        }
        if (!TextUtils.isEmpty(trtcSigKeyJson)) {
            trtcUserSig = JsonUtils.fromJson2(trtcSigKeyJson, UserSig::class.java)
        }
        // A user who appears (or changes) is logged in to IM unless IM is already logged in as them;
        // a user who goes is logged out of IM.
        UserInfoService.observeUserInfoForever { user: UserInfo? ->
            val im = V2TIMManager.getInstance()
            if (user == null) {
                if (im.loginStatus != V2TIMManager.V2TIM_STATUS_LOGOUT) login2(false)
            } else if (im.loginStatus == V2TIMManager.V2TIM_STATUS_LOGOUT || im.loginUser != user.userId) {
                login2(false)
            }
        }
        val rxBus = RxBus.getDefault()
        disposables.add(
            rxBus.toFlowable(JoinEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Back in front: the login is checked again and IM is told the app is in the foreground.
                    login2(false)
                    V2TIMManager.getOfflinePushManager().doForeground(DoForegroundCallback())
                })
        disposables.add(
            rxBus.toFlowable(UnlockEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(C2cMultiCallback(this, 20)))
        // The push token is kept for the IM offline-push config, which is sent once it is known.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (task.isSuccessful && !TextUtils.isEmpty(task.result)) {
                    offlinePushToken = task.result
                    updateOfflinePushConfig()
                }
            }
    }

    /**
     * @param isReload 重新登录
     */
    fun login2(isReload: Boolean) {
        // With no current user, execution falls through to the IM logout at the end; with a user,
        // every path returns before reaching it.
        val user = UserInfoService.getUserInfo()
        if (user != null) {
            // The voice room is set up here only when the cached TRTC signature is still valid. An
            // expired or missing one is handled later by fetchTrtcUserSig.
            if (trtcUserSig != null && trtcUserSig!!.isValid()) {
                val instance = TRTCVoiceRoom.sharedInstance(FwApp.app)
                instance.init(
                    ImConfig.trtcAppId,
                    user.userId,
                    trtcUserSig!!.userSig
                )
            }
            // userSigCache和本地存储的私钥都在有效期内直接登录IM
            if (!isReload && imUserSig != null && imUserSig!!.isValid()) {
                // Passes true because this signature came from the cache, so a failed login may
                // retry with a fresh one.
                loginIm(user, true)
                return
            }
            // Fetches a fresh IM signature. getUserSig(null) here feeds imUserSig, while
            // fetchTrtcUserSig calls it with "1" and feeds trtcUserSig.
            ServiceFactory.createApi(AppApiService::class.java).getUserSig(null)
                .compose(ResponseTransformer())
                .subscribe(object : Observer<Any> {
                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                        reportEvent("getUserSigOnError", null, e.message)
                    }

                    override fun onNext(o: Any) {
                        // A non-success response, a null body or a body with an empty userSig all
                        // fall through to the error report below instead of logging in.
                        val response = o as ResponseEntity<*>
                        if (response.isSuccess) {
                            val body = response.body
                            if (body != null && !TextUtils.isEmpty((body as UserSig).userSig)) {
                                val v2UserSig = response.body as UserSig
                                imUserSig = v2UserSig
                                // startTime is stamped at receipt and before the JSON is written,
                                // so the stored copy carries it too.
                                v2UserSig.startTime = System.currentTimeMillis()
                                SpKv.getInstance("user_info_sp")
                                    .putString2("IM_STR_TOKEN", JsonUtils.toJson2(imUserSig), false)
                                // Passes false because the signature is already fresh, so a
                                // failure has nothing newer to retry with.
                                loginIm(user, false)
                                return
                            }
                        }
                        reportEvent(
                            "getUserSigOnError",
                            response.code.toString(),
                            response.message
                        )
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }
                })
            return
        }
        // No user: IM is logged out, and a failure is only reported.
        V2TIMManager.getInstance().logout(object : V2TIMCallback {
            override fun onSuccess() {
            }

            override fun onError(code: Int, desc: String?) {
                reportEvent("logoutIMOnError", code.toString(), desc)
            }
        })
    }

    /**
     * Restores the IM signature from preferences only while the field is null, then returns its
     * userSig string. It returns null when nothing is cached or stored, and does not check
     * validity.
     */
    fun getImUserSig(): String? {
        if (imUserSig == null) {
            val userSigJson =
                SpKv.getInstance("user_info_sp").preferences.getString("IM_STR_TOKEN", "")
            if (!TextUtils.isEmpty(userSigJson)) {
                imUserSig = JsonUtils.fromJson2(userSigJson, UserSig::class.java)
            }
        }
        return if (imUserSig != null) imUserSig!!.userSig else null
    }

    /**
     * Same lazy restore as getImUserSig, but for the TRTC signature stored under TRTC_STR_TOKEN.
     */
    fun getTrtcUserSig(): String? {
        if (trtcUserSig == null) {
            val trtcUserSigJson =
                SpKv.getInstance("user_info_sp").preferences.getString("TRTC_STR_TOKEN", "")
            if (!TextUtils.isEmpty(trtcUserSigJson)) {
                trtcUserSig = JsonUtils.fromJson2(trtcUserSigJson, UserSig::class.java)
            }
        }
        return if (trtcUserSig != null) trtcUserSig!!.userSig else null
    }

    /**
     * If IM is already logged in, this refreshes the profile, the TRTC login and the push config
     * for the current stored user instead of the argument. Otherwise it logs in to IM as the given
     * user with whatever IM signature is cached.
     */
    fun loginIm(user: UserInfo, reLogin: Boolean) {
        if (V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED) {
            val cache = UserInfoService.getUserInfo()
            // If IM is logged in but no stored user exists, nothing further happens.
            if (cache != null) {
                ImManager.getInstance().updateUserProfile(null)
                fetchTrtcUserSig(cache, false)
                updateOfflinePushConfig()
                return
            }
        } else {
            user.userId
            getImUserSig()
            getTrtcUserSig()
            val imManager = ImManager.getInstance()
            val userId = user.userId
            val userSig = getImUserSig()
            // A login from a cached signature may retry once with a fresh one.
            val callback = Listener(this, reLogin)
            // no IM login while the server reports code 101000
            val code = ResponseCodeInterceptor.errorCode
            // A null errorCode lets the login through just as any code other than 101000 does.
            if (code == null || code != 101000) {
                V2TIMManager.getInstance()
                    .login(userId, userSig, LoginCallback(imManager, userId, callback))
                return
            }
        }
    }

    /**
     * Mirrors login2 for TRTC. A valid cached TRTC signature is used directly with retry true,
     * unless reLoadTrtcInfo is true; otherwise a fresh signature is fetched, stored under
     * TRTC_STR_TOKEN and used with retry false.
     */
    fun fetchTrtcUserSig(user: UserInfo, reLoadTrtcInfo: Boolean) {
        user.userId
        getImUserSig()
        getTrtcUserSig()
        if (!reLoadTrtcInfo && trtcUserSig != null && trtcUserSig!!.isValid()) {
            // the sub TRTC (an opponent room's audio in a battle) enters with the same signature as its sub user
            LantaRenSubTRTCService.getInstance().init(ImConfig.sdkAppId, trtcUserSig!!.subUserId, trtcUserSig!!.userSig)
            loginTrtc(user, true)
            return
        }
        ServiceFactory.createApi(AppApiService::class.java).getUserSig("1")
            .compose(ResponseTransformer())
            .subscribe(object : Observer<Any> {
                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    reportEvent("getUserSigTRTCOnError", null, e.message)
                }

                override fun onNext(o: Any) {
                    UserSigSubscriber(this@LoginManager2).onNext(o) // inits the sub TRTC with the fresh signature
                    val response = o as ResponseEntity<*>
                    if (response.isSuccess) {
                        val body = response.body
                        if (body != null && !TextUtils.isEmpty((body as UserSig).userSig)) {
                            val v2UserSig = response.body as UserSig
                            trtcUserSig = v2UserSig
                            // Stamped and saved exactly as the IM signature is in login2.
                            v2UserSig.startTime = System.currentTimeMillis()
                            SpKv.getInstance("user_info_sp")
                                .putString2(
                                    "TRTC_STR_TOKEN",
                                    JsonUtils.toJson2(trtcUserSig),
                                    false
                                )
                            loginTrtc(user, false)
                            return
                        }
                    }
                    reportEvent(
                        "getUserSigTRTCOnError",
                        response.code.toString(),
                        response.message
                    )
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }
            })
    }

    /**
     * Logs in to the voice room with both the IM and the TRTC signature strings, read through the
     * lazy getters. It then syncs the login state with the server, which is started right away
     * rather than after the TRTC login reports back.
     */
    fun loginTrtc(user: UserInfo, retry: Boolean) {
        XLog.d(
            "g",
            "realLoginTRTC retry=" + retry + " " + user.userId
        )
        val instance = TRTCVoiceRoom.sharedInstance(FwApp.app)
        instance.login(
            ImConfig.trtcAppId, ImConfig.sdkAppId, user.userId, getImUserSig(),
            getTrtcUserSig(),
            androidx.media3.exoplayer.trackselection.TrtcLoginCallback(this, user, instance, retry, 2)
        )
        ServiceFactory.createApi(AppApiService::class.java).syncLoginState()
            .compose(ResponseTransformer())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(o: Any) {
                }

                override fun onError(e: Throwable) {
                    // Only failures are reported; the response itself is ignored.
                    reportEvent("syncLoginStateOnError", null, e.message)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Called from the token listener and from loginIm's already-logged-in branch. With no token
     * yet it returns, so the config goes out once a token exists and either of those runs.
     */
    fun updateOfflinePushConfig() {
        if (TextUtils.isEmpty(offlinePushToken)) {
            return
        }
        val config = V2TIMOfflinePushConfig(ImConfig.channelId.toLong(), offlinePushToken)
        V2TIMManager.getOfflinePushManager()
            .setOfflinePushConfig(config, OfflinePushCallback())
    }

    /** What an IM login attempt reports back to: the manager, and whether a failure retries with a fresh signature. */
    class Listener(@JvmField val loginManager: LoginManager2, @JvmField val retry: Boolean)

    /**
     * Callback for the foreground notice sent on each JoinEvent. Success needs no action; errors
     * are logged and reported.
     */
    class DoForegroundCallback : V2TIMCallback {
        override fun onSuccess() {
        }

        override fun onError(code: Int, desc: String?) {
            Log.e("g", "doForeground err = $code, desc = $desc")
            reportEvent("doForegroundError", code.toString(), desc)
        }
    }

    /**
     * Only failures of setOfflinePushConfig are reported; success is silent.
     */
    class OfflinePushCallback : V2TIMCallback {
        override fun onSuccess() {

        }

        override fun onError(code: Int, desc: String?) {
            reportEvent("setOfflinePushConfigError", code.toString(), desc)
        }
    }
}
