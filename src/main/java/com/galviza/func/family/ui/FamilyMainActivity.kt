/*
 * Shows a family's home page: a collapsing header with the family's avatar, name, ID, member
 * count, announcement and division background, a join row, a role-dependent popup menu, and a
 * FamilyMainFragment in the container. Data comes from FamilyMainViewModel LiveData (info,
 * loadState, exitEvent, transferCheckEvent, newestNumber) and from the user service's
 * familyInfoLiveData, and each observer redraws part of the page. User actions either call back
 * into the view model (join, leave, dissolve, checkTransfer) or navigate to other screens. The
 * companion functions take the activity explicitly and forward to its private members or its view
 * model.
 */
package com.galviza.func.family.ui

import com.google.android.material.appbar.AppBarLayout
import android.content.Context
import com.galviza.audiolive.common.utils.runThrottledDefault
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.core.widget.PopupWindowCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.loadsir.EmptyCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.FamilyDisbandedCallback
import com.galviza.audiolive.common.loadsir.FamilyEmptyCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.service.ChatService
import com.galviza.audiolive.common.user.UserRouterService
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.func.family.FamilyMainViewModel
import com.galviza.func.family.databinding.ActivityFamilyMainBinding
import com.galviza.func.family.databinding.LayoutPopupMenuBinding
import com.kingja.loadsir.core.LoadSir
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.appsflyer.R as AppsflyerR
import router.RouteNavigator
import com.galviza.audiolive.common.utils.EventTracker
import app.data.model.FamilyInfo
import app.router.ServiceRouter
import titlebar.TitleBarHelper
import util.dp
import kotlin.collections.mapOf
import kotlin.math.abs

/**
 * Besides this route, start() launches the activity by class with the "family_id" and
 * "inviteUserId" extras.
 */
@Route(path = "/family_func/FamilyMainActivity")
class FamilyMainActivity : BaseActivity() {

    /**
     * Read from the "refer" extra in initValuesAndParams and handed to the fragment as its "refer"
     * argument; it stays null when the extra is absent.
     */
    private var refer: String? = null

    /**
     * Display ID of the last rendered family, sent as "family_showid" when tracking a join; it is
     * null until info first renders.
     */
    private var mViewId: String? = null

    /**
     * Chat group ID from the last rendered info; openChatRoom does nothing while it is null or
     * empty.
     */
    private var chatRoom: String? = null

    /**
     * Null when the intent carries no "family_id" extra.
     */
    private val familyId: String? by lazy {
        intent.getStringExtra("family_id")
    }

    /**
     * The view model is keyed by the family ID, and a missing ID becomes the empty string.
     */
    private val viewModel: FamilyMainViewModel by viewModels { FamilyMainViewModel.Factory(familyId ?: "") }

    /**
     * Inflated on first use, which is setContentView in onCreate; the companion helpers reach
     * views through this shared instance.
     */
    internal val binding: ActivityFamilyMainBinding by lazy {
        ActivityFamilyMainBinding.inflate(layoutInflater)
    }

    companion object {
        /** The bar title shows once the header is fully collapsed and hides again when it opens. */
        @JvmStatic
        fun onAppBarOffsetChanged(activity: FamilyMainActivity, appBarLayout: AppBarLayout, verticalOffset: Int) {
            val title = activity.binding.familyBarTitleTv
            // Example: with totalScrollRange 300, an offset of -300 gives 300 >= 300 and shows the
            // title, while -120 hides it if it is visible.
            if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                title.visibility = View.VISIBLE
            } else if (title.visibility == View.VISIBLE) {
                title.visibility = View.GONE
            }
        }

        @JvmStatic
        fun onLeaveConfirmed(activity: FamilyMainActivity, dialog: DialogInterface, which: Int) {
            // The request is started before the dialog closes, and the button index is ignored.
            activity.viewModel.leave()
            dialog.dismiss()
        }

        @JvmStatic
        fun onDissolveConfirmed(activity: FamilyMainActivity, dialog: DialogInterface, which: Int) {
            // Same order as leaving: dissolve is requested first, then the dialog is dismissed.
            activity.viewModel.dissolve()
            dialog.dismiss()
        }

