/*
 * Drives the lower half of the Me page: two paged setting grids, a task card, and the FAQ, About
 * and Settings entries. The view model comes from the parent fragment, so the task list it
 * publishes is shared with that fragment, and a reward claim here asks it for the list again. User
 * info updates rebuild both grids through SettingsBuilder, the vipRed LiveData only redraws the
 * main grid, and an RxBus MeSettingKeys event can hide the settings dot. onViewCreated runs
 * initView first, because each init step wires its views and then subscribes with
 * viewLifecycleOwner. The companion exposes static wrappers, several of which forward to the
 * private handlers of a given fragment.
 */
package com.melnorix.user.ui.me

import common.FastClickChecker
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.api4.UserApi
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.FragmentHomepageMeV2BottomBinding
import com.melnorix.user.databinding.LayoutTaskCenterItemMeBinding
import com.melnorix.user.helper.SettingsBuilder
import com.melnorix.user.model.UserTaskModel
import com.melnorix.user.viewmodel.HomepageMeViewModel
import com.galviza.audiolive.common.base.MultiFragment
import com.galviza.audiolive.common.config.AppConfig
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.livedata.RedDotState
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import app.prefs.MeSettingKeys
import com.galviza.audiolive.common.data.UserInfo
import com.melnorix.user.helper.forwardToCallback
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch
import app.api2.ServiceFactory
import router.RouteNavigator
import app.util2.ImageLoader
import app.util2.RxBus
import app.util2.SpKv
import app.util2.dpToPx
import app.util2.navigateTo

/**
 * Fragment whose views all come from one binding, filled by the observers that initView registers.
 */
class HomePageMeV2BottomFragment : MultiFragment() {

    /**
     * Scoped to requireParentFragment, so this fragment reads the same HomepageMeViewModel
     * instance as its parent; the lookup throws if the fragment is not hosted inside another
     * fragment.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(
            HomepageMeViewModel::class.java
        )
    }
    val adapterAll by lazy { HomePageMeAdapter(10) }
    val adapterSelf by lazy { HomePageMeAdapter(4) }
    /**
     * Builds the item lists for both grids: buildMainSettings for the main pager, and
     * buildAdminSettings, which also takes the user, for the self pager.
     */
    val allHelper = SettingsBuilder()
    /**
     * Kept so that a repeated initVp2All or initVp2Self can unregister the previous callback
     * before adding a new one, leaving one callback per pager.
     */
    private var allPageCallback: ViewPager2.OnPageChangeCallback? = null
    private var selfPageCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Inflated once per fragment instance with no parent; onCreateView hands back this same root
     * every time it is called.
     */
    val binding by lazy {
        FragmentHomepageMeV2BottomBinding.inflate(layoutInflater, null, false)
    }

    /**
     * The FAQ and About rows open wap pages through the UI bus service, using the path /faq or
     * /about with the default language as country and getLanguage2 as lang; if that service is
     * null, the click still reports its event.
     */
    private fun initBottom() {


        binding.laFf.iconImage.setImageResource(R.drawable.ic_fap_v1)
        binding.laFf.titleText.text =
            (FwApp.app.resources.getString(R.string.user_faq)?:"")+" & "+
                    (FwApp.app.resources.getString(R.string.user_feedback)?:"")
        binding.laFf.root.setOnClickListener {
            // A tap that FastClickChecker flags as fast returns before anything is opened or
            // reported.
            if (FastClickChecker.isFastClick()) {
                return@setOnClickListener
            }
            AppHelper.getUIBusService()?.openUri(
                "${AppUrls.httpScheme}://${AppUrls.getWapHost()}/faq?country=${AppHelper.getDefaultLanguage()}&lang=" + AppHelper.getLanguage2(),
                null
            )
            EventTracker.reportEventWithDefaults("me_faq_click")
        }
        binding.laAb.iconImage.setImageResource(R.drawable.ic_about_v1)
        binding.laAb.titleText.text =
            FwApp.app.resources.getString(R.string.user_about) ?: ""
        binding.laAb.root.setOnClickListener {
            if (FastClickChecker.isFastClick()) {
                return@setOnClickListener
            }
            AppHelper.getUIBusService()?.openUri(
                "${AppUrls.httpScheme}://${AppUrls.getWapHost()}/about?country=${AppHelper.getDefaultLanguage()}&lang=" + AppHelper.getLanguage2(),
                null
            )
            EventTracker.reportEventWithDefaults("me_about_click")
        }
        binding.laSetting.setOnClickListener {
            if (FastClickChecker.isFastClick()) return@setOnClickListener
            // Settings goes through EmptyHolderActivity, with /user/SettingFragment passed as the
            // routerStr extra.
            RouteNavigator.getInstance().build("/user/EmptyHolderActivity")
                .withString("routerStr", "/user/SettingFragment")
                .navigation(requireContext())
            EventTracker.reportEventWithDefaults("me_setting_click")
        }
        // The settings row doubles as the long-press trigger for the debug page.
        initDebug(binding.laSetting)
    }

