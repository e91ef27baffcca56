/*
 * Shows the phone-number entry step of the login flow and hands the typed number to a
 * PhoneLoginViewModel shared with the host activity. The view model's loginStep picks the title,
 * tip text, button label and which call the next step makes: 2 calls bindPhone, 3 calls
 * settingBindPhone, and any other value calls loginOrSignup. onViewCreated wires the listeners and
 * observes isLoading, selectedCountry and toastMessage, whose changes go to the companion's static
 * handlers to update the next button, the country prefix and the error line. Both the next button
 * and the keyboard's done key go through onNextStep, which may ask for confirmation in a dialog
 * before doBtnNext calls the view model.
 */
package com.galviza.login.fragment

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.helpers.MiscHelpers
import titlebar.TitleBarHelper
import app.util2.KeyboardUtils
import app.util2.SpKv
import app.util2.dpToPx
import app.util2.setTextOrHide
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.netease.tech.uibus.UIBusService
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.data.Country
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.ServiceLocator
import com.galviza.login.databinding.FragmentEnterNumBinding
import com.galviza.login.viewModel.PhoneLoginViewModel
import com.galviza.ui_component.widget.ClearEditText
import com.galviza.ui_component.widget.ProgressButton

/**
 * Registered under this route path, so the router can create the fragment by path rather than
 * through newInstance.
 */
@Route(path = "/login_func/EnterNumFragment")
class EnterNumFragment : BaseFragment() {

    /**
     * Built once per fragment instance on first access by createBinding, which inflates through
     * the fragment's layoutInflater, so onCreateView returns the same root each time it is called
     * on this instance.
     */
    private val binding by lazy { createBinding(this) }
    /**
     * Kept so that a repeated onViewCreated removes the earlier watcher before adding a new one;
     * without this the mobile field would collect one watcher per call.
     */
    private var phoneWatcher: PhoneTextWatcher? = null
    /**
     * Filled from the "param1" and "param2" arguments in onCreate; null when the fragment was
     * created without arguments.
     */
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Scoped to the activity, so loginStep, selectedCountry, isLoading and toastMessage are shared
     * with other screens of the same activity; the instance is built by
     * PhoneLoginViewModel.Factory.
     */
    private val viewModel by activityViewModels<PhoneLoginViewModel> {
        createViewModelFactory()
    }

    /**
     * Handlers here are static and take the fragment as a parameter, so the listeners and
     * observers set up in onViewCreated call them with this.
     */
    companion object {
        /** Taps that only need to be consumed. */
        @JvmStatic
        fun handleViewClick(view: View?) {
        }

        /**
         * create instance of EnterNumFragment
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String): EnterNumFragment {
            // Arguments go in a Bundle, not in fields, so they are still there when the system
            // recreates the fragment; onCreate reads them back under the same keys.
            val fragment = EnterNumFragment()
            val args = Bundle()
            args.putString("param1", param1)
            args.putString("param2", param2)
            fragment.arguments = args
            return fragment
        }

        /**
         * PhoneTextWatcher and onCountryClick both check this loading flag, so while a request
         * runs, typing cannot re-enable the button and the country picker stays closed.
         */
        fun onLoadingChanged(fragment: EnterNumFragment, isClicked: Boolean) {
            fragment.binding.btnNext.setLoading(isClicked)
        }

        @JvmStatic
        fun onEnterNumClick(fragment: EnterNumFragment, view: View?) {
            // The view argument is ignored; button taps and the done key reach the same onNextStep
            // path.
            fragment.onNextStep()
        }

        private fun onErrorMessageChanged(fragment: EnterNumFragment, message: String?) {
            // Shows the view model's toastMessage in the error line; onCreate and doBtnNext reset
            // that value to null before a new attempt.
            fragment.binding.error.setTextOrHide(message)
        }

        fun onCountryClick(binding: FragmentEnterNumBinding, fragment: EnterNumFragment, view: View) {
            // The picker is blocked while the next button is loading, so the country cannot change
            // under a request in progress.
            if (!binding.btnNext.loading) {
                // postValue is used, so the navigation event is delivered on the main thread later
                // rather than at once.
                fragment.viewModel.navigationEvent.postValue("country_phone_code_list")
                fragment.viewModel.reportLoginEvent("phone_num_country_click")
            }
        }

        fun onCountryChanged(fragment: EnterNumFragment, value: Country?) {
            // A null country, or one whose phoneCode is null, leaves the prefix as it is.
            value ?: return
            // 切换国家
            value.phoneCode?.let {
                // Country code "SY" gets a drawable flag on the left and a leading space before
                // "+"; every other country shows its flag text inside the label, so the text holds
                // the flag and the code.
                if ("SY" == value.countryCode) {
                    val drawable = ResourcesCompat.getDrawable(fragment.resources, R.drawable.ic_syria_flag, null)
                    // setCompoundDrawables draws with the drawable's own bounds, so each drawable
                    // gets explicit bounds here; the flag is fixed at 20 by 15 dp and the triangle
                    // uses its intrinsic size.
                    drawable?.setBounds(0, 0, 20f.dpToPx(), 15f.dpToPx())

                    val triangle = ResourcesCompat.getDrawable(fragment.resources, R.drawable.ic_polygon_1, null)
                    triangle?.setBounds(0,0, triangle.intrinsicWidth,triangle.intrinsicHeight)
                    fragment.binding.prefix.setCompoundDrawables(
                        drawable,
                        null, triangle, null
                    )
                    fragment.binding.prefix.text = " +" + value.phoneCode
                } else {
                    val triangle = ResourcesCompat.getDrawable(fragment.resources, R.drawable.ic_polygon_1, null)
                    triangle?.setBounds(0,0, triangle.intrinsicWidth,triangle.intrinsicHeight)

                    fragment.binding.prefix.setCompoundDrawables(
                        null, null, triangle, null
                    )
                    // With flag "F" and phoneCode "44" the text becomes "F +44"; with a null or
                    // empty flag it is just "+44".
                    fragment.binding.prefix.text = StringBuilder().apply {
                        if (!value.flag.isNullOrEmpty()) {
                            append(value.flag ?: "").append(" ")
                        }
                        append("+").append(value.phoneCode)
                    }.toString()
                }
            }
        }

        @JvmStatic fun onNextStepConfirm(fragment: EnterNumFragment, dialog: DialogInterface, which: Int) {
            // The request is started before the dialog is dismissed, so the dismiss listener runs
            // after doBtnNext has already cleared the error and called the view model.
            fragment.doBtnNext()
            dialog.dismiss()
        }
    }

