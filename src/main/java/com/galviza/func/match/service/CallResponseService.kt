/*
 * Rings for an incoming one-to-one call and, when given a call event, runs as a foreground service
 * with a call notification whose tap or full-screen intent opens CallEmptyActivity. Callers use
 * the companion start and stop functions, which carry the event in the intent and set the
 * stopRingtoneOnDestroy flag that onDestroy reads. onCreate registers the channel, subscribes to
 * RxBus events on the main thread, and starts the looping ringtone held in MatchSoundPlayer.
 * onStartCommand posts the notification and wakes the screen for each event, and a matching invite
 * timeout stops the service.
 */
package com.galviza.func.match.service

import com.galviza.audiolive.common.report.ReportBuilder
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.soldaren.melnorix.R
import com.melnorix.user.viewmodel.ViewModelActionFunction
import com.tencent.trtcvoiceroom.model.impl.event.C2cCallEvent2
import com.tencent.trtcvoiceroom.model.impl.event.InviteCancelEvent
import com.tencent.trtcvoiceroom.model.impl.event.InviteTimeoutEvent
import com.galviza.audiolive.common.data.CallMaterData
import com.galviza.framework.base.FwApp
import com.galviza.func.match.response.CallEmptyActivity
import com.galviza.func.match.utils.MatchSoundPlayer
import com.galviza.func.match.utils.PlayerPreparedListener
import com.galviza.func.lantaren.ui.room.c2c.C2cMultiCallback
import com.galviza.message.fragment.DispatchCallback
import com.galviza.wallet.fragment.FragmentFunction
import com.galviza.wallet.fragment.FragmentResultConsumer
import app.data.EmptyResult
import event.JoinEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.subscribers.LambdaSubscriber
import schedulers.MainThreadScheduler
import app.util2.JsonUtils
import app.util2.RxBus

class CallResponseService : Service() {

