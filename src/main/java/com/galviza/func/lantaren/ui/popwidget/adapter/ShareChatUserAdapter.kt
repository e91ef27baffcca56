/*
 * Lists users as share targets, reusing the share-row layout with a portrait in place of the app
 * icon.
 */
package com.galviza.func.lantaren.ui.popwidget.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.util2.RxBus
import com.tencent.qcloud.tuikit.tuiconversation.R
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.event.ShareC2cEvent
import app.util2.ImageLoader

class ShareChatUserAdapter constructor(
    val context: Context?,
    val onItemClick: (Any) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This list is typed Any, but each entry is cast to BlockedUserInfo when bound, so any other
     * type throws ClassCastException.
     */
    val users: ArrayList<Any> = arrayListOf()
    var shareEvent: ShareC2cEvent? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ShareViewHolder(LayoutInflater.from(parent.context))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (position < users.size) {
            val user = users[position] as BlockedUserInfo
            if (holder is ShareViewHolder) {
                // The room goes to this user as a private message (ShareC2cEvent on the bus), then
                // the sheet is told.
                holder.binding.root.setOnClickListener {
                    // With no shareEvent set, nothing is posted but onItemClick still runs. Each
                    // tap posts a separate copy, so the stored event keeps its own userId.
                    shareEvent?.let { event -> RxBus.Holder.INSTANCE.post(event.copy(userId = user.userId)) }
                    onItemClick(user)
                }
                holder.binding.userPortrait.isVisible = true
                holder.binding.appIcon.isVisible = false

                val defaultIcon = R.drawable.ic_default
                // The same default drawable is used for both fallback images the loader accepts.
                ImageLoader.loadImage(holder.binding.userPortrait, user.headAvatar, defaultIcon, defaultIcon)
                holder.binding.appName.text = user.nickName
            }
        }
    }

    override fun getItemCount(): Int {
        return users.size
    }
}
