/*
 * Shows a list of questionnaire options that can be selected. Tapping a row flips isSelect on the
 * item object held in currentList and redraws that row, and bind draws the selected or unselected
 * drawable plus the content text. Selection state lives in the item objects, so whoever holds the
 * submitted list can read the choices back from them. The diff callback compares items only by
 * equals.
 */
package com.galviza.wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.galviza.ui_component.adapter.SimpleAdapter
import com.galviza.wallet.data.FailQuestionnaireItemData
import com.galviza.wallet.databinding.ItemPayFailQuestionnaireBinding
import app.util2.setTextOrHide

class FailQuestionnaireAdapter():SimpleAdapter<FailQuestionnaireItemData>(diffCallback) {

    /** An adapter showing [list] from the start (null: none yet). */
    constructor(list: List<FailQuestionnaireItemData>?) : this() {
        // Submits the given list right after construction, so the rows appear without a separate
        // submitList call.
        submitList(list)
    }

    companion object{
        val diffCallback = object: DiffUtil.ItemCallback<FailQuestionnaireItemData>(){
            override fun areContentsTheSame(
                oldItem: FailQuestionnaireItemData,
                newItem: FailQuestionnaireItemData
            ): Boolean {
                return oldItem.equals(newItem)
            }

            override fun areItemsTheSame(
                oldItem: FailQuestionnaireItemData,
                newItem: FailQuestionnaireItemData
            ): Boolean {
                // Using equals for identity too means an item whose content changes counts as a
                // different item, so it is removed and inserted rather than updated in place.
                return  oldItem.equals(newItem)
            }

        }
    }
    /**
     * Declared inner so the click handler can reach the adapter's currentList and
     * notifyItemChanged.
     */
    inner class ViewHolder( private val binding:ItemPayFailQuestionnaireBinding) :SimpleAdapter.BaseViewHolder<FailQuestionnaireItemData>(binding.root){
        init {
            itemView.setOnClickListener {
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val data = currentList[position] as FailQuestionnaireItemData
                // The flag is flipped on the shared object in place, which the diff cannot detect,
                // so notifyItemChanged is what makes the row redraw with the new drawable.
                data.isSelect = !data.isSelect
                notifyItemChanged(position)
            }
        }
        override fun bind(item: FailQuestionnaireItemData?, payload: MutableList<Any>?) {
            item ?: return
            val data = item
            // The drawable is set as the view background, not as an image, and it is chosen from
            // isSelect on every bind.
            binding.ivSelcet.background = ContextCompat.getDrawable(binding.root.context,if(data.isSelect) R.drawable.ic_questionnaire_selected else R.drawable.ic_questionnaire_unselect)
            binding.tvContent.setTextOrHide(data.content)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleAdapter.BaseViewHolder<FailQuestionnaireItemData> {
        val  view = LayoutInflater.from(parent.context).inflate(R.layout.item_pay_fail_questionnaire,parent,false)
        return ViewHolder(ItemPayFailQuestionnaireBinding.bind(view))
    }


}
