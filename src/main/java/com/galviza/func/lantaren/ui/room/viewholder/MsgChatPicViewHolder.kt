/*
 * Shows a picture message as a round image loaded from the hudong data's picUrl, and opens a
 * full-screen preview dialog when it is tapped. createContentView inflates the layout and builds
 * the binding. bind first resets the image and click listener, because the holder is reused, and
 * then applies the new model's picture.
 */
package com.galviza.func.lantaren.ui.room.viewholder

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.galviza.audiolive.common.dialog.PicPreviewDialogFragment
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import app.util2.ImageLoader
import com.soldaren.melnorix.R
import com.galviza.func.lantaren.databinding.RoomMsgChatPicBinding
import com.galviza.func.lantaren.ui.base.MsgEntity
import com.galviza.ui_component.widget.CircleImageView

class MsgChatPicViewHolder(
    val parentGroup: ViewGroup,
    isSelfBubble: Boolean,
) : BaseBubbleMsgViewHolder(parentGroup, isSelfBubble) {

    companion object {
        const val VIEW_TYPE_PIC = 0
    }

    lateinit var binding: RoomMsgChatPicBinding

    override fun createContentView(): View {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.room_msg_chat_pic, parentGroup, false)
        // Throws with the resource name if the layout lacks iv_pic, which is the only required
        // child.
        val picImage = ViewBindings.findChildViewById<CircleImageView>(root, R.id.iv_pic)
        if (picImage == null) {
            val resourceName = root.resources.getResourceName(R.id.iv_pic)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = RoomMsgChatPicBinding(
            root as FrameLayout,
            picImage
        )
        return binding.root
    }

    override fun bind(model: MsgEntity) {
        super.bind(model)

        // Without hudong, the default image is shown and no click listener is set here.
        binding.picImage.setImageResource(R.drawable.ic_default)
        // Clearing the listener stops a recycled holder from opening the previous message's
        // picture.
        binding.picImage.setOnClickListener(null)
        model.hudong?.apply {
            ImageLoader.loadImage(
                binding.picImage.context,
                picUrl,
                binding.picImage,
                R.drawable.ic_default,
                R.drawable.ic_default
            )
            // A tap opens the picture full screen.
            binding.picImage.setOnClickListener {
                // If the view's context is not a FragmentActivity, the tap does nothing, because
                // the dialog needs its fragment manager.
                val activity = it.context as? FragmentActivity ?: return@setOnClickListener
                // The URL is passed through arguments under the dialog's own key, and the dialog
                // is shown with a fixed tag.
                val args = Bundle().apply { putString(PicPreviewDialogFragment.EXTRA_PIC_URL, picUrl) }
                PicPreviewDialogFragment().apply { arguments = args }.show(activity.supportFragmentManager, "PicPreviewDialogFragment")
            }
        }
    }
}
