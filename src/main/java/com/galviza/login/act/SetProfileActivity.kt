/*
 * Runs the profile form shown after sign-up, where the user sets a name, birthday, country and
 * avatar, then picks a gender before the profile is sent. onCreate wires each field to
 * SetProfileViewModel, and the view model's LiveData drives the label texts, the loading state and
 * the final exit. Pressing next may first open a confirm dialog for countries listed in remote
 * config, then adds the gender fragment once. Choosing a gender uploads the profile, and
 * signUpDoneLiveData turning true calls skip(). The companion functions take the activity as an
 * explicit argument and reach its private state.
 */
package com.galviza.login.act

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.soldaren.melnorix.R
import com.melnorix.user.ui.DateSelectionCallback
import com.melnorix.user.ui.UserBirthdaySelectorDialog
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.base.BaseEmptyActivity
import com.galviza.audiolive.common.config.AppConfig
import com.galviza.audiolive.common.data.Country
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.fragment.SelectGenderFragment
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.user.UserLoginHelper
import com.galviza.audiolive.common.utils.AdjustAttributionHandler
import com.galviza.audiolive.common.utils.CountryCodeMaps
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.framework.base.FwApp
import com.galviza.login.databinding.ActivitySetProfileBinding
import com.galviza.login.databinding.DialogWarningCountryCenterBinding
import com.galviza.login.viewModel.SetProfileViewModel
import com.galviza.ui_component.photoClip.SelectPhotoManager
import app.analytics3.AnalyticsLogger
import app.logging.AppLogger
import app.util2.KeyboardUtils
import app.util2.SpKv
import router.RouteNavigator
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

@Route(path = "/login_func/SetProfileActivity")
class SetProfileActivity : BaseActivity() {

    /**
     * Inflated on first access, which happens at setContentView in onCreate; the photo callbacks
     * touch it only later.
     */
    internal val binding: ActivitySetProfileBinding by lazy { inflateBinding(this) }

    /**
     * Read from the intent extras in onCreate; start() always passes an empty string.
     */
    private var param1: String? = null
    private var mFrom: String? = null
    private val viewModel by viewModels<SetProfileViewModel>()

    /**
     * When true, the gender step opens at once, and skip() finishes without routing to the main
     * screen, so the caller gets the result set in afterSetGender.
     */
    private var setGender = false
    private var systemImage: SelectPhotoManager? = null
    private var requestLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Compared with the picker activity's result code in onCountryResult; only this code carries a
     * chosen country back.
     */
    private val EDIT_COUNTRY_CODE = 198

    /**
     * Mirrors submitEnabledLiveData through setInfoChanged; the gender fragment's close() uses it
     * to choose between uploading and skipping.
     */
    internal var infoHasChange = false

    /**
     * The safe cast yields null when the extra is missing or is not a Country, and
     * updateCountryView then leaves the country row untouched.
     */
    val countryData by lazy {
        intent?.getSerializableExtra("country") as? Country
    }

    /**
     * Created on first use with a listener that holds this activity; onNext adds it to
     * fcv_profile.
     */
    internal val selectGenderFragment by lazy {
        SelectGenderFragment.newInstance(GenderSelectListener(this))
    }

    /**
     * Routes to /app/main only in the normal sign-up flow; when setGender is true it just finishes
     * and returns to the caller.
     */
    internal fun skip() {
        if (!setGender) {
            RouteNavigator.getInstance().build("/app/main").navigation()
        }
        finish()
    }

    /**
     * Stores the gender, marks the form changed and posts busy before uploading. The RESULT_OK
     * intent carries the gender for a caller that opened this page with setGender.
     */
    internal fun afterSetGender(gender: Int) {
        viewModel.gender = gender
        viewModel.formChanged = true
        viewModel.busyLiveData.postValue(true)
        val data = Intent()
        data.putExtra("gender", gender)
        setResult(Activity.RESULT_OK, data)
        if (!viewModel.formChanged) {
            ReportBuilder()
                .eventName("set_profile_next_click")
                .label("0")
                .actionParam("0")
                .extra("0")
                .extra1("0")
                .refer(intent?.getStringExtra("refer"))
                .send(true)
            val bundle = Bundle()
            bundle.putString("method", "phone")
            AnalyticsLogger.logEvent("sign_up", bundle)
            skip()
        } else {
            // The upload finishes through signUpDoneLiveData, whose observer calls skip().
            viewModel.uploadProfile()
        }
    }

    /**
     * Guards onNext so the gender fragment is added at most once; updateLoadingState also reads
     * it.
     */
    private var hasShowSelectGender = false

