/*
 * Keeps a room working after the user leaves its screen, with a notification and a draggable
 * overlay that lead back to the room. onCreate takes the shared WindowManager from
 * LantaRenManager, creating it if absent, subscribes to bus events and observes user info.
 * onStartCommand reads the room from the intent and posts the back-to-room notification. It then
 * either exits the room and stops, or shows the overlay. addFloatViews builds the bottom close
 * strip and the floating room view once, and later calls only refresh them. onTouch drags the
 * floating view and saves its position in LantaRenManager. On release it re-enters the room, or
 * exits and stops when a long drag ends near the screen bottom. onDestroy undoes the
 * subscriptions, views, delegate and observer.
 */
package com.galviza.func.lantaren.floatroom

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.WindowManager.LayoutParams
import android.widget.ImageView
import android.widget.TextView
import com.soldaren.melnorix.R
import com.melnorix.user.ui.me.ResultObserver
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.PermissionChecker
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.ui.room.RoomEventHandler
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.utils.NotificationUtils
import com.galviza.func.lantaren.utils.RoomExitUtils
import app.lantaren.LantaRenManager
import app.util2.RxBus
import event.EmptyStateEvent
import event.ImageEvent
import event.JoinEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import lifecycle.ActivityTracker

/**
 * 描述：用户从房间中退出时，要求房间在底层继续工作
 */
class FloatRoomService : Service(), View.OnTouchListener {

    companion object {
        const val defaultFlags = 0
    }

    /**
     * Replaced from each start intent that carries one; while it is null, onStartCommand exits the
     * room.
     */
    var roomInfo: RoomInfo? = null

    lateinit var windowManager: WindowManager
    /**
     * bottomView and floatRoomView are initialised only in addFloatViews. Until then, touching
     * them throws UninitializedPropertyAccessException.
     */
    lateinit var bottomView: FloatBottomView
    lateinit var floatRoomView: FloatRoomView
    /**
     * Set before the views are built, so each view is added to the window at most once.
     */
    var viewsCreated = false

    /**
     * Layout of the floating view; onTouch shifts its x and y and reapplies it.
     */
    lateinit var floatParams: WindowManager.LayoutParams

    /**
     * Last pointer position, overwritten on every move so each move applies only the delta since
     * the previous event. lastRawY is also the drop point that isCanvasBottom tests.
     */
    var lastRawX: Int = 0
    var lastRawY: Int = 0
    var touchDownTime: Long = 0

    /**
     * Set on ACTION_DOWN and cleared once a drag lasts past 200 ms; on release it decides between
     * entering the room and the drop-to-close check.
     */
    var clickPending: Boolean = false

    val disposables = CompositeDisposable()

    /**
     * Registered forever in onCreate and removed in onDestroy; without that removal it would
     * outlive the service.
     */
    val userInfoObserver = ResultObserver(this, 9)

