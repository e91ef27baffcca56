/*
 * Builds a wallet coin-purchase screen: a balance line with a refresh button, an optional banner,
 * an optional country row, and a ViewPager2 of payment pages linked to a TabLayout. onViewCreated
 * runs initView and then initObserver. Observers on three activity-scoped view models push the
 * balance, loading state, country name and recharge flag into the binding through the companion's
 * static helpers. The first rechargeEnabled value decides between one Google Play page and three
 * pages (third-party channels, coin sellers, Google Play), and the pager is built only once. The
 * current page index is saved and restored by hand, and successful payment events from RxBus
 * refresh the banner.
 */
package com.galviza.wallet.fragment

import com.galviza.audiolive.common.data.UserAccount
import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.banner.CommonBannerConfig
import com.galviza.audiolive.common.banner.CommonBannerWidget
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.config.AppConfig
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.formatNumber
import com.galviza.audiolive.common.utils.runThrottledDefault
import com.galviza.audiolive.common.widget.bean.BannerBean
import com.galviza.framework.base.FwApp
import com.galviza.wallet.databinding.FragmentCoinsNewBinding
import com.galviza.wallet.fragment.coinseller.CoinSellerFragment
import com.galviza.wallet.viewmodel.PayChannelCountryViewModel
import com.galviza.wallet.viewmodel.WalletCoinsViewModel
import com.galviza.wallet.viewmodel.WalletViewModel
import app.util2.RxBus
import app.util2.SpKv
import app.util2.dpToPx
import event.PayResultEvent
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Acts as its own tab listener, switching a tab's font weight on selection. It is also the
 * banner's data listener, so an empty banner list hides the banner container.
 */