    // Long press opens the debug page in test builds, or for users whose view id is listed in the config.
    private fun initDebug(debugTrigger: View?) {
        if (AppUrls.isTestEnv) {
            debugTrigger?.setOnLongClickListener {
                navigateTo("/app/DebugActivity")
                true
            }
        } else {
            debugTrigger?.apply {
                // A null id list, or a user who is not in it, leaves the row with no long-press
                // listener.
                if (AppConfig.blockedUserIds?.contains(
                        UserInfoService.getUserInfo()?.userViewId
                    ) == true
                ) {
                    setOnLongClickListener {
                        navigateTo("/app/DebugActivity")
                        true
                    }
                }
            }
        }
    }

    /**
     * Tapping the card opens the full-screen task center tagged refer=me_button, while tvRight
     * keeps its own listener set in updateTaskCard; the observer redraws the card each time the
     * shared view model publishes a task list.
     */
    private fun initTask() {
        binding.clTask.setOnClickListener {
            if (FastClickChecker.isFastClick()) return@setOnClickListener
            AppHelper.getUIBusService()?.openUri(
                "${AppUrls.httpScheme}://${AppUrls.getWapHost()}/new_task_center?country=${AppHelper.getDefaultLanguage()}&lang=" + AppHelper.getLanguage2() + "&h5_fullScreen=true&refer=me_button",
                null
            )
            EventTracker.reportEventWithDefaults("me_task_click")
        }
        viewModel.taskList.observe(viewLifecycleOwner, Observer { updateTaskCard(it) })
    }

