/*
 * Binds a GiftEvent to a banner item that has two layouts. Notice types 2 and 3 show vipGroup:
 * avatars taken from animaToUserList, a per-type frame and badge, and a scrolling name line. Every
 * other type shows a single-loop svgaAnimation and a title built from the sender's nickname.
 * Clicks on the item are swallowed, and release does nothing for this holder.
 */
package com.galviza.gift.fragment

import android.view.View
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.service.GiftEvent
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.gift.databinding.GiftItemVipBinding
import app.util2.ImageLoader

class VipViewHolder(
    val binding: GiftItemVipBinding,
    eventListener: GiftAdapter.GiftClickListener,
    continueSendFunc: ((GiftEvent) -> Unit)?,
) : GiftAdapter.ViewHolder(binding.root, continueSendFunc) {
    companion object {
        const val DEFAULT_TYPE2 = 0
    }

    init {
        // 拦截条目点击
        itemView.setOnClickListener { }
    }

    override fun bind(event: GiftEvent?, payloads: MutableList<Any>?) {
        // A null event returns before super.bind, so the views keep their previous content.
        event ?: return
        super.bind(event, payloads)
        if (event.noticeType == 2 || event.noticeType == 3) {
            binding.titleText.visibility = View.GONE
            binding.svgaAnimation.visibility = View.GONE
            binding.vipGroup.visibility = View.VISIBLE
        } else {
            binding.titleText.visibility = View.VISIBLE
            binding.svgaAnimation.visibility = View.VISIBLE
            binding.vipGroup.visibility = View.GONE
        }
        if (event.noticeType == 2 || event.noticeType == 3) {
            // Name and both avatars are reset first because the holder is recycled. If no list
            // entry matches the current user, the name stays empty.
            binding.nameText.text = ""
            binding.avatarImage.setImageResource(R.drawable.ic_default)
            binding.ringAvatarImage.setImageResource(R.drawable.ic_default)
            // The entry matching the current user fills avatarImage and nameText, and every other
            // entry loads into ringAvatarImage. For [me, A, B], ringAvatarImage gets A and then B.
            event.animaToUserList?.forEach {
                if (it.userId == UserInfoService.getUserInfo()?.userId) {
                    ImageLoader.loadImage(
                        binding.avatarImage.context,
                        it.headAvatar,
                        binding.avatarImage,
                        R.drawable.ic_default,
                        R.drawable.ic_default
                    )
                    binding.nameText.text = binding.nameText.resources.getString(
                        R.string.is_coming, it.nickName
                    )
                } else {
                    ImageLoader.loadImage(
                        binding.ringAvatarImage.context,
                        it.headAvatar,
                        binding.ringAvatarImage,
                        R.drawable.ic_default,
                        R.drawable.ic_default
                    )
                }
            }
            val frameImg = binding.frameImage
            val badgeIcon = binding.badgeImage
            val levelIcon = binding.levelImage
            val headAvatar = binding.crownImage
            // Selecting nameText is posted so it runs on a later pass of the view's message queue
            // rather than during bind.
            frameImg.post {
                binding.nameText.isSelected = true
            }
            // Types 2 and 3 pick different drawable sets; within each set, crownImage and
            // levelImage get the same border drawable.
            if (event.noticeType == 2) {
                frameImg.setImageResource(R.drawable.bg_cp_gift_enter_room)
                headAvatar.setImageResource(R.drawable.bg_cp_gift_border)
                levelIcon.setImageResource(R.drawable.bg_cp_gift_border)
                badgeIcon.setImageResource(R.drawable.ic_cp_sweet)
            } else if (event.noticeType == 3) {
                frameImg.setImageResource(R.drawable.bg_confidant_gift_enter_room)
                headAvatar.setImageResource(R.drawable.bg_confidant_gift_border)
                levelIcon.setImageResource(R.drawable.bg_confidant_gift_border)
                badgeIcon.setImageResource(R.drawable.ic_confidant_sweet)
            }
        } else {
            // The value "showDeepLink" uses a local drawable instead of loading noticeUrl.
            if (event.noticeUrl == "showDeepLink") {
                binding.svgaAnimation.setImageResource(R.drawable.deeplink_fly_screen_bg)
            } else {
                binding.svgaAnimation.loadUrl(event.noticeUrl, null)
            }
            binding.svgaAnimation.post {
                // One loop, started in a post so it runs after the image or URL load call has
                // returned.
                binding.svgaAnimation.run { loops = 1; startAnimation() }
            }
            binding.titleText.text = binding.titleText.resources.getString(
                R.string.is_coming, event.from?.nickName
            )
        }
    }

    /**
     * An empty override, so the release call from AddAnimatorListener does nothing for this
     * holder.
     */
    override fun release() {
    }
}
