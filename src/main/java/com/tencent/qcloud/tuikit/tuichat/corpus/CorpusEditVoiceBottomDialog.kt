/*
 * Records a voice corpus entry in a bottom dialog. It shows a suggested text to read, records and
 * plays audio through the shared CorpusAudioPlayer singleton, then uploads the file and saves it.
 * The screen state lives in point, which holds one of four constants. Every handler changes point
 * and then calls updatePoint, which starts or stops the recorder, player and timer and redraws the
 * controls. Saving runs through onSaveClick, uploadAudio, uploadUrl, addOrUpdate,
 * corpusAddOrUpdate and then onSaveResult. While addNewTv shows loading, the handlers that change
 * state return early.
 */
package com.tencent.qcloud.tuikit.tuichat.corpus

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.util2.RxBus
import app.util2.dpToPx
import util.dpToPx
import com.blankj.utilcode.util.PermissionUtils
import com.tencent.mars.xlog.Log
import com.tencent.qcloud.tuicore.util.DateTimeUtil
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.model.CorpusListAllModel
import com.tencent.qcloud.tuikit.tuichat.databinding.DialogFragmentCorpusEditVoiceBinding
import com.galviza.audiolive.common.dialog.BaseGravityDialogFragment
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.PermissionRequest
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.utils.runThrottledDefault
import com.galviza.framework.base.FwApp
import event.ViewEvent
import kotlin.math.roundToInt

class CorpusEditVoiceBottomDialog : BaseGravityDialogFragment() {
    /**
     * Takes shorter than this many seconds, counted by recordTimeAtomic, are thrown away when
     * entering PREPARE_PLAY, and the state falls back to PREPARE_RECORD.
     */
    val minTime: Int = 5
    /**
     * Set by the upload callback and read with !! in addOrUpdate, so a save needs an upload first;
     * entering PREPARE_RECORD clears it.
     */
    var uploadUrl: String? = null
    /**
     * Holds one of PREPARE_RECORD, RECORDING, PREPARE_PLAY or PLAYING; each assignment is followed
     * by updatePoint so the UI matches.
     */
    var point: Int = PREPARE_RECORD

    /**
     * Replaced only by a non-empty list; while it is null or empty, refreshGuideText does nothing.
     */
    var guideTextArray: ArrayList<String>? = null
    var currentText: String? = null
    /**
     * Inflated once per dialog instance and reused as the root view by getLayoutView.
     */
    val binding by lazy { DialogFragmentCorpusEditVoiceBinding.inflate(layoutInflater) }
    override fun getLayoutView(): View = binding.root

