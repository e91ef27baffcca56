/*
 * Builds and binds list rows for editing entry titles. The factory inflates the row binding and
 * wraps it in a holder. bindItem shows a model's title in a text field and attaches a watcher that
 * writes each edit back into that model. It also sets the icon's image and click action from the
 * adapter's current item count.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.ui.list.BaseViewHolderFactory
import app.ui.list.OnItemClickListener
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.widget.rvs.SweetSimpleViewHolder
import com.galviza.func.lantaren.databinding.ItemValriLorCusBinding
import com.galviza.func.lantaren.ui.popwidget.valrilor.model.ValriLorCusModel

class CustomizeDelegate : 
    BaseViewHolderFactory() {

    override fun createViewHolder(parent: ViewGroup): SweetSimpleViewHolder {
        val cb: ItemValriLorCusBinding = ItemValriLorCusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CustomizeViewHolder(cb)
    }

    class CustomizeViewHolder(val binding: ItemValriLorCusBinding) : SweetSimpleViewHolder(binding.root) {

        init {
            // Asks RecyclerView not to reuse this holder for another position while it is in this
            // state.
            setIsRecyclable(false)
        }

        override fun bindItem(position: Int, listener: OnItemClickListener?, item: Any?) {
            // Items of other types are skipped, leaving the row's views unchanged.
            if (item !is ValriLorCusModel) return
            val title: TextView = binding.et
            val icon: AppCompatImageView = binding.ivIcon
            title.text = item.title
            // The watcher is attached after the text is set, so the initial bind does not fire it;
            // later edits update item.title without any save step.
            title.addTextChangedListener(TitleTextWatcher(item))

            // Entries can only be deleted while more than three remain
            if (adapter.items.size > 3) {
                icon.setImageResource(R.drawable.ic_lucky_pan_delete)
                // The list screen deletes the entry on this click.
                icon.setOnClickListener { listener?.onClick(it, position, item) }
            } else {
                // With three or fewer entries, for example exactly 3, a click only shows a toast
                // and never reaches the listener.
                icon.setImageResource(R.drawable.ic_lucky_pan_delete_non)
                icon.setOnClickListener {
                    ToastUtils2.showToastRes(R.string.lazy_bag_mini_size)
                }
            }
        }

        companion object {
            const val DEFAULT_TYPE = 0
        }

        class TitleTextWatcher(private val item: ValriLorCusModel) :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The title is stored before the length check, so text of 30 or more characters is
                // still kept.
                item.title = s.toString()
                // Each change that leaves 30 or more characters, such as typing the 30th and then
                // the 31st, shows the toast again.
                if (s.toString().length >= 30) {
                    ToastUtils2.showToastRes(R.string.pan_max_30)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        }
    }

}
