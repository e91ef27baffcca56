/*
 * Callback that receives the list of user active statuses after a load succeeds.
 */
package com.tencent.qcloud.tuikit.tuiconversation.interfaces;

import com.galviza.audiolive.common.data.UserActiveStatus;

import java.util.List;

public interface ConversationActiveStatusListener {


    void onLoadActiveStatusSuccess(List<UserActiveStatus> arrayList);
}
