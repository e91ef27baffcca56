package com.galviza.login

import android.os.Bundle
import android.view.View
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.login.act.LoginActivity
import com.galviza.login.databinding.ActivityLoginMainBinding
import router.RouteInitializer
import router.RouteNavigator

class LoginMainActivity : BaseActivity() {
    private val binding: ActivityLoginMainBinding by lazy { ActivityLoginMainBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // prepared while holding the navigator's class lock
        synchronized(RouteNavigator::class.java) {
            // prepare() runs before configure() and init(), and init() receives the application
            // object rather than this activity.
            RouteInitializer.prepare()
        }
        RouteNavigator.configure()
        RouteNavigator.init(application)

        binding.login.setOnClickListener { onLoginClick(this, it) }
    }

    companion object {
        /** The login button's click: opens the login screen with a null second argument. */
        @JvmStatic
        fun onLoginClick(activity: LoginMainActivity, v: View?) = LoginActivity.start(activity, null)

        /** The binding the screen inflates lazily. */
        @JvmStatic
        fun createBinding(activity: LoginMainActivity): ActivityLoginMainBinding =
            ActivityLoginMainBinding.inflate(activity.layoutInflater)
    }
}
