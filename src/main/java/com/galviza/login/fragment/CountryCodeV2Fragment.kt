/*
 * Builds a country picker: a fixed "hot" group of six countries followed by an "all" group drawn
 * from CountryUtils, shown in one list with sticky group headers. Every tap on a row goes through
 * onCountrySelected. Depending on the arguments, it either hands the country straight back to the
 * calling activity with result code 198, opens a confirm dialog that does the same, or opens a
 * dialog whose confirm changes the country on the server through modifyCountry. The request flag
 * is shared between the pay dialog and the tap handler, so taps are ignored while that server call
 * is running. The "countryCode" argument holds the current country; choosing that same country
 * closes the page without a dialog or a result.
 */
package com.galviza.login.fragment

import common.FastClickChecker
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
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
import com.galviza.audiolive.common.utils.CountryCodeMaps
import com.galviza.audiolive.common.utils.CountryUtils
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.utils.UserInfoUtils
import com.galviza.framework.base.FwApp
import com.galviza.login.adapter.CountryListAdapter
import com.galviza.login.databinding.FragmentPhoneCodeBinding
import com.galviza.login.databinding.GroupCountryBinding
import com.galviza.login.databinding.LoginCountryCostBinding
import com.galviza.ui_component.decoration.PowerfulStickyDecoration
import com.galviza.ui_component.decoration.StickyHeaderProvider
import titlebar.TitleBarHelper
import app.api2.ServiceFactory
import app.router.ServiceRouter
import app.util2.RxBus
import event.PagesEvent
import login.UserAccountApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Route(path = "/login_func/CountryCodeV2Fragment")
class CountryCodeV2Fragment : MultiFragment() {

    private var param1: String? = null
    private var param2: String? = null

    /**
     * True only while the modifyCountry call in the pay dialog is running. It is reset after every
     * outcome, including a thrown exception, because the catch turns the exception into a null
     * response.
     */
    private var request = false

    private val payCostStr by lazy {
        MutableLiveData(-1L)
    }

    /**
     * Comes from the "countryCode" argument, or an empty string when it is missing. Every dialog
     * path compares the chosen country against it.
     */
    private val countryCodeOri by lazy { getOriCountryCode(this) }

    /**
     * True when the "from" argument is absent or empty. When true, a tap opens the pay dialog
     * instead of the tips dialog.
     */
    val from by lazy {
        (arguments?.getString("from") ?: "") == ""
    }

    /**
     * Bundle.getBoolean returns false for a missing key, so the true default applies only when the
     * fragment has no arguments at all.
     */
    val showWarningDialog by lazy {
        arguments?.getBoolean("showWarningDialog") ?: true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    private fun getCountryPayInfo(country: Country? = null) {
        lifecycleScope.launch {
            val resp = try {
                ServiceFactory.createApi(UserAccountApi::class.java)
                    .getCountryInfo("CHANGE_COUNTRY")
            } catch (e: Exception) {
                null
            }
            resp?.takeIf { it.isSuccess() }?.run {
                payCostStr.value = body
                country?.let {
                    showPayDialog(it)
                }
            } ?: run {
                country?.let {
                    ToastUtils2.showToastRes(R.string.net_work_error_try)
                }
            }
        }
    }

    /**
     * On confirm, the country change is sent to the server on the main dispatcher. On success it
     * shows a toast, posts a PagesEvent naming UserInfoEditFragment, asks the user service to
     * reload the user info, and finishes the activity. On failure it shows the server's message,
     * or the generic network error when that message is empty or there is no response.
     */
    private fun showPayDialog(country: Country) {
        val layout = LoginCountryCostBinding.inflate(layoutInflater)
        layout.cost.text = payCostStr.value.toString()

        CommonDialog.Builder(requireContext()).run {
            setTitle(R.string.country_change_4)
            params.apply {
                cancelable = true
                showClose = true
            }
            setMessage(R.string.country_change_2)
            setOrientation(LinearLayout.VERTICAL)
            setNegativeButton(R.string.cancel, null)
            setPositiveButton(FwApp.getContext().resources.getString(R.string.ok) ?: "",
                DialogInterface.OnClickListener { dialog, _ ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        // Set before the suspending call, so list taps arriving during it fall
                        // into the request branch of onCountrySelected and are dropped.
                        request = true
                        val resp = try {
                            ServiceFactory.createApi(UserAccountApi::class.java)
                                .modifyCountry(country.countryCode)
                        } catch (e: Exception) {
                            null
                        }
                        if (resp != null && resp.isSuccess()) {
                            ToastUtils2.showToastRes(R.string.country_suc)
                            RxBus.instance.post(
                                PagesEvent(
                                    arrayListOf("UserInfoEditFragment")
                                )
                            )
                            ServiceRouter.findService(UserRouterService::class.java)
                                ?.reloadUserInfo()
                            activity?.finish()
                        } else if (resp != null) {
                            if (resp.message?.isNotEmpty() == true) {
                                ToastUtils2.showToastText(resp.message)
                            } else {
                                ToastUtils2.showToastRes(R.string.net_work_error_try)
                            }
                        } else {
                            ToastUtils2.showToastRes(R.string.net_work_error_try)
                        }
                        request = false
                        // The dialog is dismissed only after the response is handled, whatever the
                        // outcome.
                        dialog.dismiss()
                    }
                })
            // The dialog is fully configured before this check, but it is only shown when the
            // country actually changes; otherwise the page simply closes and no result is set.
            if (this@CountryCodeV2Fragment.countryCodeOri != country.countryCode) {
                show()
            } else {
                activity?.finish()
            }
        }
    }

