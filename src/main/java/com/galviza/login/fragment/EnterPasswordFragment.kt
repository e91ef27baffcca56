/*
 * Shows the password step of phone login and sends the entered password to the activity-scoped
 * PhoneLoginViewModel, which it shares with the other login screens. The next button starts
 * disabled, and a text watcher enables it only for a password of valid length while no request is
 * loading. Clicks go through the companion functions back into the fragment and view model. The
 * view model's passwordError and isPasswordLoading values then drive the error text and the
 * button's loading state.
 */
package com.galviza.login.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.login.databinding.FragmentEnterPasswordBinding
import com.galviza.login.viewModel.PhoneLoginViewModel
import titlebar.TitleBarHelper
import app.util2.KeyboardUtils
import app.util2.setTextOrHide

/**
 * A simple [Fragment] subclass.
 * Use the [EnterPasswordFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
@Route(path = "/login_func/EnterPasswordFragment")
class EnterPasswordFragment : BaseFragment() {

    override val pageName: String get() {
        return "PassWordPage"
    }

    private var param1: String? = null
    private var param2: String? = null

    /**
     * Scoped to the hosting activity, so phoneCode, phoneNumber and the login state set on earlier
     * screens are read here; the Factory builds it only if the activity has none yet.
     */
    private val viewModel: PhoneLoginViewModel by activityViewModels { PhoneLoginViewModel.Factory() }

    /**
     * Lazy, so one binding and root view serve this fragment instance for its whole life, and
     * onCreateView ignores the inflater and container it is given.
     */
    private val binding: FragmentEnterPasswordBinding by lazy {
        FragmentEnterPasswordBinding.inflate(layoutInflater)
    }

    /**
     * Held so that a recreated view removes the previous watcher before adding a new one;
     * otherwise the same input would collect duplicate watchers.
     */
    private var passwordWatcher: TextWatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
        // The error lives in the shared view model, so it is cleared here so that a message from
        // an earlier attempt doesn't show when the screen opens.
        viewModel.passwordError.value = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TitleBarHelper.initTitleBar(this, getString(R.string.log_in))
        binding.apply {
            passwordEditText.requestFocus()
            passwordEditText.setHint(R.string.password)

            // Only the watcher below can enable the button.
            btnNext.isEnabled = false
            btnNext.setOnClickListener { onNextClick(this@EnterPasswordFragment, this, it) }

            forgotPassword.setOnClickListener { onForgotPasswordClick(this@EnterPasswordFragment, it) }


            passwordWatcher?.let { passwordEditText.mPasswordView.removeTextChangedListener(it) }
            passwordWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The range 6 to 24 is inclusive: 5 characters disable the button, 6 enable
                    // it, and 25 disable it again; null text counts as invalid.
                    val enable = s != null && s.length >= 6 && s.length <= 24
                    // While a request is loading, the enabled state is left as it is, so typing
                    // can't change the button mid-request.
                    if (!btnNext.isLoading) {
                        btnNext.isEnabled = enable
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            }.also { passwordEditText.mPasswordView.addTextChangedListener(it) }

            // Shows a bold label, a blank line, then the number in the given colour; for example
            // phoneCode 86 and phoneNumber 1380000 display "+86 1380000".
            title.text = buildSpannedString {
                bold {
                    append(getString(R.string.registered_phone_number))
                }
                append("\n")
                append("\n")
                color(resources.getColor(R.color.color_33_30)) {
                    append("+${viewModel.phoneCode} ${viewModel.phoneNumber}")
                }
            }

            KeyboardUtils.autoShowOpen(passwordEditText.mPasswordView)

            // Tied to the view lifecycle, so these observers end with the view and don't pile up
            // when it is recreated.
            viewModel.passwordError.observe(this@EnterPasswordFragment.viewLifecycleOwner) {
                binding.error.setTextOrHide(it)
            }

            viewModel.isPasswordLoading.observe(this@EnterPasswordFragment.viewLifecycleOwner) {
                binding.btnNext.setLoading(it)
            }
        }
    }

    private fun onNextClick(binding: FragmentEnterPasswordBinding) {
        // Clears the last error before the new attempt; if the field has no text, null is passed
        // to loginByPassword.
        viewModel.passwordError.value = null
        viewModel.loginByPassword(binding.passwordEditText.text?.toString())
    }

    companion object {
        /** Forgot password: a verification code is sent to reset it. */
        @JvmStatic
        fun onForgotPasswordClick(target: EnterPasswordFragment, v: View?) = with(target) {
            // The same type value is posted and then used to send the code, and an analytics event
            // is then reported.
            viewModel.postVerifyCodeType(2)
            viewModel.sendVerifyCode(2)
            viewModel.reportLoginEvent("password_forget_click")
        }

        // Static form the shared click table calls.
        fun onNextClick(fragment: EnterPasswordFragment, binding: FragmentEnterPasswordBinding, v: View?) =
            fragment.onNextClick(binding)


        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment EnterPasswordFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            EnterPasswordFragment().apply {
                // These keys match the ones read back in onCreate.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }

    }

}
