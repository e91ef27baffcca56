/*
 * Lays out the shared parts of a bubble row on each bind and then hands over to the subclass.
 * layoutViews first runs the parent's binding, then sets the avatar side, name, alignment, sending
 * and failure marks and click handlers from the message, and only at the end calls
 * layoutVariableViews, so a subclass finds these settings done and can change them. The bubble
 * type, URL, VIP levels and group entries come in through the setters and are kept on the holder
 * for subclasses.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.component.gatherimage.UserIconView;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageUserEntry;

import java.util.ArrayList;
import java.util.Map;

/**
 * A message row with a bubble: the sender's avatar on the left (peer) or right (self), the name in
 * group chats, the sending state and read mark, and the bubble content that each subclass lays out
 * in layoutVariableViews. The chat view hands it the bubble settings of this chat: the peer's
 * bubble type and URL, both sides' VIP levels and, in groups, each sender's entry.
 */
public abstract class MessageContentHolder extends MessageEmptyHolder {
    public UserIconView leftUserIcon;
    public UserIconView rightUserIcon;
    public TextView usernameText;
    public LinearLayout msgContentLinear;
    public ProgressBar sendingProgress;
    public ImageView statusImage;
    public TextView isReadText;
    public TextView unreadAudioText;

    /** 1: the peer's bubble is a VIP colour bubble; other values: a picture bubble or none. */
    protected int chatBubbleType;
    private String chatBubbleUrl;
    protected int receiverVipLevel;
    protected int senderVipLevel;
    protected Map<String, MessageUserEntry> groupMessageUserEntry;

    public MessageContentHolder(View itemView) {
        super(itemView);
        // findViewById returns null for an id the inflated layout lacks, which is why layoutViews
        // checks each of these views before use.
        leftUserIcon = itemView.findViewById(R.id.left_user_icon_view);
        rightUserIcon = itemView.findViewById(R.id.right_user_icon_view);
        usernameText = itemView.findViewById(R.id.user_name_tv);
        msgContentLinear = itemView.findViewById(R.id.msg_content_ll);
        sendingProgress = itemView.findViewById(R.id.message_sending_pb);
        statusImage = itemView.findViewById(R.id.message_status_iv);
        isReadText = itemView.findViewById(R.id.is_read_tv);
        unreadAudioText = itemView.findViewById(R.id.audio_unread);
    }

    public String getChatBubbleUrl() {
        return chatBubbleUrl;
    }

    public void setChatBubbleUrl(String chatBubbleUrl) {
        this.chatBubbleUrl = chatBubbleUrl;
    }

    public void setChatBubbleType(int chatBubbleType) {
        this.chatBubbleType = chatBubbleType;
    }

    public void setReceiverVipLevel(int receiverVipLevel) {
        this.receiverVipLevel = receiverVipLevel;
    }

    public void setSenderVipLevel(int senderVipLevel) {
        this.senderVipLevel = senderVipLevel;
    }

    public void setGroupMessageUserEntry(Map<String, MessageUserEntry> groupMessageUserEntry) {
        this.groupMessageUserEntry = groupMessageUserEntry;
    }

    @Override
    public void layoutViews(final MessageInfo msg, final int position) {
        super.layoutViews(msg, position);
        boolean self = msg.isSelf();
        // Both icons are set on every bind, since a recycled holder may last have shown a message
        // from the other side.
        if (leftUserIcon != null) {
            leftUserIcon.setVisibility(self ? View.GONE : View.VISIBLE);
        }
        if (rightUserIcon != null) {
            rightUserIcon.setVisibility(self ? View.VISIBLE : View.GONE);
        }
        UserIconView icon = self ? rightUserIcon : leftUserIcon;
        if (icon != null) {
            // 0 means unset, so the icon keeps whatever default image it already has.
            if (properties.getAvatar() != 0) {
                icon.setDefaultImageResId(properties.getAvatar());
            }
            // Holds at most one entry, the sender's face URL; an empty or null URL gives an empty
            // list.
            java.util.List<Object> urls = new ArrayList<>();
            if (!TextUtils.isEmpty(msg.getFaceUrl())) {
                urls.add(msg.getFaceUrl());
            }
            icon.setIconUrls(urls);
            // The handlers capture this bind's msg and position, and the next bind replaces them.
            icon.setOnClickListener(v -> {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onUserIconClick(v, position, msg);
                }
            });
        }
        if (usernameText != null) {
            if (msg.isGroup() && !self) {
                usernameText.setVisibility(View.VISIBLE);
                // Falls back from the group name card to the nickname to the sender id; for
                // example, an empty name card and the nickname "Amy" show "Amy".
                String name = !TextUtils.isEmpty(msg.getNameCard()) ? msg.getNameCard()
                        : !TextUtils.isEmpty(msg.getNickName()) ? msg.getNickName() : msg.getFromUser();
                usernameText.setText(name);
            } else {
                usernameText.setVisibility(View.GONE);
            }
        }
        if (msgContentLinear != null) {
            msgContentLinear.setGravity(self ? Gravity.END : Gravity.START);
        }
        if (mContentLayout != null) {
            mContentLayout.setGravity(self ? Gravity.END : Gravity.START);
        }
        if (sendingProgress != null) {
            // Shown only for the user's own messages that are still sending; peer messages always
            // hide it.
            sendingProgress.setVisibility(self && msg.getStatus() == MessageInfo.MSG_STATUS_SENDING
                    ? View.VISIBLE : View.GONE);
        }
        if (statusImage != null) {
            boolean failed = self && msg.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL;
            statusImage.setVisibility(failed ? View.VISIBLE : View.GONE);
            // Set even when the icon is GONE; a GONE view gets no touches, so the callback only
            // fires for the user's own failed messages.
            statusImage.setOnClickListener(v -> {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onMessageErrorStatueClick(v, position, msg);
                }
            });
        }
        // Both marks are hidden on every bind here, and layoutVariableViews runs afterwards, so a
        // subclass can show them again.
        if (isReadText != null) {
            isReadText.setVisibility(View.GONE);
        }
        if (unreadAudioText != null) {
            unreadAudioText.setVisibility(View.GONE);
        }
        if (msgContentFrame != null) {
            msgContentFrame.setOnLongClickListener(v -> {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onMessageLongClick(v, position, msg);
                }
                // Returning true consumes the long press, so the click listener below does not
                // also fire for it.
                return true;
            });
            msgContentFrame.setOnClickListener(v -> {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onMessageClick(v, position, msg);
                }
            });
        }
        layoutVariableViews(msg, position);
    }

    public abstract void layoutVariableViews(MessageInfo msg, int position);

    /** Text colour of a VIP colour bubble: brighter with the level, white below level 1. */
    public void updateVipTextColor(TextView textView, int vipLevel) {
        // A null view is ignored.
        if (textView == null) {
            return;
        }
        int color;
        // Thresholds from the top down are 7 and above, 4 to 6, 1 to 3, and otherwise white, which
        // covers 0 and negative levels; for example, level 5 gets "#FFD1F0".
        if (vipLevel >= 7) {
            color = Color.parseColor("#FFE08A");
        } else if (vipLevel >= 4) {
            color = Color.parseColor("#FFD1F0");
        } else if (vipLevel >= 1) {
            color = Color.parseColor("#D6F1FF");
        } else {
            color = Color.WHITE;
        }
        textView.setTextColor(color);
    }
}