        @JvmStatic
        fun onFinishClick(activity: FamilyMainActivity, view: View?) = activity.finish()

        @JvmStatic
        fun onFamilyInfoLoaded(activity: FamilyMainActivity, info: FamilyInfo) = activity.onCreateFamilyInfo(info)

        @JvmStatic
        fun onJoinStatusChanged(activity: FamilyMainActivity, info: FamilyInfo?) = activity.onFamilyInfoNotify(info)

        /**
         * The ID is not used; onTransferCheck always opens the transfer list for this activity's
         * familyId.
         */
        @JvmStatic
        fun openTransferList(activity: FamilyMainActivity, id: Long?) = activity.onTransferCheck(id)

        @JvmStatic
        fun openChatRoom(activity: FamilyMainActivity, binding: ActivityFamilyMainBinding) = activity.openChatRoom(binding)
        /**
         * Finishes the activity whatever ID arrives.
         */
        @JvmStatic
        fun finishOnEvent(activity: FamilyMainActivity, familyId: Long?) = activity.onFamilyExit(familyId)

        @JvmStatic
        fun onEditClick(activity: FamilyMainActivity, view: View) = activity.onEditClick(view)

        /** The member row opens the family's member list with the viewer's role (0 when unknown). */
        @JvmStatic
        fun onMemberListClick(binding: ActivityFamilyMainBinding, activity: FamilyMainActivity, view: View?) {
            // The member list is hosted by a generic empty activity, which is told which fragment
            // to show through "routerStr".
            RouteNavigator.build("/common/BaseEmptyActivity").withString("routerStr", "/family/MemberAllFragment")
                .withString("familyId", activity.familyId)
                .withInt("role", activity.viewModel.info.value?.userRole ?: 0)
                .navigation(activity)
        }

        /** Applies a load-state callback class (loading/empty/error/success/disbanded) to the page. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onLoadStateChanged(activity: FamilyMainActivity, callBack: Class<*>?) =
            activity.onLoadStateChanged(callBack as Class<out Callback>?)
        @JvmStatic
        fun onFakerReportClick(activity: FamilyMainActivity, view: View) = activity.onFakerReportClick(view)
        @JvmStatic
        fun onReviewClick(binding: ActivityFamilyMainBinding, activity: FamilyMainActivity, view: View) = activity.onReviewListClick(view)

        @JvmStatic
        fun start(context: Context, familyId: String?, inviteUserId: String?) {
            // A null family ID launches nothing; inviteUserId may be null and is later passed to
            // join.
            if (familyId == null) return
            val intent = Intent(context, FamilyMainActivity::class.java)
                .putExtra("family_id", familyId)
                .putExtra("inviteUserId", inviteUserId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarUtils.setTranslucentStatusBar(this, binding.statusBar)
        StatusBarUtils.setStatusBarDarkMode(this)
        // titleStr is always empty, so the bar starts with no text; familyBarTitleTv acts as the
        // collapsed title.
        TitleBarHelper.initTitleBar(this, titleStr, -1)
        initObserver()
        // Must run before getFragment at the transaction below, because the fragment's "refer"
        // argument reads the value set here.
        initValuesAndParams()
        initAppBar()
        // replace swaps out whatever is already in the container, and savedInstanceState is not
        // checked, so a recreated activity gets a fresh fragment; committing with state loss lets
        // the transaction proceed even after state was saved.
        supportFragmentManager.beginTransaction()
            .replace(AppsflyerR.id.container, getFragment())
            .commitAllowingStateLoss()
        // Extend the header's minimum height by the status bar height
        binding.motionLayout.root.post {
            val header = binding.motionLayout.root
            // Posted so it runs after layout. Example: a 24px status bar plus a 56px minimum gives
            // 80px.
            header.minimumHeight = StatusBarUtils.getStatusBarHeight(this) + header.minimumHeight
        }
        // The page is shown through LoadSir registered on binding.loading with this activity as
        // reload listener, so tapping a callback view reaches onReload; loadState values should be
        // among the callbacks added here.
        val sir = LoadSir.beginBuilder()
            .addCallback(EmptyCallback())
            .addCallback(FamilyEmptyCallback())
            .addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .addCallback(FamilyDisbandedCallback())
            .build()
            .register(binding.loading, this)
        // Assigned before loadState is observed, so every posted showCallBack runs after
        // loadService exists.
        loadService = (sir)
        binding.tvJoin.setOnClickListener(this::onJoinClick)
        binding.llMember.setOnClickListener { onMemberListClick(binding, this, it) }
        binding.flMenu.setOnClickListener(this::onMenuClick)
        viewModel.exitEvent.observe(this, this::onFamilyExit)
        viewModel.loadState.observe(this, this::onLoadStateChanged)
        viewModel.transferCheckEvent.observe(this, this::onTransferCheck)
        // Observed only when the user service is found; otherwise join-row updates from it never
        // arrive.
        ServiceRouter.get(UserRouterService::class.java)?.familyInfoLiveData?.observe(this, this::onFamilyInfoNotify)
        // Null info values are ignored, so the page keeps its last rendering.
        viewModel.info.observe(this) { it?.let(::onCreateFamilyInfo) }
    }

    override fun onReload(v: View?) {
        super.onReload(v)
        // Retries by asking the view model to load info with its flag set to true.
        viewModel.loadInfo(true)
    }

    /**
     * Builds a new fragment on each call, with the family ID under "arg_id" and the referrer under
     * "refer".
     */
    private fun getFragment(): FamilyMainFragment {
        val familyId = familyId
        val cat = refer
        val fragment = FamilyMainFragment()
        val bundle = Bundle()
        bundle.putString("arg_id", familyId)
        bundle.putString("refer", cat)
        fragment.arguments = bundle
        return fragment
    }

