/*
 * Shows a group tip line centred in the chat with no timestamp. It overrides the whole layoutViews
 * step, reads the message's custom content, and renders it with emoji and link handling. Empty
 * text is shown when no custom message can be read.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.component.face.FaceManager;
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage;

public class MessageGroupTipHolder extends MessageEmptyHolder {
    private TextView tvInfo;

    public MessageGroupTipHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_group_tip_msg;
    }

    @Override
    public void initVariableViews() {
        tvInfo = rootView.findViewById(R.id.tv_tips);
    }

    @Override
    public void layoutViews(final MessageInfo msg, final int position) {
        // The time label is hidden on every bind, so tips never show a timestamp.
        chatTimeText.setVisibility(View.GONE);
        CustomRoomMessage roomMessage = MessageInfo.getCustomMessage(msg.getTimMessage());
        if (roomMessage != null) {
            // The id passed to the emoji and link renderer is the group id for group chats and the
            // peer user id otherwise.
            String chatId = msg.isGroup() ? msg.getGroupId() : msg.getUserId();
            FaceManager.handlerEmojiAndSpecialLinkText(tvInfo, roomMessage.getContent(),chatId, R.color.color_603AC0);
        } else {
            // Clearing the text stops a reused holder from showing the previous message's tip.
            tvInfo.setText("");
        }
    }
}
