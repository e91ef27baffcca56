/*
 * Single-method callback whose implementers get only a room id string, with no view or position.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.interfaces;

/**
 * 聊天界面点击用户头像/@用户事件处理
 */
public interface ChatUserAtClickListener {
    void onUserAtClick(String roomId);

}
