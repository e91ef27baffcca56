/*
 * Keeps a matched audio call going in a foreground service and shows a floating ball window while
 * it runs. Launcher starts the service with a FloatCallData extra. onCreate subscribes to five
 * RxBus event types on the main thread and creates the "Call" notification channel. Each
 * onStartCommand reads the extra, goes foreground, re-adds the ball and wires the chat delegate.
 * Only the first start with floatType 2 joins the room, arms a 10-second connect timeout and
 * begins observing chat LiveData. gotoExitPage and onDestroy undo that state: the first ends the
 * chat and opens the end page, the second disposes subscriptions and clears the static flags.
 */
package com.galviza.func.match.service

import android.app.NotificationChannel
import android.app.Service
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.view.WindowManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import floatcall.FloatCallForeground
import matchpool.MatchPoolEvent
import com.soldaren.melnorix.R
import com.melnorix.user.ui.activity.StaticInstanceSupplier
import com.melnorix.user.ui.me.MeProfileObserver
import com.galviza.audiolive.common.service.RoomEventListener
import com.galviza.framework.base.FwApp
import com.galviza.func.match.chat.AudioChatCallbacks
import com.galviza.func.match.chat.data.AudioChatDelegate
import com.galviza.func.match.chat.data.AudioChatLiveData
import com.galviza.func.match.chat.data.AudioChatManager
import com.galviza.func.match.end.ChatEndActivity
import com.galviza.func.match.float_.FloatCallData
import com.galviza.func.lantaren.ui.mate.MateDispatchFunction
import com.galviza.func.lantaren.ui.room.RoomEventHandler
import com.galviza.func.lantaren.ui.room.RoomEventRouter
import com.galviza.func.lantaren.ui.room.c2c.C2cMultiCallback
import com.galviza.func.lantaren.ui.room.fragment.RoomFragmentActionHandler
import com.galviza.wallet.fragment.FragmentFunction
import com.galviza.wallet.fragment.ResultFunction
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.subscribers.LambdaSubscriber
import app.binding.BindingProvider
import app.util2.RxBus
import app.ui.dispatch.CallbackDispatcher
import event.EmptyStateEvent
import event.JoinEvent
import event.PlaceholderEvent
import floatball.FloatBallManager
import app.data.EmptyResult
import schedulers.MainThreadScheduler

/**
 * As AudioChatCallbacks, only gotoExitPage does work here. The gift service is null, and the
 * balance and invite-dialog callbacks are empty.
 */
class FloatCallService : Service(), AudioChatCallbacks {

    companion object {
        /**
         * Copies floatType from the latest callData, falling back to 0, and onDestroy resets it to
         * 0.
         */
        @JvmStatic
        var floatType = 0
        /**
         * True from onCreate until onDestroy, so callers can tell whether an instance currently
         * exists.
         */
        @JvmStatic
        var running = false
        @JvmField
        val TAG: String = FloatCallService::class.java.simpleName

        /** Starts the floating call service with data; see [Launcher.start]. */
        @JvmStatic
        fun start(data: FloatCallData?): Boolean = Launcher.start(data)
    }

    /**
     * Main-looper handler that holds the connect timeout, and onDestroy removes all of its pending
     * callbacks.
     */
    internal var mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Replaced on every onStartCommand, so a start with no extra leaves it null. Every field read
     * below then becomes null and floatType falls back to 0.
     */
    @JvmField
    var callData: FloatCallData? = null
    /**
     * Created on the first addSubscription. onDestroy disposes it and sets it to null.
     */
    private var disposables: CompositeDisposable? = null
    private val audioChatDataLazy = lazy(StaticInstanceSupplier(14))
    private val chatDelegateLazy = lazy(BindingProvider(this, 1))
    /**
     * Registered with observeForever, which has no lifecycle owner, so onDestroy must remove it by
     * hand.
     */
    private val callStatusObserver = MeProfileObserver(this, 4)
    /** A chat that turns inactive ends the floating call and opens the end page. */
    private val chatEventObserver = Observer<Boolean> { active -> if (active == false) gotoExitPage(null) }
    /**
     * Room setup, the timeout and the observers run only on this instance's first start. If that
     * first start is not type 2, a later type-2 start skips them.
     */
    private var firstStart = true

    fun addSubscription(s: io.reactivex.disposables.Disposable) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables!!.add(s)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Ends the chat first, then removes the ball, then opens ChatEndActivity using whatever
     * callData holds. The argument is passed on as the end page's reason.
     */
    override fun gotoExitPage(excludeRoomId: String?) {
        AudioChatManager.destroy()
        FloatBallManager.onExit()
        ChatEndActivity.launch(
            callData?.roomId,
            callData?.recordId,
            callData?.userId,
            userHeadAvatar = callData?.userAvatar,
            otherInfoPublic = false,
            refer = callData?.refer,
            isStarter = callData?.isStarter,
            from = callData?.from,
            isAnchor = callData?.isAnchor,
            reason = excludeRoomId
        )
    }

    override fun getGiftService(): RoomEventListener? {
        return null
    }

    override fun showBalanceNotEnough() {
    }

    override fun showInvitePublicDialog() {
    }

    /**
     * The first call creates the lazy value, and the result is cast to a nullable type.
     */
    fun getAudioChatLiveData(): AudioChatLiveData? {
        return audioChatDataLazy.value as AudioChatLiveData?
    }

