/*
 * Shows text corpus entries as rows whose taps send, edit or delete an entry, using the shared
 * CorpusSetViewModel for deletion. Row clicks route through static companion handlers, and send
 * and delete are throttled by runThrottledDefault keyed on the row binding. A delete first asks
 * the server. On success, the entry is removed from the adapter's list and from the ViewModel's
 * cached list, and a CorpusDelEvent is posted on RxBus. Sending is done by posting a
 * CorpusSendMessageEvent on RxBus rather than by calling the chat directly.
 */
package com.tencent.qcloud.tuikit.tuichat.corpus

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.util2.RxBus
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.databinding.ItemCorpusTextBinding
import com.tencent.qcloud.tuikit.tuichat.model.CorpusList
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.utils.runThrottledDefault

class CorpusTextAdapter(val datas: ArrayList<CorpusList>, val fragment: Fragment, val corpusViewModel: CorpusSetViewModel) : RecyclerView.Adapter<CorpusTextViewHolder>(){
    /**
     * Expects an index that is current for datas. The caller finds it by identity rather than by
     * the bound position, which can be stale after earlier removals.
     */
    fun deleteCorpus(position: Int){
        val corpus = datas.removeAt(position)
        notifyItemRemoved(position)
        // Rebinds every remaining row so their click lambdas capture updated positions. For
        // example, removing index 1 of 4 rebinds rows 0 to 2.
        notifyItemRangeChanged(0, itemCount)
        // Removes the same object from the ViewModel's cached list so later reads of the LiveData
        // value don't show it. No new value is posted, so observers aren't notified.
        corpusViewModel.corpusListAllLiveData?.value?.textCorpusList?.remove(corpus)
        RxBus.Holder.instance.post(CorpusDelEvent(corpus.id))
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onBindViewHolder(holder: CorpusTextViewHolder, position: Int) {
        val bean = datas[position]
        holder.binding.descDetailTv.text = bean.text
        // The position captured here is passed along, but deleteClick doesn't use it to choose the
        // row to remove.
        holder.binding.deleteIv.setOnClickListener { deleteClick(holder.binding, this, bean, position, it) }


        holder.binding.llText.setOnClickListener { onSendClick(holder.binding, bean, it) }

        holder.binding.editIv.setOnClickListener { showEditDialog(this, bean, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CorpusTextViewHolder {
        val binding = ItemCorpusTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CorpusTextViewHolder(binding)
    }

    companion object {
        /** The delete button: the row goes once the server confirms; a failure leaves it in place. */
        @JvmStatic
        fun deleteClick(binding: ItemCorpusTextBinding, adapter: CorpusTextAdapter, bean: CorpusList, position: Int, view: View?) {
            runThrottledDefault({
                adapter.corpusViewModel.corpusDel(bean.id) {
                    if (it) {
                        // Looks the entry up by reference when the server answers, since the list
                        // may have shifted while the request ran. A result of -1 means it is
                        // already gone, and nothing happens.
                        val current = adapter.datas.indexOfFirst { item -> item === bean }
                        if (current >= 0) adapter.deleteCorpus(current)
                    }
                }
            }, binding)
        }

        /** A tap on the entry sends its text to the chat (only once approved; throttled). */
        @JvmStatic
        fun onSendClick(binding: ItemCorpusTextBinding, data: CorpusList, view: View?) {
            runThrottledDefault({ sendCorpus(data) }, binding)
        }

        /** Sends the entry's text to the chat once approved (status 2); otherwise the in-review toast. */
        @JvmStatic
        fun sendCorpus(data: CorpusList): Any? {
            // Entries without text do nothing, not even the report event.
            if (data.text != null) {
                // The click is reported before the audit check, so it is logged even when the send
                // is refused.
                ReportBuilder().eventName("msg_corpus_edit_click")
                        .label("text")
                        .actionParam("send")
                        .send(true)
                // 只有审核通过(status为2)才能使用
                if (data.auditStatus == null || data.auditStatus != 2) {
                    ToastUtils2.showToastRes(R.string.text_is_in_reviewing)
                } else {
                    // The event carries the entry id along with the text. Delivery to the chat is
                    // left to RxBus subscribers.
                    RxBus.Holder.instance.post(
                            CorpusSendMessageEvent(
                                    0,
                                    data.text,
                                    id = data.id
                            )
                    )
                }
            }
            // Unit is returned on every path, so the result carries no information.
            return Unit
        }

        /** The edit button: the text editor for this entry. */
        @JvmStatic
        fun showEditDialog(adapter: CorpusTextAdapter, bean: CorpusList, view: View?) {
            //编辑
            CorpusEditTextBottomDialog.showDialog(adapter.fragment.childFragmentManager, bean.text, bean.id)
        }
    }
}
