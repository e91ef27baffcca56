/*
 * Shows the call response screen as a window pinned to the top of the display. The screen is built
 * from a fragment that receives the intent extras. While it is open, the float call service is
 * stopped, and a resume is scheduled when the activity is destroyed. If no user info is available,
 * the activity finishes before adding any content.
 */
package com.galviza.func.match.response

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.func.match.databinding.ActivityCallResponseBinding
import floatball.FloatBallManager

@Route(path = "/match/CallResponseActivity")
class CallResponseActivity : BaseActivity() {

    /**
     * Lazy, so the binding is inflated on first use, inside onCreate.
     */
    private val viewBinding by lazy { createViewBinding() }
    /**
     * Created once per activity, so onBackPressed reaches the same instance that was added.
     */
    private val fragment by lazy { createFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView adds content, or the platform
        // throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {

        }
        // Keeps the screen on while a call response is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setTouchModal()
        setContentView(viewBinding.root)
        initStatusBar()
        // finish() only schedules closing, so return straight after it.
        if (UserInfoService.getUserInfo() == null) {
            finish()
            return
        }
        supportFragmentManager.beginTransaction().replace(viewBinding.flContent.id, fragment)
                .commitAllowingStateLoss()
        FloatBallManager.stopFloatCallService()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with stopFloatCallService in onCreate.
        FloatBallManager.scheduleResume()
    }

    private fun initStatusBar() {
        window.let {
            it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // Lets content draw under a transparent status bar while insets stay stable.
            it.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.statusBarColor = Color.TRANSPARENT
        }
    }

    private fun setTouchModal() {
        try {
            window?.let {
                // Top gravity with wrap-content height makes the window a banner at the top rather
                // than a full screen.
                it.setGravity(Gravity.TOP)
                val lp = it.attributes
                lp?.width = WindowManager.LayoutParams.MATCH_PARENT
                lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
                try {
                    // Non-touch-modal, so touches outside this window go to the windows behind it.
                    lp?.let { p -> p.flags = p.flags or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun createViewBinding(): ActivityCallResponseBinding {
        return ActivityCallResponseBinding.inflate(layoutInflater)
    }

    private fun createFragment(): CallResponseFragment {
        return CallResponseFragment().apply {
            arguments = Bundle().apply {
                // Copies every intent extra into the fragment arguments, or leaves them empty if
                // there are none.
                intent.extras?.let { putAll(it) }
            }
        }
    }

    override fun onBackPressed() {
        // Back handling goes only to the fragment; super is not called, so Back does not close the
        // activity by itself.
        fragment.onBackPressed()
    }

    companion object {
        /**
         * Builds a new fragment each call, separate from the lazy fragment field.
         */
        @JvmStatic
        fun createFragment(activity: CallResponseActivity): CallResponseFragment = activity.createFragment()
    }
}
