/*
 * Runs the matching tab page: a pager of ranking lists above up to three entry cards that start
 * voice, text, party or game matching, plus a gender filter and a voice-match switch. The
 * activity-scoped HomeMatchViewModel supplies the card list, the page info and refresh ticks, and
 * this fragment observes them once its view exists. A card click passes through a 1000 ms
 * runThrottled window into onClickMatchButton, which dispatches on the button type. Voice and text
 * matching first pass a gender check, which may overlay SelectGenderFragment on the activity, and
 * then a microphone request whose PermissionCallback runs the next step. Entering or leaving the
 * voice pool reports to voiceMatchCallback, which requests page info again on success.
 */
package com.galviza.audiolive.fragment

import android.text.format.DateUtils
import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.galviza.audiolive.common.utils.EventTracker
import app.util2.ImageLoader as AppImageLoader
import app.util2.SpKv
import app.router.ServiceRouter
import com.blankj.utilcode.util.PermissionUtils
import com.soldaren.melnorix.R
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.MainActivity
import com.galviza.audiolive.common.base.MultiFragment
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.dialog.DialogQueue
import com.galviza.audiolive.common.dialog.Scene
import com.galviza.audiolive.common.fragment.SelectGenderFragment
import com.galviza.audiolive.common.service.CallService
import com.galviza.audiolive.common.service.MatchService
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.PermissionRequest
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.audiolive.common.utils.runWithFragment
import com.galviza.audiolive.databinding.FragmentMatchingV2Binding
import com.galviza.audiolive.databinding.LayoutMatchingTabCardV2Binding
import com.galviza.audiolive.dialog.tasks.MultiAccostDialogTask
import com.galviza.audiolive.fragment.model.FindFriendsEnterModel
import com.galviza.audiolive.fragment.viewmodel.HomeMatchViewModel
import com.galviza.game.together.GameTogetherPlayDialog
import com.galviza.message.fragment.GenderFilterBottomSheetDialog
import com.galviza.message.fragment.PaidChatAnchorRankFragment
import com.galviza.message.viewmodel.PaidAuthorRankViewModel
import com.galviza.ui_component.adapter.FragmentsAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Also receives the gender filter dialog's confirmed choice through onSelectedGender.
 */
class MatchingFragment  : MultiFragment(), GenderFilterBottomSheetDialog.GenderSelectListener {
    /**
     * Inflated on first access and kept, so each onCreateView returns the same root; provideValue
     * in the companion reads this same instance.
     */
    private val binding : FragmentMatchingV2Binding by lazy {
        inflateBinding()
    }
    /**
     * Built once, so the page count comes from the anchor status seen at first access and does not
     * follow later changes to it.
     */
    private val pagerAdapter:FragmentsAdapter by lazy {
        createPagerAdapter()
    }
    /**
     * Both view models are scoped to the activity, so their values outlive this fragment's view
     * and are shared with other fragments of that activity.
     */
    private val viewModel by activityViewModels<HomeMatchViewModel>()
    private val userViewModel by activityViewModels<PaidAuthorRankViewModel>()

    /**
     * Passed to the filter dialog as its preselected value; onSelectedGender publishes a new value
     * only when it differs from this one.
     */
    private var currentGender: Int = GenderFilterBottomSheetDialog.resolveDefaultGender()

    /**
     * Looked up once; if it is null, every pool check and pool call below is skipped through the
     * safe calls.
     */
    private val mCallService:CallService? by lazy { createCallService() }

    /**
     * Filled on the first text or voice card action in onMatchButtonAction; startMatchingFromVoice
     * and the text branch call it, so they do nothing while it is still null.
     */
    var matchService:MatchService? = null

    /**
     * True while selectGenderFragment sits in the activity's full_fragment container; show and
     * hide check it so the fragment is not added twice or removed when absent.
     */
    private var hasAddFragment = false
    private val selectGenderFragment : SelectGenderFragment by lazy { createSelectGenderFragment() }

