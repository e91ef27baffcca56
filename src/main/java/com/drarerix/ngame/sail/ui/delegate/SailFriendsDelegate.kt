/*
 * Builds friend rows for the sail game. The factory inflates the item layout, and the holder's
 * bind writes the avatar, the name, the level, VIP and aristocrat tags, and the age and gender. It
 * then styles an action button from the friend's gameStatus. Only UN_PICK and PIRATE change the
 * button's look and show the gif icon, but the click listener is attached for every status.
 */
package com.drarerix.ngame.sail.ui.delegate

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.click.dispatch.UserTagBinder
import app.util2.ImageLoader
import com.soldaren.melnorix.R
import com.drarerix.ngame.databinding.NgameItemFriendsBinding
import com.drarerix.ngame.sail.ui.model.SailFriendModel
import com.galviza.audiolive.common.fragment.ActionClickListener
import com.galviza.audiolive.common.widget.rv.SweetSimpleViewHolder
import com.galviza.framework.base.FwApp
import ui.callback.ItemClickListener
import ui.callback.ViewHolderFactory

class SailFriendsDelegate : ViewHolderFactory<SailFriendModel>() {

    override fun createViewHolder(parent: ViewGroup): SweetSimpleViewHolder<Any?> =
        SailFriendViewHolder(
            NgameItemFriendsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ))

    class SailFriendViewHolder(val binding: NgameItemFriendsBinding) :
        SweetSimpleViewHolder<Any?>(binding.root) {

        companion object {
            const val VIEW_TYPE = 0
        }

        override fun bind(
            item: Any?,
            position: Int,
            listener: ItemClickListener?
        ) {
            // A null item yields null fields throughout, and an item of another type throws
            // ClassCastException.
            val model = item as SailFriendModel?
            binding.run {
                ivHeader.setHeaderUrl(model?.headAvatar)
                tvName.text = model?.nickname
                UserTagBinder.bindTagsWithFlags(sfl, model?.levelUrl, model?.vipUrl, model?.aristocratUrl)
              // A gender string that isn't a number becomes null, and a missing age is passed as
              // 0.
              UserTagBinder.applyAgeGender(userAge, gender =  model?.gender?.toIntOrNull(), age =  model?.age ?:0)
                // Hiding the gif first means a reused row shows it only when one of the two
                // statuses below matches. The background, text and color are not reset, so any
                // other status keeps whatever the view last had.
                ivGif.setVisibility(View.GONE)
                if (model?.gameStatus == "UN_PICK"){
                    // The drawable is loaded through the application's resources rather than
                    // through the view's context.
                    tvBlock.background = FwApp.app.resources.getDrawable(R.drawable.ngame_btn_steal)
                    ImageLoader.loadResource(R.drawable.item_btn_gift, ivGif)
                    ivGif.setVisibility(View.VISIBLE)
                    tvBlock.setText(R.string.ngame_sail_steal)
                    tvBlock.setTextColor(Color.parseColor("#00442F"))
                }
                if (model?.gameStatus == "PIRATE"){
                    tvBlock.background = FwApp.app.resources.getDrawable(R.drawable.ngame_btn_help)
                    ImageLoader.loadResource( R.drawable.item_btn_prate, ivGif)
                    ivGif.setVisibility(View.VISIBLE)
                    tvBlock.setText(R.string.ngame_sail_help)
                    tvBlock.setTextColor(Color.parseColor("#864B06"))
                }
                // Position, the constant 2 and the model go to ActionClickListener unchanged, and
                // a null listener is handed on as it is.
                tvBlock.setOnClickListener(
                    ActionClickListener(
                        listener,
                        position,
                        2,
                        model
                    )
                )

            }
        }
    }
}
