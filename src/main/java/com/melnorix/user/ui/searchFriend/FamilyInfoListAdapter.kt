/*
 * Binds paged recommended-family entries to item rows: each row shows the avatar, name, member
 * count and two tag views, and opens a badge action when tapped. DIFF_CALLBACK lets the paging
 * library match rows by familyId and redraw only the rows whose data changed.
 */
package com.melnorix.user.ui.searchFriend

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.click.dispatch.BadgeActionClickListener
import app.util2.ImageLoader
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.RecommendFamilyListDTO
import com.galviza.framework.base.FwApp
import com.galviza.func.family.databinding.LayoutItemRecFamilyBinding

class FamilyInfoListAdapter :
    PagingDataAdapter<RecommendFamilyListDTO,RecyclerView.ViewHolder>(DIFF_CALLBACK){


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        return FamilyViewHolder(LayoutItemRecFamilyBinding.inflate(
            LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as FamilyViewHolder
        // getItem returns null for a placeholder position that has not loaded yet, so this cast
        // expects a loaded item.
        val item = getItem(position) as RecommendFamilyListDTO
        holder.binding.apply {
            ImageLoader.load(ivHeader.context,item.headAvatar,ivHeader,R.drawable.ic_family_default,R.drawable.ic_family_default)
            tvName.setText(item.name)
            // Fills the member-title format with a single "count/max" string; for example,
            // memberNum 12 and memberMaxNum 50 give "12/50".
            tvNum.setText((FwApp.application.resources.getString(R.string.family_member_title)?:"").format("${item.memberNum}/${item.memberMaxNum}"))
            tvTag1.setConfig(item.tag)
            tvTagLevel.setConfig(item.level)

            root.setOnClickListener(BadgeActionClickListener(item,22))
        }
    }

    companion object{
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RecommendFamilyListDTO>() {
            override fun areContentsTheSame(
                oldItem: RecommendFamilyListDTO,
                newItem: RecommendFamilyListDTO
            ): Boolean {
                // Uses the DTO's equals, so a change in any compared field makes the row rebind.
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: RecommendFamilyListDTO,
                newItem: RecommendFamilyListDTO
            ): Boolean {
                // Row identity is the familyId, and TextUtils.equals also treats two null ids as
                // the same item.
                return TextUtils.equals(oldItem.familyId, newItem.familyId)
            }
        }
    }

    class FamilyViewHolder(val binding: LayoutItemRecFamilyBinding): RecyclerView.ViewHolder(binding.root){
        companion object{
            const val DEFAULT_VALUE = 0
        }
    }

}
