/*
 * Hosts a two-page pager, a join list page and a rank page, and a bottom card whose content
 * depends on the user's family state. Family info from the user service's live data decides
 * whether the bottom slot holds a create-family card or the user's own family card. The pager
 * position then decides which own-card fields and which header background are shown.
 * JoinFamilyResult events from RxBus refresh the card's experience and rank from that same live
 * data, and onResume/onPause open and clear the family dialog scene.
 */
package com.galviza.func.family.join

import android.os.Bundle
import com.galviza.audiolive.common.utils.FamilyTaskUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.dialog.DialogQueue
import com.galviza.audiolive.common.dialog.Scene
import com.galviza.audiolive.common.notify.NotificationPermissionHelper
import com.galviza.audiolive.common.user.UserRouterService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.framework.base.FwApp
import com.galviza.func.family.databinding.FragmentJoinFamilyAllBinding
import com.galviza.func.family.databinding.LayoutItemCreateFamilyBinding
import com.galviza.func.family.databinding.LayoutItemMyFamilyBinding
import com.galviza.func.family.rank.FamilyRankAllFragment
import com.galviza.ui_component.adapter.FragmentsAdapter
import app.data.model.FamilyInfo
import app.data.model.FamilyInfo3 as MyFamilyInfo
import event.InviteEvent
import family.model.JoinFamilyResult
import router.RouteNavigator
import app.router.ServiceRouter
import app.util2.RxBus
import app.util2.SpKv
import app.util2.dpToPx

@Route(path = "/family/JoinFamilyAllFragment")
class JoinFamilyAllFragment : BaseFragment() {
    companion object {
        /** Taps that only need to be consumed. */
        @JvmStatic
        fun handleViewClick(view: View?) {
        }

        /** The family-experience icon opens the family experience page. */
        @JvmStatic
        fun onExpClick(view: View) {
            AppHelper.getUIBusService()?.openUri("${AppUrls.httpScheme}://${AppUrls.getWapHost()}/new_family_exp", null)
        }

        /**
         * Finishes the whole hosting activity rather than popping this fragment; when the fragment
         * has no activity nothing happens.
         */
        @JvmStatic
        fun onBackClick(fragment: JoinFamilyAllFragment, view: View?) { fragment.activity?.finish() }

        /** Dispatcher entry: runs the subscriber lambda with the emitted value. */
        @JvmStatic
        fun onRxBusCallBack(callback: (Any?) -> Any?, value: Any?) = callback(value)
        /**
         * Static bridge that forwards to the instance method of the given fragment.
         */
        @JvmStatic
        fun onRewardClick(fragment: JoinFamilyAllFragment, view: View) = fragment.onRewardClick(view)
        @JvmStatic
        fun onObserveError(error: Throwable) {
            // 事件流出错时忽略
        }

        /**
         * Both keys are read with getString, so an index passed as an Int in the arguments would
         * not be seen; REFER is also forwarded unchanged to both child pages.
         */
        const val INDEX = "index"
        const val REFER = "refer"

    }

    private val binding by lazy { FragmentJoinFamilyAllBinding.inflate(layoutInflater) }

    /**
     * Parsed once: a missing argument becomes "0", i.e. page 0, while a non-numeric value such as
     * "abc" yields null, so initView neither moves the pager nor calls changeCurrentPage.
     */
    val index: Int? by lazy { (arguments?.getString(INDEX) ?: "0").toIntOrNull() }
    /**
     * Set in onCreate, which runs before onViewCreated, so getFragments already sees it.
     */
    private var refer: String? = null

    private var param2: String? = null
    private var itemCreateBinding: LayoutItemCreateFamilyBinding? = null
    /**
     * Points at the own-family card last inflated; stays null until one is shown, and while null,
     * changeCurrentPage and onFamilyEvent change nothing on the card.
     */
    private var itemFamilyBinding: LayoutItemMyFamilyBinding? = null
    /**
     * Last page reported by the pager callback; null until the first onPageSelected, and
     * changeCurrentPage ignores null.
     */
    private var mPosition:Int? = null

    /**
     * Activity-scoped, so any fragment of the same activity using activityViewModels shares this
     * instance and its joinEnabled flag.
     */
    private val joinCtlViewModel: JoinCtlViewModel by activityViewModels()

