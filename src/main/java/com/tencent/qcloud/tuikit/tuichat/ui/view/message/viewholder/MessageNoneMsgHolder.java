/*
 * A message row holder that only passes its view to the base holder; layoutViews is left empty, so
 * it draws no message content.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.View;

import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;

/**
 * 不显示任何内容的消息 ViewHolder
 */
public class MessageNoneMsgHolder extends MessageBaseHolder {

    public MessageNoneMsgHolder(View itemView) {
        super(itemView);
    }


    @Override
    public void layoutViews(MessageInfo msg, int position) {

    }
}