    /**
     * Connects the gender fragment's callbacks to the activity and keeps a strong reference to it
     * for as long as the fragment holds the listener.
     */
    class GenderSelectListener constructor(private val activity: SetProfileActivity) :
        SelectGenderFragment.OnSelectGenderListener {
        override fun onGenderSelected(gender: Int) {
            activity.afterSetGender(gender)
        }

        override fun close() {
            // If the form was edited, closing still uploads it, and skip() then waits for
            // signUpDoneLiveData; otherwise it reports the skip, cancels the result and leaves at
            // once.
            if (activity.infoHasChange) {
                activity.viewModel.uploadProfile()
            } else {
                ReportBuilder().eventName("set_profile_skip_click")
                    .refer(activity.intent?.getStringExtra("refer"))
                    .send(true)
                activity.setResult(Activity.RESULT_CANCELED)
                activity.skip()
            }
        }
    }

    override fun getPageName(): String {
        return "InfoFillPage"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The photo manager is built before the layout; its callbacks use the binding only when a
        // photo comes back.
        initImageChoose()
        setContentView(binding.root)

        // Registered during onCreate because activity result launchers must be registered before
        // the activity is started; openCountryCodePicker uses it.
        requestLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onCountryResult(this, it) }

        // postValue delivers later on the main thread, and the observer added further down still
        // gets the latest value when it subscribes.
        viewModel.countryLiveData.postValue(countryData)

        UserInfoService.getUserInfo()?.showOpenRecommendUser()
        AppConfig.configReady = true
        StatusBarUtils.setLightStatusBarIcons(this, true)
        StatusBarUtils.setTranslucentStatusBar(this, null)

        val intent = intent
        if (null != intent) {
            param1 = intent.getStringExtra("param1")
            mFrom = intent.getStringExtra("from")
            setGender = intent.getBooleanExtra("setGender", false)
        }
        // Set from the extra just above; start() always passes false, so only other callers can
        // skip straight to the gender step.
        if (setGender) {
            onNext()
        }

        binding.etAge.setOnClickListener { openDatePicker(this) }

        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.userName = s?.toString()
                viewModel.updateSubmitState()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.btnNext.setOnClickListener {
            onNextClicked(this)
        }

        viewModel.countryLiveData.observe(this) { updateCountryView(binding, it) }

        binding.tvCountry.setOnClickListener {
            openCountryCodePicker(this)
        }

        // The arrow reuses the country label's click listener through performClick.
        binding.ivRight.setOnClickListener { onCountryClick(binding) }

        binding.avatar.setOnClickListener {
            onPhotoAvatarClick(this)
        }

        // Shows the date exactly 20 years before today as a default label. It sets only the text,
        // not birthDayLiveData, which the date picker reads for its initial date.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, -20)
        binding.etAge.text =
            SimpleDateFormat("dd/MM/yyyy").format(Date(calendar.time.time))

        viewModel.birthDayLiveData.observe(this) { updateBirthdayText(this, it) }

        viewModel.loadingLiveData.observe(this) { updateLoadingState(this, it) }

        // Only a true value leaves the page; false or null is ignored in onSkipRequested.
        viewModel.signUpDoneLiveData.observe(this) { onSkipRequested(this, it) }

        viewModel.submitEnabledLiveData.observe(this) { setInfoChanged(this, it) }

        ReportBuilder()
            .eventName("set_profile_page_show")
            .send()

        // The Adjust registration event is sent only after attribution has arrived; otherwise the
        // page shows without it.
        if (AdjustAttributionHandler.attributionReceived) {
            val adjustEvent = AdjustEvent("p567zt")
            adjustEvent.addCallbackParameter(
                "af_registration_method",
                "phone"
            )
            Adjust.trackEvent(adjustEvent)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the per-user "<userId>_should_set_profile" flag when the page is destroyed;
        // nothing is written when there is no user or the id is blank.
        val userInfo = UserInfoService.getUserInfo()
        val userId = userInfo?.userId
        if (!userId.isNullOrBlank()) {
            SpKv.getInstance("user_info_sp")
                .putBoolean2("${userId}_should_set_profile", false, false)
        }
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideKeyboard(binding.name)
    }

    /**
     * No super call, so the back key does nothing; the page is left only through skip().
     */
    override fun onBackPressed() {
    }

