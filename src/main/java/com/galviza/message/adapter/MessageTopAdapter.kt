/*
 * Drives a RecyclerView from a list of ActiveUserHolder items, each of which carries its own type
 * number. getItemViewType returns that number, onCreateViewHolder maps it to a visitor, family,
 * room recommendation or active-user holder, and onBindViewHolder passes the position and item to
 * the holder's bind. The list is used as given and is not copied, so changes made to it elsewhere
 * show up the next time it is bound.
 */
package com.galviza.message.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galviza.message.bean.MessageTopType
import com.galviza.message.databinding.ItemActiveUserViewBinding
import com.galviza.message.databinding.ItemFamilyViewBinding
import com.galviza.message.databinding.ItemRecommendViewBinding
import com.galviza.message.databinding.ItemVisitorBinding
import com.galviza.message.fragment.MessageFragment
import com.galviza.message.viewholder.ActiveUserViewHolder
import com.galviza.message.viewholder.FamilyViewHolder
import com.galviza.message.viewholder.MessageTopViewHolder
import com.galviza.message.viewholder.RecommendViewHolder
import com.galviza.message.viewholder.VisitorViewHolder
import messagetop.ActiveUserHolder
import java.util.ArrayList

class MessageTopAdapter(list: ArrayList<ActiveUserHolder>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = list
    /**
     * Null until setOnItemClickListener is called. Only recommendation holders read it, and only
     * when they are created, so holders made before it is set receive null.
     */
    var fragment: MessageFragment ?= null

    fun setOnItemClickListener(fragment: MessageFragment) {
        this.fragment = fragment
    }

    interface OnItemClickListener{
        fun onItemClick(view: View, position: Int,item:ActiveUserHolder)
    }
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The item's own type is used as the view type. It selects a layout below only if it equals
     * one of the MessageTopType values being checked.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Assumes every holder from onCreateViewHolder is a MessageTopViewHolder; a holder that is
        // not one makes this cast throw ClassCastException.
        val holder = holder as MessageTopViewHolder
        val holderItem = items[position]
        holder.bind(position,holderItem)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == MessageTopType.VISITOR.value){
            val itemBinding = ItemVisitorBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return VisitorViewHolder(itemBinding)
        }else if (viewType == MessageTopType.FAMILY.value){
            val itemBinding = ItemFamilyViewBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return FamilyViewHolder(itemBinding)
        }else if (viewType == MessageTopType.ROOM_RECOMMEND.value)
        {
            val itemBinding = ItemRecommendViewBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return RecommendViewHolder(itemBinding, fragment)
        }else if (viewType == MessageTopType.ACTIVE_USERS.value)
        {
            // Unlike the other branches, this call uses the two-argument inflate and passes no
            // attach flag.
            val itemBinding = ItemActiveUserViewBinding.inflate(LayoutInflater.from(parent.context),parent)
            return ActiveUserViewHolder(itemBinding)
        }else{
            val itemBinding = ItemActiveUserViewBinding.inflate(LayoutInflater.from(parent.context),parent)
            return ActiveUserViewHolder(itemBinding)
        }
    }
}
