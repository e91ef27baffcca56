/*
 * Fills one family audio-room list row from a FamilyRoomInfo: createViewHolder inflates the row
 * layout and wraps it in a holder, and bind then pushes every field into the views each time the
 * row is shown. Because holders are reused, bind resets each optional part (tags, type icon, room
 * logo, country, badge icons, lock overlay) before deciding whether to show it, so a row does not
 * keep another room's state. A null data still runs through, with every data?. read giving null.
 */
package com.galviza.func.family.ui

import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.util2.ImageLoader
import com.soldaren.melnorix.R
import com.melnorix.user.badges.BadgeItemClickListener
import com.galviza.audiolive.common.utils.CountryCodeMaps
import com.galviza.audiolive.common.widget.rv.SweetSimpleViewHolder
import com.galviza.func.family.data.FamilyRoomInfo
import com.galviza.func.family.databinding.ItemFamilyRoomInfoBinding
import com.galviza.func.family.widget.FamilyRoomTagView
import ui.callback.ItemClickListener
import ui.callback.ViewHolderFactory
import kotlin.math.min

class FamilyMemberAudioRoomDelegate : ViewHolderFactory<FamilyRoomInfo>() {
    override fun createViewHolder(parent: ViewGroup): SweetSimpleViewHolder<FamilyRoomInfo?> {
        val binding = ItemFamilyRoomInfoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FamilyMemberAudioItemViewHolder(binding)
    }

    class FamilyMemberAudioItemViewHolder constructor(
        private val binding: ItemFamilyRoomInfoBinding
    ) : SweetSimpleViewHolder<FamilyRoomInfo?>(binding.root) {

        override fun bind(data: FamilyRoomInfo?, position: Int, onItemClickListener: ItemClickListener?) {
            // Room background and the two SVGA layers are loaded only on API 26 (O) and newer; on
            // older devices these three views are left as they were.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.ivRoomBg.loadUrl(data?.roomPanel, null)
                binding.svgaEffect.loadUrl(data?.roomReception, null)
                binding.svgaBorder.loadUrl(data?.roomFrame, null)
            }
            val roomNameView = binding.tvRoomName
            val containerItem = binding.root
            val avatarView = binding.ivCertification
            val containerLogo = binding.llLogo
            val tagsContainer = binding.flTags
            val countryView = binding.tvCountry
            val typeView = binding.ivType
            roomNameView.text = data?.roomName
            // The elvis falls back only on null, so an empty but non-null topic still wins over
            // the announcement.
            val des = data?.topic ?: data?.announcement
            binding.tvRoomDes.text = des
            binding.tvOnlineNum.text = data?.formatOnlineNum()
            // Cleared first so a recycled row does not keep the previous room's tags.
            tagsContainer.removeAllViews()
            // Tags and the type image are exclusive: tags are built only when typeImage is null or
            // empty, otherwise the type icon is shown and the tag row stays empty.
            if (TextUtils.isEmpty(data?.typeImage)) {
                data?.tag?.let { tags ->
                    for (index in 0 until min(tags.size, 3)) {
                        val context = itemView.context
                        val tagView = FamilyRoomTagView(context)
                        // The tag layout is inflated into tagView itself, and its child views are
                        // looked up and assigned before setData, which fills them.
                        LayoutInflater.from(context).inflate(R.layout.widget_family_room_tag, tagView)
                        tagView.groupContainer = tagView.findViewById(R.id.group_container)
                        tagView.iconView = tagView.findViewById(R.id.iv_icon)
                        tagView.nameView = tagView.findViewById(R.id.tv_name)
                        tagView.setData(tags[index])
                        tagsContainer.addView(tagView)
                    }
                }
                typeView.visibility = View.GONE
            } else {
                ImageLoader.loadImage(
                    typeView.context,
                    data?.typeImage,
                    typeView
                )
                typeView.visibility = View.VISIBLE
            }
            if (!TextUtils.isEmpty(data?.roomLogo)) {
                avatarView.visibility = View.VISIBLE
                ImageLoader.displayImage(avatarView, data?.roomLogo)
            } else {
                avatarView.visibility = View.GONE
            }

            ImageLoader.loadResource(R.drawable.gif_online, binding.ivOnline)

            val modifySign = System.currentTimeMillis()
            ImageLoader.loadImageWithListener(
                containerItem.context,
                data?.roomCover,
                binding.ivCover,
                GlideImageListener(
                )
            )

            // Hidden by default; shown only when displayCountry maps to a non-empty entry in
            // CountryCodeMaps.flags, so an unknown code leaves it hidden.
            countryView.visibility = View.GONE
            data?.displayCountry?.let {
                var country = CountryCodeMaps.flags[it]
                countryView.text = country
                countryView.visibility =
                    if (TextUtils.isEmpty(country)) View.GONE else View.VISIBLE
            }
            // 全部禁用
            val size = containerLogo.childCount
            for (i in 0 until size) {
                containerLogo.getChildAt(i).visibility = View.GONE
            }
            // URLs fill the logo slots from the end: with two URLs, index 0 goes to child 2 and
            // index 1 to child 1, leaving child 0 hidden.
            data?.configLogoUrls?.forEachIndexed { index, s ->
                if (index < containerLogo.childCount) {
                    val reverseIndex = 2 - index
                    containerLogo.getChildAt(reverseIndex).visibility = View.VISIBLE
                    ImageLoader.displayImage(containerLogo.getChildAt(reverseIndex) as ImageView, s)
                }
            }
            // Only an enterRoomPermission of exactly 2 shows the locked overlay; any other value
            // or null hides it.
            binding.containerLocked.visibility = if (data?.enterRoomPermission == 2) View.VISIBLE else View.GONE
            // The whole row is the click target; the listener gets the caller's callback, this
            // holder, the position and the data.
            containerItem.setOnClickListener(
                BadgeItemClickListener(
                    onItemClickListener,
                    this,
                    position,
                    data,
                    1
                )
            )
        }
    }
}