    /**
     * A confirm-only variant with no server call: its positive button hands the country to
     * onCountryDialogClick.
     */
    private fun showTipsDialog(country: Country) {
        CommonDialog.Builder(requireActivity())
            .run {
                setTitle(R.string.country_change_4)
                val tips = getString(R.string.country_change_2)
                params.apply {
                    messageText = tips
                    cancelable = true
                    setNegativeButton(R.string.cancel, null)
                }
                setPositiveButton(R.string.confirm) { dialog, which -> onCountryDialogClick(this@CountryCodeV2Fragment, country, dialog, which) }
                // The dialog takes 80% of the screen width; on a 1080 px wide screen that is 864
                // px.
                params.width = (ScreenUtils.getScreenWidth(requireContext()) * 0.8).toInt()
                params.largeStyle = true
                if (this@CountryCodeV2Fragment.countryCodeOri != country.countryCode) {
                    show()
                } else {
                    activity?.finish()
                }
            }
    }

    internal val codeAdapter by lazy {
        CountryListAdapter(1) { onCountrySelected(this, it) }
    }

    internal val binding by lazy {
        FragmentPhoneCodeBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TitleBarHelper.initTitleBar(this, getString(R.string.select_country))
        binding.list.run {
            adapter = codeAdapter
            addItemDecoration(
                PowerfulStickyDecoration.Factory.create(object : StickyHeaderProvider {
                    override fun getGroupName(position: Int): String {
                        // Headers are keyed by each row's group field. A position outside the
                        // current list yields an empty name instead of throwing.
                        return codeAdapter.currentList.getOrNull(position)?.group ?: ""
                    }

                    override fun getGroupView(position: Int): View {
                        val layout = GroupCountryBinding.inflate(layoutInflater)
                        layout.label.text = getGroupName(position)
                        return layout.root
                    }
                }).decoration
            )
        }

        // Restricted countries are only listed when the app config allows them
        val ccList = UserInfoUtils.filterCompleteCountries(
            CountryUtils.getCountryList().filter {
                // The surviving countries are then passed through filterCompleteCountries and
                // sorted by countryName.
                AppConfig.shouldForceUpdate(FwApp.getContext()) ||
                    !CountryUtils.isSanctionedCountry(it.countryCode)
            }
        ).sortedBy { it.countryName }
        // The hot rows are built from CountryCodeMaps lookups, so a code missing from a map leaves
        // that field null in its Country.
        val codes = arrayOf("SA", "OM", "QA", "KW", "AE", "PK")
        val hots = arrayListOf<Country>().apply {
            for (code in codes) {
                val flag = CountryCodeMaps.flags[code]
                val num = CountryCodeMaps.phoneCodes[code]
                val name = CountryCodeMaps.englishNames[code]
                add(
                    Country(
                        countryCode = code,
                        phoneCode = num,
                        countryName = name,
                        flag = flag,
                        group = getString(R.string.hot),
                        groupEn = "hot"
                    )
                )
            }
        }
        // Hot rows must come first and the rest are relabelled "all", so each group forms one
        // consecutive run under its own sticky header.
        val mList = arrayListOf<Country>().apply {
            addAll(hots)
            addAll(ccList.map {
                it.copy(
                    group = getString(R.string.all),
                    groupEn = "all"
                )
            })
        }
        codeAdapter.submitList(mList)
    }

    companion object {
        @JvmStatic
        fun getOriCountryCode(fragment: CountryCodeV2Fragment): String = fragment.arguments?.getString("countryCode") ?: ""

        /** The country dialog's confirm: the chosen country goes back to the caller and the page closes. */
        @JvmStatic
        fun onCountryDialogClick(fragment: CountryCodeV2Fragment, country: Country, dialog: DialogInterface, which: Int) {
            // The result travels under extra key "country" with result code 198. If the fragment
            // is detached, no result is set, but the dialog is still dismissed.
            fragment.activity?.run {
                setResult(198, Intent().apply { putExtra("country", country) })
            }
            fragment.activity?.finish()
            dialog.dismiss()
        }

        /** A tap on a country of the list. */
        @JvmStatic
        fun onCountrySelected(fragment: CountryCodeV2Fragment, country: Country): Any = with(fragment) {
            // The checks run in order. A fast repeated tap or an in-flight request is ignored
            // first. Without the warning dialog, the country is returned directly. Otherwise
            // "from" chooses between the pay dialog and the tips dialog.
            when {
                FastClickChecker.isFastClick() -> return@with Unit
                request -> return@with Unit
                !showWarningDialog -> {
                    // Choosing the current country sets no result; the activity still finishes, so
                    // the caller sees its default result.
                    if (this.countryCodeOri != country.countryCode) {
                        activity?.run {
                            setResult(198, Intent().apply { putExtra("country", country) })
                        }
                    }
                    activity?.finish()
                }
                from -> {
                    showPayDialog(country)
                }
                else -> showTipsDialog(country)
            }
            // Every branch ends in Unit, which matches the Any return type the adapter callback
            // receives.
            Unit
        }

        // Builds a PhoneCodeFragment carrying the two given arguments.
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            PhoneCodeFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