    companion object {
        /** The recording button: stops the recording, ready to play (ignored while saving). */
        @JvmStatic
        fun onClick(dialog: CorpusEditVoiceBottomDialog, view: View?) = with(dialog) {
            // If point is not RECORDING, the state stays as it is and updatePoint just reapplies
            // the current state.
            runThrottledDefault({
                if (binding.addNewTv.isLoading) return@runThrottledDefault null
                if (point == RECORDING) {
                    point = PREPARE_PLAY
                }
                updatePoint()
            }, this)
        }

        /** The save button: reports it, then uploads the recording and saves the corpus with its url. */
        @JvmStatic
        fun onSaveClick(dialog: CorpusEditVoiceBottomDialog, view: View?) = with(dialog) {
            runThrottledDefault({
                ReportBuilder().eventName("msg_corpus_edit_click").label("voice").actionParam("save").send(true)
                // The report is sent on every tap, even when nothing has been recorded and the
                // method returns here without uploading.
                if (CorpusAudioPlayer.getInstance().path.isNullOrEmpty()) return@runThrottledDefault null

                // Turning loading on makes the other handlers ignore taps until onSaveResult turns
                // it off.
                binding.addNewTv.loading(true)
                Log.d("--34--", "audio begin uploading path: ${CorpusAudioPlayer.getInstance().path}")
                // The upload callback stores the returned url and only then starts the corpus
                // save.
                commonViewModel.uploadAudio(CorpusAudioPlayer.getInstance().path) { url ->
                    Log.d("--34--", "upload url : $url")
                    uploadUrl = url
                    addOrUpdate()
                }
            }, this)
        }

        /** Re-record: back to the ready-to-record state (ignored while saving). */
        @JvmStatic
        fun resetRecording(dialog: CorpusEditVoiceBottomDialog): Any? {
            // Returns null when the tap is ignored during a save and Unit once the state is reset.
            if (dialog.binding.addNewTv.isLoading) return null
            // PREPARE_RECORD makes updatePoint stop the recorder, player and timer, zero the
            // counter, clear uploadUrl and disable save.
            dialog.point = PREPARE_RECORD
            dialog.updatePoint()
            return Unit
        }

        /** The re-record button (throttled). */
        @JvmStatic
        fun onViewClicked(dialog: CorpusEditVoiceBottomDialog, view: View?) {
            runThrottledDefault({ resetRecording(dialog) }, dialog)
        }

        /** The binding (lazy value), for the shared value supplier. */
        @JvmStatic
        fun supplyValue(target: CorpusEditVoiceBottomDialog): Any? = target.binding

        @JvmStatic
        fun onVoiceClick(dialog: CorpusEditVoiceBottomDialog, view: View?) = dialog.voiceClick()

        /** First lazy value of the screen (its binding), for the shared initializer dispatcher. */
        @JvmStatic
        fun lazyInit(target: CorpusEditVoiceBottomDialog): Any? = target.binding

        /** The close button (throttled). */
        @JvmStatic
        fun onCloseClick(dialog: CorpusEditVoiceBottomDialog, view: View?) {
            runThrottledDefault({ dialog.dismissAllowingStateLoss() }, dialog)
        }

        /** The refresh button: another suggested text to read. */
        /** The recording time shown while recording. */
        @JvmStatic
        fun onRecordTimeChanged(dialog: CorpusEditVoiceBottomDialog, seconds: Int?) {
            // Precondition: the timer LiveData must post a non-null value, because !! throws on
            // null.
            dialog.binding.timeTv.text = DateTimeUtil.formatSecondsTo00(seconds!!)
        }

        /** The texts suggested for reading; only a non-empty list replaces the previous ones. */
        @JvmStatic
        fun onGuideListLoaded(dialog: CorpusEditVoiceBottomDialog, response: CorpusListAllModel?) {
            // A null response or an empty list leaves the earlier texts and the shown text
            // unchanged.
            response?.let {
                if (!it.guideVoiceList.isNullOrEmpty()) {
                    dialog.guideTextArray = it.guideVoiceList
                    dialog.refreshGuideText()
                }
            }
        }

        /** The save result: success closes the editor, failure only clears the loading state. */
        @JvmStatic
        fun onSaveResult(dialog: CorpusEditVoiceBottomDialog, success: Boolean) {
            // Loading is cleared on both outcomes, so after a failure the user can tap again or
            // re-record.
            dialog.binding.addNewTv.loading(false)
            if (success) {
                // On success a ViewEvent is posted on RxBus for its subscribers, and any exception
                // from dismissing is swallowed.
                RxBus.getInstance().post(ViewEvent())
                ToastUtils2.showToastRes(R.string.save_successfuly_plz_wait)
                runCatching { dialog.dismissAllowingStateLoss() }
            }
        }

        @JvmStatic
        fun onRefreshClick(dialog: CorpusEditVoiceBottomDialog, view: View?) {
            runThrottledDefault({ dialog.refreshGuideText() }, dialog)
        }

        /**
         * The cycle runs PREPARE_RECORD → RECORDING → PREPARE_PLAY ⇄ PLAYING, and re-recording
         * goes back to PREPARE_RECORD.
         */
        const val PREPARE_RECORD = 0
        const val RECORDING = 1
        const val PREPARE_PLAY = 2
        const val PLAYING = 3
        /**
         * The new instance is returned even if show throws, because that exception is swallowed.
         */
        fun showDialog(fragmentManager: FragmentManager): CorpusEditVoiceBottomDialog {
            return CorpusEditVoiceBottomDialog().apply {
                try {
                    show(fragmentManager, null)
                } catch (_: Throwable) {
                }
            }
        }
    }

    /**
     * Fixed height of 360 dp, converted to pixels.
     */
    override fun getHeightLayoutParams() = dpToPx(360)

    /**
     * Scoped to the activity, so the guide list and the save call are shared with other fragments
     * of that activity; commonViewModel belongs to this dialog alone.
     */
    val viewModel: CorpusSetViewModel by activityViewModels()
    private val commonViewModel: CorpusCommonViewModel by viewModels()

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.recordingCircle.stopAnim()
        // Tearing down the view also stops the recorder, player and timer, so nothing keeps
        // recording or playing after the UI is gone.
        stopRecord()
        CorpusAudioPlayer.getInstance().stopPlay()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Touching outside the dialog does not close it; the close button is the way out.
        dialog?.setCanceledOnTouchOutside(false)
        // Observers are tied to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed.
        initObserver()

