/*
 * Runs the shared CP/intimacy page, where subclasses supply the view model and decide whether the
 * disband menu entry appears. onCreate inflates the binding and subscribes to two RxBus event
 * types: a DataItem closes the page and a DataBean asks the view model to refresh. It then runs
 * initView, initData and loadIntimacyList in that order, so the load service, adapters and
 * observers exist before the first data or status arrives. The status LiveData picks the LoadSir
 * callback shown over flLoading, and onReload repeats the initial load. The companion object
 * offers static entry points that forward to the same instance members.
 */
package com.melnorix.user.ui.activity

import common.FastClickChecker
import android.content.Context
import kotlin.jvm.internal.Ref
import com.melnorix.user.model.IntimacyRankItem
import com.melnorix.user.net.model.rp.CpTaskListItemRp
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.util2.ImageLoader
import app.util2.RxBus
import util.dpToPx
import app.room.url.RoomBattleUrls
import app.prefs.DataBean
import app.prefs.DataItem
import com.alibaba.android.arouter.launcher.ARouter
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.netease.tech.uibus.UIBusService
import com.melnorix.user.adapter.CpOrConfidantAdapter
import com.melnorix.user.adapter.CpTaskAdapter
import com.melnorix.user.databinding.ActivityMyCpBinding
import com.melnorix.user.databinding.LayoutCpPopupMenuBinding
import com.melnorix.user.ui.CpDisBandDialogFragment
import com.melnorix.user.viewmodel.MyCpBaseViewModel
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.loadsir.EmptyCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.ServiceLocator
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.framework.base.FwApp
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.math.abs
import com.google.android.material.appbar.AppBarLayout

/**
 * Subclasses implement only getMyCpBaseViewModel and shouldShowDisbandMenu; all view wiring, event
 * handling and loading live here.
 */
abstract class MyCpBaseActivity : BaseActivity() {

    /**
     * Read from the launching intent's "bundle_pre_refer" extra on first access and null when the
     * extra is absent; onCreate passes it as the refer of the page-show report.
     */
    private val preRefer by lazy {
        intent?.getStringExtra("bundle_pre_refer")
    }

    /**
     * Inflated on first access, which is setContentView in onCreate; every later access, including
     * createViewBinding, returns this same instance.
     */
    val binding: ActivityMyCpBinding by lazy {
        ActivityMyCpBinding.inflate(layoutInflater)
    }

    /**
     * Called on every read of myCpBaseViewModel, because that property has a getter and no backing
     * field, so the observers in initData and the loads in onCreate reach one object only if this
     * returns the same instance each time.
     */
    abstract fun getMyCpBaseViewModel(): MyCpBaseViewModel

    /**
     * The JvmName gives this getter its own JVM name, because its default name would clash with
     * the abstract getMyCpBaseViewModel() signature.
     */
    @get:JvmName("currentMyCpBaseViewModel")
    private val myCpBaseViewModel: MyCpBaseViewModel
        get() = getMyCpBaseViewModel()

    /**
     * Read each time the menu popup opens and decides whether the disband entry is shown.
     */
    abstract fun shouldShowDisbandMenu():Boolean

    /**
     * Created on first use; initView attaches it to the task list, and the intimacyData observer
     * and submitTaskList feed it.
     */
    private val taskAdapter by lazy {
        CpTaskAdapter()
    }

    /**
     * Built with the value 1 and three callbacks, each ignored on a fast repeat click: the first
     * opens the invite search with 1 and "intimacy", and the other two open the tapped model's
     * user center through the EmptyHolderActivity route.
     */
    private val confidantAdapter by lazy {
        CpOrConfidantAdapter(1, { model, _ ->
            if (!FastClickChecker.isFastClick()) {
                // Same launcher as the cpAdd button, but with 1 where cpAdd passes 0.
                CpInviteSearchActivity.launch(this,1,"intimacy")
            }
        }, { model, _ ->
            if (!FastClickChecker.isFastClick()) {
                ARouter.getInstance()
                    .build("/user/EmptyHolderActivity")
                    .withString("routerStr", "/user/UserCenterFragment")
                    .withString("statusBar", "false")
                    .withString("userId",model.userId)
                    .navigation(this)
            }
        }, { model, _ ->
            if (!FastClickChecker.isFastClick()) {
                ARouter.getInstance()
                    .build("/user/EmptyHolderActivity")
                    .withString("routerStr", "/user/UserCenterFragment")
                    .withString("statusBar", "false")
                    .withString("userId",model.userId)
                    .navigation(this)
            }
        })
    }

