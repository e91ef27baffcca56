/*
 * Shows friend requests in a RecyclerView with a single view type, backed by the mutable items
 * list; the adapter does not observe changes to that list. Every row shows an avatar, an age and
 * gender tag, badges, a name, a body text, and accept and refuse buttons. The header, accept and
 * refuse listeners are rebuilt on each bind so they capture that row's item.
 */
package com.galviza.message.fragment.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.click.dispatch.UserTagBinder
import com.soldaren.melnorix.R
import com.drarerix.ngame.sail.ui.ViewClickListener
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorResultFunction
import com.galviza.func.lantaren.ui.setting.SettingClickListener
import com.galviza.message.fragment.FriendReqListFragment
import click.ClickFunction

class FriendReqAdapter(val fragment: FriendReqListFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<BlockedUserInfo>()
    /**
     * Created once per adapter with this adapter and 22, then shared by the accept and refuse
     * listeners of every row.
     */
    val recyclerHelper = ValriLorResultFunction(this, 22)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FriendReqViewHolder -> {
                // A position past the end of items returns early, so the row keeps whatever it
                // showed before.
                val item = items.getOrNull(position) ?: return
                // The binding is created on the first access to value and reused for every later
                // bind of this holder.
                holder.lazyBinding.value.apply {
                    ivHeader.setHeaderUrl(item.headAvatar)
                    ivHeader.setEffectStyle(item.effectsUrl, item.contentStyle)
                    userAge.apply {
                        // Gender is converted through toIntOrNull only when present. A null gender is
                        // passed as null.
                        UserTagBinder.applyAgeGender(
                            this,
                            item.gender?.let { it.toIntOrNull() },
                            item.age,
                        )
                    }
                    sfl.apply {
                        UserTagBinder.bindTagsWithFlags(
                            this,
                            item.levelUrl,
                            item.vipUrl,
                            item.aristocratUrl,
                            item.familyTag,
                            item.userNewUrl
                        )

                    }
                    tvName.text = item.nickName
                    tvBody.text = item.body

                    // Both buttons are reset on every bind because holders are recycled and may
                    // still carry state from an earlier row.
                    tvAccept.setTextEnable(R.drawable.gradient_border)
                    tvRefuse.setNormalState()
                    tvAccept.text = FwApp.appContext.resources.getString(R.string.accept) ?: ""
                    tvRefuse.text = FwApp.appContext.resources.getString(R.string.decline) ?: ""

                    ivHeader.setOnClickListener(ViewClickListener(19, item, holder))

                    // Accept and refuse get identical arguments (the item twice, the shared helper
                    // and 1) and differ only in the listener class.
                    tvAccept.setOnClickListener(SettingClickListener(item, recyclerHelper, item, 1))
                    tvRefuse.setOnClickListener(ClickFunction(item, recyclerHelper, item, 1))
                }
            }

            else -> {

            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // viewType is ignored, and requireContext throws if the fragment is no longer attached.
        return FriendReqViewHolder(fragment.requireContext(), parent)


    }
}