    val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.US)

    private fun onNext() {
        // Adding the same fragment instance twice would throw, so repeated next clicks or dialog
        // confirms return here.
        if (hasShowSelectGender) return

        try {
            // commitNowAllowingStateLoss runs synchronously and is allowed after state is saved.
            // The flag and visibility change only after it succeeds, so after a caught failure a
            // later click tries again.
            supportFragmentManager.beginTransaction()
                .add(R.id.fcv_profile, selectGenderFragment)
                .commitNowAllowingStateLoss()

            hasShowSelectGender = true
            binding.fcvProfile.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openCrop(uri: Uri?) {
        // Selected and captured photos are passed back to the manager with mode 3, and the
        // manager's result arrives in onClipPhoto.
        systemImage?.requestPhoto(uri, 3)
    }

    private fun initImageChoose() {
        systemImage = SelectPhotoManager(this, object : SelectPhotoManager.SelectPhotoCallback {

            override fun onSelectPhoto(uri: Uri?) {
                openCrop(uri)
            }

            override fun onCapturePhoto(outPutUri: Uri?) {
                openCrop(outPutUri)
            }

            override fun onClipPhoto(resultUri: Uri?) {
                // A null result clears the avatar in the view model and restores the placeholder
                // image.
                viewModel.avatarUri = resultUri
                viewModel.updateSubmitState()
                if (resultUri == null) {
                    binding.avatar.setImageResource(R.drawable.ic_profile_select_avatar)
                } else {
                    // Clearing first makes ImageView decode again even when the new crop reuses
                    // the same Uri, because setImageURI skips an equal Uri.
                    binding.avatar.setImageURI(null)
                    binding.avatar.setImageURI(resultUri)
                }
            }
        })
    }

    // Country codes listed in remote config need a confirmation before continuing
    private fun isTargetCountry(data: Country?): Boolean {
        // A null country never needs confirmation.
        if (data == null) {
            return false
        }

        // Expected to be a JSON array of country codes, such as ["AA","BB"].
        val configStr =
            FirebaseRemoteConfig.getInstance().getString("country_white_list")
        var countryList: List<String>? = null
        // Malformed JSON is swallowed and leaves the list null; an empty config string also parses
        // to null, so either case means no confirmation.
        try {
            val type = (object : TypeToken<List<String>>() {}).type
            countryList = Gson().fromJson(configStr, type)
        } catch (e: Exception) {
        }

        if (countryList != null) {
            // Codes are compared exactly, so with the list above a country coded "AA" returns true
            // and "aa" returns false.
            if (countryList.contains(data.countryCode)) {
                return true
            }
        }
        return false
    }

    private fun showDatePickerDialog() {
        val dialog = UserBirthdaySelectorDialog()
        dialog.listener = (object : DateSelectionCallback {
            // Setting value runs synchronously on the main thread, so updateBirthdayText refreshes
            // the label before the submit state is recomputed.
            override fun onDateSelected(selectedDate: GregorianCalendar) {
                val date = selectedDate.time
                viewModel.birthDayLiveData.value = date
                viewModel.updateSubmitState()
            }

        })
        // Reopening the picker starts at the last chosen date; before any pick it is whatever the
        // view model holds, not the 20-year default label.
        dialog.initDate = viewModel.birthDayLiveData.value
        try {
            // showNow throws if the activity state is already saved; that failure is logged and no
            // dialog appears.
            dialog.showNow(supportFragmentManager, "")
        } catch (e: Exception) {
            AppLogger.errorWithTrace("SetProfileActivity.showDatePickerDialog", e)
        }
    }

    companion object {
        // Static form of the country picker result the shared result table calls. Only this
        // custom result code carries a picked country; RESULT_OK or a cancel leaves the country
        // unchanged.
        fun onCountryResult(activity: SetProfileActivity, result: ActivityResult) {
            if (result.resultCode == activity.EDIT_COUNTRY_CODE) {
                // A missing or wrong-typed extra posts null, which updateCountryView ignores and
                // isTargetCountry treats as needing no confirmation.
                val country = result.data?.getSerializableExtra("country") as? Country
                activity.viewModel.countryLiveData.postValue(country)
            }
        }

        @JvmStatic
        fun start(context: Context, country: Country?, from: String?) {
            val intent = Intent(context, SetProfileActivity::class.java)

            intent.putExtra("param1", "")
            intent.putExtra("country", country)
            intent.putExtra("from", from)
            intent.putExtra("setGender", false)
            intent.putExtra("refer", UserLoginHelper.lastLoginType())
            context.startActivity(intent)
        }

        private fun inflateBinding(activity: SetProfileActivity): ActivitySetProfileBinding {
            return ActivitySetProfileBinding.inflate(activity.layoutInflater)
        }

        /**
         * Countries on the remote list must pass the warning dialog, whose confirm button calls
         * onNext; all others go straight to the gender step. The view argument is unused.
         */
        fun onNextClicked(activity: SetProfileActivity, view: View? = null) {
            if (activity.isTargetCountry(activity.viewModel.countryLiveData.value)) {
                activity.showWarningCountryDialog(activity.viewModel.countryLiveData.value)
            } else {
                activity.onNext()
            }
        }

        /** The avatar: picks a photo. */
        @JvmStatic
        fun onProfileViewClick(activity: SetProfileActivity, view: View?) = onPhotoAvatarClick(activity)

        /**
         * Opens the camera-or-album chooser in selectPhotoSource.
         */
        private fun onPhotoAvatarClick(activity: SetProfileActivity) {
            activity.selectPhotoSource()
        }

        fun openDatePicker(activity: SetProfileActivity) {
            activity.showDatePickerDialog()
        }

        /** The birthday field's click. */
        @JvmStatic
        fun openDatePicker(activity: SetProfileActivity, v: View?) = openDatePicker(activity)

        /** The country field's click. */
        @JvmStatic
        fun openCountryCodePicker(activity: SetProfileActivity, v: View?) = openCountryCodePicker(activity)

        fun openCountryCodePicker(activity: SetProfileActivity) {
            // Does nothing if the launcher has not been registered yet. The picker is an empty
            // host activity routed to the country fragment, and its result comes back through
            // onCountryResult.
            activity.requestLauncher?.launch(Intent(activity, BaseEmptyActivity::class.java).apply {
                putExtra("routerStr", "/login_func/CountryCodeV2Fragment")
                putExtra("from", "sign")
            })
        }

        fun onCountryClick(binding: ActivitySetProfileBinding) {
            binding.tvCountry.performClick()
        }

        @JvmStatic
        fun onCountryClick(binding: ActivitySetProfileBinding, v: View?) = onCountryClick(binding)

        fun updateCountryView(binding: ActivitySetProfileBinding, country: Country?) {
            if (country == null) return

            // "SY" shows a drawable flag and no text; every other code shows the Country's flag
            // text and clears any drawable left from an earlier choice.
            if ("SY" == country.countryCode) {
                binding.country.setBackgroundResource(R.drawable.ic_syria_flag)
                binding.country.text = null
            } else {
                binding.country.background = null
                binding.country.text = country.flag
            }

            binding.tvCountry.text = country.countryName
        }

        fun updateBirthdayText(activity: SetProfileActivity, date: Date) {
            // Uses the same dd/MM/yyyy pattern as the default label, in the device locale.
            activity.binding.etAge.text = SimpleDateFormat("dd/MM/yyyy").format(date)
        }

        private fun setInfoChanged(activity: SetProfileActivity, infoChange: Boolean) {
            activity.infoHasChange = infoChange
        }

        /** The submit status: while it runs the next button (and the gender step) show loading. */
        @JvmStatic
        fun onStatusChanged(activity: SetProfileActivity, loading: Boolean?) = updateLoadingState(activity, loading == true)

        private fun updateLoadingState(activity: SetProfileActivity, loading: Boolean) {
            activity.binding.btnNext.setLoading(loading)
            // Checked first so the lazy fragment is not created and called before onNext has added
            // it.
            if (activity.hasShowSelectGender) {
                activity.selectGenderFragment.changeLoading(loading)
            }
        }

        private fun onSkipRequested(activity: SetProfileActivity, signUpDone: Boolean?) {
            if (signUpDone == true) {
                activity.skip()
            }
        }
    }


    private fun showWarningCountryDialog(country: Country?) {
        // Looks up the flag by country code; a null country or an unknown code leaves the flag
        // text empty.
        val flagEmoji = CountryCodeMaps.flags[country?.countryCode]
        val view = DialogWarningCountryCenterBinding.inflate(LayoutInflater.from(this))
        view.tvCountry.text = flagEmoji
        view.tvCountryName.text = country?.countryName
        CommonDialog.Builder(this).apply {
            params.cancelable = true
            setTitle(R.string.country_change_4)
            setCustomView(view.root)
            setOrientation(LinearLayout.VERTICAL)
            setNegativeButton(R.string.cancel, null)
            // Confirming dismisses the dialog and continues to the gender step; cancel has no
            // listener.
            setPositiveButton(FwApp.app.resources.getString(R.string.confirm)) { dialog, _ ->
                dialog.dismiss()
                onNext()
            }
            // The dialog is 80% of the screen width, so a 1080-pixel-wide display gives 864 pixels
            // after truncation.
            params.width = (resources.displayMetrics.widthPixels * 0.8).toInt()
            params.largeStyle = true
        }.show()
    }

    private fun selectPhotoSource() {
        val items = arrayOf(getString(R.string.take_photo), getString(R.string.choose_from_album))
        val builder = AlertDialog.Builder(this)
        // Index 0 matches the take-photo entry and requests mode 2; any other index, which is only
        // the album entry, requests mode 1.
        builder.setItems(items) { _, which ->
            when (which) {
                0 -> systemImage?.requestPhoto(null, 2)

                else -> systemImage?.requestPhoto(null, 1)
            }
        }
        builder.show()
    }
}