    override fun onCreate() {
        super.onCreate()
        running = true

        // Bus events are handled through the main-thread scheduler
        val rxBus = RxBus.Holder.instance

        // Each subscription's Disposable goes into the shared composite, which onDestroy disposes
        // in one step.
        addSubscription(
            rxBus.toFlowable(JoinEvent::class.java).observeOn(MainThreadScheduler.mainThread())
                .subscribe(RoomEventRouter(ResultFunction(this, 3), 18))
        )

        addSubscription(
            rxBus.toFlowable(EmptyStateEvent::class.java).observeOn(MainThreadScheduler.mainThread())
                .subscribe(RoomEventHandler(CallbackDispatcher(6), 14))
        )

        addSubscription(
            rxBus.toFlowable(EmptyResult::class.java).observeOn(MainThreadScheduler.mainThread())
                .subscribe { RoomFragmentActionHandler(this, 28).invoke(it) }
        )

        addSubscription(
            rxBus.toFlowable(PlaceholderEvent::class.java).observeOn(MainThreadScheduler.mainThread())
                .subscribe { MateDispatchFunction(this, 25).invoke(it) }
        )

        addSubscription(
            rxBus.toFlowable(MatchPoolEvent::class.java).observeOn(MainThreadScheduler.mainThread())
                .subscribe(C2cMultiCallback(FragmentFunction(this, 10), 19))
        )

        // Start foreground in onStartCommand
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {// Android 8.0 需要创建 NotificationChannel
            // The id "Call" must match the channel that the builder in onStartCommand uses.
            val channel = NotificationChannel("Call", "Call", android.app.NotificationManager.IMPORTANCE_HIGH)
            val notificationManager = NotificationManagerCompat.from(FwApp.instance)
            notificationManager.createNotificationChannel(channel)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        running = false
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
        disposables = null
        floatType = 0
        // Passing null drops every pending message, so the 10-second timeout cannot call
        // gotoExitPage after the service is destroyed.
        mainHandler.removeCallbacksAndMessages(null)
        FloatBallManager.removeFloatBall()
        // Both observers are detached so the forever-registered LiveData no longer holds
        // references to this service.
        getAudioChatLiveData()?.nowLiveData?.removeObserver(callStatusObserver)
        getAudioChatLiveData()?.isActiveLiveData?.removeObserver(chatEventObserver)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The key must match the one Launcher.start writes.
        callData = intent?.getParcelableExtra("FloatCallData")
        // Type 2 hands foreground setup to FloatCallForeground. Any other type shows a "matching"
        // notification with id 777 on the "Call" channel.
        if (callData?.floatType == 2) {
            FloatCallForeground.start(this, callData)
        } else {
            startForeground(
                777,
                NotificationCompat.Builder(this, "Call")
                    .setSmallIcon(R.drawable.ic_small_notification)
                    .setLargeIcon(
                        BitmapFactory.decodeResource(
                            FwApp.instance.resources,
                            R.mipmap.ic_tt_launcher
                        )
                    )
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(getString(R.string.matching))
                    .build()
            )
        }
        floatType = callData?.floatType ?: 0
        FloatBallManager.apply {
            // The ball is removed before it is added, so a repeated start does not attach the same
            // view twice. WindowManager.addView throws when the view is already attached.
            removeFloatBall()
            try {
                getFloatBallView().setData(callData)
                windowManager.addView(getFloatBallView(), layoutParams)
                // The ball's view carries its drag listener from FloatBallManager.createCallView.
            } catch (e: Exception) {
                // An add failure is only logged, and refresh still runs afterwards.
                e.printStackTrace()
                Log.e(FloatBallManager.TAG, "doAddFloatBall error: " + e.message)
            }
            refresh()
        }

        // Passes callSuccessTime as 0 when it is absent. The other fields are passed through even
        // when null.
        if (firstStart && callData?.floatType == 2) {
            callData?.refer
            AudioChatManager.initRoom(
                callData?.roomId,
                callData?.recordId,
                callData?.userId,
                callData?.isStarter,
                true,
                callData?.refer,
                callData?.callSuccessTime ?: 0L,
                callData?.isMatchFreeTrial,
                callData?.isAnchor,
                callData?.localMatchId
            )
            // Posted at join time. About 10000 ms later it checks isConnected, and anything other
            // than exactly true, including null live data, ends the call.
            mainHandler.postDelayed({
                // Still not connected after 10 s: give up the call.
                if (getAudioChatLiveData()?.isConnected != true) gotoExitPage(null)
            }, 10000L)

            // The observers are attached after the match-detail request is started, and both stay
            // until onDestroy.
            getAudioChatLiveData()?.fetchMatchDetail()
            getAudioChatLiveData()?.nowLiveData?.observeForever(callStatusObserver)
            getAudioChatLiveData()?.isActiveLiveData?.observeForever(chatEventObserver)
        }
        firstStart = false
        // Runs on every type-2 start, not only the first, so the manager and lantaRen point at the
        // current delegate each time.
        if (callData?.floatType == 2) {
            val delegate = chatDelegateLazy.value as AudioChatDelegate?
            AudioChatManager.delegate = delegate
            delegate?.manager = AudioChatManager
            delegate?.liveData
            AudioChatManager.lantaRen.setDelegate(AudioChatManager.delegate)
        }
        // Service's default return value asks the system to restart the service. After such a
        // restart the intent may be null, which leaves callData null.
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Builds the start intent from the application context, so callers need no Context of their
     * own.
     */
    object Launcher {
        @JvmStatic
        fun start(data: FloatCallData?): Boolean {
            return try {
                val intent = Intent(FwApp.instance, FloatCallService::class.java)
                intent.putExtra("FloatCallData", data)
                // API 26 and later require startForegroundService. The service must then call
                // startForeground soon, which onStartCommand handles.
                if (Build.VERSION.SDK_INT >= 26) {
                    FwApp.instance.startForegroundService(intent)
                } else {
                    FwApp.instance.startService(intent)
                }
                true
            } catch (e: Exception) {
                Log.e(TAG, e.message ?: "")
                false
            }
        }
    }
}
