/*
 * Fits ChatPresenter's paging and read marking to a one-to-one chat, where chatInfo's id is the
 * peer's user id.
 */
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

/** The message list of a private (C2C) chat with the user chatInfo.id. */
public class C2CChatPresenter extends ChatPresenter {
    @Override
    protected boolean isGroup() {
        return false;
    }

    @Override
    protected void loadHistory(int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), count, lastMsg, callback);
    }

    @Override
    protected void markRead() {
        // This passes no callback, so a failure to mark messages read is not reported anywhere.
        V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
    }
}
