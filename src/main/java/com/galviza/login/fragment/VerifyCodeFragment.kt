/*
 * Screen for entering an SMS code that the phone login flow sends, sharing PhoneLoginViewModel
 * with its activity so the phone number, login step and request state come from earlier steps. The
 * view model's loginStep picks both the title and which check runs: step 2 binds the phone, and
 * any other step calls tryCheckCode. LiveData observers drive the resend button text, enabled
 * state, loading views and error text. An RxBus event and the resend button both clear the typed
 * code, and a full code from SmsInputView submits the check.
 */
package com.galviza.login.fragment

import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorResultFunction
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.login.databinding.FragmentVerifyCodeBinding
import com.galviza.login.viewModel.PhoneLoginViewModel
import com.galviza.ui_component.widget.SmsInputView

import bf.BindAccountHolder
import router.RouteNavigator
import titlebar.TitleBarHelper
import app.util2.RxBus
import app.util2.setTextOrHide

@Route(path = "/login_func/VerifyCodeFragment")
class VerifyCodeFragment : BaseFragment(), SmsInputView.InputListener {
    companion object {
        /** The phone login view model's factory (shared with the activity). */
        @JvmStatic
        fun createViewModelFactory() = PhoneLoginViewModel.Factory()

        // Static forms the shared click/observer tables call.
        /** A verify-code result handed on to the screen's function. */
        @JvmStatic
        fun handleVerifyCodeResult(function: ValriLorResultFunction, value: Any?) {
            function.invoke(value)
        }

        fun ignoreError(error: Throwable?) {
        }

        fun onErrorMessageChanged(fragment: VerifyCodeFragment, errorMessage: String?) =
            fragment.onErrorMessageChanged(errorMessage)

        /**
         * `enabled == true` turns a null LiveData value into false, so an unset resendEnabled
         * leaves the button disabled.
         */
        fun setButtonEnabled(fragment: VerifyCodeFragment, enabled: Boolean?) =
            fragment.setButtonEnabled(enabled == true)

        /**
         * The clicked view is ignored; only the binding passed in is used.
         */
        fun onResendClick(binding: FragmentVerifyCodeBinding, fragment: VerifyCodeFragment, v: View?) =
            fragment.onResendClick(binding)

        @JvmStatic
        fun onClearInputEvent(fragment: VerifyCodeFragment, event: BindAccountHolder?): Any = fragment.onClearInputEvent(event)

        /**
         * The keys "type" and "param2" must match the ones onCreate reads back.
         */
        @JvmStatic
        fun newInstance(type: Int, param2: String): VerifyCodeFragment {
            val fragment = VerifyCodeFragment()
            val args = Bundle()
            args.putInt("type", type)
            args.putString("param2", param2)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays 1 when no arguments bundle is set; it is passed to sendVerifyCode, tryCheckCode and
     * the report events.
     */
    private var type: Int = 1
    private var param2: String? = null

    /**
     * activityViewModels returns the activity's instance, so loginStep, phoneCode and phoneNumber
     * set by earlier screens are visible here.
     */
    private val viewModel: PhoneLoginViewModel by activityViewModels { createViewModelFactory() }

    /**
     * Inflated on first access from the fragment's layoutInflater, and onCreateView returns this
     * same root each time it runs.
     */
    internal val binding: FragmentVerifyCodeBinding by lazy {
        FragmentVerifyCodeBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Step 2 shows the bind title, step 3 the add-number title, and any other value, such as
        // 1, the sign-up title.
        if (viewModel.loginStep == 2) {
            TitleBarHelper.initTitleBar(this, getString(R.string.bind_phone))
        } else if (viewModel.loginStep == 3) {
            TitleBarHelper.initTitleBar(this, getString(R.string.login_add_phone_number))
        } else {
            TitleBarHelper.initTitleBar(this, getString(R.string.sign_up))
        }

        // Clears the typed code whenever the event is posted on the bus
        RxBus.SingletonHolder.INSTANCE.toFlowable(BindAccountHolder::class.java).subscribe({
            onClearInputEvent(it)
        }
        ,
            {
                ignoreError(it)
            }
        ).also {
            addDisposable(it)
        }

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed, not
        // when the fragment is.
        viewModel.resendEnabled.observe(viewLifecycleOwner) {
            setButtonEnabled(it)
        }

        viewModel.resendText.observe(viewLifecycleOwner, Observer {
            onResendTextChanged(it)
        })

        // isLoading feeds two observers: this one sets the resend button's loading state and the
        // next one shows or hides the loading view.
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            binding.countdownBtn.setLoading(it)
        })

        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            onLoadingVisibilityChanged(it)
        })

        viewModel.verifyCodeError.observe(viewLifecycleOwner, Observer {
            onErrorMessageChanged(it)
        })
        binding.countdownBtn.setOnClickListener { onResendClick(binding, this, it) }
        binding.sms.setInputListener(this)

        val title = binding.title
        // The title reads as the bold prompt, a blank line, then the colored number; phoneCode 1
        // and phoneNumber 5550100 give "+1 5550100".
        val spannableStringBuilder = SpannableStringBuilder()
        val boldStart = spannableStringBuilder.length
        spannableStringBuilder.append(getString(R.string.enter_sms_number))
        // With INCLUSIVE_EXCLUSIVE, text appended at the span's end falls outside it, so the
        // newlines and the number are not bold.
        spannableStringBuilder.setSpan(
            StyleSpan(android.graphics.Typeface.BOLD),
            boldStart,
            spannableStringBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.append("\n")
        spannableStringBuilder.append("\n")
        val colorStart = spannableStringBuilder.length
        spannableStringBuilder.append("+${viewModel.phoneCode} ${viewModel.phoneNumber}")
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.color_33_30)),
            colorStart,
            spannableStringBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Wrapping in SpannedString gives the TextView a fixed copy of the builder's text and
        // spans.
        title.text = SpannedString(spannableStringBuilder)

        binding.skip.setOnClickListener { onSkipClick(it) }
    }


    /** Skip on the code step: goes on to profile set-up (gender unset) or to the main screen. */
    fun onSkipClick(view: View?) {
        viewModel.reportLoginEvent("sms_skip", type.toString())
        val userInfo = UserInfoService.getUserInfo()
        // A null user info skips this branch and goes to the main screen; gender -1 hands
        // "set_profile" to whatever observes navigationEvent.
        if (userInfo != null && userInfo.gender == -1) {
            viewModel.navigationEvent.postValue("set_profile")
            return
        }
        RouteNavigator.getInstance().build("/app/main").navigation()
        activity?.finish()
    }

    private fun onResendClick(binding: FragmentVerifyCodeBinding) {
        // Clearing codeBuilder alone does not redraw the boxes, so invalidate follows; the old
        // error is cleared before the new send.
        binding.sms.codeBuilder.clear()
        binding.sms.invalidate()
        viewModel.verifyCodeError.value = null
        viewModel.sendVerifyCode(type)
        // The skip link is made visible only in the bind-phone step.
        if (viewModel.loginStep == 2) {
            binding.skip.isVisible = true
        }
        viewModel.reportLoginEvent("sms_resend_click",type.toString())
    }

    private fun onClearInputEvent(it: BindAccountHolder?) {
        binding.sms.codeBuilder.clear()
        binding.sms.invalidate()
    }

    private fun ignoreError(it: Throwable?) {

    }

    private fun onResendTextChanged(textVerifyText: String?) {
        binding.countdownBtn.setText(textVerifyText)
    }

    private fun onErrorMessageChanged(
        errorMessage: String?,
    ) {
        binding.error.setTextOrHide(errorMessage)
    }

    private fun setButtonEnabled(buttonEnabled: Boolean) {
        binding.countdownBtn.isEnabled = buttonEnabled
    }

    fun onLoadingVisibilityChanged(visible: Boolean) {
        binding.loading.isVisible = visible
    }

    override val pageName: String get() = "VerifiCodePage"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getInt("type")
            param2 = it.getString("param2")
        }

        // Clears an error left from an earlier visit, since the activity's view model outlives
        // this fragment.
        viewModel.verifyCodeError.value = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Steps 3 and all others send the same tryCheckCode call; only step 2 binds instead.
     */
    override fun onInputComplete(code: CharSequence) {
        if (viewModel.loginStep == 2) {
            viewModel.checkVerifyCodeAndBindPhone(code.toString())
        } else if (viewModel.loginStep == 3) {
            viewModel.tryCheckCode(type, code.toString())
        }else {
            viewModel.tryCheckCode(type, code.toString())
        }
    }

    override fun onActionDone() {
        // The keyboard action submits only when exactly 6 digits are typed; a shorter entry does
        // nothing.
        if (binding.sms.currentNumber.length == 6) {
            if (viewModel.loginStep == 2) {
                viewModel.checkVerifyCodeAndBindPhone(binding.sms.currentNumber.toString())
            } else if (viewModel.loginStep == 3) {
                viewModel.tryCheckCode(type, binding.sms.currentNumber.toString())
            } else {
                viewModel.tryCheckCode(type, binding.sms.currentNumber.toString())
            }
        }
    }

    override fun onInputSizeChanged(curNumberSize: Int) {
    }
}
