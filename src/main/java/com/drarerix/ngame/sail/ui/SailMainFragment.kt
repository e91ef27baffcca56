/*
 * Runs the sailing game's bottom sheet: a header whose images, texts, animations, countdown and
 * main button follow the server's game status, a friends list whose rows offer help or stealing,
 * and event dialogs shown once per event id. Data comes from SailMainViewModel through two
 * LiveData observers registered in initView, which onViewCreated calls after registering the load
 * service. refresh() asks the view model for both data sets again; it is called on create, when a
 * countdown ends, after list actions, after starting a voyage and on ExitEvent. Per-user key-value
 * storage remembers which popup and which red-point event were already handled.
 */
package com.drarerix.ngame.sail.ui

import util.sp
import util.put
import android.app.Dialog
import android.util.Log
import app.api2.AppApiService
import app.api2.ServiceFactory
import app.data.model.TrackingEvent
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.utils.NetReqDsl
import kotlinx.coroutines.CoroutineScope
import sail.net.SailService
import util.putString
import util.putBoolean
import app.util2.SpKv
import common.FastClickChecker
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.drarerix.ngame.databinding.NgameSailMainFragmentBinding
import com.drarerix.ngame.sail.dialog.SailPrateDialog
import com.drarerix.ngame.sail.dialog.SailSolvePrateDialog
import com.drarerix.ngame.sail.ui.delegate.SailFriendsDelegate
import com.drarerix.ngame.sail.ui.model.SailDialogModel
import com.drarerix.ngame.sail.ui.model.SailFriendModel
import com.drarerix.ngame.sail.ui.model.SailMainModel
import com.drarerix.ngame.sail.ui.viewmodel.SailMainViewModel
import com.galviza.audiolive.common.base.MultiBottomSheetDialogFragment
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.SailEmptyCallback
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.LoadingUtils
import com.galviza.audiolive.common.widget.SvgaView
import com.galviza.framework.base.FwApp

import ui.callback.ItemClickListener
import ui.callback.RefreshStateListener
import event.ExitEvent
import event.WelcomeEvent
import app.util2.RxBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A MultiBottomSheetDialogFragment, so showCallBack, registerLoadService, loadService, onReload
 * and addDisposable come from the base class rather than from this file.
 */