    companion object {
        val TAG = CallResponseService::class.java.simpleName
        /**
         * Shared by all instances through the companion; it is true between onCreate and
         * onDestroy.
         */
        var isRunning: Boolean = false
        /**
         * Written by ServiceStopper.stop just before stopService and read in onDestroy, so a
         * caller can stop the service while leaving the ringtone playing.
         */
        var stopRingtoneOnDestroy: Boolean = true

        /**
         * Starts (or updates) the ringing service for [event]: it posts the incoming-call
         * notification and rings until stopped. Without an event the service only rings.
         */
        /** Stops the ringing service; [stopRingtone] decides whether the ringtone is released. */
        @JvmStatic
        fun stop(context: Context, stopRingtone: Boolean) = ServiceStopper.stop(context, stopRingtone)

        /**
         * Uses startForegroundService only when an event is present on O and later, because only
         * then does onStartCommand call startForeground, which a foreground-started service must
         * do in time.
         */
        @JvmStatic
        fun start(context: Context, event: C2cCallEvent2?) {
            val intent = Intent(context, CallResponseService::class.java)
            // The key must match the one read in onStartCommand.
            event?.let { intent.putExtra("C2cCallEvent", it) }
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && event != null) {
                    context.startForegroundService(intent)
                } else {
                    context.startService(intent)
                }
            } catch (e: Exception) {
                // Background-start limits: the call screen is already showing, so the ring is
                // skipped.
            }
        }
    }

    /**
     * Created lazily by addDisposable and disposed and cleared in onDestroy.
     */
    var disposables: CompositeDisposable? = null
    /**
     * Replaced on every start command, including with null when a start carries no event.
     */
    var latestEvent: C2cCallEvent2? = null

    private fun addDisposable(subscriber: LambdaSubscriber<*>) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables!!.add(subscriber)
    }

    /**
     * Lets the companion stop function and onInviteTimeout share one stop path that sets the flag
     * first.
     */
    class ServiceStopper {
        companion object {
            /**
             * Stops the service; [stopRingtone] decides whether onDestroy releases the ringtone player.
             */
            fun stop(context: Context, stopRingtone: Boolean) {
                // Must be set before stopService so that onDestroy sees the caller's choice.
                stopRingtoneOnDestroy = stopRingtone
                context.stopService(Intent(context, CallResponseService::class.java))
            }
        }
    }

    /**
     * The request code comes from the event id's hash, so different calls get separate
     * PendingIntents while a repeat of the same id updates the extras; a null id uses 0.
     */
    private fun buildNotification(callEvent: C2cCallEvent2): Notification {
        val emptyActivityIntent = Intent(FwApp.appContext, CallEmptyActivity::class.java)
        emptyActivityIntent.setPackage(packageName)
        emptyActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        emptyActivityIntent.putExtra("c2cCallEvent", callEvent)
        val pendingIntent = PendingIntent.getActivity(FwApp.appContext,
            callEvent.id?.hashCode() ?: 0,
            emptyActivityIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )

        // The event's msg JSON is parsed into CallMaterData; every field is read null-safely, so a
        // failed parse still yields a report and a notification.
        val resultBody = JsonUtils.fromJson2<CallMaterData>(callEvent.msg, CallMaterData::class.java)
        ReportBuilder().eventName("voice_called_notify").refer(resultBody?.refer)
            .label(resultBody?.label).refer(resultBody?.refer)
            .extra2(resultBody?.userId)
            .extra3(resultBody?.extra3).send(true)
        return NotificationCompat.Builder(FwApp.appContext, "Call").apply {
            setSmallIcon(R.drawable.ic_small_notification)
            setLargeIcon(BitmapFactory.decodeResource(FwApp.appContext.resources, R.mipmap.ic_tt_launcher))
            setContentTitle(getString(R.string.app_name))
            setContentText(getString(R.string.voice_chat_notification_des, resultBody?.nickName ?: ""))
            priority = NotificationCompat.PRIORITY_MAX
            setWhen(System.currentTimeMillis())
            setContentIntent(pendingIntent)
            setCategory(NotificationCompat.CATEGORY_CALL)
            // On Android 14 and later the full-screen intent is attached only when the app may use
            // one; otherwise the notification is shown without it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                try {
                    val notificationManager = FwApp.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    if (notificationManager.canUseFullScreenIntent()) {
                        setFullScreenIntent(pendingIntent, true)
                    }
                } catch (throwable: Throwable) {
                }
            } else {
                setFullScreenIntent(pendingIntent, true)
            }
        }.build()
    }

    @SuppressLint("CheckResult")
    override fun onCreate() {
        super.onCreate()
        isRunning = true
        // Reset here so a stop(context, false) from a previous run does not carry over to this
        // one.
        stopRingtoneOnDestroy = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Build and register the notification channel
            val channel = android.app.NotificationChannel(
                "Call", "Call", NotificationManager.IMPORTANCE_HIGH
            )
            NotificationManagerCompat.from(FwApp.appContext).createNotificationChannel(channel)
        }
        // All four subscriptions deliver on the main thread and are kept together so onDestroy can
        // dispose them at once.
        addDisposable(
            RxBus.Holder.instance.toFlowable(InviteCancelEvent::class.java)
                .observeOn(MainThreadScheduler.get())
                .subscribe(C2cMultiCallback(FragmentFunction(this, 9), 18)) as LambdaSubscriber<*>)
        addDisposable(
            RxBus.Holder.instance.toFlowable(InviteTimeoutEvent::class.java)
                .observeOn(MainThreadScheduler.get())
                .subscribe { onInviteTimeout(it) } as LambdaSubscriber<*>)
        addDisposable(
            RxBus.Holder.instance.toFlowable(JoinEvent::class.java)
                .observeOn(MainThreadScheduler.get())
                .subscribe { FragmentResultConsumer(this, 6).invoke(it) } as LambdaSubscriber<*>)
        addDisposable(
            RxBus.Holder.instance.toFlowable(EmptyResult::class.java)
                .observeOn(MainThreadScheduler.get())
                .subscribe(DispatchCallback(ViewModelActionFunction(9), 8)) as LambdaSubscriber<*>)

        // Only starts the ringtone when none exists or it is not playing, so restarting the
        // service during a ring does not restart the sound.
        if (MatchSoundPlayer.player == null || MatchSoundPlayer.player?.isPlaying != true) {
            MatchSoundPlayer.isNeedPlay = true
            var alreadyPrepared = false
            // MediaPlayer.create returns an already prepared player, or null on failure, in which
            // case the let block below is skipped.
            if (MatchSoundPlayer.player == null) {
                MatchSoundPlayer.player = MediaPlayer.create(FwApp.appContext, R.raw.happy_whistling_ukulele)
                alreadyPrepared = true
            }
            MatchSoundPlayer.player?.setOnPreparedListener(PlayerPreparedListener())
            try {
                MatchSoundPlayer.player?.let {
                    it.isLooping = true
                    if (alreadyPrepared) {
                        // create returns a prepared player, so it can start right away.
                        it.start()
                    } else {
                        // A player that exists but is not playing is prepared again
                        // asynchronously; any exception from start or prepareAsync is caught so
                        // the service keeps running.
                        it.prepareAsync()
                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        isRunning = false
        // Disposing ends the RxBus subscriptions, so events arriving after destruction are not
        // handled.
        if (disposables != null && disposables?.isDisposed != true) {
            disposables!!.dispose()
        }
        disposables = null
        // When the flag is false the shared player is left to keep ringing.
        if (stopRingtoneOnDestroy) {
            MatchSoundPlayer.isNeedPlay = false
            MatchSoundPlayer.player?.release()
            MatchSoundPlayer.player = null
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Read from the same "C2cCallEvent" key that start writes; a start without an event only
        // rings.
        latestEvent = intent?.getParcelableExtra<C2cCallEvent2?>("C2cCallEvent")

        latestEvent?.let {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // Both branches post the same notification under id 777, so a later event
                    // replaces the earlier notification rather than adding one.
                    startForeground(777, buildNotification(it))
                } else {
                    startForeground(777, buildNotification(it))
                }
            } catch (e: Exception) {
            }

            try {
                val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
                @Suppress("DEPRECATION")
                val wakeLock = powerManager.newWakeLock(
                    PowerManager.SCREEN_DIM_WAKE_LOCK or
                            PowerManager.ACQUIRE_CAUSES_WAKEUP,
                    "bright"
                )
                // Acquiring with ACQUIRE_CAUSES_WAKEUP turns the screen on; the lock is released
                // right after, and the 60000 ms timeout only bounds it if release is not reached.
                wakeLock.acquire(60000)
                wakeLock.release()
            } catch (e: Exception) {
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /** The ringing invite timed out: stop ringing and remove the notification. */
    private fun onInviteTimeout(event: InviteTimeoutEvent) {
        // For example, with latestEvent id "a", a timeout for "b" is ignored while one for "a"
        // stops the service; with no event known, any timeout stops it.
        if (latestEvent == null || event.inviteID == latestEvent?.id) {
            ServiceStopper.stop(this, true)
        }
    }
}