    private val titleStr: String
        get() {
            return ""
        }

    private fun initAppBar() {
        binding.appBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            onAppBarOffsetChanged(this, appBarLayout, verticalOffset)
        }
    }

    private fun initObserver() {
        viewModel.newestNumber.observe(this) { number ->
            val e: Int = viewModel.info.value?.userRole ?: return@observe
            when (e) {
                // Only roles 2 and 3 see the badge. Example: 5 shows "5", and 0 hides it; other
                // roles leave it as it was.
                2, 3 -> {
                    if (number > 0) {
                        binding.listNum.text = number.toString()
                        binding.listNum.visibility = View.VISIBLE
                    } else {
                        binding.listNum.visibility = View.GONE
                    }
                }
                else -> {}
            }
        }
    }

    private fun initValuesAndParams() {
        intent?.run {
            refer = getStringExtra("refer")
        }
    }

    /**
     * Holds the most recent menu; every menu click creates a new window and overwrites this field,
     * and the item handlers dismiss whatever it holds.
     */
    var popupWindow: PopupWindow? = null

    internal fun onMenuClick(view: View) {
        // 150dp wide, and touches outside the window dismiss it.
        popupWindow = PopupWindow(150.dp, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            isOutsideTouchable = true
        }
        val layout = layoutInflater.inflate(R.layout.layout_popup_menu, null, false)
        val pWBinding = LayoutPopupMenuBinding.bind(layout)
        popupWindow?.contentView = layout
        val e = viewModel.info.value?.userRole
        val leave =  pWBinding.leave
        val edit = pWBinding.edit
        val review = pWBinding.flReview
        val transfer = pWBinding.transfer
        val dissolve = pWBinding.dissolve
        val report = pWBinding.report
        // Roles 0–2 get leave and report; role 3 gets edit, transfer, dissolve and report; the
        // review row is hidden for both; a null or other role leaves the layout's defaults.
        when (e) {
            0, 1, 2 -> {
                leave.visibility = View.VISIBLE
                edit.visibility = View.GONE
                review.visibility = View.GONE
                transfer.visibility = View.GONE
                dissolve.visibility = View.GONE
                report.visibility = View.VISIBLE
            }
            3 -> {
                leave.visibility = View.GONE
                edit.visibility = View.VISIBLE
                review.visibility = View.GONE
                transfer.visibility = View.VISIBLE
                dissolve.visibility = View.VISIBLE
                report.visibility = View.VISIBLE
            }
            else -> {
            }
        }
        // Listeners are attached to every item whether or not it is visible.
        leave.setOnClickListener {
            onLeaveClick(it)
        }
        edit.setOnClickListener {
            onEditClick(it)
        }
        pWBinding.review.setOnClickListener {
            onReviewListClick(it)
        }
        transfer.setOnClickListener {
            onTransferClick(it)
        }
        pWBinding.report.setOnClickListener {
            onFakerReportClick(it)
        }
        pWBinding.dissolve.setOnClickListener {
            onDissolveClick(it)
        }
        popupWindow?.also {
            // Anchored below the menu button and lifted by 10dp.
            PopupWindowCompat.showAsDropDown(it, view, 0, -10.dp, Gravity.BOTTOM)
        }
    }

    internal fun onLeaveClick(view: View) {
        // The menu closes before the confirmation appears; only the positive button acts, because
        // the negative listener is empty.
        popupWindow?.dismiss()
        val params = CommonDialog.AlertParams()
        params.cancelable = true
        params.backgroundRes = 0
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.titleGravity = Gravity.CENTER
        params.context = this
        params.messageText = getString(R.string.family_leave_tip)
        params.positiveText = getString(R.string.family_sure)
        params.positiveListener = DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
            onLeaveConfirmed(this, dialog, which)
        }
        params.negativeText = getString(R.string.family_cancel)
        params.negativeListener = DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int -> }
        showAlertDialog(params)
    }

    fun onEditClick(view: View) {
        popupWindow?.dismiss()
        // Reuses the create screen in "edit" mode for this family.
        FamilyCreateActivity.start(this, familyId, "edit")
    }

    internal fun onDissolveClick(view: View) {
        // Returns silently, with the menu still open, until info and its familyInfo have loaded.
        val info: FamilyInfo = viewModel.info.value ?: return
        if (info.familyInfo == null) {
            return
        }
        popupWindow?.dismiss()
        val params = CommonDialog.AlertParams()
        params.cancelable = true
        params.backgroundRes = 0
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.titleGravity = Gravity.CENTER
        params.context = this
        params.messageText = getString(R.string.family_dissolve_tip1)
        params.positiveText = getString(R.string.family_sure)
        params.positiveListener = DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
            onDissolveConfirmed(this, dialog, which)
        }
        params.negativeText = getString(R.string.family_cancel)
        params.negativeListener = DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int -> }
        showAlertDialog(params)
    }

    private fun onTransferClick(view: View) {
        // Does not navigate itself; when the view model emits transferCheckEvent, onTransferCheck
        // closes the menu and opens the transfer list.
        viewModel.checkTransfer()
    }

    private fun onReviewListClick(view: View) {
        popupWindow?.dismiss()
        FamilyUserListActivity.start(this, familyId, "REVIEW")
    }

    fun onFakerReportClick(view: View) {
        popupWindow?.dismiss()
        (RouteNavigator.getInstance().build("/tuichat/ChatService").navigation() as ChatService)
                .enterFakerReport()
    }

    private fun openReviewList() {
        // Same target as onReviewListClick but without touching the popup; used by the review
        // button on the page.
        FamilyUserListActivity.start(this, familyId, "REVIEW")
    }

    private fun showAlertDialog(mParams: CommonDialog.AlertParams) {
        // Returns without showing anything when the params carry no context; otherwise the listed
        // fields are copied onto the builder's own params before show().
        val context = mParams.context ?: return
        CommonDialog.Builder(context).apply {
            params.cancelable = mParams.cancelable
            params.backgroundRes = mParams.backgroundRes
            params.width = mParams.width
            params.titleGravity = mParams.titleGravity
            params.largeStyle = mParams.largeStyle
            params.messageText = mParams.messageText
            params.positiveText = mParams.positiveText
            params.positiveListener = mParams.positiveListener
            params.negativeText = mParams.negativeText
            params.negativeListener = mParams.negativeListener
            params.dismissListener = mParams.dismissListener
            params.showListener = mParams.showListener
        }.show()
    }

    private fun onCreateFamilyInfo(c: FamilyInfo) {
        // Resetting to WRAP_CONTENT lets the header measure against the new content; the posted
        // block at 391 then pins the bar to the measured height.
        binding.appBar.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.appBar.layoutParams = this
        }
        val info = c.familyInfo
        mViewId = c.familyInfo?.viewId
        chatRoom = info?.chatGroupId
        val n = binding.motionLayout
        val d = n.ivHeader
        // Family avatars are shown square, not cut to a circle.
        d.binding.ivHeader.isDisableCircularTransformation = true
        d.setHeaderUrl(info?.headAvatar)
        // When there is no effects URL, no effect call is made, so any effect applied earlier
        // stays in place.
        val divisionVideoUrl: String? = info?.currentDivision?.effectsUrl
        if (divisionVideoUrl != null) {
            d.setEffectStyle(divisionVideoUrl, info?.currentDivision?.contentStyle)
        }
        n.name.text = info?.name
        n.viewId.text = "ID:${info?.viewId}"
        // Example: memberNum 12 and memberMaxNum 50 give "12/50", which is inserted into the
        // family_member_title string.
        val member = "${info?.memberNum}/${info?.memberMaxNum}"
        n.userNum.text = String.format(getString(R.string.family_member_title, member))
        n.announcement.text = info?.announcement
        n.tag.setConfig(c.familyInfo?.tag)
        n.level.setConfig(c.familyInfo?.recommendTag)
        // Fix the app bar to the laid-out header height
        binding.motionLayout.announcement.post {
            binding.appBar.layoutParams.apply {
                height = binding.motionLayout.root.height
                binding.appBar.layoutParams = this
            }
        }
        val status = c.isJoin
        // 0 enables the apply button, 2 disables it with the under-review text, and 1 hides the
        // join row and shows the member row; any other value changes none of these views.
        when (status) {
            0 -> {
                binding.llJoin.isEnabled = true
                binding.llMember.visibility = View.GONE
                binding.tvJoin.isEnabled = true
                binding.tvJoin.text = getString(R.string.family_apply_join)
            }
            2 -> {
                binding.llJoin.isEnabled = false
                binding.tvJoin.isEnabled = false
                binding.llMember.visibility = View.GONE
                binding.tvJoin.text = getString(R.string.family_under_review)
            }
            1 -> {
                binding.llJoin.visibility = View.GONE
                // Roles 2 and 3 also get the review button; any other role leaves the member and
                // chat views unchanged.
                when (c.userRole) {
                    3, 2 -> {
                        binding.llMember.visibility = View.VISIBLE
                        binding.reviewTv.visibility = View.VISIBLE
                        binding.tvToChatroom.visibility = View.VISIBLE
                    }
                    0, 1 -> {
                        binding.llMember.visibility = View.VISIBLE
                        binding.reviewTv.visibility = View.GONE
                        binding.tvToChatroom.visibility = View.VISIBLE
                    }
                }
                // The conversation ID is the chat ID with a "group_" prefix, for example "abc"
                // becomes "group_abc"; an error leaves the badge as it was, and an unread count of
                // 0 hides it.
                chatRoom?.also {
                    // Show the group chat's unread count
                    V2TIMManager.getConversationManager().getConversation("group_$it", object: V2TIMValueCallback<V2TIMConversation> {
                        override fun onSuccess(p0: V2TIMConversation?) {
                            if (p0 != null && p0.unreadCount > 0) {
                                binding.listNumChat.visibility = View.VISIBLE
                                binding.listNumChat.text = p0.unreadCount.toString()
                            } else {
                                binding.listNumChat.visibility = View.GONE
                            }
                        }
                        override fun onError(p0: Int, p1: String?) {}
                    })
                }
            }
        }
        // Click listeners are rebound on each render, and both actions go through
        // runThrottledDefault.
        binding.reviewTv.setOnClickListener {
            runThrottledDefault({ openReviewList() }, binding)
        }
        binding.tvToChatroom.setOnClickListener {
            runThrottledDefault({ openChatRoom(binding) }, binding)
        }
        when (c.userRole) {
            // A null role hides the menu and roles 0–3 show it; any other value keeps its current
            // visibility.
            null -> {
                binding.flMenu.visibility = View.GONE
            }
            in 0..3 -> {
                binding.flMenu.visibility = View.VISIBLE
                binding.ivMenu.setImageResource(R.drawable.ic_family_home_setting)
            }
        }
        val divisionLevel: Int? = c.familyInfo?.currentDivision?.divisionLevel
        // Levels 1–5 each pick a header background; a null or other level keeps the current image.
        when (divisionLevel) {
            1 -> binding.motionLayout.bgFamilyTop.setImageResource(R.drawable.bg_rank2_1_top)
            2 -> binding.motionLayout.bgFamilyTop.setImageResource(R.drawable.bg_rank2_2_top)
            3 -> binding.motionLayout.bgFamilyTop.setImageResource(R.drawable.bg_rank2_3_top)
            4 -> binding.motionLayout.bgFamilyTop.setImageResource(R.drawable.bg_rank2_4_top)
            5 -> binding.motionLayout.bgFamilyTop.setImageResource(R.drawable.bg_rank2_5_top)
        }
    }

    private fun onFamilyExit(unit: Long?) {
        // The ID is ignored; any exit event closes the page.
        finish()
    }

    /**
     * The ID is ignored; the popup is closed and the user list opens in "TRANSFER" mode.
     */
    private fun onTransferCheck(id: Long?) {
        popupWindow?.dismiss()
        FamilyUserListActivity.start(this, familyId, "TRANSFER")
    }

    private fun onLoadStateChanged(callBack: Class<out Callback>?) {
        // The backdrop is hidden only for success, and the switch itself is posted onto the
        // loading view.
        binding.loadingBg.visibility = if (callBack == SuccessCallback::class.java) View.GONE else View.VISIBLE
        binding.loading.post { showCallBack(callBack) }
        // For a disbanded family, the overlay with its own back button is shown, and that button
        // finishes the page; nothing here hides the overlay again.
        if (callBack == FamilyDisbandedCallback::class.java) {
            binding.loadingFl.visibility = View.VISIBLE
            binding.loadingBack.setOnClickListener { onFinishClick(this, it) }
        }
    }

    private fun onFamilyInfoNotify(familyInfoX: FamilyInfo?) {
        // Role 0 shows the join row and role 1 hides it; null or other roles change nothing, and
        // between this observer and onCreateFamilyInfo the last one to run decides the row.
        if (familyInfoX?.userRole == 0) {
            binding.llJoin.visibility = View.VISIBLE
        } else if (familyInfoX?.userRole == 1) {
                binding.llJoin.visibility = View.GONE
        }
    }

    private fun onJoinClick(view: View) {
        // The event is tracked before the request; family_showid is null if info has not rendered.
        EventTracker.trackEvent("family_join", mapOf("family_id" to familyId, "refer" to "family_homepage", "family_showid" to mViewId))
        // The invite ID is read from the intent at click time and may be null.
        viewModel.join(intent?.getStringExtra("inviteUserId"))
    }

    private fun openChatRoom(binding: ActivityFamilyMainBinding) {
        // Hides the unread badge, opens the group chat as chat type 2, then finishes this page so
        // it is not kept behind the chat.
        if (!chatRoom.isNullOrEmpty()) {
            binding.listNumChat.visibility = View.GONE
            RouteNavigator.getInstance().build("/tuichat/TUIGroupChatActivity")
                .withInt("chatType", 2)
                .withString("chatId", chatRoom)
                .navigation()
            finish()
        }
    }
}
