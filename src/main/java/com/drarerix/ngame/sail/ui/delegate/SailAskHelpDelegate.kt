/*
 * Builds the rows of an ask-for-help list. The factory inflates an item binding into a holder, and
 * the holder's bind fills in the avatar, the name, an online or offline badge and a help button
 * from a SailAskHelpModel. Both status fields are matched against fixed strings. Any value that
 * doesn't match leaves the view as it was, so a reused row can keep the previous item's badge or
 * button. Clicks on the button go back to the list's ItemClickListener with the row position and
 * model.
 */
package com.drarerix.ngame.sail.ui.delegate

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.soldaren.melnorix.R
import com.drarerix.ngame.databinding.NgameItemAskHelpBinding
import com.drarerix.ngame.sail.ui.model.SailAskHelpModel
import com.galviza.audiolive.common.widget.rv.SweetSimpleViewHolder
import com.galviza.func.actcenter.ui.DelegateClickListener
import ui.callback.ItemClickListener
import ui.callback.ViewHolderFactory

class SailAskHelpDelegate : ViewHolderFactory<SailAskHelpModel>() {

    /**
     * Inflates with attachToRoot set to false because the RecyclerView adds the row itself.
     */
    override fun createViewHolder(parent: ViewGroup): SweetSimpleViewHolder<Any?> =
        SailFriendViewHolder(
            NgameItemAskHelpBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ))

    class SailFriendViewHolder(val binding: NgameItemAskHelpBinding) :
        SweetSimpleViewHolder<Any?>(binding.root) {

        companion object {
            const val VIEW_TYPE = 0
        }

        override fun bind(
            item: Any?,
            position: Int,
            listener: ItemClickListener?
        ) {
            // A null item gives a null model, so every field below is set to null and neither when
            // matches. An item of any other type throws ClassCastException here.
            val model = item as SailAskHelpModel?
            binding.run {
                // The nested apply blocks only change the receiver. Every name inside still
                // resolves to the binding's views, so tvStatus and tvBlock here are the same
                // objects as outside.
                this.root.apply {
                    tvStatus.apply {
                        tvBlock.apply {
                            this@run.root.context.apply {
                                ivHeader.setHeaderUrl(model?.headAvatar)
                                tvName.text = model?.nickname
                                when(model?.status){
                                    "ONLINE"->{
                                        tvStatus.setGradientColors(Color.parseColor("#B4FFD2"), Color.parseColor("#4ADEFF"))
                                        tvStatus.setText(R.string.ngame_online)
                                    }
                                    "OFFLINE"->{
                                        tvStatus.setGradientColors(Color.parseColor("#FFC6B4"), Color.parseColor("#FF814A"))
                                        tvStatus.setText(R.string.ngame_offline)
                                    }
                                }
                                // Only UN_HELP attaches a click listener; the HELP branch clears
                                // it, and any other value changes nothing on the button.
                                when(model?.helpStatus){
                                    "UN_HELP"->{
                                        tvBlock.setBackgroundResource(R.drawable.ngame_btn_help)
                                        tvBlock.setText(R.string.ngame_sail_help_me)
                                        // The listener receives this row's position and model,
                                        // plus the constant 2 passed through as given.
                                        tvBlock.setOnClickListener(
                                            DelegateClickListener(listener,position,model, 2)
                                        )
                                        tvBlock.setTextColor(Color.parseColor("#864B06"))
                                    }
                                    "HELP"->{
                                        tvBlock.setBackgroundResource(R.drawable.ngame_btn_done)
                                        tvBlock.setText(R.string.ngame_sail_asked)
                                        // Clearing the listener matters because holders are
                                        // reused: a row that last showed UN_HELP would otherwise
                                        // keep firing with its old position and model.
                                        tvBlock.setOnClickListener(null)
                                        tvBlock.setTextColor(Color.parseColor("#373737"))
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
    }
}