    /**
     * Last card list given to updateTabs; onMatchButtonAction scans it for a "paidText" entry once
     * free text matches run out.
     */
    private var currentButtons: List<FindFriendsEnterModel.ButtonInfo>? = null
    private var isStart = false

    /**
     * Three fixed card slots: updateTabs fills slot i from list item i, so any items after the
     * third get no card.
     */
    private val tabCardViews by lazy {
        arrayOf(binding.card1, binding.card2, binding.card3)
    }

    override val pageName: String get() = "MatchingPage"

    /**
     * Page info is requested before any view exists; LiveData hands its latest value to an
     * observer when observation starts, so a response that arrives early still reaches the
     * observers set up in onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        refresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        isStart = true
    }

    /**
     * 用于判断自己是否有显示
     */
    private var isHiddeNow = true
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isHiddeNow = hidden
    }

    override fun onStop() {
        super.onStop()
        isStart = false
    }

    /**
     * Observers are registered before the pager is wired, so values already held by the view
     * models are applied at once.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        initView()
    }

    /**
     * 初始化VieModel
     */
    private fun initViewModel(){
        // Each observer is tied to viewLifecycleOwner, so it is removed with the view and
        // registered again on the next onViewCreated without piling up.
        viewModel.buttons.observe(viewLifecycleOwner) { onTabsChanged(it) }
        viewModel.pageInfo.observe(viewLifecycleOwner) { onMatchEnterModelChanged(it) }
        viewModel.refreshEvent.observe(viewLifecycleOwner) { onRefreshTick(it) }
        userViewModel.topViewHeight.observe(viewLifecycleOwner) { applyTopViewHeight(it) }
    }

    /**
     * 创建Adapter
     */
    private fun createPagerAdapter(): FragmentsAdapter {
        return FragmentsAdapter(
            childFragmentManager,
            lifecycle,
            getFragments()
        )
    }

    /**
     * 初始化View
     */
    private fun initView(){
        // The titles and the pages come from the same anchor check, so both have two entries when
        // userAnchor is 1 and one entry otherwise; title i labels page i.
        binding.vp2.adapter = pagerAdapter
        binding.vp2.isUserInputEnabled = true
        binding.tabLayout.bindViewPager(binding.vp2, getTitles())

        binding.btnFilter.setOnClickListener { onFilterButtonClick(it) }
    }

    private fun onTabsChanged(list: List<FindFriendsEnterModel.ButtonInfo>) {
        updateTabs(ArrayList(list))
    }

    private fun onMatchEnterModelChanged(model: FindFriendsEnterModel?) {
        // The broken-match check runs only when the view model's requestCount equals 1, so page
        // info updates seen at any other count do not repeat it.
        if (viewModel.requestCount == 1){
            checkVoiceMatchBroke()
        }
    }

    private fun applyTopViewHeight(integer: Int) {
        // Posted to the view's queue, so the new height is applied after the current layout work
        // rather than in the middle of it.
        binding.topView.post {
            setTopViewHeight(integer)
        }
    }

    private fun setTopViewHeight(integer: Int) {
        binding.topView.apply {
            // Assigning layoutParams back is what triggers a new layout; changing the height field
            // on its own would not re-measure the view.
            val layoutParams = layoutParams as ViewGroup.LayoutParams
            layoutParams.height = integer
            this.layoutParams = layoutParams
        }
    }

    /**
     * The tick value is ignored; each tick simply requests page info again.
     */
    private fun onRefreshTick(time: Long?) {
        refresh()
    }

    private fun checkVoiceMatchBroke(){
        // Voice matching counts as broken when the switch reads open but the call service is not
        // in the pool, which also covers a null call service.
        if (viewModel.isVoiceOpen && mCallService?.isInMatching() != true) {
            // The draw-overlay permission exists from API 23 (M); on older versions it is treated
            // as granted.
            var hasPermissionOnOff = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PermissionUtils.isGrantedDrawOverlays() else true
            // If the microphone or overlay permission is missing, a non-cancelable dialog asks
            // whether to keep matching or switch off; with both granted, the pool is entered again
            // without asking.
            if (!PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO) || !hasPermissionOnOff) {
                val builder = CommonDialog.Builder(requireContext())
                builder.setMessage(R.string.voice_match_interrupted_abnormally)
                builder.setTitle(R.string.disconnected)
                builder.params.cancelable = false
                builder.setPositiveButton(R.string.keep_matching) { dialog, _ ->
                    onVoiceMatchBrokeConfirm(dialog)
                }
                builder.setNegativeButton(R.string.switch_off) { _, _ ->
                    onVoiceMatchSwitchOff()
                }
                builder.show()
            } else {
                mCallService?.enterMatchPool(this::onVoiceMatchEnterCallback)
            }
        }
    }

    private fun onVoiceMatchSwitchOff() {
        viewModel.changeMatchSwitchStatue(true, false)
    }

    /**
     * The dialog is dismissed before the microphone request. On grant, the companion's
     * startMatchingFromVoice enters the pool again; on denial, PermissionCallback shows its toast
     * and the switch gets the same change the switch_off button makes.
     */
    private fun onVoiceMatchBrokeConfirm(dialog: DialogInterface) {
        dialog.dismiss()
        needCheckVoicePer(onAllow = { startMatchingFromVoice(this) }, onDenied = {
            viewModel.changeMatchSwitchStatue(true, false)
        })
    }


    /**
     * 刷新接口
     */
    private fun refresh(){
        // Called from onCreate, from every refresh tick and after any successful enter or exit of
        // the voice pool.
        viewModel.reqPageInfo()
    }

    /**
     * 获取分页Fragment
     */
    private fun getFragments(): ArrayList<Fragment> {
        // Anchors (userAnchor == 1) get rank pages 0 and 1; everyone else, including a null user
        // info, gets page 0 only.
        val anchor = UserInfoService.getUserInfo()
        return if (anchor != null && anchor.userAnchor == 1) {
            arrayListOf(PaidChatAnchorRankFragment.newInstance(0),
                PaidChatAnchorRankFragment.newInstance(1))
        }else{
            arrayListOf(PaidChatAnchorRankFragment.newInstance(0))
        }
    }

    /**
     * 获取tab标题
     */
    private fun getTitles(): Array<String> {
        // Must stay in step with getFragments: same condition and same count.
        val anchor = UserInfoService.getUserInfo()
        return if (anchor != null && anchor.userAnchor == 1) {
            arrayOf(getString(R.string.recommend_new),getString(R.string.new_users))
        }else{
            arrayOf(getString(R.string.recommend_new))
        }
    }

    //update matching data
    private fun updateTabs(list: MutableList<FindFriendsEnterModel.ButtonInfo>) {
        // Stored before the emptiness check, so an empty list also clears what onMatchButtonAction
        // scans.
        currentButtons = list
        if (list.isNullOrEmpty()) {
            binding.llTop.visibility = View.GONE
        } else {
            binding.llTop.visibility = View.VISIBLE

            // Example: two buttons are fewer than three slots, so the wide 342x224 placeholder is
            // used; three or more use the square 224x224 one.
            val resId = if (list.size < tabCardViews.size) {
                R.drawable.ic_default_logo_white_342x224
            } else {
                R.drawable.ic_default_logo_white_224x224
            }

            // Example: a list of two shows card1 and card2 and hides card3; a longer list fills
            // all three and drops the rest.
            tabCardViews.forEachIndexed { index, viewBinding ->
                val data = list.getOrNull(index)
                if (data == null) {
                    viewBinding.root.visibility = View.GONE
                } else {
                    viewBinding.root.visibility = View.VISIBLE
                    bindTabData(data, viewBinding, resId)
                }
            }
        }
    }



    private fun bindTabData(
        buttonInfo: FindFriendsEnterModel.ButtonInfo,
        viewBinding: LayoutMatchingTabCardV2Binding,
        @DrawableRes placeHolderResId: Int = 0
    ) {
        viewBinding.root.visibility = View.VISIBLE
        // The same placeholder serves while the image loads and when loading fails; the default 0
        // means none.
        AppImageLoader.loadImage(
            viewBinding.backgroundImage,
            buttonInfo.backImgBg,
            placeHolderResId,
            placeHolderResId
        )
        AppImageLoader.loadImageOrInvisible(viewBinding.avatarImage, buttonInfo.backIcon)
        viewBinding.titleText.text = buttonInfo.buttonName
        viewBinding.countText.text = buttonInfo.buttonText

        // The click goes through the companion's onTabCardClick, which applies the throttle and
        // the refer value.
        viewBinding.root.setOnClickListener { onTabCardClick(this, buttonInfo, it) }
    }



    //region start match
    override fun onSelectedGender(gender: Int) {
        // postValue may be called from any thread; observers receive the new value later on the
        // main thread.
        if (currentGender != gender) {
            currentGender = gender
            userViewModel.genderFilter.postValue(gender)
        }
    }

  /***
     * 分情况处理点击
     */
    private fun onMatchButtonAction(buttonInfo: FindFriendsEnterModel.ButtonInfo, refer: String) {
        // Looked up lazily and kept in the field for later clicks.
        if (matchService == null) {
            matchService = ServiceRouter.findService(MatchService::class.java)
        }

        // Voice cards need only the microphone permission; their free-times count is not checked.
        if (buttonInfo.type == "voice") {
            //语音匹配
            needCheckVoicePer(onAllow = {
                startMatchingFromVoice(buttonInfo,refer)
            })
        } else {
            // Example: restFreeTimes of 0 on a text card. If any current card has type "paidText",
            // the match still starts, match_result is reported with itemId "0" and a toast points
            // to more anchors; otherwise only the "free used up" toast appears.
            if (buttonInfo.restFreeTimes <= 0) {
                val matchTabs = currentButtons ?: emptyList()
                var hasNewUsers = false
                matchTabs.forEach {
                    if ("paidText" == it?.type) {
                        hasNewUsers = true
                    }
                }
                if (hasNewUsers) {
                    EventTracker.reportEvent(
                        "match_result",
                        refer = refer,
                        label = "text",
                        itemId = "0",
                        actionParam = true
                    )
                    // This branch looks the service up again rather than reading matchService, so
                    // a null result only skips the start and still shows the toast.
                    val service = ServiceRouter.findService(MatchService::class.java)
                    service?.startMatch(buttonInfo.type!!,requireContext(), refer )
                    ToastUtils2.showToastRes(R.string.more_talented_anchors)
                } else {
                    ToastUtils2.showToastRes(R.string.text_free_used_up)
                }
            } else {
                //文本匹配
                matchService?.startMatch(buttonInfo.type!!,requireContext(), refer )
            }
        }
    }

    /**
     * 开始语音匹配
     */
    private fun startMatchingFromVoice(buttonInfo: FindFriendsEnterModel.ButtonInfo,refer: String) {
        matchService?.startMatch(buttonInfo.type!!,requireContext(), refer )
    }


    /**
     * Exit result from exitMatchPool; isStart false picks the stop toast.
     */
    private fun onVoiceMatchStopped(isSuccess: Boolean) {
        voiceMatchCallback(false, isSuccess)
    }

    /**
     * Enter result from the broken-match check and from the voice switch.
     */
    private fun onVoiceMatchEnterCallback(isSuccess: Boolean){
        voiceMatchCallback(true, isSuccess)
    }

    /**
     * Enter result for the companion's startMatchingFromVoice; it ends in the same
     * voiceMatchCallback as the enter callback.
     */
    private fun onVoiceMatchEnterResult(isSuccess: Boolean){
        voiceMatchCallback(true, isSuccess)
    }

    /**
     * Works as a toggle: while in the pool a click leaves it; otherwise the gender check, the
     * microphone request and the pool entry run in that order.
     */
    private fun onClickVoiceMatch() {
        //如果正在匹配，点击后停止匹配
        if (mCallService?.isInMatching() == true) {
            mCallService?.exitMatchPool(this::onVoiceMatchStopped)
           return
        }
        //需要检查性别
        needCheckGender(onAllow = {
            requestVoicePermissionAndMatch()
        })
    }

    private fun requestVoicePermissionAndMatch() {
        needCheckVoicePer(onAllow = {
            enterVoiceMatchPool()
        })
    }

    private fun enterVoiceMatchPool() {
        mCallService?.enterMatchPool(this::onVoiceMatchEnterCallback)
    }

    /**
     * 语音匹配开关结果回调
     */
    private fun voiceMatchCallback(isStart: Boolean,isSuccess: Boolean){
        // Here isStart is the parameter (true for enter, false for exit), not the lifecycle field.
        // Success requests page info again whatever the user type; the toast shows only when
        // pageInfo's isWomanAnchor is 1.
        if (isSuccess){
            refresh()
        }
        if (viewModel.pageInfo.value?.isWomanAnchor != 1) {
            return
        }
        if (isStart) {
            ToastUtils2.showToastRes(R.string.start_matching_back_end)
        } else {
            ToastUtils2.showToastRes(R.string.stop_matching_back_end)
        }
    }
    //endregion

    @SuppressLint("CommitTransaction")
    private fun showSetGenderFragment() {
        // Added only when the host activity is MainActivity; with any other host nothing shows and
        // the pending onAllow never runs. commitNowAllowingStateLoss commits synchronously and
        // does not throw after state is saved, so hasAddFragment is accurate at once.
        if (!hasAddFragment) {
            val activity = activity
            if (activity is MainActivity) {
                activity.supportFragmentManager.beginTransaction()
                    .add(R.id.full_fragment, selectGenderFragment)
                    .commitNowAllowingStateLoss()
                hasAddFragment = true
            }
        }
    }

    @SuppressLint("CommitTransaction")
    private fun hideSetGenderFragment() {
        // Mirrors showSetGenderFragment and removes the same lazily created instance.
        if (hasAddFragment) {
            val activity = activity
            if (activity is MainActivity) {
                activity.supportFragmentManager
                    .beginTransaction()
                    .remove(selectGenderFragment)
                    .commitNowAllowingStateLoss()
                hasAddFragment = false
            }
        }
    }

    private fun createCallService(): CallService? {
        return ServiceRouter.findService(CallService::class.java)
    }

    /**
     * 点击按钮触发
     */
    private fun onClickMatchButton(buttonInfo: FindFriendsEnterModel.ButtonInfo, refer: String) {
        // A card with no type ignores the click.
        val buttonType = buttonInfo.type ?: return
        when (buttonType) {
            "voice", "text" -> {
                // itemId is "1" when free times remain, else "0"; the event's refer is always
                // "matching_tab", while the action itself gets the refer passed in.
                EventTracker.reportEvent(
                    "match_click",
                    refer = "matching_tab",
                    label = buttonInfo.type,
                    itemId = if (buttonInfo.restFreeTimes > 0) "1" else "0",
                    actionParam = true
                )
                // Only voice and text cards go through the gender check.
                needCheckGender(
                    onAllow = {
                        onMatchButtonAction(buttonInfo,refer)
                    }
                )
            }

            //部落
            "party", "ludo" -> {
                // Party and ludo start directly, with no gender or permission check.
                val service = ServiceRouter.findService(MatchService::class.java)
                service?.startMatch(buttonType, requireContext(), "matching_tab")

            }
            "textSwitch" -> {
                // Sends the negation of the current isTextOpen, so each click flips the text
                // switch.
                viewModel.changeMatchSwitchStatue(false, !viewModel.isTextOpen)

            }
            "voiceSwitch" -> {
                onClickVoiceMatch()
            }
            "gamePlayTogether" -> {
                // The tag lookup stops repeated clicks from stacking a second dialog.
                if (parentFragmentManager.findFragmentByTag("gamePlayTogether") == null) {
                    GameTogetherPlayDialog().showSafe(parentFragmentManager, "gamePlayTogether")
                }
            }
            "game" -> {
                // A game card without a link does nothing.
                buttonInfo.link?.let {
                    AppHelper.getUIBusService()?.openUri(it, null)
                }
            }
            else -> {
            }
        }
    }

    /**
     * 检查性别
     */
    private fun needCheckGender(onAllow: () -> Unit) {
        val userInfo = UserInfoService.getUserInfo()
        // A gender of -1 opens the picker overlay; null user info or any other gender runs onAllow
        // at once.
        if (userInfo != null && userInfo.gender == -1) {
            // The picker is one lazily created instance, so setting the listener replaces any
            // action still pending from an earlier click.
            selectGenderFragment.setOnSelectGenderListener(object :
                SelectGenderFragment.OnSelectGenderListener {
                override fun onGenderSelected(gender: Int) {
                    hideSetGenderFragment()
                    // Launched in lifecycleScope, so the upload is cancelled if the fragment is
                    // destroyed. onAllow runs for each emitted response, true or false; user info
                    // is refreshed only on true.
                    lifecycleScope.launch {
                        viewModel.uploadProfile(gender)
                            .flowOn(Dispatchers.Main)
                            .collect { response ->
                                if (response) {
                                    UserInfoService.refreshUserInfo()
                                }
                                onAllow()
                            }
                    }
                }
                // Closing hides the picker without calling onAllow, so the pending action is
                // dropped.
                override fun close() {
                    hideSetGenderFragment()
                }
            })
            // The listener is set before the picker is shown, so a selection can never find it
            // missing.
            showSetGenderFragment()
        } else {
            onAllow()
        }
    }

    /**
     * @param onDenied 权限不给的时候，需要再做出的回调
     */
    private fun needCheckVoicePer(onAllow: () -> Unit, onDenied: (() -> Unit)? = null) {
        // The MICROPHONE group is spread into the vararg; the callback owns both outcomes.
        PermissionRequest.permission(*PermissionRequest.MICROPHONE)
            .apply { callback = PermissionCallback(onAllow, onDenied) }
            .start()
    }

    /**
     * 筛选按钮点击
     */
    private fun onFilterButtonClick(view: View) {
        runWithFragment({ showGenderFilterDialog() }, this)
    }

    private fun showGenderFilterDialog() {
        val dialog = GenderFilterBottomSheetDialog()
        val bundle = Bundle()
        // The current gender opens the dialog preselected; this fragment is its confirm listener,
        // so a choice comes back through onSelectedGender.
        bundle.putInt(GenderFilterBottomSheetDialog.ARG_CURRENT_GENDER, currentGender)
        dialog.arguments = bundle
        dialog.setConfirmListener(this)
        // Shown on childFragmentManager, so the dialog belongs to this fragment, and state loss is
        // allowed if the state is already saved.
        dialog.showAllowingStateLoss(childFragmentManager, "gender_filter")
    }

    /**
     * Becoming visible starts the page timer, switches the status bar to dark mode and runs the
     * dialog queue; becoming hidden reports the visible time.
     */
    override fun onVisibleToUserChanged(isVisibleToUser: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser)
        if (isVisibleToUser) {
            pageStartTime = System.currentTimeMillis()
            activity?.let {
                StatusBarUtils.setStatusBarDarkMode(it)
            }
            // A missing value defaults to 0L, which is not today, so the accost dialog is queued
            // on first use.
            val lastShowTime = SpKv.getInstance("sp_init").preferences.getLong("last_time_show_accost_dialog",
                0L
            )
            /** 上次显示搭讪弹框是否是今天*/
            val isToday  = DateUtils.isToday(lastShowTime)
            Log.d("match_debug", "canShowAccessDialog lastShowTime=$lastShowTime isToday=$isToday")
            /**
             * 如果今天没有显示过, 那就开始排队搭讪弹框
             */
            if (!isToday) {
                val multiAccostDialogTask = MultiAccostDialogTask()
                DialogQueue.addTask(multiAccostDialogTask)
            }
            // The queue is started on every visible transition, even when no task was added.
            DialogQueue.start(Scene.MAIN_TAB_2_2)
        } else {
            val map = hashMapOf<String, Any>()
            map["refer"] = pageName
            // Example: 12345 ms becomes 12.345, and HALF_DOWN at scale 2 gives 12.34 because the
            // dropped digit is exactly 5; 12346 ms gives 12.35.
            map["duration_s"] = (System.currentTimeMillis() - pageStartTime).toBigDecimal()
                .divide(BigDecimal.valueOf(1000), 2, RoundingMode.HALF_DOWN)
            EventTracker.trackMap("page_end", map)
        }
        // Set with .value, so this must run on the main thread; it is published in both branches.
        userViewModel.visibleToUser.value = isVisibleToUser
    }

    private fun inflateBinding(): FragmentMatchingV2Binding {
        // Inflated with no parent view, which is how the lazy binding can exist before
        // onCreateView supplies a container.
        val inflater = layoutInflater
        return FragmentMatchingV2Binding.inflate(inflater)
    }

    companion object {
        /**
         * Reading binding here inflates it if the fragment has not yet done so.
         */
        @JvmStatic
        fun provideValue(fragment: MatchingFragment) = fragment.binding

        @JvmStatic
        fun createSelectGenderFragment(): SelectGenderFragment {
            return SelectGenderFragment.newInstance(null)
        }

        // Static forms the shared click/observer tables call.
        fun onFilterButtonClick(fragment: MatchingFragment, view: View) = fragment.onFilterButtonClick(view)

        /**
         * Every card click reports refer_freematch_friends_tab, whatever card it came from.
         */
        fun onTabCardClick(fragment: MatchingFragment, buttonInfo: FindFriendsEnterModel.ButtonInfo, view: View?) =
            runThrottled(fragment, 1000L) { fragment.onClickMatchButton(buttonInfo, refer_freematch_friends_tab) }

        /**
         * A null result counts as failure, so no page info request follows.
         */
        fun onVoiceMatchStopped(fragment: MatchingFragment, isSuccess: Boolean?) =
            fragment.onVoiceMatchStopped(isSuccess == true)

        /** Keep matching after a broken voice match: the page enters the voice match pool again. */
        @JvmStatic
        fun startMatchingFromVoice(fragment: MatchingFragment): Any {
            // Passes onVoiceMatchEnterResult, so success refreshes the page and woman anchors see
            // the start toast; with no call service nothing happens.
            fragment.mCallService?.enterMatchPool(fragment::onVoiceMatchEnterResult)
            return Unit
        }

        /**
         * Copies the list into an ArrayList before updateTabs stores it.
         */
        @JvmStatic
        fun onTabsChanged(fragment: MatchingFragment, list: List<FindFriendsEnterModel.ButtonInfo>): Any {
            fragment.onTabsChanged(list)
            return Unit
        }

        /**
         * Refer labels for event reports; of these, onTabCardClick passes
         * refer_freematch_friends_tab.
         */
        const val refer_matchcall_home_tab = "matchcall_home_tab"
        const val refer_freematch_friends_tab = "freematch_friends_tab"
        const val refer_freematch_newuser_dialog = "freematch_newuser_dialog"
    }


}
