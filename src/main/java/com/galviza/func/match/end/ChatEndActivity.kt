/*
 * Shows the end-of-call screen by hosting a ChatEndFragment that receives a copy of this
 * activity's intent extras as its arguments. The companion launch method first finishes every
 * tracked call, response, chat or end activity, then opens this route through ARouter with the
 * call details as string and boolean extras. onCreate finishes at once when no user info is
 * available; otherwise it attaches the fragment and calls FloatBallManager.stopFloatCallService.
 * onDestroy always calls FloatBallManager.scheduleResume.
 */
package com.galviza.func.match.end

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.func.match.call.CallActivity
import com.galviza.func.match.chat.AudioChatActivity
import com.galviza.func.match.databinding.ActivityCallEndBinding
import com.galviza.func.match.response.CallResponseActivity
import lifecycle.ActivityTracker
import floatball.FloatBallManager

@Route(path = "/match/ChatEndActivity")
class ChatEndActivity : BaseActivity() {

    /**
     * Lazy, so onCreate and createViewBinding share one inflated binding.
     */
    private val viewBinding by lazy { ActivityCallEndBinding.inflate(layoutInflater) }

    /**
     * Built on first access from the intent at that moment; with no extras the fragment still gets
     * an empty, non-null Bundle.
     */
    private val fragment by lazy {
        ChatEndFragment().apply {
            val extras = Bundle()
            intent.extras?.let {
                extras.putAll(it)
            }
            arguments = extras
        }
    }

    private fun initStatusBar() {
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // Lets content lay out under the status bar, which the transparent colour below then
            // shows through.
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView adds content.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(viewBinding.root)
        initStatusBar()
        // Runs after the layout is set, so the empty layout is shown briefly before finishing, and
        // neither the fragment nor stopFloatCallService is reached.
        if (UserInfoService.getUserInfo() == null) {
            finish()
            return
        }
        supportFragmentManager.beginTransaction()
            .replace(viewBinding.flContent.id, fragment)
            .commitAllowingStateLoss()
        FloatBallManager.stopFloatCallService()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also runs after the early finish in onCreate, when stopFloatCallService was never
        // called.
        FloatBallManager.scheduleResume()
    }

    companion object {
        /**
         * Exposes the same lazy instances; calling this before onCreate builds the fragment from
         * whatever intent is set then.
         */
        @JvmStatic
        fun createFragment(activity: ChatEndActivity): ChatEndFragment = activity.fragment

        @JvmStatic
        fun createViewBinding(activity: ChatEndActivity): ActivityCallEndBinding = activity.viewBinding

        /**
         * isStarter is sent as the string "true" or "false", or as null; "type" is always the
         * string "1".
         */
        fun launch(
            roomId: String?,
            recordId: String?,
            userId: String?,
            userHeadAvatar: String?,
            otherInfoPublic: Boolean,
            refer: String?,
            isStarter: Boolean?,
            from: String?,
            isAnchor: String?,
            reason: String?,
        ) {
            // Close any call screens still open before showing the end page
            ActivityTracker.getInstance().activityStack.forEach {
                // A null from get() matches none of the is checks, so cleared entries are skipped.
                val activity = it.get()
                if (activity is AudioChatActivity
                    || activity is CallActivity
                    || activity is CallResponseActivity
                    || activity is ChatEndActivity
                ) {
                    // An existing ChatEndActivity is closed too, so only the one opened below
                    // remains.
                    activity.finish()
                }
            }
            ARouter.getInstance().build("/match/ChatEndActivity")
                .withString("room_id", roomId)
                .withString("record_id", recordId)
                .withString("user_id", userId)
                .withString("user_head_avatar", userHeadAvatar)
                .withBoolean("other_info_public", otherInfoPublic)
                .withString("refer", refer)
                .withString("is_starter", isStarter?.toString())
                .withString("from", from)
                .withString("type", 1.toString())
                .withString("is_anchor", isAnchor)
                .withString("reason", reason)
                .navigation()
        }
    }
}
