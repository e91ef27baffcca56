/*
 * Drives a lucky-pan overlay: it listens on RxBus for pan update events and go-end events, reads
 * each model's openStatus, messageType, type and auth fields to pick which buttons to show, and
 * spins the wheel view to the result item. The activity-scoped ValriLorCtlViewModel holds the
 * shared flags: showLoading shows or hides the panel, isSpinning hides it, and isBusy is set as
 * models arrive. valriLorModelNew keeps the last model taken in by initValriLor. Go-end events and
 * re-showing the panel redraw from it, and identity checks against it stop one model from spinning
 * twice. Taps on go or start call TurntableApi in lifecycleScope and report failures by toast.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.view

import common.FastClickChecker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.api3.TurntableApi
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.MultiLogFragment
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.custommsg.ValriLorModel
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.databinding.ValrilorFragmentBinding
import com.galviza.func.lantaren.ui.popwidget.valrilor.ValriLorHistoryBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.ValriLorSettingBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.viewModel.ValriLorCtlViewModel
import app.valrilor.ValriLorEventD
import app.valrilor.ValriLorModelEvent
import app.valrilor.ValriLorResultEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch
import app.api2.ServiceFactory
import app.util2.ImageLoader
import app.util2.RxBus
import app.util2.SpKv

class ValriLorFragment : MultiLogFragment() {
    var i = 1

    /**
     * Last model accepted by initValriLor. It is read by onGoEndEvent and onPanVisibleChanged, and
     * compared by reference (!==) so that the same instance delivered again does not start a
     * second spin.
     */
    var valriLorModelNew: ValriLorModel? = null

    /**
     * The lazy delegate inflates the layout once per fragment instance, on first access.
     * onCreateView then returns that same root each time it runs.
     */
    val binding by lazy {
        ValrilorFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Item titles in wheel order, refilled by initValriLor. Index n here matches index n of the
     * wheel, which is what the item click handler relies on when it shows a title.
     */
    var textShowList= ArrayList<String>()

    /**
     * activityViewModels scopes this view model to the host activity, so the flags are shared with
     * the settings and history sheets and any other fragment of that activity.
     */
    private val ctlViewModel by activityViewModels<ValriLorCtlViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRxBus()
        initGoEndBus()
        binding.root.setOnClickListener { onHidePanClick() }
        // consumes the click so it does not reach the root
        binding.ehv.setOnClickListener {
        }
        // Only true is acted on. When the value turns false the panel stays hidden until
        // showLoading becomes true again.
        ctlViewModel.isSpinning.observe(viewLifecycleOwner) {
            if (it) {
                binding.root.setVisibility(View.GONE)
            }
        }
        ctlViewModel.showLoading.observe(viewLifecycleOwner) { onPanVisibleChanged(it) }
        // A missing key counts as true, so auto-pop is on until the user turns it off. A light
        // button showing pan_off means auto-pop is currently enabled.
        val isCanShow = SpKv.getInstance("temp_info").preferences
            .getBoolean("lucky_pan_auto_pop", true)
        if (isCanShow) {
            binding.tvFold.background = resources.getDrawable(R.drawable.bg_bt_light)
            binding.tvFold.text = FwApp.instance.resources.getString(R.string.pan_off) ?: ""
        } else {
            binding.tvFold.background = resources.getDrawable(R.drawable.bg_bt_dark)
            binding.tvFold.text = FwApp.instance.resources.getString(R.string.pan_on) ?: ""
        }
        // The flag is read again on every tap, not taken from the value captured above, so the
        // toggle flips whatever is stored at that moment and repaints the button to match.
        binding.tvFold.setOnClickListener {
            val isCanShow = SpKv.getInstance("temp_info").preferences
                .getBoolean("lucky_pan_auto_pop", true)
            if (!isCanShow) {
                SpKv.getInstance("temp_info").putBoolean("lucky_pan_auto_pop", true)
                binding.tvFold.background = resources.getDrawable(R.drawable.bg_bt_light)
                binding.tvFold.text = FwApp.instance.resources.getString(R.string.pan_off) ?: ""
            } else {
                SpKv.getInstance("temp_info").putBoolean("lucky_pan_auto_pop", false)
                binding.tvFold.background = resources.getDrawable(R.drawable.bg_bt_dark)
                binding.tvFold.text = FwApp.instance.resources.getString(R.string.pan_on) ?: ""
            }
        }
        lantaRenCommonViewModel.role.observe(viewLifecycleOwner) { onHostAuthChanged(it) }
        binding.lpv.setOnItemClickListener(object : ValriLorView.OnItemClickListener{
            override fun onItemClick(index: Int) {
                binding.tvTitleShow.setVisibility(View.VISIBLE)
                // getOrNull shows an empty title if the wheel reports an index beyond the current
                // list.
                binding.tvTitleShow.setText(textShowList.getOrNull(index) ?: "")
                // The pending hide is removed before a new one is posted, so repeated taps restart
                // the 3-second timer instead of letting an earlier timer hide a newer title.
                handler.removeCallbacks(messageShowRunnable)
                handler.postDelayed(messageShowRunnable, 3000)
            }

        })
        binding.vtv.setOnClickListener { onSettingsClick() }
        binding.lplv.startAnimation()
        binding.tvHistory.setOnClickListener { onHistoryClick() }

    }

    private fun onHidePanClick() {
        // Setting the flag to false reaches onPanVisibleChanged(false) through the observer, which
        // hides the root and cancels both light animators.
        ctlViewModel.showLoading.value = false
    }

    private fun onSettingsClick() {
        showDialog(ValriLorSettingBottomSheetDialogFragment())
    }

    private fun onHistoryClick() {
        showDialog(ValriLorHistoryBottomSheetDialogFragment())
    }

    /**
     * null is handled like false. When the panel is shown again it is redrawn from the stored
     * model. Because that argument is the very instance held in valriLorModelNew, initValriLor
     * only resets the labels and starts no spin.
     */
    private fun onPanVisibleChanged(visible: Boolean?) {
        if (visible == true) {
            binding.root.setVisibility(View.VISIBLE)
            valriLorModelNew?.let { model ->
                initValriLor(model)
            }
            binding.lplv.startAnimation()
        } else {
            binding.root.setVisibility(View.GONE)
            val lightView = binding.lplv
            lightView.quickAnim.cancel()
            lightView.slowAnim.cancel()
        }
    }

    private fun onHostAuthChanged(role: String?) {
        // Any other role, including null, hides the settings entry. For example, "user" hides it
        // and "admin" shows it.
        if (role != "host" && role != "admin") {
            binding.vtv.visibility = View.GONE
        } else {
            binding.vtv.visibility = View.VISIBLE
        }
    }
    val messageShowRunnable : Runnable = Runnable {
        binding.tvTitleShow.setVisibility(View.GONE)
    }

    val resultRunnable : () -> Unit = {
        binding.llResult.visibility = View.GONE
        binding.ivIc.visibility = View.GONE
    }

    private fun initGoEndBus() {
        addDisposable(
            RxBus.instance.toFlowable(ValriLorEventD::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onGoEndEvent(it) },{ retryGoEndBus(it) })
        )
    }

    /** A go-end event: redraws the pan from the stored model, or closes it. */
    private fun onGoEndEvent(event: ValriLorEventD) {
        // Without a stored model there is nothing to redraw, so the panel closes.
        if(valriLorModelNew == null){
            ctlViewModel.showLoading.value = false
            return
        } else {
            valriLorModelNew?.let { model ->
                if(model.openStatus == 0){
                    ctlViewModel.showLoading.value = false
                } else {
                    binding.tvStart.setVisibility(View.GONE)
                    // clickType is not read here. A nonzero managerAuth always goes to
                    // initStartBtn, which shows start only when clickType is 0, and the go button
                    // is made inert.
                    if(model.managerAuth == 0) {
                        initPanUserAction(model)
                    } else {
                        initStartBtn(model)
                        initNonCanGoPan(model)
                    }
                }
            }
        }
    }

    private fun onRxEvent(it: ValriLorEvent) {
        // While hidden, events are dropped without updating valriLorModelNew, so the
        // next show redraws from the last accepted model.
        if(ctlViewModel.isSpinning.value == true){
            // Returning early leaves isBusy and the stored model unchanged for this event.
            binding.root.setVisibility(View.GONE)
            return
        }
        it.valriLorModel.let { model ->
            if(model.openStatus == 0) {
                ctlViewModel.showLoading.value = false
                ctlViewModel.isBusy.value = false
            } else {
                // isBusy follows openStatus: false for a closed pan and true for any other value.
                ctlViewModel.isBusy.value = true
                if(model.messageType == 0){ //长连接推送信息
                    initConnectMsg(model)
                } else {
                    initImMsg(model)
                }
                // This runs after the type dispatch. An IM go message may already have made the
                // root visible in initPanGoAction, so initValriLor takes the animated branch
                // rather than the delayed-event branch.
                initValriLor(model)
            }
        }
    }

    /**
     * An Rx error ends the subscription, so subscribing again keeps go-end events arriving. The
     * error itself is not used.
     */
    private fun retryGoEndBus(error: Throwable) {
        //异常逻辑捕捉防止中断
        initGoEndBus()
    }

    private fun initRxBus() {
        addDisposable(
            RxBus.instance.toFlowable(ValriLorEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onRxEvent(it) },{
                    // Same resubscribe-on-error rule as retryGoEndBus, for pan update events.
                    initRxBus()
                })
        )
    }

    override fun onResume() {
        super.onResume()
        // The light animation starts again whenever the fragment returns to the foreground.
        binding.lplv.startAnimation()
    }

    override fun onPause() {
        super.onPause()
        binding.lplv.startAnimation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // stop the light animations and release their listeners
        val lightView = binding.lplv
        val spinAnimator = lightView.quickAnim
        spinAnimator.cancel()
        val idleAnimator = lightView.slowAnim
        idleAnimator.cancel()
        idleAnimator.removeAllUpdateListeners()
        spinAnimator.removeAllUpdateListeners()
        lightView.imgList.clear()
    }

    /**
     * 消息初始化 长连接
     */
    private fun initConnectMsg(it: ValriLorModel){
        // Types not listed here are ignored. "close" hides the panel through the showLoading
        // observer.
        when(it.type){
            "open" -> {
                initPanAction(it)
            }
            "go" -> {
                initPanAction(it)

                // A go push only sets the avatar while server time is before the end time. For
                // example, with systemTimeStamp 1000 and endTimeStamp 900 only the buttons are
                // refreshed.
                if(it.systemTimeStamp < it.endTimeStamp){
                    initPanGoAction(it)
                }
            }
            "start" ->{
                initPanAction(it)
            }
            "config" ->{
                initPanAction(it)
            }
            "close" -> {
                ctlViewModel.showLoading.value = false
            }
        }
    }

    /**
     * 初始化消息 IM
     */
    private fun initImMsg(it: ValriLorModel){
        when(it.type){
            "open" -> {
                initPanAction(it)
            }
            "go" -> {
                // Unlike the long-connection path, an IM go does not reset the buttons. It only
                // updates visibility and the avatar, with no time check.
                initPanGoAction(it)
            }
            "start" ->{
                initPanAction(it)
            }
            "config" ->{
                initPanAction(it)
            }
            "close" -> {
                ctlViewModel.showLoading.value = false
            }
        }
    }

    /**
     * 转盘启动
     */
    private fun initPanAction(it: ValriLorModel){
        // managerAuth 0, or managerAuth nonzero with clickType 1, makes go tappable. Any other
        // clickType shows the start button path and makes go inert.
        if(it.managerAuth == 0){
            initPanUserAction(it)
        } else {
            if(it.clickType == 1) {
                initPanUserAction(it)
            } else {
                initStartBtn(it)
                initNonCanGoPan(it)
            }
        }
    }

    /**
     * 用户转动转盘
     */
    private fun initPanUserAction(it: ValriLorModel){
        binding.tvStart.setVisibility(View.GONE)
        initCanGoPan(it)
    }

    private fun initPanGoAction(it: ValriLorModel){
        // Only IM messages (messageType 1) open the panel here, and only while the auto-pop flag
        // is true. Long-connection messages leave visibility unchanged.
        if(it.messageType == 1){
            val isCanShow = SpKv.getInstance("temp_info").preferences
                .getBoolean("lucky_pan_auto_pop", true)
            if(isCanShow){
                binding.root.setVisibility(View.VISIBLE)
            }
        }
        binding.tvStart.setVisibility(View.GONE)
        ImageLoader.loadImage(binding.ehv, it.headAvatar)
    }

    /**
     * 初始化可以转动转盘按钮
     */
    private fun initCanGoPan(model: ValriLorModel){
        binding.ehv.setImageResource(R.drawable.ic_lucky_pan_go_light)
        // The model is captured in the listener, so later taps check that model's userAuth until
        // the listener is replaced.
        binding.ehv.setOnClickListener { onGoClick(model, it) }
    }

    private fun onGoClick(model: ValriLorModel, v: View?) {
        // Taps on the same view within 500 ms of each other are ignored.
        if(!FastClickChecker.isFastClick(v, 500)){
            // userAuth 0 lets anyone spin, 1 requires the current user to sit in a mic seat, and 2
            // refuses only the "user" role. Any other value does nothing.
            when(model.userAuth){
                0 -> {
                    reqGo()
                }
                1 ->{
                    val userId = UserInfoService.getUserInfo()?.userId
                    val onMicSeatList = lantaRenCommonViewModel.seatList.value
                    var isOnMic = false
                    onMicSeatList?.let { list ->
                        list.forEach { seat ->
                            if(seat.userId == userId){
                                isOnMic = true
                            }
                        }
                    }
                    if(isOnMic){
                        reqGo()
                    } else {
                        ToastUtils2.showToastRes(R.string.pan_no_authority)
                    }
                }
                2 ->{
                    when(lantaRenCommonViewModel.role.value){
                        "user" -> {
                            ToastUtils2.showToastRes(R.string.pan_no_authority)
                        }
                        else -> {
                            reqGo()
                        }
                    }
                }
            }
        }
    }



    /**
     * 初始化不可以转动转盘按钮
     */
    private fun initNonCanGoPan(it: ValriLorModel){
        binding.ehv.setImageResource(R.drawable.ic_lucky_pan_go)
        binding.ehv.setOnClickListener {
        }
    }

    private fun reqGo() {
        lifecycleScope.launch {
            var getInfoRsp: ResponseEntity<*>? = null
            try {
                // Any exception leaves the response null, which falls through to the generic tip
                // toast below.
                getInfoRsp = ServiceFactory.pickApi(
                    TurntableApi::class.java
                ).enterTurntable(ctlViewModel.timeMillis.toString())
            }catch (e : Exception){}
            if (getInfoRsp != null && getInfoRsp.isSuccess) {
                (getInfoRsp.body as ValriLorModel).let {
                    // Only a go reply is broadcast as a ValriLorModelEvent. A successful reply of
                    // any other type has no visible effect here.
                    if(it.type == "go"){
                        RxBus.instance.post(ValriLorModelEvent(it))
                    }
                }
            } else {
                // A non-empty server message is shown as it is. A null response or an empty
                // message shows pam_using_tips.
                if(getInfoRsp != null && ((getInfoRsp.message?.length ?: 0) > 0)) {
                    ToastUtils2.showToastText(getInfoRsp.message)
                } else {
                    ToastUtils2.showToastText(FwApp.instance.resources.getString(R.string.pam_using_tips) ?: "")
                }
            }
        }
    }

    /**
     * 初始化转盘位置
     */
    private fun initValriLor(it: ValriLorModel){
        // The animated path needs a visible panel and at least one item. A hidden panel, or a null
        // or empty item list, takes the else branch.
        if(binding.root.visibility == View.VISIBLE && it.turntableItem?.isNotEmpty() == true){
            textShowList.clear()
            textShowList.addAll(it.turntableItem.map { it.itemTitle })
            // Drawing and the spin run after posting to the view's queue, so valriLorModelNew is
            // also updated only then.
            binding.lpv.post {
                binding.lpv.setStrs(textShowList)
                // An IM go spins for every viewer, once per new instance. For example, with item
                // ids [11, 12, 13] and resultId 12, the wheel spins to index 1. If no itemId
                // matches, nothing spins, but the model is still stored.
                if(it.type == "go" && it.messageType == 1 && it !== valriLorModelNew){
                    it.turntableItem.forEachIndexed { index, model ->
                        if(model.itemId == it.resultId){
                            val lightView = binding.lplv
                            lightView.slowAnim.cancel()
                            lightView.quickAnim.start()
                            binding.lpv.spinTo(index) {
                                showResultLater(it, model)
                            }
                        }
                    }
                    valriLorModelNew = it
                } else if(it.type == "go" && it.messageType == 0){
                    val userId = it.userId
                    val userInfo = UserInfoService.getUserInfo()
                    if(userId == userInfo?.userId && it !== valriLorModelNew && it.systemTimeStamp < it.endTimeStamp){
                        it.turntableItem.forEachIndexed { index, model ->
                            if(model.itemId == it.resultId){
                                val lightView = binding.lplv
                                lightView.slowAnim.cancel()
                                lightView.quickAnim.start()
                                binding.lpv.spinTo(index) {
                                    showResultLater(it, model)
                                }
                            }
                        }
                        valriLorModelNew = it
                    } else {
                        valriLorModelNew = it
                    }
                } else {
                    valriLorModelNew = it
                }
            }
        } else {
            // While hidden there is no animation. The same ValriLorResultEvent that
            // showResultLater posts after a spin is posted here after 4000 ms instead, under the
            // same IM, own-user and time rules as the visible branch.
            if(it.type == "go" && it.messageType == 1 && it !== valriLorModelNew){
                it.turntableItem.forEachIndexed { _, model ->
                    if(model.itemId == it.resultId){
                        handler.postDelayed({
                            RxBus.instance.post(ValriLorResultEvent(it, model.itemTitle))
                        }, 4000)
                    }
                }
                valriLorModelNew = it
            } else if(it.type == "go" && it.messageType == 0){
                val userId = it.userId
                val userInfo = UserInfoService.getUserInfo()
                if(userId == userInfo?.userId && it !== valriLorModelNew && it.systemTimeStamp < it.endTimeStamp){
                    it.turntableItem.forEachIndexed { _, model ->
                        if(model.itemId == it.resultId){
                            handler.postDelayed({
                                RxBus.instance.post(ValriLorResultEvent(it, model.itemTitle))
                            }, 4000)
                        }
                    }
                    valriLorModelNew = it
                } else {
                    valriLorModelNew = it
                }
            } else {
                valriLorModelNew = it
            }
        }
    }

    private fun initValriLorOnly(it: ValriLorModel){
        if(binding.root.visibility == View.VISIBLE && it.turntableItem?.isNotEmpty() == true){
            textShowList.clear()
            textShowList.addAll(it.turntableItem.map { it.itemTitle })
            binding.lpv.post {
                binding.lpv.setStrs(textShowList)
                valriLorModelNew = it
            }
        } else {
            valriLorModelNew = it
        }
    }

    private fun initStartBtn(model: ValriLorModel){
        //房主或管理员身份
        if((lantaRenCommonViewModel.role.value == "host" || lantaRenCommonViewModel.role.value == "admin") && model.clickType==0) {
            binding.tvStart.setVisibility(View.VISIBLE)
            binding.tvStart.setOnClickListener {
                lifecycleScope.launch {
                    var startTurnTableRsp:ResponseEntity<*>? = null
                    try{
                        startTurnTableRsp = ServiceFactory.pickApi(
                            TurntableApi::class.java).startTurntable(ctlViewModel.timeMillis.toString())
                    }catch (e : Exception){}
                    // On success only the start button is hidden. The wheel changes when the
                    // server's following messages arrive through RxBus.
                    if (startTurnTableRsp != null && startTurnTableRsp.isSuccess) {
                        binding.tvStart.setVisibility(View.GONE)
                    }else{
                        // The server message is preferred when it is non-empty. Otherwise, or when
                        // the call threw, net_work_error_try is shown.
                        ToastUtils2.showToastText(startTurnTableRsp?.let {
                            if((it.message?.length ?: 0) > 0){
                                it.message
                            } else {
                                FwApp.instance.resources.getString(R.string.net_work_error_try)
                            }
                        } ?: FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "")
                    }
                }
            }
        } else {
            binding.tvStart.setVisibility(View.GONE)
        }
    }

    // 展示结果
    private fun showResultLater(it: ValriLorModel, model: ValriLorModel.TurntableItem){
        // Runs as the spinTo completion, after the wheel stops at the result index.
        binding.lplv.startAnimation()
        showResult(it.headAvatar, model.itemTitle)
        RxBus.instance.post(ValriLorResultEvent(it, model.itemTitle))
    }

    private fun showResult(headUrl: String?, result : String){
        binding.llResult.visibility = View.VISIBLE
        binding.ivIc.visibility = View.VISIBLE
        binding.tvResult.setText(result)
        // resultRunnable hides the result row and icon again 5 seconds after they appear.
        handler.postDelayed(resultRunnable, 5000)
        ImageLoader.loadImage(binding.ivHeader, headUrl)
    }

    companion object {
        /** Taps that only need to be consumed. */
        @JvmStatic
        fun handleActionClick(view: View?) {
        }

        /** Taps that only need to be consumed. */
        @JvmStatic
        fun onNoOpClick(view: View?) {
        }

        // Static forms of the screen's inline lambdas, called by the dispatcher classes.
        @JvmStatic fun createBinding(f: ValriLorFragment) = f.binding
        // Forwards an Rx event to the screen's handler wrapped as a function (the dispatcher classes).
        @JvmStatic fun invokeCallback(callback: (Any?) -> Any?, value: Any?) = callback(value)
        /**
         * Does the same as invokeCallback, under the name used for the go-end subscription.
         */
        @JvmStatic fun onGoEndBusEvent(callback: (Any?) -> Any?, value: Any?) = callback(value)
        /**
         * onRxEvent returns Unit, which this form hands back as Any.
         */
        @JvmStatic fun onRxEvent(f: ValriLorFragment, event: ValriLorEvent): Any {
            f.onRxEvent(event)
            return Unit
        }
        @JvmStatic fun retryGoEndBus(f: ValriLorFragment, error: Throwable): Any? = f.retryGoEndBus(error)
        /**
         * Runs the hide at once instead of after the 5-second delay used by showResult.
         */
        @JvmStatic fun hideResult(f: ValriLorFragment) = f.resultRunnable()
        @JvmStatic fun onGoEndEvent(f: ValriLorFragment, event: ValriLorEventD): Any = f.onGoEndEvent(event)
        @JvmStatic fun onHidePanClick(f: ValriLorFragment, v: View?) = f.onHidePanClick()
        @JvmStatic fun onSettingsClick(f: ValriLorFragment, v: View?) = f.onSettingsClick()
        @JvmStatic fun onHistoryClick(f: ValriLorFragment, v: View?) = f.onHistoryClick()
        @JvmStatic fun onPanVisibleChanged(f: ValriLorFragment, visible: Boolean?) = f.onPanVisibleChanged(visible)
        @JvmStatic fun onHostAuthChanged(f: ValriLorFragment, role: String?) = f.onHostAuthChanged(role)
        /**
         * The model comes before the fragment here, unlike the other forwarders, which take the
         * fragment first.
         */
        @JvmStatic fun onGoClick(model: ValriLorModel, f: ValriLorFragment, v: View?) = f.onGoClick(model, v)
    }
}
