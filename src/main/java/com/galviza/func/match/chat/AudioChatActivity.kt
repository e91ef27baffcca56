/*
 * Hosts the match voice chat screen as a full-screen, screen-on activity whose whole content is
 * one AudioChatFragment. The intent's extras are copied into the fragment's arguments, so the
 * companion's keys name what callers put in the intent and the fragment reads. onCreate leaves at
 * once when UserInfoService has no user info. Otherwise it posts a DeleteEvent, attaches the
 * fragment and stops the floating call service. onDestroy always asks the float ball to resume.
 */
package com.galviza.func.match.chat

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.func.match.databinding.ActivityAudioChatBinding
import event.DeleteEvent
import floatball.FloatBallManager
import app.util2.RxBus

/**
 * 匹配聊天页
 */
@Route(path = "/match/AudioChatActivity")
class AudioChatActivity : BaseActivity() {

    private val viewBinding by lazy { ActivityAudioChatBinding.inflate(layoutInflater) }
    /**
     * Built on first use. When the intent has no extras the arguments bundle stays empty, so the
     * fragment always gets a non-null bundle.
     */
    private val fragment by lazy {
        AudioChatFragment().apply {
            val bundle = Bundle()
            val pairs = this@AudioChatActivity.intent.extras
            if (pairs != null) {
                bundle.putAll(pairs)
            }
            arguments = bundle
        }
    }

    private fun initStatusBar() {
        window.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
    }

    /**
     * super is not called, so the activity does not finish on back by itself; what happens is up
     * to the fragment, and this access also creates the fragment if it does not exist yet.
     */
    override fun onBackPressed() {
        fragment.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE) // 去掉标题栏
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(viewBinding.root)
        initStatusBar()
        // finish() does not end onCreate, so return straight after it.
        if (UserInfoService.getUserInfo() == null) {
            finish()
            return
        }
        RxBus.getSingleton().post(DeleteEvent())
        supportFragmentManager.beginTransaction().replace(R.id.fl_content, fragment)
            .commitAllowingStateLoss()
        FloatBallManager.stopFloatCallService()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This also runs after the early finish in onCreate, where the float call service was
        // never stopped.
        FloatBallManager.scheduleResume()
    }

    /**
     * Intent extra keys and values handed through to the fragment unchanged; nothing in this class
     * reads them.
     */
    companion object {
        @JvmStatic
        fun inflateViewBinding(activity: AudioChatActivity): ActivityAudioChatBinding = activity.viewBinding

        const val IS_KEEP = "is_keep"
        const val ROOM_ID = "room_id"
        const val CALL_START_TIME = "call_start_time"

        const val MATCH_USER_ANCHOR = "is_anchor"
        const val MATCH_LABEL = "match_label"

        const val USER_ID = "user_id"
        const val RECORD_ID = "record_id"
        const val IS_STARTER = "is_starter"
        const val FROM = "from"


        const val REFER = "refer"
        const val REFER_AUDIO_MATCH = "match"
        const val REFER_AUDIO_CALL = "im_voice"

        const val LOCAL_MATCH_ID = "localMatchId"

        //麦位数量
        const val MAX_SEAT_SIZE = 2
    }

}
