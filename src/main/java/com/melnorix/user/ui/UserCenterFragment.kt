/*
 * Shows one user's profile page: the viewer's own or another user's, with isMe choosing between
 * the two. GradualFragment hosts the page and takes its parts from the overridden getters: the top
 * header, the collapsing title bar, a tab bar over the badge and gift pages, and a follow and chat
 * bottom bar. onCreate calls getData, which asks UserCenterViewModel to load. initView and
 * initDoorView then register LiveData observers and RxBus subscriptions, and each on... handler
 * writes its value into lazily inflated bindings. The row bindings are lateinit and filled in
 * initDoorView, so their handlers run only after it. The companion object offers static forwarders
 * into the instance handlers and the start and navigation helpers.
 */
package com.melnorix.user.ui

import com.melnorix.user.helper.forwardToCallback
import common.FastClickChecker
import com.galviza.audiolive.common.utils.runWithCheck
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.previewlibrary.GPreviewActivity
import com.previewlibrary.GPreviewBuilder
import com.melnorix.user.adapter.PhotoListAdapter
import com.melnorix.user.base.GradualFragment
import com.melnorix.user.databinding.ItemFamilyEnterCenterBinding
import com.melnorix.user.databinding.ItemUserRelationBinding
import com.melnorix.user.databinding.LayoutItemPhotoWallBinding
import com.melnorix.user.databinding.LayoutUserProfileLantaRenBinding
import com.melnorix.user.databinding.UsercenterTopLayoutBinding
import com.melnorix.user.databinding.WidgetCustomTabContainerBinding
import com.melnorix.user.databinding.WidgetTitleBarCenterBinding
import com.melnorix.user.databinding.WidgetTitleBarContainerBinding
import com.melnorix.user.databinding.WidgetUserCenterBottomBarBinding
import com.melnorix.user.helper.FloatingTipHelper
import com.melnorix.user.helper.FollowInfoBinder
import com.melnorix.user.helper.RowLayoutParams
import com.melnorix.user.helper.UserCpAdapter
import com.melnorix.user.helper.UserRelationBinder
import com.melnorix.user.model.JoinedRoomInfo
import com.melnorix.user.model.PhotoModel
import com.melnorix.user.model.UserEquipEffectModel
import com.melnorix.user.ui.activity.PhotoEditActivity
import com.melnorix.user.viewmodel.HomepageMeViewModel
import com.melnorix.user.viewmodel.UserCenterViewModel
import com.galviza.audiolive.common.config.AppConfig
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.data.FindMeModel
import com.galviza.audiolive.common.data.IntimacyListRp
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.data.badge.BadgeOrTitleWearingResponse
import com.galviza.audiolive.common.data.badge.BadgeSimpleData
import com.galviza.audiolive.common.databinding.WidgetInputAreaBinding
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.dialog.PhotoDisPlayDialogFragment
import com.galviza.audiolive.common.dialog.UserMenuConfig
import com.galviza.audiolive.common.dialog.UserProfileBottomMenuFragment
import com.galviza.audiolive.common.livedata.RedDotState
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.service.BadgePreviewService
import com.galviza.audiolive.common.service.ChatService
import com.galviza.audiolive.common.service.EnterRoomService
import com.galviza.audiolive.common.service.GiftEvent
import com.galviza.audiolive.common.service.RoomEventListener
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.user.UserLoginHelper
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.ClipboardUtils
import com.galviza.audiolive.common.utils.CountryCodeMaps
import com.galviza.audiolive.common.utils.CountryUtils
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.audiolive.common.utils.ThreadHelper
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import com.galviza.ui_component.photoClip.SelectPhotoManager
import app.prefs.DataItem
import event.CodeMessageEvent
import event.QuitEvent
import event.ValueEvent
import app.data.model.FamilyInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import app.logging.AppLogger
import app.router.ServiceRouter
import app.click.dispatch.UserTagBinder
import app.ui.adapter.TitleGameAdapter
import app.data.UserIdAndFlag
import app.data.UserIdAndSwitch
import app.util2.ImageLoader
import app.util2.KeyboardUtils
import app.util2.RxBus
import util.dpToPx
import java.util.Locale

/**
 * Registered with the router as /user/UserCenterFragment. navigateToUserCenter and
 * onCpInviteTarget reach it by building /user/EmptyHolderActivity with this path as routerStr.
 * Every binding except the base class's own binding is inflated from this fragment's
 * layoutInflater on first use.
 */
@SuppressLint("UseCompatLoadingForDrawables")
@Route(path = "/user/UserCenterFragment")
class UserCenterFragment : GradualFragment() {

    /**
     * Inflated on first use with a white background and a status bar spacer as tall as the status
     * bar. getToolBarView hands it to the base class. titleBarListener then scales the background
     * alpha, so at a scroll value of 0 the white is fully transparent.
     */
    private val titleBarContainerBinding: WidgetTitleBarContainerBinding by lazy {
        createTitleBarContainerBinding()
    }

    /**
     * Holds the header: cover, avatar, name, id, country, tag row, badges, titles, follow counts
     * and the llDoor row container. getTopView returns its root, and most handlers below write
     * into it.
     */
    private val topBinding: UsercenterTopLayoutBinding by lazy {
        createTopBinding()
    }

    /**
     * Assigned in initDoorView and hidden there until onFamilyInfoChanged decides whether a family
     * card shows.
     */
    lateinit var familyEnterBinding: ItemFamilyEnterCenterBinding

    /**
     * gift player fragment, also used as the gift service
     */
    private val giftPlayerFragment: Fragment by lazy {
        createGiftFragment()
    }

    /**
     * Built on first access from mUserInfo?.profileEffectUrl at that moment, with looping on.
     * playWealthVideo touches it only once mUserInfo carries a non-empty profileEffectUrl, so the
     * url it reads is set.
     */
    private val rawLoopFragment: Fragment by lazy {
        createRawLoopFragment()
    }

    /**
     * Reading giftPlayerFragment here creates that fragment while this one is being constructed,
     * so its lazy defers nothing. The routed fragment has to implement RoomEventListener, or this cast
     * throws before any view exists.
     */
    private val giftService = giftPlayerFragment as RoomEventListener

    /**
     * The profile's user id: the EXTRA_USER_ID argument, or the logged-in user's id when the
     * argument is absent or null, or "" when neither exists. getUserIdDefault shows a worked case.
     */
    val userId: String by lazy {
        getUserIdDefault()
    }

    /**
     * Where the page was opened from, read from the REFER argument, with "other" as the default.
     * It goes into the social_profile_show report and into enterC2CChat.
     */
    val refer: String by lazy {
        readRefer()
    }

    /**
     * whether the profile shown is the current user's own
     */
    private val isMe: Boolean by lazy {
        computeIsMe()
    }

    /**
     * The last non-null UserInfo from onUserInfoLoaded. playWealthVideo and the one-time show
     * report read it.
     */
    private var mUserInfo: UserInfo? = null

    /**
     * The factory receives isMe and userId. First use therefore resolves both lazies from
     * arguments, which happens in onCreate through getData.
     */
    val viewModel: UserCenterViewModel by viewModels {
        createViewModelFactory()
    }

    /**
     * Set to true once onEquipEffect starts a car effect. It is cleared by the first touch-down on
     * the gift player, which then switches to the wealth video.
     */
    private var isCarPlaying = false

    private val userFollowInfoHelper: FollowInfoBinder by lazy {
        createFollowInfoHelper()
    }

    private val userRelationHelper: UserRelationBinder by lazy {
        createRelationHelper()
    }

    /**
     * Supplies the inflater and the four LayoutParams (family, relation, room, photo wall) that
     * initDoorView uses when it adds rows to llDoor.
     */
    private val userCenter1stHelper: RowLayoutParams by lazy {
        createCenter1stHelper()
    }

    /**
     * Voice room row, assigned in initDoorView. onRoomInfo and onRelationInfoChanged check
     * isInitialized before touching it.
     */
    lateinit var roomBinding: LayoutUserProfileLantaRenBinding

    /**
     * Relation row (own avatar, first CP, CP and confidant list), assigned in initDoorView.
     */
    lateinit var relationBinding: ItemUserRelationBinding

    /**
     * Photo wall adapter. The first argument is passed as 0, and a tap on an item goes to
     * onPhotoItemClick with the photo and its index.
     */
    private val adapter: PhotoListAdapter by lazy {
        createAdapter()
    }
    /**
     * Photo wall row, assigned in initDoorView. onPhotoListChanged may remove it from llDoor on
     * another user's empty wall.
     */
    lateinit var photoWallBinding: LayoutItemPhotoWallBinding

    /**
     * Follow and chat bar. toFollow and toUnfollow restyle it. getBottomBarHeight reports 0 for
     * the own profile and 73dp otherwise.
     */
    private val widgetUserCenterBottomBarBinding: WidgetUserCenterBottomBarBinding by lazy {
        createBottomBarBinding()
    }

    private val titleBarBinding: WidgetTitleBarCenterBinding by lazy {
        createTitleBarBinding()
    }

    /**
     * tab bar placed above the badge and gift pages
     */
    private val widgetCustomTabBinding: WidgetCustomTabContainerBinding by lazy {
        createTabBinding()
    }

    // fades the collapsed title bar in and out while the page scrolls
    private val titleBarListener: (Float) -> Unit = { scrollDirection ->
        titleBarContainerBinding.root.background?.alpha = (255 * scrollDirection).toInt()

        titleBarBinding.ivHeader.alpha = scrollDirection
        titleBarBinding.ivCopy.alpha = scrollDirection
        titleBarBinding.tvName.alpha = scrollDirection
        titleBarBinding.tvId.alpha = scrollDirection
        titleBarBinding.llFindMe.alpha = (1 - scrollDirection)

        if (scrollDirection >= 0.3F && !isCollapsed) {
            // Crossing 0.3 upward switches to the collapsed look exactly once, because isCollapsed
            // blocks repeats on later scroll events. At 0.3 the white background alpha is 76 of
            // 255, so the black icons become the ones in use. At 0.5 the alpha is 127, the header
            // views are half visible, llFindMe is at 0.5 and tvName sits 11px lower.
            isCollapsed = true
            // llFindMe is mostly faded by now, so it stops taking clicks until the bar expands
            // again.
            titleBarBinding.llFindMe.isClickable = false
            titleBarBinding.back.setImageResource(R.drawable.ic_back_black_24dp)
            if (isMe) {
                titleBarBinding.rightIcon.setImageResource(R.drawable.ic_user_setting_black)
            } else {
                titleBarBinding.rightIcon.setImageResource(R.drawable.ic_user_more_black)
            }
        }
        if (scrollDirection < 0.3F && isCollapsed) {
            // Dropping below 0.3 restores the white icons and makes llFindMe clickable. The two
            // thresholds share one value, so the state follows every crossing in either direction.
            isCollapsed = false
            titleBarBinding.llFindMe.isClickable = true
            titleBarBinding.back.setImageResource(R.drawable.ic_back_white_24dp)
            if (isMe) {
                titleBarBinding.rightIcon.setImageResource(R.drawable.ic_user_setting_white)
            } else {
                titleBarBinding.rightIcon.setImageResource(R.drawable.ic_user_more_white)
            }
        }

        titleBarBinding.tvName.translationY = (1 - scrollDirection) * 22
    }