    override fun onCreate() {
        super.onCreate()
        val manager = LantaRenManager.getInstance()
        // The WindowManager is created once and kept on the singleton, so later service instances
        // reuse it.
        if (manager.windowManager == null) {
            manager.windowManager = manager.context.getSystemService("window") as WindowManager
        }
        windowManager = manager.windowManager!!
        val bus = RxBus.Holder.instance
        // Both bus subscriptions are held here and released in onDestroy: joining a room shows
        // the floating views, and an empty-state change updates their visibility.
        disposables.add(
            bus.toFlowable(JoinEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { getDisplayFloatRoom() }
        )
        disposables.add(
            bus.toFlowable(EmptyStateEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RoomEventHandler(this, 15))
        )
        UserInfoService.observeUserInfoForever(userInfoObserver)
        NotificationUtils.createLantaRenChannel(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.disposeIfNotDone(disposables)
        try {
            // Removal throws when the view was never added, which includes lateinit views that
            // were never initialised. Each removal is caught on its own, so the second removal and
            // the cleanup after it still run.
            windowManager.removeViewImmediate(floatRoomView)
        } catch (e: Exception) {
            Log.e("FloatRoomService", "remove float room error: ${e.message}")
        }
        try {
            windowManager.removeViewImmediate(bottomView)
        } catch (e: Exception) {
            Log.e("FloatRoomService", "remove bottom view error: ${e.message}")
        }
        val manager = LantaRenManager.getInstance()
        // This cache is what onTouch passes to enterRoom, so it is cleared along with the service.
        manager.receiveInviteCache = null
        TRTCVoiceRoom.sharedInstance(FwApp.instance).removeDelegate(manager)
        UserInfoService.userInfoLiveData.removeObserver(userInfoObserver)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private fun handleRoomInfoFromIntent(intent: Intent) {
        // getParcelableExtra returns null when the key is absent, so an intent without room info
        // resets roomInfo to null. A null intent skips this step and keeps the previous room.
        intent.getParcelableExtra<RoomInfo>("KEY_ROOM_INFO").let {
            roomInfo = it
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            handleRoomInfoFromIntent(it)
        }
        roomInfo?.let {
            val roomSystemId = it.roomSystemId
            if (roomSystemId != null) {
                // From Q on, the notification variant depends on whether RECORD_AUDIO is granted;
                // earlier versions always get the plain one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val checkSelfRecordAudio = PermissionChecker.hasPermission(this, "android.permission.RECORD_AUDIO")
                    if (!checkSelfRecordAudio) {
                        NotificationUtils.showBackToRoomNotificationWithType(this, roomSystemId)
                    } else {
                        NotificationUtils.showBackToRoomNotification(this, roomSystemId)
                    }
                } else {
                    NotificationUtils.showBackToRoomNotification(this, roomSystemId)
                }
            }
        }
        // Stops without showing views when there is no room or no user info.
        if (roomInfo == null || UserInfoService.getUserInfo() == null) {
            RoomExitUtils.exitCurrentRoom()
            stopSelf()
        } else {
            // Without the overlay permission only the notification remains.
            getDisplayFloatRoom()
        }
        com.tencent.mars.xlog.Log.d("FloatRoomService", "FloatRoomService onStartCommand")
        return super.onStartCommand(intent, flags, startId)
    }

    fun updateVisibility() {
        // The floating view shows only when firstResumed is true. The bottom strip keeps its
        // current state in that case and is hidden otherwise, so this method never reveals it.
        floatRoomView?.visibility = if (ActivityTracker.getInstance().firstResumed) View.VISIBLE else View.GONE
        bottomView?.visibility = if (ActivityTracker.getInstance().firstResumed) bottomView.visibility else View.GONE
    }

    /**
     * Shows the floating room views (added once). From M on, overlays are added only when drawing
     * over other apps is permitted.
     */
    fun getDisplayFloatRoom() {
        // canDrawOverlays exists only from M, so earlier versions add the views directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)) {
            addFloatViews()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun addFloatViews() {
        if (!viewsCreated) {
            viewsCreated = true
            bottomView = FloatBottomView(applicationContext)
            val inflater = LayoutInflater.from(applicationContext)
            inflater.inflate(R.layout.widget_float_bottom_close_area, bottomView)
            // Hidden until a drag has lasted over 200 ms.
            bottomView.visibility = View.GONE
            windowManager.addView(bottomView, LayoutParams().apply {
                // From O, overlay windows must use TYPE_APPLICATION_OVERLAY; earlier versions use
                // TYPE_PHONE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    type=LayoutParams.TYPE_APPLICATION_OVERLAY
                }else{
                    type=LayoutParams.TYPE_PHONE
                }
                // The overlay never takes focus, and touches outside it reach the windows beneath.
                flags = LayoutParams.FLAG_NOT_FOCUSABLE or LayoutParams.FLAG_NOT_TOUCH_MODAL
                width = LayoutParams.MATCH_PARENT
                height = LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
            })

            floatParams = LayoutParams().apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    type=LayoutParams.TYPE_APPLICATION_OVERLAY
                }else{
                    type=LayoutParams.TYPE_PHONE
                }
                flags = LayoutParams.FLAG_NOT_FOCUSABLE or LayoutParams.FLAG_NOT_TOUCH_MODAL
                format = PixelFormat.RGBA_8888
                width = LayoutParams.WRAP_CONTENT
                height = LayoutParams.WRAP_CONTENT
                // With CENTER gravity, x and y are offsets from the screen centre. Both are
                // restored from LantaRenManager, where floatRoomSize holds the y offset, so the
                // position carries over between service instances.
                gravity = Gravity.CENTER
                x = LantaRenManager.getInstance().floatRoomX
                y = LantaRenManager.getInstance().floatRoomSize
            }

            floatRoomView = FloatRoomView(applicationContext).apply {
                val floatRoomInflater = LayoutInflater.from(applicationContext)
                floatRoomInflater.inflate(R.layout.widget_float_room, this)
                titleText = findViewById<TextView>(R.id.tv_room_name)
                coverImage = findViewById<ImageView>(R.id.iv_cover)
                spinImage = findViewById<ImageView>(R.id.ic_progress)
            }
            floatRoomView?.setOnTouchListener(this)
            windowManager.addView(floatRoomView, floatParams)
        }

        // Runs on every call, so a room from a later start refreshes the existing view.
        floatRoomView?.setRoomInfo(roomInfo)
        updateVisibility()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, e: MotionEvent?): Boolean {
        when (e?.action) {
            MotionEvent.ACTION_DOWN -> {
                lastRawX = e.rawX.toInt()
                lastRawY = e.rawY.toInt()
                touchDownTime = System.currentTimeMillis()
                clickPending = true
            }
            MotionEvent.ACTION_MOVE -> {
                val nowX: Int = e.rawX.toInt()
                val nowY: Int = e.rawY.toInt()
                // Example: last x 100, now 112 gives movedX 12, so floatParams.x grows by 12.
                val movedX: Int = nowX - lastRawX
                val movedY: Int = nowY - lastRawY
                lastRawX = nowX
                lastRawY = nowY
                floatParams.x += movedX
                floatParams.y += movedY

                LantaRenManager.getInstance().floatRoomX = floatParams.x
                LantaRenManager.getInstance().floatRoomSize = floatParams.y


                windowManager.updateViewLayout(view, floatParams)
                // Measured from ACTION_DOWN, not from the last move. A drag still under 200 ms
                // keeps clickPending and counts as a click on release.
                val clickDuration = System.currentTimeMillis()-touchDownTime
                if (clickDuration > 200) {// 长按，显示删除布局
                    bottomView?.visibility = View.VISIBLE
                    clickPending = false
                }

            }
            MotionEvent.ACTION_UP -> {
                bottomView?.visibility = View.GONE

                // A room whose roomSystemId is null falls through and nothing happens.
                if (clickPending) {
                    roomInfo?.let { info ->
                        if (info.roomSystemId != null) {
                            // If the user info disappeared while the overlay was shown, the room
                            // is exited instead of entered.
                            if (UserInfoService.getUserInfo() == null) {
                                RoomExitUtils.exitCurrentRoom()
                                stopSelf()
                                return false
                            }
                            RxBus.Holder.instance.post(ImageEvent())
                            val activity = ActivityTracker.getInstance().currentActivity
                            // Falls back to the application instance when no activity is current.
                            LantaRenActivity.enterRoom(activity ?: FwApp.instance, info, false, LantaRenManager.getInstance().receiveInviteCache)
                            return false
                        }
                    }
                } else if (isCanvasBottom()) {
                    RoomExitUtils.exitCurrentRoom()
                    stopSelf()
                }
            }
            else -> {

            }
        }
        // Returns false, so the touch is not marked as consumed.
        return false
    }

    private fun isCanvasBottom(): Boolean {
        val fullScreenHeight = ScreenUtils.getFullScreenHeight(this)
        val sbh = ScreenUtils.dipToPx(this, 40)
        // True when the last pointer y lies within 40 dp of the full screen height. Example: a
        // height of 2000 px at density 3 gives 120 px, so y 1900 leaves 100 < 120 and counts as
        // the bottom.
        if (fullScreenHeight - lastRawY < sbh) {
            return true
        }
        return false
    }
}
