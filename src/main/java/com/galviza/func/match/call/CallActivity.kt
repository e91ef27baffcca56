/*
 * Shows CallFragment full screen. onCreate hides the title, keeps the screen on and lets content
 * draw under a transparent status bar. If there is no logged-in user it finishes at once.
 * Otherwise it adds the fragment and stops the floating call service, and onDestroy schedules the
 * floating service to resume. Back presses go to the fragment.
 */
package com.galviza.func.match.call

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.func.match.databinding.ActivityCallBinding
import floatball.FloatBallManager

@Route(path = "/match/CallActivity")
class CallActivity : BaseActivity() {
    private val fragment by lazy {
        CallFragment().apply {
            // Copies the activity's intent extras into the fragment's arguments. Because this is
            // lazy, it runs on first use in onCreate, when the intent is available.
            val bundle = Bundle().apply { intent.extras?.let { putAll(it) } }
            this.arguments = bundle
        }
    }

    private val viewBinding by lazy {
        ActivityCallBinding.bind(layoutInflater.inflate(R.layout.activity_call, null, false))
    }

    private fun initStatusBar() {
        // call activity 跟其他activity不同，要显示沉浸式
        window.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
    }


    override fun onBackPressed() {
        // super is not called, so the fragment alone decides whether back closes the activity.
        fragment.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // hide title bar
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        setContentView(viewBinding.root)
        initStatusBar()
        // Runs after setContentView, so the layout is already inflated when the activity finishes
        // for a missing user.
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
        FloatBallManager.scheduleResume()
    }
}
