package com.galviza.func.lantaren.ui.popwidget.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.ui.d_2
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.dialog.DialogDispatchFunction
import com.galviza.audiolive.common.event.ShareC2cEvent
import com.galviza.framework.base.FwApp
import share.ShareTarget

/**
 * Callers fill `items` directly, so they must notify the adapter themselves after changing it.
 */
class ShareAdapter constructor(
    val context: Context?,
    val onItemClick: DialogDispatchFunction,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: ArrayList<ShareTarget> = arrayListOf()
    var shareEvent: ShareC2cEvent? = null
    var shareText: String? = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type gets the same holder and layout.
        return ShareViewHolder(LayoutInflater.from(parent.context))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // A position past the list leaves the holder's earlier content and click listener
        // unchanged.
        if (position < items.size) {
            val appBean = items[position]
            if (holder is ShareViewHolder) {
                // The listener is replaced on each bind so a recycled row acts on its current
                // target.
                holder.binding.root.setOnClickListener(d_2(25, this, appBean))
                // Built-in targets use their own icon and text. Otherwise the resolved activity
                // supplies them. If both are null, the row keeps what it showed before.
                if (appBean.builtin != null) {
                    holder.binding.appIcon.setImageResource(appBean.iconRes)
                    holder.binding.appName.text = appBean.text
                } else appBean.resolveInfo?.run {
                    holder.binding.appName.text = this.activityInfo.loadLabel(
                        FwApp.instance.packageManager
                    ).toString()
                    // Some known packages get bundled icons. Twitter also has its loaded label
                    // overwritten by a fixed string.
                    when (this.activityInfo.packageName) {
                        "com.facebook.katana" -> holder.binding.appIcon.setImageResource(R.drawable.share_facebook)
                        "com.facebook.lite" -> holder.binding.appIcon.setImageResource(R.drawable.ic_facebook_lite)

                        "com.whatsapp" -> {
                            holder.binding.appIcon.setImageResource(R.drawable.share_whatsapp)
                        }

                        "com.twitter.android" -> {
                            holder.binding.appIcon.setImageResource(R.drawable.share_twitter)
                            holder.binding.appName.setText(R.string.twitter)
                        }

                        else -> {
                            // Any other package shows the icon loaded from the package manager.
                            holder.binding.appIcon.setImageDrawable(
                                this.activityInfo.loadIcon(
                                    FwApp.instance.packageManager
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
