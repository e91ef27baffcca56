package com.tencent.qcloud.tuikit.tuichat.ui.interfaces;

import android.view.View;

import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.galviza.audiolive.common.data.custommsg.GuildInvitationInfo;

/**
 * 聊天界面Item长按接口
 */
public interface OnItemLongClickListener {
    /**
     * 长按
     */
    void onMessageLongClick(View view, int position, MessageInfo messageInfo);

    /**
     * 点击
     */
    void onMessageClick(View view, int position, MessageInfo messageInfo);

    /**
     * 头像点击
     */
    void onUserIconClick(View view, int position, MessageInfo messageInfo);

    /**
     * 消息状态异常
     */
    void onMessageErrorStatueClick(View view, int position, MessageInfo messageInfo);

    /**
     * 接受或拒绝公会邀请
     */
    void onGuildInviteResponseClick(View v, int position, MessageInfo messageInfo,
            GuildInvitationInfo guildInvitationInfo, String invationStatus);

}
