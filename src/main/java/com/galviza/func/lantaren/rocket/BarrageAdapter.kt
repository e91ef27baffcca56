/*
 * Feeds a RecyclerView an endless loop of reward entries. A non-empty list reports a huge item
 * count, and each bound position wraps back onto the list with a modulo. Callers fill items
 * directly.
 */
package com.galviza.func.lantaren.rocket

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galviza.func.lantaren.databinding.LayoutItemBarrageRocketBinding
import com.galviza.func.lantaren.rocket.model.RocketResultModel
import app.util2.ImageLoader

class BarrageAdapter:RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<RocketResultModel.OtherRewardListDTO>()

    class BarrageViewHolder(val binding: LayoutItemBarrageRocketBinding): RecyclerView.ViewHolder(binding.root)

    /**
     * Int.MAX_VALUE lets the list scroll with no practical end. An empty list gives 0, so
     * onBindViewHolder never takes a modulo by zero.
     */
    override fun getItemCount(): Int = if(items.size > 0) Int.MAX_VALUE else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is BarrageViewHolder){
            // With 3 items, position 7 binds items[7 % 3] = items[1]. If the lookup throws, item
            // becomes null, and the texts and images below are bound with null.
            val item = try {
                items[position % items.size]
            }catch (e:Exception){
                null
            }
            holder.binding.tvText.text = item?.content1
            holder.binding.tvText1.text = item?.content2
            ImageLoader.load(holder.binding.ivRight,item?.url)
            ImageLoader.load(holder.binding.ivHeader,item?.headAvatar)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return BarrageViewHolder(LayoutItemBarrageRocketBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }
}
