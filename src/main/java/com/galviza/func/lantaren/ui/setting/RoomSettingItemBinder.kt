/*
 * Builds one room setting row from a RoomSettingModel. The row is inflated and bound, then filled
 * with title, subtitle, value and highlight text. Optional parts (arrow, right icon, switch and
 * picture) are shown only when the model asks for them. The row's root carries the model's click
 * listener. The companion's inflate2 does all of this without keeping an instance, and returns the
 * binding for the caller to add to its own container.
 */
package com.galviza.func.lantaren.ui.setting

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import app.util2.ImageLoader
import app.util2.setTextOrHide
import com.soldaren.melnorix.R
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.data.RoomSettingModel
import com.galviza.func.lantaren.databinding.LayoutRoomSettingItemBinding

class RoomSettingItemBinder {

    @JvmField
    var roomInfo: RoomInfo? = null

    companion object {

        @JvmStatic
        fun inflate2(
            context: Context, layoutInflater: LayoutInflater, settingModel: RoomSettingModel
        ): LayoutRoomSettingItemBinding {
            // With a null parent, the layout's root parameters are not applied, so the caller sets
            // how the row sits when adding it.
            val itemView = layoutInflater.inflate(R.layout.layout_room_setting_item, null, false)
            val binding = LayoutRoomSettingItemBinding.bind(itemView)
            // These three start hidden, so each appears only when its model field below is set.
            binding.ivRightIcon.visibility = View.GONE
            binding.switchView.visibility = View.GONE
            binding.ivRightPic.visibility = View.GONE
            binding.tvTitle.text = settingModel.title
            binding.tvSubTitle.setTextOrHide(settingModel.subTitle)
            binding.tvValue.text = settingModel.value
            binding.tvHighLightValue.text = settingModel.rightHighLightValue
            // The arrow is the only optional part whose visibility depends on a Boolean rather
            // than on a value being present.
            binding.ivArrow.visibility = if (settingModel.showRightArrow) View.VISIBLE else View.GONE
            settingModel.rightIcon?.let {
                binding.ivRightIcon.setImageResource(it)
                binding.ivRightIcon.visibility = View.VISIBLE
            }
            // A null switchEnable keeps the switch hidden, while true or false shows it with that
            // selected state.
            settingModel.switchEnable?.let {
                binding.switchView.isSelected = it
                binding.switchView.visibility = View.VISIBLE
            }
            // A null or empty picUrl skips loading and leaves the picture hidden.
            if (!TextUtils.isEmpty(settingModel.picUrl)) {
                ImageLoader.loadImage(binding.ivRightPic, settingModel.picUrl)
                binding.ivRightPic.visibility = View.VISIBLE
            }
            binding.root.setOnClickListener(settingModel.clickListener)
            return binding
        }
    }
}
