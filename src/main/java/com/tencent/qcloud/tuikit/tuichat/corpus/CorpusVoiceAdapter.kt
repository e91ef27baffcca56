/*
 * Binds voice corpus entries to rows and handles their delete, send and play taps. Each CorpusList
 * is mutable shared state: binding fills in nativePath and nativeDuration through saveAudio,
 * togglePlay flips isPlaying, and the next bind reads isPlaying to pick the visible icon. A delete
 * runs corpusDel first. Only on success does it remove the entry from datas and from the shared
 * model's voiceCorpusList, then post a CorpusDelEvent. Sending and playing both need the local
 * copy, so they do nothing until saveAudio has reported a path.
 */
package com.tencent.qcloud.tuikit.tuichat.corpus

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util2.RxBus
import com.tencent.mars.xlog.Log
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.databinding.ItemCorpusVoiceBinding
import com.tencent.qcloud.tuikit.tuichat.model.CorpusList
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.utils.runThrottledDefault

/**
 * datas is kept by reference, so removals here also change the caller's list.
 */
class CorpusVoiceAdapter(val datas: ArrayList<CorpusList>,val viewModel: CorpusCommonViewModel,val corpusViewModel: CorpusSetViewModel,val context: Context) :
    RecyclerView.Adapter<CorpusVoiceViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    fun deleteCorpus(position:Int){
        val corpusList = datas.removeAt(position)
        notifyItemRemoved(position)
        // Every row is rebound so values captured at bind time, such as the position passed to
        // saveAudio, follow the removal.
        this.notifyItemRangeChanged(0, this.itemCount)
        // Keeps the shared model in step with the rows; does nothing when the LiveData, its value
        // or the voice list is null.
        corpusViewModel.corpusListAllLiveData?.value?.voiceCorpusList?.remove(corpusList)
        RxBus.Holder.INSTANCE.post(CorpusDelEvent(corpusList.id))
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onBindViewHolder(holder: CorpusVoiceViewHolder, position: Int) {
        val data = datas[position]
        holder.binding.apply {
            descDetailTv.text = data.displayName
            deleteIv.setOnClickListener {
                runThrottledDefault {
                    corpusViewModel.corpusDel(data.id) {
                        // Only a successful delete touches the list; on failure the row stays.
                        if (it){
                            // Looks the item up again, since earlier deletions may have shifted it.
                            val index = datas.indexOfFirst { item -> item === data }
                            if (index >= 0) deleteCorpus(index)
                        }
                    }
                }
            }
            llVoice.setOnClickListener { onSendClick(this, data, it) }
            voiceFl.setOnClickListener { onPlayClick(this, data, it) }
            // Downloads only while no local path is known; once the callback stores one, later
            // binds skip this, but a rebind before the callback arrives requests the file again.
            if (data.nativePath.isNullOrEmpty()){
                viewModel.saveAudio(context,data.url,position) { path, duration ->
                    Log.d("--45--", "saveAudio path:${path} duration:${duration}")
                    data.nativePath = path
                    // A null duration is stored as 0.
                    data.nativeDuration = duration ?: 0
                }
            }
            // Set on every bind because holders are reused; togglePlay changes only the holder it
            // was given.
            if (data.isPlaying) {
                voiceSvga.visibility = View.VISIBLE
                voiceIv.visibility = View.GONE
            }else{
                voiceSvga.visibility = View.GONE
                voiceIv.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CorpusVoiceViewHolder {
        val inflate =
            ItemCorpusVoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CorpusVoiceViewHolder(inflate)
    }

    companion object {
        /** Sends the entry's downloaded voice to the chat when it passed review, else shows the in-review toast. */
        @JvmStatic
        fun sendVoiceMessage(data: CorpusList): Any? {
            // Reported before any check, so the click is counted even when nothing is sent.
            ReportBuilder().eventName("msg_corpus_edit_click").label("voice").actionParam("send").send(true)
            // Without a downloaded file nothing happens, not even the toast.
            if (data.nativePath != null) {
                // Only auditStatus 2 sends; any other value shows the in-review toast.
                if (data.auditStatus == 2) {
                    RxBus.Holder.INSTANCE.post(CorpusSendMessageEvent(1,
                        audioPath = data.nativePath,
                        audioDuration = data.nativeDuration, id = data.id))
                } else {
                    ToastUtils2.showToastRes(R.string.voice_is_in_reviewing)
                }
            }
            return Unit
        }

        /** The play button (throttled). */
        @JvmStatic
        fun onPlayClick(binding: ItemCorpusVoiceBinding, data: CorpusList, view: View?) {
            binding.runThrottledDefault { togglePlay(data, binding) }
        }

        /** A tap on the entry sends its voice to the chat (throttled). */
        @JvmStatic
        fun onSendClick(binding: ItemCorpusVoiceBinding, data: CorpusList, view: View?) {
            // Same report and checks as sendVoiceMessage.
            binding.runThrottledDefault {
                ReportBuilder().eventName("msg_corpus_edit_click")
                    .label("voice")
                    .actionParam("send")
                    .send(true)
                if (data.nativePath != null) {
                    if (data.auditStatus == 2) {
                        RxBus.Holder.INSTANCE.post(CorpusSendMessageEvent(1,
                            audioPath = data.nativePath,
                            audioDuration = data.nativeDuration, id = data.id))
                    }else{
                        ToastUtils2.showToastRes(R.string.voice_is_in_reviewing)
                    }
                }
            }
        }

        /** Stops the entry's voice when it plays, else plays its local copy (once downloaded). */
        @JvmStatic
        fun togglePlay(data: CorpusList, binding: ItemCorpusVoiceBinding) {
            if (data.isPlaying) {
                CorpusAudioPlayer.getInstance().stopPlay()
                data.isPlaying = false
            }else{
                // With no local copy yet, a tap on a stopped entry does nothing.
                data.nativePath?.let {
                    CorpusAudioPlayer.getInstance().startPlay(it,object : CorpusAudioPlayer.PlayCallBack{
                        // Restores the idle icon and flag when playback ends; progress updates are
                        // ignored.
                        override fun onCompletion(p0: Boolean?) {
                            binding.voiceSvga.visibility = View.GONE
                            binding.voiceIv.visibility = View.VISIBLE
                            data.isPlaying = false
                        }

                        override fun progress(p0: Int) {
                        }
                    })
                    // Marked playing right after startPlay returns, so the next tap takes the stop
                    // branch.
                    data.isPlaying = true
                    binding.voiceSvga.visibility = View.VISIBLE
                    binding.voiceIv.visibility = View.GONE
                }
            }
        }
    }
}
