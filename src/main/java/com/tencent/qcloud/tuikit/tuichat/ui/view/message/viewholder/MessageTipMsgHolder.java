/*
 * Shows a tip message as one line of text, taken from the msgStr of a custom room message decoded
 * from the IM message's custom element, and hides the chat time.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage;

import app.util2.JsonUtils;

public class MessageTipMsgHolder extends MessageEmptyHolder {
    public MessageTipMsgHolder(View itemView) {
        super(itemView);
    }


    private TextView tvInfo;

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_tip_msg;
    }

    @Override
    public void initVariableViews() {
        tvInfo = rootView.findViewById(R.id.tv_tips);
    }

    private CustomRoomMessage getCustomMessage(V2TIMMessage msg) {
        if (msg != null) {
            V2TIMCustomElem v2TIMCustomElem = msg.getCustomElem();
            // The raw custom element bytes are decoded to a string and parsed as JSON; a parse
            // failure is printed and yields null.
            String data = new String(v2TIMCustomElem.getData());
            try {
                CustomRoomMessage customRoomMessage = JsonUtils.fromJson2(data, CustomRoomMessage.class);
                return customRoomMessage;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    @Override
    public void layoutViews(final MessageInfo msg, final int position) {
        // Overrides the whole of layoutViews, not just the variable part. The text is cleared when
        // no payload can be parsed, so recycled rows don't keep a stale tip.
        chatTimeText.setVisibility(View.GONE);
        CustomRoomMessage customMessage = getCustomMessage(msg.getTimMessage());
        if (customMessage != null) {
            tvInfo.setText(customMessage.getMsgStr());
        } else {
            tvInfo.setText("");
        }

    }
}
