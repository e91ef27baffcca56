/*
 * Takes incoming push messages, drops silent, empty and already-seen ones, and then either opens
 * an in-app popup or posts a custom system notification. handlePushNotification is the entry
 * point. It dedupes non-chat pushes by action URL against a bounded list kept in key-value
 * storage, routes the push to the popup activity or to showNotification, and reports the outcome
 * through reportPushEvent. showNotification creates the channel, then builds the RemoteViews
 * layout and the tap and full-screen intents on an IO coroutine. It loads the picture with Glide
 * into the same notification id and posts on the main thread. The dedupe set and list are
 * process-wide state, restored from storage when the object is first accessed.
 */
package com.galviza.audiolive.common.notify

import com.galviza.audiolive.common.report.ReportBuilder
import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.PowerManager
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.NotificationTarget
import com.netease.plugin.webcontainer.utils.Foreground
import com.galviza.audiolive.common.livedata.ConversationUnreadLiveData
import com.galviza.audiolive.common.service.HostUiRouter
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.PermissionUtils2
import com.galviza.framework.base.FwApp
import com.soldaren.melnorix.R
import util.dpToPx
import app.util2.SpKv
import app.compat.AndroidCompatUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.HashSet
import java.util.Locale
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object NotificationManager {

    /**
     * Holds the recent action URLs under the key sp_key_notification_v as a single string joined
     * by $.
     */
    private val notificationPrefs = SpKv.getInstance("sp_name_notification_v")
    /**
     * Membership set used to dedupe non-chat pushes by action URL; nothing in this object removes
     * entries from it, unlike recentActionUrlList, which is capped at MAX.
     */
    @JvmField
    val recentActionUrls = HashSet<String>()
    /**
     * Synchronized history of at most MAX action URLs, oldest first; this list, not the set, is
     * what gets written back to storage.
     */
    private val recentActionUrlList = Collections.synchronizedList(ArrayList<String>(MAX))

    /**
     * Restores the stored history by splitting on $ and dropping empty pieces from the list, e.g.
     * a$b yields the list [a, b].
     */
    init {
        val vList = recentActionUrlList
        val preferences = notificationPrefs.preferences
        val string = preferences.getString("sp_key_notification_v", "")
        string!!.let {
            vList.addAll(it.split("$").filter { s -> s.isNotEmpty() })
            recentActionUrls.addAll(it.split("$"))
        }
    }

    @JvmStatic
    fun handlePushNotification(notification: MelnoRixNotification) {
        val application = FwApp.appContext
        // The push source marker is appended before any check, so dedupe, reporting and the posted
        // intent all see the modified URL.
        val actionUrl = HostUiRouter.UrlUtils.appendFromParam(notification.actionUrl, "push")
        notification.actionUrl = actionUrl
        // isSilent is a string flag: only the exact value "true" suppresses the push, and that
        // case is reported as an error.
        if (notification.isSilent == "true") {
            reportPushEvent("push_receive_err", notification, "isSilent")
            return
        } else if (TextUtils.isEmpty(notification.title) && TextUtils.isEmpty(notification.picUrl) && TextUtils.isEmpty(
                notification.body
            )
        ) {
            // A push with no title, no picture and no body has nothing to show, so it is dropped.
            reportPushEvent("push_receive_err", notification, "illegal_argument")
            return
        }

        // Chat pushes skip dedupe, so repeated chat messages with the same URL all get through.
        if (!notification.isChat) {
            // HashSet.add returns false for a URL already seen, so this line both checks and
            // records the URL; a null URL is handled the same way as a duplicate.
            if (actionUrl == null || !recentActionUrls.add(actionUrl)) {
                reportPushEvent("push_receive", notification, "isExist")
                return
            }
            // Keeps the list capped: at size 150 the oldest entry is removed before appending, so
            // the size stays at 150.
            recentActionUrlList.apply {
                if (size >= MAX) {
                    removeAt(0)
                }
                add(actionUrl)
            }
            // Joins the list with $ separators, e.g. [a, b, c] becomes a$b$c, matching the split
            // done in init.
            val buildString = buildString {
                recentActionUrlList.forEachIndexed { index, str ->
                    append(str)
                    if (index < recentActionUrlList.size - 1) {
                        append("$")
                    }
                }
            }
            // Saving runs on the IO dispatcher, so the caller does not wait for storage.
            MainScope().launch(Dispatchers.IO) {
                notificationPrefs.putString2("sp_key_notification_v", buildString, true)
            }
        }
        // The returned status is "show" once permission passes, even though posting happens later
        // on a background coroutine.
        // In the foreground the push shows as the in-app popup, where the top screen allows it (needShowPopMsg).
        val top = lifecycle.ActivityTracker.getInstance().let { if (it.firstResumed) it.getTopActivity() else null }
        // status becomes "pop_up" here, or else whatever showNotification returns
        // ("notify_not_enabled" or "show"), and is reported at the end.
        val status = if (top is com.galviza.audiolive.common.base.BaseActivity && top.needShowPopMsg(notification)) {
            top.startActivity(Intent(top, com.galviza.audiolive.common.notify.popup.BlockUpNotificationActivity::class.java)
                .putExtra(com.galviza.audiolive.common.notify.popup.BlockUpNotificationActivity.NOTIFICATION_INFO, notification))
            "pop_up"
        } else showNotification(notification, false)
        // For popup-type pushes, an extra ShowNotification event records the permission state,
        // whether the screen is interactive and whether the keyguard is unlocked, even when
        // posting was refused.
        if (notification.isPopup) {
            ReportBuilder().eventName(
                "ShowNotification"
            ).itemId(notification.actionUrl)
                .label(PermissionUtils2.isNotificationEnabled().toString())
                .refer(notification.type)
                .extra((application.getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive.toString())
                .extra2(((application.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked.not()).toString())
                .extra3(notification.pushId)
                .actionParam(notification.sendUserId)
                .send()
        }
        reportPushEvent("push_receive", notification, status)
    }

    /** Removes a shown push (its id is the preId a later copy of the push carries). */
    fun cancelNotification(id: Int) {
        NotificationManagerCompat.from(FwApp.appContext).cancel(id)
    }

    /**
     * emptyIntent makes the full-screen intent wrap an empty Intent instead of
     * TransparentPushActivity; it only has an effect for popup pushes when full-screen intents are
     * allowed.
     */
    fun showNotification(notification: MelnoRixNotification, emptyIntent: Boolean): String {
        // Returns before any work when notifications are disabled, so nothing is posted and the
        // friend-request refresh below does not run.
        if (!PermissionUtils2.isNotificationEnabled()) {
            return "notify_not_enabled"
        }
        val random = Random()
        // The notification id is the current millisecond time truncated to Int; it is also stored
        // as preId on the copy, the value cancelNotification expects.
        val id = (System.currentTimeMillis()).toInt()
        //只有8.0且以上需要提前创建通道
        if (SDK_INT >= Build.VERSION_CODES.O) {
            val channel = AndroidCompatUtils.createNotificationChannel()
            val notificationManager: android.app.NotificationManager =
                FwApp.appContext.getSystemService(
                    Context.NOTIFICATION_SERVICE
                ) as android.app.NotificationManager
            // Creating a channel that already exists with the same id leaves the user's settings
            // for it unchanged, so this runs on every push.
            notificationManager.createNotificationChannel(channel)
        }

        MainScope().launch(Dispatchers.IO) {
            // The copy carries preId inside the payload that the tap and full-screen intents
            // deliver, while notification itself is only read inside the coroutine.
            val msg = notification.copy(preId = id)
            val context = FwApp.appContext
            // Arabic UI gets the right-to-left layout; from Android 12 (S) the _12 variants below
            // are used instead.
            val rootView =
                if (AppHelper.getLanguage2() == "ar") {
                    R.layout.rtl_notification_small
                } else {
                    R.layout.notification_small
                }

            val remoteViews = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val rootView =
                    if (AppHelper.getLanguage2() == "ar") {
                        R.layout.rtl_notification_small_12
                    } else {
                        R.layout.notification_small_12
                    }
                RemoteViews(context.packageName, rootView)
            } else {
                RemoteViews(context.packageName, rootView)
            }

            val icUrl = msg.picUrl
            val title = msg.title
            val body = msg.body

            val builder =
                NotificationCompat.Builder(context, "melnorix")
                    .setSmallIcon(R.drawable.ic_small_notification)
                    .setContentTitle(title)
                    .setContentText(body)
            // Tapping launches SplashActivity by class name with msg under
            // NotificationManager.data; NEW_TASK is needed because the context is not an activity,
            // and CLEAR_TOP with SINGLE_TOP reuses a running instance.
            val intent = Intent().apply {
                action = "NotificationManager.action"
                component = ComponentName(
                    context,
                    "com.galviza.audiolive.act.SplashActivity"
                )
                msg.actionUrl =
                    HostUiRouter.UrlUtils.appendFromParam(msg.actionUrl, "push")
                putExtra("NotificationManager.data", msg)
                flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            }

            // FLAG_IMMUTABLE exists only from API 23 (M); ONE_SHOT lets the tap intent fire once.
            val pendingIntentFlag = if (SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_ONE_SHOT
            }

            // Using the current time as the request code keeps each push's PendingIntent, and its
            // extras, separate from earlier ones in most cases.
            val pendingIntent =
                PendingIntent.getActivity(
                    context,
                    System.currentTimeMillis().toInt(),
                    intent,
                    pendingIntentFlag
                )

            // Auto-cancel removes the notification on tap; only-alert-once stops later updates to
            // the same id, such as the Glide image load, from alerting again.
            builder.setContentIntent(pendingIntent).setAutoCancel(true)
                .setOnlyAlertOnce(true).setPriority(NotificationCompat.PRIORITY_HIGH)
            builder.setCustomContentView(remoteViews)

            // Below Android 14 full-screen intents are taken as allowed; from 14 the permission is
            // checked, and a check that throws also counts as allowed.
            val showFullScreenPermission = SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE ||
                    try {
                        (FwApp.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager).canUseFullScreenIntent()
                    } catch (e: Throwable) {
                        true
                    }

            // Popup pushes that may use full-screen intents are posted in the alarm category with
            // a full-screen PendingIntent using a random request code.
            if (msg.isPopup && showFullScreenPermission) {
                val intent = Intent(context, TransparentPushActivity::class.java)
                if (emptyIntent) {
                    val fakeIntent = Intent()
                    builder.setCategory(NotificationCompat.CATEGORY_ALARM)
                    builder.setFullScreenIntent(
                        PendingIntent.getActivity(
                            context,
                            random.nextInt(),
                            fakeIntent,
                            if (SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                        ), true
                    )
                } else {
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    )
                    // The transparent activity receives its own copy of msg as its payload.
                    intent.putExtra("NotificationManager.data", msg.copy())
                    builder.setCategory(NotificationCompat.CATEGORY_ALARM)
                    builder.setFullScreenIntent(
                        PendingIntent.getActivity(
                            context,
                            random.nextInt(),
                            intent,
                            if (SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                        ), true
                    )
                }
            }
            // The notification is built before the image arrives; NotificationTarget later fills
            // remoteViews and posts this same notification again under id.
            val buildNotification = builder.build()

            @SuppressLint("SimpleDateFormat") val sdf =
                SimpleDateFormat("HH:mm", Locale.US)
            val date = sdf.format(Date())
            // The icon is decoded at 48dp square, center-cropped and given 7dp rounded corners.
            val width = dpToPx(48)
            val height = dpToPx(48)
            if (!TextUtils.isEmpty(icUrl)) {
                val notificationTarget = NotificationTarget(
                    context,
                    R.id.notification_image,
                    remoteViews,
                    buildNotification,
                    id
                )
                val requestOptions = RequestOptions()
                    .override(width, height)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(CenterCrop(), RoundedCorners(dpToPx(7)))
                Glide.with(context)
                    .asBitmap()
                    .load(icUrl)
                    .apply(requestOptions)
                    .into(notificationTarget)
            }

            // These calls change the same RemoteViews object the built notification holds, and
            // posting only happens afterwards on Main.
            if (icUrl.isNullOrEmpty()) {
                remoteViews.setViewVisibility(R.id.notification_image, View.GONE)
            } else {
                remoteViews.setViewVisibility(R.id.notification_image, View.VISIBLE)
            }
            // With no title, the title view is hidden; the body text is set whether or not it is
            // empty.
            if (title.isNullOrEmpty()) {
                remoteViews.setViewVisibility(R.id.notification_title, View.GONE)
            } else {
                remoteViews.setTextViewText(R.id.notification_title, title)
            }

            remoteViews.setTextViewText(R.id.notification_content, body)

            // The time text is filled only on the pre-Android-12 layouts.
            if (SDK_INT < Build.VERSION_CODES.S) {
                remoteViews.setTextViewText(R.id.tv_time, date)
            }

            // Posting switches to the main thread as a child of this IO coroutine, after all view
            // setup above.
            launch(Dispatchers.Main) {
                with(NotificationManagerCompat.from(FwApp.appContext)) {
                    notify(id, buildNotification)
                }
            }
        }

        val actionUrl = notification.actionUrl
        // A push that points at the friend-request list also refreshes the unread friend-request
        // count at once, apart from the posting.
        if (actionUrl?.contains("melnorix://user/user/EmptyHolderActivity?routerStr=/message/FriendReqListFragment") == true) {
            ConversationUnreadLiveData.getInstance().refreshFriendRequestCount()
        }
        return "show"
    }

    /**
     * Sends one analytics event describing a push and its outcome; the label is the push type, or
     * the sender id when the type is blank, and the foreground state is read when the report is
     * made.
     */
    fun reportPushEvent(
        event: String,
        notification: MelnoRixNotification,
        status: String
    ) {
        val isForeground = Foreground.get(FwApp.application).isForeground
        val foregroundStatus = if (isForeground) "pull_foreground" else "pull_background"
        val senderUid =
            if (notification.type.isNullOrBlank()) notification.sendUserId
            else notification.type
        ReportBuilder().eventName(
            event
        )
            .itemId(notification.pushId)
            .label(senderUid)
            .refer("")
            .actionParam(if (notification.isChat) "isChat" else "outApp")
            .extra(notification.actionUrl)
            .extra1(foregroundStatus)
            .extra2(status)
            .extra3("notify_enabled_${PermissionUtils2.isNotificationEnabled()}")
            .send(event == "push_receive")
    }

    /**
     * Cap on how many recent action URLs are kept in the list and saved.
     */
    private const val MAX = 150
}
