/*
 * Shows a mate settings page with an on-call switch, a voice sample that can be played and
 * stopped, and rows that open the statistics, history and voice pages. getData loads MateInfo from
 * MateApi into mateInfo and redraws the switch and voice block. changeOnCallNet sends the flipped
 * on-call state and redraws the switch from the server's answer. Both launch in lifecycleScope and
 * run the same request-then-dispatch steps on a NetReqDsl. Playback state is kept in the click
 * listener on flVoice, which is swapped between clickToPlayVoice and clickToStopVoice, while the
 * shared VoicePlayer is paused in onPause and released in onDestroy.
 */
package com.melnorix.user.ui.mate

import com.melnorix.user.helper.forwardToCallback
import android.content.DialogInterface
import router.RouteNavigator
import common.FastClickChecker
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.api4.MateApi
import app.util2.RxBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.PermissionUtils
import com.google.gson.annotations.SerializedName
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.LayoutItemSettingOnlyBinding
import com.melnorix.user.databinding.UserFragmentMateSettingBinding
import com.melnorix.user.model.MateInfo
import com.melnorix.user.model.UserSettingModel
import com.galviza.audiolive.common.base.MultiFragment
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.utils.VoicePlayer
import com.galviza.audiolive.common.utils.NetReqDsl
import com.galviza.audiolive.common.utils.PermissionChecker
import com.galviza.framework.base.FwApp
import kotlinx.coroutines.launch
import app.api2.ServiceFactory
import titlebar.TitleBarHelper

@Route(path = "/user/MateSettingFragment")
class MateSettingFragment : MultiFragment() {

    /**
     * Set only by getData's success and null until then; while null, the switch request sends "1"
     * and a tap on the voice block does nothing.
     */
    var mateInfo: MateInfo? = null
    /**
     * Inflated once on first use and reused for the fragment's life, so onCreateView returns the
     * same root each time.
     */
    val binding by lazy {
        UserFragmentMateSettingBinding.inflate(layoutInflater)
    }
    /**
     * Lets onStart skip its delayed reload on the first start, because onViewCreated already calls
     * getData then.
     */
    var isfirstStart = true
    /**
     * Asks the server to flip the on-call state. The sent value is the opposite of
     * mateInfo.onCallState: state 1 sends "0", and any other state, or no mateInfo yet, sends "1".
     */
    fun changeOnCallNet() {
        lifecycleScope.launch {
            val dsl = NetReqDsl<OnCallResponse>()
            dsl.request = {
                val mateApi = ServiceFactory.create(MateApi::class.java)
                val switchState = mateInfo?.let {
                    if (it.onCallState == 1) {
                        // 打开后点击关闭 传0 关闭后点击打开 传1
                        "0"
                    } else {
                        "1"
                    }
                } ?: kotlin.run {
                    "1"
                }
                mateApi.updateOncallSwitch(mapOf(Pair("isOncall", switchState)))
            }
            // mateInfo is updated from the response, not from the sent value, so a missing body
            // sets the state to 0 and the switch shows off.
            dsl.onSuccess = {
                mateInfo?.onCallState = it?.isOnCall ?: 0
                binding.llOnCall.switchView.setImageResource(if (it?.isOnCall == 1) R.drawable.ic_switch_on else R.drawable.ic_switch_off)
            }
            // Separates a request that threw (code -2) from one that returned null (code -1).
            var requestError: Exception? = null
            // Exceptions from the request are caught here so that the dispatch below still runs.
            val response = try {
                dsl.request?.invoke()
            } catch (e: Exception) {
                requestError = e
                Log.e("netReq", e.message ?: "")
                e.printStackTrace()
                null
            }
            // A successful response goes to onSuccess with its body, and a failed one goes to
            // onFail with the server's code and message. With no response, onFail gets -1 or -2
            // and a generic network error text. onComplete then receives the response, which is
            // null in both error cases.
            try {
                if (response != null && response.isSuccess()) {
                    dsl.onSuccess?.invoke(response.body)
                } else if (response != null) {
                    dsl.onFail(response.code, response.message ?: "", response.body)
                } else if (requestError == null) {
                    // 没有响应 -1
                    dsl.onFail(-1, FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "", null)
                } else {
                    // 请求异常 -2
                    dsl.onFail(-2, FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "", null)
                }
                dsl.onComplete?.invoke(response)
            } catch (e: Exception) {
                // If onSuccess or onFail throws, the error is logged and onComplete is still
                // reached.
                Log.e("netOperation", e.message ?: "")
                dsl.onComplete?.invoke(response)
            }
        }
    }

    /**
     * Body of the switch response. Gson maps the "isOncall" key to isOnCall, which stays 0 if the
     * key is absent.
     */
    class OnCallResponse {
        @SerializedName("isOncall")
        val isOnCall = 0
    }

