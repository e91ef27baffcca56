/*
 * Binds picture corpus entries to rows that show a caption and image, and wires each row's delete,
 * edit and tap-to-send controls. Each bind loads the picture and asks the common view model to
 * save a local copy, whose path is written back into the entry for a later send to read. A send
 * posts a CorpusSendMessageEvent on the bus. A delete goes through the set view model's server
 * call; on success it removes the entry from this list and from the shared live-data list, then
 * posts a CorpusDelEvent.
 */
package com.tencent.qcloud.tuikit.tuichat.corpus

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import app.util2.RxBus
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.databinding.ItemCorpusImageBinding
import com.tencent.qcloud.tuikit.tuichat.model.CorpusList
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.utils.runThrottledDefault

/**
 * The datas list is held by reference, so the owner's list and this adapter change together when
 * deleteCorpus removes an entry.
 */
class CorpusImageAdapter(
    val datas: ArrayList<CorpusList>,
    val viewModel: CorpusCommonViewModel,
    val corpusSetViewModel: CorpusSetViewModel,
    val fragment: Fragment,
) : RecyclerView.Adapter<CorpusImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CorpusImageViewHolder {
        val binding = ItemCorpusImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CorpusImageViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onBindViewHolder(holder: CorpusImageViewHolder, position: Int) {
        val data = datas[position]
        holder.binding.descDetailTv.text = data.text
        // The bound position can go stale after earlier deletes, which is why onImageClick finds
        // the entry again by id instead of using it.
        holder.binding.deleteIv.setOnClickListener { onImageClick(holder.binding, this, data, position, it) }
        holder.binding.llImage.setOnClickListener { onSendClick(holder.binding, data, it) }
        holder.binding.editIv.setOnClickListener {
            // The dialog opens in the fragment's child fragment manager with the entry's current
            // text, url and id.
            CorpusEditImageBottomDialog.showDialog(fragment.childFragmentManager, data.text, data.url, data.id)
        }
        val url = data.url
        ImageLoader.load(holder.binding.avatar, url)
        fragment.context?.let {
            // This runs on every bind, and the callback stores the saved path on the entry. It is
            // skipped while the fragment has no context.
            viewModel.savePhoto(it, url, position) { path -> setNativePath(data, path) }
        }
    }

    fun deleteCorpus(position: Int) {
        val corpus = datas.removeAt(position)
        notifyItemRemoved(position)
        // Rebinds every row so each row's bound index shifts with the removal.
        notifyItemRangeChanged(0, itemCount)
        // This edits the list inside the live data's current value rather than setting a new
        // value, so the delete does not re-trigger observers.
        corpusSetViewModel.corpusListAllLiveData?.value?.imageCorpusList?.remove(corpus)
        RxBus.Holder.INSTANCE.post(CorpusDelEvent(corpus.id))
    }


    companion object {
        /** The delete button: the row goes once the server has dropped the entry (throttled against repeats). */
        @JvmStatic
        fun onImageClick(binding: ItemCorpusImageBinding, adapter: CorpusImageAdapter, data: CorpusList, position: Int, view: View?) {
            runThrottledDefault({
                adapter.corpusSetViewModel.corpusDel(data.id) {
                    if (it) {
                        // If the entry is already gone, indexOfFirst gives -1 and nothing is
                        // removed.
                        val index = adapter.datas.indexOfFirst { c -> c.id == data.id }
                        if (index >= 0) adapter.deleteCorpus(index)
                    }
                }
            }, binding)
        }

        /** A tap on the picture sends it to the chat. */
        @JvmStatic
        fun onSendClick(binding: ItemCorpusImageBinding, data: CorpusList, view: View?) {
            runThrottledDefault({ sendImage(data) }, binding)
        }

        /**
         * The send itself. Nothing is sent until savePhoto has filled nativePath, so taps before
         * the local copy exists do nothing.
         */
        @JvmStatic
        fun sendImage(data: CorpusList): Any? =
            data.nativePath?.let { path ->
                ReportBuilder()
                    .eventName("msg_corpus_edit_click")
                    .label("images")
                    .actionParam("send")
                    .send(true)
                // Only entries whose auditStatus is 2 are posted for sending; any other value
                // shows the in-review toast. The report above is sent in both cases.
                if (data.auditStatus == 2) {
                    RxBus.Holder.INSTANCE.post(CorpusSendMessageEvent(CorpusSendMessageEvent.TYPE_IMAGE, data.text, path, id = data.id))
                } else {
                    ToastUtils2.showToastRes(R.string.image_is_in_reviewing)
                }
            }

        /** The local copy of the picture, which a send reads. */
        @JvmStatic
        fun setNativePath(data: CorpusList, path: String?) {
            data.nativePath = path
        }
    }
}