class SailMainFragment : MultiBottomSheetDialogFragment() {
    /**
     * Inflated on first access, which is in onCreateView; every later use of binding gets the same
     * instance.
     */
    val binding by lazy {
        supplyValue(this)
    }
    val viewModel by viewModels<SailMainViewModel>()
    /**
     * The running countdown, if any; startDownTime cancels it before starting a new one, and
     * onDestroy cancels it as well.
     */
    var timeJob: Job? = null
    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }
    /**
     * Registered on the list in initView; each state that turns on swaps the load-service page
     * through showCallBack, while states that turn off, refreshes and item updates do nothing.
     */
    val sweetListener: RefreshStateListener = object : RefreshStateListener {
        override fun onRefresh() {

        }
        override fun onLoadingChanged(isLoading: Boolean) {
            if (isLoading) showCallBack(SailEmptyCallback::class.java)
        }
        override fun onItemUpdated(position: Int, data: Any?) {}
        override fun onEmptyChanged(isEmpty: Boolean) {
            if (isEmpty) showCallBack(ErrorCallback::class.java)
        }

        override fun onErrorChanged(isError: Boolean) {
            if (isError) showCallBack(SuccessCallback::class.java)
        }
    }
    /**
     * Only the list is reloaded here; the header and dialog data come from refresh(), which this
     * does not call.
     */
    override fun onReload(view: View?) {
        super.onReload(view)
        binding.srrv.onRefresh()
    }
    private fun initView() {
        val tempSp= SpKv.getInstance("temp_info")

        // The flag defaults to false, so the guide image shows until onGuildDismissClick stores
        // true under the same store and key.
        val isShowGuild=tempSp.sp.getBoolean("SAIL_KEY_IS_SHOW_GUILD",false)
        if (!isShowGuild){
            binding.ivLead.visibility=View.VISIBLE
            binding.ivLead.setOnClickListener { onGuildDismissClick(this, it) }
        }

        binding.srrv.viewModel = viewModel
        binding.srrv.setDelegateType(SailFriendsDelegate::class.java)
        binding.srrv.addPageStateCallback(sweetListener)
        binding.srrv.binding.rvMain.isNestedScrollingEnabled = false
        // Rows react only to SailFriendModel data: a PIRATE row asks for help and an UN_PICK row
        // steals, while any other status is ignored.
        binding.srrv.setSweetOnClickListener(object :ItemClickListener{
            override fun onClick(view: View, pos: Int, data: Any?) {
                if (data is SailFriendModel){
                    if (data.gameStatus=="PIRATE"){
                        clickRightHelp(data,pos)
                    } else if(data.gameStatus == "UN_PICK"){
                        clickRightSteal(data,pos)
                    }
                }
            }
        })
        // Starts the first list load; the header and popup data were already requested by
        // refresh() in onCreate.
        binding.srrv.onRefresh()
        // loadService is null-checked, so without a registered service no tips text is set on the
        // empty page.
        loadService?.let { service ->
            val tips = FwApp.instance.resources.getString(R.string.ngame_sail_no_game_tips) ?: ""
            service.setCallBack(SailEmptyCallback::class.java) { _, view ->
                view.findViewById<TextView>(R.id.tv_tips)?.text = tips
            }
        }
      // Both observers use viewLifecycleOwner, so they stop with the view and receive the latest
      // LiveData value once the view is started.
      initMainView()
      initDialog()
      binding.vTop.setOnClickListener { onDismissClick(this, it) }
      binding.ivLogo.setOnClickListener { handleActionClick(it) }
    }
    private fun initDialog(){
        viewModel.sailDialogLiveData.observe(viewLifecycleOwner) {
            initDialogView(it)
        }
    }
    private fun initDialogView(model: SailDialogModel?){
        if (model==null) return
        //弹出模型是否已经弹出过
        val localModelId = SpKv.getInstance((UserInfoService.getUserInfo()?.userId?.toString() ?: "") + "USER_INFO_SP")
            .getString("KEY_SAIL_POP_ID")
        // Each event id pops up at most once per user: the id saved after the last popup is
        // compared first, so a refresh returning the same event shows nothing.
        if(localModelId==model.eventId) return
        // PIRATE and SAILING_FAILED both open SailPrateDialog, told apart only by the model passed
        // as KEY_MODEL and the fragment tag. Unknown types show nothing, but their id is still
        // recorded below.
        when(model.eventType){
            "PIRATE"->{//海盗事件
                val fragment= SailPrateDialog()
                val bundle= Bundle()
                bundle.putSerializable("KEY_MODEL",model)
                fragment.arguments=bundle
                fragment.show(childFragmentManager,"prate")
            }
            "SOLVE_PIRATE"->{//海盗事件处理结果
                val fragment= SailSolvePrateDialog()
                val bundle= Bundle()
                bundle.putSerializable("KEY_MODEL",model)
                fragment.arguments=bundle
                fragment.show(childFragmentManager,"solve")
            }
            "SAILING_FAILED"->{//破产事件 弹框
                val fragment= SailPrateDialog()
                val bundle= Bundle()
                bundle.putSerializable("KEY_MODEL",model)
                fragment.arguments=bundle
                fragment.show(childFragmentManager,"failed")
            }
        }
        //记录显示过
        SpKv.getInstance((UserInfoService.getUserInfo()?.userId?.toString() ?: "") + "USER_INFO_SP")
            .putString("KEY_SAIL_POP_ID",model.eventId,false)
    }

    private fun initMainView(){
        viewModel.sailMainLiveData.observe(viewLifecycleOwner) {
            initMainView(it)
        }
    }
    private fun initMainView(model: SailMainModel?){
        if (model==null) return
        // Any status other than these four leaves the header as the previous state drew it.
        when(model.gameStatus){
            "UN_PICK"->{
                initComplete(model)
            }
            "NOT_START"->{
                initNoStart(model)
            }
            "PIRATE"->{
                initPrate(model)
            }
            "CRUISE"->{
                initSailing(model)
            }
        }
    }
    private fun initNoStart(model: SailMainModel){
        binding.ivBg.setImageResource(R.drawable.ngame_sail_top_none)
        binding.tvLeft.background=resources.getDrawable(R.drawable.ngame_top_left_bg_green)
        binding.tvLeft.setText(R.string.ngame_no_sail)
        binding.tvLeft.setTextColor(Color.parseColor("#BAFFF8"))

        binding.clRight.visibility=View.GONE
        binding.tvRight.setText(R.string.ngame_sailing_time)

        // Whole seconds are split into a zero-padded mm:ss label; for example, 125 gives 2 and 5,
        // shown as "02:05". Minutes above 99 print all their digits. This static label also covers
        // a remainder of zero, for which startDownTime's loop writes nothing.
        val minute = model.gameTimeRest.toInt() / 60
        val second = model.gameTimeRest.toInt() % 60

        val time= StringBuilder()
        if (minute>=10){
            time.append(minute)
        } else{
            time.append('0').append(minute)
        }
        time.append(':')
        if (second>=10){
            time.append(second)
        } else{
            time.append('0').append(second)
        }
        binding.tvTime.text = time.toString()
        binding.svgaHand.visibility=View.VISIBLE
        binding.svgaHand.startAnimation()

        // The button animation follows the app language: Arabic first, then the tr, id and zh-Hant
        // codes, with the English file for everything else.
        playAssetsSvga(binding.svgaBg,"ngame_sail_none.svga")
        if (AppHelper.isArabic()){
            playAssetsSvga(binding.svgaBtn,"ngame_sail_none_ar.svga")
        }else if (AppHelper.getLanguage2()=="tr"){
            playAssetsSvga(binding.svgaBtn,"ngame_sail_none_tr.svga")
        }else if (AppHelper.getLanguage2()=="id"){
            playAssetsSvga(binding.svgaBtn,"ngame_sail_none_in.svga")
        }else if (AppHelper.getLanguage2()=="zh-Hant"){
            playAssetsSvga(binding.svgaBtn,"ngame_sail_none_zh_hant.svga")
        }else {
            playAssetsSvga(binding.svgaBtn,"ngame_sail_none_en.svga")
        }
        binding.ivBtn.visibility=View.GONE
        // Starting a voyage: taps on this view within 500 ms are dropped. netRequest then runs in
        // GlobalScope on the main thread, so closing the sheet does not cancel it. It can be
        // called there because the launch block's receiver is a CoroutineScope.
        binding.flMainBtn.setOnClickListener { view ->
            if (FastClickChecker.isFastClick(view, 500L)) return@setOnClickListener
            EventTracker.track("sail_click_start")
            GlobalScope.launch(Dispatchers.Main) {
                netRequest()
            }
        }
    }
    private fun initComplete(model: SailMainModel){
        binding.ivBg.setImageResource(R.drawable.ngame_sail_top_back)
        binding.tvLeft.background=resources.getDrawable(R.drawable.ngame_top_left_bg_pink)
        binding.tvLeft.setText(R.string.ngame_search_is_back)
        binding.tvLeft.setTextColor(Color.parseColor("#FFDFE8"))
        playAssetsSvga(binding.svgaBg,"ngame_sail_pick_up.svga")
        binding.ivBtn.visibility=View.VISIBLE
        binding.ivBtn.setImageResource(R.drawable.ngame_btn_pick_up)
        // Animations left running by the NOT_START or PIRATE states are stopped, and the hand
        // animation is hidden.
        binding.svgaBtn.stopAnimation(true)
        binding.svgaHand.visibility=View.GONE
        binding.svgaHand.stopAnimation(true)
        binding.clRight.visibility=View.VISIBLE
        // The pick-up state counts down in tvTime2, with clRight made visible just above, instead
        // of in tvTime.
        startDownTime(model.gameTimeRest,true)
        //点击立即打捞
        binding.flMainBtn.setOnClickListener { onPickUpClick(this, model, it) }
    }
    private fun initPrate(model: SailMainModel){
        binding.ivBg.setImageResource(R.drawable.ngame_sail_top_prate)
        binding.tvLeft.background=resources.getDrawable(R.drawable.ngame_top_left_bg_blue)
        binding.tvLeft.setText(R.string.ngame_prate_ing)
        binding.tvLeft.setTextColor(Color.parseColor("#D0DFFF"))

        playAssetsSvga(binding.svgaBg,"ngame_sail_prate.svga")
        binding.clRight.visibility=View.GONE
        binding.tvRight.setText(R.string.ngame_will_fail_after)

        val minute = model.gameTimeRest.toInt() / 60
        val second = model.gameTimeRest.toInt() % 60

        val time= StringBuilder()
        if (minute>=10){
            time.append(minute)
        } else{
            time.append('0').append(minute)
        }
        time.append(':')
        if (second>=10){
            time.append(second)
        } else{
            time.append('0').append(second)
        }
        binding.tvTime.text = time.toString()
        binding.svgaHand.visibility=View.VISIBLE
        binding.svgaHand.startAnimation()

        if (AppHelper.isArabic()){
            playAssetsSvga(binding.svgaBtn,"ngame_sail_prate_ar.svga")
        }else if (AppHelper.getLanguage2()=="tr"){
            playAssetsSvga(binding.svgaBtn,"ngame_sail_prate_tr.svga")
        }else if (AppHelper.getLanguage2()=="id"){
            playAssetsSvga(binding.svgaBtn,"ngame_sail_prate_in.svga")
        }else if (AppHelper.getLanguage2()=="zh-Hant"){
            playAssetsSvga(binding.svgaBtn,"ngame_sail_prate_zh_hant.svga")
        }else {
            playAssetsSvga(binding.svgaBtn,"ngame_sail_prate_en.svga")
        }

        binding.ivBtn.visibility=View.GONE
        // Counts down in tvTime; when it reaches zero, refresh() fetches the voyage's next state.
        startDownTime(model.gameTimeRest)
        // Tapping opens the ask-for-help sheet for model.gameId through onPrateHelpClick.
        binding.flMainBtn.setOnClickListener { onPrateHelpClick(this, model, it) }
    }
    private fun initSailing(model: SailMainModel){
        binding.ivBg.setImageResource(R.drawable.ngame_sail_top_ing)
        playAssetsSvga(binding.svgaBg,"ngame_sail_ing.svga")
        binding.tvLeft.background=resources.getDrawable(R.drawable.ngame_top_left_bg_brown)
        binding.tvLeft.setText(R.string.ngame_sailing_searching)
        binding.tvLeft.setTextColor(Color.parseColor("#FFEAE0"))
        binding.clRight.visibility=View.GONE
        binding.tvRight.setText(R.string.ngame_sail_return_after)

        val minute = model.gameTimeRest.toInt() / 60
        val second = model.gameTimeRest.toInt() % 60

        val time= StringBuilder()
        if (minute>=10){
            time.append(minute)
        } else{
            time.append('0').append(minute)
        }
        time.append(':')
        if (second>=10){
            time.append(second)
        } else{
            time.append('0').append(second)
        }
        binding.tvTime.text = time.toString()
        binding.ivBtn.visibility=View.VISIBLE
        binding.ivBtn.setImageResource(R.drawable.ngame_sail_ing)
        binding.svgaBtn.stopAnimation(true)
        binding.svgaHand.stopAnimation(true)
        binding.svgaHand.visibility=View.GONE
        // Counts down to the return, then refreshes. The empty click listener set next replaces
        // the tap action of any earlier state.
        startDownTime(model.gameTimeRest)
        //航行中点击不做处理
        binding.flMainBtn.setOnClickListener {
        }
    }
    private fun playAssetsSvga(svgaView:SvgaView,assets:String){
        SvgaView.parseSvgaPath(svgaView,assets)
    }
    /**
     * Results arrive through the observers attached in initMainView() and initDialog(), which
     * redraw the header and may open a popup.
     */
    fun refresh() {
        viewModel.reqSailData()
        viewModel.reqDialogData()
    }

    /**
     * Marks the current sail event as seen: its id is stored under SAIL_RED_POINT, which the game
     * list reads to hide the sail red point until the server reports another event.
     */
    private fun rememberRedPoint() {
        // GlobalScope lets the request outlive the fragment, since this runs from onDestroy. An
        // unsuccessful response or a missing body stores nothing, and exceptions are only logged.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val entity = getApi()
                if (entity.isSuccess()) entity.body?.let { dealSuccess(it) }
            } catch (e: Exception) {
                Log.e("netReq", e.message ?: "")
            }
        }
    }

    private fun startDownTime(time: Long, isPick: Boolean = false) {
        // 先取消之前的倒计时 Job
        timeJob?.cancel()
        // Each tick writes the label, decrements and waits one second. For example, time = 3 shows
        // 00:03, 00:02 and 00:01, and refresh() runs about three seconds after the start. A time
        // of zero or less skips the loop and refreshes at once.
        timeJob = lifecycleScope.launch {
            val timeView = if (isPick) binding.tvTime2 else binding.tvTime
            var gameTimeRest = time.toInt()
            while (gameTimeRest > 0) {
                val minute = gameTimeRest / 60
                val second = gameTimeRest % 60
                val timeStr = StringBuilder().apply {
                    if (minute >= 10) {
                        append(minute)
                    } else {
                        append('0').append(minute)
                    }
                    append(':')
                    if (second >= 10) {
                        append(second)
                    } else {
                        append('0').append(second)
                    }
                }.toString()
                timeView.text = timeStr
                gameTimeRest--
                delay(1000)
            }
            refresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // WelcomeEvent is posted before this instance subscribes to it. Any WelcomeEvent later
        // delivered to that subscription, such as one posted by another instance's onCreate,
        // dismisses this sheet.
        val client = RxBus.getInstance()
        // 发布欢迎事件
        client.post(WelcomeEvent())
        // Data is requested before the view exists; onViewCreated attaches the observers that draw
        // it.
        refresh()
        addDisposable(client.toFlowable(ExitEvent::class.java).subscribe {
            refresh()
        })
        addDisposable(client.toFlowable(WelcomeEvent::class.java).subscribe {
            dismissAllowingStateLoss()
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        timeJob?.cancel()
        // rememberRedPoint launches in GlobalScope, so its request still runs after the fragment
        // is destroyed.
        rememberRedPoint()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The load service is registered on the list before initView reads loadService to set the
        // empty page's tips.
        registerLoadService(binding.srrv)
        initView()
    }
    /**
     * refresh() runs after requestHelp(data) returns in the same main-thread coroutine, so the
     * list and header reload only after the help call.
     */
    private fun clickRightHelp(data: SailFriendModel?, pos: Int){
        EventTracker.track("sail_click_help_friend_list", itemId = data?.userId)
        GlobalScope.launch(Dispatchers.Main){
            requestHelp(data)
            refresh()
        }
    }
    private fun clickRightSteal(data: SailFriendModel?, pos: Int){
        EventTracker.track("sail_click_steal_list", itemId = data?.userId)
        GlobalScope.launch(Dispatchers.Main){
            // The loading dialog wraps only the steal call. A null row skips the call but still
            // dismisses the dialog and refreshes.
            val loadingDialog = LoadingUtils.showLoadingDialogNow(activity)
            data?.let { runRightSteal(it) }
            loadingDialog?.dismiss()
            refresh()
        }

    }

    /**
     * Creates the API service on each call and fetches the current sail event.
     */
    private suspend fun getApi(): ResponseEntity<TrackingEvent> {
        return ServiceFactory.createApi(AppApiService::class.java).getSailEvent()
    }

    /**
     * The store name is the user id followed by USER_INFO_SP, the same per-user store
     * initDialogView uses for KEY_SAIL_POP_ID.
     */
    private fun dealSuccess(data: TrackingEvent) {
        val userId = UserInfoService.getUserInfo()?.userId?.toString() ?: ""
        SpKv.getInstance("${userId}USER_INFO_SP").put("SAIL_RED_POINT", data.eventId, false)
    }


    /**
     * Starts a game: the request lambda shows a loading dialog and calls createGameInfo(). Success
     * runs refresh(), and anything else goes to the DSL's onFail with the server code, -1 or -2.
     * onComplete dismisses the dialog on every path, even when a callback throws, because the
     * outer catch invokes it too.
     */
    suspend fun CoroutineScope.netRequest() {
        val dsl = NetReqDsl<Any?>()
        var dialog: Dialog? = null
        dsl.request = {
            dialog = LoadingUtils.showLoadingDialog(activity)
            ServiceFactory.createApi(SailService::class.java).createGameInfo()
        }
        dsl.onSuccess = {
            refresh()
        }
        dsl.onComplete = { _ ->
            dialog?.dismiss()
        }

        // A failed request is logged and treated as "no response"
        var error: Exception? = null
        val entity: ResponseEntity<Any?>? = try {
            dsl.request?.invoke()
        } catch (e: Exception) {
            error = e
            Log.e("netReq", e.message ?: "")
            e.printStackTrace()
            null
        }

        // The -1 branch is taken whenever invoke yields null without an exception; failed
        // responses pass their body on to onFail.
        try {
            if (entity != null && entity.isSuccess()) {
                dsl.onSuccess?.invoke(entity.body)
            } else if (entity != null) {
                dsl.onFail(entity.code, entity.message ?: "", entity.body)
            } else if (error == null) {
                // No request was set: code -1
                dsl.onFail(-1, FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "", null)
            } else {
                // The request threw: code -2
                dsl.onFail(-2, FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "", null)
            }
            dsl.onComplete?.invoke(entity)
        } catch (e: Exception) {
            Log.e("netOperation", e.message ?: "")
            dsl.onComplete?.invoke(entity)
        }
    }

    /**
     * Static handlers; several take the fragment as a parameter and are wired to click listeners
     * in initView and the state setters.
     */
    companion object {
        /** Taps that only need to be consumed. */
        @JvmStatic
        fun handleViewClick(view: View?) {
        }

        /** The ExitEvent subscription of onCreate (SailMainEventCallback kind 0): reloads the data. */
        @JvmStatic
        fun handlePrimaryEvent(fragment: SailMainFragment, event: ExitEvent?): Any {
            fragment.refresh()
            return Unit
        }

        /** The WelcomeEvent subscription of onCreate (SailMainEventCallback kind 1): closes the sheet. */
        @JvmStatic
        fun handleSecondaryEvent(fragment: SailMainFragment, event: WelcomeEvent?): Any {
            fragment.dismissAllowingStateLoss()
            return Unit
        }

        /** Builds the sheet's binding; the lazy [binding] and the app's shared suppliers use it. */
        @JvmStatic
        fun supplyValue(fragment: SailMainFragment): NgameSailMainFragmentBinding =
            NgameSailMainFragmentBinding.inflate(fragment.layoutInflater)

        /** Hides the guide image and remembers in "temp_info" that it was seen. */
        @JvmStatic
        fun onGuildDismissClick(fragment: SailMainFragment, view: View?) {
            fragment.binding.ivLead.visibility = View.GONE
            // Written to the same temp_info store and key that initView reads, so the guide stays
            // hidden on later openings.
            SpKv.getInstance("temp_info").putBoolean("SAIL_KEY_IS_SHOW_GUILD", true, true)
        }

        @JvmStatic
        fun onDismissClick(fragment: SailMainFragment, view: View?) {
            // Bound to vTop in initView; dismissAllowingStateLoss closes the sheet even after its
            // state has been saved.
            fragment.dismissAllowingStateLoss()
        }

        /** 点击立即打捞: picks up the finished voyage's reward. */
        @JvmStatic
        fun onPickUpClick(fragment: SailMainFragment, model: SailMainModel, view: View?) {
            // The click is dropped when FastClickChecker.isFastClick() returns true.
            if (FastClickChecker.isFastClick()) return
            EventTracker.track("sail_click_pick_up")
            // The pick-up runs in the fragment's lifecycleScope, so it is cancelled if the
            // fragment is destroyed first, unlike the GlobalScope calls elsewhere.
            fragment.lifecycleScope.launch {
                fragment.runInitComplete(model)
            }
        }

        /** Under pirate attack: opens the ask-for-help sheet for this voyage. */
        @JvmStatic
        fun onPrateHelpClick(fragment: SailMainFragment, model: SailMainModel, view: View) {
            // Taps on this view within 500 ms of the last one are ignored.
            if (!FastClickChecker.isFastClick(view, 500L)) {
                EventTracker.track("sail_click_ask_help")
                // The loading dialog lasts only for this click: it is dismissed right after show()
                // queues the help sheet, and any exception from dismiss is swallowed.
                val loadingDialog = LoadingUtils.showLoadingDialogNow(fragment.activity)
                // 创建 SailAskHelpFragment 实例
                val sailAskHelpFragment = SailAskHelpFragment()
                // 创建 Bundle 并设置 KEY_GAMEID 参数
                val bundle = Bundle()
                // The voyage id goes under KEY_GAMEID, the only argument passed to the help sheet.
                bundle.putString("KEY_GAMEID", model.gameId)
                // 设置 Fragment 参数
                sailAskHelpFragment.arguments = bundle
                // 显示 Fragment
                sailAskHelpFragment.show(fragment.childFragmentManager, null)
                try {
                    loadingDialog?.dismiss()
                }catch (e:Exception){}
            }
        }

        /** The logo takes taps without an action. */
        @JvmStatic
        fun handleActionClick(view: View?) {
        }
    }
}
