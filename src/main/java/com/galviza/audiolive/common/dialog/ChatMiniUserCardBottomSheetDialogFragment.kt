/*
 * Shows a bottom-sheet profile card for one user, fetched by chat id and user id through
 * ChatMiniUserCardViewModel. onCreate starts the fetch and listens for QuitEvent. onViewCreated
 * registers the load container and observes miniCardLiveData, and each value goes through
 * updateRoomStatus, which switches between the error and content pages and, unless the
 * no-permission id arrives, calls initView. initView binds the profile fields and wires the
 * report, block, remind, chat, follow and gift actions. Text labels forward their clicks to the
 * matching icon with performClick, so each action's logic sits in the icon's listener.
 */
package com.galviza.audiolive.common.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.config.AppConfig
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.data.MiniCardUserBean
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.databinding.AutoItemUserBadgesMinicardBinding
import com.galviza.audiolive.common.databinding.FragmentChatMiniUserCardDialogBinding
import com.galviza.audiolive.common.dialog.viewmodel.ChatMiniUserCardViewModel
import com.galviza.audiolive.common.helper.C2cConversationHelper
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.service.ChatService
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.user.UserLoginHelper
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.CountryCodeMaps
import com.galviza.audiolive.common.utils.CountryUtils
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.utils.ViewUtils2
import com.galviza.audiolive.common.viewmodel.UserListViewModel
import com.galviza.framework.base.FwApp
import app.api2.AppApiService
import app.api2.ServiceFactory
import app.click.dispatch.UserTagBinder
import app.data.ErrorMessage
import app.router.ServiceRouter
import app.util2.ImageLoader
import app.util2.RxBus
import event.OpenChatEvent
import event.QuitEvent
import glide.RoundedTransform
import io.reactivex.disposables.Disposable
import router.RouteNavigator
import io.reactivex.Observer
import app.api2.ResponseTransformer
import java.util.HashMap
import java.util.Locale

/**
 * Bottom sheet showing a user's mini profile card from a chat.
 */
@Route(path = "/chat/MiniUserCard")
class ChatMiniUserCardBottomSheetDialogFragment : PeekHeightSheetBottomSheetDialogFragment() {

    /**
     * Guests get the login prompt and nothing else. The chat service is looked up at click time,
     * and the click does nothing if no implementation is registered. The last two arguments are
     * always passed as null.
     */
    private fun onChatClick(miniCardUserBean: MiniCardUserBean?) {
        if (UserLoginHelper.showLoginIfGuest()) return
        val chatService = ServiceRouter.findService(ChatService::class.java)
        if (chatService != null) {
            chatService.enterC2CChat(requireContext(),
                miniCardUserBean?.userId,
                miniCardUserBean?.nickName, null, null)
        }
    }

