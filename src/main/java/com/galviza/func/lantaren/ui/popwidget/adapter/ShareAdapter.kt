/*
 * Shows share destinations in a list and carries out the chosen share when a row is tapped. Each
 * row's click first runs share, which branches on the entry's type to open the friend-picker
 * route, copy text, or send text to another app, and then runs onItemClick. shareEvent and
 * shareText are set from outside and read only at tap time, so they must be set before the user
 * taps.
 */
package com.galviza.func.lantaren.ui.popwidget.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.ui.popwidget.ShareBottomSheetDialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.event.ShareC2cEvent
import com.galviza.framework.base.FwApp
import share.ShareTarget

/**
 * Callers fill `dataList` directly, so they must notify the adapter themselves after changing it.
 * A tap shares through the tapped entry, then tells the sheet through [onItemClick].
 */
class ShareAdapter constructor(
    val context: Context?,
    val onItemClick: (ShareTarget) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val dataList: ArrayList<ShareTarget> = arrayListOf()
    /**
     * Only its roomInfo is read, and only for the chat entry. If it is null, the friend picker
     * still opens, with a RoomInfo whose four fields are all null.
     */
    var shareEvent: ShareC2cEvent? = null
    /**
     * Null falls back to an empty string both for the clipboard and for the send intent.
     */
    var shareText: String? = ""

    /**
     * "chat" opens the friend list to send the room to, "copy" copies the share text, and an app
     * entry sends the share text to that app.
     */
    private fun share(target: ShareTarget) {
        // Without a context nothing is shared, yet the click listener still calls onItemClick
        // afterwards.
        val ctx = context ?: return
        when {
            target.type == ShareBottomSheetDialogFragment.TYPE_CHAT_MSG -> {
                val room = shareEvent?.roomInfo
                // Only these four fields travel to the friend picker, carried as a parcelable in
                // the child bundle.
                val roomInfo = RoomInfo(
                    roomSystemId = room?.roomSystemId,
                    roomId = room?.roomId,
                    roomName = room?.roomName,
                    roomCover = room?.roomCover
                )
                ARouter.getInstance().build("/common/BaseEmptyActivity")
                    .withString("routerStr", "/LantaRen/ShareRoomToFriendFragment")
                    .withBundle("childBundle", Bundle().apply { putParcelable("roomInfo", roomInfo) })
                    .navigation(ctx)
            }
            target.type == ShareBottomSheetDialogFragment.TYPE_OTHERS -> {
                // If the clipboard service is unavailable the copy is skipped, but the copied
                // toast is still shown.
                val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                clipboard?.setPrimaryClip(ClipData.newPlainText("share", shareText ?: ""))
                ToastUtils2.showToastRes(R.string.copied)
            }
            else -> target.resolveInfo?.activityInfo?.let { activity ->
                val intent = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, shareText ?: "")
                    .setClassName(activity.packageName, activity.name)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // If the target activity is missing or refuses the intent, the exception is
                // printed and the tap ends quietly. FLAG_ACTIVITY_NEW_TASK lets the start work
                // from a non-activity context.
                try {
                    ctx.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ShareViewHolder(LayoutInflater.from(parent.context))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (position < dataList.size) {
            val appBean = dataList[position]
            if (holder is ShareViewHolder) {
                holder.binding.root.setOnClickListener {
                    share(appBean)
                    onItemClick(appBean)
                }
                // Entries with a type are built-in actions carrying their own icon and label.
                // Entries without one describe an installed app and are labelled from its
                // resolveInfo.
                if (appBean.type != null) {
                    holder.binding.appIcon.setImageResource(appBean.iconRes)
                    holder.binding.appName.text = appBean.label
                } else appBean.resolveInfo?.run {
                    holder.binding.appName.text = this.activityInfo.loadLabel(
                        FwApp.instance.packageManager
                    ).toString()
                    // A few well-known packages get bundled icons in place of the system one, and
                    // the Twitter entry also has its label replaced by a string resource.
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
        return dataList.size
    }
}