        //点击关闭按钮
        binding.closeIv.setOnClickListener {
            runThrottledDefault({
                dismissAllowingStateLoss()
            }, this)
        }
        //下一步
        binding.voiceFl.setOnClickListener { onVoiceClick(this, it) }
        //已经在录制
        binding.recordingBtn.setOnClickListener { onClick(this, it) }
        //重新录音
        binding.restartRecordIv.setOnClickListener { onViewClicked(this, it) }
        //点击刷新文本按钮
        binding.refresh.setOnClickListener {
            runThrottledDefault({
                refreshGuideText()
            }, this)
        }
        //点击保存按钮
        binding.addNewTv.setOnClickListener { onSaveClick(this, it) }
        // The first draw applies PREPARE_RECORD, which also stops any recording or playback left
        // on the singleton player.
        updatePoint()


        // Lets a long guide text scroll inside descTv.
        binding.descTv.movementMethod = ScrollingMovementMethod.getInstance()
    }



    /** The record/play button: asks for the microphone, then steps record → stop → play → pause. */
    private fun voiceClick() {
        // The microphone permission is requested on every tap; denial only shows a toast and
        // leaves the state unchanged.
        runThrottledDefault({
            PermissionRequest.Builder
                .create(*PermissionRequest.AUDIO_PERMISSIONS).callback(object : PermissionUtils.FullCallback {
                    override fun onGranted(permissionsGranted: List<String>) {
                        // Checked inside the callback because the grant can arrive after a save
                        // has started.
                        if (binding.addNewTv.isLoading) return
                        // For example, PLAYING goes to PREPARE_PLAY, which stops playback and so
                        // acts as pause; PREPARE_PLAY goes to PLAYING and plays again from the
                        // start.
                        if (point == PREPARE_RECORD) {
                            point = RECORDING
                        } else if (point == RECORDING) {
                            point = PREPARE_PLAY
                        } else if (point == PREPARE_PLAY) {
                            point = PLAYING
                        } else if (point == PLAYING) {
                            point = PREPARE_PLAY
                        }
                        updatePoint()
                    }
                    override fun onDenied(permissionsDeniedForever: List<String>, permissionsDenied: List<String>) {
                        ToastUtils2.showToastRes(R.string.permission_error_tips)
                    }
                }).request()
        }, this)
    }

    private fun initObserver() {
        commonViewModel.recordTimeLiveData.observe(viewLifecycleOwner) { onRecordTimeChanged(this, it) }
        // If corpusListAllLiveData is null, nothing is observed and no guide text ever appears.
        viewModel.corpusListAllLiveData?.observe(viewLifecycleOwner) { onGuideListLoaded(this, it) }
    }

    /**
     * Stops both recorder and timer, then shows the play icon and the re-record controls.
     */
    fun stopRecord() {
        CorpusAudioPlayer.getInstance().stopRecord()
        commonViewModel.stopRecordTimer()
        binding.voiceBtn.setImageResource(R.drawable.icon_play_record)
        binding.rerecordGroup.visibility = View.VISIBLE
        binding.clickDesc.text = ""
    }

    private fun refreshGuideText() {
        if (guideTextArray.isNullOrEmpty()) return
        // Builds two lines: the fixed prompt string in the first color, then the chosen guide text
        // in the second.
        binding.descTv.text = SpannedString(SpannableStringBuilder().apply {
            val color1 = Color.parseColor("#999999")
            val span1 = ForegroundColorSpan(color1)
            var start = this.length
            append(FwApp.context.resources.getString(R.string.record_something_desc) ?: "")
            setSpan(span1, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            append("\n")

            val color2 = Color.parseColor("#333333")
            val span2 = ForegroundColorSpan(color2)
            start = this.length
            // The modulo keeps the index in range when the list is replaced; with 3 texts and
            // guideIndex 4, the text at index 1 is shown.
            currentText = guideTextArray!![guideIndex % guideTextArray!!.size]
            append(currentText)
            setSpan(span2, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        })

        // Advanced after showing, so the next refresh shows the next text; starting from 0, the
        // first call shows the first entry.
        guideIndex++
    }

    fun updatePoint() {
        if (point == PREPARE_RECORD) {
            // Stops everything and resets the counter and the "00:00" label, so no earlier take
            // can be saved.
            CorpusAudioPlayer.getInstance().stopRecord()
            CorpusAudioPlayer.getInstance().stopPlay()
            commonViewModel.stopRecordTimer()
            commonViewModel.recordTimeAtomic.set(0)
            binding.timeTv.text = "00:00"
            binding.clickDesc.text = FwApp.context.resources.getString(R.string.click_to_start_recording) ?: ""

            binding.rerecordGroup.visibility = View.GONE
            binding.voiceBtn.visibility = View.VISIBLE
            binding.recordingBtn.visibility = View.GONE


            binding.voiceBtn.setImageResource(R.drawable.icon_corpus_voice_start_record)
            uploadUrl = null
            canSaveBtn(false)
        } else if (point == RECORDING) {
            // If the recorder reports true while still RECORDING, it advances to PREPARE_PLAY just
            // as a user stop would; the point check ignores late callbacks after the user has
            // moved on.
            CorpusAudioPlayer.getInstance().startRecord {
                Log.d("--34--", "startRecord callback success: $it")
                if (it && point == RECORDING) {
                    point = PREPARE_PLAY
                    updatePoint()
                }
            }
            binding.timeTv.text = "00:00"
            // The counter is zeroed before the timer starts, so the shown time counts from 00:00.
            commonViewModel.recordTimeAtomic.set(0)
            commonViewModel.startRecordTimer()

            binding.rerecordGroup.visibility = View.VISIBLE
            // Re-record is visible during recording but dimmed and not clickable.
            binding.restartRecordIv.isClickable = false
            binding.restartRecordIv.alpha = 0.5f
            binding.rerecordDesc.alpha = 0.5f
            binding.voiceBtn.visibility = View.GONE
            binding.recordingBtn.visibility = View.VISIBLE

            binding.recordingCircle.startAnim()

            binding.clickDesc.text = FwApp.context.resources.getString(R.string.click_to_end) ?: ""

            // Posted to addNewTv's message queue, so save is disabled on a later pass rather than
            // right away.
            binding.addNewTv.post {
                canSaveBtn(false)
            }
        } else if (point == PREPARE_PLAY) {
            CorpusAudioPlayer.getInstance().stopRecord()
            CorpusAudioPlayer.getInstance().stopPlay()
            commonViewModel.stopRecordTimer()
            binding.recordingCircle.stopAnim()

            // With minTime 5, a take stopped at 4 seconds shows a toast, resets through a nested
            // updatePoint and returns before the play controls are drawn.
            if (commonViewModel.recordTimeAtomic.get() < minTime) {
                ToastUtils2.showToastRes(R.string.recording_least_2s)
                point = PREPARE_RECORD
                updatePoint()
                return
            }

            binding.rerecordGroup.visibility = View.VISIBLE
            binding.restartRecordIv.isClickable = true
            binding.restartRecordIv.alpha = 1f
            binding.rerecordDesc.alpha = 1f
            binding.voiceBtn.setImageResource(R.drawable.icon_play_record)
            binding.clickDesc.text = ""

            binding.voiceBtn.visibility = View.VISIBLE
            binding.recordingBtn.visibility = View.GONE
            // Shows the total length from recordTimeLiveData; the cast needs that value to be a
            // non-null Int.
            binding.timeTv.text = DateTimeUtil.formatSecondsTo00(commonViewModel.recordTimeLiveData.value as Int)

            canSaveBtn(true)
        } else if (point == PLAYING) {
            // Each entry into PLAYING starts playback of the recorded path again, and a completed
            // playback returns to PREPARE_PLAY.
            CorpusAudioPlayer.getInstance().startPlay(CorpusAudioPlayer.getInstance().path, object : CorpusAudioPlayer.PlayCallBack {
                override fun onCompletion(isCompletion: Boolean?) {
                    Log.d("--34--", "playing onCompletion:$isCompletion")
                    if (isCompletion == true && point == PLAYING) {
                        point = PREPARE_PLAY
                        updatePoint()
                    }
                }

                override fun progress(position: Int) {
                    Log.d("--34--", "playing point:$position")
                    // Progress arrives in milliseconds and is rounded to seconds; 2600 ms becomes
                    // 2.6, then 3.
                    binding.timeTv.text = DateTimeUtil.formatSecondsTo00((position / 1000.0f).roundToInt())
                }
            })

            binding.rerecordGroup.visibility = View.VISIBLE
            binding.restartRecordIv.isClickable = true
            binding.restartRecordIv.alpha = 1f
            binding.rerecordDesc.alpha = 1f
            binding.voiceBtn.setImageResource(R.drawable.icon_pause_record)
            binding.clickDesc.text = ""

            binding.voiceBtn.visibility = View.VISIBLE
            binding.recordingBtn.visibility = View.GONE
            canSaveBtn(true)
        }
    }


    /**
     * Dimming to 0.5 alpha together with isClickable false is the only thing that blocks save.
     */
    private fun canSaveBtn(can: Boolean) {
        if (can) {
            binding.addNewTv.setAlpha(1F)
            binding.addNewTv.isClickable = true
        } else {
            binding.addNewTv.setAlpha(0.5F)
            binding.addNewTv.isClickable = false
        }
    }

    private fun addOrUpdate() {
        // Requires the non-null url from the upload; the result goes to onSaveResult, which clears
        // loading.
        viewModel.corpusAddOrUpdate(1, uploadUrl!!, null) { success -> onSaveResult(this, success) }
    }

    var guideIndex = 0
}