    /**
     * Guest accounts close the host activity and load nothing. Everyone else starts loading here,
     * before the view exists, and the observers registered in initView receive the latest LiveData
     * value once attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (UserLoginHelper.isGuest()) {
            activity?.finish()
            return
        }
        getData()
    }

    /**
     * A reload request repeats the same load as onCreate, including the own-profile reuse of
     * HomepageMeViewModel data.
     */
    override fun onReload(v: View?) {
        getData()
    }

    /**
     * Guards the social_profile_show report so it is sent once per fragment instance, although
     * userInfo can emit many times.
     */
    private var mShowPage = false

    /**
     * Current title bar state, flipped only by titleBarListener at the 0.3 threshold.
     */
    var isCollapsed = false

    /**
     * Created only when the own profile has task coins to show. Besides the tip, its animator
     * decides in onTaskStringChanged whether a task change reloads the profile.
     */
    private var userTaskTipHelper: FloatingTipHelper? = null

    /**
     * Assigned at the start of initView. The cover menu reaches it through
     * systemImage?.requestPhoto, so before initView that call does nothing.
     */
    private var systemImage: SelectPhotoManager? = null

    /**
     * Gives the base class titleBarListener. The Float it passes drives the fades and the 0.3
     * collapse threshold.
     */
    override fun getOnScrollListener(): (Float) -> Unit {
        return titleBarListener
    }

    /**
     * Runs in a fixed order: photo manager, gift player attach, load service, then observers and
     * subscriptions, and last initDoorView and the remaining bus subscriptions. isMe decides which
     * title bar icon, click target and observers are installed.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {

        // Set up before anything can open the cover menu, whose item calls
        // systemImage?.requestPhoto.
        initPhotoManager()

        // giftPlayerFragment already exists, since giftService forced it during construction. Here
        // it is placed into R.id.gift_player, and commitAllowingStateLoss keeps the commit from
        // throwing after state has been saved.
        childFragmentManager.beginTransaction()
            .replace(R.id.gift_player, giftPlayerFragment)
            .commitAllowingStateLoss()
        // The root becomes the load service target. onUserInfoChangedFlag later switches it
        // between ErrorCallback and SuccessCallback.
        registerLoadService(binding.root)

        // isUpdating also serves as the lock in onBadgeClick, so a badge preview in progress shows
        // the progress bar.
        viewModel.isUpdating.observe(viewLifecycleOwner) { isLoading ->

            onProgressBarVisible(isLoading)
        }

        // Another user's profile shows a find-me entry driven by findMeInfo. The own profile hides
        // that entry and instead follows the profile task string.
        if (!isMe) {
            viewModel.findMeInfo.observe(viewLifecycleOwner) { findMeModel ->

                onFindMeChanged(findMeModel)
            }
        } else {
            titleBarBinding.llFindMe.visibility = View.GONE
            HomepageMeViewModel.profileTaskString.observe(viewLifecycleOwner) { task ->

                onTaskStringChanged(task)
            }
        }

        // Both title bar buttons start white to match the expanded state. titleBarListener swaps
        // them as the page collapses.
        titleBarBinding.back.setOnClickListener { onBackClick(it) }
        titleBarBinding.back.setImageResource(R.drawable.ic_back_white_24dp)
        if (isMe) {
            titleBarBinding.rightIcon.setImageResource(R.drawable.ic_user_setting_white)
            titleBarBinding.rightIcon.setOnClickListener { onEditProfileClick(it) }
        } else {
            titleBarBinding.rightIcon.setImageResource(R.drawable.ic_user_more_white)
            titleBarBinding.rightIcon.setOnClickListener { onMoreMenuClick(it) }
        }
        // The centre title bar goes inside the container that getToolBarView returns, so it
        // scrolls and fades with it.
        titleBarContainerBinding.titleBar.addView(this.titleBarBinding.root)

        // One of two observers of userInfo. This one fills the header and bottom bar, and
        // initDoorView registers the second one for the room and relation rows.
        viewModel.userInfo.observe(viewLifecycleOwner) {

            onUserInfoLoaded(it)
        }

        // Only the own profile lets a tap on the cover open the replace-cover menu.
        if (isMe) {
            topBinding.ivUserBg.setOnClickListener { onCoverReplaceClick(it) }
        }

        // intimacyList is observed twice: here for the small CP avatar in the header, and in
        // initDoorView for the relation row list.
        viewModel.intimacyList.observe(viewLifecycleOwner) { intimacyListRp ->

            onCpInviteClick(intimacyListRp)
        }

        // Red dots are shown only on the own profile. onUserInfoLoaded also sets them from the
        // current values when the follow counts are rebound.
        if (isMe) {
            RedDotState.visitorRed.observe(viewLifecycleOwner) { visitorRedDot ->

                onVisitorRedDot(visitorRedDot)
            }
            RedDotState.followRed.observe(viewLifecycleOwner) { followersRedDot ->

                onFollowersRedDot(followersRedDot)
            }
        }

        // A UserIdAndFlag event for the profile on screen refreshes another user's data.
        // onVisitorEvent ignores events for the own profile and for other ids.
        addDisposable(
            RxBus.instance.toFlowable(UserIdAndFlag::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onVisitorEvent(it) }
        )

        // The request comes before the observer is attached. The LiveData delivers the latest
        // value on attach, so nothing is missed.
        viewModel.loadUserEquipEffect(userId)
        viewModel.equipEffect.observe(viewLifecycleOwner) { effect ->

            onEquipEffect(effect)
        }
        // The touch handler returns true only to consume the first touch-down while a car is
        // playing. Every other touch passes through.
        binding.giftPlayer.setOnTouchListener { _, event ->

            onCarTouch(event)
        }

        viewModel.badgesAndTitles.observe(viewLifecycleOwner) { badgeResponse ->

            onBadgesChanged(badgeResponse)
        }

        // Everything that touches familyEnterBinding, relationBinding, roomBinding or
        // photoWallBinding is set up inside this call, so it must run before those bindings are
        // used.
        initDoorView()

        // Any CodeMessageEvent reloads badges and titles, whatever its content.
        addDisposable(
            RxBus.instance.toFlowable(CodeMessageEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewModel.loadBadgeAndTitle(userId) }
        )
        // Any DataItem event reloads the intimacy lists, which then feed both intimacyList
        // observers.
        addDisposable(
            RxBus.instance.toFlowable(DataItem::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewModel.loadIntimacy(userId) }
        )
        // Only a ValueEvent whose value is 2 acts, by starting the wealth video.
        addDisposable(
            RxBus.instance.toFlowable(ValueEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { handleValueEvent(it) }
        )
    }

    /**
     * Closes the hosting activity rather than popping a back stack.
     */
    private fun onBackClick(v: View) {
        activity?.finish()
    }

    /**
     * Opens the profile editor through EmptyHolderActivity, reports the click and hides the coin
     * tip, which is anchored to this same icon.
     */
    private fun onEditProfileClick(v: View) {
        ARouter.getInstance().build("/user/EmptyHolderActivity")
            .withString("routerStr", "/user/UserInfoEditV2Fragment")
            .navigation(requireContext())
        EventTracker.report("me_profile_edit_click")
        userTaskTipHelper?.hideTip(binding.contentLayout)
    }

    /**
     * Copies userViewId, the id shown on screen, not userId. The copy icons forward their clicks
     * here through performClick on the id text.
     */
    private fun copyUserId(info: UserInfo, v: View) {
        ClipboardUtils.copyToClipboard(info.userViewId)
        ToastUtils2.show(FwApp.instance.resources.getString(R.string.pop_copied) ?: "")
    }

    /**
     * Builds the two tab pages in the same order as getTabTitles: badges first, then gifts. Each
     * page gets isMe and the profile id under "isMe" and "id", so an own profile with id 42 gives
     * both pages isMe=true and id="42".
     */
    override fun getFragmentList(): ArrayList<Fragment> {
        val isMe = this.isMe
        val userId = this.userId
        val userCenterBadgeFragment: Fragment =
            UserCenterBadgeFragment()
        val bundle = Bundle()
        bundle.putBoolean("isMe", isMe)
        bundle.putString("id", userId)
        userCenterBadgeFragment.arguments = bundle
        val isMe2 = this.isMe
        val userId2 = this.userId
        val userCenterGiftFragment: Fragment =
            UserCenterGiftFragment()
        val bundle2 = Bundle()
        bundle2.putBoolean("isMe", isMe2)
        bundle2.putString("id", userId2)
        userCenterGiftFragment.arguments = bundle2
        return arrayListOf(userCenterBadgeFragment, userCenterGiftFragment)
    }

    /**
     * The own profile reuses HomepageMeViewModel's userInfo LiveData by assigning it into
     * viewModel.userInfo, which must happen before initView observes it. The own profile loads
     * with an empty id, every other profile with userId.
     */
    private fun getData() {
        if (this.isMe && HomepageMeViewModel.instance != null) {
            val instance = HomepageMeViewModel.instance!!
            viewModel.userInfo = instance.userInfo
        }
        viewModel.loadUserInfoData(if (this.isMe) "" else userId)
    }

    /**
     * Builds a friend request dialog around an input area. The hint is the greeting with the
     * current user's nickname, and the positive button hands the text to onFriendRequestConfirm.
     * Any exception thrown while showing the dialog is caught and dropped.
     */
    private fun addFriendPop(function: (String) -> Unit) {
        val binding = WidgetInputAreaBinding.inflate(layoutInflater)
        val etAnnounce = binding.announceInput
        etAnnounce.addTextChangedListener(CharacterCountWatcher(binding))
        val nickName = UserInfoService.getUserInfo()?.nickName ?: ""
        etAnnounce.hint = FwApp.instance.resources.getString(R.string.user_add_friends_tips, nickName)

        val builder = CommonDialog.Builder(requireContext())
        builder.params.title = FwApp.instance.resources.getString(R.string.user_friend_request) ?: ""
        builder.params.cancelable = true
        builder.params.customView = binding.root
        builder.setPositiveButton(
            FwApp.instance.resources.getString(R.string.user_ok) ?: "",
            DialogInterface.OnClickListener { di, _ -> onFriendRequestConfirm(function, di) }
        )
        // The input takes the focus, and the keyboard opens, shortly after the dialog shows.
        builder.params.showListener = DialogInterface.OnShowListener {
            etAnnounce.postDelayed({
                etAnnounce.requestFocus()
                KeyboardUtils.showKeyboard(etAnnounce)
            }, 200L)
        }
        try {
            builder.show()
        } catch (e: Exception) {
        }
    }