    override val pageName: String
        get() = "PhoneNumPage"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
        // Clears any message left from an earlier screen sharing this view model; LiveData hands
        // its current value to a new observer, so it would otherwise reappear in the error line in
        // onViewCreated.
        viewModel.toastMessage.value = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The keyboard is hidden on destroy only in step 2; any exception is printed and swallowed
        // so teardown still finishes.
        if (viewModel.loginStep == 2) {
            try {
                // 隐藏键盘
                KeyboardUtils.hideKeyboard(binding.root)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Step 3 gets the add-phone title; step 2 and every other step share the verify-phone
        // title.
        if (viewModel.loginStep == 2) {
            TitleBarHelper.initTitleBar(this, getString(R.string.verify_phone))
        } else if (viewModel.loginStep == 3) {
            TitleBarHelper.initTitleBar(this, getString(R.string.login_add_phone_number))
        } else {
            TitleBarHelper.initTitleBar(this, getString(R.string.verify_phone))
        }

        val binding = this.binding
        val nextButton = binding.btnNext
        val tvTip = binding.tvTip
        val etMobile = binding.mobile
        nextButton.setOnClickListener { onEnterNumClick(this, it) }
        // Starts disabled; PhoneTextWatcher enables it once the field holds at least one
        // character.
        binding.btnNext.isEnabled = false

        binding.prefix.setOnClickListener { onCountryClick(binding, this, it) }

        phoneWatcher?.let { etMobile.removeTextChangedListener(it) }
        phoneWatcher = PhoneTextWatcher(binding).also { etMobile.addTextChangedListener(it) }
        etMobile.requestFocus()
        // The done action runs the same check as the next button and returns true to consume it;
        // every other action returns false so the default handling applies.
        etMobile.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onNextStep()
                    return true
                }
                return false
            }
        })
        // Tapping empty space around the fields hides the keyboard.
        binding.root.setOnClickListener { onRootClickHideKeyboard(it) }
        if (viewModel.loginStep == 3) {
            tvTip.text = getString(R.string.login_setting_bind_enter_tip)
        } else {
            // Each span covers exactly the text appended just before it, from the saved start to
            // the current length; the tip text and "and" pieces outside those ranges stay plain.
            val stringBuilder = SpannableStringBuilder()
            stringBuilder.append(getString(R.string.phone_tip1))
            val termSpan = TermsSpan()
            var start = stringBuilder.length
            stringBuilder.append(getString(R.string.terms_of_service))
            stringBuilder.setSpan(termSpan, start, stringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            stringBuilder.append(getString(R.string.and))
            val policySpan = PrivacySpan()
            start = stringBuilder.length
            stringBuilder.append(getString(R.string.privacy_policy))
            stringBuilder.setSpan(policySpan, start, stringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            stringBuilder.append(getString(R.string.phone_tip2))
            // SpannedString makes a fixed copy of the built text before it is handed to the view.
            tvTip.text = SpannedString(stringBuilder)
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans,
            // so neither link would open.
            tvTip.movementMethod = LinkMovementMethod.getInstance()
        }
        
        // Steps 2 and 3 both label the button "bind"; any other step keeps the label set in the
        // layout.
        if (viewModel.loginStep == 2) {
            binding.btnNext.text = getString(R.string.bind)
        } else if (viewModel.loginStep == 3) {
            binding.btnNext.text = getString(R.string.bind)
        }
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and a
        // new view does not receive double callbacks.
        viewModel.isLoading.observe(viewLifecycleOwner) { onLoadingChanged(this, it) }
        viewModel.selectedCountry.observe(viewLifecycleOwner) { onCountryChanged(this, it) }
        viewModel.toastMessage.observe(viewLifecycleOwner) { onErrorMessageChanged(this, it) }
    }

    /**
     * Flips the stored test-environment flag and deletes the "game_bundles" directory, then
     * restarts the app in a new task and ends the process.
     */
    private fun changeApiEnv() {
        val envSp = SpKv.getInstance("IS_TEST")
        val isTestEnv = AppUrls.isTestEnv
        envSp.putBoolean2("IS_TEST", !isTestEnv, true)
        val bundlePath = context?.getDir("game_bundles", Context.MODE_PRIVATE)
        MiscHelpers.deleteRecursively(bundlePath)
        // Stops after the flag change and the directory delete if there is no activity or it is
        // finishing, so no restart happens then.
        if (activity == null || (activity != null && activity!!.isFinishing)) {
            return
        }
        val intent = requireActivity().packageManager.getLaunchIntentForPackage(requireActivity().packageName)
        val component = intent?.component
        // The restart and process exit run only when the package's launch intent has a component;
        // otherwise only the flag and directory changes remain.
        if (null != component) {
            val restartIntent = Intent.makeRestartActivityTask(component)
            requireActivity().startActivity(restartIntent)
            // Kill the application process
            Runtime.getRuntime().exit(0)
        }
    }

    private fun doBtnNext() {
        // The error line is cleared first so a message from the previous attempt does not stay up
        // during the new request.
        viewModel.toastMessage.value = null
        when (viewModel.loginStep) {
            2 -> {
                // The Editable from the field is passed as it is; trimming or checking its format
                // is left to the view model.
                viewModel.bindPhone(binding.mobile.text)
            }
            3 -> {
                viewModel.settingBindPhone(binding.mobile.text)
            }
            else -> {
                viewModel.loginOrSignup(requireContext(), binding.mobile.text)
            }
        }
    }

    /**
     * Asks for confirmation when the typed number contains the selected country's phone code
     * anywhere as a substring; otherwise the request starts at once. For example, with code "44",
     * "447700" opens the dialog while "7700" goes straight to doBtnNext. The negative button has a
     * null listener and just closes the dialog.
     */
    private fun onNextStep() {
        val phoneCode = viewModel.selectedCountry.value?.phoneCode
        if (phoneCode != null && binding.mobile.text?.contains(phoneCode) == true) {
            CommonDialog.Builder(requireContext())
                .apply {
                    params.cancelable = true
                    setMessage(R.string.login_input_phone_num_tip)
                    setOrientation(LinearLayout.VERTICAL)
                    setNegativeButton(R.string.login_input_phone_num_reinput, null)
                    setPositiveButton(R.string.login_input_phone_num_get) { di, which ->
                        onNextStepConfirm(this@EnterNumFragment, di, which)
                    }
                    // cancelling closes the dialog too, so the dismiss listener covers both
                    params.dismissListener = DialogInterface.OnDismissListener(::onNextStepDialogDismissed)
                }.show()
        } else {
            doBtnNext()
        }
    }


    /**
     * Enables the next button only while the text is non-empty, and does nothing during loading so
     * the button's loading state is not overridden by typing.
     */
    class PhoneTextWatcher internal constructor(private val binding: FragmentEnterNumBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val nextButton = binding.btnNext
            if (!nextButton.loading) {
                nextButton.isEnabled = !TextUtils.isEmpty(s)
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    class TermsSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            // The Arabic terms page is chosen when the app language is "ar", the default page
            // otherwise; if no UIBusService is registered, the tap does nothing.
            ServiceLocator.getService(UIBusService::class.java)
                ?.openUri(
                    if (AppHelper.getLanguage() == "ar") "https://www.policy-host.example/online/policy/app-term-ar.html"
                    else "https://www.policy-host.example/online/policy/app-term.html",
                    null
                )
        }
    }

    class PrivacySpan : ClickableSpan() {
        override fun onClick(widget: View) {
            // Same language choice and service lookup as TermsSpan, opening the privacy policy
            // page instead.
            ServiceLocator.getService(UIBusService::class.java)
                ?.openUri(
                    if (AppHelper.getLanguage() == "ar") "https://www.policy-host.example/online/policy/app-privacy-policy-ar.html"
                    else "https://www.policy-host.example/online/policy/app-privacy-policy.html",
                    null
                )
        }
    }

}

