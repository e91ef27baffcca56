/*
 * Lets the user record, upload, play back and delete a personal voice clip, and pages through
 * recording tips in a banner. A recording runs through four button states: initStartRecord, then
 * initStopRecord once the recorder reports its start, then initUploadRecord after the stop click,
 * and back to initStartRecord when onUploadSuccess runs. Playback of the stored voice URL goes
 * through the shared VoicePlayer, toggling between initStopState and initPlayState. The recording
 * and playback paths share the recording flag, the job that counts elapsed time and voiceLen,
 * which carries the last counted time into the upload call.
 */
package com.melnorix.user.ui.mate

import com.melnorix.user.model.TextsModel
import com.melnorix.user.model.MateInfo
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.PermissionUtils
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.UserFragmentMateVoiceBinding
import com.galviza.audiolive.common.base.MultiFragment
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.VoicePlayer
import com.galviza.audiolive.common.utils.LiveMiscUtils
import com.galviza.audiolive.common.utils.PermissionRequest
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import com.zhpan.bannerview.BaseBannerAdapter

import titlebar.TitleBarHelper
import app.util2.ImageLoader
import app.util2.RxBus

import java.io.File

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import recorder.Mp3Recorder
import recorder.RecordConfig

@Route(path = "/user/MateVoiceFragment")
class MateVoiceFragment : MultiFragment() {

    /**
     * Inflated on first access and kept for the fragment's lifetime, so onCreateView returns the
     * same root every time it is called.
     */
    val binding: UserFragmentMateVoiceBinding by lazy {
        UserFragmentMateVoiceBinding.inflate(layoutInflater)
    }

    val viewModel: MateVoiceViewModel by viewModels()

    /**
     * Number of tips last delivered to onTextsLoaded. It stays 0 until then and is the divisor
     * used by the previous and next buttons.
     */
    var pageSize = 0

    /**
     * Last elapsed time passed to updateRecordTime; it is sent as the length with the upload in
     * onComplete.
     */
    var voiceLen = 0

    /**
     * Coroutine counting the recording time. Both the stop click and onStop cancel it before
     * stopping the recorder.
     */
    var job: Job? = null

    /**
     * Used for both the success and the error callback of the upload, so either way the record
     * button returns to its start state and a MateCallbackBase event is posted on RxBus.
     */
    val onUploadSuccess: () -> Unit = {
        initStartRecord()
        RxBus.Holder.instance.post(MateCallbackBase())
    }

    /**
     * Recorder whose callbacks drive the UI: onStart starts the timer and switches to the stop
     * button, and onComplete uploads the file and resets playback.
     */
    val mp3Recorder = Mp3Recorder(
            RecordConfig(
                    object : Mp3RecorderCallback {

                        override fun onStart() {
                            // Runs in lifecycleScope, so it is also cancelled when the fragment's
                            // lifecycle ends. countUpTime gets three actions: one showing the
                            // timer text, one calling stopRecord, and updateRecordTime for each
                            // elapsed count.
                            job = lifecycleScope.launch {
                                LiveMiscUtils.countUpTime(
                                        { binding.tvTop.visibility = View.VISIBLE },
                                        { stopRecord() },
                                        ::updateRecordTime
                                )
                            }
                            // The button switch goes through the activity's UI thread; if the
                            // fragment has no activity, the switch is skipped.
                            activity?.runOnUiThread { initStopRecord() }
                        }

                        override fun onComplete(path: String) {
                            // voiceLen holds whatever updateRecordTime last stored, so the
                            // reported length is the last counted value before the stop.
                            viewModel.uploadVoice(
                                    path,
                                    voiceLen,
                                    successCallback = onUploadSuccess,
                                    errorCallBack = onUploadSuccess
                            )

                            // Runs right after the upload is started, not when it finishes; the
                            // upload result is handled through onUploadSuccess.
                            activity?.runOnUiThread { initPlayState() }
                        }
                    }
            , MateFragmentLazyValue(this, 1))
    )

    val clickToPlayVoice = View.OnClickListener {
        onPlayClick(it)
    }

