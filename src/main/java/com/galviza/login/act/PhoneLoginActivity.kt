/*
 * Runs a multi-step phone login, sign-up and phone-binding flow inside one fragment container.
 * Screens change in response to string events from PhoneLoginViewModel. onCreate reads the step
 * type from the launch intent, gives it to the view model, then observes navigationEvent. Each
 * event goes to handleNavigation, which either swaps in a fragment or opens another screen, and
 * reports a named event through the view model. Every swap goes through replaceFragment, which
 * tags fragments by simple class name; onBackPressed uses that tag to block back on the number
 * page while binding.
 */
package com.galviza.login.act

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.login.databinding.ActivityPhoneLoginBinding
import com.galviza.login.fragment.EnterNumFragment
import com.galviza.login.fragment.EnterPasswordFragment
import com.galviza.login.fragment.PhoneCodeFragment
import com.galviza.login.fragment.SetPasswordFragment
import com.galviza.login.fragment.VerifyCodeFragment
import com.galviza.login.viewModel.PhoneLoginViewModel
import app.util2.RxBus
import app.login.LoginFinishAction
import router.RouteNavigator

@Route(path = "/login_func/PhoneLoginActivity")
class PhoneLoginActivity : BaseActivity() {

    companion object {
        /** The view-model factory the shared supplier table asks for. */
        fun viewModelFactory(): ViewModelProvider.Factory = PhoneLoginViewModel.Factory()

        /** The login flow's next step (a null step shows the phone number page). */
        @JvmStatic
        fun onLoginResult(activity: PhoneLoginActivity, event: String?) = activity.handleNavigation(activity, event)

        const val LOGIN_OR_SIGNUP = 0
        const val BIND = 2
        const val SETTING_BIND = 3
        const val SET_GENDER = 4

        @JvmStatic
        fun start(context: Context, type: Int) {
            launch(context, type); }
        fun launch(context: Context, type: Int) {
            // The type travels as the Int extra "param1", and onCreate reads it back with a
            // default of 0.
            context.startActivity(Intent(context, PhoneLoginActivity::class.java)
                .putExtra("param1", type)
            )
        }

    }

    /**
     * 登录步骤 0登录或注册 2绑定手机号 3设置中绑定手机号 4设置性别
     */
    private var type: Int = 0


    /**
     * Created lazily on first access with the factory below, and kept by the framework across
     * configuration changes.
     */
    private val viewModel by viewModels<PhoneLoginViewModel> { viewModelFactory() }

    private fun viewModelFactory(): ViewModelProvider.Factory = PhoneLoginViewModel.Factory()


    private fun inflateBinding(activity: PhoneLoginActivity): ActivityPhoneLoginBinding =
        ActivityPhoneLoginBinding.inflate(activity.layoutInflater)


    /**
     * Lazy, so the layout is inflated once, on the first access in onCreate's setContentView.
     */
    internal val binding by lazy {
        inflateBinding(this)
    }

