/*
 * Shows a user's gifts in a paged list. Each cell has the gift image, a count badge when the count
 * is above one, the gift name, and whether the gift is titled, with the titler's avatar.
 * onCreateViewHolder looks up each child view by id and builds the binding itself. The
 * two-argument onBindViewHolder fills a cell from the paged item. Binds that carry payloads are
 * skipped, so only full binds redraw a cell.
 */
package com.melnorix.user.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.LayoutItemGiftsColBinding
import com.galviza.audiolive.common.data.gift.UserGiftDetailModel
import com.galviza.func.lantaren.ui.setting.SettingClickListener
import app.util2.ImageLoader

class UserGiftsAdapter(val fragmentManager: FragmentManager,
                       val source: String?,
                       val titled: Boolean?): PagingDataAdapter<UserGiftDetailModel,RecyclerView.ViewHolder>(UserGiftDetailModel.UserGiftDetailDiff) {

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A non-empty payload means a partial update. The cell is left as it is, and only
        // empty-payload binds reach super, which calls the two-argument bind below.
        if (payloads.isNotEmpty()) {
            return
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_gifts_col, parent, false)
        // Id of the child view looked up last, reported when it is missing
        var missingId = R.id.iv_gift
        // Each view that is found moves missingId on to the next lookup, so the exception names
        // the first view missing. If tv_name is absent, for example, missingId is R.id.tv_name
        // when the throw runs.
        val ivGift = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_gift)
        if (ivGift != null) {
            missingId = R.id.iv_titled_header
            val ivTitledHeader = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.iv_titled_header)
            if (ivTitledHeader != null) {
                missingId = R.id.tv_name
                val tvName = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_name)
                if (tvName != null) {
                    missingId = R.id.tv_num
                    val tvNum = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_num)
                    if (tvNum != null) {
                        missingId = R.id.tv_titled_des
                        val tvTitledDes = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_titled_des)
                        if (tvTitledDes != null) {
                            val binding = LayoutItemGiftsColBinding(view as ConstraintLayout, ivGift, ivTitledHeader,
                                tvName, tvNum, tvTitledDes)
                            return UserGiftViewHolder(binding)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any error while binding is printed and swallowed, which can leave the cell partly
        // updated.
        try {
            // A placeholder not yet loaded by paging comes back null, and the cell keeps its old
            // content.
            val it = getItem(position) ?: return
            if (holder !is UserGiftViewHolder) {
                return
            }
            val binding = holder.binding
            ImageLoader.load(binding.ivGift, it.giftUrl)
            // A giftNum of 1 hides the badge, while 3 shows "X3". The text is only set when the
            // badge is shown, so a hidden badge keeps its old text.
            val showNum = it.giftNum  > 1
            if (showNum) {
                binding.tvNum.text = "X${it.giftNum}"
            }
            binding.tvNum.visibility = if (showNum) View.VISIBLE else View.GONE
            // A null name shows as empty text.
            binding.tvName.text = it.giftName ?: ""

                // Titled cells show the titler's avatar, with ic_default both while loading and on
                // failure. Untitled cells hide the avatar view, and the two branches use different
                // description strings.
                if (it.isGiftTitled()) {
                    binding.ivTitledHeader.visibility = View.VISIBLE
                    ImageLoader.loadWithPlaceholder(binding.ivTitledHeader,
                       it.titledByHeadAvatar, R.drawable.ic_default, R.drawable.ic_default)
                    binding.tvTitledDes.setText( R.string.gift_titled2)
                } else {
                    binding.ivTitledHeader.visibility = View.GONE
                    binding.tvTitledDes.setText( R.string.gift_not_titled_yet2)
                }


            // A new listener is built on every bind from the adapter, the holder and the current
            // item. It replaces the one left on the recycled view, so a click always refers to the
            // gift now shown.
            val giftClickListener = SettingClickListener(this, holder, it!!, 2)
            holder.itemView.setOnClickListener(giftClickListener)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }
}