    val clickToStopVoice = View.OnClickListener {
        onPauseClick(it)
    }

    /**
     * Plays the stored voice only when a URL exists and no recording is in progress, and switches
     * the button to stop before playback begins.
     */
    private fun onPlayClick(v: View) {
        val playUrl = viewModel.voiceData.value?.voiceUrl

        if (playUrl.isNullOrEmpty()) {
            ToastUtils2.showToastRes(R.string.mate_play_no_tips)
            return
        }

        // A recording started from this fragment blocks playback; the flag is cleared only in
        // stopRecord.
        if (recording) {
            return
        }

        // Swaps the click listener to clickToStopVoice, so the next tap on ivPlay pauses playback.
        initStopState()

        val context: Context = requireContext()
        // The fourth argument restores the play button whenever VoicePlayer invokes it.
        VoicePlayer.play(context, playUrl, {}, { initPlayState() })
    }

    /**
     * Pauses rather than releases the shared player; the release happens only in onDestroy.
     */
    private fun onPauseClick(v: View?) {
        initPlayState()

        VoicePlayer.active = false
        VoicePlayer.mediaPlayer?.pause()
    }

    val recAdapter = RecTipsBannerAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both requests are issued before initView registers the observers that render their
        // results.
        viewModel.getVoiceData()

        viewModel.getRecTips()

