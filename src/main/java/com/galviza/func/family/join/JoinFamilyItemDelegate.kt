/*
 * Builds and binds list rows for recommended families. createViewHolder inflates the row layout
 * and wraps it in JoinFamilyItemViewHolder. Its bind fills the avatar, name, member count, tags
 * and icon tag from a FamilyInfoX. It also decides, from the item's joinStatus, whether and how to
 * show the right-hand action button. A missing joinStatus is filled from the user service's family
 * info and written back to the item, so later binds reuse it. The shared hideAction flag overrides
 * the button visibility of every row.
 */
package com.galviza.func.family.join

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import ui.callback.ItemClickListener
import ui.callback.ViewHolderFactory
import com.soldaren.melnorix.R
import com.melnorix.user.helper.ClickDispatcher
import com.galviza.audiolive.common.user.UserRouterService
import com.galviza.audiolive.common.widget.rv.SweetSimpleViewHolder
import com.galviza.func.backpack.ClickDispatchListener
import com.galviza.func.family.databinding.LayoutItemRecFamilyBinding
import app.dispatch3.CatchingMapper
import app.gradient.applyGradientBackground
import app.data.model.FamilyInfoX
import app.router.ServiceRouter
import app.util2.ImageLoader
import app.util2.dpToPx

class JoinFamilyItemDelegate :
    ViewHolderFactory<FamilyInfoX>() {
    override fun createViewHolder(parent: ViewGroup): SweetSimpleViewHolder<FamilyInfoX?> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LayoutItemRecFamilyBinding.inflate(inflater, parent, false)
        return JoinFamilyItemViewHolder(binding)
    }


    class JoinFamilyItemViewHolder
    constructor(val binding: LayoutItemRecFamilyBinding) :
        SweetSimpleViewHolder<FamilyInfoX?>(binding.root) {

        companion object{
            /**
             * This flag is shared by every holder, because it lives in the companion object. While
             * it is true, bind hides the action button whatever the joinStatus is.
             */
            var hideAction = false
        }

        override fun bind(item: FamilyInfoX?, position: Int, listener: ItemClickListener?) {
            if (item?.joinStatus==null&&item!=null){
                // Writes the current user's family status onto the item itself. If the service,
                // its live data or its value is null, joinStatus stays null and the button is
                // hidden below.
                item.joinStatus = ServiceRouter.findService (UserRouterService::class.java)?.familyInfoLiveData?.value?.status
            }
            // Statuses 0 and 2 show the button, while any other value or a null item hides it. For
            // example, status 1 ends up GONE even though the when below still styles it as joined.
            val joinStatus = item?.joinStatus
            if (item != null && joinStatus == 0) {//不属于家族，显示申请按钮
                binding.tvRight.visibility = View.VISIBLE
            } else if (item != null && joinStatus == 2) {
                //申请中
                binding.tvRight.visibility = View.VISIBLE
            } else {
                binding.tvRight.visibility = View.GONE
            }
            // This check runs after the status branches, so it wins over them.
            if (hideAction){
                binding.tvRight.visibility = View.GONE
            }
            with(binding) {
                effectsHeader.run {
                    visibility = View.VISIBLE
                    // Family avatars are shown square, not cut to a circle.
                    binding.ivHeader.isDisableCircularTransformation = true
                    headerUrl = item?.headAvatar
                    // Setting the effect to null when there is no URL keeps a recycled holder from
                    // showing the previous item's effect.
                    if (item?.currentDivision?.effectsUrl != null) {
                        effectsUrl = item.currentDivision?.effectsUrl
                    }else{
                        effectsUrl = null
                    }
                }
                tvName.text = item?.name
                // The string resource is used as a format pattern, with the count inserted into
                // it. For example, 12 members out of 50 inserts "12/50".
                tvNum.text = root.context.getString(R.string.family_member_title)
                    .format("${item?.memberNum}/${item?.memberMaxNum}")
                tvTag1.setConfig(item?.tag)
                tvTagLevel.setConfig(item?.level)
                // Only statuses 0, 1 and 2 restyle the button. For other statuses the button was
                // already hidden above, so its old styling is not visible.
                when (joinStatus) {
                    0 -> {
                        tvRight.setBackgroundResource(R.drawable.bg_btn_family_invite)
                        tvRight.setText(R.string.family_join)
                        tvRight.setTextColor(Color.parseColor("#53301D"))
                        // The join click is handed to ClickDispatcher together with the item and
                        // this holder.
                        tvRight.setOnClickListener(ClickDispatcher(4, item, this@JoinFamilyItemViewHolder))
                    }
                    1, 2 -> {
                        tvRight.applyGradientBackground { CatchingMapper(2).invoke(this) }
                        // Removes any join listener that a recycled holder may still carry from a
                        // status-0 item.
                        tvRight.setOnClickListener(null)
                        tvRight.setTextColor(Color.parseColor("#66333333"))
                        if (joinStatus != 2) {
                            tvRight.setText(R.string.family_joined)
                        } else {
                            tvRight.setText(R.string.family_joining)
                        }

                        tvRight.setOnClickListener(null)
                    }
                }

                //icon tag
                if (item?.recommendTag != null) {
                    // The icon is shown only when a recommend tag exists and has a non-empty URL.
                    // Both other cases hide it, so a reused row drops an old icon.
                    if (!item.recommendTag?.tagUrl.isNullOrEmpty()) {
                        familyIconTag.isVisible = true
                        ImageLoader.loadImage(
                            familyIconTag.context,
                            item.recommendTag?.tagUrl,
                            familyIconTag
                        )
                    } else {
                        familyIconTag.isVisible = false
                    }
                } else {
                    familyIconTag.isVisible = false
                }


                // Clicks on the whole row go to ClickDispatchListener with the item, separately
                // from the button's own listener.
                root.setOnClickListener(ClickDispatchListener(item, 1))


            }
        }
    }

}
