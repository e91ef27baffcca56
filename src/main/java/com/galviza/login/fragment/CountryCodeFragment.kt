/*
 * Shows a country list and lets the user change their country for a price the server sets.
 * onViewCreated prefetches that price into payCostStr and fills the adapter with a fixed hot group
 * followed by an alphabetical all group. A click goes through onCountryClicked, which shows the
 * cost dialog at once or fetches the price first. Confirming the dialog runs confirmPayDialog,
 * which sets request to block further clicks until the pay call ends. Picking the country the
 * screen was opened with just finishes the activity.
 */
package com.galviza.login.fragment

import common.FastClickChecker
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.MultiFragment
import com.galviza.audiolive.common.config.AppConfig
import com.galviza.audiolive.common.data.Country
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.user.UserRouterService
import com.galviza.audiolive.common.utils.CoinNotEnoughDialogCallback
import com.galviza.audiolive.common.utils.CountryCodeMaps
import com.galviza.audiolive.common.utils.CountryUtils
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.RechargeGuideHelper
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.utils.UserInfoUtils
import com.galviza.framework.base.FwApp
import com.galviza.login.adapter.CountryListAdapter
import com.galviza.login.databinding.FragmentPhoneCodeBinding
import com.galviza.login.databinding.GroupCountryBinding
import com.galviza.login.databinding.LoginCountryCostBinding
import com.galviza.ui_component.decoration.PowerfulStickyDecoration
import app.api2.ServiceFactory
import app.router.ServiceRouter
import app.util2.RxBus
import event.PagesEvent
import login.UserAccountApi
import com.galviza.ui_component.decoration.StickyHeaderProvider
import titlebar.TitleBarHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * @Desc: 国家码选择
 */
@Route(path = "/login_func/CountryCodeFragment")
class CountryCodeFragment : MultiFragment() {

    private var param1: String? = null
    private var param2: String? = null
    /**
     * Set only while confirmPayDialog's pay call is running; onCountryClicked ignores clicks while
     * it is true.
     */
    private var request: Boolean = false
    /**
     * A missing argument becomes an empty string, so any chosen country then counts as a change in
     * showPayDialog.
     */
    internal val countryCodeOri by lazy {
        arguments?.getString("countryCode") ?: ""
    }
    /**
     * Starts at -1, meaning not loaded; only a successful getCountryPayInfo response overwrites
     * it.
     */
    val payCostStr: MutableLiveData<Long> by lazy { createPayCostLiveData() }
    private val codeAdapter: CountryListAdapter by lazy { createCodeAdapter(this) }

    companion object {
        @JvmStatic
        fun createBinding(fragment: CountryCodeFragment) = FragmentPhoneCodeBinding.inflate(fragment.layoutInflater)

        @JvmStatic
        fun createPayCostLiveData() = MutableLiveData<Long>(-1L)

        /**
         * The country list's adapter. A price of -1 means it has not loaded yet. Any value of 0 or
         * more shows the pay dialog at once; otherwise the price is fetched first and the dialog
         * follows on success.
         */
        @JvmStatic
        fun createCodeAdapter(fragment: CountryCodeFragment) = CountryListAdapter(1) { onCountryClicked(fragment, it) }

        @JvmStatic
        fun onCountryClicked(fragment: CountryCodeFragment, country: Country?): Any = with(fragment) {
            // A click is handled only when FastClickChecker does not report a fast click and no
            // pay request is running; otherwise it is dropped.
            if (!FastClickChecker.isFastClick() && !request) {
                // A null value counts as -1. For example, a cached 0 opens the dialog directly,
                // while -1 takes the fetch path.
                if ((payCostStr.value ?: -1L) >= 0L) {
                    showPayDialog(country!!)
                } else {
                    // Passing the country makes the fetch open the dialog once the price arrives.
                    getCountryPayInfo(country)
                }
            }
            Unit
        }

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            PhoneCodeFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return binding.root
    }