        initView()
    }

    private fun onPreviousClick(v: View) {
        var item = 0
        try {
            // Adding pageSize wraps item 0 to the last tip. With pageSize 0 (no tips yet) the
            // division throws, the exception is swallowed and the banner goes to item 0. With 3
            // tips, item 2 goes to 1 and item 0 to 2.
            item = (binding.banner.currentItem - 1 + pageSize) % pageSize
        } catch (e: Exception) {
        }
        binding.banner.currentItem = item
    }

    private fun onNextClick(v: View) {
        var item = 0
        try {
            // Wraps forward, so with 3 tips item 2 goes to 0. With pageSize 0 the division throws,
            // the exception is swallowed and the banner goes to item 0.
            item = (binding.banner.currentItem + 1) % pageSize
        } catch (e: Exception) {
        }
        binding.banner.currentItem = item
    }

    /**
     * VoicePlayer holds a shared player. It is released and nulled here, and currentUrl is
     * cleared, so a released player is never reused.
     */
    override fun onDestroy() {
        super.onDestroy()
        VoicePlayer.active = false
        VoicePlayer.currentUrl = null
        VoicePlayer.mediaPlayer?.release()
        VoicePlayer.mediaPlayer = null
    }

    /**
     * Leaving the screen cancels the timer and stops any recording, just as the stop button does,
     * but without switching to the upload state.
     */
    override fun onStop() {
        super.onStop()
        job?.cancel()
        stopRecord()
    }

    /**
     * Pauses playback and restores the play button whenever the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        initPlayState()
        VoicePlayer.active = false
        VoicePlayer.mediaPlayer?.pause()
    }

    /**
     * With no stored voice URL, a toast is shown instead of the confirmation dialog.
     */
    internal fun onDeleteClick(v: View) {
        val url = viewModel.voiceData.value?.voiceUrl

        if (url.isNullOrEmpty()) {
            ToastUtils2.showToastRes(R.string.mate_play_no_tips)
            return
        }

        deleteDialog()
    }

    /**
     * Pauses playback before recording; startRecord then checks permissions before anything is
     * recorded.
     */
    private fun onStartRecordClick(v: View) {
        VoicePlayer.active = false
        VoicePlayer.mediaPlayer?.pause()
        uiStartRecord()
    }

    /**
     * Cancels the timer first, so its end action cannot call stopRecord a second time. The UI then
     * shows the uploading state until onUploadSuccess runs.
     */
    private fun onStopRecordClick(it: View) {
        job?.cancel()
        stopRecord()
        initUploadRecord()
    }

    /**
     * Formats the elapsed count as zero-padded mm:ss, for example 75 becomes "01:15" and 5 becomes
     * "00:05"; minutes are not capped, so 6000 shows "100:00".
     */
    private fun updateRecordTime(time: Int) {
        val min = time / 60
        val second = time % 60
        val string = buildString {
            if (min >= 10) {
                append(min)
            } else {
                append("0")
                append(min)
            }
            append(":")

            if (second >= 10) {
                append(second)
            } else {
                append("0")
                append(second)
            }
        }

        binding.tvTop.text = string

        // Stored on every tick, so voiceLen always holds the latest count.
        voiceLen = time
    }

    private fun uiStartRecord() {
        startRecord()
    }

    private fun initView() {

        TitleBarHelper.initTitleBar(this, FwApp.instance.resources.getString(R.string.mate_my_voice) ?: "")

        // Tips banner configuration
        binding.banner.apply {
            // The banner and adapter are cast to Any so the adapter can be set without matching
            // generic types.
            @Suppress("UNCHECKED_CAST")
            (this as com.zhpan.bannerview.BannerViewPager<Any>).setAdapter(recAdapter as BaseBannerAdapter<Any>)
            // Registered as a lifecycle observer so the banner receives the fragment's lifecycle
            // events.
            this@MateVoiceFragment.lifecycle.addObserver(this)
            // Manual paging only: a 500 ms page change, no auto play, looping through the tips.
            setScrollDuration(500)
            setAutoPlay(false)
            setCanLoop(true)
            create()
        }

        binding.flBefore.setOnClickListener(::onPreviousClick)
        binding.flNext.setOnClickListener(::onNextClick)

        binding.ivPlay.setOnClickListener(clickToPlayVoice)

        initStartRecord()

        ImageLoader.loadDrawable(R.drawable.vocie_line, binding.ivVoiceLine)

        binding.tvDelete.setOnClickListener(::onDeleteClick)

        viewModel.recTips.observe(viewLifecycleOwner) { onTextsLoaded(it) }

        viewModel.voiceData.observe(viewLifecycleOwner) { onMateInfoChanged(it) }
    }

    /**
     * Updates pageSize first, then hides the tips title and banner when the list is null or empty;
     * otherwise it shows them and loads the texts into the banner.
     */
    private fun onTextsLoaded(it: TextsModel?) {
            pageSize = it?.texts?.size ?: 0
            if (it?.texts.isNullOrEmpty()) {
                binding.tvTips.visibility = View.GONE
                binding.clBanner.visibility = View.GONE
            } else {
                binding.tvTips.visibility = View.VISIBLE
                binding.clBanner.visibility = View.VISIBLE

                binding.banner.refreshData(it?.texts)
            }
        }

    /**
     * Shows the label followed by the duration in seconds, for example "<label> / 12s".
     */
    private fun onMateInfoChanged(it: MateInfo) {
            binding.tvVoiceLine.text = buildString {
                append(FwApp.instance.resources.getString(R.string.mater_my_voice) ?: "")
                append(" / ")
                append(it.duration)
                append("s")
            }

            // INVISIBLE rather than GONE, so the delete button keeps its place in the layout when
            // there is no voice.
            if (it.voiceUrl.isNullOrEmpty()) {
                binding.tvDelete.visibility = View.INVISIBLE
            } else {
                binding.tvDelete.visibility = View.VISIBLE
            }
        }

    /**
     * On Android 13 (API 33) and later it checks RECORD_AUDIO and READ_MEDIA_AUDIO; on earlier
     * versions it checks RECORD_AUDIO and the external storage permissions. If they are already
     * granted, recording starts at once; otherwise they are requested, and recording starts only
     * in onGranted, while a denial shows a toast.
     */
    fun startRecord() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PermissionUtils.isGranted("android.permission.RECORD_AUDIO", "android.permission.READ_MEDIA_AUDIO")) {
                initPlayState()

                VoicePlayer.active = false
                VoicePlayer.mediaPlayer?.pause()

                startVoiceRecord()
                return
            }

            val permissionRequest = PermissionRequest.permissions(
                "android.permission.RECORD_AUDIO",
                "android.permission.READ_MEDIA_AUDIO"
            )
            permissionRequest.callback = object : PermissionUtils.FullCallback {
                override fun onDenied(
                    permissionsDeniedForever: MutableList<String>,
                    permissionsDenied: MutableList<String>
                ) {
                    ToastUtils2.showToastRes(R.string.permission_error_tips)
                }

                override fun onGranted(permissionsGranted: MutableList<String>) {
                    initPlayState()

                    VoicePlayer.active = false
                    VoicePlayer.mediaPlayer?.pause()

                    startVoiceRecord()
                }
            }
            permissionRequest.request()

            return
        }

        // Branch for versions below API 33, reached only when the TIRAMISU branch did not return.
        if (PermissionUtils.isGranted(
                "android.permission.RECORD_AUDIO",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
        ) {
            initPlayState()

            VoicePlayer.active = false
            VoicePlayer.mediaPlayer?.pause()

            startVoiceRecord()
            return
        }

        val permissionRequest = PermissionRequest.permissions(
            "android.permission.RECORD_AUDIO",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        )
        permissionRequest.callback = object : PermissionUtils.FullCallback {
            override fun onDenied(
                permissionsDeniedForever: MutableList<String>,
                permissionsDenied: MutableList<String>
            ) {
                ToastUtils2.showToastRes(R.string.permission_error_tips)
            }

            override fun onGranted(permissionsGranted: MutableList<String>) {
                initPlayState()

                VoicePlayer.active = false
                VoicePlayer.mediaPlayer?.pause()

                startVoiceRecord()
            }
        }
        permissionRequest.request()
    }

    /**
     * Clears the flag before stopping the recorder, so playback is allowed again straight away.
     */
    fun stopRecord() {
        recording = false
        mp3Recorder.stopRecord()
    }

    /** Whether a recording was started here and not stopped yet (the recorder keeps its flag private). */
    private var recording = false

    /**
     * Sets the flag before starting the recorder, so onPlayClick is already blocked when onStart
     * fires.
     */
    private fun startVoiceRecord() {
        recording = true
        mp3Recorder.startRecord()
    }

    /**
     * Static entry points that take the fragment as an argument and forward to its private
     * members; the ones returning Any? give back Unit after the call.
     */
    companion object {
        /** Where the recording of [fragment] is written (recorder.Mp3Recorder asks for it). */
        @JvmStatic
        fun fetchSaveFilePath(fragment: MateVoiceFragment): String = fragment.saveFilePath

        @JvmStatic
        fun emptyUnitAction() {
        }

        @JvmStatic
        fun onMateInfoChanged(target: MateVoiceFragment, info: MateInfo): Any? {
            target.onMateInfoChanged(info)
            return Unit
        }

        /** Resets the play button to its play state. */
        @JvmStatic
        fun onPlayStateReset(target: MateVoiceFragment): Any? {
            target.initPlayState()
            return Unit
        }

        @JvmStatic
        fun onRecordClick(target: MateVoiceFragment, v: View) = target.onStartRecordClick(v)

        @JvmStatic
        fun onStopRecordClick(target: MateVoiceFragment, v: View) = target.onStopRecordClick(v)

        @JvmStatic
        fun onPauseClick(target: MateVoiceFragment, v: View?) = target.onPauseClick(v)

        @JvmStatic
        fun onTextsLoaded(target: MateVoiceFragment?, texts: TextsModel?) {
            target?.onTextsLoaded(texts)
        }

        /** The delete dialog closes without further action. */
        @JvmStatic
        fun onVoiceDialogDismiss(dialog: Any?) {
        }
    }

    /**
     * Creates the app-private Audio directory if it is missing; requireContext throws when the
     * fragment is not attached.
     */
    private val saveFilePath: String
        get() {
            val audioDirectory =
                File(requireContext().getDir("Audio", Context.MODE_PRIVATE).toURI())
            if (!audioDirectory.exists()) {
                audioDirectory.mkdirs()
            }
            // The file name is fixed, so each recording writes to the same path.
            return File(audioDirectory, "ideal.mp3").absolutePath
        }

    /**
     * Does nothing without a context. The positive button deletes the voice through the view model
     * and dismisses the dialog, while the negative button has no listener.
     */
    fun deleteDialog() {

        val context = context ?: return
        val builder = CommonDialog.Builder(context)
        val params = builder.params
        params.cancelable = true
        params.gravity = Gravity.CENTER
        params.title = FwApp.instance.resources.getString(R.string.user_photo_delete) ?: ""
        params.messageText = FwApp.instance.resources.getString(R.string.mate_delete_tips) ?: ""
        params.positiveText = FwApp.instance.resources.getString(R.string.user_photo_delete) ?: ""
        params.positiveListener = DialogInterface.OnClickListener { di, _ ->
            viewModel.deleteVoice()
            di.dismiss()
        }
        params.negativeText = FwApp.instance.resources.getString(R.string.user_cancel) ?: ""
        params.negativeListener = null
        params.dismissListener = DialogInterface.OnDismissListener { }
        params.showListener = DialogInterface.OnShowListener { }
        // create may return null; in that case no dialog is shown, and an exception thrown by show
        // is swallowed.
        val dialog: CommonDialog? = builder.create()

        if (dialog != null) {
            try {
                dialog.show()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Restores ivPlay to its play icon and listener, and shows the duration text instead of the
     * voice line image.
     */
    fun initPlayState() {
        binding.ivVoiceLine.visibility = View.GONE
        with(binding.ivPlay) {
            setImageResource(R.drawable.ic_voice_play)
            setOnClickListener(clickToPlayVoice)
        }

        binding.ivVoiceLine.visibility = View.GONE
        binding.tvVoiceLine.visibility = View.VISIBLE
    }

    /**
     * Resets the center button to start recording, stops the upload animation and hides the timer.
     * onUploadSuccess calls it after each upload attempt.
     */
    fun initStartRecord() {
        binding.tvTop.visibility = View.GONE

        binding.ivCenter.visibility = View.VISIBLE
        binding.svgaCenter.visibility = View.GONE
        binding.svgaCenter.stopAnimation()
        binding.ivVoiceLine.visibility = View.GONE
        binding.tvVoiceLine.visibility = View.VISIBLE

        with(binding.ivCenter) {
            setImageResource(R.drawable.ic_mate_record_start)
            setOnClickListener(::onStartRecordClick)
        }

        with(binding.tvSub) {
            setText(R.string.mate_start_record)
        }
    }

    /**
     * Turns the center button into the stop control and shows the voice line image while
     * recording.
     */
    fun initStopRecord() {
        binding.ivCenter.visibility = View.VISIBLE
        binding.svgaCenter.visibility = View.GONE
        binding.svgaCenter.stopAnimation()

        with(binding.ivCenter) {
            setImageResource(R.drawable.ic_mate_record_stop)
            setOnClickListener(::onStopRecordClick)
        }

        binding.ivVoiceLine.visibility = View.VISIBLE
        binding.tvVoiceLine.visibility = View.GONE
        with(binding.tvSub) {
            setText(R.string.mate_stop_record)
        }
    }

    /**
     * Shows the stop icon and voice line during playback; clickToStopVoice leads back to
     * initPlayState.
     */
    fun initStopState() {
        with(binding.ivPlay) {
            setImageResource(R.drawable.ic_voice_stop)
            setOnClickListener(clickToStopVoice)
        }

        binding.ivVoiceLine.visibility = View.VISIBLE
        binding.tvVoiceLine.visibility = View.GONE
    }

    /**
     * Hides the center button without collapsing its space and runs the upload animation in its
     * place. This state lasts until initStartRecord stops the animation.
     */
    fun initUploadRecord() {
        binding.tvTop.visibility = View.GONE

        binding.ivCenter.visibility = View.INVISIBLE
        binding.svgaCenter.visibility = View.VISIBLE

        binding.ivVoiceLine.visibility = View.GONE
        binding.tvVoiceLine.visibility = View.VISIBLE

        binding.svgaCenter.startAnimation()
        binding.tvSub.setText(R.string.mate_uploading)
    }

}