    override val pageName: String get() = "FamilyListPage"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            refer = it.getString(REFER)
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before the first-entry check and the InviteEvent post below; initObserver
        // subscribes before that post as well.
        initView()
        initObserver()
        val activity = activity
        // 首次进入家族列表时弹出推送引导
        if (SpKv.getInstance("push_dialog").preferences.getBoolean("firstEnterFamilyList", true)) {
            NotificationPermissionHelper.showPushPermissionDialog(activity, "push_first_enter_family_list")
            SpKv.getInstance("push_dialog").putBoolean2("firstEnterFamilyList", false, false)
        }
        // Posted on every view creation, not only on the first entry.
        RxBus.Holder.INSTANCE.post(InviteEvent())
    }

    override fun onResume() {
        super.onResume()
        // The FAMILY dialog scene is started on every resume and cleared in onPause, so queued
        // dialogs belong to this page only while it is in the foreground.
        DialogQueue.start(Scene.FAMILY)
    }

    override fun onPause() {
        super.onPause()
        DialogQueue.currentScene = null
    }

    private fun initObserver() {
        // Subscription is handed to addDisposable; each event goes to onFamilyEvent and errors to
        // the static onObserveError.
        addDisposable(RxBus.Holder.INSTANCE.toFlowable(JoinFamilyResult::class.java).subscribe({
            onFamilyEvent(it)
        },::onObserveError))
    }

    /**
     * Stores the position before redrawing, so a later family-info change can reapply the same
     * page layout through mPosition.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            mPosition = position
            changeCurrentPage(position)

        }
    }

    private fun initView() {
        // LiveData replays its current value on observe, so the bottom card is built at once if
        // family info is already loaded; observing with viewLifecycleOwner ties it to the view.
        ServiceRouter.findService(UserRouterService::class.java)?.familyInfoLiveData?.observe(viewLifecycleOwner) {
            onFamilyInfoChanged(it)
        }

        joinCtlViewModel.joinEnabled.observe(viewLifecycleOwner) {
            onRewardVisibilityChanged(it)
        }
        binding.llMonReward.setOnClickListener { onRewardClick(it) }
        binding.ivRight.setOnClickListener { onExpClick(it) }
        binding.vStatueBar.apply {
            // Sizes the spacer to the status bar height; the cast assumes layoutParams is already
            // set.
            layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                height = StatusBarUtils.getStatusBarHeight(requireContext())
            }
        }
        // Page order (0 join list, 1 rank) must match the tab titles below and the 0/1 cases in
        // changeCurrentPage.
        binding.vp2.adapter=FragmentsAdapter(childFragmentManager, lifecycle, getFragments())
        binding.tabLayout.bindViewPager(
            binding.vp2,
            arrayOf(
                 FwApp.app.resources.getString(R.string.family_recommended)?:"",
                FwApp.app.resources.getString(R.string.family_tt_family)?:"",
            )
        )
        // Removing first keeps the same callback object from being registered twice if initView
        // runs again on this binding.
        binding.vp2.unregisterOnPageChangeCallback(pageChangeCallback)
        binding.vp2.registerOnPageChangeCallback(pageChangeCallback)


        // changeCurrentPage is also called directly so the header is set even if the pager reports
        // no selection, e.g. index 0 while already on page 0.
        index?.let {
            binding.vp2.setCurrentItem(it, false)
            changeCurrentPage(it)
        }

        binding.ivBack.setOnClickListener { onBackClick(this, it) }
    }
    /**
     * Page 0 shows the enter button and hides rank and experience; page 1 does the reverse; any
     * other value, including null, leaves everything untouched.
     */
    private fun changeCurrentPage(position: Int?){
        when(position){
            0->{
                binding.ivBackBg.setImageResource(R.drawable.bg_join_all_header2)
                itemFamilyBinding?.apply {
                    rankTv.visibility = View.GONE
                    ivIcExp.visibility = View.GONE
                    tvExp.visibility = View.GONE
                    enterTv.visibility = View.VISIBLE
                }
            }
            1->{
                binding.ivBackBg.setImageResource(R.drawable.bg_join_all_header)
                itemFamilyBinding?.apply {
                    rankTv.visibility = View.VISIBLE
                    ivIcExp.visibility = View.VISIBLE
                    tvExp.visibility = View.VISIBLE
                    enterTv.visibility = View.GONE
                }

            }
        }
    }
    /**
     * Both children get the same refer value; list order is the tab order.
     */
    private fun getFragments():List<Fragment>{
        val fra1 = JoinFamilyParentFragment().apply {
            arguments = Bundle().also {
                it.putString(REFER, refer)
            }
        }
        val fra2 = FamilyRankAllFragment().apply {
            arguments = Bundle().also {
                it.putString(REFER, refer)
            }
        }

        val fragments = listOf<Fragment>(
            fra1,
            fra2
        )
        return fragments
    }


    /**
     * 点击家族奖励列表
     */
    fun onRewardClick(view: View) {
        // Opens the reward list through a generic container activity, passing the target fragment
        // route as "routerStr".
        RouteNavigator.getInstance().build("/common/BaseEmptyActivity")
            .withString("routerStr", "/family/ListRewardFragment")
            .navigation(context)
    }

    /**
     * 点击创建家族
     */
    private fun onCreateFamilyClick(view: View) {
        RouteNavigator.getInstance().build("/family_func/create")
            .withString("type", "create")
            .navigation()
    }

    /**
     * 点击某个家族
     */
    private fun onFamilyItemClick(info: MyFamilyInfo?, view: View) {
        // A null info puts a null family_id extra; refer is fixed to "family_list" instead of the
        // incoming refer.
        RouteNavigator.getInstance().build("/family_func/FamilyMainActivity")
            .withString("family_id", info?.familyId)
            .withString(REFER, "family_list")
            .navigation()
    }


    /**
     * 家族经验和排名更新
     */
    private fun onFamilyEvent(event: JoinFamilyResult) {
        // Type 1 uses monthly experience and rank, any other type daily ones; values come from the
        // live data, not from the event. Experience is parsed to Long, so null or non-numeric text
        // gives an empty label. Rank "42" shows "42", "150" shows "99+", and null is shown as is.
        if (event.type == 1) {
            itemFamilyBinding?.tvExp?.text =
                ServiceRouter.findService(UserRouterService::class.java)?.familyInfoLiveData?.value?.info?.familyMonthExp?.toLongOrNull()
                    ?.let { FamilyTaskUtils.formatCountShort(it) } ?: ""
            val rank = ServiceRouter.findService(UserRouterService::class.java)?.familyInfoLiveData?.value?.info?.familyRank
            itemFamilyBinding?.rankTv?.text = if ( rank == null || rank.toInt() <=99) rank else "99+"

        } else {
            itemFamilyBinding?.tvExp?.text =
                ServiceRouter.findService(UserRouterService::class.java)?.familyInfoLiveData?.value?.info?.familyDayExp?.toLongOrNull()
                    ?.let { FamilyTaskUtils.formatCountShort(it) } ?: ""
            val rank = ServiceRouter.findService(UserRouterService::class.java)?.familyInfoLiveData?.value?.info?.familyDayRank
            itemFamilyBinding?.rankTv?.text = if ( rank == null || rank.toInt() <=99) rank else "99+"
        }
    }

    /**
     * Driven by joinEnabled from the shared view model.
     */
    private fun onRewardVisibilityChanged(visible: Boolean) {
        binding.llMonReward.isVisible = visible
    }

    private fun onFamilyInfoChanged(familyInfo: FamilyInfo?) {
        // Null info hides the bottom slot and leaves the stored card bindings as they were.
        if (familyInfo == null) {
            binding.flBottom.visibility = View.GONE
            return
        }
        // Each change removes the old card and inflates a fresh one, so listeners and texts are
        // rebuilt from this info only.
        if (familyInfo.type == 0) { // 创建
            binding.flBottom.visibility = View.VISIBLE
            binding.flBottom.removeAllViews()
            val view = LayoutInflater.from(binding.flBottom.context).inflate(
                R.layout.layout_item_create_family,
                binding.flBottom,
                false
            )
            binding.flBottom.addView(view)
            itemCreateBinding = LayoutItemCreateFamilyBinding.bind(view)
            itemCreateBinding?.root?.setOnClickListener { onCreateFamilyClick(it) }
            changeCurrentPage(mPosition)
        } else { // 进入
            binding.flBottom.visibility = View.VISIBLE
            binding.flBottom.removeAllViews()
            val view = LayoutInflater.from(binding.flBottom.context).inflate(
                R.layout.layout_item_my_family,
                binding.flBottom,
                false
            )
            binding.flBottom.addView(view)
            itemFamilyBinding = LayoutItemMyFamilyBinding.bind(view)
            val myFamilyInfo = familyInfo.info
            // The first build always shows daily rank and experience, e.g. a daily rank of "120"
            // becomes "99+"; monthly values appear only after a type-1 event.
            if (myFamilyInfo!!.familyDayRank != null && myFamilyInfo.familyDayRank!!.toInt() > 99) {
                itemFamilyBinding?.rankTv?.text = "99+"
            } else {
                itemFamilyBinding?.rankTv?.text = myFamilyInfo.familyDayRank
            }
            // Family avatars are shown square, not cut to a circle.
            itemFamilyBinding?.ivHeader?.binding?.ivHeader?.isDisableCircularTransformation = true
            itemFamilyBinding?.ivHeader?.setHeaderUrl(myFamilyInfo.headAvatar)
            // A division with an effects URL gets that effect style; a null division or null URL
            // falls into playEffect with nulls.
            familyInfo.info?.currentDivision.let {
                if (it?.effectsUrl != null) {
                    itemFamilyBinding?.ivHeader?.setEffectStyle(it.effectsUrl, it.contentStyle)
                } else {
                    itemFamilyBinding?.ivHeader?.playEffect(null, null, null, null)
                }
            }
            itemFamilyBinding?.tvName?.text = myFamilyInfo.name
            // Shows members over capacity, e.g. "12/50".
            itemFamilyBinding?.tvNum?.text = "${myFamilyInfo.memberNum}/${myFamilyInfo.memberMaxNum}"
            itemFamilyBinding?.tvTag1?.setConfig(myFamilyInfo.tag)
            itemFamilyBinding?.tvTagLevel?.setConfig(myFamilyInfo.level)
            itemFamilyBinding?.root?.setOnClickListener { onFamilyItemClick(myFamilyInfo, it) }
            itemFamilyBinding?.tvExp?.text =
                myFamilyInfo.familyDayExp?.toLongOrNull()?.let { FamilyTaskUtils.formatCountShort(it) } ?: ""
            // Reapplies the current page's field visibility to the newly inflated card, which
            // starts with its layout defaults.
            changeCurrentPage(mPosition)
        }


    }

}
