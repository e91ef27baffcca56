/*
 * Splits a flat game list into pages of six and shows each page as a three-column grid backed by
 * its own GameItemAdapter. Callers fill items and notify this adapter, and each bind slices its
 * page out of items again.
 */
package com.galviza.audiolive.common.widget.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galviza.audiolive.common.databinding.LayoutItemGamePagerBinding
import com.galviza.audiolive.common.network.Rp.GameItemRp

class GamePagerAdapter(
    private val onClick: (GameItemRp, Int) -> Unit,
) : RecyclerView.Adapter<GamePagerAdapter.GamePagerViewHolder>() {
    private val pageSize = 6
    val items = ArrayList<GameItemRp>()

    override fun getItemCount(): Int {
        // Pages round up: 13 items give ceil(13 / 6) = 3 pages, the last holding one item. An
        // empty list gives no pages.
        return Math.ceil(items.size.toDouble() / pageSize).toInt()
    }

    override fun onBindViewHolder(holder: GamePagerViewHolder, position: Int) {
        holder.initData(position, list = items)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GamePagerViewHolder {
        return GamePagerViewHolder(
            pageSize,
            onClick,
            LayoutItemGamePagerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    class GamePagerViewHolder(private val pageSize: Int, private val onClick: (GameItemRp, Int) -> Unit, val binding: LayoutItemGamePagerBinding) : RecyclerView.ViewHolder(binding.root) {

        fun initData(pageIndex: Int, list: ArrayList<GameItemRp>) {
            val pageItems = ArrayList<GameItemRp>()
            // For page 2 of 13 items, the loop scans indices 12 until 18, takes index 12 and stops
            // at 13.
            for (i in pageIndex * pageSize until pageIndex * pageSize + pageSize) {
                if (i < list.size) {
                    pageItems.add(list[i])
                } else {
                    break
                }
            }
            binding.recyclerView.layoutManager = GridLayoutManager(binding.root.context, 3)
            // A fresh item adapter is set on each bind, so onClick receives a position within the
            // page (0 to 5), not an index into items.
            val itemAdapter = GameItemAdapter(onClick).also { binding.recyclerView.adapter = it }
            itemAdapter.items.addAll(pageItems)
            itemAdapter.notifyDataSetChanged()
        }
    }
}