    /**
     * Observes with this activity as lifecycle owner, so delivery stops once it is destroyed;
     * onCreate calls it after initView.
     */
    open fun initData() {
        myCpBaseViewModel.confidantSlots.observe(this) {
            confidantAdapter.submitList(it)
        }
        myCpBaseViewModel.intimacyData.observe(this) {
            taskAdapter.submitList(it)
        }
        // The fill block runs only when the slot has an item, while the visibility switch below
        // depends only on whether the slot itself is null, so a slot with a null item shows the
        // stats views with whatever text they already held.
        myCpBaseViewModel.cpSlot.observe(this) {
            it?.item?.let { partnerInfo ->
                ImageLoader.load(binding.cpAvatar, partnerInfo.headAvatar, R.drawable.ic_default, R.drawable.ic_default)
                binding.tvCpName.text = partnerInfo.nickName
                // The cp_days format string receives intimacyDays; orEmpty turns a null string
                // into "" before formatting.
                binding.tvDays.text = FwApp.instance.resources.getString(R.string.cp_days)
                    .orEmpty().format(partnerInfo.intimacyDays)
                // Left and right labels share one format string, filled with the current and the
                // next level.
                binding.tvLevelLeft.text = FwApp.instance.resources.getString(R.string.str_relation_lv)
                    .orEmpty().format(partnerInfo.intimacyLevel)
                binding.tvLevelRight.text = FwApp.instance.resources.getString(R.string.str_relation_lv)
                    .orEmpty().format(partnerInfo.intimacyNextLevel)
                // Converted to Long so the label shows a whole number with no fraction part.
                binding.tvExpPStart.text = "${partnerInfo.intimacyExp.toLong()}"
                binding.tvExpPEnd.text = "${partnerInfo.intimacyEndExp.toLong()}"
                // Example: exp 30 and end exp 120 give 30 / 120 * 100 = 25.0, so progress is 25;
                // toInt truncates, so 99.9 becomes 99.
                val percent =
                    partnerInfo.intimacyExp.toLong().toFloat() / partnerInfo.intimacyEndExp.toFloat() * 100
                binding.pb.progress = percent.toInt()
            }
            // A null slot means no partner: show the add button, hide avatar, bubble, days,
            // levels, exp labels and bar, and put the invite text in the name field.
            if (it == null) {
                binding.cpAdd.visibility = View.VISIBLE
                binding.cpAvatar.visibility = View.GONE
                binding.cpBubble.visibility = View.GONE
                binding.tvDays.visibility = View.GONE
                binding.tvLevelRight.visibility = View.GONE
                binding.tvLevelLeft.visibility = View.GONE
                binding.tvExpPStart.visibility = View.GONE
                binding.tvExpPEnd.visibility = View.GONE
                binding.tvExpSplit.visibility = View.GONE
                binding.pb.visibility = View.GONE
                binding.tvCpName.text = getString(R.string.cp_invite_cp)
            } else {
                binding.cpAdd.visibility = View.GONE
                binding.cpAvatar.visibility = View.VISIBLE
                binding.cpBubble.visibility = View.VISIBLE
                binding.tvDays.visibility = View.VISIBLE
                binding.tvLevelRight.visibility = View.VISIBLE
                binding.tvLevelLeft.visibility = View.VISIBLE
                binding.tvExpPStart.visibility = View.VISIBLE
                binding.tvExpPEnd.visibility = View.VISIBLE
                binding.tvExpSplit.visibility = View.VISIBLE
                binding.pb.visibility = View.VISIBLE
            }
        }
        // Own avatar and name are read once here and not observed; a null user info leaves both
        // views as they were.
        val myInfo = UserInfoService.getUserInfo()
        myInfo?.let {
            ImageLoader.load(binding.myAvatar, it.headAvatar, R.drawable.ic_default, R.drawable.ic_default)
            binding.tvMyName.text = it.nickName
        }
        // Registered last, so the adapters and slot views above are already bound when the first
        // status is handled.
        myCpBaseViewModel.status.observe(this) { onStatusChanged(it) }
    }