    /**
     * A null event shows the number page without a back stack entry, so it becomes the root and
     * back from it leaves the activity; every other known event either pushes a step or leaves
     * this screen.
     */
    private fun handleNavigation(
        activity: PhoneLoginActivity,
        event: String?
    ) {
        if (event == null) {
            activity.replaceFragment(EnterNumFragment.newInstance("", ""), false)
            activity.viewModel.reportLoginEvent("phone_num_page_show")
            return
        }
        when (event) {
            "set_profile" -> {
                //跳转设置用户资料页面
                val country = activity.viewModel.selectedCountry.value
                // The selected country comes from LiveData.value and can be null if nothing has
                // been set yet.
                SetProfileActivity.start(activity, country, null)
                activity.viewModel.reportLoginEvent("SetProfileActivity_show")
                // Finishes this screen before posting the bus action, so the flow does not remain
                // beneath the profile screen.
                activity.finish()
                //发送登录消息
                RxBus.Holder.instance.post(LoginFinishAction(0))

            }
            "main_home" -> {
                // Opens the main screen by route path, then finishes so back does not return to
                // login.
                RouteNavigator.getInstance().build("/app/main").navigation()
                activity.viewModel.reportLoginEvent("MainActivity_show")
                activity.finish()
                RxBus.Holder.instance.post(LoginFinishAction(0))
            }
            "country_phone_code_list" -> {
                //跳转选择国家/地区列表页面
                activity.replaceFragment(PhoneCodeFragment.newInstance("", ""))
            }
            "enter_password" -> {
                activity.replaceFragment(EnterPasswordFragment.newInstance("", ""))
                activity.viewModel.reportLoginEvent("login_password_page_show")
            }
            "modify_password" -> {
                // Mode 2 here and mode 1 below separate modifying a password from setting a first
                // one.
                activity.replaceFragment(SetPasswordFragment.newInstance(2, ""))
                activity.viewModel.reportLoginEvent("set_password_page_show","modify_password")

            }
            "set_password" -> {
                activity.replaceFragment(SetPasswordFragment.newInstance(1, ""))
                activity.viewModel.reportLoginEvent("set_password_page_show","set_password")
            }
            "verify_code_register" -> {
                // Modes 1 to 4 line up with the register, forget, bind and setting_bind labels
                // reported beside them.
                activity.replaceFragment(VerifyCodeFragment.newInstance(1, ""))
                activity.viewModel.reportLoginEvent("sms_page_show","register")
            }
            "verify_code_modify_password" -> {
                activity.replaceFragment(VerifyCodeFragment.newInstance(2, ""))
                activity.viewModel.reportLoginEvent("sms_page_show","forget")
            }
            "verify_code_type_bind" -> {
                activity.replaceFragment(VerifyCodeFragment.newInstance(3, ""))
                activity.viewModel.reportLoginEvent("sms_page_show","bind")
            }
            "verify_code_type_setting_bind" -> {
                //在设置修改绑定的验证码验证
                activity.replaceFragment(VerifyCodeFragment.newInstance(4, ""))
                activity.viewModel.reportLoginEvent("sms_page_show","setting_bind")

            }

            "finish" -> {
                activity.finish()
            }
            else -> {

            }
        }
    }


    /**
     * By default each step is pushed onto the back stack, so back returns to the previous step;
     * tag and stack name are both the fragment's simple class name.
     */
    private fun replaceFragment(fragment: Fragment, isAddToBackStack: Boolean = true) {
        var ft = supportFragmentManager.beginTransaction().replace(
            R.id.container,
            fragment,
            fragment.javaClass.simpleName
        )
        if (isAddToBackStack) {
            ft.addToBackStack(fragment.javaClass.simpleName)
        }
        // Allows the swap even after state has been saved, at the cost that it may be lost if the
        // activity is recreated.
        ft.commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        // This lookup finds the number page because replaceFragment tags it with its simple class
        // name.
        val currentFragment = supportFragmentManager.findFragmentByTag("EnterNumFragment")
        // When the type is 2 (BIND) and the number page is visible, back is swallowed; every other
        // type falls through to the default behaviour.
        if (currentFragment?.isVisible == true && type == 2) {
            // 阻止返回栈弹出
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A missing extra or a null intent both give 0, the login-or-sign-up step.
        type = intent?.getIntExtra("param1", 0)?: 0
        // The step is copied into the view model before navigation events are observed.
        viewModel.loginStep = type

        StatusBarUtils.setLightStatusBarIcons(this, true)
        StatusBarUtils.setStatusBarColorAlpha(this, Color.WHITE, 0)
        // The observer is bound to this activity's lifecycle; after recreation LiveData delivers
        // the latest value again, so the matching step is handled anew.
        viewModel.navigationEvent.observe(this, {
            handleNavigation(this, it)
        })
    }


    override fun onDestroy() {
        super.onDestroy()
        // Reported after super.onDestroy, when the view model is still reachable through the
        // delegate.
        viewModel.reportLoginEvent("onDestroy")

    }

}
