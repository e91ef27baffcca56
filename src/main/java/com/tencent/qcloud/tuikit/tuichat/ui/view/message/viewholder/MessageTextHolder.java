/*
 * Binds a plain text chat message into one text view. The message's extra value is rendered with
 * emoji handling and its cloud custom data, then the configured font size and bubble padding are
 * applied. The text colour is chosen from bubble settings that differ for own, group and
 * one-to-one messages. After styling, the IM message is parsed as a custom room message, and an
 * unread incoming "stra_txt" message triggers a read report event. Inherited fields such as
 * properties, chatBubbleType, receiverVipLevel and groupMessageUserEntry are read during binding.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import com.galviza.audiolive.common.report.ReportBuilder;
import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;


import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageUserEntry;
import com.tencent.qcloud.tuikit.tuichat.component.face.FaceManager;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage;
import com.galviza.audiolive.common.user.UserInfoService;
import com.galviza.audiolive.common.utils.ScreenUtils;
import com.galviza.framework.base.FwApp;

/**
 * 文本消息Holder
 */
public class MessageTextHolder extends MessageContentHolder {

    private TextView msgBodyText;

    public MessageTextHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_text;
    }


    @Override
    public void initVariableViews() {
        msgBodyText = rootView.findViewById(R.id.msg_body_tv);
        msgBodyText.setText("");
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void layoutVariableViews(final MessageInfo msg, final int position) {
        // Reset on every bind because recycled views keep old text, and rendering below is skipped
        // when extra is null.
        msgBodyText.setText("");
        msgBodyText.setVisibility(View.VISIBLE);
        // Consumes every long press, forwarding the bound position and message when a listener
        // exists.
        msgBodyText.setOnLongClickListener(v -> {
            if (onItemLongClickListener != null) {
                onItemLongClickListener.onMessageLongClick(v, position, msg);
            }
            return true;
        });
        if (msg.getExtra() != null) {
            // A missing IM message passes null custom data; the extra object is shown through its
            // toString.
            FaceManager.handlerEmojiText(msgBodyText, msg.getExtra().toString(), msg.getTimMessage() == null ? null : msg.getTimMessage().getCloudCustomData(),false);
        }

        if (properties.getChatContextFontSize() != 0) {
            msgBodyText.setTextSize(properties.getChatContextFontSize());
        }

        modifyLayoutPadding(msgBodyText);
        // These locals shadow the inherited chatBubbleType; the incoming branch reads the field
        // through this.
        int chatBubbleType = 0;
        String chatBubbleUrl = null;
        int vipLevel = 0;
        if (msg.isSelf()) {
            UserInfo userInfo = UserInfoService.INSTANCE.getUserInfo();
            if (userInfo != null) {
                chatBubbleType = userInfo.getChatBubbleType();
                vipLevel = userInfo.getVipLevel();
                chatBubbleUrl = userInfo.getChatBubbleUrl();

            }

            // Example: bubble type 1 with VIP level 3 delegates to updateVipTextColor with level
            // 3, while type 0 with an empty URL gives the dark font colour.
            if (chatBubbleType == 1) {
                updateVipTextColor(msgBodyText, vipLevel);
            } else {
                if (!TextUtils.isEmpty(chatBubbleUrl)) {
                    msgBodyText.setTextColor(FwApp.instance.getResources().getColor(R.color.white));
                } else {
                    msgBodyText.setTextColor(FwApp.instance.getResources().getColor(R.color.black_font_color));
                }
            }
        } else {
            if (this.chatBubbleType == 1) {
                updateVipTextColor(msgBodyText, receiverVipLevel);
            } else {
                // Group messages look up the sender's own bubble in groupMessageUserEntry;
                // one-to-one messages use the holder's getChatBubbleUrl instead.
                if (msg.isGroup()) {
                    String fromId = msg.getFromUser();
                    boolean isAtBubble = false;
                    if (groupMessageUserEntry != null) {
                        final MessageUserEntry entry = groupMessageUserEntry.get(fromId);
                        if (entry != null) {
                            isAtBubble = !TextUtils.isEmpty(entry.getBubble());
                        }
                    }
                    if (isAtBubble) {
                        msgBodyText.setTextColor(FwApp.instance.getResources().getColor(R.color.white));
                    } else {
                        msgBodyText.setTextColor(FwApp.instance.getResources().getColor(R.color.black_font_color));
                    }
                } else {
                    if (!TextUtils.isEmpty(getChatBubbleUrl())) {
                        msgBodyText.setTextColor(FwApp.instance.getResources().getColor(R.color.white));
                    } else {
                        msgBodyText.setTextColor(FwApp.instance.getResources().getColor(R.color.black_font_color));
                    }
                }
            }
        }

        // Runs after styling and does not depend on it; a null result skips the report.
        CustomRoomMessage messageInfo = MessageInfo.getCustomMessage(msg.getTimMessage());
        //自定义策略接口消息展示
        if (messageInfo != null && "stra_txt".equals(messageInfo.getType())) {
            //不是自己发的未读消息
            if (!msg.isRead() && !msg.isSelf() ) {
                // Sent on each bind of an unread incoming message of this type, so rebinding it
                // before it is marked read sends the event again.
                new ReportBuilder().eventName("celuexin_read").extra(msg.getUserId()).send();
            }
        }
    }


    private void modifyLayoutPadding(View view) {
        // Adds 12dp left and right padding to the grandparent FrameLayout when either bubble URL
        // is set; any exception is printed and ignored.
        if (view != null) {
            try {
                UserInfo userInfo = UserInfoService.INSTANCE.getUserInfo();
                if (!TextUtils.isEmpty(userInfo != null ? userInfo.getChatBubbleUrl() : null) || !TextUtils.isEmpty(getChatBubbleUrl())) {
                    ((FrameLayout) view.getParent().getParent()).setPadding(
                            ScreenUtils.dipToPx(itemView.getContext(), 12),
                            0,
                            ScreenUtils.dipToPx(itemView.getContext(), 12),
                            0
                    );
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
