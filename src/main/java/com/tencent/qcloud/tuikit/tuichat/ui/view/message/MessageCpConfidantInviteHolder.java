/*
 * Shows a CP or confidant invite card and adds a description line under it, which is filled in
 * only on the receiving side while the invite is still open.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageCpConfidantInviteBaseHolder;
import com.galviza.audiolive.common.data.custommsg.CustomCpInviteMessage;

public class MessageCpConfidantInviteHolder extends MessageCpConfidantInviteBaseHolder {
    public MessageCpConfidantInviteHolder(View itemView) {
        super(itemView);
    }

    /**
     * Assigned inside initVariableViews, which runs from the superclass constructor; an explicit
     * initializer here would run afterwards and reset it to null.
     */
    private TextView tv_desc;


    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_cp_confidant_invite;
    }

    @Override
    public void initVariableViews() {
        super.initVariableViews();
        // Calling super binds the shared card views that the base class fills in
        // layoutVariableViews.
        tv_desc = rootView.findViewById(R.id.tv_desc);
    }


    @Override
    public void handleCustom(MessageInfo messageInfo, CustomCpInviteMessage customCpInviteMessage, int position) {
        if (messageInfo.isSelf()) {
            tv_desc.setVisibility(View.GONE);
        } else {
            //接受者
            //待处理
            if (customCpInviteMessage.getStatus() == -1 && !TextUtils.isEmpty(customCpInviteMessage.getDescription())) {
                tv_desc.setVisibility(View.VISIBLE);
                tv_desc.setText(customCpInviteMessage.getDescription());
            } else {
                tv_desc.setVisibility(View.GONE);
            }
        }
    }
}
