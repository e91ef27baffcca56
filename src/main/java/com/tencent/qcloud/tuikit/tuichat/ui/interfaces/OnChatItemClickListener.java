package com.tencent.qcloud.tuikit.tuichat.ui.interfaces;

import android.view.View;

import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage;
import com.galviza.audiolive.common.data.custommsg.UserSimpleInfoVO;

/**
 * 聊天界面Item点击事件接口
 */
public interface OnChatItemClickListener extends OnItemLongClickListener, ChatUserAtClickListener {

    /**
     * 礼物继续点击
     */
    void onGiftContinueClick(View view, int position, UserSimpleInfoVO userSimpleInfoVO);

    /**
     * 礼物详情点击
     */
    void onGiftDetailClick(View view, int position, CustomRoomMessage customRoomMessage);
}
