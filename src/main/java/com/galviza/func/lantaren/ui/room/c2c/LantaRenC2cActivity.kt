/*
 * Runs a one-to-one call screen. It reads the room, source room, record and user ids and a boolean
 * flag from the launching intent, copies them into the activity-scoped view model and puts one
 * call fragment into the container. Back presses and the exit-page query are passed to that
 * fragment. The room service is started in onCreate and stopped in onDestroy, so it runs only
 * while this activity exists.
 */
package com.galviza.func.lantaren.ui.room.c2c

import android.content.Intent
import com.galviza.func.lantaren.service.LantaRen1v1Service
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.func.lantaren.databinding.ActivityLantaRenC2cBinding
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef

@Route(path = "/VoiceRoom/VoiceRoomC2cActivity")
class LantaRenC2cActivity : BaseActivity() {

    private val viewBinding by lazy {
        ActivityLantaRenC2cBinding.inflate(layoutInflater, null, false)
    }

    private val roomViewModel: LantaRenC2cViewModel by viewModels(
        factoryProducer = {
            LantaRenC2cViewModel.Factory()
        }
    )

    /**
     * Read through the companion helper; it is null when the intent has no room_id extra.
     */
    internal val roomId by lazy { readRoomId(this) }

    private val fromRoomId by lazy { intent?.getStringExtra(FROM_ROOM_ID) }

    private val recordId by lazy { intent?.getStringExtra(RECORD_ID) }

    private val userId by lazy { intent?.getStringExtra(USER_ID) }

    /**
     * This is false both when the extra is absent and when the intent is null.
     */
    private val isMater by lazy { readIsMater(this) }

    /**
     * Being lazy, it is built only once, from the intent values, so onCreate, onBackPressed and
     * isOnExitPage all use the same fragment instance.
     */
    internal val lantaRenC2cFragment by lazy {
        LantaRenC2cFragment.newInstance(roomId, recordId, userId, isMater)
    }

    private fun initStatusBar() {
        window.let {
            it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            it.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.statusBarColor = Color.TRANSPARENT
        }
    }

    fun isOnExitPage() = lantaRenC2cFragment.exitPageShow

    /**
     * super is not called, so the fragment alone decides what back does, including whether the
     * activity closes.
     */
    override fun onBackPressed() {
        lantaRenC2cFragment.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features have to be requested before setContentView, which is why this comes
        // first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        //保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(viewBinding.root)
        initStatusBar()
        // These values are set before the fragment is committed, so fragments sharing this view
        // model read them already filled. Note the renames: fromRoomId becomes sessionId, recordId
        // becomes callId, isMater becomes isRecipientMode.
        roomViewModel.apply {
            this.roomId = this@LantaRenC2cActivity.roomId
            this.sessionId = this@LantaRenC2cActivity.fromRoomId
            this.callId = this@LantaRenC2cActivity.recordId
            this.isRecipientMode = this@LantaRenC2cActivity.isMater
        }
        // replace keeps a single fragment in the container, and commitAllowingStateLoss avoids an
        // exception if state was already saved.
        supportFragmentManager.beginTransaction()
            .replace(
                viewBinding.fragmentContainer.id,
                lantaRenC2cFragment
            ).commitAllowingStateLoss()
        TRTCCloud.sharedInstance(applicationContext).setSystemVolumeType(TRTCCloudDef.TRTCSystemVolumeTypeMedia)
        // Foreground "back to the call" notification while the 1v1 room is open.
        runCatching {
            // The room id string becomes a Long, so "123" gives 123 while null or "abc" gives -1.
            // Any exception from startService is swallowed so the call screen still opens.
            startService(Intent(this, LantaRen1v1Service::class.java).putExtra("KEY_ROOM_ID", roomId?.toLongOrNull() ?: -1L))
        }
    }

    override fun onDestroy() {
        // This runs even if the start above failed.
        stopService(Intent(this, LantaRen1v1Service::class.java))
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun readRoomId(owner: LantaRenC2cActivity) = with(owner) { intent?.getStringExtra(ROOM_ID) }

        @JvmStatic
        fun readIsMater(owner: LantaRenC2cActivity) = with(owner) { intent?.getBooleanExtra(IS_MATER, false) ?: false }

        /** The room the call came from (lazy value), for the shared value supplier. */
        @JvmStatic
        fun readFromRoomId(target: LantaRenC2cActivity): Any? = target.fromRoomId

        /**
         * The intent extra keys that the readers above use.
         */
        const val ROOM_ID = "room_id"

        const val FROM_ROOM_ID = "from_room_id"

        const val RECORD_ID = "record_id"

        const val USER_ID = "user_id"

        const val IS_MATER = "is_mater"
    }
}
