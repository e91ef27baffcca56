/*
 * Shows a consent dialog with four switches (ad storage, storage, ad user data, personalization)
 * and passes the user's choice on to Firebase Analytics consent and to Adjust third-party sharing.
 * The companion's showSafe decides whether to show it, using a remote-config flag, a country-code
 * list and a stored flag. Each click in the dialog goes through runThrottledDefault to an instance
 * method. Accept sends the switch states, reject denies everything, and close only reports an
 * event. Every path ends in dismiss, which stores false under the same key showSafe reads, so
 * later automatic shows stop.
 */
package com.galviza.audiolive.common.dialog

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import app.analytics.FirebaseAnalyticsHolder
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustThirdPartySharing
import com.blankj.utilcode.util.SPUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.soldaren.melnorix.R
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.databinding.DialogCmpGoogleBinding
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.runThrottledDefault
import region.DefaultDateFormatter
import java.util.EnumMap
import java.util.Locale

/**
 * The constructor is private, so in this code instances are only created inside showSafe, after
 * its checks pass.
 */
class CMPGoogleDialog private constructor(
    context: Context
) : AlertDialog(context,R.style.dialog_cmp) {

    /**
     * The binding is inflated lazily. Its first use is setContentView in onCreate, so the views
     * that initView wires up are the ones on screen.
     */
    private val binding: DialogCmpGoogleBinding by lazy {
        DialogCmpGoogleBinding.inflate(layoutInflater)
    }

    /**
     * Each handler is passed to runThrottledDefault together with the binding. All four switches
     * start selected, so pressing accept without touching them grants all four consent types.
     */
    private fun initView(){
        binding.apply {
            binding.adHelpIv.setOnClickListener { runThrottledDefault({openPolicyUriA()}, binding) }
            binding.personalizationHelpIv.setOnClickListener { runThrottledDefault({openPolicyUriB()}, binding) }
            binding.storageHelpIv.setOnClickListener { runThrottledDefault({openPolicyUriD()}, binding) }
            binding.userDataHelpIv.setOnClickListener { runThrottledDefault({openPolicyUriC()}, binding) }
            // The switches keep their on/off state only in isSelected. acceptConsent reads that
            // state when the user confirms.
            adSwitchView.isSelected = true
            adSwitchView.setOnClickListener { runThrottledDefault({ toggleAdStorageSwitch() }, binding) }
            storageSwitchView.isSelected = true
            storageSwitchView.setOnClickListener { runThrottledDefault({ toggleStorageSwitch() }, binding) }
            personalizationSwitchView.isSelected = true
            personalizationSwitchView.setOnClickListener { runThrottledDefault({ togglePersonalizationSwitch() }, binding) }
            userDataSwitchView.isSelected = true
            // This click goes through the companion's getSelearchList, which forwards to
            // toggleUserDataSwitch; the clicked view is passed along as it.
            userDataSwitchView.setOnClickListener { runThrottledDefault({ getSelearchList(binding, this@CMPGoogleDialog, it) }, binding) }
            closeIv.setOnClickListener { runThrottledDefault({ closeDialog() }, binding) }
            reject.setOnClickListener { runThrottledDefault({ rejectConsent() }, binding) }
            accept.setOnClickListener { runThrottledDefault({ acceptConsent() }, binding)}
        }
    }

    /**
     * Each toggle flips isSelected and does nothing else. Nothing is sent until accept.
     */
    internal fun toggleUserDataSwitch(){
        binding.userDataSwitchView.isSelected = !binding.userDataSwitchView.isSelected
    }

    internal fun togglePersonalizationSwitch(){
        binding.personalizationSwitchView.isSelected = !binding.personalizationSwitchView.isSelected
    }

    internal fun toggleAdStorageSwitch() {
        binding.adSwitchView.isSelected = !binding.adSwitchView.isSelected
    }

    internal fun toggleStorageSwitch() {
        binding.storageSwitchView.isSelected = !binding.storageSwitchView.isSelected
    }

    /**
     * Sets no consent and reports only the country code, or an empty string when it is null. The
     * dismiss call still clears the stored flag, so closing also stops later automatic shows.
     */
    internal fun closeDialog(){
        EventTracker.reportEventWithDefaults(
            "CPM_dialog_close",
            DefaultDateFormatter.countryCode ?: ""
        )
        Log.d("CMP_google", "CMPGoogleDialog close")
        dismiss()
    }

    internal fun acceptConsent(){
        // The event carries each switch state as "true" or "false": refer is storage, actionParam
        // is ad storage, label is user data and extra is personalization.
        EventTracker.reportEventWithDefaults(
            "CPM_dialog_accept",
            DefaultDateFormatter.countryCode ?: "",
            refer = binding.storageSwitchView.isSelected.toString(),
            actionParam = binding.adSwitchView.isSelected.toString(),
            label = binding.userDataSwitchView.isSelected.toString(),
            extra = binding.personalizationSwitchView.isSelected.toString()
        )
        Log.d("CMP_google", "CMPGoogleDialog accept")
        // The EnumMap gets one entry per switch. A selected switch gives GRANTED and an unselected
        // one gives DENIED. For example, with only the ad switch off, AD_STORAGE is DENIED and the
        // other three are GRANTED.
        val consentMap = EnumMap<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus>(FirebaseAnalytics.ConsentType::class.java)
        consentMap[FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE] =
            if (binding.storageSwitchView.isSelected) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED
        consentMap[FirebaseAnalytics.ConsentType.AD_STORAGE] =
            if (binding.adSwitchView.isSelected) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED
        consentMap[FirebaseAnalytics.ConsentType.AD_USER_DATA] =
            if (binding.userDataSwitchView.isSelected) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED
        consentMap[FirebaseAnalytics.ConsentType.AD_PERSONALIZATION] =
            if (binding.personalizationSwitchView.isSelected) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED
        FirebaseAnalyticsHolder.getAnalytics().setConsent(consentMap)
        // Under "google_dma", eea is always "1", and ad_personalization and ad_user_data follow
        // their switches as "1" or "0". The two storage switches reach Firebase but not Adjust.
        val at = AdjustThirdPartySharing(null)
        at.addGranularOption("google_dma", "eea", "1");
        at.addGranularOption("google_dma", "ad_personalization",if(binding.personalizationSwitchView.isSelected) "1" else "0");
        at.addGranularOption("google_dma", "ad_user_data",if(binding.userDataSwitchView.isSelected) "1" else "0");
        Adjust.trackThirdPartySharing(at)
        dismiss()
    }

    internal fun rejectConsent(){
        EventTracker.reportEventWithDefaults(
            "CPM_dialog_reject",
            DefaultDateFormatter.countryCode ?: ""
        )
        Log.d("CMP_google", "CMPGoogleDialog reject")
        // Ignores the switch states and denies all four types. Adjust gets the same "google_dma"
        // options as accept, with both flags set to "0".
        val consentMap = EnumMap<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus>(FirebaseAnalytics.ConsentType::class.java)
        consentMap[FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE] = FirebaseAnalytics.ConsentStatus.DENIED
        consentMap[FirebaseAnalytics.ConsentType.AD_STORAGE] = FirebaseAnalytics.ConsentStatus.DENIED
        consentMap[FirebaseAnalytics.ConsentType.AD_USER_DATA] = FirebaseAnalytics.ConsentStatus.DENIED
        consentMap[FirebaseAnalytics.ConsentType.AD_PERSONALIZATION] = FirebaseAnalytics.ConsentStatus.DENIED
        FirebaseAnalyticsHolder.getAnalytics().setConsent(consentMap)
        val at = AdjustThirdPartySharing(null)
        at.addGranularOption("google_dma", "eea", "1");
        at.addGranularOption("google_dma", "ad_personalization", "0");
        at.addGranularOption("google_dma", "ad_user_data", "0");
        Adjust.trackThirdPartySharing(at)
        dismiss()
    }

    /**
     * Writes false to "cpm_user_consent_dialog_show" before dismissing. showSafe reads this key
     * with a default of true, so only a first show or one from settings gets past it afterwards.
     * Any exception is swallowed, and if the put throws, super.dismiss is not reached.
     */
    override fun dismiss() {
        try {
            SPUtils.getInstance("").put("cpm_user_consent_dialog_show", false)
            super.dismiss()
        }catch (_:Exception){}

    }

    /**
     * Together with setCanceledOnTouchOutside(false), this leaves close, reject and accept as the
     * only ways to dismiss the dialog.
     */
    override fun onBackPressed() {
        // Back presses are ignored so a choice has to be made in the dialog
    }

    /**
     * The content must be set before initView because the listeners are attached to the views in
     * that content.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        initView()
        window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        }
    }


    /**
     * Static wrappers marked JvmStatic so Java code can call them. Each one forwards to an
     * instance method or to a policy opener.
     */
    companion object{
        @JvmStatic
        fun closeDialog(dialog: CMPGoogleDialog): Any? = dialog.closeDialog()


        /** The clicks the dispatchers route here, each the body of its listener in initView. */
        @JvmStatic
        fun onViewClicked(binding: DialogCmpGoogleBinding, view: android.view.View?) = openPolicyUriA()

        /**
         * Takes the binding and view but uses neither; it only opens the policy page.
         */
        @JvmStatic
        fun onPolicyLinkClickD(binding: DialogCmpGoogleBinding, view: android.view.View?) = openPolicyUriD()

        /**
         * The other help icons' clicks, which like D carry only the binding; every help icon opens
         * the same policy page.
         */
        @JvmStatic
        fun onBindingClick(binding: DialogCmpGoogleBinding, view: android.view.View?) = openPolicyUriB()

        @JvmStatic
        fun onConsentClick(binding: DialogCmpGoogleBinding, view: android.view.View?) = openPolicyUriC()

        /**
         * Forwards to rejectConsent, so all four types are denied whatever the switches show.
         */
        @JvmStatic
        fun onRejectClick(binding: DialogCmpGoogleBinding, dialog: CMPGoogleDialog, view: android.view.View?) = dialog.rejectConsent()

        /**
         * Closing reports the event, sets no consent and clears the stored flag through dismiss.
         */
        @JvmStatic
        fun onCloseClick(binding: DialogCmpGoogleBinding, dialog: CMPGoogleDialog, view: android.view.View?) = dialog.closeDialog()

        /** The storage switch stands for ANALYTICS_STORAGE (see acceptConsent). */
        @JvmStatic
        fun onToggleAnalyticsClick(binding: DialogCmpGoogleBinding, dialog: CMPGoogleDialog, view: android.view.View?) =
            dialog.toggleStorageSwitch()

        /** The user-data switch's click: flips it. */
        @JvmStatic
        fun getSelearchList(binding: DialogCmpGoogleBinding, dialog: CMPGoogleDialog, view: android.view.View?) =
            dialog.toggleUserDataSwitch()

        /**
         * Only flips the personalization switch; the change is read later by acceptConsent.
         */
        @JvmStatic
        fun onPersonalizationClick(binding: DialogCmpGoogleBinding, dialog: CMPGoogleDialog, view: android.view.View?) =
            dialog.togglePersonalizationSwitch()

        /**
         * Entry point for accepting with the dialog's current switch states.
         */
        @JvmStatic
        fun acceptConsent(dialog: CMPGoogleDialog) = dialog.acceptConsent()

        @JvmStatic
        fun toggleAdStorageSwitch(dialog: CMPGoogleDialog) = dialog.toggleAdStorageSwitch()

        /** Shows the dialog through the same gating checks (isFromSetting skips only the stored flag). */
        @JvmStatic
        fun show(context: Context, isFromSetting: Boolean): Boolean = showSafe(context, isFromSetting)

        /** The policy page every help icon opens. */
        @JvmStatic
        fun getPrivacyUri(): String = PRIVACY_URI

        /**
         * A single URL shared by all four openers below.
         */
        private const val PRIVACY_URI = "https://policies.google.com/technologies/ads"

        @JvmStatic
        fun openPolicyUriA() {
            // The safe call means nothing opens when getUIBusService returns null. The second
            // argument is always null.
            AppHelper.getUIBusService()?.openUri(PRIVACY_URI, null)
        }
        @JvmStatic
        fun openPolicyUriB() {
            AppHelper.getUIBusService()?.openUri(PRIVACY_URI, null)
        }

        @JvmStatic
        fun openPolicyUriC() {
            AppHelper.getUIBusService()?.openUri(PRIVACY_URI, null)
        }
        @JvmStatic
        fun openPolicyUriD() {
            AppHelper.getUIBusService()?.openUri(PRIVACY_URI, null)
        }


        /** The ad-storage switch's click: flips it. */
        @JvmStatic
        fun onAdStorageClick(binding: DialogCmpGoogleBinding, dialog: CMPGoogleDialog, view: android.view.View?) {
            dialog.toggleAdStorageSwitch()
        }

        /**
         * Returns true only when the country code is non-null and its uppercase form is in the
         * list. For example, "fr" becomes "FR" and gives true, while null gives false. Locale.US
         * keeps the uppercasing the same on every device locale.
         */
        fun isEUUUCPCountry(): Boolean{
            val list = arrayListOf(
                "AT", "BE", "BG", "GB", "HU", "DE", "GR", "DK", "IE",
                "ES", "IT", "CY", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "FI", "FR", "HR", "CZ", "SE", "EE")

            val country = DefaultDateFormatter.countryCode
            if (country != null) {
                Log.d("CMP_google","showSafe Country: $country")
                return list.contains(DefaultDateFormatter.countryCode!!.uppercase(Locale.US))
            }
            return false
        }

        /**
         * The checks run in order (remote config, country, stored flag), and the first one that
         * fails logs and returns false. isFromSetting skips only the stored-flag check.
         */
        fun showSafe(context: Context,isFromSetting: Boolean): Boolean {

            if (!FirebaseRemoteConfig.getInstance().getBoolean("is_show_CMP_google_dialog")) {
                Log.d("CMP_google","showSafe FirebaseRemoteConfig false")
                return false
            }
            if (!isEUUUCPCountry()) {
                Log.d("CMP_google","showSafe isEUUCPCountry false")
                return false
            }

            // The stored flag defaults to true, so on a first run this check lets the dialog
            // through.
            if(!isFromSetting && !SPUtils.getInstance("").getBoolean("cpm_user_consent_dialog_show", true)){
                Log.d("CMP_google","showSafe isShowDialog false")
                return false
            }

            return try {
                Log.d("CMP_google","showSafe CMPGoogleDialog show")
                // The show event is reported before the dialog is built, so it is sent even when
                // show then throws.
                EventTracker.reportEventWithDefaults(
                    "CPM_dialog_show",
                    isFromSetting.toString(),
                    DefaultDateFormatter.countryCode ?: ""
                )
                CMPGoogleDialog(context).show()

                // True means show returned without throwing; any exception turns into false.
                true
            }catch (_:Exception){
                false
            }
        }

    }

}