    /**
     * Reads the input through R.id.et_announce on the dialog itself, falls back to the greeting
     * when empty, passes the text to function and only then dismisses.
     */
    private fun onFriendRequestConfirm(function: (String) -> Unit, di: DialogInterface) {
        val dialog = di as CommonDialog
        val editText = dialog.findViewById<EditText>(R.id.et_announce)
        var text = editText?.text?.toString() ?: ""
        // an empty request falls back to the default greeting
        if (text.isEmpty()) {
            val nickName = UserInfoService.getUserInfo()?.nickName ?: ""
            text = FwApp.instance.resources.getString(R.string.user_add_friends_tips, nickName)
        }
        function.invoke(text)
        dialog.dismiss()
    }

    /**
     * A new TitleGameAdapter is built for each response. The title grid shows only with at least
     * one title, and the wearing badges are rebuilt in every case, including a null response,
     * which hides both.
     */
    private fun initBadgesAndTitles(result: BadgeOrTitleWearingResponse?) {

        val titles = result?.titleList
        val badgeList = result?.badgeList

        if (!titles.isNullOrEmpty()) {
            val gameAdapter = TitleGameAdapter(requireContext(), userId)
            topBinding.gridTitles.visibility = View.VISIBLE
            topBinding.gridTitles.adapter = gameAdapter
            gameAdapter.titles.clear()
            if (titles.isNotEmpty()) {
                gameAdapter.titles.addAll(titles)
            }
            gameAdapter.notifyDataSetChanged()
        } else {
            topBinding.gridTitles.visibility = View.GONE
        }

        initWearingBadges(badgeList)
    }

    /**
     * Builds the four door rows in screen order (family, relation, room, photo wall) and registers
     * the observers that fill them. Each row binding is assigned before its observer, and the
     * observers rely on that.
     */
    private fun initDoorView() {

        // A GradientDrawable with no colour, sized 1 by 4dp, adds a 4dp gap between rows through
        // SHOW_DIVIDER_MIDDLE without drawing anything.
        topBinding.llDoor.dividerDrawable = GradientDrawable().apply {
            setSize(1, dpToPx(4))
        }
        topBinding.llDoor.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE

        // The family card starts hidden. onFamilyInfoChanged makes it visible only for the own
        // profile or for a user who has joined a family.
        familyEnterBinding = ItemFamilyEnterCenterBinding.inflate(userCenter1stHelper.inflater)
        familyEnterBinding.root.visibility = View.GONE
        topBinding.llDoor.addView(familyEnterBinding.root, this.userCenter1stHelper.familyParams)

        relationBinding = ItemUserRelationBinding.inflate(userCenter1stHelper.inflater)
        relationBinding.root.visibility = View.VISIBLE
        // The arrow that opens more relations appears only on the own profile. In RTL layouts it
        // is mirrored horizontally through scaleX -1.
        relationBinding.ivRelationMoreArrow.visibility = if (isMe) View.VISIBLE else View.GONE
        if (ScreenUtils.isRtlLayout()) {
            relationBinding.ivRelationMoreArrow.scaleX = -1.0F
        }
        topBinding.llDoor.addView(this.relationBinding.root, this.userCenter1stHelper.relationParams)

        roomBinding = LayoutUserProfileLantaRenBinding.inflate(userCenter1stHelper.inflater)
        roomBinding.tvVoiceView.setOnClickListener { openProfileRoom(it) }
        topBinding.llDoor.addView(this.roomBinding.root, this.userCenter1stHelper.roomParams)

        photoWallBinding = LayoutItemPhotoWallBinding.inflate(userCenter1stHelper.inflater)
        // The photo wall starts hidden, and onPhotoListChanged reveals it or removes it.
        this.photoWallBinding.root.visibility = View.GONE
        photoWallBinding.list.adapter = adapter
        // The label, the arrow and the empty placeholder all open PhotoEditActivity.
        photoWallBinding.tvRight.setOnClickListener { openPhotoEditFromWall(it) }
        photoWallBinding.ivArrow.setOnClickListener { openPhotoEditFromWall(it) }
        photoWallBinding.noPhoto.setOnClickListener { openPhotoEditFromWall(it) }
        topBinding.llDoor.addView(this.photoWallBinding.root, this.userCenter1stHelper.photoWallParams)

        // init live data observer
        viewModel.photoList.observe(viewLifecycleOwner) { photos ->

            onPhotoListChanged(photos)
        }
        // The second userInfo observer, after the one in initView. It fills the room count and the
        // relation row's own avatar, and both rows exist by now.
        viewModel.userInfo.observe(viewLifecycleOwner) {

            onRelationInfoChanged(it)
        }
        viewModel.familyInfo.observe(viewLifecycleOwner) { family ->

            onFamilyInfoChanged(family)
        }

        this.relationBinding.ivRelationMoreArrow.setOnClickListener {
            userRelationHelper.onRelationMoreClick(it)
        }
        // With nested scrolling off, the CP list moves with the outer page instead of taking its
        // own scroll gestures.
        this.relationBinding.rvCp.isNestedScrollingEnabled = false

        // The second intimacyList observer, which builds the relation row list. The header CP
        // avatar is handled by the observer in initView.
        viewModel.intimacyList.observe(viewLifecycleOwner) { intimacyListRp ->

            onCpListUpdated(intimacyListRp)
        }

        viewModel.joinedRoomInfo.observe(viewLifecycleOwner) { roomInfo ->

            onRoomInfo(roomInfo)
        }
    }

    /**
     * A null room resets the avatar to the default image. The isInitialized check guards the
     * lateinit binding.
     */
    private fun onRoomInfo(info: JoinedRoomInfo?) {
        if (this::roomBinding.isInitialized) {
            if (info != null) {
                ImageLoader.loadWithPlaceholder(
                    roomBinding.voiceAvatar.context,
                    info.roomCover,
                    roomBinding.voiceAvatar,
                    R.drawable.ic_default,
                    R.drawable.ic_default
                )
            } else {
                roomBinding.voiceAvatar.setImageResource(R.drawable.ic_default)
            }
        }
    }

    /**
     * The first CP fills the large slot with name, days, levels and an experience bar. Later CPs
     * (type 0) and then confidants (type 1) fill the list. With no CPs, or a null response,
     * setDownLineListener prepares the row instead.
     */
    private fun onCpListUpdated(it: IntimacyListRp?) {
        if (it != null) {
            val mlist = ArrayList<IntimacyListRp.IntimacyItemRp>()
            if (it.cpList.size > 0) {
                val info: IntimacyListRp.IntimacyItemRp? = it.cpList[0]
                val cpAvatar = relationBinding.layoutCpAvatar
                val header = cpAvatar.ivRelationCp
                val tvDay = relationBinding.tvUserProfileCpDay
                val progress = relationBinding.layoutUserProfileCpPr
                header.setHeaderUrl(info?.headAvatar)
                header.setEffectStyle(info?.effectsUrl, info?.contentStyle)
                cpAvatar.tvRelationCpName.text = info?.nickName
                cpAvatar.tvRelationCpName.visibility = View.VISIBLE
                cpAvatar.ivRelationCpInvite.visibility = View.GONE
                tvDay.visibility = View.VISIBLE
                progress.root.visibility = View.VISIBLE
                // cp_days and str_relation_lv are format strings. Days, current level and next
                // level are inserted as they arrive, so a null field is formatted as "null".
                tvDay.text = String.format(
                    FwApp.instance.resources.getString(R.string.cp_days) ?: "",
                    info?.intimacyDays
                )
                progress.tvCurLv.text = String.format(
                    FwApp.instance.resources.getString(R.string.str_relation_lv) ?: "",
                    info?.intimacyLevel
                )
                progress.tvNextLv.text = String.format(
                    FwApp.instance.resources.getString(R.string.str_relation_lv) ?: "",
                    info?.intimacyNextLevel
                )
                // In RTL the experience text is written end-first, so the pair reads current/end
                // on screen. Exp 30 of 120 shows "30/120" in LTR and is stored as "120/30" in RTL.
                if (ScreenUtils.isRtlLayout()) {
                    progress.tvCpExp.text = "${info?.intimacyEndExp}/${info?.intimacyExp}"
                } else {
                    progress.tvCpExp.text = "${info?.intimacyExp}/${info?.intimacyEndExp}"
                }
                val exp = info?.intimacyExp?.toFloat()!!
                val endExp = info?.intimacyEndExp?.toFloat()!!
                // Progress is a whole percentage: exp 30 and endExp 120 give 30 / 120 * 100 = 25.
                progress.progressCpExp.progress = (exp / endExp * 100).toInt()
                // Tapping the large CP avatar passes that first entry to
                // userRelationHelper.onCpClick.
                header.setOnClickListener { userRelationHelper.onCpClick(info) }

                // the first cp is shown on its own, the rest go into the list
                for (index in 0 until it.cpList.size) {
                    if (index != 0) {
                        val current = it.cpList[index]
                        current.type = 0
                        mlist.add(current)
                    }
                }
            } else {
                userRelationHelper.setDownLineListener(
                    this.relationBinding,
                    this.isMe
                )
            }

            // Confidants come after any extra CPs and are tagged type 1, so the adapter can tell
            // them apart.
            val list = it.confidantList
            if (list != null) {
                if (list.isNotEmpty()) {
                    for (index in 0 until it.confidantList.size) {
                        val current = it.confidantList[index]
                        current.type = 1
                        mlist.add(current)
                    }
                }
            }

            // pad the list with empty slots up to three items
            if (mlist.size in 1..2) {
                // Lists of one or two items are padded to three with empty slots that copy the
                // last item's type. For example, one confidant gives two empty confidant slots.
                // Lists of three or more are left as they are. An empty list adds nothing, and
                // rvCp then keeps its earlier visibility and adapter.
                val old = mlist[mlist.size - 1]
                val toAdd = 3 - mlist.size
                for (i in 1..toAdd) {
                    val rp = IntimacyListRp.IntimacyItemRp()
                    rp.type = old.type
                    rp.isEmpty = true
                    mlist.add(rp)
                }
            }

            if (mlist.isNotEmpty()) {
                relationBinding.rvCp.visibility = View.VISIBLE
                relationBinding.rvCp.adapter = UserCpAdapter(mlist)
            }
        } else {
            userRelationHelper.setDownLineListener(
                this.relationBinding,
                this.isMe
            )
        }
    }

    /**
     * The small CP avatar in the header shows only when a first CP exists and its intimacyLevel
     * reaches showLevel. Level 3 with showLevel 5 hides it, and level 5 shows it. A null response
     * hides it as well.
     */
    private fun onCpInviteClick(it: IntimacyListRp?) {
        if (null == it) {
            topBinding.ivCpHeader.visibility = View.GONE
            topBinding.ivUserSweet.visibility = View.GONE
        } else {
            if (it.cpList == null || (it.cpList.size <= 0) || (it.cpList[0].intimacyLevel < it.showLevel)) {
                topBinding.ivCpHeader.visibility = View.GONE
                topBinding.ivUserSweet.visibility = View.GONE
            } else {
                topBinding.ivCpHeader.setHeaderUrl(it.cpList?.get(0)?.headAvatar)
                val contentStyle = it.cpList?.get(0)?.contentStyle
                topBinding.ivCpHeader.setEffectStyle(
                    it.cpList?.get(0)?.effectsUrl,
                    contentStyle
                )
                topBinding.ivCpHeader.visibility = View.VISIBLE
                topBinding.ivUserSweet.visibility = View.VISIBLE

                // The click captures this response, so it opens the first CP as of this emission.
                topBinding.ivCpHeader.setOnClickListener { view -> onCpListClick(it, view) }
            }
        }
    }