    /**
     * Order: the pagers first, then the fixed entries, then the task card. Each step subscribes
     * with viewLifecycleOwner, so this has to run from onViewCreated or later.
     */
    private fun initView() {
        initVp2All()
        initVp2Self()
        initBottom()
        initTask()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initVp2All() {
        binding.vp2All.adapter = adapterAll
        // ViewPager2 draws its pages in an inner RecyclerView; turning off its nested scrolling
        // keeps it out of the nested scrolls of an enclosing scrolling container.
        binding.vp2All.children.firstOrNull { it is RecyclerView }?.let {
            (it as? RecyclerView)?.isNestedScrollingEnabled = false
        }
        binding.invAll.apply {
            setIndicatorGap(2.dpToPx())
            setIndicatorDrawable(
                R.drawable.indicator_normal,
                R.drawable.indicator_sel
            )
            setIndicatorSize(4.dpToPx(), 4.dpToPx(), 8.dpToPx(), 4.dpToPx())
        }
        allPageCallback?.let { binding.vp2All.unregisterOnPageChangeCallback(it) }
        allPageCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Only page selection is used here: it moves the indicator to the new page.
            override fun onPageSelected(position: Int) {
                binding.invAll.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        }.also { binding.vp2All.registerOnPageChangeCallback(it) }
        // Every user info change rebuilds the main grid's items, while a vipRed change only
        // redraws the rows that are already there.
        UserInfoService.observeUserInfo(viewLifecycleOwner) { refreshAllAdapter(it) }
        RedDotState.vipRed.observe(viewLifecycleOwner) { onVipChanged(it) }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initVp2Self() {
        binding.vp2Self.adapter = adapterSelf
        binding.vp2Self.children.firstOrNull { it is RecyclerView }?.let {
            (it as? RecyclerView)?.isNestedScrollingEnabled = false
        }
        binding.invSelf.apply {
            setIndicatorGap(2.dpToPx())
            setIndicatorDrawable(
                R.drawable.indicator_normal,
                R.drawable.indicator_sel
            )
            setIndicatorSize(4.dpToPx(), 4.dpToPx(), 8.dpToPx(), 4.dpToPx())
        }
        selfPageCallback?.let { binding.vp2Self.unregisterOnPageChangeCallback(it) }
        selfPageCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                binding.invSelf.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        }.also { binding.vp2Self.registerOnPageChangeCallback(it) }
        // The self pager is rebuilt from the user on every user info change, including null.
        UserInfoService.observeUserInfo(viewLifecycleOwner) { updateSelfSection(it) }
    }

    /**
     * Replaces the main grid's items with a fresh buildMainSettings list, which is built from the
     * context alone. The indicator's page count is then reset from itemCount, so it matches the
     * new list.
     */
    private fun refreshAllAdapter(it: UserInfo?) {
            adapterAll.items.clear()
            adapterAll.items.addAll(allHelper.buildMainSettings(requireContext()))
            adapterAll.notifyDataSetChanged()
            binding.invAll.setPageSize(adapterAll.itemCount)
            binding.invAll.notifyDataChanged()
        }

    /**
     * A null value is ignored; both true and false just redraw the main grid so its rows bind
     * again.
     */
    private fun onVipChanged(it: Boolean?) {
            if (it != null) {
                Log.e("######", "showVip=" + it)
                adapterAll.notifyDataSetChanged()
            }
        }

    /**
     * A null task shows only the empty label, and the rest of the card keeps whatever it last
     * showed. Otherwise the image loads with ic_default as the placeholder and as the error image.
     */
    private fun updateTaskCard(it: UserTaskModel?) {
            if (it == null) {
                binding.tvTaskEmpty.visibility = View.VISIBLE
            } else {
                binding.tvTaskEmpty.visibility = View.GONE
                ImageLoader.loadImage(binding.ivPic, it.taskUrl, R.drawable.ic_default, R.drawable.ic_default)
                // A nonzero isUndertakeAnchor gives the simple form: a plain title, a fixed Go
                // button that opens linkUrl, and a single reward cell built from scoreUrl and
                // scoreDesc.
                if (it.isUndertakeAnchor != 0) {
                    binding.tvName.text = it.title
                    binding.tvRight.setBackgroundResource(R.drawable.bg_btn_task_go)
                    binding.tvRight.setText(R.string.go)
                    binding.tvRight.setGradientColors(
                        Color.parseColor("#BA36FE"),
                        Color.parseColor("#3C96ED")
                    )
                    binding.tvRight.setOnClickListener { _ ->
                        if (FastClickChecker.isFastClick()){
                            return@setOnClickListener
                        }
                        AppHelper.getUIBusService()?.openUri(it.linkUrl, null)
                    }
                    // Cleared before inflating, so repeated task list updates replace the reward
                    // cells instead of stacking them.
                    binding.flContent.removeAllViews()
                    LayoutTaskCenterItemMeBinding.inflate(
                        LayoutInflater.from(binding.flContent.context),
                        binding.flContent, false
                    ).apply {
                        ImageLoader.loadIcon(badgeIcon, it.scoreUrl)
                        nameText.text = it.scoreDesc
                        binding.flContent.addView(root)
                    }
                } else {
                    // Progress is appended to the title; for example, taskComplete 2 and taskCount
                    // 5 give "Title (2/5)".
                    binding.tvName.text = "${it.title} (${it.taskComplete}/${it.taskCount})"
                    // The status picks the button's look: 1 is collectable, 2 is already
                    // collected, and any other value shows Go.
                    when (it.taskStatus) {
                        1 -> {
                            binding.tvRight.setBackgroundResource(R.drawable.bg_btn_task_get)
                            binding.tvRight.setText(R.string.common_collect)
                            binding.tvRight.setGradientColors(
                                Color.parseColor("#FFFFFF"),
                                Color.parseColor("#FFFFFF")
                            )
                        }

                        2 -> {
                            binding.tvRight.setBackgroundResource(R.drawable.bg_btn_task_received)
                            binding.tvRight.setText(R.string.common_collected)
                            binding.tvRight.setGradientColors(
                                Color.parseColor("#66333333"),
                                Color.parseColor("#66333333")
                            )
                        }

                        else -> {
                            binding.tvRight.setBackgroundResource(R.drawable.bg_btn_task_go)
                            binding.tvRight.setText(R.string.go)
                            binding.tvRight.setGradientColors(
                                Color.parseColor("#BA36FE"),
                                Color.parseColor("#3C96ED")
                            )
                        }
                    }
                    binding.tvRight.setOnClickListener { _ ->
                        if (FastClickChecker.isFastClick()){
                            return@setOnClickListener
                        }
                        // Clicks are handled only for 0, which opens linkUrl, and 1, which claims
                        // the reward; for status 2 and any other value the tap has no effect,
                        // although the button's look was set above.
                        when (it.taskStatus) {
                            0 -> {
                                AppHelper.getUIBusService()?.openUri(it.linkUrl, null)
                            }

                            1 -> {
                                onGetClick(it)
                            }
                        }
                    }
                    // Same clearing as above, then one cell per non-null award; a null awardList
                    // leaves the area empty.
                    binding.flContent.removeAllViews()
                    it.awardList?.forEach { it2 ->
                        LayoutTaskCenterItemMeBinding.inflate(
                            LayoutInflater.from(binding.flContent.context),
                            binding.flContent, false
                        ).apply {
                            it2?.apply {
                                ImageLoader.loadIcon(badgeIcon, it2.icon)
                                // Types above 3 show a duration in whole days from
                                // activeEffectiveHours: 72 hours gives +3, 30 hours gives +1
                                // because the division truncates, and a non-numeric value gives
                                // +0. Lower types show the plain num, such as +5.
                                if (it2.type > 3) {
                                    val daysCount =
                                        (it2.activeEffectiveHours.toLongOrNull() ?: 0L) / 24L
                                    nameText.text = "+$daysCount ${
                                        FwApp.app.resources.getString(
                                            R.string.user_days
                                        ) ?: ""
                                    }"
                                } else {
                                    nameText.text = "+${it2.num}"
                                }
                            }
                            binding.flContent.addView(root)
                        }
                    }
                }
            }
        }

