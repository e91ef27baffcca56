/*
 * Lets the user change their password using two password fields, a submit button and a
 * ChangePasswordViewModel. Every text change in either field runs checkEnable. That check enables
 * the button only when both texts are 6 to 24 characters long, and it leaves the button as it is
 * while a request is loading. Submitting reads both texts and launches viewModel.changePassword in
 * lifecycleScope. The view model's loading LiveData drives the button's loading state, and any
 * value on passwordChangedAt closes the screen.
 */
package com.galviza.login.act

import android.content.Context
import android.view.View
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.login.databinding.ActivityChangePasswordBinding
import titlebar.TitleBarHelper

@Route(path = "/login_func/ChangePasswordActivity")
class ChangePasswordActivity : BaseActivity() {
    internal val binding: ActivityChangePasswordBinding by lazy { ActivityChangePasswordBinding.inflate(layoutInflater) }
    private val viewModel: ChangePasswordViewModel by viewModels { ChangePasswordViewModel.Factory() }

    private var param1: String? = null

    companion object {
        @JvmStatic
        fun setLoadingState(activity: ChangePasswordActivity, loading: Boolean?) = activity.binding.btnNext.setLoading(loading == true)

        /** The password changed (the session ends): the screen closes. */
        @JvmStatic
        fun onLogoutResult(activity: ChangePasswordActivity, changedAt: Long?) = activity.finish()

        @JvmStatic
        fun onSubmitClick(activity: ChangePasswordActivity, view: View?) {
            val oldPassword = activity.binding.passwordEditText.text?.toString()
            val newPassword = activity.binding.newPasswordEditText.text?.toString()
            // Stops when either text is null or the old password is under 6 characters, e.g.
            // "abc12" (5) returns here; the new password's length is only gated by checkEnable
            // having enabled the button.
            if ((oldPassword != null && oldPassword.length < 6) || oldPassword == null || newPassword == null) {
                return
            }
            // The coroutine belongs to the activity's lifecycle, so it is cancelled if the
            // activity is destroyed mid-request.
            activity.lifecycleScope.launch { activity.viewModel.changePassword(oldPassword, newPassword) }
        }

        @JvmStatic
        fun start(context: Context) {
            // param1 is always sent as an empty string.
            context.startActivity(Intent(context, ChangePasswordActivity::class.java).putExtra("param1", ""))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        intent?.let {
            param1 = it.getStringExtra("param1")
        }
        TitleBarHelper.initTitleBar(this, getString(R.string.login_change_password), null)
        StatusBarUtils.setLightStatusBarIcons(this, true)
        with(binding) {
            passwordEditText.setHint(R.string.login_currnet_password)
            newPasswordEditText.setHint(R.string.login_new_password)
            // Starts disabled; only checkEnable turns it on, once both fields hold valid lengths.
            btnNext.isEnabled = false
            passwordEditText.mPasswordView.requestFocus()
            btnNext.setOnClickListener { onSubmitClick(this@ChangePasswordActivity, it) }
            passwordEditText.mPasswordView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    checkEnable()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            newPasswordEditText.mPasswordView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    checkEnable()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }

        // t may be null; setLoadingState treats anything but true as not loading.
        viewModel.loading.observe(this) { t -> setLoadingState(this, t) }

        // Any emitted value, null included, closes the screen, because onLogoutResult ignores the
        // timestamp.
        viewModel.passwordChangedAt.observe(this) { t -> onLogoutResult(this, t) }
    }

    private fun checkEnable() {
        // A null text gives a null length, which the Int? range check treats as outside; 5
        // characters gives false, 6 and 24 give true, 25 gives false.
        var oldPassEnable =
            binding.passwordEditText.mPasswordView.text?.length in 6..24
        var newPassEnable =
            binding.newPasswordEditText.mPasswordView.text?.length in 6..24
        // While a request is loading the enabled state is left alone, so typing cannot re-enable
        // the button mid-request.
        if (!binding.btnNext.loading) {
            binding.btnNext.isEnabled = oldPassEnable && newPassEnable
        }
    }
}