    /**
     * Status 0 shows loading, 1 empty and 3 error; any other value, including 2 and null, is
     * treated as success and reveals the page.
     */
    private fun onStatusChanged(it: Int?) {
            when {
                it == 0 -> {
                    showCallBack(LoadingCallback::class.java)
                }
                it == 1 -> {
                    showCallBack(EmptyCallback::class.java)
                }
                it == 3 -> {
                    showCallBack(ErrorCallback::class.java)
                }
                else -> {
                    // Resets the title bar to fully transparent white, the same colour the offset
                    // listener gives when the app bar is fully expanded.
                    binding.titleBar.setBackgroundColor(Color.argb(0, 255, 255, 255))
                    binding.title.visibility = View.VISIBLE
                    binding.ivRank.visibility = View.VISIBLE
                    binding.ivRightIcon.visibility = View.VISIBLE
                    showCallBack(SuccessCallback::class.java)
                    binding.flLoading.visibility = View.GONE
                    binding.appBar.visibility = View.VISIBLE
                    binding.nsv.visibility = View.VISIBLE
                }
            }
        }

    open fun initView() {
        // Registered first, so later showCallBack calls in onStatusChanged have a load service
        // bound to flLoading.
        registerLoadService(binding.flLoading)
        binding.lConfidant.ivListBg.setBackgroundResource(R.drawable.user_bg_confidant_list_container)
        binding.lConfidant.ivStar.setImageResource(R.drawable.user_ic_star_confidant)
        binding.lConfidant.tvTitle.startColor = Color.parseColor("#495BFF")
        binding.lConfidant.tvTitle.endColor = Color.parseColor("#4EBFFF")
        binding.lConfidant.tvTitle.setText(R.string.confidant)
        // Fade the title bar in as the app bar collapses
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val alphaOff = abs(verticalOffset * 1.0f)
            val alpha = (alphaOff / appBarLayout.totalScrollRange * 255).toInt()
            binding.titleBar.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
        })
        binding.back.setOnClickListener {
            if (FastClickChecker.isFastClick()) return@setOnClickListener
            finish()
        }
        binding.ivRightIcon.setOnClickListener {
            if (FastClickChecker.isFastClick()) return@setOnClickListener
            onMenuClick(it)
        }
        // Opens the CP rank page through UIBusService; if the service lookup returns null the tap
        // does nothing.
        binding.ivRank.setOnClickListener {
            if (FastClickChecker.isFastClick()) return@setOnClickListener
            val uiBus = ServiceLocator.getService(UIBusService::class.java)
            uiBus?.openUri(RoomBattleUrls.cpRankUrl, null)
        }
        // Uses the userId of the cpSlot value at tap time, which is null when there is no slot.
        binding.cpAvatar.setOnClickListener {
            if (FastClickChecker.isFastClick()) return@setOnClickListener
            ARouter.getInstance()
                .build("/user/EmptyHolderActivity")
                .withString("routerStr", "/user/UserCenterFragment")
                .withString("statusBar", "false")
                .withString("userId",myCpBaseViewModel.cpSlot.value?.userId)
                .navigation(this)
        }
        binding.cpAdd.setOnClickListener {
            if (FastClickChecker.isFastClick()) return@setOnClickListener
            CpInviteSearchActivity.launch(this,0,"intimacy")
        }
        // With a slot, a name tap opens the partner's profile; without one, it opens the same
        // invite search as cpAdd, with 0.
        binding.tvCpName.setOnClickListener {
            if (myCpBaseViewModel.cpSlot.value != null) {
                ARouter.getInstance()
                    .build("/user/EmptyHolderActivity")
                    .withString("routerStr", "/user/UserCenterFragment")
                    .withString("statusBar", "false")
                    .withString("userId",myCpBaseViewModel.cpSlot.value?.userId)
                    .navigation(this)
            } else {
                CpInviteSearchActivity.launch(this,0,"intimacy")
            }
        }
        binding.lConfidant.ivHeart.setImageResource(R.drawable.user_ic_heart_confidant)
        // The confidant list scrolls horizontally; the task list uses the default vertical layout.
        binding.lConfidant.rvList.layoutManager = LinearLayoutManager(baseContext, LinearLayoutManager.HORIZONTAL, false)
        binding.lConfidant.rvList.adapter = confidantAdapter
        binding.cpTask.rvTask.layoutManager = LinearLayoutManager(baseContext)
        binding.cpTask.rvTask.adapter = taskAdapter
    }

    /**
     * Builds a new 150dp-wide popup from a freshly inflated menu layout on every call; each entry
     * dismisses the window before acting, and a tap outside also closes it.
     */
    private fun onMenuClick(view: View) {
        val mWindow = PopupWindow(dpToPx(150), WRAP_CONTENT)
        mWindow.isOutsideTouchable = true
        val layoutBinding = LayoutCpPopupMenuBinding.inflate(layoutInflater, null, false)
        mWindow.contentView = layoutBinding.root
        layoutBinding.tvDisband.visibility = if (shouldShowDisbandMenu()) View.VISIBLE else View.GONE
        layoutBinding.tvRules.setOnClickListener {
            mWindow.dismiss()
            val uiBus = ServiceLocator.getService(UIBusService::class.java)
            uiBus?.openUri(RoomBattleUrls.cpPrivilegesRulesUrl, null)
        }
        layoutBinding.tvPrivileges.setOnClickListener {
            mWindow.dismiss()
            val uiBus = ServiceLocator.getService(UIBusService::class.java)
            uiBus?.openUri(RoomBattleUrls.cpPrivilegesUrl, null)
        }
        layoutBinding.tvDisband.setOnClickListener {
            mWindow.dismiss()
            val dialog = CpDisBandDialogFragment()
            dialog.show(supportFragmentManager,null)
        }
        // Anchored below the menu icon and lifted 10dp, so it overlaps the anchor slightly.
        PopupWindowCompat.showAsDropDown(mWindow, view, 0, -dpToPx(10), Gravity.BOTTOM)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarUtils.setTranslucentStatusBar(this, null)
        StatusBarUtils.applyStatusBarHeight(this, binding.statusBar)
        // Both subscriptions go through addDisposable and deliver on the main thread; any DataItem
        // on the bus finishes this page whatever it holds.
        addDisposable(
            RxBus.getDefault().toFlowable(DataItem::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    finish()
                }
        )
        addDisposable(
            RxBus.getDefault().toFlowable(DataBean::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    myCpBaseViewModel.refresh()
                }
        )
        // Order matters: initView registers the load service and adapters, initData attaches the
        // observers, and only then does loading start.
        initView()
        initData()
        myCpBaseViewModel.loadIntimacyList()
        ReportBuilder().eventName("social_cp_intimacy_pageshow")
            .refer(preRefer)
            .send(true)
    }

    /**
     * Runs the same loadIntimacyList as onCreate, not refresh.
     */
    override fun onReload(view: View?) {
        super.onReload(view)
        myCpBaseViewModel.loadIntimacyList()
    }

    /**
     * Static forwarders that take the target activity and reach its private members; several
     * ignore their View or item argument.
     */
    companion object {
        /** A DataItem on the bus closes the page. */
        @JvmStatic
        fun onFinishEvent(target: MyCpBaseActivity, item: Any?) = target.finish()

        /** The rules entry: opens the CP privileges rules page. */
        @JvmStatic
        fun onHelpClick(v: View?) = openUri(RoomBattleUrls.cpPrivilegesRulesUrl)

        /**
         * Forwards with the item's own position and returns Unit typed as Any?.
         */
        @JvmStatic
        fun onIntimacyRankChanged(target: MyCpBaseActivity, item: IntimacyRankItem): Any? {
            onRankItemAction(target, item, item.position)
            return Unit
        }

        /**
         * Does nothing when UIBusService is not registered.
         */
        private fun openUri(url: String?) {
            ServiceLocator.getService(UIBusService::class.java)?.openUri(url, null)
        }

        /**
         * Same EmptyHolderActivity route the inline profile handlers build.
         */
        private fun openUserCenter(context: Context, userId: String?) {
            ARouter.getInstance()
                .build("/user/EmptyHolderActivity")
                .withString("routerStr", "/user/UserCenterFragment")
                .withString("statusBar", "false")
                .withString("userId", userId)
                .navigation(context)
        }

        /** Menu "privileges": closes the menu window held in [window] and opens the privileges page. */
        @JvmStatic
        fun onPrivilegesMenuClick(window: Ref.ObjectRef<*>, v: View) {
            (window.element as? PopupWindow)?.dismiss()
            // A window element that is null or not a PopupWindow is skipped by the safe cast, and
            // the page still opens.
            openUri(RoomBattleUrls.cpPrivilegesUrl)
        }

        /** Menu "rules": closes the menu window held in [window] and opens the rules page. */
        @JvmStatic
        fun onMenuRouteClick(window: Ref.ObjectRef<*>, v: View) {
            (window.element as? PopupWindow)?.dismiss()
            openUri(RoomBattleUrls.cpPrivilegesRulesUrl)
        }

        /** Menu "disband": closes the menu window and asks for confirmation. */
        @JvmStatic
        fun onDisbandClick(window: Ref.ObjectRef<*>, target: MyCpBaseActivity, v: View) {
            (window.element as? PopupWindow)?.dismiss()
            // Shown with a null tag on the target's fragment manager, as the instance menu does.
            CpDisBandDialogFragment().show(target.supportFragmentManager, null)
        }

        /**
         * Same guard and action as the back button listener in initView.
         */
        @JvmStatic
        fun onBackClick(target: MyCpBaseActivity, v: View) {
            if (FastClickChecker.isFastClick()) return
            target.finish()
        }

        /**
         * Adds the fast-click guard and then builds the popup anchored at v.
         */
        @JvmStatic
        fun onMenuClick(target: MyCpBaseActivity, v: View) {
            if (FastClickChecker.isFastClick()) return
            target.onMenuClick(v)
        }

        /**
         * Exposes the lazily read referral, which reads the intent extra if it has not been read
         * yet.
         */
        @JvmStatic
        fun preReferOf(target: MyCpBaseActivity): String? = target.preRefer

        @JvmStatic
        fun onStatusChanged(target: MyCpBaseActivity, status: Int?) = target.onStatusChanged(status)

        /**
         * A null target does nothing, and a null list is submitted as null; the unchecked cast
         * does not check element types at this point.
         */
        @JvmStatic
        fun submitTaskList(target: MyCpBaseActivity?, list: List<*>?) {
            @Suppress("UNCHECKED_CAST")
            target?.taskAdapter?.submitList(list as List<CpTaskListItemRp>?)
        }

        /**
         * Returns the activity's lazily inflated binding and does not create a new one.
         */
        @JvmStatic
        fun createViewBinding(target: MyCpBaseActivity): ActivityMyCpBinding = target.binding

        /**
         * Returns a new adapter on each call, not the activity's taskAdapter.
         */
        @JvmStatic
        fun taskAdapterOf(): CpTaskAdapter = CpTaskAdapter()

        /**
         * filterIsInstance drops nulls and other types, so a list of an item, the string "x" and
         * null submits just the item.
         */
        @JvmStatic
        fun newInstance(target: MyCpBaseActivity, list: List<*>) {
            target.confidantAdapter.submitList(list.filterIsInstance<IntimacyRankItem>())
        }

        /**
         * Forwards to refresh, like the DataBean subscription in onCreate.
         */
        @JvmStatic
        fun onRefreshEvent(target: MyCpBaseActivity, event: DataBean) = target.myCpBaseViewModel.refresh()

        /** A tap on a CP/confidant slot opens that user's profile. */
        @JvmStatic
        fun onRankItemAction(target: MyCpBaseActivity, item: IntimacyRankItem?, position: Int?) {
            // Returns early on a null item or a fast repeat click; position is not used.
            if (item == null || FastClickChecker.isFastClick()) return
            openUserCenter(target, item.userId)
        }

        /**
         * Alias that forwards unchanged to onRankItemAction.
         */
        @JvmStatic
        fun onRankItemClick(target: MyCpBaseActivity, item: IntimacyRankItem?, position: Int?) =
            onRankItemAction(target, item, position)
    }
}