/**
 * Inflates the layout with no parent and checks each required view by id in a fixed order; the
 * first view not found throws a NullPointerException naming its resource id.
 */
fun createBinding(fragment: Fragment): FragmentEnterNumBinding {
    val bind = fragment.layoutInflater.inflate(R.layout.fragment_enter_num, null, false)

    val idBtnNext = R.id.btn_next
    val nextButton = ViewBindings.findChildViewById<ProgressButton>(bind, idBtnNext)
    if (nextButton != null) {
        val idError = R.id.error
        val errorTextView = ViewBindings.findChildViewById<TextView>(bind, idError)
        if (errorTextView != null) {
            val idMobile = R.id.mobile
            val phoneEditText = ViewBindings.findChildViewById<ClearEditText>(bind, idMobile)
            if (phoneEditText != null) {
                val idMobileContainer = R.id.mobile_container
                val linearLayout = ViewBindings.findChildViewById<LinearLayout>(bind, idMobileContainer)
                if (linearLayout != null) {
                    val idPrefix = R.id.prefix
                    val firstLabel = ViewBindings.findChildViewById<TextView>(bind, idPrefix)
                    if (firstLabel != null) {
                        val idTitle = com.appsflyer.R.id.title
                        val textView = ViewBindings.findChildViewById<TextView>(bind, idTitle)
                        if (textView != null) {
                            val idTitleBar = R.id.title_bar
                            val titleBar = ViewBindings.findChildViewById<FrameLayout>(bind, idTitleBar)
                            if (titleBar != null) {
                                val idTvTip = R.id.tv_tip
                                val secondLabel = ViewBindings.findChildViewById<TextView>(bind, idTvTip)
                                if (secondLabel != null) {
                                    // The root must be a ConstraintLayout, or this cast throws
                                    // ClassCastException.
                                    return FragmentEnterNumBinding(
                                        bind as ConstraintLayout,
                                        nextButton,
                                        errorTextView,
                                        phoneEditText,
                                        firstLabel,
                                        secondLabel
                                    )
                                } else {
                                    throw NullPointerException(
                                        "Missing required view with ID: ".plus(
                                            bind.getResources().getResourceName(idTvTip)
                                        )
                                    )
                                }
                            } else {
                                throw NullPointerException(
                                    "Missing required view with ID: ".plus(
                                        bind.getResources().getResourceName(idTitleBar)
                                    )
                                )
                            }
                        } else {
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(
                                    bind.getResources().getResourceName(idTitle)
                                )
                            )
                        }
                    } else {
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                bind.getResources().getResourceName(idPrefix)
                            )
                        )
                    }
                } else {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            bind.getResources().getResourceName(idMobileContainer)
                        )
                    )
                }
            } else {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        bind.getResources().getResourceName(idMobile)
                    )
                )
            }
        } else {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    bind.getResources().getResourceName(idError)
                )
            )
        }
    } else {
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                bind.getResources().getResourceName(idBtnNext)
            )
        )
    }
}

/**
 * Used by the activityViewModels delegate only when the activity has no PhoneLoginViewModel yet.
 */
private fun createViewModelFactory(): ViewModelProvider.Factory {
    return PhoneLoginViewModel.Factory()
}

private fun onRootClickHideKeyboard(view: View) {
    // 点击空白处收起键盘
    KeyboardUtils.hideKeyboard(view)
}

/**
 * Set as the confirmation dialog's dismiss listener and runs after any button or cancel; it takes
 * no action.
 */
private fun onNextStepDialogDismissed(di: DialogInterface) {

}

private fun onNextStepDialogCanceled(di: DialogInterface) {

}