    /**
     * Loads MateInfo and redraws the page from it, using the same dispatch steps as
     * changeOnCallNet.
     */
    fun getData() {
        lifecycleScope.launch {
            val dsl = NetReqDsl<MateInfo>()
            dsl.request = {
                val mateApi = ServiceFactory.create(MateApi::class.java)
                mateApi.getMaterInfo()
            }
            // The switch is shown only after a load succeeds. A non-empty voiceUrl shows the voice
            // block in its play state. An empty or null URL hides the block and removes its
            // listener, so a hidden block cannot start playback.
            dsl.onSuccess = {
                mateInfo = it
                binding.llOnCall.switchView.visibility = View.VISIBLE
                binding.llOnCall.switchView.setImageResource(if (it?.onCallState == 1) R.drawable.ic_switch_on else R.drawable.ic_switch_off)
                it?.voiceUrl?.let {
                    if (it.isNotEmpty()) {
                        binding.flVoice.visibility = View.VISIBLE
                        initPlayState()
                    } else {
                        binding.flVoice.visibility = View.GONE
                        binding.flVoice.setOnClickListener(null)
                    }
                } ?: kotlin.run {
                    binding.flVoice.visibility = View.GONE
                    binding.flVoice.setOnClickListener(null)
                }
            }
            var requestError: Exception? = null
            val response = try {
                dsl.request?.invoke()
            } catch (e: Exception) {
                requestError = e
                Log.e("netReq", e.message ?: "")
                e.printStackTrace()
                null
            }
            try {
                if (response != null && response.isSuccess()) {
                    dsl.onSuccess?.invoke(response.body)
                } else if (response != null) {
                    dsl.onFail(response.code, response.message ?: "", response.body)
                } else if (requestError == null) {
                    // 没有响应 -1
                    dsl.onFail(-1, FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "", null)
                } else {
                    // 请求异常 -2
                    dsl.onFail(-2, FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "", null)
                }
                dsl.onComplete?.invoke(response)
            } catch (e: Exception) {
                Log.e("netOperation", e.message ?: "")
                dsl.onComplete?.invoke(response)
            }
        }
    }

    /**
     * Fills one setting row from a UserSettingModel with its title, a white background and a click
     * listener. Passing View.GONE also hides the arrow and switch; any other value leaves them as
     * the layout sets them.
     */
    fun initItemView(
        binding: LayoutItemSettingOnlyBinding,
        visibility: Int,
        settingModel: UserSettingModel
    ) {
        // 传 GONE 时隐藏箭头、开关和图标
        if (visibility == View.GONE) {
            binding.arrowView.visibility = View.GONE
            binding.switchView.visibility = View.GONE
            binding.iconView.visibility = View.GONE
        }
        // The icon is hidden whatever visibility was passed.
        binding.iconView.visibility = View.GONE
        binding.root.setBackgroundColor(requireContext().resources.getColor(R.color.white))
        binding.titleView.text = settingModel.title
        // The listener is set on the row's root, so a tap anywhere on the row runs it.
        binding.root.setOnClickListener(settingModel.onClickListener)
    }

    /**
     * In play state the block shows the play icon, and a tap starts the sample.
     */
    fun initPlayState() {
        binding.ivPlay.setImageResource(R.drawable.ic_voice_play)
        binding.flVoice.setOnClickListener(clickToPlayVoice)
    }

    fun initStopState() {
        binding.ivPlay.setImageResource(R.drawable.ic_voice_stop)
        binding.flVoice.setOnClickListener(clickToStopVoice)
    }

    /**
     * Switches to the stop state before playback starts and passes VoicePlayer.play a lambda that
     * restores the play state. It does nothing while mateInfo or its voiceUrl is null.
     */
    val clickToPlayVoice = View.OnClickListener {
        mateInfo?.let { mateInfo ->
            mateInfo.voiceUrl?.let {
                initStopState()
                requireContext().let { context ->
                    VoicePlayer.play(context, it, {
                    }) {
                        initPlayState()
                    }
                }
            }
        }

    }

    /**
     * Pauses rather than releases the player, so the MediaPlayer is held until onDestroy.
     */
    val clickToStopVoice = View.OnClickListener {
        initPlayState()
        VoicePlayer.active = false
        VoicePlayer.mediaPlayer?.pause()
    }

