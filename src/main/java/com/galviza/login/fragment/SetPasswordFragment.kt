/*
 * Runs the password step of phone login. It takes an action code and a second string from its
 * arguments and shows the phone number held in the activity-shared PhoneLoginViewModel. The Next
 * button is enabled only while the password is 6 to 24 characters long. On Next, it either
 * registers or changes the password, or, at login step 3, binds the phone with the password.
 * Errors and loading state come back through view model LiveData, which is observed for the view's
 * lifetime.
 */
package com.galviza.login.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.login.databinding.FragmentSetPasswordBinding
import com.galviza.login.viewModel.PhoneLoginViewModel
import titlebar.TitleBarHelper
import app.util2.setTextOrHide

@Route(path = "/login_func/SetPasswordFragment")
class SetPasswordFragment : BaseFragment() {
    /**
     * Stays 1 when no arguments are set, and is passed on as loginActionCode.
     */
    private var type = 1
    private var param2: String? = null
    /**
     * Scoped to the activity, so phoneCode, phoneNumber and loginStep set by earlier steps are
     * visible here.
     */
    private val viewModel by activityViewModels<PhoneLoginViewModel> { PhoneLoginViewModel.Factory() }
    private lateinit var binding: FragmentSetPasswordBinding

    companion object {

        /** The password step's error text, hidden when there is none. */
        @JvmStatic
        fun onMessageChanged(fragment: SetPasswordFragment, error: String?) {
            // Reads binding, so it only works after onCreateView has run; the observer in
            // onViewCreated meets that.
            fragment.binding.error.setTextOrHide(error)
        }

        @JvmStatic
        fun newInstance(param1: Int, param2: String): SetPasswordFragment {
            return SetPasswordFragment().apply {
                arguments = Bundle().apply {
                    putInt("param1", param1)
                    putString("param2", param2)
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getInt("param1")
            param2 = it.getString("param2")
        }
        // Clears an error left in the shared view model by an earlier visit, so it is not shown
        // when the observer attaches.
        viewModel.setPasswordError.value = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSetPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TitleBarHelper.initTitleBar(this, getString(R.string.create_password))
        // Stays disabled until PasswordTextWatcher sees a valid length.
        binding.btnNext.isEnabled = false
        binding.passwordEditText.run {
            mPasswordView.requestFocus()
            mPasswordView.setHint(R.string.password)
            binding.btnNext.setOnClickListener { onNextClicked(it) }
            mPasswordView.addTextChangedListener(PasswordTextWatcher(binding))
        }
        // A code of 44 gives "+44 " followed by the number.
        binding.number.text = "+" + viewModel.phoneCode + " " + viewModel.phoneNumber
        viewModel.setPasswordError.observe(viewLifecycleOwner) { onMessageChanged(this, it) }
        viewModel.isSetPasswordLoading.observe(viewLifecycleOwner) { loading ->
            binding.btnNext.setLoading(loading)
        }
    }


    /** Next on the password step: checks the length, then registers, changes or binds with the password. */
    fun onNextClicked(view: View?) {
        viewModel.setPasswordError.value = null
        val password = binding.passwordEditText.text?.toString()
        // Input shorter than 6 returns without calling the view model and shows no error.
        if (password != null && password.length < 6) {
            return
        }
        // Login step 3 binds a phone from settings
        if (viewModel.loginStep != 3) {
            viewModel.registerOrModifyPassword(
                loginActionCode = type,
                password = password
            )
        } else {
            // The bind call needs a non-null password, so null input does nothing here.
            if (password != null) {
                viewModel.settingBindPhoneSetPassword(
                    password = password
                )
            }
        }
    }

    class PasswordTextWatcher(
        private val binding: FragmentSetPasswordBinding
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // For example, 5 characters gives false, 6 and 24 give true, and 25 gives false.
            val activated = s != null && s.length >= 6 && s.length <= 24
            // While a request is loading, the enabled state is left alone and only catches up on
            // the next text change.
            if (!binding.btnNext.loading) {
                binding.btnNext.isEnabled = activated
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }
}
