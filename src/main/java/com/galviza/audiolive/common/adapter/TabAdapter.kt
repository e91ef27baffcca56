/*
 * Binds each WebTabBean to a TabViewHolder and loads the tab's image. Every bind attaches a click
 * listener that runs TabClickAction with the tab, this adapter, the position and the holder. The
 * checked tab is drawn at 1.14× scale and every other tab is reset to 1×.
 */
package com.galviza.audiolive.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.tab.ui.TabClickAction
import com.galviza.audiolive.common.data.WebTabBean
import com.galviza.audiolive.common.databinding.ItemTabWebviewBinding
import app.util2.ImageLoader

/**
 * The tab row of the tabbed web pages: one image per tab; a tap checks the tab and hands its uri
 * and position to [onItemClick].
 */
class TabAdapter(private val items: ArrayList<WebTabBean>?, @JvmField val onItemClick: (String?, Int) -> Any?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemTabWebviewBinding.inflate(LayoutInflater.from(parent.context),parent,false)
       return TabViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null list shows no rows, so onBindViewHolder is never reached with a null list.
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = items?.get(position)
        val mHolder  = holder as TabViewHolder
        ImageLoader.load(mHolder.binding.imgIv, model?.imgUrl)
        // The listener captures this bind's model and position, and each rebind replaces it.
        holder.binding.imgIv.setOnClickListener {
            TabClickAction(model, this, position, mHolder).invoke()
        }
        // Both branches set the scale because a recycled holder may still be at 1.14 from a tab
        // that was checked earlier.
        if (model?.isCheck == true){
            holder.binding.imgIv.scaleX = 1.14f
            holder.binding.imgIv.scaleY = 1.14f
        }  else{
            holder.binding.imgIv.scaleX = 1f
            holder.binding.imgIv.scaleY = 1f
        }
    }


}