    /**
     * Sets the title and wires the rows. The on-call row switches at once if the state is already
     * on, if Android is below 6.0, or if overlay drawing is allowed. Otherwise it first shows a
     * dialog that asks for overlay permission. Quick repeated taps are dropped by
     * FastClickChecker.
     */
    private fun initView() {
        TitleBarHelper.initTitleBar(this, FwApp.instance.resources.getString(R.string.mate_mate) ?: "")
        binding.llOnCall.let {
            val settingModel =
                UserSettingModel().apply {
                    title = FwApp.instance.resources.getString(R.string.mate_on_call) ?: ""
                    onClickListener = View.OnClickListener {
                        if (!FastClickChecker.isFastClick()) {
                            if ((mateInfo != null && mateInfo?.onCallState == 1) // 已开启
                                || Build.VERSION.SDK_INT < Build.VERSION_CODES.M // 系统版本小于6.0
                                || PermissionChecker.canDrawOverlays() // 有权限
                            ) {
                                // 切换接听状态
                                changeOnCallNet()
                            } else {
                                // 无权限
                                CommonDialog.Builder(requireContext()).apply {
                                    setMessage(R.string.get_draw_overlays_des)
                                    setOrientation(LinearLayout.VERTICAL)
                                    // The dialog is dismissed before the system request. The
                                    // switch changes only in onGranted, so a denial leaves it as
                                    // it was.
                                    setPositiveButton(R.string.to_open, DialogInterface.OnClickListener { dialog, _ ->
                                        dialog.dismiss()
                                        PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                                            override fun onGranted() {
                                                changeOnCallNet()
                                            }

                                            override fun onDenied() {

                                            }
                                        })
                                    })
                                    setNegativeButton(R.string.keep_close, DialogInterface.OnClickListener { dialog, _ ->
                                        dialog.dismiss()
                                    })
                                }.show()
                            }
                        }
                    }
                }
            // GONE hides this row's switch view, but a successful getData makes it visible again.
            initItemView(it, View.GONE, settingModel)
        }
        binding.tvTitleVoice.text = FwApp.instance.resources.getString(R.string.mate_my_voice) ?: ""

        binding.clVoice.setOnClickListener {
            // Each page opens through BaseEmptyActivity, with the target fragment's route passed
            // as routerStr.
            RouteNavigator.build("/common/BaseEmptyActivity").withString("routerStr", "/user/MateVoiceFragment").navigation(context)
        }

        binding.llData.let {
            val settingModel = UserSettingModel().apply {
                title = FwApp.instance.resources.getString(R.string.mate_statistics) ?: ""
                onClickListener = View.OnClickListener {
                    RouteNavigator.build("/common/BaseEmptyActivity").withString("routerStr", "/user/MateDataFragment").navigation(context)
                }
            }
            initItemView(it, View.VISIBLE, settingModel)
        }

        binding.llHis.let {
            val settingModel = UserSettingModel().apply {
                title = FwApp.instance.resources.getString(R.string.mate_detail) ?: ""
                onClickListener = View.OnClickListener {
                    RouteNavigator.build("/common/BaseEmptyActivity").withString("routerStr", "/user/MateHisFragment").navigation(context)
                }
            }
            initItemView(it, View.VISIBLE, settingModel)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each MateCallbackBase event on RxBus reloads the data. The subscription goes to
        // addDisposable, and its error handler does nothing.
        addDisposable(RxBus.Holder.instance.toFlowable(MateCallbackBase::class.java).subscribe({
            getData()
        }, {

        }))
    }

    /**
     * Leaving the page stops the sample and resets the block to play state, so the next tap plays
     * it again.
     */
    override fun onPause() {
        super.onPause()
        initPlayState()
        VoicePlayer.active = false
        VoicePlayer.mediaPlayer?.pause()
    }

    override fun onStart() {
        super.onStart()
        if (!isfirstStart) {
            // On every start after the first, the reload runs 2000 ms later, posted on the root
            // view.
            binding.root.postDelayed({
                getData()
            }, 2000)
        }
        isfirstStart = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the lazily built binding, so inflater and container are not used.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getData()
        initView()
    }

    /**
     * Releases the shared MediaPlayer and clears currentUrl and mediaPlayer, so a later page
     * starts with no player.
     */
    override fun onDestroy() {
        super.onDestroy()
        VoicePlayer.active = false
        VoicePlayer.currentUrl = null
        VoicePlayer.mediaPlayer?.release()
        VoicePlayer.mediaPlayer = null
    }

    companion object {
        /** The on-call row's listener: the on-call switch of the row model. */
        @JvmStatic
        fun createChatMicStateListener(target: MateSettingFragment): View.OnClickListener =
            View.OnClickListener { if (!FastClickChecker.isFastClick()) target.changeOnCallNet() }

        /** Errors of the mate event stream are dropped; the page keeps its state. */
        @JvmStatic
        fun ignoreError(e: Throwable) {
        }

        /**
         * Passes callback and value straight to forwardToCallback and returns its result.
         */
        @JvmStatic
        fun invokeErrorCallback(callback: Any?, value: Any?): Any? = forwardToCallback(callback, value)

        /** "Keep closed" of the overlay-permission dialog. */
        @JvmStatic
        fun onDialogCancel(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /** A mate event reloads the page data. */
        @JvmStatic
        fun onUserRefresh(target: MateSettingFragment, event: Any?): Any? {
            target.getData()
            // Returns Unit whatever the event was.
            return Unit
        }

        /**
         * Opens the voice page the same way the clVoice click does; v is not read.
         */
        @JvmStatic
        fun onVoiceClick(target: MateSettingFragment, v: View) {
            RouteNavigator.build("/common/BaseEmptyActivity").withString("routerStr", "/user/MateVoiceFragment")
                .navigation(target.context)
        }

        /**
         * Does nothing and yields Unit.
         */
        @JvmStatic
        fun returnUnit() {
        }

        /**
         * Exposes the fragment's binding, inflating it on first access.
         */
        @JvmStatic
        fun supplyValue(target: MateSettingFragment): UserFragmentMateSettingBinding = target.binding
    }
}