    /**
     * Static helpers that take the fragment explicitly so that listeners and the LiveData observer
     * can reach its private binding, userId and onChatClick.
     */
    companion object {
        /** The card's binding (its first lazy value), for the shared value supplier. */
        @JvmStatic
        fun inflateBinding(f: ChatMiniUserCardBottomSheetDialogFragment): Any? = f.binding

        /**
         * Only invokes the callback with the value and returns its result; it adds no threading or
         * error handling.
         */
        @JvmStatic
        fun invokeSubscribeCallback(callback: (Any?) -> Any?, value: Any?) = callback(value)

        /** The follow label acts as the follow icon. */
        @JvmStatic
        fun onFollowIconClick(f: ChatMiniUserCardBottomSheetDialogFragment, v: View?) = f.binding.ivFollow.performClick()

        /** The card's data: error or content page, the no-permission row, the profile and its skin. */
        @JvmStatic
        fun updateRoomStatus(f: ChatMiniUserCardBottomSheetDialogFragment, it: MiniCardUserBean?) = with(f) {
            // A null bean shows the error page and hides the top view. Any non-null bean shows the
            // content page, even the no-permission one.
            if (it == null) {
                showCallBack(ErrorCallback::class.java)
                binding.viewTop.visibility = View.GONE
            } else {
                showCallBack(SuccessCallback::class.java)
                binding.viewTop.visibility = View.VISIBLE
            }
            // When the id is "-6", initView is skipped, so none of the action listeners or profile
            // fields are bound for this value.
            if (it?.userId == "-6") {
                //无权限查看
                binding.llNoPermission.visibility = View.VISIBLE
            } else {
                binding.llNoPermission.visibility = View.GONE
                initView(it)
            }
            // Runs after the visibility changes above, so the sheet height is recomputed for the
            // rows that are now shown.
            resetHeight()
            val skinUrl = it?.skinUrl
            // The skin background is loaded only when a URL is present. A null or missing skin
            // leaves whatever image the view already holds.
            if (skinUrl != null) {
                // All corners are rounded with a 16 dp radius, converted to pixels for the current
                // screen density.
                val transform =
                    RoundedTransform(requireContext(),
                        ScreenUtils.dipToPx(requireContext(), 16))
                transform.roundTop = true
                transform.roundBottom = true
                transform.roundAll = true
                Glide.with(requireContext())
                    .load(skinUrl).transform(transform).into(binding.ivUserSkinBg)
            }
        }

        /** The report icon: the user report page. */
        @JvmStatic
        fun onViewClicked(f: ChatMiniUserCardBottomSheetDialogFragment, v: View?) {
            val router = AppHelper.getUIBusService()
            if (router != null) {
                // Builds the report page address from the wap host. With a null userId the query
                // ends in "&id=" with no value rather than the text "null".
                val uri = (AppUrls.httpScheme + "://" + AppUrls.getWapHost() + "/report/user" +
                        "?country=" + AppHelper.getDefaultLanguage() +
                        "&lang=" + AppHelper.getLanguage2() +
                        "&id=" + (f.userId ?: ""))
                router.openUri(uri, null)
            }
        }

        /**
         * Exposes the lazily read "userId" argument, which is null when the fragment has no
         * arguments or the key is missing.
         */
        @JvmStatic
        fun readUserIdValue(f: ChatMiniUserCardBottomSheetDialogFragment): String? = f.userId

        @JvmStatic
        fun onChatClick(f: ChatMiniUserCardBottomSheetDialogFragment, bean: MiniCardUserBean?, v: View?) = f.onChatClick(bean)

        /**
         * Stores the three values in the arguments bundle. The lazy properties below read them
         * back, so the values survive fragment re-creation.
         */
        fun newInstance(
            isFromGiftPop: Boolean,
            userId: String?,
            chatId: String?
        ): ChatMiniUserCardBottomSheetDialogFragment {
            val fragment = ChatMiniUserCardBottomSheetDialogFragment()
            val bundle = Bundle()
            bundle.putString("userId", userId)
            bundle.putString("chatId", chatId)
            bundle.putBoolean("isFromGiftPop", isFromGiftPop)
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * Inflated on first access rather than in onCreateView. The same binding instance is returned
     * on every later access, including by the static helpers.
     */
    private val binding by lazy {
        FragmentChatMiniUserCardDialogBinding.inflate(layoutInflater)
    }

    private val chatId by lazy { arguments?.getString("chatId") }
    private val userId by lazy { arguments?.getString("userId") }
    /**
     * Nullable because arguments may be null. Bundle.getBoolean returns false for a missing key,
     * and callers compare the result with true.
     */
    private val isFromGiftPop by lazy { arguments?.getBoolean("isFromGiftPop") }
    /**
     * Scoped to the activity, so the user set in sendGift is visible to the gift list dialog
     * opened from here.
     */
    private val giftUserViewModel: UserListViewModel by activityViewModels()
    private val viewModel: ChatMiniUserCardViewModel by viewModels()
    var subscribe: Disposable? = null

    override fun getPageName(): String {
        return "MiniProfile"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts the fetch before any view exists. LiveData keeps the latest value and delivers it
        // when the observer is attached in onViewCreated.
        viewModel.getMiniCardDate(chatId, userId)
        // Any QuitEvent closes the card without a state check. The error handler is empty, so
        // stream errors are dropped silently.
        RxBus.Holder.INSTANCE.toFlowable(QuitEvent::class.java).subscribe({
            dismissAllowingStateLoss()
        }, {

        }).let {
            subscribe = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the QuitEvent subscription made in onCreate so that no event reaches a
        // destroyed fragment.
        RxBus.disposeIfNotDisposed(subscribe)
    }

    /**
     * Shows the loading page and repeats the same fetch. The result arrives through the existing
     * observer, not through a return value.
     */
    override fun onReload(v: View?) {
        super.onReload(v)
        showCallBack(LoadingCallback::class.java)
        viewModel.getMiniCardDate(chatId, userId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load container is registered before the observer below is attached, because
        // updateRoomStatus calls showCallBack on every emitted value.
        registerLoadService(binding.llLoading)
        binding.llOut.setOnClickListener {
            dismiss()
        }
        // Guests get the login prompt. Other users open the user center through a holder activity,
        // using the argument userId.
        binding.ivHeader.setOnClickListener {
            if (UserLoginHelper.showLoginIfGuest()) return@setOnClickListener
            RouteNavigator.getInstance().build("/user/EmptyHolderActivity")
                .withString("routerStr", "/user/UserCenterFragment")
                .withString("statusBar", "false")
                .withString("userId", userId)
                .withString("refer", "mini_card").navigation(context)
        }
        // Tied to the view lifecycle, so updates stop when the view is destroyed, while the fetch
        // itself lives in the fragment-scoped view model.
        viewModel.miniCardLiveData.observe(viewLifecycleOwner) { updateRoomStatus(this, it) }
    }

    /**
     * Returns WRAP_CONTENT, so the sheet takes the height of its content rather than a fixed
     * value.
     */
    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }


    /**
     * Reached only with a bean whose userId is not "-6". When the bean is null, only the listeners
     * and the self-card check run, and the profile fields are left as they were.
     */
    private fun initView(miniCardUserBean: MiniCardUserBean?) {
        binding.ivReport.setOnClickListener { onViewClicked(this, it) }
        binding.ivBlock.setOnClickListener {
            val builder = CommonDialog.Builder(requireContext())
            builder.setTitle(R.string.block_this_user)
            builder.setMessage(R.string.block_user_des)
            builder.setGravity(Gravity.START or Gravity.TOP)
            // The local conversation is deleted only after the blacklist request succeeds. Request
            // errors show a toast. The delete uses the card's
            // user id, while the request uses the argument id.
            builder.setPositiveButton(R.string.ok) { dialog, which ->
                dialog.dismiss()
                // The blacklist request body holds a single "userId" entry, which is an empty
                // string when the argument is null.
                val hashMap = HashMap<String, String>()
                hashMap["userId"] = userId ?: ""
                ServiceFactory.createApi(AppApiService::class.java)
                    .addBlacklistUser(hashMap)
                    .compose(ResponseTransformer())
                    .subscribe(object : Observer<Any> {
                        override fun onError(e: Throwable) {
                            ToastUtils2.showToastOrDefault(e.message)
                        }

                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(o: Any) {
                            // Each emitted item is cast to ResponseEntity. A response that is not
                            // successful produces no toast and no deletion.
                            val responseEntity = o as ResponseEntity<*>
                            if (responseEntity.isSuccess) {
                                C2cConversationHelper.deleteC2cConversation(miniCardUserBean?.userId)
                                // Posts an ErrorMessage keyed by conversation; for example, userId
                                // "123" gives "c2c_123".
                                RxBus.Holder.INSTANCE.post(ErrorMessage(String.format("c2c_%s",userId?:"")))
                                ToastUtils2.showToastRes(R.string.success)
                            }
                        }

                        override fun onComplete() {
                        }

                    })
            }
            builder.setNegativeButton(R.string.cancel) { dialog, which ->
                dialog.dismiss()
            }
            builder.show()
        }
        binding.ivRemind.setOnClickListener {
            if (UserLoginHelper.showLoginIfGuest()) return@setOnClickListener
            // Asks the chat screen to open with this user, falling back to an empty nickname when
            // no card data is loaded, and then closes the card.
            RxBus.Holder.INSTANCE.post(OpenChatEvent(chatId, userId, viewModel.miniCardLiveData.value?.nickName ?: ""))
            dismissAllowingStateLoss()
        }
        binding.ivChat.setOnClickListener { onChatClick(miniCardUserBean) }
        binding.tvRemind.setOnClickListener {
            binding.ivRemind.performClick()
        }
        binding.tvChat.setOnClickListener {
            binding.ivChat.performClick()
        }
        // On the user's own card, the remind, report, block and chat actions are hidden. The
        // comparison uses the card's userId, not the argument.
        if (miniCardUserBean?.userId == UserInfoService.getUserInfo()?.userId) {
            binding.llRemind.visibility = View.GONE
            binding.ivReport.visibility = View.GONE
            binding.ivBlock.visibility = View.GONE
            binding.llChat.visibility = View.GONE
        }
        if (miniCardUserBean != null) {
            binding.ivHeader.headerUrl = miniCardUserBean.headAvatar
            binding.ivHeader.visibility = View.VISIBLE
            binding.ivHeader.setEffectStyle(miniCardUserBean.effectsUrl, miniCardUserBean.contentStyle)
            binding.tvName.text = miniCardUserBean.nickName
            binding.tvName.setConfig(miniCardUserBean.colorName)
            // When the force-update check is false, the flag is hidden for sanctioned countries.
            // When it is true, the flag is always shown.
            if (!AppConfig.shouldForceUpdate(requireContext())) {
                if(CountryUtils.isSanctionedCountry(miniCardUserBean.displayCountry)){
                    binding.tvFlag.visibility = View.GONE
                }else{
                    binding.tvFlag.visibility = View.VISIBLE
                }
            } else {
                binding.tvFlag.visibility = View.VISIBLE
            }
            miniCardUserBean.displayCountry?.let {
                // The country code is upper-cased with Locale.US so that the map lookup does not
                // depend on the device locale, where a lowercase "i" could become a different
                // capital letter.
                binding.tvFlag.text = CountryCodeMaps.flags[it.uppercase(Locale.US)]
            }
            UserTagBinder.applyAgeGender(
                binding.userAge,
                miniCardUserBean.gender,
                miniCardUserBean.age
            )
            // For example, a userViewId of 1001 is shown as "ID-1001".
            binding.tvId.text = "ID-" + miniCardUserBean.userViewId
            initBadgeLine1(miniCardUserBean)
            initBadgeLine2(miniCardUserBean)
            initSvga(miniCardUserBean)
            // Types 0, 1 and 2 pick the owner, admin and room member icons. Any other value hides
            // both the icon and its divider line.
            when (miniCardUserBean.userType) {
                0 -> binding.ivMemberIcon.setImageResource(R.drawable.ic_owner)
                1 -> binding.ivMemberIcon.setImageResource(R.drawable.ic_admin)
                2 -> binding.ivMemberIcon.setImageResource(R.drawable.ic_member_room)
                else -> {
                    binding.ivMemberIcon.visibility = View.GONE
                    binding.vLineV.visibility = View.GONE
                }
            }
            initFollowStatus(miniCardUserBean.isIsFollow)
            binding.tvFollow.setOnClickListener { onFollowIconClick(this, it) }
            binding.ivGift.setOnClickListener {
                if (UserLoginHelper.showLoginIfGuest()) return@setOnClickListener
                // When the card was opened from the gift popup, the gift button only closes the
                // card, which returns the user to that popup.
                if (isFromGiftPop == true) {
                    dismissAllowingStateLoss()
                } else {
                    sendGift()
                }
            }
            binding.tvGift.setOnClickListener {
                binding.ivGift.performClick()
            }
            // The follower and following counts are widened to Long before formatting. The coin
            // values are passed unchanged.
            binding.miniNumContainer.tvFollowsNum.text =
                ViewUtils2.formatCount((miniCardUserBean.followerNum).toLong())
            binding.miniNumContainer.tvFollowingNum.text =
                ViewUtils2.formatCount((miniCardUserBean.followingNum).toLong())
            binding.miniNumContainer.tvReceivedNum.text =
                ViewUtils2.formatCount((miniCardUserBean.receiveCoin))
            binding.miniNumContainer.tvContributedNum.text =
                ViewUtils2.formatCount((miniCardUserBean.sendCoin))
        }
    }

    private fun initSvga(miniCardUserBean: MiniCardUserBean) {
        val roomMiniCardUrl = miniCardUserBean.roomMiniCardUrl
        // The top animation is loaded and played only when a non-empty URL is present.
        if (!TextUtils.isEmpty(roomMiniCardUrl)) {
            binding.topSvga.setOnLoadedPlay(true)
            binding.topSvga.loadUrl(roomMiniCardUrl, null)
        }
    }


    private fun sendGift() {
        // Fills the shared activity view model from the loaded card, so the gift dialog targets
        // this user. Every field is null if no card has loaded yet.
        giftUserViewModel.currentUserInfo.value = UserInfo().apply {
            nickName = viewModel.miniCardLiveData?.value?.nickName
            userId = viewModel.miniCardLiveData?.value?.userId
            headAvatar = viewModel.miniCardLiveData?.value?.headAvatar
        }
        giftListDialog().show(parentFragmentManager, "gift")
    }

    private fun giftListDialog(): BottomSheetDialogFragment {
        // The dialog is built by route path and cast to BottomSheetDialogFragment. The cast fails
        // if the route resolves to any other type.
        return RouteNavigator.getInstance().build("/gift_func/GiftListDialogFragment")
            .withInt("ARG_GIFT_TYPE", 3)
            .withInt("businessSource", 6)
            .withBoolean("showProfile", true)
            .withString("chatId", chatId)
            .withString("refer", "im_message").navigation() as BottomSheetDialogFragment
    }

    /**
     * Sets the icon, label and click behaviour for one follow state. A successful follow or
     * unfollow calls this method again with the opposite state, which replaces the listener.
     */
    private fun initFollowStatus(isFollow: Boolean) {
        if (!isFollow) {
            binding.ivFollow.setImageResource(R.drawable.ic_to_follow_pop)
            binding.tvFollow.text = FwApp.app.resources.getString(R.string.pop_follow) ?: ""
            binding.ivFollow.setOnClickListener {
                if (UserLoginHelper.showLoginIfGuest()) return@setOnClickListener
                // On follow success the view flips to the following state. Failures are handled by
                // the service's default error path, and the view stays unchanged.
                UserInfoService.followUserWithDefaultError(userId ?: "", "room_profile_folow_click") {
                    initFollowStatus(true)
                }
            }
        } else {
            binding.ivFollow.setImageResource(R.drawable.ic_following_pop)
            binding.tvFollow.text = FwApp.app.resources.getString(R.string.pop_following) ?: ""
            binding.ivFollow.setOnClickListener { v ->
                if (UserLoginHelper.showLoginIfGuest()) return@setOnClickListener
                // Unfollowing asks for confirmation first. The dialog is dismissed right away,
                // while the view flips to the unfollowed state only when the request succeeds.
                val builder = CommonDialog.Builder(requireContext())
                builder.setTitle(FwApp.app.resources.getString(R.string.pop_unfollow) ?: "")
                builder.setCancelable(true)
                builder.setMessage(FwApp.app.resources.getString(R.string.pop_unfollow_user_tips) ?: "")
                builder.setOrientation(LinearLayout.VERTICAL)
                builder.setNegativeButton(R.string.cancel, null)
                builder.setPositiveButton(
                    FwApp.app.resources.getString(R.string.pop_unfollow)
                        ?: ""
                ) { dialog: DialogInterface, _: Int ->
                    UserInfoService.unfollowUserWithDefaultError(
                        userId ?: "",
                        "room_profile_folow_click"
                    ) {
                        initFollowStatus(false)
                    }
                    dialog.dismiss()
                }
                builder.setOnCancelListener { }
                builder.setOnDismissListener { }
                builder.show()
            }
        }
        // Hides the follow row on the user's own card. This compares the view model's current
        // value, not the bean passed to initView.
        if (viewModel.miniCardLiveData?.value?.userId == UserInfoService.getUserInfo()?.userId) {
            binding.llFollow.visibility = View.GONE
        }
    }

    private fun initBadgeLine2(miniCardUserBean: MiniCardUserBean) {
        // Clears the previous badges first so that a reload or a new value does not add
        // duplicates. One item view is inflated for each badge URL.
        binding.llBadges2.removeAllViews()
        miniCardUserBean.badgeList?.forEach { url ->
            val itemBinding =
                AutoItemUserBadgesMinicardBinding.inflate(layoutInflater)
            ImageLoader.loadBadge(itemBinding.ivBadge, url)
            binding.llBadges2.addView(itemBinding.root)
        }
        // An empty or null badge list leaves no children, so the row is hidden instead of showing
        // blank space.
        if (binding.llBadges2.childCount == 0) {
            binding.llBadges2.visibility = View.GONE
        } else {
            binding.llBadges2.visibility = View.VISIBLE
        }
    }


    private fun initBadgeLine1(miniCardUserBean: MiniCardUserBean) {
        // The first badge line is built entirely by UserTagBinder from the bean's level, VIP,
        // aristocrat, family and identity fields.
        UserTagBinder.bindTagsWithClicks(
            binding.sflBadges1,
            miniCardUserBean.userId,
            miniCardUserBean.wealthLevelUrl,
            miniCardUserBean.levelUrl,
            miniCardUserBean.vipUrl,
            miniCardUserBean.aristocratUrl,
            miniCardUserBean.aristocratStatus,
            miniCardUserBean.familyTag,
            miniCardUserBean.familyId,
            miniCardUserBean.userNewUrl,
            miniCardUserBean.deepLinkUrl,
            miniCardUserBean.identityTagName)
    }
}
