/*
 * Shows a notice message as one line of text, taken from the message's local string or from the
 * JSON payload of its custom element. initVariableViews must run before layoutViews, because
 * layoutViews writes only once tvInfo has been found. The payload's rich-text flag decides whether
 * the text is rendered as HTML or passed through emoji handling.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.component.face.FaceManager;
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage;
import com.galviza.audiolive.common.utils.HtmlTextUtils;

import app.util2.JsonUtils;

/**
 * 提示消息的 ViewHolder
 */
public class MessageNoticeMsgHolder extends MessageEmptyHolder {

    private TextView tvInfo;

    public MessageNoticeMsgHolder(View itemView) {
        super(itemView);
    }

    /**
     * Decodes the custom element's bytes with the platform default charset and parses them as
     * JSON. A parse failure is logged and gives null, and so does a null message.
     */
    private CustomRoomMessage getCustomMessage(V2TIMMessage msg) {
        if (msg != null) {
            V2TIMCustomElem customElem = msg.getCustomElem();
            String customStr = new String(customElem.getData());
            try {
                CustomRoomMessage customMessage = JsonUtils.fromJson2(customStr, CustomRoomMessage.class);
                return customMessage;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_notice_text;
    }

    @Override
    public void initVariableViews() {
        tvInfo = (TextView) rootView.findViewById(R.id.msg_body_tv);
        tvInfo.setText("");
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        CustomRoomMessage customRoomMessage = getCustomMessage(msg.getTimMessage());
        if (tvInfo != null) {
            // In both branches the local string wins over the payload's msgStr. With neither, the
            // text is cleared so that a recycled row shows nothing stale.
            if (customRoomMessage != null && customRoomMessage.getRichTextFlag() == 1) {
                if (!TextUtils.isEmpty(msg.getLocalStr())) {
                    HtmlTextUtils.setHtmlText(tvInfo, msg.getLocalStr());
                    return;
                }
                if (customRoomMessage.getMsgStr() != null) {
                    HtmlTextUtils.setHtmlText(tvInfo, customRoomMessage.getMsgStr());
                    return;
                }
                tvInfo.setText("");
            } else {
                if (!TextUtils.isEmpty(msg.getLocalStr())) {
                    FaceManager.handlerEmojiText(tvInfo, msg.getLocalStr(), false);
                    return;
                }

                // This plain branch also covers a missing or unparsable payload, which is why the
                // payload is null-checked here and the local string above needs no payload.
                if (customRoomMessage != null && customRoomMessage.getMsgStr() != null) {
                    FaceManager.handlerEmojiText(tvInfo, customRoomMessage.getMsgStr(), false);
                    return;
                }
                tvInfo.setText("");
            }
        }
    }
}
