/*
 * Builds a battle contribution ranking in which the first row is always a header with three slots
 * for the top entries, followed by one row for each remaining entry. `setRankList` turns a flat
 * list into this shape and submits it. `getItemViewType` gives 0 for the header and 1 for every
 * other row, and `onCreateViewHolder` inflates the matching layout. The diff callback treats two
 * rows as related only when they are of the same kind.
 */
package com.galviza.func.lantaren.ui.room.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.galviza.func.lantaren.data.BattleContributionCombination
import com.galviza.func.lantaren.data.BattleContributionItem
import com.galviza.func.lantaren.databinding.LayoutItemBattleContributionNormalBinding
import com.galviza.func.lantaren.databinding.LayoutItemBattleContributionTopBinding
import com.galviza.func.lantaren.ui.room.viewholder.RoomBattleContributionRankHolder
import com.galviza.func.lantaren.ui.room.viewholder.RoomBattleContributionRankTopHolder
import com.galviza.ui_component.adapter.SimpleAdapter
import java.util.ArrayList

class RoomBattleContributionRankAdapter :
    SimpleAdapter<BattleContributionCombination>(diffCallback) {

    companion object {
        val diffCallback =
            object : DiffUtil.ItemCallback<BattleContributionCombination>() {
                override fun areItemsTheSame(
                    oldItem: BattleContributionCombination,
                    newItem: BattleContributionCombination
                ): Boolean {
                    // Two headers are the same row when all three slots are equal, and two empty
                    // slots also count as equal. A header and a single row are never the same row.
                    return if (oldItem is BattleContributionCombination.BattleContributionTop3 && newItem is BattleContributionCombination.BattleContributionTop3) {
                        oldItem.top1 == newItem.top1 && oldItem.top2 == newItem.top2 && oldItem.top3 == newItem.top3
                    } else if (oldItem is BattleContributionCombination.BattleContributionSingle && newItem is BattleContributionCombination.BattleContributionSingle) {
                        oldItem.item == newItem.item
                    } else {
                        false
                    }
                }

                override fun areContentsTheSame(
                    oldItem: BattleContributionCombination,
                    newItem: BattleContributionCombination
                ): Boolean {
                    return if (oldItem is BattleContributionCombination.BattleContributionTop3 && newItem is BattleContributionCombination.BattleContributionTop3) {
                        val top1 = oldItem.top1
                        // Contents match only when every slot in the old header is non-null and
                        // reports the same content as the new one. A header with any empty slot is
                        // therefore always treated as changed and is rebound, even when both lists
                        // were empty.
                        if (top1?.areContentSame(newItem.top1) == true) {
                            val top2 = oldItem.top2
                            if (top2?.areContentSame(newItem.top2) == true) {
                                val top3 = oldItem.top3
                                top3?.areContentSame(newItem.top3) == true
                            } else {
                                false
                            }
                        } else {
                            false
                        }
                    } else if (oldItem is BattleContributionCombination.BattleContributionSingle && newItem is BattleContributionCombination.BattleContributionSingle) {
                        // Single rows compare their one entry with areContentSame.
                        oldItem.item.areContentSame(newItem.item)
                    } else {
                        false
                    }
                }

            }
    }

    /**
     * For a null or empty list, only an empty header is submitted. For 5 entries, entries 0 to 2
     * fill the header slots and entries 3 and 4 become single rows, giving 3 rows in total. A new
     * header is built on every call. Any exception thrown here is caught and discarded, so the
     * call fails silently.
     */
    fun setRankList(list: ArrayList<BattleContributionItem>?) {
        runCatching {
            val top3Entity = BattleContributionCombination.BattleContributionTop3(null, null, null)
            if (list.isNullOrEmpty()) {
                submitList(arrayListOf<BattleContributionCombination>(top3Entity))
            } else {
                val result = arrayListOf<BattleContributionCombination>()
                result.add(top3Entity)
                // The list order decides the rank: the first three positions go into the header
                // and are not listed again as rows.
                list.forEachIndexed { index, battleContributionItem ->
                    when (index) {
                        0 -> {
                            top3Entity.top1 = battleContributionItem
                        }

                        1 -> {
                            top3Entity.top2 = battleContributionItem
                        }

                        2 -> {
                            top3Entity.top3 = battleContributionItem
                        }

                        else -> {
                            result.add(BattleContributionCombination.BattleContributionSingle(battleContributionItem))
                        }
                    }
                }
                submitList(result)
            }
        }
    }

    /**
     * Only the header maps to 0. Single rows, and any other subtype, map to 1, which uses the
     * normal row layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is BattleContributionCombination.BattleContributionTop3 -> {
                0
            }

            is BattleContributionCombination.BattleContributionSingle -> {
                1
            }

            else -> {
                1
            }
        }
    }

    /**
     * View type 0 inflates the header layout, and any other value inflates the normal row layout,
     * matching `getItemViewType`.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleAdapter.BaseViewHolder<BattleContributionCombination> {
        return when (viewType) {
            0 -> RoomBattleContributionRankTopHolder(
                LayoutItemBattleContributionTopBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            else -> RoomBattleContributionRankHolder(
                LayoutItemBattleContributionNormalBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }
}
