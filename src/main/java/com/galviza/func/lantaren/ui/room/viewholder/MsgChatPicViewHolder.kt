package com.galviza.func.lantaren.ui.room.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import app.util2.ImageLoader
import util.dp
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

        // Without hudong, no image is loaded and no click listener is set here.
        model.hudong?.apply {
            ImageLoader.loadImage(
                binding.picImage.context,
                picUrl,
                binding.picImage,
                R.drawable.ic_default,
                R.drawable.ic_default
            )
            // A tap opens the picture gallery with a shared-element transition starting from this
            // image.
            binding.picImage.setOnClickListener {
                val param = AppRouteParam(
                    from = RouteParamConstants.VR_FROM_CHAT,
                )
                // The target is picUrl with the type parameter appended. A corner radius of half
                // the width makes the transition start as a circle, matching the CircleImageView.
                appRouteServiceProvider.openLink(
                    context = it.context,
                    type = RouteTransitionValues.TYPE_PIC_GALLERY,
                    target = "$picUrl$PIC_PARAM_TYPE${PIC_VALUE_TYPE_CP_CHAT}",
                    param = param,
                    transitionValues = RouteTransitionValues(
                        cornerRadius = PIC_WIDTH_CHAT.dp / 2,
                        sharedElementWidth = PIC_WIDTH_CHAT.dp,
                        sharedElementHeight = PIC_HEIGHT_CHAT.dp
                    )
                )
            }
        }
    }
}