    private fun onCpListClick(it: IntimacyListRp, v: View) {
        // Opening the CP profile goes through runWithCheck with this fragment and
        // onCpInviteTarget.
        runWithCheck({ onCpInviteTarget(it) }, this)
    }

    /**
     * open the profile page of the first cp
     */
    private fun onCpInviteTarget(it: IntimacyListRp) {
        // Opens the same page for the first CP. A missing CP gives a null userId, and
        // getUserIdDefault then falls back to the logged-in user.
        val cpUserId = it.cpList?.get(0)?.userId
        ARouter.getInstance().build("/user/EmptyHolderActivity")
            .withString("routerStr", "/user/UserCenterFragment")
            .withString("statusBar", "false")
            .withString("userId", cpUserId)
            .navigation()
    }

    /**
     * Follow changes for other users are ignored. An enabled switch shows the followed style.
     * Callers pass the unfollow listener as o1 and the follow listener as o2, so each style gets
     * the listener that reverses it.
     */
    private fun onFollowStateEvent(
        info: UserInfo,
        o1: View.OnClickListener,
        o2: View.OnClickListener,
        e: UserIdAndSwitch
    ) {
        if (e.userId != info.userId) {
            return
        }
        if (e.enabled) {
            toUnfollow(o1)
        } else {
            toFollow(o2)
        }
    }

