/*
 * Fills one row with up to three live-room cards taken from data.livesInfo, each showing a name,
 * cover, country and lock marker. It reports an "explore_live" event when the row is attached.
 * Each card and the icon gets its own click listener, built from this holder and a distinct
 * number. bind changes the cards only on a full bind, and the attach report needs roomInfo to be
 * non-null.
 */
package com.galviza.func.lantaren.ui.roomlist

import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.CountryCodeMaps
import com.galviza.audiolive.common.utils.loadImageDefault
import com.galviza.func.actcenter.ui.DispatchClickListener
import com.galviza.func.backpack.ClickDispatchListener
import com.galviza.func.family.task.ActionClickListener
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.ItemExploreLiveBinding
import com.galviza.func.lantaren.databinding.ItemExploreLivesBinding

class LivesViewHolder(
    val binding: ItemExploreLivesBinding,
    val source: String?,
    lifecycleScope:LifecycleCoroutineScope
) : RoomInfoListAdapter.BaseViewHolder(binding.root){
    companion object {
        const val defaultType = 0
    }

    override fun bind(data: RoomInfo?, payloads: MutableList<Any>) {
        // Only a full bind, with empty payloads, redraws the cards. A partial rebind that carries
        // payloads leaves them as they were.
        if (payloads.isEmpty()){
            //更新三个live数据
            val liveOne = binding.liveOne
            val liveTwo = binding.liveTwo
            val liveThree = binding.liveThree

            // All three cards are reset to INVISIBLE, which keeps their layout space. A card
            // becomes visible only if livesInfo has an entry at its index, so with two entries the
            // third card stays blank but still takes its place.
            binding.liveOne.root.visibility = View.INVISIBLE
            binding.liveTwo.root.visibility = View.INVISIBLE
            binding.liveThree.root.visibility = View.INVISIBLE

            data?.livesInfo?.forEachIndexed { index, info ->
                var liveInfo: ItemExploreLiveBinding? = null
                // Indexes 3 and above leave liveInfo null, so any extra entries are skipped.
                when(index){
                    0-> liveInfo = liveOne
                    1-> liveInfo = liveTwo
                    2-> liveInfo = liveThree
                }
                liveInfo?.let { infoBinding ->
                    val cardView = infoBinding.root
                    val country = infoBinding.countryText
                    cardView.visibility = View.VISIBLE
                    infoBinding.roomNameText.text = info.roomName
                    infoBinding.coverImage.loadImageDefault(info.roomCover, 6)

                    // The country is hidden first and shown only when the flags map gives
                    // non-empty text for the code.
                    country.isVisible = false
                    info.displayCountry?.let {
                        val displayCountryName = CountryCodeMaps.flags[it]
                        country.text = displayCountryName
                        country.isVisible = !TextUtils.isEmpty(displayCountryName)
                    }
                    // The lock marker shows only when enterRoomPermission is exactly 2.
                    infoBinding.lockedContainer.isVisible =
                        info.enterRoomPermission == 2

                }

            }
        }
    }

    init {
        binding.liveOne.root.setOnClickListener(
            ActionClickListener(this, 21)
        )
        binding.liveTwo.root.setOnClickListener(
            ClickDispatchListener(this, 26)
        )
        binding.liveThree.root.setOnClickListener(
            com.galviza.func.lantaren.dialog.ClickDispatchListener(this, 20)
        )
        binding.imageIcon.setOnClickListener(
            DispatchClickListener(this, 28)
        )
    }

    override fun onViewAttachedToWindow() {

        if (roomInfo == null) return
        // TextUtils.isEmpty returns true for null, so source is non-null whenever this block runs.
        if (!TextUtils.isEmpty(source)) {

            ReportBuilder()
                .eventName("explore_live")
                .label(source!!)
                .extra("$bindingAdapterPosition")
                .send()
        }
    }
}