    private val binding: FragmentPhoneCodeBinding by lazy { createBinding(this) }

    /**
     * The default null country is the silent prefetch from onViewCreated: on failure it shows no
     * toast, and on success it only caches the price. With a country, a failure shows a
     * network-error toast.
     */
    private fun getCountryPayInfo(country: Country? = null) {
        lifecycleScope.launch {
            // Any exception becomes null so it joins the failure branch below.
            val resultData = try {
                ServiceFactory.createApi(UserAccountApi::class.java)
                    .getCountryInfo("CHANGE_COUNTRY")
            } catch (ex: Exception) {
                null
            }
            if (resultData == null || !resultData.isSuccess) {
                if (country != null) {
                    ToastUtils2.showToastRes(R.string.net_work_error_try)
                }
            } else {
                // The cached price lets later clicks skip this fetch.
                payCostStr.value = resultData.body
                if (country != null) {
                    showPayDialog(country)
                }
            }
        }
    }

    private fun showPayDialog(country: Country) {
        val b = LoginCountryCostBinding.inflate(layoutInflater)
        // Shows the cached price as plain text.
        b.cost.text = payCostStr.value.toString()
        val commonParams = CommonDialog.AlertParams().apply {
            cancelable = true
            backgroundRes = 0
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            titleGravity = Gravity.CENTER
            context = this@CountryCodeFragment.context
            title = FwApp.getContext().resources.getString(R.string.country_select_country) ?: ""
            cancelable = true
            showClose = true
            messageText =
                FwApp.getContext().resources.getString(R.string.country_change_tips, country.countryName)
            customView = b.root
            customLayoutId = null
            orientation = LinearLayout.VERTICAL
            positiveText = FwApp.getContext().resources.getString(R.string.ok) ?: ""
            // Starts the pay call and dismisses the dialog at once; the outcome is reported later
            // by toast or by finishing the activity.
            positiveListener = DialogInterface.OnClickListener { dialog, _ ->
                confirmPayDialog(country)
                dialog.dismiss()
            }
        }
        // A dialog appears only for a different country; re-picking the original code closes the
        // screen without any charge.
        if (countryCodeOri != country.countryCode) {
            var dialog: CommonDialog? = null
            val dialogContext = commonParams.context
            // Without a context the dialog stays null, so the show call below does nothing.
            if (dialogContext != null) {
                dialog = CommonDialog(dialogContext, commonParams.largeStyle)
                dialog.setBuilder(commonParams)
                dialog.setCancelable(commonParams.cancelable)
                dialog.setCanceledOnTouchOutside(commonParams.cancelable)
                dialog.setOnCancelListener(null)
                dialog.setOnDismissListener(commonParams.dismissListener)
                commonParams.showListener?.let { dialog.setOnShowListener(it) }
            }
            try {
                dialog?.show()
            } catch (ex: Exception) {
                // a failed show is silently ignored
            }
        } else {
            activity?.finish()
        }
    }