    /**
     * A null value only switches the load state to ErrorCallback. Otherwise it stores mUserInfo
     * and rebinds the header, title bar, follow counts and bottom bar. It also subscribes to
     * follow switches for this user, sends the show report once and, for the own profile, shows
     * the task tip.
     */
    private fun onUserInfoLoaded(it: UserInfo?) {

        // Posted to the root so the load state switches after this binding pass. Non-null data
        // shows SuccessCallback.
        binding.root.post { onUserInfoChangedFlag(it) }
        if (null != it) {
            mUserInfo = it

            // Both listeners capture this UserInfo and are handed on to toFollow or toUnfollow,
            // now and on later follow events.
            val followListener = View.OnClickListener { v -> onFollowClick(v, it) }
            val unfollowListener = View.OnClickListener { v -> onUnfollowClick(v, it) }

            topBinding.tvId.setOnClickListener { v ->
                copyUserId(it, v)
            }

            // Each copy icon clicks its matching id text, so header and title bar copy the same
            // way.
            topBinding.ivCopy.setOnClickListener {
                topBinding.tvId.performClick()
            }

            titleBarBinding.tvId.setOnClickListener { v ->
                copyUserId(it, v)
            }

            titleBarBinding.ivCopy.setOnClickListener {
                titleBarBinding.tvId.performClick()
            }

            ImageLoader.load(topBinding.ivUserBg, it.coverUrl)

            topBinding.ivHeader.setHeaderUrl(it.headAvatar)
            topBinding.ivHeader.setEffectStyle(it.effectsUrl, it.contentStyle)
            topBinding.ivHeader.setOnClickListener { v ->

                onAvatarClick(v, it)
            }

            // When AppConfig.shouldForceUpdate is false, the country name is hidden for countries
            // that CountryUtils.isSanctionedCountry flags. The block below sets the visibility
            // again for any non-null country.
            val _isOpenCountryConfig = AppConfig.shouldForceUpdate(requireContext())
            if (!_isOpenCountryConfig) {
                if (CountryUtils.isSanctionedCountry(it.displayCountry)) {
                    topBinding.llBadges.tvUserName.visibility = View.GONE
                } else {
                    topBinding.llBadges.tvUserName.visibility = View.VISIBLE
                }
            } else {
                topBinding.llBadges.tvUserName.visibility = View.VISIBLE
            }

            run {
                val country = it.displayCountry
                if (country != null) {
                    // The country code SY uses a drawable flag in ivIcon0 and hides the text.
                    // Other codes show the CountryCodeMaps entry for the upper-cased code, and
                    // Locale.US keeps that casing independent of the device language. A null
                    // country leaves the visibility set above.
                    if ("SY" == country) {
                        topBinding.llBadges.tvUserName.visibility = View.GONE
                        topBinding.llBadges.ivIcon0.visibility = View.VISIBLE
                        topBinding.llBadges.ivIcon0.setImageResource(R.drawable.ic_syria_flag)
                    } else {
                        topBinding.llBadges.tvUserName.visibility =
                            if (!_isOpenCountryConfig && CountryUtils.isSanctionedCountry(country)) View.GONE else View.VISIBLE
                        topBinding.llBadges.ivIcon0.visibility = View.GONE
                        topBinding.llBadges.tvUserName.text =
                            CountryCodeMaps.flags[country.uppercase(Locale.US)]
                    }
                }
            }

            // update gender and age info
            run {
                val userBinding = topBinding.llBadges.umTagbutton
                val sex = it.gender
                val age = it.age
                // Gender -1 hides the whole tag. Gender 1 and 0 get their icon and background with
                // a 2dp age margin. Any other value drops the icon and widens the margin to 8dp,
                // and an age of 0 hides the age text.
                if (sex == -1) {
                    userBinding.root.visibility = View.GONE
                } else {
                    val genderLayout = userBinding.genderAgeLayout
                    val ivSex = userBinding.sexIcon
                    val tvAge = userBinding.ageText
                    userBinding.root.visibility = View.VISIBLE
                    ivSex.visibility = View.VISIBLE
                    if (sex == 1) {

                        ivSex.setImageResource(R.drawable.ic_male_white_14)
                        genderLayout.setBackgroundResource(R.drawable.bg_gender_age_male_v3)
                        val layoutParams = tvAge.layoutParams as LinearLayout.LayoutParams
                        layoutParams.marginStart = dpToPx(2)
                        tvAge.layoutParams = layoutParams
                    } else if (sex == 0) {

                        ivSex.setImageResource(R.drawable.ic_female_white_14)
                        genderLayout.setBackgroundResource(R.drawable.bg_gender_age_female_v3)
                        val layoutParams = tvAge.layoutParams as LinearLayout.LayoutParams
                        layoutParams.marginStart = dpToPx(2)
                        tvAge.layoutParams = layoutParams
                    } else {

                        ivSex.visibility = View.GONE
                        val layoutParams = tvAge.layoutParams as LinearLayout.LayoutParams
                        layoutParams.marginStart = dpToPx(8)
                        tvAge.layoutParams = layoutParams
                    }
                    tvAge.text = age.toString()

                    if (age == 0) {
                        tvAge.visibility = View.GONE
                    } else {
                        tvAge.visibility = View.VISIBLE
                    }
                }
            }

            // user tag icons: wealth, level, vip, aristocrat, family and new user
            bindUserTags(
                topBinding.llBadges,
                userId,
                it.wealthLevelUrl,
                it.levelUrl,
                it.vipUrl,
                it.aristocratUrl,
                it.aristocratLevel,
                it.familyTag,
                it.familyId,
                it.userNewUrl
            )

            // The coin image loads only when the url is non-empty and either
            // AppConfig.shouldForceUpdate is true or the profile is the viewer's own.
            if (!TextUtils.isEmpty(it.coinUserUrl)) {
                if (AppConfig.shouldForceUpdate(requireContext()) || isMe) {
                    ImageLoader.load(topBinding.ivCoins, it.coinUserUrl)
                }
            }

            topBinding.tvUserName.text = it.nickName
            topBinding.tvUserName.setConfig(it.nickNameStyle)

            // A special id shows the SVGA marker and the id in a font loaded from the app assets.
            // Otherwise the text becomes "ID:" plus the id with the first three characters bold,
            // so "ID:12345" shows "ID:" in bold.
            if (it.specialId == true) {
                topBinding.svgaSpecailId.visibility = View.VISIBLE
                topBinding.tvId.text = it.userViewId
                val typeface = Typeface.createFromAsset(topBinding.tvId.context.assets, "font/Calvier.ttf")
                typeface?.let { it1 -> topBinding.tvId.typeface = it1 }
            } else {
                topBinding.tvId.text = SpannableString("ID:" + it.userViewId).apply {
                    setSpan(StyleSpan(Typeface.BOLD), 0, 3, 0)
                }
                topBinding.svgaSpecailId.visibility = View.GONE
            }

            //setup top header information
            titleBarBinding.ivHeader.setHeaderUrl(it.headAvatar)
            titleBarBinding.tvName.text = it.nickName
            // An empty or null bio falls back to the user_bio_is_empty string.
            topBinding.tvSub.text = if (it.bio.isNullOrEmpty()) {
                FwApp.instance.resources.getString(R.string.user_bio_is_empty) ?: ""
            } else {
                it.bio
            }

            // The list order sets the tab index that FollowInfoBinder passes back: 0 visitors, 1
            // following, 2 followers, 3 friends. onFollowInfoClick and VisitorsFragment use the
            // same order.
            val followList = arrayListOf(it.visitorsNum, it.followingNum, it.followersNum, it.friendsNum)

            userFollowInfoHelper.setData(topBinding.flFollows.root, followList) { tab ->
                onFollowInfoClick(it, tab)
            }

            //set red dot visibility of visitors and followers
            if (isMe) {
                // Red dots take the current LiveData values here, since rebinding the follow
                // counts may recreate these views. The observers in initView keep them updated
                // afterwards.
                topBinding.flFollows.root.findViewById<View>(R.id.red_point_visitors)?.visibility =
                    if (RedDotState.visitorRed.value == true) View.VISIBLE else View.GONE
                topBinding.flFollows.root.findViewById<View>(R.id.red_point_followers)?.visibility =
                    if (RedDotState.followRed.value == true) View.VISIBLE else View.GONE
            }

            widgetUserCenterBottomBarBinding.clUserChat.setOnClickListener { v ->

                onChatClick(it, v)
            }

            // A followStatus of 1 means already following, which shows the followed style with the
            // unfollow action. Any other value shows the follow action.
            if (it.followStatus == 1) {
                toUnfollow(unfollowListener)
            } else {
                toFollow(followListener)
            }
            // Keeps the bottom bar in step with follow changes raised elsewhere.
            // onFollowStateEvent drops events for other user ids.
            addDisposable(
                RxBus.instance.toFlowable(UserIdAndSwitch::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { event -> onFollowStateEvent(it, unfollowListener, followListener, event) }
            )

            //setup top view skin
            if (!TextUtils.isEmpty(it.profilePageSkinUrl)) {
                ImageLoader.load(topBinding.flFollows.ivSkin, it.profilePageSkinUrl)
            }

            // Posted so the measured heights of the header and the follow box are available before
            // the cover is resized.
            topBinding.root.post { updateTopHeights() }

            if (isMe) {
                // Deferred to the main queue so the tip is placed after the title bar icon has
                // been laid out.
                ThreadHelper.postMain {
                    showProfileTaskTip(it)
                }
            }

            // The report is sent with immediate delivery, labelled master for the own profile and
            // guest otherwise.
            if (!mShowPage) {
                mShowPage = true
                ReportBuilder().eventName("social_profile_show")
                    .label(if (isMe) "master" else "guest")
                    .refer(refer)
                    .extra(mUserInfo?.userId)
                    .extra1(mUserInfo?.userViewId)
                    .send(true)
            }
        }
    }

    /**
     * Only the own profile opens VisitorsFragment, with the tapped tab and all four counts in the
     * same order as the list built in onUserInfoLoaded. Each tab index sends its own click event,
     * and the visitor event is reported immediately.
     */
    private fun onFollowInfoClick(info: UserInfo, tab: Int) {
        if (isMe) {
            VisitorsFragment.start(
                requireContext(), tab, intArrayOf(
                    info.visitorsNum, info.followingNum,
                    info.followersNum, info.friendsNum
                ),
                userId
            )
            when (tab) {
                0 -> {
                    EventTracker.report("me_profile_visitor_click", immediate = true)
                }
                1 -> {
                    EventTracker.report("me_profile_following_click")
                }
                2 -> {
                    EventTracker.report("me_profile_follower_click")
                }
                3 -> {
                    EventTracker.report("me_profile_friend_click")
                }
            }
        }
    }

    // fits the cover image to the space above the follow info
    private fun updateTopHeights() {
        // The cover is made as tall as the header minus the follow box, where 14dp of the box
        // overlaps it. A 800px header with a 200px box at density 3 gives 200 - 42 = 158, so the
        // cover is 642px. The foreground overlay copies the same height.
        val bottomHeight = topBinding.flFollows.root.height - dpToPx(14)

        val line2Height = topBinding.root.height
        val layoutParams = topBinding.ivUserBg.layoutParams
        layoutParams.height = line2Height - bottomHeight
        topBinding.ivUserBg.layoutParams = layoutParams
        val layoutParams1 = topBinding.ivUserBgFore.layoutParams
        layoutParams1.height = layoutParams.height
        topBinding.ivUserBgFore.layoutParams = layoutParams1
    }

    /**
     * Runs only while profileTaskRemainCoins is above 0. The helper is created once, and any
     * visible tip is hidden before a new coin tip is anchored to the right title bar icon.
     */
    private fun showProfileTaskTip(it: UserInfo) {
        AppLogger.d("user.profileTaskRemainCoins: " + it.profileTaskRemainCoins)
        if (it.profileTaskRemainCoins > 0L) {
            if (userTaskTipHelper == null) {
                userTaskTipHelper = FloatingTipHelper()
            }
            userTaskTipHelper?.hideTip(binding.contentLayout)

            userTaskTipHelper?.let { helper ->
                val container = binding.contentLayout
                val moreBtn = titleBarBinding.rightIcon
                val content = FwApp.instance.resources.getString(
                    R.string.task_newuser_complete_profile,
                    it.profileTaskRemainCoins.toString()
                )
                helper.showCoinTip(container, moreBtn, content)
            }
        }
    }

    /**
     * A one-item bottom menu whose only entry, type 1, replaces the cover. Menus are passed as a
     * Serializable ArrayList under "menu".
     */
    private fun onCoverReplaceClick(v: View) {
        val config =
            UserMenuConfig(1, R.drawable.ic_user_menu_replace, getString(R.string.mine_cover_replace))
        val menuFragment = UserProfileBottomMenuFragment()
        val menuList = ArrayList<UserMenuConfig>()
        menuList.add(config)
        menuFragment.arguments = Bundle().apply {
            putSerializable("menu", menuList)
        }
        menuFragment.onItemSelected = { type -> onCoverMenuItem(menuFragment, type) }
        menuFragment.show(childFragmentManager, "dialog")
    }

    /**
     * Type 1 closes the menu with state loss allowed and starts the photo picker. A picked photo
     * reaches UserCenterViewModel.updateCover through the callback set in initPhotoManager.
     */
    private fun onCoverMenuItem(menuFragment: UserProfileBottomMenuFragment, type: Int): Unit {
        if (type == 1) {
            menuFragment.dismissAllowingStateLoss()
            systemImage?.requestPhoto(null, 1)
        }
    }

    private fun openPhotoEditFromWall(v: View) {
        PhotoEditActivity.start(context)
    }

    /**
     * Opens the room info page for the loaded profile's userId and reports whether the viewer
     * opened their own room ("me") or someone else's ("other").
     */
    private fun openProfileRoom(it: View) {
        ARouter.getInstance().build("/user/EmptyHolderActivity")
            .withString("routerStr", "/user/UserRoomInfoFragment")
            .withString("userId", viewModel.userInfo.value?.userId)
            .navigation(requireContext())

        val isSelf = viewModel.userInfo.value?.userId == UserInfoService.getUserInfo()?.userId
        EventTracker.report(
            "profile_room_click", itemId = if (isSelf) "me" else "other",
        )
    }

    /**
     * A fast repeated click is ignored. The full-screen viewer shows headAvatarOriginal when it is
     * non-empty and headAvatar otherwise, and it is shown on the parent fragment manager.
     */
    private fun onAvatarClick(v: View?, it: UserInfo) {
        if (FastClickChecker.isFastClick()) {
            return
        }
        val originUrl = it.headAvatarOriginal
        if (originUrl != null && originUrl.isNotEmpty()) {
            val photoFragment = PhotoDisPlayDialogFragment()
            val bundle = Bundle()
            bundle.putString("photo_url", it.headAvatarOriginal)
            photoFragment.arguments = bundle
            photoFragment.setStyle(0, R.style.FullScreenDialogTheme)
            photoFragment.isCancelable = true
            photoFragment.show(parentFragmentManager, "photoDisplay")
            return
        }
        val photoFragment = PhotoDisPlayDialogFragment()
        val bundle = Bundle()
        bundle.putString("photo_url", it.headAvatar)
        photoFragment.arguments = bundle
        photoFragment.setStyle(0, R.style.FullScreenDialogTheme)
        photoFragment.isCancelable = true
        photoFragment.show(parentFragmentManager, "photoDisplay")
    }

    /**
     * The profile's tag row: wealth, level, VIP, aristocrat and new-user icons (each hidden
     * without a url) and the family tag. The first icon holds the country flag and is set apart.
     */
    private fun bindUserTags(
        binding: com.galviza.audiolive.common.databinding.AutoItemUserMarkAllBinding,
        userId: String?,
        wealthLevelUrl: String?,
        levelUrl: String?,
        vipUrl: String?,
        aristocratUrl: String?,
        aristocratLevel: Any?,
        familyTag: com.galviza.audiolive.common.widget.CustomTagConfig?,
        familyId: Any?,
        userNewUrl: String?
    ) {
        // Each icon view gets its url from UserTagBinder.setIconVisibility, and ctv1 gets the
        // family tag config as passed, null included.
        UserTagBinder.setIconVisibility(binding.ivIcon1, wealthLevelUrl)
        UserTagBinder.setIconVisibility(binding.ivIcon3, levelUrl)
        UserTagBinder.setIconVisibility(binding.ivIcon4, vipUrl)
        UserTagBinder.setIconVisibility(binding.ivIcon5, aristocratUrl)
        UserTagBinder.setIconVisibility(binding.ivIcon6, userNewUrl)
        binding.ctv1.setConfig(familyTag)
    }

    /**
     * The base class places this header above the tab bar and pages.
     */
    override fun getTopView(): View {
        return topBinding.root
    }

    /**
     * A null or 0 isJoin shows the join prompt card, which opens the list of families to join. Any
     * other value shows the joined card with name, tag and level, which opens that family's page.
     * Both load the header from familyInfo.familyInfo with the default family image.
     */
    private fun initFamilyInfo(familyInfo: FamilyInfo?) {
        if (null == familyInfo) return
        familyEnterBinding.run {
            if ((familyInfo.isJoin ?: 0) == 0) {

                clUnJoin.visibility = View.VISIBLE
                clJoin.visibility = View.GONE
                root.setOnClickListener { v -> onFamilyEnterClick(v) }
                ImageLoader.loadWithPlaceholder(
                    ivHeader.context, familyInfo.familyInfo?.headAvatar, ivHeader,
                    R.drawable.ic_family_default_v1, R.drawable.ic_family_default_v1
                )
                return
            }

            clUnJoin.visibility = View.GONE
            clJoin.visibility = View.VISIBLE
            val family3 = familyInfo.familyInfo
            ImageLoader.loadWithPlaceholder(
                ivHeader.context, family3?.headAvatar, ivHeader,
                R.drawable.ic_family_default_v1, R.drawable.ic_family_default_v1
            )
            tvName.text = family3?.name
            tvTag1.setConfig(family3?.tag)
            tvTagLevel.setConfig(family3?.level)
            root.setOnClickListener { v -> onFamilyClick(family3, v) }
        }
    }

    /**
     * open the list of families to join
     *
     * @param v
     */
    private fun onFamilyEnterClick(v: View) {
        // Unlike the profile routes, this goes through /common/BaseEmptyActivity, with the refer
        // "me" passed in the childBundle.
        val postcard = ARouter.getInstance().build("/common/BaseEmptyActivity")
            .withString("routerStr", "/family/JoinFamilyAllFragment")
            .withString("statusBar", "false")
        val bundle = Bundle().apply {
            putString(REFER, "me")
        }
        postcard.withBundle("childBundle", bundle).navigation(context)
    }

    /**
     * Opens the family main page for the given family id, with refer set to profile. A null family
     * gives a null id.
     */
    private fun onFamilyClick(familyInfo: app.data.model.FamilyInfoX?, v: View?) {
        ARouter.getInstance().build("/family_func/FamilyMainActivity")
            .withString("family_id", familyInfo?.familyId)
            .withString("refer", "profile")
            .navigation()
    }

    /**
     * init picture manager and its callback
     */
    private fun initPhotoManager() {

        // SelectPhotoManager is bound to this fragment. Only a selected photo acts, by uploading
        // it as the cover through UserCenterViewModel's companion, while capture and clip results
        // are ignored.
        systemImage = SelectPhotoManager(this, object : SelectPhotoManager.SelectPhotoCallback {
            override fun onSelectPhoto(uri: Uri?) {
                UserCenterViewModel.updateCover(uri)
            }

            override fun onCapturePhoto(uri: Uri?) {

            }

            override fun onClipPhoto(uri: Uri?) {

            }

        })
    }

    private fun onBadgesChanged(it: BadgeOrTitleWearingResponse?) {

        initBadgesAndTitles(it)
    }

    /**
     * The badge row is cleared each time and rebuilt with at most 10 badges. Each badge is
     * min((root width - 20dp) / count, 48dp) wide. A 1080px root at density 3 with 4 badges gives
     * min(1020 / 4, 144) = 144px, and with 12 badges min(85, 144) = 85px for each of the 10 shown.
     */
    private fun initWearingBadges(it: List<BadgeSimpleData>?) {
        val parentBadges = topBinding.parentBadges
        parentBadges.removeAllViews()

        if (!it.isNullOrEmpty()) {
            parentBadges.orientation = LinearLayout.HORIZONTAL
            parentBadges.visibility = View.VISIBLE
            val num = it.size
            val layoutWidth = Math.min((binding.root.width - dpToPx(20)) / num, dpToPx(48))
            val badgeLayParam = LinearLayout.LayoutParams(
                layoutWidth,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            for (index in 0 until Math.min(it.size, 10)) {
                val badge = AppCompatImageView(parentBadges.context)
                badge.adjustViewBounds = true
                // Each view carries its badgeId as the tag, and its click passes the full list
                // with its index to onBadgeClick.
                badge.tag = it[index].badgeId
                badge.setOnClickListener { view ->
                    onBadgeClick(it, index, view)
                }
                parentBadges.addView(badge, badgeLayParam)
                ImageLoader.load(badge, it[index].iconUrl)
            }
        } else {
            parentBadges.visibility = View.GONE
        }
    }

    /**
     * isUpdating works as a lock: a preview opens only when it is exactly false, and a null value
     * blocks it too. Setting it true also shows the progress bar, and the preview's result
     * callback sets it false again. The preview receives all badge ids, with null ones replaced by
     * "".
     */
    private fun onBadgeClick(it: List<BadgeSimpleData>, index: Int, o: View?) {

        // blocks a second preview while one is opening
        if (viewModel.isUpdating.value == false) {
            viewModel.isUpdating.postValue(true)
            ServiceRouter.get(BadgePreviewService::class.java)?.run {
                val itemIds = it.map { value -> value.badgeId ?: "" }
                val fm = childFragmentManager
                previewProfileUnlockBadges(
                    fm, userId, it[index].badgeId, itemIds,
                    "profile_top", result = { _: Boolean ->
                        viewModel.isUpdating.postValue(false)
                    },
                )
            }
        }
    }

    /**
     * An empty userId counts as the own profile. Otherwise the id is compared with the logged-in
     * user's id, so a missing login makes the profile someone else's.
     */
    private fun computeIsMe() = if (userId.isNotEmpty()) {
        UserInfoService.getUserInfo()?.userId == userId
    } else {
        true
    }

    private fun readRefer(): String {
        return arguments?.getString(REFER) ?: "other"
    }

    /**
     * Confirmation dismisses the dialog first, then blocks the loaded profile's userId. Success
     * and failure each show a toast, the failure toast carrying the server message.
     */
    private fun onBlockClick() {
        val builder = CommonDialog.Builder(requireContext())
        builder.setTitle(R.string.block_this_user)
        builder.setMessage(R.string.block_user_des)
        builder.setPositiveButton(R.string.ok) { di: DialogInterface, position: Int ->
            di.dismiss()
            UserInfoService.blockUser(viewModel.userInfo.value?.userId, {
                ToastUtils2.show(R.string.block_success)
            }) { _, errMsg ->
                ToastUtils2.showToastText(errMsg)
            }
        }
        builder.setNegativeButton(R.string.cancel) { di: DialogInterface, position: Int -> dismissDialog(di, position) }
        builder.show()
    }

    /**
     * Unblocking runs at once with no confirmation dialog, and its toasts mirror blocking.
     */
    private fun onUnBlockClick() {

        UserInfoService.unBlockUser(viewModel.userInfo.value?.userId, {
            ToastUtils2.show(R.string.unblock_success)
        }, { code, msg ->
            ToastUtils2.showToastText(msg)
        })
    }

    /**
     * The find-me entry shows only when the model has a non-empty roomId. Each emission installs a
     * click that captures its own model.
     */
    private fun onFindMeChanged(it: FindMeModel?) {
        if (it == null || it.roomId.isNullOrEmpty()) {
            titleBarBinding.llFindMe.visibility = View.GONE
        } else {
            titleBarBinding.llFindMe.visibility = View.VISIBLE
            titleBarBinding.llFindMe.setOnClickListener { _ ->
                onFindMeClick(it)
            }
        }
    }

    /**
     * Fast repeated taps are ignored. A QuitEvent is posted on the bus before entering the room,
     * which is entered with the source findme and this profile's userId.
     */
    private fun onFindMeClick(it: FindMeModel) {
        if (!FastClickChecker.isFastClick()) {
            RxBus.instance.post(QuitEvent())
            ServiceRouter.get(EnterRoomService::class.java)?.run {
                enterRoom(requireContext(), it.roomId.toLong(), true, "findme", userId)
            }
        }
    }

    /**
     * Opens a one-to-one chat with this profile's userId and nickname, passing profile as the
     * source and refer on, then reports the tap.
     */
    private fun onChatClick(it: UserInfo, v: View) {
        ServiceRouter.get(ChatService::class.java)?.run {
            enterC2CChat(requireContext(), userId, it.nickName, "profile", refer)
        }
        EventTracker.report(
            "profile_chat"
        )
    }

    /**
     * The not-followed style: the follow button gets the strong background and white text, and the
     * chat button the light style. The given listener becomes the follow button's click.
     */
    private fun toFollow(followListener: View.OnClickListener) {
        widgetUserCenterBottomBarBinding.clUserChat.setBackgroundResource(R.drawable.bg_user_chat_uf)
        widgetUserCenterBottomBarBinding.clUserFollow.setBackgroundResource(R.drawable.bg_user_follow_uf)
        widgetUserCenterBottomBarBinding.tvUserChat.setTextColor(Color.parseColor("#603AC0"))
        widgetUserCenterBottomBarBinding.ivUserChat.setImageResource(R.drawable.ic_user_chat_uf)
        widgetUserCenterBottomBarBinding.tvUserFollow.setTextColor(Color.WHITE)
        widgetUserCenterBottomBarBinding.tvUserFollow.text =
            FwApp.instance.resources.getString(R.string.user_follow) ?: ""
        widgetUserCenterBottomBarBinding.ivUserFollow.setImageResource(R.drawable.ic_user_follow_uf)
        widgetUserCenterBottomBarBinding.clUserFollow.setOnClickListener(followListener)
    }

    /**
     * The followed style, the reverse of toFollow. The parameter receives the unfollow listener,
     * so a tap asks for confirmation through onUnfollowClick.
     */
    private fun toUnfollow(followListener: View.OnClickListener) {
        widgetUserCenterBottomBarBinding.clUserChat.setBackgroundResource(R.drawable.bg_user_follow_uf)
        widgetUserCenterBottomBarBinding.clUserFollow.setBackgroundResource(R.drawable.bg_user_follow_f)
        widgetUserCenterBottomBarBinding.tvUserChat.setTextColor(Color.WHITE)
        widgetUserCenterBottomBarBinding.ivUserChat.setImageResource(R.drawable.ic_user_chat_f)
        widgetUserCenterBottomBarBinding.tvUserFollow.setTextColor(Color.parseColor("#999999"))
        widgetUserCenterBottomBarBinding.tvUserFollow.text =
            FwApp.instance.resources.getString(R.string.user_following) ?: ""
        widgetUserCenterBottomBarBinding.ivUserFollow.setImageResource(R.drawable.ic_user_follow_f)
        widgetUserCenterBottomBarBinding.clUserFollow.setOnClickListener(followListener)
    }

    /**
     * The follow button is disabled while the confirmation is open or the request runs. It is
     * enabled again on success, on failure and on any dismissal, so a cancel restores it as well.
     */
    private fun onUnfollowClick(v: View, userInfo: UserInfo) {
        EventTracker.report(
            "profile_folow", itemId = "unfollow",
        )
        widgetUserCenterBottomBarBinding.clUserFollow.isClickable = false

        val builder = CommonDialog.Builder(requireContext())
        val params = builder.params
        params.title = FwApp.instance.resources.getString(R.string.user_unfollow) ?: ""
        params.cancelable = true
        params.messageText = FwApp.instance.resources.getString(R.string.user_unfollow_tips) ?: ""
        builder.setPositiveButton(
            FwApp.instance.resources.getString(R.string.user_confirm) ?: "",
            DialogInterface.OnClickListener { di, _ ->
                UserInfoService.unfollowUser(userInfo.userId, "profile_folow",
                    {
                        widgetUserCenterBottomBarBinding.clUserFollow.isClickable = true
                    }, {
                        widgetUserCenterBottomBarBinding.clUserFollow.isClickable = true
                    })
                di.dismiss()
            }
        )
        builder.setNegativeButton(
            FwApp.instance.resources.getString(R.string.user_cancel) ?: "",
            DialogInterface.OnClickListener { di, _ -> di.dismiss() }
        )
        // Dismissal covers the cancel button, tapping outside and the confirm path, so the button
        // never stays disabled after the dialog closes.
        params.dismissListener = DialogInterface.OnDismissListener {
            widgetUserCenterBottomBarBinding.clUserFollow.isClickable = true
        }
        try {
            // A failed show is dropped, and the dialog simply does not appear.
            builder.show()
        } catch (e: Exception) {
        }
    }

    /**
     * Following starts without confirmation. The button stays disabled until the service calls
     * back with success or failure.
     */
    private fun onFollowClick(v: View?, it: UserInfo) {
        widgetUserCenterBottomBarBinding.clUserFollow.isClickable = false
        UserInfoService.followUser(it.userId, "profile_folow",
            {
                widgetUserCenterBottomBarBinding.clUserFollow.isClickable = true

            }, {
                widgetUserCenterBottomBarBinding.clUserFollow.isClickable = true
            })

        EventTracker.report(
            "profile_folow", itemId = "follow"
        )
    }

    private fun onProgressBarVisible(visible: Boolean) {
        binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // a touch on the car effect stops it and switches to the wealth video
    private fun onCarTouch(it: MotionEvent): Boolean {
        // Only a touch-down while a car is playing counts. It hides the gift player, starts the
        // wealth video and consumes the event, and every other event returns false and passes on.
        if (it.action == MotionEvent.ACTION_DOWN && isCarPlaying) {
            isCarPlaying = false
            binding.giftPlayer.visibility = View.GONE
            playWealthVideo()
            return true
        }
        return false
    }

    /**
     * Switches the load service page: error for a null user, success once data exists.
     */
    private fun onUserInfoChangedFlag(it: UserInfo?) {
        if (it == null) {
            showCallBack(ErrorCallback::class.java)
        } else {
            showCallBack(SuccessCallback::class.java)
        }
    }

    /**
     * Refreshes only another user's profile, and only when the event names the user on screen.
     */
    private fun onVisitorEvent(it: UserIdAndFlag) {
        if (!isMe && it.userId == userId) {
            viewModel.refreshUserInfo(userId)
        }
    }

    /**
     * Builds a two-entry menu: type 1 reads unblock when the loaded user has isBlack equal to 1
     * and block otherwise, and type 2 reports the user.
     */
    private fun onMoreMenuClick(v: View) {
        val value = viewModel.userInfo.value
        val title = if (value != null && value.isBlack == 1) {
            getString(R.string.menu_unblock)
        } else {
            getString(R.string.menu_block)
        }
        val item = UserMenuConfig(
            1, R.drawable.ic_user_profile_menu_block, title
        )

        val item2 = UserMenuConfig(
            2, R.drawable.ic_user_profile_menu_report, getString(R.string.user_report)
        )

        val menuFragment = UserProfileBottomMenuFragment()
        val menuList = ArrayList<UserMenuConfig>()
        menuList.add(item)
        menuList.add(item2)
        menuFragment.arguments = Bundle().apply {
            putSerializable("menu", menuList)
        }
        menuFragment.onItemSelected = { type -> onProfileMenuItem(menuFragment, type) }
        menuFragment.show(childFragmentManager, "dialog")

        EventTracker.report("profile_more_click")
    }

    /**
     * The block action is chosen again from the current userInfo, so it matches the label built in
     * onMoreMenuClick. The menu is dismissed after every type, including unknown ones.
     */
    private fun onProfileMenuItem(it: UserProfileBottomMenuFragment, type: Int): Unit {
        when (type) {
            1 -> {
                val isBlack = viewModel.userInfo.value?.run { this.isBlack == 1 } ?: false
                if (isBlack) {
                    // 解除拉黑
                    onUnBlockClick()
                } else {
                    // 点击拉黑
                    onBlockClick()
                }
            }
            2 -> {
                conductProfileReport()
            }
        }
        it.dismissAllowingStateLoss()
    }

    private fun conductProfileReport() {
        val uiRouter = AppHelper.getUIBusService()
        uiRouter?.let {
            val uid = userId
            val baseUrl = (AppUrls.httpScheme + "://" + AppUrls.getWapHost() +
                "/report/user?country=" + AppHelper.getCountry() + "&lang="
                + AppHelper.getLanguage())
            it.openUri("$baseUrl&id=$uid", null)
        }
        EventTracker.report("profile_report")
    }

    /**
     * The order must match getFragmentList: badge first, then gift.
     */
    override fun getTabTitles(): Array<String> {
        return arrayOf(
            getString(R.string.badge),
            getString(R.string.word_gift)
        )
    }

    /**
     * Inflated on first use. The tab bar is attached to binding.vpContent with this fragment's tab
     * titles and custom tab layout, and set to auto mode with normal and selected text
     * appearances.
     */
    private fun createTabBinding(): WidgetCustomTabContainerBinding {
        val result = WidgetCustomTabContainerBinding.inflate(layoutInflater)

        result.tabBar.run {
            setTabTextColors(
                ResourcesCompat.getColor(this@UserCenterFragment.resources, R.color.color_666666, null),
                ResourcesCompat.getColor(this@UserCenterFragment.resources, R.color.color_33, null)
            )

            attachMediator(
                binding.vpContent, this@UserCenterFragment.getTabTitles(), R.layout.layout_user_center_custom_tab,
                true, -1, -1, -1
            )

            tabMode = TabLayout.MODE_AUTO
            setNormalTextAppearance(R.style.tab_normal_user_center_text)
            setSelectedTextAppearance(R.style.tab_selected_user_center_text)
        }

        return result
    }

    private fun createTitleBarBinding(): WidgetTitleBarCenterBinding {
        return WidgetTitleBarCenterBinding.inflate(layoutInflater)
    }

    private fun createBottomBarBinding(): WidgetUserCenterBottomBarBinding {
        return WidgetUserCenterBottomBarBinding.inflate(layoutInflater)
    }

    private fun createAdapter(): PhotoListAdapter {
        return PhotoListAdapter(0) { photo, index ->
            onPhotoItemClick(photo, index)
        }
    }

    /**
     * Does nothing without a photo list. Screen bounds are recorded for every item, and then
     * GPreviewActivity starts at the tapped index with transitions off. A view_pic event carries
     * the profile's userId and isMe.
     */
    private fun onPhotoItemClick(photo: PhotoModel, index: Int) {
        val photos = viewModel.photoList.value ?: return
        computeBoundsBackward(photos, 0)

        val activity = this.activity!!
        Intent().apply {
            putParcelableArrayListExtra("imagePaths", ArrayList(photos))
            putExtra("position", index)
            putExtra("isSingleFling", true)
            putExtra("isScale", true)
            putExtra("isDrag", true)
            putExtra("sensitivity", 0.2f)
            putExtra("type", GPreviewBuilder.IndicatorType.Number)
            setClass(activity, GPreviewActivity::class.java)
            activity.startActivity(this)
            activity.overridePendingTransition(0, 0)
        }

        ReportBuilder()
            .eventName("view_pic")
            .label(viewModel.userInfo.value?.userId)
            .extra(isMe.toString())
            .send()
    }

    /**
     * Stores each item's on-screen rectangle, starting at firstPosition. Items without a laid-out
     * view keep an empty Rect, so only visible photos have real bounds.
     */
    private fun computeBoundsBackward(list: List<PhotoModel>, firstPosition: Int) {

        for (realPosition in firstPosition until list.size) {
            val itemView =
                photoWallBinding.list.layoutManager?.findViewByPosition(realPosition)
            // 得到图片view的坐标
            val rect = Rect()
            itemView?.getGlobalVisibleRect(rect)
            // 将这些坐标信息存起来，方便做放大动画
            list[realPosition].bounds = rect
        }
    }

    /**
     * The own profile always shows the wall, with either the list or the empty placeholder plus
     * the edit label and arrow. Another user's profile removes the wall row from llDoor when empty
     * and shows the list otherwise.
     */
    private fun onPhotoListChanged(it: List<PhotoModel>?) {
        val isEmpty = it.isNullOrEmpty()
        photoWallBinding.tvRight.visibility = if (isMe) View.VISIBLE else View.GONE
        photoWallBinding.ivArrow.visibility = if (isMe) View.VISIBLE else View.GONE
        if (isMe) {
            photoWallBinding.root.visibility = View.VISIBLE
            photoWallBinding.list.visibility = if (!isEmpty) View.VISIBLE else View.GONE
            photoWallBinding.noPhoto.visibility = if (!isEmpty) View.GONE else View.VISIBLE
            if (!isEmpty) {
                adapter.submitList(it)
            }
        } else {
            if (isEmpty) {
                topBinding.llDoor.removeView(photoWallBinding.root)
            } else {
                photoWallBinding.root.visibility = View.VISIBLE
                photoWallBinding.list.visibility = View.VISIBLE
                adapter.submitList(it)
            }
        }
    }

    /**
     * Null data changes nothing. The isInitialized checks keep this observer from touching the
     * lateinit rows before initDoorView has assigned them.
     */
    private fun onRelationInfoChanged(userInfo: UserInfo?) {

        if (null == userInfo) {
            return
        }

        if (this::roomBinding.isInitialized) {
            // A joinRoomNum of 0 or below hides the room row. Otherwise the row shows
            // user_joined_num filled with that count.
            if (userInfo.joinRoomNum <= 0) {
                roomBinding.root.visibility = View.GONE
            } else {
                roomBinding.root.visibility = View.VISIBLE
                roomBinding.tvVoiceJoined.text = FwApp.instance.resources
                    .getString(
                        R.string.user_joined_num,
                        userInfo.joinRoomNum
                    )
            }
        }

        if (this::relationBinding.isInitialized) {
            // userRelationHelper keeps the latest UserInfo. The relation row's own avatar, effect
            // and name are filled from it, with the invite icon hidden.
            userRelationHelper.userInfo = userInfo
            relationBinding.layoutMyAvatar.ivRelationCpInvite.visibility = View.GONE
            relationBinding.layoutMyAvatar.ivRelationCp.setHeaderUrl(userInfo.headAvatar)
            relationBinding.layoutMyAvatar.ivRelationCp
                .setEffectStyle(userInfo.effectsUrl, userInfo.contentStyle)
            relationBinding.layoutMyAvatar.tvRelationCpName.text = userInfo.nickName
            relationBinding.layoutMyAvatar.tvRelationCpName.visibility = View.VISIBLE
        }
    }

    private fun createRelationHelper(): UserRelationBinder {
        return UserRelationBinder()
    }

    private fun createCenter1stHelper(): RowLayoutParams {
        return RowLayoutParams(layoutInflater)
    }

    /**
     * Null data changes nothing. The own profile always shows the card, as a join prompt when not
     * joined. Another user's card shows only when isJoin is set and non-zero.
     */
    private fun onFamilyInfoChanged(familyInfo: FamilyInfo?) {
        if (null == familyInfo) {
            return
        }

        if (isMe) {
            familyEnterBinding.root.visibility = View.VISIBLE
            initFamilyInfo(familyInfo)
        } else if ((familyInfo.isJoin ?: 0) == 0) {
            familyEnterBinding.root.visibility = View.GONE
        } else {
            familyEnterBinding.root.visibility = View.VISIBLE
            initFamilyInfo(familyInfo)
        }
    }

    private fun createTopBinding(): UsercenterTopLayoutBinding {
        return UsercenterTopLayoutBinding
            .inflate(layoutInflater)
    }

    /**
     * The status bar spacer is as tall as the device status bar, so the title bar sits below it
     * inside the white container.
     */
    private fun createTitleBarContainerBinding(): WidgetTitleBarContainerBinding {
        return WidgetTitleBarContainerBinding.inflate(layoutInflater).apply {
            root.setBackgroundColor(this@UserCenterFragment.resources.getColor(R.color.white))
            statusBar.layoutParams.height = StatusBarUtils.getStatusBarHeight(requireContext())
        }
    }

    private fun createFollowInfoHelper(): FollowInfoBinder {
        return FollowInfoBinder()
    }

    /**
     * A profile opened with a null userId still gets the logged-in id, since Bundle.getString
     * returns the default for a missing or null value. computeIsMe then treats it as the own
     * profile.
     */
    private fun getUserIdDefault(): String {
        return arguments?.getString(EXTRA_USER_ID, UserInfoService.getUserInfo()?.userId) ?: ""
    }

    /**
     * isMe and userId are fixed when the view model is created and do not change for its lifetime.
     */
    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return UserCenterViewModel.Factory(
            isMe,
            userId
        )
    }

    private fun onFollowersRedDot(it: Boolean) {
        topBinding.flFollows.root.findViewById<View>(R.id.red_point_followers)?.visibility =
            if (it) View.VISIBLE else View.GONE
    }

    private fun onVisitorRedDot(it: Boolean) {
        topBinding.flFollows.root.findViewById<View>(R.id.red_point_visitors)?.visibility =
            if (it) View.VISIBLE else View.GONE
    }

    /**
     * create the respective raw loop fragment
     */
    private fun createRawLoopFragment(): Fragment {
        // Routes to /mall_func/Mp4RawLoopFragment with the profile effect url and looping on, and
        // casts the result to Fragment.
        return ARouter.getInstance().build("/mall_func/Mp4RawLoopFragment")
            .withString("arg_url", mUserInfo?.profileEffectUrl)
            .withBoolean("arg_loop", true)
            .navigation() as Fragment
    }

    /**
     * A task change reloads the profile only after a coin tip helper with an animator exists. The
     * string value itself is not read.
     */
    private fun onTaskStringChanged(it: String?) {
        if (userTaskTipHelper != null && userTaskTipHelper?.animator != null) {
            getData()
        }
    }

    /**
     * create the gift player fragment
     */
    private fun createGiftFragment(): Fragment {

        // The routed gift player is told its play source is groupChat. giftService casts the same
        // instance to RoomEventListener.
        return ARouter.getInstance().build("/gift_func/GiftPlayerFragment")
            .withString("giftPlaySource", "groupChat")
            .navigation() as Fragment
    }

    /**
     * The absorb view, the tab bar, is laid out wrap_content in both directions.
     */
    override fun absorbViewLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun getAbsorbView(): View {
        return widgetCustomTabBinding.root
    }

    override fun getToolBarView(): View {
        return titleBarContainerBinding.root
    }

    override fun getBottomBarView(): View {
        return this.widgetUserCenterBottomBarBinding.root
    }

    /**
     * No bottom bar space for the own profile. Other profiles reserve 73dp for the follow and chat
     * bar.
     */
    override fun getBottomBarHeight(): Int {
        return if (isMe) {
            0
        } else {
            dpToPx(73)
        }
    }

    /**
     * Runs only once user info with a non-empty profileEffectUrl has arrived. It places the one
     * rawLoopFragment instance into R.id.video_fl and replaces whatever was there.
     */
    private fun playWealthVideo() {
        if (mUserInfo != null) {
            val url = mUserInfo?.profileEffectUrl
            if (!url.isNullOrEmpty()) {
                childFragmentManager
                    .beginTransaction()
                    .replace(R.id.video_fl, rawLoopFragment)
                    .commitAllowingStateLoss()
            }
        }
    }

    private fun handleValueEvent(it: ValueEvent) {
        if (it.value == 2) {
            playWealthVideo()
        }
    }

    /**
     * With an effect url the car plays through giftService over the page and isCarPlaying is set,
     * so the wealth video waits for a touch. Without one the player is hidden and the wealth video
     * starts at once.
     */
    private fun onEquipEffect(it: UserEquipEffectModel?) {

        if (it != null && !it.effectUrl.isNullOrEmpty() && giftService != null) {
            binding.giftPlayer.visibility = View.VISIBLE
            giftService.playCarGift(GiftEvent(userCarUrl = it.effectUrl))
            isCarPlaying = true
        } else {
            binding.giftPlayer.visibility = View.GONE
            playWealthVideo()
        }
    }

    /**
     * Static entry points. Most take a target fragment and forward to its private handler. Others
     * are stateless helpers for navigation, toasts and dialogs.
     */
    companion object {
        /** Cancel of the block dialog: it closes. */
        @JvmStatic
        fun dismissDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /** A dialog button that only closes its dialog, as [dismissDialog]. */
        @JvmStatic
        fun onDialogButtonClick(dialog: DialogInterface, which: Int) = dismissDialog(dialog, which)

        /**
         * A null type returns without calling the handler, and the menu then stays open.
         */
        @JvmStatic
        fun onProfileMenuItem(target: UserCenterFragment, menu: UserProfileBottomMenuFragment, type: Int?) {
            target.onProfileMenuItem(menu, type ?: return)
        }

        /**
         * All five dispatch functions pass both arguments unchanged to forwardToCallback and
         * return its result.
         */
        @JvmStatic
        fun dispatchEvent(callback: Any?, value: Any?): Any? = forwardToCallback(callback, value)

        @JvmStatic
        fun dispatchFollowEvent(callback: Any?, value: Any?): Any? = forwardToCallback(callback, value)

        @JvmStatic
        fun dispatchRefresh(callback: Any?, value: Any?): Any? = forwardToCallback(callback, value)

        @JvmStatic
        fun dispatchSignEvent(callback: Any?, value: Any?): Any? = forwardToCallback(callback, value)

        @JvmStatic
        fun dispatchVisitorEvent(callback: Any?, value: Any?): Any? = forwardToCallback(callback, value)

        /**
         * The argument keys that getUserIdDefault and readRefer read. navigateToUserCenter writes
         * the same strings into the childBundle.
         */
        const val EXTRA_USER_ID = "userId"

        const val REFER = "refer"

        /**
         * The user id and refer go into a childBundle on the EmptyHolderActivity route, next to
         * routerStr for this page. The host activity then builds the fragment from that route.
         */
        fun navigateToUserCenter(context: Context, userId: String?, refer: String?) {
            val postcard = ARouter.getInstance().build("/user/EmptyHolderActivity")
                .withString("routerStr", "/user/UserCenterFragment")
                .withString("statusBar", "false")
            val extras = Bundle()
            extras.putString("userId", userId)
            extras.putString("refer", refer)
            postcard.withBundle("childBundle", extras).navigation(context)
        }

        /** Opens the profile of [userId]; [refer] names the page the tap came from. */
        @JvmStatic
        fun start(context: Context, userId: String?, refer: String?) {
            navigateToUserCenter(context, userId, refer)
        }

        /**
         * Resizes the cover of the given fragment through updateTopHeights. Calling it before
         * layout gives sizes based on zero heights.
         */
        @JvmStatic
        fun runPendingAction(target: UserCenterFragment) {
            target.updateTopHeights()
        }

        /**
         * Opens the unfollow confirmation for info on the given fragment.
         */
        @JvmStatic
        fun finishLoadingDialog(target: UserCenterFragment, info: UserInfo, v: View) {
            target.onUnfollowClick(v, info)
        }

        /** Copies the id shown on screen (userViewId), as the id text and its copy icon do. */
        fun copyUserId(info: UserInfo, v: View) {
            ClipboardUtils.copyToClipboard(info.userViewId)
            ToastUtils2.show(FwApp.instance.resources.getString(R.string.pop_copied) ?: "")
        }

        @JvmStatic
        fun onUserIdClick(info: UserInfo, v: View) {
            copyUserId(info, v)
        }

        @JvmStatic
        fun onFamilyClick(familyInfo: FamilyInfo, v: View?) {
            // Unlike the instance version, this takes the outer FamilyInfo and reads the id from
            // its nested familyInfo.
            ARouter.getInstance().build("/family_func/FamilyMainActivity")
                .withString("family_id", familyInfo.familyInfo?.familyId)
                .withString("refer", "profile")
                .navigation()
        }

        /** Opens the profile of the first CP in [rp]. */
        fun onCpInviteClick(rp: IntimacyListRp) {
            // getOrNull(0) gives a null userId for an empty CP list instead of throwing.
            ARouter.getInstance().build("/user/EmptyHolderActivity")
                .withString("routerStr", "/user/UserCenterFragment")
                .withString("statusBar", "false")
                .withString("userId", rp.cpList?.getOrNull(0)?.userId)
                .navigation()
        }

        @JvmStatic
        fun onBackClick(target: UserCenterFragment, v: View) {
            target.onBackClick(v)
        }

        /** Own profile: the settings icon opens the profile editor. */
        @JvmStatic
        fun onViewClicked(target: UserCenterFragment, v: View) {
            target.onEditProfileClick(v)
        }

        @JvmStatic
        fun onMoreActionButtonClicked(target: UserCenterFragment, v: View) {
            target.onMoreMenuClick(v)
        }

        /** A family change reloads the family shown on the profile. */
        @JvmStatic
        fun onRefreshEvent(target: UserCenterFragment, event: Any?) {
            // The event object is not read. It refreshes all of the target's user info for its
            // userId.
            target.viewModel.refreshUserInfo(target.userId)
        }

        @JvmStatic
        fun onCpListClick(target: UserCenterFragment, rp: IntimacyListRp, v: View) {
            target.onCpListClick(rp, v)
        }

        @JvmStatic
        fun onChatClick(target: UserCenterFragment, info: UserInfo, v: View) {
            target.onChatClick(info, v)
        }

        @JvmStatic
        fun onFollowClick(target: UserCenterFragment, info: UserInfo, v: View?) {
            target.onFollowClick(v, info)
        }

        /** The gift player shown over the profile (plays cars and gifts). */
        fun createGiftFragment(): Fragment {
            // Unlike the instance builder, this routes without a giftPlaySource argument.
            return ARouter.getInstance().build("/gift_func/GiftPlayerFragment").navigation() as Fragment
        }

        @JvmStatic
        fun onCpListUpdated(target: UserCenterFragment, rp: IntimacyListRp?) {
            target.onCpListUpdated(rp)
        }

        @JvmStatic
        fun onUserInfoLoaded(target: UserCenterFragment, info: UserInfo?) {
            target.onUserInfoLoaded(info)
        }

        /**
         * Shows the block success toast, the same one onBlockClick shows.
         */
        @JvmStatic
        fun onBlockSuccess() {
            ToastUtils2.show(R.string.block_success)
        }

        @JvmStatic
        fun onBlockFailed(code: Int?, msg: String?) {
            // Shows the server message as given. The code is ignored.
            ToastUtils2.showToastText(msg)
        }

        /** Block/unblock result callback: shows the server message. */
        @JvmStatic
        fun onMenuItemSelected(code: Int?, msg: String?) {
            ToastUtils2.showToastText(msg)
        }

        @JvmStatic
        fun initMenu(target: UserCenterFragment, menu: UserProfileBottomMenuFragment, type: Int?) {
            // Same as onProfileMenuItem above: a null type returns before anything happens.
            target.onProfileMenuItem(menu, type ?: return)
        }

        /** A DataItem event reloads the intimacy lists of this profile. */
        @JvmStatic
        fun onUserEvent(target: UserCenterFragment, item: DataItem?) {
            target.viewModel.loadIntimacy(target.userId)
        }

        @JvmStatic
        fun onBadgeClick(target: UserCenterFragment, badges: List<*>?, index: Int, v: View?) {
            // A null list returns at once. Otherwise the list is cast unchecked to
            // BadgeSimpleData, so elements of another type fail only when read.
            @Suppress("UNCHECKED_CAST")
            target.onBadgeClick((badges ?: return) as List<BadgeSimpleData>, index, v)
        }

        @JvmStatic
        fun onVisitorTabClick(target: UserCenterFragment, info: UserInfo, tab: Int) {
            // Passes the tab index unchanged, so 0 to 3 map to visitors, following, followers and
            // friends as in onFollowInfoClick.
            target.onFollowInfoClick(info, tab)
        }
    }

}