class CoinsFragmentV2: BaseFragment(), TabLayout.OnTabSelectedListener,
    CommonBannerWidget.DataChangeListener {
    companion object {
        /** The current country's name, "OTHER" when there is none. */
        @JvmStatic
        fun onValueChanged(fragment: CoinsFragmentV2?, name: String?) {
            if (fragment != null) fragment.binding.currentCountry.text = name ?: "OTHER"
        }

        /** Taps that only need to be consumed. */
        @JvmStatic
        fun handleActionClick(view: View?) {
        }

        /** The page's pre-refer (its first lazy value), from the arguments. */
        @JvmStatic
        fun provideLazyValue(fragment: CoinsFragmentV2): String? = fragment.arguments?.getString("bundle_pre_refer")

        @JvmStatic
        fun newViewBinding(owner: CoinsFragmentV2): FragmentCoinsNewBinding = FragmentCoinsNewBinding.inflate(owner.layoutInflater)

        /** A payment's result: after a success the banner is refreshed, only if it was added and
         * is still attached. Errors are ignored. */
        @JvmStatic
        fun refreshOnPaymentResult(fragment: CoinsFragmentV2, event: PayResultEvent) = with(fragment) {
            try {
                if (event.success == true) {
                    // The contains and isDetached checks stop refreshData from running when
                    // initBanner never added the widget, either because the banner path was off or
                    // because adding it failed.
                    if (childFragmentManager.fragments.contains(bannerWidget) && !bannerWidget.isDetached) {
                        bannerWidget.refreshData()
                    }
                }
            } catch (e: Throwable) {

            }
        }


        /** The balance shown follows the account. */
        @JvmStatic
        fun onUserAccountChanged(fragment: CoinsFragmentV2, account: UserAccount?) {
            // The account is a precondition: a null value throws through !! before anything is
            // formatted. The balance is formatted with formatNumber before it reaches the
            // TextView.
            onBalanceChanged(fragment, account!!.coinsBalance.formatNumber())
        }

        /** The refresh button reloads the balance (throttled). */
        @JvmStatic
        fun onViewClick(fragment: CoinsFragmentV2, view: View?) {
            // A refresh calls getAccountInfo(false). The accountLoadingLiveData observer then
            // spins the refresh icon until loading ends.
            runThrottledDefault({
                fragment.walletViewModel.getAccountInfo(false)
            }, fragment)
        }

        /** The country row opens the pay channel country picker (throttled). */
        @JvmStatic
        fun handleClick(fragment: CoinsFragmentV2, view: View?) {
            runThrottledDefault({ fragment.forwardChannelClick() }, fragment)
        }

        /** The pages' adapter (third-party channels, coin sellers, Google Play). */
        @JvmStatic
        fun buildPayAdapter(fragment: CoinsFragmentV2): FragmentStateAdapter = with(fragment) {
            // The adapter reads vpFragments and vpFragmentIds live, so getVPFragments must fill
            // them before the adapter is attached. The ids are the instances' hash codes, so
            // containsItem lets FragmentStateAdapter tell whether a kept fragment still belongs to
            // the current list.
            object : FragmentStateAdapter(this) {
                override fun containsItem(itemId: Long): Boolean {
                    return vpFragmentIds.contains(itemId)
                }

                override fun createFragment(position: Int): Fragment {
                    // Returns the fragment's lazily held instance for that slot, not a new
                    // fragment per call.
                    return vpFragments[position]
                }

                override fun getItemCount(): Int {
                    return vpFragments.size
                }

                override fun getItemId(position: Int): Long {
                    return vpFragmentIds[position]
                }
            }
        }

        /** The coin balance, formatted for the balance line. */
        @JvmStatic
        fun onBalanceChanged(fragment: CoinsFragmentV2, balance: String?): Any {
            fragment.binding.balance.text = balance
            return Unit
        }

        /** The loading mask shows while the coin list loads. */
        @JvmStatic
        fun onLoadingChanged(fragment: CoinsFragmentV2, loading: Boolean?) {
            // A null value counts as not loading, so the mask is hidden.
            fragment.binding.llLoading.visibility = if (loading == true) View.VISIBLE else View.GONE
        }

        private const val ARG_REFER = "refer"
        const val ARG_SHOW_THIRD_CHANNEL = "viewChannel"
        const val PAY_CHANNEL_SOURCE_THIRD = 1
        const val PAY_CHANNEL_SOURCE_GP = 3
    }
    /**
     * Read from the arguments on first access. Both refer values are passed on to the child pages,
     * and pageRefer also goes to the WalletViewModel factory.
     */
    private val pagePreRefer: String? by lazy { provideLazyValue(this) }
    private val pageRefer: String? by lazy { arguments?.getString(ARG_REFER) }
    /**
     * Inflated once per fragment instance, so onCreateView returns the same root every time the
     * view is recreated.
     */
    private val binding by lazy { FragmentCoinsNewBinding.inflate(layoutInflater) }
    private val walletCoinsViewModel by activityViewModels<WalletCoinsViewModel>()
    private val countryViewModel by activityViewModels<PayChannelCountryViewModel>()
    /**
     * Shared with the host activity. The factory, with its pageRefer, is used only when the
     * activity holds no WalletViewModel yet.
     */
    private val walletViewModel by activityViewModels<WalletViewModel> {
        WalletViewModel.Factory(FwApp.getApplication(), pageRefer)
    }
    /**
     * Set in onCoinsInitialized and read by getTabTitles, getVPFragments and updateTabLayout, so
     * it must be set before they run.
     */
    private var showMoreTab: Boolean = false
    /**
     * The two product-list pages differ only in the third argument: true here and false for
     * googlePayFragment.
     */
    private val thirdChannelFragment: CoinsProductListFragment by lazy {
        CoinsProductListFragment.newInstance(pageRefer,pagePreRefer,true)
    }

    private val coinSellerFragment: CoinSellerFragment by lazy {
        CoinSellerFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_REFER,pageRefer)
            }
        }
    }
    private val googlePayFragment: CoinsProductListFragment by lazy {
        CoinsProductListFragment.newInstance(pageRefer,pagePreRefer,false)
    }

    /**
     * A 78dp banner for the "userRecharge" position. Registering this fragment as the data
     * listener lets onDataChange hide the container when no banners arrive.
     */
    private val bannerWidget by lazy {
        val bannerConfig = CommonBannerConfig(
            bannerHeight = 78.dpToPx()
        )
        CommonBannerWidget().apply {
            arguments = Bundle().apply {
                putString("arg_position", "userRecharge")
                putString("arg_refer", "recharge_page")
                putParcelable("arg_config", bannerConfig)
            }
            setBannerDataListener(this@CoinsFragmentV2)
        }
    }
    /**
     * Index-aligned with vpFragments: title i labels page i through the TabLayoutMediator.
     */
    private val tabTitles = arrayListOf<String>()
    /**
     * Makes updateTabLayout one-shot, so later rechargeEnabled emissions never rebuild the pages
     * or tabs.
     */
    private var hasUpdateTab: Boolean = false
    /**
     * Holds the saved page index, because onViewStateRestored can run before the pager has any
     * pages; updateTabLayout applies it once the pages exist.
     */
    private var restoredItem: Int = 0
    internal val vpFragments = arrayListOf<BaseFragment>()
    internal val vpFragmentIds = arrayListOf<Long>()

    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate rather than per view, so the coin data loads once per fragment
        // creation.
        walletCoinsViewModel.initData()
    }

    /**
     * With showMoreTab true this yields three titles (recharge, agent, Google Play); with false it
     * yields only the Google Play title.
     */
    private fun getTabTitles(){
        tabTitles.clear()
        if (showMoreTab) {
            tabTitles.add(getString(R.string.wallet_recharge))
            tabTitles.add(getString(R.string.wallet_agent))
            tabTitles.add(getString(R.string.wallet_google_pay))
        } else {
            tabTitles.add(getString(R.string.wallet_google_pay))
        }
    }

    /**
     * Both lists are cleared and refilled together so that position i in each one refers to the
     * same page.
     */
    private fun getVPFragments(){
        vpFragments.clear()
        vpFragmentIds.clear()
        if (showMoreTab) {
            vpFragments.add(thirdChannelFragment)
            vpFragmentIds.add(thirdChannelFragment.hashCode().toLong())
            vpFragments.add(coinSellerFragment)
            vpFragmentIds.add(coinSellerFragment.hashCode().toLong())
            vpFragments.add(googlePayFragment)
            vpFragmentIds.add(googlePayFragment.hashCode().toLong())
        } else {
            vpFragments.add(googlePayFragment)
            vpFragmentIds.add(googlePayFragment.hashCode().toLong())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    private fun initBanner() {
        try {
            // The banner is added only when AppConfig.shouldForceUpdate returns true. Otherwise,
            // or on any exception, the container is hidden.
            if (AppConfig.shouldForceUpdate(requireContext())){
                // commitAllowingStateLoss lets the add go through even after the fragment's state
                // has been saved.
                childFragmentManager.beginTransaction().add(binding.bannerView.id, bannerWidget, "banner")
                    .commitAllowingStateLoss()
            } else {
                binding.bannerView.visibility = View.GONE
            }
        } catch (e: Exception) {
            binding.bannerView.visibility = View.GONE
        }
    }

    private fun initObserver() {
        val userId = UserInfoService.getUserId()
       // The preferences file is chosen per user; an empty user id falls back to the shared
       // "user_info_sp" file.
       val sp = if (TextUtils.isEmpty(userId)) {
           SpKv.getInstance("user_info_sp")
       } else {
            SpKv.getInstance("${userId}_user_info_sp")
        }

        // Uses the last stored channel country, or else the default language. Selecting it feeds
        // selectedCountryView, which loads the third-party channel list.
        val countryCode =
            sp.getString("sp_wallet_last_channel_country")
                ?: AppHelper.getDefaultLanguage()
        countryViewModel.selectCountry(countryCode)
        // The observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed.
        walletViewModel.userAccountLiveData.observe(viewLifecycleOwner) { onUserAccountChanged(this, it) }
        walletCoinsViewModel.rechargeEnabled.observe(viewLifecycleOwner) { onCoinsInitialized(it) }
        walletCoinsViewModel.isLoading.observe(viewLifecycleOwner) { onLoadingChanged(this, it) }
        walletViewModel.accountLoadingLiveData.observe(viewLifecycleOwner) {
            if (it) {
                // 360000 degrees over 800000 ms comes to 1000 turns at 800 ms each, which keeps
                // the icon spinning steadily for as long as loading lasts. The else branch cancels
                // the animation and resets the rotation to 0, so the next spin starts fresh.
                val operation = binding.refresh.animate()
                operation.rotation(360000f)// +x为顺时针，-x为逆时针
                operation.interpolator = LinearInterpolator()  //线性旋转
                operation.duration=800_000L
                operation.start()
            } else {
                binding.refresh.animate().cancel()
                binding.refresh.rotation = 0f
            }
        }
        countryViewModel.selectedCountryView.observe(viewLifecycleOwner) {
            // A null country is skipped and no channel list is requested.
            walletCoinsViewModel.getThirdPayChannelList(it ?: return@observe)
        }
        walletCoinsViewModel.countryName.observe(viewLifecycleOwner) { onValueChanged(this, it) }
        // Events are delivered on the main thread because the handler touches the child fragment
        // manager and the banner.
        addDisposable(RxBus.getInstance().toFlowable(PayResultEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ refreshOnPaymentResult(this, it) }))
    }

    private fun initView() {
        initBanner()
        initTabLayout()
        // An empty listener makes the loading mask clickable, so it consumes taps meant for the
        // views underneath while loading.
        binding.llLoading.setOnClickListener { }
        binding.refresh.setOnClickListener { onViewClick(this, it) }
        binding.llCountry.setOnClickListener { handleClick(this, it) }
    }

    /** The country row opens the pay channel country picker. */
    internal fun forwardChannelClick() {
        try {
            PayChannelCountrySelectDialogFragment().show(
                parentFragmentManager,
                "country"
            )
        } catch (e: Exception) {

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    internal fun onCoinsInitialized(enabled: Boolean?) {
        // Example: shouldForceUpdate true and enabled true gives three pages; if either is false,
        // only Google Play is shown. enabled must be non-null because of !!.
        showMoreTab = AppConfig.shouldForceUpdate(
            FwApp.getContext()
        ) && enabled!!
        updateTabLayout()
    }

    private fun updateTabLayout(){
        if (hasUpdateTab) return
        getTabTitles()
        getVPFragments()
        if (showMoreTab) {
            binding.llCountry.visibility = View.VISIBLE
            // The tab listener is added only in three-tab mode; onDestroy removes it.
            binding.secTab.addOnTabSelectedListener(this)
            binding.secTab.visibility = View.VISIBLE
        } else {
            binding.llCountry. visibility = View.GONE
            binding.secTab.visibility = View.GONE
        }
        // Because the binding is reused across view recreation, the pager may already hold the
        // adapter, so it is set only once.
        if (binding.vp2.adapter == null) {
            binding.vp2.adapter = vpAdapter
        }
        // With its own state saving off, ViewPager2 relies on the index saved in
        // onSaveInstanceState and restored through restoredItem.
        binding.vp2.isSaveEnabled = false
        binding.vp2.isUserInputEnabled = true
        // getOrNull gives a tab null text rather than throwing if the titles and pages ever differ
        // in length.
        TabLayoutMediator(binding.secTab, binding.vp2) { tab, position ->
            tab.text = tabTitles.getOrNull(position)
        }.attach()

        // Applies the restored index now that the adapter has pages.
        binding.vp2.currentItem = restoredItem
        hasUpdateTab = true
    }

    /**
     * Hides the country row and tabs until the recharge flag arrives and updateTabLayout decides
     * what to show.
     */
    private fun initTabLayout() {
        binding.llCountry.visibility = View.GONE
        binding.secTab.visibility = View.GONE
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            val tabLayout = tab.view
            if (tabLayout != null) {
                // The loop walks the tab view's children and bolds the first TextView it finds.
                // Any exception skips that child, and the next child is tried.
                val c: Int = tabLayout.childCount
                for (i in 0 until c) {
                    val view: View = tabLayout.getChildAt(i)
                    try {
                        if (view is TextView) {
                            view.typeface = Typeface.create(
                                ResourcesCompat.getFont(
                                    requireContext(),
                                    R.font.gilroy_bold
                                ),
                                Typeface.BOLD
                            )
                            // only the first text view of the tab is styled
                            return
                        }
                    } catch (e: Throwable) {

                    }
                }
            }
        }
    }

    /**
     * Mirrors onTabSelected, setting the regular font with normal weight on the first TextView.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let {
            val tabLayout = tab.view
            if (tabLayout != null) {
                val c: Int = tabLayout.childCount
                for (i in 0 until c) {
                    val view: View = tabLayout.getChildAt(i)
                    try {
                        if (view is TextView) {
                            view.typeface = Typeface.create(
                                ResourcesCompat.getFont(
                                    requireContext(),
                                    R.font.gilroy_regular
                                ),
                                Typeface.NORMAL
                            )
                            // only the first text view of the tab is styled
                            return
                        }
                    } catch (e: Throwable) {

                    }
                }
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onDataChange(data: List<BannerBean>?) {
        // A null list and an empty list both hide the banner container.
        val hasData = !data.isNullOrEmpty()
        binding.bannerView.visibility = if (hasData) View.VISIBLE else View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first so that the hiding done in initTabLayout cannot overwrite visibility
        // that updateTabLayout later sets from an observer.
        initView()
        initObserver()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        runCatching {
            // A null bundle or a missing key gives 0, and runCatching discards any failure.
            val currentItem = savedInstanceState?.getInt("currentItem") ?: 0
            restoredItem = currentItem
            // If the pager has no pages yet this has no effect, which is why restoredItem keeps
            // the value.
            binding.vp2.currentItem = currentItem
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is removed in onDestroy rather than onDestroyView because the binding lives
        // as long as the fragment.
        binding.secTab.removeOnTabSelectedListener(this)
    }
    /**
     * Created on the first updateTabLayout call, after getVPFragments has filled the lists it
     * reads.
     */
    private val vpAdapter by lazy { buildPayAdapter(this) }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the visible page so onViewStateRestored can reapply it.
        outState.putInt("currentItem", binding.vp2.currentItem)
        super.onSaveInstanceState(outState)
    }


}
