/*
 * Builds the lower half of the "me" home tab: a grid of entry shortcuts, the FAQ, About and
 * Setting rows, a settings red dot and a sign-in section. onViewCreated runs initView, which wires
 * the grid to the user info and RedDotState observers, attaches the bottom row listeners, applies
 * onTouchListener to the root and observes SignTaskHolder; a MeSettingKeys RxBus subscription is
 * added after that. Each user info emission rebuilds the adapter's items and recomputes the
 * settings red dot, while red dot emissions only redraw the grid. The companion object holds
 * static wrappers that forward to the private handlers.
 */
package com.melnorix.user.ui.me

import common.FastClickChecker
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.FragmentHomepageMeV3BottomBinding
import com.melnorix.user.helper.SettingsBuilder
import com.melnorix.user.sign.SignTaskHolder
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.base.MultiFragment
import com.galviza.audiolive.common.config.AppConfig
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.livedata.RedDotState
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.EventTracker
import app.prefs.MeSettingKeys
import com.melnorix.user.model.SignTaskV3Model
import com.galviza.audiolive.common.data.UserInfo
import com.melnorix.user.helper.forwardToCallback
import app.logging.AppLogger
import router.RouteNavigator
import schedulers.MainThreadScheduler
import app.util2.RxBus
import app.util2.SpKv
import util.navigateTo

/**
 * 首页我的栏目列表页面
 */
class HomePageMeV3BottomFragment : MultiFragment() {