    private fun confirmPayDialog(country: Country) {
        // Runs on the main thread so the request flag, toasts and activity calls stay on the UI
        // thread.
        lifecycleScope.launch(Dispatchers.Main) {
            request = true
            val response = try {
                ServiceFactory.createApi(UserAccountApi::class.java).payUserCountry(
                    mapOf(
                        "type" to "CHANGE_COUNTRY",
                        "displayCountry" to (country.countryCode ?: "")
                    )
                )
            } catch (ex: Exception) {
                null
            }
            // Reported for every attempt, with refer "1" on success and "0" otherwise, including
            // when the call threw.
            EventTracker.reportEventWithDefaults(
                "country_purchase",
                itemId = country.countryCode ?: "",
                refer = if (response?.isSuccess == true) "1" else "0"
            )
            // On success it posts a PagesEvent naming UserInfoEditFragment, asks the user service
            // to reload user info, and closes the screen.
            if (response?.isSuccess == true) {
                ToastUtils2.showToastRes(R.string.country_suc)
                // 发送通知
                RxBus.getDefault().post(PagesEvent(arrayListOf("UserInfoEditFragment")))
                // 更新用户信息
                ServiceRouter.findService(UserRouterService::class.java)?.reloadUserInfo()
                activity?.finish()
            } else if (response?.code == 120022) {
                // 显示余额不足
                activity?.let {
                    // This response code opens the recharge guide instead of a toast.
                    RechargeGuideHelper.tryShowRechargeGuide(
                        it,
                        "",
                        0,
                        CoinNotEnoughDialogCallback(it, 0, "", "")
                    )
                }
            } else if (response?.message.orEmpty().isNotEmpty()) {
                // A non-empty server message is preferred over the generic network-error text.
                ToastUtils2.showToastText(response?.message)
            } else {
                ToastUtils2.showToastRes(R.string.net_work_error_try)
            }
            // Cleared after every outcome, including exceptions caught above, so the user can try
            // again.
            request = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TitleBarHelper.initTitleBar(this@CountryCodeFragment, getString(R.string.select_country))
        getCountryPayInfo()
        binding.list.adapter = codeAdapter
        // Each call inflates a fresh header view labelled with the group name at that position.
        val decoration = PowerfulStickyDecoration.Factory.create(object : StickyHeaderProvider {
            override fun getGroupView(position: Int): View {
                val headerBinding =
                    GroupCountryBinding.inflate(this@CountryCodeFragment.layoutInflater)
                headerBinding.label.text = getGroupName(position)
                return headerBinding.root
            }

            override fun getGroupName(position: Int): String {
                // A position outside the current list yields an empty group name instead of
                // throwing.
                return codeAdapter.currentList.getOrNull(position)?.group.orEmpty()
            }
        }).decoration
        binding.list.addItemDecoration(decoration)

        // 添加热门、所有列表
        val countryList = CountryUtils.getCountryList()
        val filterList = countryList.filter {
            // Sanctioned countries are removed unless AppConfig.shouldForceUpdate returns true, in
            // which case every country is kept.
            if (!AppConfig.shouldForceUpdate(FwApp.getContext())) {
                !CountryUtils.isSanctionedCountry(it.countryCode)
            } else {
                true
            }
        }
        // The remaining countries go through filterCompleteCountries and are then sorted by
        // display name.
        val temp = UserInfoUtils.filterCompleteCountries(filterList).sortedWith(CountryNameComparator())
        // The hot entries keep this fixed order and are built from CountryCodeMaps, so a code
        // missing from a map leaves that field null.
        val arrayOf = arrayOf("SA", "OM", "QA", "KW", "AE", "PK")
        val allCountries = mutableListOf<Country>()
        arrayOf.forEach {
            allCountries.add(
                Country(
                    countryCode = it,
                    countryName = CountryCodeMaps.englishNames[it],
                    flag = CountryCodeMaps.flags[it],
                    phoneCode = CountryCodeMaps.phoneCodes[it],
                    group = getString(R.string.hot),
                    groupEn = "hot"
                )
            )
        }
        val newItemList = mutableListOf<Country>()
        newItemList.addAll(allCountries)
        val newList = mutableListOf<Country>()
        temp.forEach {
            // The group is relabelled on a copy, so a hot country also appears again under the all
            // group.
            newList.add(it.copy(group = getString(R.string.all), groupEn = "all"))
        }
        newItemList.addAll(newList)
        // The final list is the six hot entries followed by the sorted all entries; the sticky
        // headers read their group labels from it.
        codeAdapter.submitList(newItemList)
    }

    /**
     * compareValues orders a null countryName before any non-null name.
     */
    private class CountryNameComparator : Comparator<Country> {
        override fun compare(o1: Country, o2: Country): Int {
            return compareValues(o1.countryName, o2.countryName)
        }
    }
}