    /**
     * Reached from the RxBus subscription in onViewCreated; only an event whose key equals
     * KEY_ME_SETTING hides the settings dot, and other keys or null are ignored.
     */
    private fun hideSettingRed(it: MeSettingKeys?) {
        if (it != null) {
            if (TextUtils.equals(it.key, "KEY_ME_SETTING")) {
                binding.settingRed.visibility = View.GONE
            }
        }
    }

    /**
     * Claims the reward on the fragment's lifecycleScope. Any exception while creating the api or
     * calling it turns into a null response, which shows the get-data-failed toast. A successful
     * response shows TaskToastDialog with the returned body and asks the shared view model for the
     * task list again. A response that arrives but is not successful shows nothing.
     */
    private fun onGetClick(model: UserTaskModel) {
        lifecycleScope.launch {
            val response = try {
                val api = ServiceFactory.createApi(UserApi::class.java)
                api.receiveDailyReward(mapOf("id" to model.id.toString()))
            } catch (e: Exception) {
                null
            }
            if (response != null && response.isSuccess()) {
                TaskToastDialog(requireContext(), model, response.body).show()
                viewModel.getTaskList()
            }
            if (response == null) {
                ToastUtils2.showToastRes(R.string.get_data_failed)
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container is not used for inflation, so adding the root to it is left to the
        // fragment manager.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // RxBus MeSettingKeys events are moved to the main thread before they touch views, and the
        // subscription is handed to the base class through addDisposable.
        addDisposable(
            RxBus.Holder.INSTANCE.toFlowable(MeSettingKeys::class.java)
                .observeOn(AndroidSchedulers.mainThread(), false, Flowable.bufferSize())
                .subscribe { hideSettingRed(it) }
        )
    }

    /**
     * A null user hides the self section and leaves the red dot as it was. Otherwise the section
     * shows only when buildAdminSettings returns items, and the indicator is reset to page 0 after
     * each refill.
     */
    private fun updateSelfSection(it: UserInfo?) {
            if (it == null) {
                binding.clSelf.visibility = View.GONE
                return
            }
            val settings = allHelper.buildAdminSettings(requireContext(), it)
            if (settings.isNotEmpty()) {
                binding.clSelf.visibility = View.VISIBLE
                adapterSelf.items.clear()
                adapterSelf.items.addAll(settings)
                adapterSelf.notifyDataSetChanged()
                binding.invSelf.setPageSize(adapterSelf.itemCount)
                binding.invSelf.notifyDataChanged()
                binding.invSelf.onPageSelected(0)
            } else {
                binding.clSelf.visibility = View.GONE
            }
            // The settings red dot is only for VIP users. It reads SHOW_SETTING_RED from a
            // per-user store and is shown when that key was never written. A user id of 123 uses
            // the store 123_user_info_sp, and an empty id falls back to the shared user_info_sp
            // store.
            binding.settingRed.visibility =
                if (it.isVip) {
                    val userId = it.userId
                    val spKv = if (TextUtils.isEmpty(userId)) {
                        SpKv.getInstance("user_info_sp")
                    } else {
                        SpKv.getInstance(userId + "_user_info_sp")
                    }
                    val showTipVip: Boolean = spKv.preferences.getBoolean("SHOW_SETTING_RED", true)
                    if (showTipVip) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                } else {
                    View.GONE
                }
        }

    /**
     * Static entry points marked JvmStatic for Java callers. Several forward to the private
     * instance handlers of the given fragment, and a few repeat the click logic of the views wired
     * in initBottom and updateTaskCard.
     */
    companion object {
        /**
         * Uses the same wap URL pattern as the FAQ and About rows, built from a bare path, so
         * openWapPage("about") opens the page the About row opens.
         */
        private fun openWapPage(path: String) {
            AppHelper.getUIBusService()?.openUri(
                "${AppUrls.httpScheme}://${AppUrls.getWapHost()}/$path?country=${AppHelper.getDefaultLanguage()}&lang=" + AppHelper.getLanguage2(),
                null
            )
        }

        @JvmStatic
        fun createAllAdapter(): HomePageMeAdapter = HomePageMeAdapter(10)

        /** Clicks on the content area are consumed so they do not reach the views behind. */
        @JvmStatic
        fun handleViewClick(v: View?) {
        }

        @JvmStatic
        fun hideSettingRed(target: HomePageMeV2BottomFragment, keys: MeSettingKeys?) = target.hideSettingRed(keys)

        @JvmStatic
        fun invokeCallback(callback: Any?, value: Any?): Any? = forwardToCallback(callback, value)

        /**
         * Applies the fast-click check before starting the claim, since onGetClick itself has
         * none.
         */
        @JvmStatic
        fun onTaskGetClick(task: UserTaskModel, target: HomePageMeV2BottomFragment, v: View) {
            if (FastClickChecker.isFastClick()) return
            target.onGetClick(task)
        }

        @JvmStatic
        fun onVipChanged(target: HomePageMeV2BottomFragment, showVip: Boolean?) = target.onVipChanged(showVip)

        /** The About entry: opens the about page. */
        @JvmStatic
        fun openAboutPage(v: View?) {
            if (FastClickChecker.isFastClick()) return
            openWapPage("about")
            EventTracker.reportEventWithDefaults("me_about_click")
        }

        /**
         * Same route and event as the settings row in initBottom, with the context taken from the
         * given fragment.
         */
        @JvmStatic
        fun openSettings(target: HomePageMeV2BottomFragment, v: View) {
            if (FastClickChecker.isFastClick()) return
            RouteNavigator.getInstance().build("/user/EmptyHolderActivity")
                .withString("routerStr", "/user/SettingFragment")
                .navigation(target.requireContext())
            EventTracker.reportEventWithDefaults("me_setting_click")
        }

        /** The task's "go" button: opens the task's link. */
        @JvmStatic
        fun openTaskUri(task: UserTaskModel, v: View) {
            // The link opens only when the UI bus service is available; otherwise the tap does
            // nothing.
            if (FastClickChecker.isFastClick()) return
            AppHelper.getUIBusService()?.openUri(task.linkUrl, null)
        }

        @JvmStatic
        fun refreshAllAdapter(target: HomePageMeV2BottomFragment, userInfo: UserInfo?) = target.refreshAllAdapter(userInfo)

        @JvmStatic
        fun updateSelfSection(target: HomePageMeV2BottomFragment, userInfo: UserInfo?) = target.updateSelfSection(userInfo)

        /**
         * Returns Unit typed as Any?, so callers that expect a value get a non-null result after
         * the card is redrawn.
         */
        @JvmStatic
        fun updateTaskCard(target: HomePageMeV2BottomFragment, task: UserTaskModel?): Any? {
            target.updateTaskCard(task)
            return Unit
        }
    }
}