    /**
     * Inflated on first access and then kept for the fragment instance, so onCreateView returns
     * the same root on every call and createBinding reaches it through this property.
     */
    val binding by lazy {
        FragmentHomepageMeV3BottomBinding.inflate(layoutInflater)
    }
    /**
     * Set by onSignTaskChanged and never cleared in this class, so once set the sign section is
     * not built again; onDestroyView only stops its animator.
     */
    private var signLayout: HomeSignSection? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Update listeners are removed before cancel so no further update callbacks reach the
        // section's views, then the animator reference is dropped.
        signLayout?.let {
            it.signAnimator?.removeAllUpdateListeners()
            it.signAnimator?.cancel()
            it.signAnimator = null
        }
    }

    private val adapter by lazy { MeEnterAdapter() }
    private val allHelper = SettingsBuilder()


    private fun initBottom() {

        //常见问题
        binding.llFaq.setOnClickListener {
            // When isFastClick reports true the tap is dropped before the page opens or the event
            // is reported.
            if (FastClickChecker.isFastClick()) return@setOnClickListener
            // The URL carries the default language as country and getLanguage2 as lang;
            // openWapPage builds the same form for any path.
            AppHelper.getUIBusService()?.openUri(
                "${AppUrls.httpScheme}://${AppUrls.getWapHost()}/faq?country=${AppHelper.getDefaultLanguage()}&lang=${AppHelper.getLanguage2()}",
                null
            )
            EventTracker.reportEventWithDefaults("me_faq_click")
        }

        //关于
        binding.llAbout.setOnClickListener {
            if (FastClickChecker.isFastClick()) return@setOnClickListener
            AppHelper.getUIBusService()?.openUri(
                "${AppUrls.httpScheme}://${AppUrls.getWapHost()}/about?country=${AppHelper.getDefaultLanguage()}&lang=${AppHelper.getLanguage2()}",
                null
            )
            EventTracker.reportEventWithDefaults("me_about_click")
        }

        //设置
        binding.laSetting.setOnClickListener { onSettingClick() }

        initDebug(binding.laSetting)
    }

    // 测试环境或名单内的用户可长按进入调试页面
    private fun initDebug(view: View?) {
        // In the test environment every user gets the long-press; otherwise only users whose
        // userViewId is in AppConfig.blockedUserIds do.
        if (AppUrls.isTestEnv) {
            view?.setOnLongClickListener {
                "/app/DebugActivity".navigateTo()
                true
            }
        } else {
            // checkUid is null when the id list or the user info is missing, and the comparison
            // with true below treats that like an id not in the list.
            val checkUid = AppConfig.blockedUserIds?.contains(UserInfoService.getUserInfo()?.userViewId)

            if (checkUid == true && view != null) {
                view.setOnLongClickListener {
                    "/app/DebugActivity".navigateTo()
                    true
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initGridView() {
        binding.gridView.adapter = adapter
        UserInfoService.observeUserInfo(viewLifecycleOwner) { onUserInfoChanged(it) }

        RedDotState.vipRed.observe(viewLifecycleOwner) { onVipChanged(it) }

        // A null badge state is ignored; otherwise the value is only logged and every grid cell is
        // redrawn.
        RedDotState.badgeRed.observe(viewLifecycleOwner) {
            it ?: return@observe
            Log.e("######","showBadge=${it}")
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Must be assigned before onViewCreated: initView copies it onto the root once, and
     * onSignTaskChanged hands it to the sign section when the section is created, so a later
     * assignment reaches neither.
     */
    var onTouchListener: View.OnTouchListener? = null

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        initGridView()

        initBottom()
        binding.root.setOnTouchListener(onTouchListener)

        SignTaskHolder.signTask.observe(viewLifecycleOwner) { onSignTaskChanged(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        // Observed on the main thread because the handler changes the settingRed view; the
        // subscription goes to addDisposable for the base fragment to hold.
        addDisposable(
            RxBus.get().toFlowable(MeSettingKeys::class.java)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe { onSettingEvent(it) }
        )
    }

    private fun onSignTaskChanged(it: SignTaskV3Model?) {
            try {
                // A null task is ignored, and once signLayout exists later emissions return here,
                // so the section is built only from the first non-null task.
                if (it == null || signLayout != null) return
                signLayout = HomeSignSection(this)
                signLayout?.touchListener = onTouchListener
                // If setupRoot gives null nothing is attached, yet signLayout stays set, so later
                // tasks do not try again.
                val root = signLayout?.setupRoot()
                if (root != null) {
                    // 先清空容器，防止重复添加视图
                    binding.rlSign.removeAllViews()
                    // 将签到布局的视图添加到容器（FrameLayout）中
                    binding.rlSign.addView(root)
                    // 现在容器已经添加到布局中，再初始化其中的内部视图
                    signLayout?.setupViews()
                }
            } catch (e: Exception) {
                AppLogger.errorWithTrace("initView", e)
            }
        }

    private fun onVipChanged(it: Boolean?) {
            it ?: return
            Log.e("######","showVip=${it}")
            adapter.notifyDataSetChanged()
        }

    private fun onSettingEvent(it: MeSettingKeys?) {
                    // Only the KEY_ME_SETTING key hides the dot, and the next user info emission
                    // can show it again while the SHOW_SETTING_RED preference is still true.
                    if (it != null && TextUtils.equals(it.key, "KEY_ME_SETTING")) {
                        binding.settingRed.visibility = View.GONE
                    }
                }

    private fun onUserInfoChanged(it: UserInfo?) {
            it ?: return
            adapter.items.clear()
            // Entries follow the fixed order of the ids below, not their order in the main and
            // admin lists, and an id that findSettingById does not find is skipped; for example,
            // if only Wallet, bag and help are found, the grid holds those three in that order.
            // Each found model's icon is overwritten in place.
            val models = buildList {
                val main = allHelper.buildMainSettings(requireContext())
                val admin = allHelper.buildAdminSettings(requireContext(), it)

                allHelper.findSettingById(main, admin, "Wallet")?.apply {
                    iconRes = R.drawable.ic_me_v3_wallet
                    add(this)
                }
                allHelper.findSettingById(main, admin, "mall")?.apply {
                    iconRes = R.drawable.ic_me_v3_store
                    add(this)
                }
                allHelper.findSettingById(main, admin, "bag")?.apply {
                    iconRes = R.drawable.ic_me_v3_bag
                    add(this)
                }
                allHelper.findSettingById(main, admin, "Aristocracy")?.apply {
                    iconRes = R.drawable.ic_me_v3_arist
                    add(this)
                }
                allHelper.findSettingById(main, admin, "vip")?.apply {
                    iconRes = R.drawable.ic_me_v3_vip
                    add(this)
                }
                allHelper.findSettingById(main, admin, "badges")?.apply {
                    iconRes = R.drawable.ic_me_v3_badge
                    add(this)
                }
                allHelper.findSettingById(main, admin, "Level")?.apply {
                    iconRes = R.drawable.ic_me_v3_level
                    add(this)
                }
                allHelper.findSettingById(main, admin, "family")?.apply {
                    iconRes = R.drawable.ic_me_v3_family
                    add(this)
                }
                allHelper.findSettingById(main, admin, "Relations")?.apply {
                    iconRes = R.drawable.ic_me_v3_cp
                    add(this)
                }
                allHelper.findSettingById(main, admin, "guild")?.apply {
                    iconRes = R.drawable.ic_me_v3_agency
                    add(this)
                }
                allHelper.findSettingById(main, admin, "admin")?.apply {
                    iconRes = R.drawable.ic_me_v3_admin
                    add(this)
                }
                allHelper.findSettingById(main, admin, "treasury")?.apply {
                    iconRes = R.drawable.ic_me_v3_seller
                    add(this)
                }
                allHelper.findSettingById(main, admin, "help")?.apply {
                    iconRes = R.drawable.ic_me_v3_help
                    add(this)
                }
                Unit
            }
            adapter.items.addAll(models)
            adapter.notifyDataSetChanged()

            //首页我的入口设置小红点
            binding.settingRed.visibility =
                if (it.isVip) {
                    val userId = it.userId
                    // An empty userId falls back to the shared "user_info_sp" store; otherwise the
                    // id is prefixed, e.g. "42_user_info_sp" for userId "42".
                    val sp = if (TextUtils.isEmpty(userId)) {
                        SpKv.getInstance("user_info_sp")
                    } else {
                        SpKv.getInstance(userId + "_user_info_sp")
                    }
                    if (sp.preferences.getBoolean("SHOW_SETTING_RED", true)) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                } else {
                    View.GONE
                }
        }

    private fun onSettingClick() {
        if (FastClickChecker.isFastClick()) return

        val context = requireContext()
        // Settings opens through EmptyHolderActivity, which gets the SettingFragment route in its
        // routerStr extra.
        RouteNavigator.getInstance().build("/user/EmptyHolderActivity")
            .withString("routerStr", "/user/SettingFragment").navigation(context)
        EventTracker.reportEventWithDefaults("me_setting_click")
    }

    companion object {
        /**
         * Builds the same URL form as the inline FAQ and About listeners in initBottom, with path
         * placed before the query.
         */
        private fun openWapPage(path: String) {
            AppHelper.getUIBusService()?.openUri(
                "${AppUrls.httpScheme}://${AppUrls.getWapHost()}/$path?country=${AppHelper.getDefaultLanguage()}&lang=${AppHelper.getLanguage2()}",
                null
            )
        }

        @JvmStatic
        fun createAdapter(): MeEnterAdapter = MeEnterAdapter()

        @JvmStatic
        fun createBinding(target: HomePageMeV3BottomFragment) = target.binding

        /** The About entry: opens the about page. */
        @JvmStatic
        fun onAboutClick(v: View?) {
            if (FastClickChecker.isFastClick()) return
            openWapPage("about")
            EventTracker.reportEventWithDefaults("me_about_click")
        }

        /** The FAQ entry: opens the FAQ and feedback page. */
        @JvmStatic
        fun onFaqClick(v: View?) {
            if (FastClickChecker.isFastClick()) return
            openWapPage("faq")
            EventTracker.reportEventWithDefaults("me_faq_click")
        }

        @JvmStatic
        fun onCLick(target: HomePageMeV3BottomFragment, v: View) = target.onSettingClick()

        @JvmStatic
        fun onSettingEvent(target: HomePageMeV3BottomFragment, keys: MeSettingKeys?) = target.onSettingEvent(keys)

        @JvmStatic
        fun onSignTaskChanged(target: HomePageMeV3BottomFragment, task: SignTaskV3Model?) = target.onSignTaskChanged(task)

        @JvmStatic
        fun onStateChanged(target: HomePageMeV3BottomFragment, visible: Boolean?): Any? {
            target.onVipChanged(visible)
            return Unit
        }

        @JvmStatic
        fun onUserInfoChanged(target: HomePageMeV3BottomFragment, userInfo: UserInfo?) = target.onUserInfoChanged(userInfo)

        @JvmStatic
        fun onVipChanged(target: HomePageMeV3BottomFragment?, visible: Boolean?) {
            target?.onVipChanged(visible)
        }
    }
}
